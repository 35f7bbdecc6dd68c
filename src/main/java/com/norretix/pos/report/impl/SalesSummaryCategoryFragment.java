/*
 * Builds a per-category sales summary for a date range. init sets both ends of the range to the
 * business date from basBL. refresh runs the getSalesSummaryCategory query through aBatis, numbers
 * and formats the rows for the list, and totals row count, quantity and amount into three text
 * views. refresh also rebuilds printUnitList, which the print button packs into a bind map for the
 * device print manager, together with the displayed dates and totals. The date buttons only change
 * the range, and nothing reloads until search is pressed. Exit returns to the dashboard.
 */
package com.norretix.pos.report.impl;

import android.annotation.SuppressLint;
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
import com.norretix.pos.R;
import com.norretix.pos.common.CommonDialog;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.device.DeviceController_;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.models.report.CashUnitRow;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.database.Abatis;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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

/*
 * 매출 집계 - 상품 그룹
 * 조회 기간 동안 상품 그룹별 판매 수량과 금액을 집계한다.
 */
@SuppressLint("NewApi")
@EFragment(value = R.layout.sales_summary_category_fragment)
public class SalesSummaryCategoryFragment extends Fragment {
	private static final String TAG = "SalesSummaryCategoryFragment";
	@App public DefaultApp defaultApp;
	/**
	 * When true, init runs a search immediately over the default range; otherwise the list stays
	 * empty until search is pressed. The value comes from the fragment arguments.
	 */
	@FragmentArg boolean isDefaultSearch = false;
	
	@ViewById(R.id.listView) ListView listView;
	@ViewById(R.id.sDate) TextView sDate;
	@ViewById(R.id.eDate) TextView eDate;
	
	/**
	 * Totals under the list: sumTxt1 is the row count, sumTxt2 the quantity and sumTxt3 the
	 * amount, all formatted without a currency symbol; createBindData reads the last two back as
	 * text for printing.
	 */
	@ViewById(R.id.sumTxt1) TextView sumTxt1;
	@ViewById(R.id.sumTxt2) TextView sumTxt2;
	@ViewById(R.id.sumTxt3) TextView sumTxt3;
	
	@ViewById(R.id.header1) TextView header1;
	@ViewById(R.id.header2) TextView header2;
	@ViewById(R.id.header3) TextView header3;
	@ViewById(R.id.header4) TextView header4;
	@ViewById(R.id.header5) TextView header5;
	@ViewById(R.id.header6) TextView header6;
	@ViewById(R.id.header7) TextView header7;
	
	@Bean Abatis aBatis;
	@Bean CommonUtil _commonUtil;
	
	ReportAdapter reportAdapter;
	/**
	 * Both dates stay null if the business date cannot be parsed; refresh then sends empty strings
	 * for them.
	 */
	private Date _dateSDate, _dateEDate;
	/**
	 * Shared formatter for the eight-digit yyyyMMdd form, used both to parse the business date and
	 * to build the query parameters.
	 */
	final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
	
	private DeviceController deviceController;
	/**
	 * One print row per category, rebuilt on each refresh; it is null until refresh has run at
	 * least once.
	 */
	private List<CashUnitRow> printUnitList;
 
	/**
	 * Runs once the views are bound. The adapter must be attached before refresh fills it, and the
	 * dates must be parsed before DisplaySearchDate and refresh read them.
	 */
	@AfterViews
	public void init() {
		reportAdapter = new ReportAdapter(getActivity());
		listView.setAdapter(reportAdapter);
		
		initLang();
		
		String hDate = defaultApp.basBL.getHDATE();
		try {
			// Both ends start at the same business date, so the default search covers a single
			// day.
			_dateSDate = _dateEDate = dateFormat.parse(hDate);
		}
		catch(ParseException e) {
			LogHelper.exception(e);
		}
		
		DisplaySearchDate();
		
		if(isDefaultSearch) {
			refresh();
		}
		
		// A failed device lookup is only logged; deviceController then stays null and the print
		// button shows a message instead of printing.
		try {
			deviceController = DeviceController_.getInstance(getActivity());
		}
		catch(Exception e) {
			LogHelper.exception(e);
		}	
	}
	
	/**
	 * Assigns localized captions to the seven column headers by numeric text key.
	 */
	private void initLang(){
		LanguageUtil.getInstance().initViewLang(
				new LangItem(header1, 1229), 
	    		new LangItem(header2, 1014), 	
	    		new LangItem(header3, 1344),
	    		new LangItem(header4, 1523),
	    		new LangItem(header5, 1911),
	    		new LangItem(header6, 6495),
	    		new LangItem(header7, 6550)
		);
	}
	
