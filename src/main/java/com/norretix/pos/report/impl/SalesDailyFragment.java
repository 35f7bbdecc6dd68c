/*
 * Shows daily sales totals for a date range in a list, with a grand total and optional printing.
 * It expects aBatis, defaultApp and the view fields to be set before init() runs. init() sets the
 * adapter and header texts, starts both dates on defaultApp.basBL.getHDATE() and, when
 * isDefaultSearch is set, queries at once. refresh() turns the dates into yyyyMMdd strings, runs
 * getDaily through aBatis and rewrites each row's date and amount columns as display strings.
 * Along the way it adds the raw amounts into the totals and hands the rows to ReportAdapter.
 * onClickPrintBtn reuses those rows and totals, so a printout reflects the last search.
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

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.common.CommonDialog;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.device.DeviceController_;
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

public class SalesDailyFragment  extends Fragment {
	private static final String TAG = "SalesDailyFragment";

	Abatis aBatis;
	public DefaultApp defaultApp;
	private DeviceController deviceController;
	CommonUtil _commonUtil;

	boolean isDefaultSearch = false;

	/**
	 * Used both for parsing and formatting the query keys and row DATE values; SimpleDateFormat is
	 * not thread-safe, so it must stay on one thread such as the UI thread.
	 */
	static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
	/**
	 * Search range bounds; they stay null if the starting date fails to parse, and refresh then
	 * sends empty strings.
	 */
	private Date _dateSDate;
	private Date _dateEDate;

	ListView listView;
	ReportAdapter reportAdapter;

	TextView sDate;
	TextView eDate;
	
	TextView sumTxt1;

	/**
	 * Rows from the last refresh, already holding display strings; they are printed as looplist.
	 */
	List<Map<String, Object>> loopList;

	/**
	 * Raw sums from the last refresh, reset to zero at its start and read by createBindData.
	 */
	private double totalCash = 0.0;
	private double totalCashReceipt = 0.0;
	private double totalCard = 0.0;
	private double totalOther = 0.0;

	TextView header1;
	TextView header2;
	TextView header3;
	TextView header4;
	TextView header5;
	TextView header6;
	TextView header7;
	TextView header8;

	public SalesDailyFragment(){

	}

	public void init(){
		reportAdapter = new ReportAdapter(getActivity());
		listView.setAdapter(reportAdapter);
		initLang();
		// The same parsed date seeds both ends, so the first search covers a single day.
		String hdate = defaultApp.basBL.getHDATE();
		Date d;
		try {
			d = dateFormat.parse(hdate);
			_dateSDate = d;
			_dateEDate = d;
		} catch (ParseException e) {
			LogHelper.exception(e);
		}
		DisplaySearchDate();

		if(isDefaultSearch){
			refresh();
		}
		// A failure here is only logged; deviceController then stays null and printing shows a
		// message instead.
		try {
			deviceController = DeviceController_.getInstance(getActivity());
		} catch (Exception e) {
			LogHelper.exception(e);
		}
	}

	private void DisplaySearchDate(){
		if (_dateSDate != null) {
			sDate.setText(CultureManager.getInstance().dateToLocaleFormatString(_dateSDate));
		}
		if (_dateEDate != null) {
			eDate.setText(CultureManager.getInstance().dateToLocaleFormatString(_dateEDate));
		}
	}

	private void initLang(){
		LanguageUtil languageUtil = LanguageUtil.getInstance();
		// Pairs each header view with a numeric text id that LanguageUtil resolves.
		languageUtil.initViewLang(
				new LangItem(header1,1774),
				new LangItem(header2,1868),
				new LangItem(header3,1584),
				new LangItem(header4,7079),
				new LangItem(header5,1460),
				new LangItem(header6,5107),
				new LangItem(header7,1612),
				new LangItem(header8,1523));

	}	
	

	/******************************************************************
	 * sDateBtn 버튼 클릭 처리
	 ******************************************************************/
	public void onClickSDateBtn() {

		// The picker opens on today's date, not on the current _dateSDate.
		Calendar c = Calendar.getInstance();
		int cyear = c.get(Calendar.YEAR);
		int cmonth = c.get(Calendar.MONTH);
		int cday = c.get(Calendar.DAY_OF_MONTH);

		DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				Calendar cal = Calendar.getInstance();
				// Calendar.getInstance keeps the current time of day, so the stored date carries
				// it; formatting to yyyyMMdd in refresh drops it again.
				cal.set(year, monthOfYear, dayOfMonth);
				// Only the field and its label change; no query runs until search is pressed.
				_dateSDate = cal.getTime();
				DisplaySearchDate();
			}
		};

		DatePickerDialog datePicker = new DatePickerDialog(getActivity(),
				dateListener, cyear, cmonth, cday);
		datePicker.show();

	}
	
	/******************************************************************
	 * eDateBtn 버튼 클릭 처리
	 ******************************************************************/
	public void onClickEDateBtn() {
		Calendar c = Calendar.getInstance();
		int cyear = c.get(Calendar.YEAR);
		int cmonth = c.get(Calendar.MONTH);
		int cday = c.get(Calendar.DAY_OF_MONTH);

		DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				Calendar cal = Calendar.getInstance();
				cal.set(year, monthOfYear, dayOfMonth);
				// Same flow as the start date, but for the end bound of the range.
				_dateEDate = cal.getTime();
				DisplaySearchDate();
			}
		};

		DatePickerDialog datePicker = new DatePickerDialog(getActivity(),
				dateListener, cyear, cmonth, cday);
		datePicker.show();

	}
	
	/******************************************************************
	 * searchBtn 버튼 클릭 처리
	 ******************************************************************/
	public void onClickSearchBtn() {
		refresh();
	}

	public void refresh(){

		// Empty strings are passed to the query when a bound is null.
		String strSDate = "";
		String strEDate = "";
		try {
			if (_dateSDate != null) {
				strSDate = dateFormat.format(_dateSDate);
			}
		} catch (Exception e) {
			LogHelper.exception(e);
		}
		try {
			if (_dateEDate != null) {
				strEDate = dateFormat.format(_dateEDate);
			}
		} catch (Exception e) {
			LogHelper.exception(e);
		}

		double sum = 0;
		// Each row map is changed in place below, so the adapter and the print data see display
		// strings rather than numbers.
		List<Map<String, Object>> mapList = getList(strSDate, strEDate);

		this.loopList = mapList;

		// Totals are cleared before the loop so they cover exactly this result set.
		totalCash = 0;
		totalCashReceipt = 0;
		totalCard = 0;
		totalOther = 0;

		for(Map<String, Object> map : mapList){

			String sTmp = MapUtils.getString(map, "DATE");

			// Only 8-character values are reformatted; an eight-digit yyyyMMdd value becomes the
			// locale date string, and any other value is shown as returned.
			if(!CommonUtil.stringIsNullOrEmpty(sTmp) && sTmp.length() == 8)
			{
				Date date;
				try {
					date = dateFormat.parse(sTmp);
					String datestr = CultureManager.getInstance().dateToLocaleFormatString(date);
					map.put("DATE", datestr);
				} catch (ParseException e) {
					LogHelper.exception(e);
				}

			}


			// A missing TAMT counts as 0, the same result the other columns get through their
			// explicit 0.0 default.
			double tamt = MapUtils.getDoubleValue(map, "TAMT");
			double cashAmt = MapUtils.getDoubleValue(map, "CASHAMT",  0.0);
			double cashBillAmt = MapUtils.getDoubleValue(map, "CASHBILLAMT",  0.0);
			double cardAmt = MapUtils.getDoubleValue(map, "CARDAMT",  0.0);
			double other = MapUtils.getDoubleValue(map, "OTHER",  0.0);
			
			// Raw amounts are summed before formatted strings replace them, e.g. two rows with
			// cash 1000 and 2500 give totalCash 3500.
			sum += tamt;
			totalCash += cashAmt;
			totalCashReceipt += cashBillAmt;
			totalCard += cardAmt;
			totalOther += other;

			// Values are overwritten with currency strings without a symbol, for display and
			// printing.
			map.put("CASHAMT", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(cashAmt));
			map.put("CASHBILLAMT", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(cashBillAmt));
			map.put("CARDAMT", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(cardAmt));
			map.put("OTHER", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(other));
			map.put("TAMT", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(tamt));
		}

		// setItems keeps this list reference, and notifyDataSetChanged makes the ListView redraw
		// its rows.
		reportAdapter.setItems(mapList);
		reportAdapter.notifyDataSetChanged();

		// Only the grand total goes through MonetaryCalculator here; the column totals go through
		// it later, in createBindData.
		MonetaryCalculator monetaryCalculator = new MonetaryCalculator(sum);
		sum = monetaryCalculator.getValue();
		sumTxt1.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(sum));

	}

	/******************************************************************
	 * printBtn 버튼 클릭 처리
	 ******************************************************************/
	public void onClickPrintBtn(){
		try {
			// A null adapter means init() never ran, so there is nothing to print.
			if(reportAdapter == null)
			{
				return;
			}

			if(deviceController == null)
			{
				// Without a device controller the user sees an OK dialog with a fixed message, and
				// nothing is queued.
				CommonDialog.showMessageOkDialog(this.getFragmentManager(), "프린트가 연결되어 있지 않습니다.");
				return;
			}
			Map<String, Object> mapData = createBindData();

			// Queues the map under the salesbydate name; any exception here or in createBindData
			// is only logged.
			deviceController.getPrintManager().addPrintData(getActivity(), "salesbydate", mapData);
		} catch (Exception e) {
			LogHelper.exception(e);
		}
	}


	private Map<String, Object> createBindData() throws Exception {

		Map<String, Object> bindData = new HashMap<String, Object>();
		String reportName = "일별 매출내역";
		bindData.put("@reportname", reportName);
		// The range text is copied from the on-screen labels, so it shows the last picked dates
		// even if search was not pressed after picking.
		String searchDate = LanguageUtil.getInstance().get(5030) + " : " + this.sDate.getText().toString() + " - "  + this.eDate.getText().toString();
		bindData.put("@searchdate", searchDate);
		String pos = LanguageUtil.getInstance().get(2156) + " : "
				+ Configs.getPosCode();
		bindData.put("@pos", pos);
		bindData.put("looplist", this.loopList);

		// Counts the returned rows; it stays zero if refresh never ran.
		int totalday = 0;
		if(this.loopList != null)
		{
			totalday = this.loopList.size();
		}

		bindData.put("@totalday", String.valueOf(totalday));

		bindData.put("@totalcash", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(new MonetaryCalculator(this.totalCash).getValue()));
		bindData.put("@totalcashreceipt", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(new MonetaryCalculator(this.totalCashReceipt).getValue()));
		bindData.put("@totalcard", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(new MonetaryCalculator(this.totalCard).getValue()));
		bindData.put("@totalothers", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(new MonetaryCalculator(this.totalOther).getValue()));
		// The grand total is read from the label rather than recomputed, so before the first
		// refresh it is whatever the label shows.
		String totalSum = this.sumTxt1.getText().toString();
		bindData.put("@totalsum", totalSum);

		// Stamps the printout with the current time in locale format.
		String regDate = LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(new Date(), 2, 2).toString();
		bindData.put("@regdate", regDate);

		return bindData;
	}
	public void onClickExitBtn() {
		// Leaves the report by showing the dashboard fragment through FragmentHelper.
		FragmentHelper.getInstance().showDashboardFragment(true);
	}

	private List<Map<String, Object>> getList(String sDate, String eDate){
		Map<String,Object> reqMap = new HashMap<String,Object>();
		// SDATE and EDATE are the parameter names the getDaily statement receives.
		reqMap.put("SDATE", sDate);
		reqMap.put("EDATE", eDate);
		return aBatis.executeForMapList("getDaily", reqMap);
	}



	/******************************************************************
	 * Adapter
	 ******************************************************************/
	public class ReportAdapter extends BaseAdapter {
		static final String TAG = "ReportAdapter";
		/**
		 * Null until setItems is called; until then getCount reports 0, so the list shows nothing.
		 */
		List<Map<String, Object>> list = null;
		Context mContext = null;
		LayoutInflater mInflater = null;

		public ReportAdapter(Context context) {
			mContext = context;
			// The context must be an Activity or this cast throws; init passes getActivity().
			mInflater = ((Activity) mContext).getLayoutInflater();
		}

		public void setItems(List<Map<String, Object>> items) {
			this.list = items;
		}

		@Override
		public int getCount() {
			if(list != null){
				return list.size();
			}
			return 0;
		}

		@Override
		public Map<String, Object> getItem(int idx) {
			if(list != null){
				// The ListView asks only for positions below getCount, so idx is in range.
				return list.get(idx);
			}
			return null;
		}

		@Override
		public long getItemId(int idx) {
			return idx;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			SalesDailyListView salesHListView;

			if(convertView == null){
				// New rows come from SalesDailyListView_.build; a recycled row is reused and only
				// its texts are overwritten.
				salesHListView = SalesDailyListView_.build(mContext);
			}
			else{
				salesHListView = (SalesDailyListView) convertView;
			}
			Map<String, Object> saleH = getItem(position);
			salesHListView.txt1.setText(MapUtils.getString(saleH, "DATE"));
			salesHListView.txt2.setText(MapUtils.getString(saleH, "TAMT"));
			salesHListView.txt3.setText(MapUtils.getString(saleH, "CASHAMT"));
			salesHListView.txt4.setText(MapUtils.getString(saleH, "CASHBILLAMT"));
			salesHListView.txt5.setText(MapUtils.getString(saleH, "CARDAMT"));
			salesHListView.txt6.setText(MapUtils.getString(saleH, "OTHER"));
			// DC_AMT is shown as the query returned it; refresh neither formats nor totals it.
			salesHListView.txt7.setText(MapUtils.getString(saleH, "DC_AMT"));
			return salesHListView;
		}

	}

}
