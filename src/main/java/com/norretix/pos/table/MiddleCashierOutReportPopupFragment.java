/*
 * Builds, shows and prints a mid-shift report for the cashier currently signed in on this POS
 * terminal. init gets the device controller, assigns label texts, then calls bindAllData, which
 * queries sales data through aBatis for the span from the cashier's sign-in until now. It reduces
 * the returned row lists into three holder objects (TotalSales, TenderFromSaleInfo,
 * OrderStatusData) and pushes their formatted values into the sub view. Printing reuses the same
 * holder fields to fill the "MiddleCashierOut" print template, so it reflects whatever the last
 * bindAllData produced. bindBaseData reads mDefaultApp and aBatis, which initFragment assigns.
 */
package com.norretix.pos.table;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norretix.pos.CommonDialogFragment;
import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.dao.CashierBank;
import com.norretix.pos.report.MiddleCashierOutReportPopupSubView;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.DeviceController;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.util.database.Abatis;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

public class MiddleCashierOutReportPopupFragment extends CommonDialogFragment{

	private static final String TAG = "MiddleCashierOutReportPopupFragment";

	private Context mContext;

	private DefaultActivity mDefaultActivity;

	MiddleCashierOutReportPopupSubView middleCashierOutReportPopupSubView;

	Abatis aBatis;

	CommonUtil mCommonUtil;


	ScrollView cashierout_scrollview;

	Button print_btn;

	TextView cashierName, cashierNameValue, posIDnTray, posIDnTrayValue, signInTime,
		signInTimeValue, signOutTime, signOutTimeValue, tvTitle;


    DeviceController mDeviceCtrl;

    DefaultApp mDefaultApp;

    /**
     * Recreated by each bind method before its null check, so after bindAllData they are non-null
     * and hold zeros when there is no data; printing reads them.
     */
    TenderFromSaleInfo tenderFromSaleInfo;
    OrderStatusData orderStatusData;
    TotalSales totalSales;

    /**
     * Raw query rows keyed by column name. Only bindBaseData assigns them, and only when a cashier
     * is signed in, so otherwise they keep their earlier contents.
     */
    List<Map<String, Object>> salesDataByTypeList;
    List<Map<String, Object>> totalSalesDataList;
    List<Map<String, Object>> orderStatusDataList;
    List<Map<String, Object>> cashierInDataList;
    List<Map<String, Object>> salesDataTotalList;
    List<Map<String, Object>> salesCountInfoList;

	private DoCallback cashierOutCallback;

	/**
	 * doCallback calls the stored callback without a null check, so this must be called first.
	 */
	public void setCallback(DoCallback cashierOutCallback) {
		this.cashierOutCallback = cashierOutCallback;
	}

	private void doCallback() {
		cashierOutCallback.callback();
	}

	MonetaryCalculator monetaryCalc = new MonetaryCalculator();

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    // Android requires window features to be requested before content is added, hence this is
	    // done first.
	    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
	    // Taps outside the dialog do not close it; exitBtn dismisses it explicitly.
	    getDialog().setCanceledOnTouchOutside(false);
	    ActivityUtil.getInstance().printActivityName(TAG);

