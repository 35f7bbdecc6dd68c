/*
 * Shows the rows of the getSalesCashReceipt query for a chosen start and end date, with seven
 * columns per row and no total. AndroidAnnotations assigns the @ViewById views, the @App and @Bean
 * objects and the isDefaultSearch argument, wires each @Click method to its button, and calls
 * init() once the views exist. init seeds _dateSDate and _dateEDate from
 * defaultApp.basBL.getHDATE() and may query at once. The pickers change only those fields and
 * their labels. Refresh turns the dates into yyyyMMdd bounds, rewrites each row's DATE into locale
 * form and hands the rows to ReportAdapter.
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
import com.norretix.pos.R;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.NumberConvertUtil;
import com.norretix.pos.util.database.Abatis;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.collections4.MapUtils;

@EFragment(R.layout.sales_cash_receipt_fragment)
public class SalesCashReceiptFragment extends Fragment {
	private static final String TAG = "SalesCashReceiptFragment";
	
	/**
	 * Shared yyyyMMdd pattern for parsing getHDATE(), formatting the query bounds and parsing
	 * eight-character DATE values.
	 */
	static final SimpleDateFormat dateFormat=new SimpleDateFormat("yyyyMMdd");
	
	@ViewById ListView  		listView;
	@App      public DefaultApp defaultApp;
	@Bean	  Abatis 			aBatis;
	
	@ViewById TextView		sDate, eDate;
	
	/**
	 * Filled from the fragment arguments; when true, init() runs Refresh straight away instead of
	 * waiting for the search button.
	 */
	@FragmentArg
	boolean isDefaultSearch = false;
	
	ReportAdapter	reportAdapter;
	/**
	 * Null until init() parses the getHDATE() string or a picker sets them; a null date becomes an
	 * empty query bound in Refresh.
	 */
	private Date	_dateSDate, _dateEDate;

	@AfterViews
	public void init(){
		// Created before the optional Refresh below, which writes its rows into it.
		reportAdapter = new ReportAdapter(getActivity());
		listView.setAdapter(reportAdapter);
		
		initLang();
		
		String		hDate = defaultApp.basBL.getHDATE();
		
		// A parse failure is only logged; the dates keep their earlier values (null the first
		// time), and DisplaySearchDate leaves those labels alone.
		try{
			Date dTmp = dateFormat.parse(hDate);
			_dateSDate = dTmp;
			_dateEDate = dTmp;
		}catch(ParseException e){
			LogHelper.exception(e);;
		}
		
		DisplaySearchDate();
		
		if(isDefaultSearch){
			Refresh();	
		}
	}
	
	private void DisplaySearchDate(){
		if(_dateSDate != null)sDate.setText(CultureManager.getInstance().dateToLocaleFormatString(_dateSDate));
		if(_dateEDate != null)eDate.setText(CultureManager.getInstance().dateToLocaleFormatString(_dateEDate));
	}
	
	@ViewById TextView header1;
	@ViewById TextView header2;
	@ViewById TextView header3;
	@ViewById TextView header4;
	@ViewById TextView header5;
	@ViewById TextView header6;
	@ViewById TextView header7;
	
	private void initLang(){
		// Each header view is paired with a numeric text id that LanguageUtil resolves.
		LanguageUtil.getInstance().initViewLang(
				new LangItem(header1, 1774),
				new LangItem(header2, 5667),
    			new LangItem(header3, 7075),
    			new LangItem(header4, 7082),
    			new LangItem(header5, 1538),
    			new LangItem(header6, 1933),
    			new LangItem(header7, 7077)
		);
	}
	
	/**
	 * The picker always starts on today, not on _dateSDate. Calendar.MONTH and monthOfYear are
	 * both zero-based, so no adjustment is needed. The choice shows only in the label until the
	 * next search.
	 */
	@Click(R.id.sDateBtn)
	public void onClickSDateBtn(){
		final Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                final Calendar cal = Calendar.getInstance();
                // The time of day stays that of the moment of picking; formatting to yyyyMMdd in
                // Refresh discards it.
                cal.set(year, monthOfYear, dayOfMonth);
                
                _dateSDate = cal.getTime();
                DisplaySearchDate();
            }
        };
         
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), 
                dateSetListener, 
                year, month, day);
        dialog.show();
	}
	
	@Click(R.id.eDateBtn)
	public void onClickEDateBtn(){
		final Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                final Calendar cal = Calendar.getInstance();
                cal.set(year, monthOfYear, dayOfMonth);
                
                _dateEDate = cal.getTime();
                DisplaySearchDate();
            }
        };
         
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), 
                dateSetListener, 
                year, month, day);
        dialog.show();
	}
	
	@Click(R.id.searchBtn)
	public void onClickSearchBtn(){
		Refresh();
	}
	
	@Bean
	CommonUtil	_commonUtil;
	
	public void Refresh(){
		String strSDate="", strEDate="";;
		// Any exception while formatting is logged and leaves that bound as an empty string.
		try{if(_dateSDate!=null)strSDate = dateFormat.format(_dateSDate);}catch(Exception e){LogHelper.exception(e);}
		try{if(_dateEDate!=null)strEDate = dateFormat.format(_dateEDate);}catch(Exception e){LogHelper.exception(e);}
		
		List<Map<String, Object>> list = getList(strSDate, strEDate);
		// Row maps are changed in place, and the adapter keeps this same list, so it shows the
		// rewritten DATE.
		for(Map<String, Object> map : list) {
			String sTmp = MapUtils.getString(map, "DATE");
			// Only eight-character values are parsed; other values, and ones that fail to parse,
			// are shown unchanged.
			if( !CommonUtil.stringIsNullOrEmpty(sTmp) && sTmp.length()==8 ){
				try{
					Date date = dateFormat.parse(sTmp);
					map.put("DATE", CultureManager.getInstance().dateToLocaleFormatString(date));
				}catch(ParseException e){
					LogHelper.exception(e);
				}
			}
		}
		
		reportAdapter.setItems(list);
		reportAdapter.notifyDataSetChanged();
	}
	
	@Click(R.id.exitBtn)
	public void onClickExitBtn(){
		FragmentHelper.getInstance().showDashboardFragment(true);
	}
	
	/**
	 * Holds the query list by reference and reports 0 rows until setItems is called.
	 */
	public class ReportAdapter extends BaseAdapter {
		static final String TAG = "ReportAdapter";
		
		LayoutInflater mInflater;
		Context mContext;
		List<Map<String, Object>> list = null;

		public ReportAdapter(Context context) {
			this.mContext = context;
			// The context must be an Activity, which getActivity() in init() provides.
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
			SalesCashReceiptListView listView = null;
			// convertView is reused when present; the cast holds because this adapter creates only
			// SalesCashReceiptListView rows.
			if (convertView == null) {
				listView = SalesCashReceiptListView_.build(mContext);
			} else {
				listView = (SalesCashReceiptListView) convertView;
			}

			Map<String, Object> saleH = getItem(position);

			listView.txt1.setText(MapUtils.getString(saleH, "DATE"));
			listView.txt2.setText(MapUtils.getString(saleH, "RECEIPT"));
			listView.txt3.setText(MapUtils.getString(saleH, "SETTLE_NUM"));
			listView.txt4.setText(MapUtils.getString(saleH, "NUM"));
			listView.txt5.setText(MapUtils.getString(saleH, "AMT"));
			listView.txt6.setText(MapUtils.getString(saleH, "TIME"));
			
			String sTmp;
			// The last column is a text chosen by APP_TYPE: the value "1", after
			// NumberConvertUtil.convertNullValue, selects text id 5592, and every other returned
			// value selects 1100.
			if(NumberConvertUtil.convertNullValue(MapUtils.getString(saleH, "APP_TYPE")).equals("1")){
				sTmp = LanguageUtil.getInstance().get(5592);
			}else{
				sTmp = LanguageUtil.getInstance().get(1100);
			}
			
			listView.txt7.setText(sTmp);
			return listView;
		}
		
	}
	
	private List<Map<String, Object>> getList(String sDate, String eDate){
		Map<String, Object> reqMap = new HashMap<String, Object>();
		// Bounds are yyyyMMdd strings, or empty when the matching date is null.
		reqMap.put("SDATE", sDate);
		reqMap.put("EDATE", eDate);
		
		return aBatis.executeForMapList("getSalesCashReceipt", reqMap);
	}
	
}
