/*
 * Shows the rows of the getAcquireName query for a start and end date, with DATE, ACQUIRE_NAME,
 * CNT and AMT columns and the total of AMT below. init needs the views, defaultApp and aBatis to
 * be assigned first (SalesAcquireNameFragment_ does this), seeds both dates from
 * defaultApp.basBL.getHDATE() and may run the query at once. The date buttons change only
 * startDate or endDate and their labels. Refresh reads those two fields, sends them as yyyyMMdd
 * bounds, rewrites each DATE into locale form, sums AMT and hands the rows to ReportAdapter.
 */
package com.norretix.pos.report.impl;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.util.database.Abatis;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.MapUtils;

public class SalesAcquireNameFragment extends Fragment {
	private static final String TAG = "SalesAcquireNameFragment";
	
	/**
	 * One yyyyMMdd pattern does three jobs: it parses the getHDATE() string, formats the query
	 * bounds and parses eight-character DATE values from the result rows.
	 */
	static final SimpleDateFormat dateFormat=new SimpleDateFormat("yyyyMMdd");
	
	ListView listView;
	private ReportAdapter reportAdapter;
	public DefaultApp defaultApp;
	Abatis aBatis;
	
	TextView sDate, eDate, sumTxt1;
	/**
	 * When true, init runs Refresh right away; otherwise the list stays empty until the search
	 * button is pressed.
	 */
	boolean isDefaultSearch = false;
	
	/**
	 * Both stay null if the getHDATE() string fails to parse and no date has been picked; Refresh
	 * then sends an empty string for that bound.
	 */
	private Date startDate, endDate;
	
	public void init(){
		// The adapter must exist before the optional Refresh below, because Refresh writes its
		// rows into it.
		reportAdapter = new ReportAdapter(getActivity());
		listView.setAdapter(reportAdapter);
		
		initLang();
		
		String hDate = defaultApp.basBL.getHDATE();
		// On a ParseException the error is only logged, so startDate and endDate keep what they
		// held before (null on a first run), and DisplaySearchDate leaves a null date's label
		// unchanged.
		try{
			Date dTmp = dateFormat.parse(hDate);
			startDate = dTmp;
			endDate = dTmp;
		}catch(ParseException e){
			LogHelper.exception(e);
		}
		
		DisplaySearchDate();
		
		if(isDefaultSearch){
			Refresh();	
		}
	}
	
	private void DisplaySearchDate(){
		if(startDate != null)sDate.setText(CultureManager.getInstance().dateToLocaleFormatString(startDate));
		if(endDate != null)eDate.setText(CultureManager.getInstance().dateToLocaleFormatString(endDate));
	}
	
	TextView header1;
	TextView header2;
	TextView header3;
	TextView header4;
	TextView header5;
	
	private void initLang(){
		// Pairs each header view with a numeric text id for LanguageUtil; header4 and header5 are
		// given the same id.
		LanguageUtil.getInstance().initViewLang(
				new LangItem(header1, 1774),
				new LangItem(header2, 7059),
    			new LangItem(header3, 1911),
    			new LangItem(header4, 1523),
    			new LangItem(header5, 1523)
		);
	}
	