        return null;
	}

	/**
	 * The order matters: bindBaseData runs the queries that fill the lists, and the three bind
	 * methods that follow read those lists. The sub view setters then read the objects built from
	 * them. If no cashier is signed in, the lists stay null and the bound objects keep their zero values.
	 */
	public void bindAllData(){

		bindBaseData();

		bindTotalSales();
		bindTenderFromSaleInfo();
		bindOrderStatusData();

		if(middleCashierOutReportPopupSubView == null) {
			Log.d(TAG, "cashierOutReportPopupSubView is null");
		}


		//주문 및 매상
		middleCashierOutReportPopupSubView.setWidgetGroup1(		
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderStatusData.OrderCount),
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderStatusData.OrderSprice),
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderStatusData.OrderDiscount),
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderStatusData.OrderTamt),
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderStatusData.OrderCustomerCnt)
				);
		//결제수단별 현황 및 매출
		middleCashierOutReportPopupSubView.setWidgetGroup2(
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(tenderFromSaleInfo.cash),
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(tenderFromSaleInfo.cashBill),
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(tenderFromSaleInfo.card),
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(tenderFromSaleInfo.simplePay),
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(tenderFromSaleInfo.appCard),
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(tenderFromSaleInfo.point),

				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(totalSales.totalGrossSales),
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(tenderFromSaleInfo.discount),
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(totalSales.totalVoid),
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(totalSales.totalSalesAmount),

				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderStatusData.CustomerCnt)
				);

		//총매출 현황
		middleCashierOutReportPopupSubView.setWidgetGroup3(
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(totalSales.totalGrossSales),
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(totalSales.totalSalesAmount),
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderStatusData.TotalCustomerCnt)
				);
	}

	public void bindBaseData(){

		// Null when no cashier is signed in on this POS code; then no query runs and no header
		// text changes.
		final CashierBank cashier = mDefaultApp.cashierBL.getCashierIn(Configs.getPosCode());

		if(cashier != null){

			Date openDate = cashier.getOpenDate();
			// The report covers the span from sign-in to the moment of binding, so each
			// bindAllData call moves the end bound forward.
			Date closeDate = new Date();

			// Both bounds become 14-digit year-to-second strings, the form passed to every query
			// as STARTDATE and ENDDATE.
			String startDate = DateFormatUtils.format(openDate,"yyyyMMddHHmmss");
			String endDate = DateFormatUtils.format(closeDate,"yyyyMMddHHmmss");

			Log.d(TAG, "DB PARAMS============================================================");
			Log.d(TAG, "STARTDATE:" + startDate);
			Log.d(TAG, "ENDDATE:" + endDate);
			Log.d(TAG, "CASHDRAWER_SECTION:" + cashier.getCashdrawSection());
			Log.d(TAG, "CASHIER_POS_CODE:" + Configs.getPosCode());
			Log.d(TAG, "============================================================");

			// One parameter map is shared by all six queries, so they all see the same span,
			// drawer section and POS code.
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("STARTDATE", startDate);
			paramMap.put("ENDDATE", endDate);
			paramMap.put("CASHDRAWER_SECTION", cashier.getCashdrawSection());
			paramMap.put("CASHIER_POS_CODE", Configs.getPosCode());


			
			if(aBatis == null) {
				Log.d(TAG, "aBatis is null");
			}			
			
			// Each call returns a list of row maps; the bind methods below depend on the row order
			// and column names of these results.
			salesDataByTypeList =  aBatis.executeForMapList("getSalesDataByType", paramMap);
			totalSalesDataList =  aBatis.executeForMapList("getTotalSalesData", paramMap);
			orderStatusDataList =  aBatis.executeForMapList("getOrderStatusData", paramMap);
			cashierInDataList =  aBatis.executeForMapList("getCashierInData", paramMap);

			salesDataTotalList =  aBatis.executeForMapList("getSalesData", paramMap);
			salesCountInfoList =  aBatis.executeForMapList("getSalesCountInfo", paramMap);


			if(cashier != null) {
				cashierNameValue.setText(cashier.getEmp().getName0());
				// Shown as "POS name / drawer section name", matching the label built in initLang.
				posIDnTrayValue.setText(cashier.getPos().getName()
						.concat(" / ")
						.concat(cashier.getCashdrawSectionInfo().getName()));
				// Uses the same locale formatting call and arguments as the printed sign-out time.
				signInTimeValue.setText(LanguageUtil.getInstance().cultureMng.datetimeToLocaleFormatString(cashier.getOpenDate(),
						2,
						2));
			}

		}
	}

	public void bindTotalSales(){
		// A fresh object means a missing list leaves every total at 0.0 rather than carrying over
		// old values.
		totalSales = new TotalSales();
		if (totalSalesDataList == null) {
			return;
		}

		// Rows are read by position: 0 order sales, 1 refund, 2 net sales, 3 discount, 4 void.
		// Fewer than five rows throws, and a null or unparseable SPRICE string becomes 0.0.
		totalSales.totalOrderSales = NumberUtils.toDouble((String) totalSalesDataList.get(0).get("SPRICE"), 0.0);

		totalSales.totalRefund = NumberUtils.toDouble((String) totalSalesDataList.get(1).get("SPRICE"), 0.0);

		totalSales.totalSalesAmount = NumberUtils.toDouble((String) totalSalesDataList.get(2).get("SPRICE"), 0.0);

		totalSales.totalDiscount = NumberUtils.toDouble((String) totalSalesDataList.get(3).get("SPRICE"), 0.0);

		totalSales.totalVoid = NumberUtils.toDouble((String) totalSalesDataList.get(4).get("SPRICE"), 0.0);

		//매출 총액 (총주문 매출 + 취소 금액 * -1)
		totalSales.totalGrossSales = totalSales.totalOrderSales + (-1 * totalSales.totalVoid);

	}

	public void bindTenderFromSaleInfo(){
		// Both lists must be present; otherwise every bucket and the discount stay at 0.0.
		tenderFromSaleInfo = new TenderFromSaleInfo();
		if (salesDataByTypeList == null || salesDataTotalList == null) {
			return;
		}

		// Each row is one payment section and app type pair; its amount is added to the matching
		// bucket, and rows matching no branch add nothing.
		for(Map<String, Object> tenderInfo : salesDataByTypeList) {

			for (String keyName : tenderInfo.keySet()) {
				Log.d(TAG, "keyName=>" + keyName);
			}

			String paymentSection = MapUtils.getString(tenderInfo, "PAYMENT_SECTION", "");
			String appType = MapUtils.getString(tenderInfo, "APP_TYPE", "");
			// A missing AMT defaults to "0" and an unparseable one to 0, so such rows change
			// amounts by nothing but still move the counters.
			double amt = NumberUtils.toDouble(MapUtils.getString(tenderInfo, "AMT", "0"), 0);

			Log.d(TAG, "paymentSection=>" + paymentSection);
			Log.d(TAG, "appType=>" + appType);
			Log.d(TAG, "amt=>" + amt);

			// 현금 (PAYMENT_SECTION=PY100 APP_TYPE=3)
			if ("PY100".equals(paymentSection)
					&& "3".equals(appType)) {
				tenderFromSaleInfo.cash += amt;
				// Cash counts up for a positive amount and down otherwise. The other buckets count
				// up for one app type (1, or 3 for points) and down for the other, e.g. card rows
				// 1:+10000 and 2:-10000 leave card 0 and cardCnt 0.
				tenderFromSaleInfo.cashCnt = amt > 0 ? tenderFromSaleInfo.cashCnt += 1 : (tenderFromSaleInfo.cashCnt -= 1);
			// 지류 (PAYMENT_SECTION=PY100 APP_TYPE=1,2)
			} else if ("PY100".equals(paymentSection)
					&& ("1".equals(appType)
					|| "2".equals(appType))) {
				tenderFromSaleInfo.cashBill += amt;
				tenderFromSaleInfo.cashBillCnt = "1".equals(appType) ? tenderFromSaleInfo.cashBillCnt += 1 : (tenderFromSaleInfo.cashBillCnt -= 1);
			// 신용카드 (PAYMENT_SECTION=PY101 APP_TYPE=1,2,3)
			} else if ("PY101".equals(paymentSection)
					&& ("1".equals(appType)
					|| "2".equals(appType)
					|| "3".equals(appType)) ) {
				tenderFromSaleInfo.card += amt;
				tenderFromSaleInfo.cardCnt = "1".equals(appType) ? tenderFromSaleInfo.cardCnt += 1 : (tenderFromSaleInfo.cardCnt -= 1);
			// 간편 결제 (PAYMENT_SECTION=PY115 APP_TYPE=1,2)
			} else if ("PY115".equals(paymentSection)
					&& ("1".equals(appType)
					|| "2".equals(appType))) {
				tenderFromSaleInfo.simplePay += amt;
				tenderFromSaleInfo.simplePayCnt = "1".equals(appType) ? tenderFromSaleInfo.simplePayCnt += 1 : (tenderFromSaleInfo.simplePayCnt -= 1);
			// 앱 카드 (PAYMENT_SECTION = PY114 APP_TYPE=1,2)
			} else if ("PY114".equals(paymentSection)
					&& ("1".equals(appType)
					|| "2".equals(appType))) {
				tenderFromSaleInfo.appCard += amt;
				tenderFromSaleInfo.appCardCnt = "1".equals(appType) ? tenderFromSaleInfo.appCardCnt += 1 : (tenderFromSaleInfo.appCardCnt -= 1);

			// 포인트 (PAYMENT_SECTION=PY105 APP_TYPE=3,4)
			} else if ("PY105".equals(paymentSection)
					&& ("3".equals(appType)
					|| "4".equals(appType))) {
				tenderFromSaleInfo.point += amt;
				tenderFromSaleInfo.pointPayCnt = "3".equals(appType) ? tenderFromSaleInfo.pointPayCnt += 1 : (tenderFromSaleInfo.pointPayCnt -= 1);
			}

			// Recomputed after every row, so after the loop it equals the sum of the six buckets,
			// e.g. cash 20000 + card 30000 gives 50000.
			tenderFromSaleInfo.total = tenderFromSaleInfo.cash + tenderFromSaleInfo.cashBill + tenderFromSaleInfo.card +
					tenderFromSaleInfo.simplePay + tenderFromSaleInfo.appCard + tenderFromSaleInfo.point;
		}

		for(Map<String, Object> tenderInfo : salesDataTotalList) {
			for (String keyName : tenderInfo.keySet()) {
				Log.d(TAG, "keyName=>" + keyName);
			}
			// Each row overwrites the discount, so only the last row's DISCOUNT remains; an empty
			// list keeps 0.0.
			tenderFromSaleInfo.discount = MapUtils.getDouble(tenderInfo, "DISCOUNT", 0.0);
		}
		Log.d(TAG, "tenderFromSaleInfo=>" + tenderFromSaleInfo.toString());

	}


	public void bindOrderStatusData(){

		Log.i(TAG, "Start bindOrderStatusData");

		// Created before the null check so the view and print code always find zeros rather than
		// null.
		orderStatusData = new OrderStatusData();
		if (orderStatusDataList == null) {
			return;
		}

		// Each row overwrites every field, so with several rows the last one wins.
		for(Map<String, Object> orderStatus : orderStatusDataList) {
			for (String keyName : orderStatus.keySet()) {
				Log.d(TAG, "keyName=>" + keyName);
			}
			orderStatusData.OrderCount		   = MapUtils.getIntValue(orderStatus, "CNT", 0);
			orderStatusData.OrderSprice        = MapUtils.getDouble(orderStatus, "SPRICE", 0.0);
			orderStatusData.OrderTamt          = MapUtils.getDouble(orderStatus, "TAMT", 0.0);
			orderStatusData.OrderDiscount      = MapUtils.getDouble(orderStatus, "DISCOUNT", 0.0);
			orderStatusData.OrderCustomerCnt   = MapUtils.getIntValue(orderStatus, "CUSTOMERCNT", 0);
		}

		// SALECNT is taken from the second row. With fewer than two rows both CustomerCnt and
		// TotalCustomerCnt stay 0.0 even when OrderCustomerCnt was set.
		if (salesCountInfoList != null && salesCountInfoList.size() >= 2) {
			orderStatusData.CustomerCnt = NumberUtils.toInt((String) salesCountInfoList.get(1).get("SALECNT"), 0);
			// Worked example: 12 order customers plus a sale count of 5 gives 17.
			orderStatusData.TotalCustomerCnt = orderStatusData.OrderCustomerCnt + orderStatusData.CustomerCnt;
		}
		Log.i(TAG, "End bindOrderStatusData");
	}

	/**
	 * Prints at once without the confirmation dialog; any exception, including one from unbound
	 * holder fields, is logged and swallowed.
	 */
	public void onPrintBtn() {
		try {
			printCashierOutKR();
		}catch (Exception e) {
			Log.e(TAG, "e", e);
		}
	}

	/**
	 * Asks for confirmation first; OK dismisses and prints, Cancel only dismisses.
	 */
	private void showCashierOutKRPopup() {
		final MessageDlgFragment msgDlg = MessageDlgFragment_.builder().build();

		msgDlg.setTitleName(LanguageUtil.getInstance().get(5465));
		
		//MESSAGE
		TextView messageTextView = makeContentsView();
		messageTextView.setText(LanguageUtil.getInstance().get(5746));
		msgDlg.setContnetsView(messageTextView);
		msgDlg.setCancelBtnVisibility(View.VISIBLE);
		msgDlg.setOkBtnTxt(LanguageUtil.getInstance().get(5108));
		msgDlg.setCancelBtnTxt(LanguageUtil.getInstance().get(5109));

		msgDlg.show(getFragmentManager(), "MSG_DLG_TAG");

		msgDlg.setCallbackOk(new ICallback<Void>() {

			@Override public void call(Void dto) throws Exception {
			    msgDlg.dismiss();
			    printCashierOutKR();
			}
		});

		msgDlg.setCallbackCancel(new ICallback<Void>() {

			@Override public void call(Void dto) throws Exception {
				msgDlg.dismiss();
			}
		});

	}

	/**
	 * Builds a full-size, centered, black, size 32 text view carrying the confirmation message.
	 */
	private TextView makeContentsView() {
		TextView messageTextView = new TextView (mDefaultApp.getApplicationContext());
		messageTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		messageTextView.setGravity(Gravity.CENTER);
		messageTextView.setTextColor(getResources().getColor(R.color.black));
		messageTextView.setTextSize(32);
		messageTextView.setText(LanguageUtil.getInstance().get(5746));

		return messageTextView;
	}
	
	/**
	 * Fills template placeholders from the holder objects, so bindAllData must have run first.
	 * Counts go through the same currency formatter as amounts.
	 */
	private void printCashierOutKR() {

		Map<String, Object> param = new HashMap<>();

		//주문현황
		param.put("@ordertable"					, LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderStatusData.OrderCount));
		param.put("@orderamount"				, LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderStatusData.OrderSprice));
		param.put("@orderdiscount"				, LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderStatusData.OrderDiscount));
		param.put("@ordernetsales"				, LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderStatusData.OrderTamt));
		param.put("@ordercustomer"				, LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderStatusData.OrderCustomerCnt));

	    param.put("@manual_cash_amount"			, LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(tenderFromSaleInfo.cash));
		param.put("@cashbill_amount"            , LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(tenderFromSaleInfo.cashBill));
		param.put("@card_amount"                , LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(tenderFromSaleInfo.card));
		param.put("@simplepay_amount"           , LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(tenderFromSaleInfo.simplePay));
		param.put("@appcard_amount"             , LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(tenderFromSaleInfo.appCard));
		param.put("@point_amount"               , LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(tenderFromSaleInfo.point));

		//매출현황
		param.put("@itemsalesamount"			, LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(totalSales.totalGrossSales));
		param.put("@discount"					, LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(tenderFromSaleInfo.discount));
		param.put("@salesamount"				, LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(totalSales.totalSalesAmount));
		param.put("@customer"					, LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderStatusData.CustomerCnt));

		//총매출현황
		param.put("@allamount"					, LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(totalSales.totalGrossSales));
	    param.put("@totalnetsales"				, LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(totalSales.totalSalesAmount));
		param.put("@totalcustomer"				, LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderStatusData.TotalCustomerCnt) );

		// Sign-out time is the moment of printing, which can be later than the end bound used by
		// the queries.
		param.put("@signouttime"				, LanguageUtil.getInstance().cultureMng.datetimeToLocaleFormatString(
				new Date(),
				2,
				2));
		
		try {
			// Print failures are logged here and not rethrown, so callers cannot tell that
			// printing failed.
			mDeviceCtrl.getXmlPrintService().executePrint("MiddleCashierOut", param);
		} catch (Exception e) {
			Log.e(TAG, "e", e);
		}
	}

	/**
	 * The only dismissal path shown here, since outside taps are disabled.
	 */
	public void exitBtn() {
		dismiss();
	}


	public MiddleCashierOutReportPopupFragment(){
	}


	
	/**
	 * 초기화
	 */
	public void init() {

		Log.d(TAG, "init() ::: ");
		
		// Order: device controller for printing, then label texts, then the queries and binding
		// that fill the value fields.
		mDeviceCtrl = DeviceController.getInstance();

		initLang();
		bindAllData();
	}

	/********************************************************************************************
	 PRIVATE METHODS
	 *******************************************************************************************/

	/**
	 * 기초 변수들을 초기화
	 */
	private void initFragment(Context context) {

		// The context must be a DefaultActivity or the cast throws; it supplies the app object and
		// aBatis that bindBaseData uses.
		mContext = context;
		mDefaultActivity = (DefaultActivity) mContext;

		mDefaultApp = (DefaultApp) mDefaultActivity.getApplication();
		aBatis = mDefaultActivity.aBatis;

	}

	/**
	 * 각 라벨에 표시될 언어를 할당
	 */
	private void initLang() {
		new LangItem(cashierNameValue, 1);
		new LangItem(posIDnTray, 1);
		new LangItem(posIDnTrayValue, 1);
		new LangItem(signInTimeValue, 1);
		new LangItem(signOutTimeValue, 1);

		LanguageUtil.getInstance().initViewLang(new LangItem(tvTitle, 7167),
				new LangItem(cashierName, 5375), // 캐시어 명
				new LangItem(signInTime, 5400), // 서명 시간
				new LangItem(signOutTime, 5401)); // 서명 시간

		// Label text is two language strings joined by " / ", mirroring the value format set in
		// bindBaseData.
		posIDnTray.setText(LanguageUtil.getInstance().get(1620).concat(" / ").concat(LanguageUtil.getInstance().get(5391)));

	}

	/********************************************************************************************
	 INNER CLASS
	 *******************************************************************************************/


	public class TenderFromSaleInfo {
		/**
		 * Amounts per tender bucket with signed counters; TenderFromSaleInfo is filled only by
		 * bindTenderFromSaleInfo and is read by the view and print code.
		 */
		public double cash = 0.0;
		public int cashCnt = 0;
		public double cashBill = 0.0;
		public int cashBillCnt;
		public double card = 0.0;
		public int cardCnt = 0;
		public double simplePay = 0.0;
		public int simplePayCnt = 0;
		public double appCard = 0.0;
		public int appCardCnt = 0;
		public double point = 0.0;
		public int pointPayCnt = 0;
		public double total = 0.0;
		public double discount = 0.0;

		public double getTotalCashAmount() {
			// Sums the two PY100 buckets, the app type 3 rows and the app type 1/2 rows.
			return cash + cashBill;
		}

		@Override
		public String toString() {
			// Covers the amounts and total only; the counters and discount are left out.
			return "TenderFromSaleInfo [cash=" + cash + ", cashBill=" + cashBill + ", card=" + card + ", simplePay="
					+ simplePay + ", appCard=" + appCard  + ", total=" + total + ", point=" + point + "]";
		}
	}

	public class OrderStatusData{
		/**
		 * Counts are kept as doubles so they pass through the same currency formatter as the
		 * amounts.
		 */
		public double OrderCount = 0.0;
		public double OrderSprice = 0.0;
		public double OrderTamt = 0.0;
		public double OrderDiscount = 0.0;
		public double OrderCustomerCnt = 0.0;
		public double CustomerCnt = 0.0;
		public double TotalCustomerCnt = 0.0;
	}

	public class TotalSales{

		/**
		 * Gross is derived in bindTotalSales from order sales and void; the other fields are
		 * copied from the query rows.
		 */
		public double totalGrossSales = 0.0;
		public double totalOrderSales = 0.0;
		public double totalRefund = 0.0;
		public double totalVoid = 0.0;
		public double totalSalesAmount = 0.0;
		public double totalDiscount = 0.0;

	}

	/**
	 * Implemented by the caller and stored through setCallback.
	 */
	public interface DoCallback {
		public void callback();
	}
	
}
