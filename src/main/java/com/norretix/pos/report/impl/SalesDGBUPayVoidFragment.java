/*
 * Reports records from the "getDGBUPayVoid" query between two dates in a list, filtered by an
 * APP_TYPE search mode, with a total of the AMT column. Start and end dates default to the
 * business date from basBL, can be changed with date pickers, and are sent to the query as
 * yyyyMMdd strings. Refresh runs the query, drops rows outside the mode, rewrites type and date
 * into display text and sums the amounts. It then hands the rows to ReportAdapter, which fills one
 * SalesDGBUPayVoidListView per row. The search type button cycles the mode and refreshes at once.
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
import android.widget.Button;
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

@EFragment(R.layout.sales_dgbupay_void_fragment)
public class SalesDGBUPayVoidFragment extends Fragment{
	private static final String TAG = "SalesDGBUPayVoidFragment";

	@App
	public DefaultApp defaultApp;
	@Bean
	Abatis aBatis;

	@Bean
    CommonUtil _commonUtil;
	
	/**
	 * Set from fragment arguments; when true, init runs a search as soon as the views are ready.
	 */
	@FragmentArg
	boolean isDefaultSearch = false;

	@ViewById(R.id.listView)
	ListView listView;
	@ViewById(R.id.sDate)
	TextView sDate;
	@ViewById(R.id.eDate)
	TextView eDate;
	
	@ViewById(R.id.sumTxt1)
	TextView sumTxt1;
	
	
	@ViewById(R.id.header1)
	TextView header1;
	@ViewById(R.id.header2)
	TextView header2;
	@ViewById(R.id.header3)
	TextView header3;
	@ViewById(R.id.header4)
	TextView header4;
	@ViewById(R.id.header5)
	TextView header5;
	
	@ViewById(R.id.searchTypeBtn)
	Button searchTypeBtn;
	

	// 조회 타입
	private int _searchType = 0; //0 : APP_TYPE 2, 1 : APP_TYPE 1, 2 : 전체
	

	ReportAdapter reportAdapter;	
	
	/**
	 * One yyyyMMdd format serves both directions: it parses the business date and the query's DATE
	 * values, and it formats the search range for the query.
	 */
	static final SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyyMMdd");
	
	/**
	 * Search range; either date stays null if the business date fails to parse, and Refresh then
	 * sends an empty string for it.
	 */
	private Date _dateSDate;
	private Date _dateEDate;
	
	@AfterViews
	public void init() {
		// The adapter is attached before any search, so Refresh has one to fill.
		reportAdapter = new ReportAdapter(getActivity());
		listView.setAdapter(reportAdapter);
		
		String hdate = defaultApp.basBL.getHDATE();
		try {
		_dateEDate = dateFormat.parse(hdate);
		_dateSDate = dateFormat.parse(hdate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		DisplaySearchDate();
		
		setSearchTypeBtnText();
		
		if(isDefaultSearch) {
			Refresh();
		}
	}
	
	/**
	 * Null dates leave the text views as they were.
	 */
	private void DisplaySearchDate(){
		if(_dateSDate != null){
			sDate.setText(CultureManager.getInstance().dateToLocaleFormatString(_dateSDate));
		}
		if(_dateEDate != null){
			eDate.setText(CultureManager.getInstance().dateToLocaleFormatString(_dateEDate));
		}
	}
	
	@Click(R.id.sDateBtn)
	public void onClickSDateBtn(){
		// The picker opens at the device's current date. The chosen day keeps the current time of
		// day, which does not matter because only yyyyMMdd is sent to the query.
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
		DatePickerDialog.OnDateSetListener dList = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				Calendar c = Calendar.getInstance();
				c.set(year, monthOfYear, dayOfMonth);
				_dateSDate = c.getTime();
				DisplaySearchDate();
			}
		};
		
		DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), dList, year,
				month, day);
		datePickerDialog.show();
	}
	
	@Click(R.id.eDateBtn)
	public void onClickEDateBtn(){
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
		DatePickerDialog.OnDateSetListener dList = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				Calendar c = Calendar.getInstance();
				c.set(year, monthOfYear, dayOfMonth);
				_dateEDate = c.getTime();
				DisplaySearchDate();
			}
		};
		
		DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), dList, year, month,
				day);	
		datePickerDialog.show();
	}

	@Click(R.id.searchBtn)
	public void onClickSearchBtn(){
		Refresh();
	}
	
	private void initLang() {
		LanguageUtil.getInstance().initViewLang(
				new LangItem(header1, 1774), //날짜
				new LangItem(header2, 7075), //승인코드
				new LangItem(header4, 1523), //금액
				new LangItem(header5, 1523) //금액
				);
	}

	@Click(R.id.exitBtn)
	public void onClickExitBtn(){
		FragmentHelper.getInstance().showDashboardFragment(true);
	}
	
	public class ReportAdapter extends BaseAdapter{
		static final String TAG = "ReportAdapter";

		Context mContext;

		LayoutInflater mInflater;
		List<Map<String, Object>> list = null;

		/**
		 * The context must be an Activity, since the inflater is taken from it.
		 */
		public ReportAdapter(Context context) {
			mContext = context;
			mInflater = ((Activity) mContext).getLayoutInflater();
		}

		public void setItems(List<Map<String, Object>> list){
			this.list = list;
		}

		@Override
		public int getCount() {
			// Before the first search the list is null and the adapter shows no rows.
			return (list != null) ? list.size() : 0;
		}

		@Override
		public Map<String, Object> getItem(int position) {
			return (list != null) ? list.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			SalesDGBUPayVoidListView ret = null;
			
			if (convertView == null) {
				ret = SalesDGBUPayVoidListView_.build(mContext);
			} else {
				ret = (SalesDGBUPayVoidListView)convertView;
			}

			Map<String, Object> data = getItem(position);
			// Column text comes from the map after Refresh has rewritten DATE and APP_TYPE; a
			// missing key gives null from MapUtils, so the cell shows nothing.
			ret.txt1.setText(MapUtils.getString(data, "DATE"));
			ret.txt2.setText(MapUtils.getString(data, "APPROVAL_CODE"));
			
			ret.txt3.setText(MapUtils.getString(data, "APP_TYPE"));
			ret.txt4.setText(MapUtils.getString(data, "AMT"));
			

			return ret;
		}


	}
	
	public void Refresh() {

		String sDate = "";
		String eDate = "";
		
		try {
			if (_dateSDate != null) {
				sDate = dateFormat.format(_dateSDate);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		try {
			if (_dateEDate != null) {
				eDate = dateFormat.format(_dateEDate);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		// Iterates from the end, so removing row i never shifts rows not yet visited. Filtered
		// rows are skipped before the sum, so the total covers only the rows shown.
		Double sum = 0d;
		List<Map<String, Object>> list = getList(sDate, eDate);
		
		for(int i=list.size()-1;i>=0;i--){
			Map<String, Object> map = list.get(i);

			String appType = NumberConvertUtil.convertNullValue(MapUtils.getString(map, "APP_TYPE"));
			// Mode 2 passes both checks and keeps every row.
			if(_searchType == 0){
				if(!appType.equals("2")){
					list.remove(i);
					continue;
				}
			} else if(_searchType == 1){
				if(!appType.equals("1")){
					list.remove(i);
					continue;
				}
			}

			// Type codes are replaced by the same language texts the search type button uses, so
			// the column matches the button label.
			if(appType.equals("1")){
				map.put("APP_TYPE", LanguageUtil.getInstance().get(6343));
			} else if(appType.equals("2")){
				map.put("APP_TYPE", LanguageUtil.getInstance().get(6072));
			}
			
			String date = MapUtils.getString(map, "DATE");
			// Only eight-character DATE values are reparsed into the locale format; others, or
			// those that fail to parse, are shown unchanged.
			if(!CommonUtil.stringIsNullOrEmpty(date) && date.length() == 8){
				try {
					Date d = dateFormat.parse(date);
					map.put("DATE", CultureManager.getInstance().dateToLocaleFormatString(d));
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			// Rows with a missing or non-numeric AMT add zero.
			sum += MapUtils.getDoubleValue(map, "AMT");
		}
		
		
		// The filtered list itself is handed over, so the adapter and the total reflect the same
		// rows.
		reportAdapter.setItems(list);
		reportAdapter.notifyDataSetChanged();
		
		sumTxt1.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(sum));
	}
	

	private List<Map<String, Object>> getList(String sDate, String eDate){
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("SDATE", sDate);
		params.put("EDATE", eDate);
		
		// SDATE and EDATE carry the yyyyMMdd strings, or empty strings for unset dates.
		List<Map<String, Object>> list = aBatis.executeForMapList("getDGBUPayVoid", params);
		
		return list;
	}
	
	private void setSearchTypeBtnText(){
		// Mode 0 uses the default label; modes 1 and 2 switch to their own keys.
		String text = LanguageUtil.getInstance().get(6072);

		if(_searchType == 1){
			text = LanguageUtil.getInstance().get(6343);
		} else if(_searchType == 2){
			text = LanguageUtil.getInstance().get(1613);
		}

		searchTypeBtn.setText(text);
	}
	
	@Click(R.id.searchTypeBtn)
	public void onClickSearchTypeBtn(){
		// Cycles 0, 1, 2 and back to 0, then updates the label and reruns the search with the
		// current dates.
		_searchType = (_searchType + 1) % 3;
		
		setSearchTypeBtnText();
		
		Refresh();
	}
}