	/**
	 * The picker always opens on today's date, not on startDate. Calendar.MONTH and the picker's
	 * monthOfYear are both zero-based, so they pass through unchanged. A picked date shows only in
	 * the label until the next search.
	 */
	public void onClickSDateBtn(){
		final Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                final Calendar cal = Calendar.getInstance();
                // cal keeps the current time of day; the yyyyMMdd formatting in Refresh drops it,
                // so only the picked day reaches the query.
                cal.set(year, monthOfYear, dayOfMonth);
                
                startDate = cal.getTime();
                DisplaySearchDate();
            }
        };
         
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), 
                dateSetListener, 
                year, month, day);
        dialog.show();
	}
	
	public void onClickEDateBtn(){
		final Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                final Calendar cal = Calendar.getInstance();
                cal.set(year, monthOfYear, dayOfMonth);
                
                endDate = cal.getTime();
                DisplaySearchDate();
            }
        };
         
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), 
                dateSetListener, 
                year, month, day);
        dialog.show();
	}
	
	public void onClickSearchBtn(){
		Refresh();
	}
	
	public void Refresh(){
		String strSDate="", strEDate="";;
		try{if(startDate!=null)strSDate = dateFormat.format(startDate);}catch(Exception e){LogHelper.exception(e);}
		try{if(endDate!=null)strEDate = dateFormat.format(endDate);}catch(Exception e){LogHelper.exception(e);}
		
		double sum = 0;
		
		List<Map<String, Object>> list = getList(strSDate, strEDate);
		// Each row map is changed in place, and the adapter keeps this same list without copying
		// it, so it shows the locale-formatted DATE.
		for(Map<String, Object> map : list) {
			String sTmp = MapUtils.getString(map, "DATE");
			// Only eight-character values are parsed as yyyyMMdd; a value of any other length, or
			// one that fails to parse, is shown as the query returned it.
			if( !CommonUtil.stringIsNullOrEmpty(sTmp) && sTmp.length()==8 ){
				try{
					Date date = dateFormat.parse(sTmp);
					map.put("DATE", CultureManager.getInstance().dateToLocaleFormatString(date));
				}catch(ParseException e){
					LogHelper.exception(e);
				}
			}
			
			// MapUtils.getDoubleValue yields 0 for a missing or non-numeric AMT, so such rows add
			// nothing; AMT values 1500 and 250.5 give a sum of 1750.5.
			sum += MapUtils.getDoubleValue(map, "AMT");
		}
		
		reportAdapter.setItems(list);
		reportAdapter.notifyDataSetChanged();
		
		// The total passes through MonetaryCalculator and is shown without a currency symbol,
		// while each row's AMT is shown as the query returned it.
		sumTxt1.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(new MonetaryCalculator(sum).getValue()));
	}
	
	public void onClickExitBtn() {
		FragmentHelper.getInstance().showDashboardFragment(true);
	}
	
	/**
	 * getCount reports 0 rows until setItems has been given a list.
	 */
	public class ReportAdapter extends BaseAdapter {
		static final String TAG = "ReportAdapter";
		
		LayoutInflater mInflater;
		Context mContext;
		List<Map<String, Object>> list = null;

		public ReportAdapter(Context context) {
			this.mContext = context;
			// The context must be an Activity, as getActivity() supplies here, or this cast
			// throws.
			this.mInflater = ((Activity) context).getLayoutInflater();
		}
		
		public void setItems(List<Map<String, Object>> list){
			this.list = list;
		}
		
		@Override
		public int getCount() {
			return list != null ? list.size() : 0;
		}

		@Override
		public Map<String, Object> getItem(int idx) {
			return list != null ? list.get(idx) : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			SalesAcquireNameListView listView = null;
			// A recycled row is reused; the cast holds because this adapter only ever creates
			// SalesAcquireNameListView rows.
			if (convertView == null) {
				listView = SalesAcquireNameListView_.build(mContext);
			} else {
				listView = (SalesAcquireNameListView) convertView;
			}

			Map<String, Object> saleH = getItem(position);

			listView.txt1.setText(MapUtils.getString(saleH, "DATE"));
			listView.txt2.setText(MapUtils.getString(saleH, "ACQUIRE_NAME"));
			listView.txt3.setText(MapUtils.getString(saleH, "CNT"));
			listView.txt4.setText(MapUtils.getString(saleH, "AMT"));
			return listView;
		}
		
	}
	
	CommonUtil commonUtil;
	
	private List<Map<String, Object>> getList(String sDate, String eDate){
		Map<String, Object> reqMap = new HashMap<String, Object>();
		// sDate and eDate are yyyyMMdd strings, or empty when the matching date is null.
		reqMap.put("SDATE", sDate);
		reqMap.put("EDATE", eDate);
		
		return aBatis.executeForMapList("getAcquireName", reqMap);
	}
	
}