	/**
	 * A null date leaves its label's previous text unchanged.
	 */
	private void DisplaySearchDate() {				
		if(this._dateSDate != null) {
			sDate.setText(CultureManager.getInstance().dateToLocaleFormatString(this._dateSDate));
		}
		if(this._dateEDate != null) {
			eDate.setText(CultureManager.getInstance().dateToLocaleFormatString(this._dateEDate));
		}
	}
	
	/**
	 * Opens a picker seeded with today's date rather than the current start date. The chosen date
	 * replaces only the start date and updates its label; the query is not re-run.
	 */
	@Click(R.id.sDateBtn)
	public void onClickSDateBtn(){
		Calendar calendar = Calendar.getInstance();
		
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		
		DatePickerDialog.OnDateSetListener onDate = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            	Calendar cal = Calendar.getInstance();                           
                // cal.set keeps the current time of day, which does not matter because refresh
                // formats only yyyyMMdd. Picker and Calendar both count months from zero, so month
                // passes through unchanged.
                cal.set(year, month, day);
                _dateSDate = cal.getTime();
                
                DisplaySearchDate();
            }
        };
        
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),onDate, year, month, day);
        datePickerDialog.show();
	}
	
	/**
	 * Works like the start-date button, but the chosen date replaces the end date.
	 */
	@Click(R.id.eDateBtn)
	public void onClickEDateBtn(){
		Calendar calendar = Calendar.getInstance();
		
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		
		DatePickerDialog.OnDateSetListener onDate = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            	Calendar cal = Calendar.getInstance();                           
                cal.set(year, month, day);
                _dateEDate = cal.getTime();
                
                DisplaySearchDate();
            }
        };
        
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),onDate, year, month, day);
        datePickerDialog.show();
	}
	
	@Click(R.id.searchBtn)
	public void onClickSearchBtn(){
		refresh();
	}
	
	/**
	 * Queries the rows, annotates them and totals them. Example: two categories with QTY 3 and 2
	 * and AMT 1000 and 500 get SEQ 1 and 2, and the totals become sumTxt1 2, sumTxt2 5 and sumTxt3
	 * 1500, each shown formatted.
	 */
	public void refresh() {
		String strSDate = "", strEDate = "";		
		try {
			if (this._dateSDate != null) {
				strSDate = dateFormat.format(this._dateSDate);
			}
		}
		catch (Exception e) {
			LogHelper.exception(e);
		}
		
		try {
			if (this._dateEDate != null) {
				strEDate = dateFormat.format(this._dateEDate);
			}
		}
		catch (Exception e) {
			LogHelper.exception(e);
		}		
		 
		// sumReceiptCount rises by one per returned row, so sumTxt1 shows the number of category
		// rows.
		double sumReceiptCount = 0;
		double sumQty = 0;
		double sum = 0;
						
		List<Map<String, Object>> list = getList(strSDate, strEDate);
		int nSeq = 1;
		
		printUnitList = new ArrayList<CashUnitRow>();
		
		for(Map<String, Object> map : list) {
			// The sequence number is stored in the row map so the adapter can show it in the first
			// column.
			map.put("SEQ", nSeq++);
		
			double qty = MapUtils.getDoubleValue(map, "QTY");		
			sumQty += qty;
	
			double amount = MapUtils.getDoubleValue(map, "AMT");			
			// AMT is read as a number, then overwritten in the map with its formatted string. The
			// list therefore shows formatted amounts while the total adds raw values; QTY stays
			// raw in the map.
			map.put("AMT", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(amount));
			sum += amount;				

			sumReceiptCount++;
			
			CashUnitRow unit = new CashUnitRow();		
			unit.setUnitName(MapUtils.getString(map, "CATEGORY_NAME"));
			unit.setCount(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(qty));
			unit.setAmount(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(amount));	
			printUnitList.add(unit);
		}
		// The adapter holds this same list, including the SEQ values and formatted AMT strings
		// added above.
		reportAdapter.setItems(list);
		reportAdapter.notifyDataSetChanged();
		
		sumTxt1.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.valueOf(sumReceiptCount)));
		sumTxt2.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.valueOf(sumQty)));
		sumTxt3.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.valueOf(sum)));		
	}
	
	/**
	 * Does nothing before the adapter exists, and shows a message dialog when there is no device
	 * controller. Any exception while building or queuing the print job is only logged.
	 */
	@Click(R.id.printBtn)
	public void onClickPrintBtn(){
			try {
				if(reportAdapter == null)
					return;
				
				if(deviceController == null){
					CommonDialog.showMessageOkDialog(getFragmentManager(),"프린트가 연결되어 있지 않습니다.");
					return;
				}
				
				Map<String, Object> bindDataMap = createBindData();
				deviceController.getPrintManager().addPrintData(getActivity(), "SalesTotalByCategoryName", bindDataMap);				
			}catch(Exception e){
				LogHelper.exception(e);
			}
	}
	
	/**
	 * Keys starting with @ hold single values, and cashunitlist holds the row list. Dates and
	 * totals are taken from the on-screen text, so the printout matches what was last displayed.
	 */
	private Map<String, Object> createBindData() throws Exception{
		Map<String, Object> bindData = new HashMap<String, Object>();
    	String reportName =  "매출집계(품목 그룹 분류)"; 
		bindData.put("@reportname", reportName);
		String searchDate = LanguageUtil.getInstance().get(5030) + " : " + sDate.getText().toString() + " - " + eDate.getText().toString() ;  
		bindData.put("@searchdate", searchDate);
		String pos = LanguageUtil.getInstance().get(2156) + " : " + Configs.getPosCode();
		bindData.put("@pos", pos);			
		bindData.put("cashunitlist", printUnitList);	
		
		// Only the quantity and amount totals are printed; the row count in sumTxt1 is left out.
		String sumCount = sumTxt2.getText().toString();
		String sumAmount = sumTxt3.getText().toString();
		bindData.put("@sumcount", sumCount);	
		bindData.put("@sumamount", sumAmount);	
		
		String regDate = LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(new Date(), 2, 2).toString();
		bindData.put("@regdate", regDate);	
		
		
		return bindData;
	}
	
	@Click(R.id.exitBtn)
	public void onClickExitBtn() {
		FragmentHelper.getInstance().showDashboardFragment(true);
	}
	
	/**
	 * Sends the yyyyMMdd strings as SDATE and EDATE to the named query. Each returned map is read
	 * as one category with CATEGORY_NAME, QTY and AMT.
	 */
	private List<Map<String, Object>> getList(String sDate, String eDate) {
		Map<String, Object> reqMap = new HashMap<String, Object>();
		reqMap.put("SDATE", sDate);
		reqMap.put("EDATE", eDate);
		
		return aBatis.executeForMapList("getSalesSummaryCategory", reqMap);
	}
	
	/**
	 * Adapter over the row maps from refresh; while no list is set it reports zero rows.
	 */
	public class ReportAdapter extends BaseAdapter {
    	static final String TAG = "ReportAdapter";
    	
    	Context mContext;
    	LayoutInflater mInflater;
   		List<Map<String, Object>> list = null;
    	
    	public ReportAdapter(Context context){
    		mContext = context;
    		// Casts the context to Activity to get its inflater, so the adapter must be built with
    		// an Activity, as init does.
    		mInflater = ((Activity)mContext).getLayoutInflater();
    	}
    	
    	public void setItems(List<Map<String, Object>> list){
    		this.list = list;
    	}  	
    	
    	@Override
		public int getCount(){
    		return list != null ? list.size() : 0;
    	}

    	@Override
		public Map<String,Object> getItem(int idx){    		
			return list != null ? list.get(idx) : null;
    	}

    	@Override
		public long getItemId(int position){
    		return position;
    	}
    	
		/**
		 * Reuses the recycled row view when one is given, otherwise builds a new one, then fills
		 * the four columns from SEQ, CATEGORY_NAME, raw QTY and formatted AMT.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			SalesSummaryCategoryListView listView;
			if(convertView == null) {
				listView = SalesSummaryCategoryListView_.build(mContext);
			} else {
				listView = (SalesSummaryCategoryListView)convertView;
			}
			Map<String, Object> saleH = getItem(position);
			listView.txt1.setText(MapUtils.getString(saleH, "SEQ"));
			listView.txt2.setText(MapUtils.getString(saleH, "CATEGORY_NAME"));
			listView.txt3.setText(MapUtils.getString(saleH, "QTY"));
			listView.txt4.setText(MapUtils.getString(saleH, "AMT"));
			
			return listView;
		}
	}
}
