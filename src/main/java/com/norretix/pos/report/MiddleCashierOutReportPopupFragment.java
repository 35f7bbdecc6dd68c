/*
 * Builds a mid-shift cashier report in a dialog. It finds the open cashier session for this POS
 * and runs six named queries over the span from that session's open time to the current moment. It
 * then folds the result rows into three holder objects: sales totals, per-tender amounts and
 * counts, and order and customer figures. These are shown through a sub view in three widget
 * groups. `init` wires the device controller and labels, then runs `bindAllData`, whose first step
 * must fill the query lists the other binders read. The same holder objects feed
 * `printCashierOutKR`, which maps them onto placeholder keys of a print form.
 */
package com.norretix.pos.report;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.dao.CashierBank;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.util.database.Abatis;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

public class MiddleCashierOutReportPopupFragment extends CommonDialogFragment {
	private static final String TAG = MiddleCashierOutReportPopupFragment.class.getSimpleName();

	/**
	 * Value widgets get their text at bind time; the label widgets get localized captions in
	 * `initLang`.
	 */
	TextView signInTimeValue;
	TextView signOutTime;
	TextView signOutTimeValue;
	TextView signInTime;
	TextView cashierNameValue;
	TextView posIDnTray;
	TextView posIDnTrayValue;
	TextView cashierName;
	TextView tvTitle;
	Button print_btn;
	ScrollView cashierout_scrollview;
	MiddleCashierOutReportPopupSubView middleCashierOutReportPopupSubView;

	CommonUtil mCommonUtil;
	Abatis aBatis;
	DefaultApp mDefaultApp;

	DeviceController deviceController;
	/**
	 * These query result lists are replaced on each `bindBaseData` call that finds a cashier
	 * session. The binders below read them, so they must be filled before any binder runs.
	 */
	List<Map<String, Object>> salesDataByTypeList;
	List<Map<String, Object>> totalSalesDataList;
	List<Map<String, Object>> orderStatusDataList;
	List<Map<String, Object>> salesDataTotalList;
	List<Map<String, Object>> salesCountInfoList;
	List<Map<String, Object>> cashierInDataList;
	/**
	 * These three holders are rebuilt by their binders and shared by the screen binding and the
	 * print path.
	 */
	TotalSales totalSales;
	TenderFromSaleInfo tenderFromSaleInfo;
	OrderStatusData orderStatusData;
	private DoCallback cashierOutCallback;
	private Context mContext;
	private DefaultActivity mDefaultActivity;
	MonetaryCalculator monetaryCalc = new MonetaryCalculator();

	/**
	 * Must be set before `doCallback` runs, because `doCallback` dereferences the stored callback
	 * with no null check.
	 */
	public void setCallback(DoCallback callback) {
		cashierOutCallback = callback;
	}

	private void doCallback() {
		cashierOutCallback.callback();
	}

	public interface DoCallback {
		void callback();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The title feature has to be requested before the dialog's window content is created,
		// which is why it is done here. Touches outside the dialog do not cancel it.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().setCanceledOnTouchOutside(false);
		return null;
	}

	/**
	 * Order matters. `bindBaseData` fills the lists, and each later binder allocates the holder
	 * that the widget groups and printing read.
	 */
	public void bindAllData() {
		bindBaseData();
		bindTotalSales();
		bindTenderFromSaleInfo();
		bindOrderStatusData();
		if (middleCashierOutReportPopupSubView == null) Log.d(TAG, "cashierOutReportPopupSubView is null");
		// Counts such as `OrderCount` are doubles and go through the same currency formatter as
		// the amounts, so they are shown without a symbol.
		middleCashierOutReportPopupSubView.setWidgetGroup1(
				LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderStatusData.OrderCount)
				, LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderStatusData.OrderSprice)
				, LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderStatusData.OrderDiscount)
				, LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderStatusData.OrderTamt)
				, LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderStatusData.OrderCustomerCnt)
		);
		// Group 2 mixes three sources: tender amounts and `discount` from `tenderFromSaleInfo`,
		// gross, void and net from `totalSales`, and `CustomerCnt` from the sales count query.
		middleCashierOutReportPopupSubView.setWidgetGroup2(
				LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(tenderFromSaleInfo.cash)
				, LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(tenderFromSaleInfo.cashBill)
				, LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(tenderFromSaleInfo.card)
				, LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(tenderFromSaleInfo.simplePay)
				, LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(tenderFromSaleInfo.appCard)
				, LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(tenderFromSaleInfo.point)
				, LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(totalSales.totalGrossSales)
				, LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(tenderFromSaleInfo.discount)
				, LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(totalSales.totalVoid)
				, LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(totalSales.totalSalesAmount)
				, LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderStatusData.CustomerCnt)
		);
		// Group 3 repeats gross and net sales. It adds order customers and sale customers together
		// into the total customer count.
		middleCashierOutReportPopupSubView.setWidgetGroup3(
				LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(totalSales.totalGrossSales)
				, LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(totalSales.totalSalesAmount)
				, LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderStatusData.TotalCustomerCnt)
		);
	}

	public void bindBaseData() {
		// Looks up the currently open cashier session for this POS code. If there is none, the
		// method returns before querying or filling the header fields.
		CashierBank cashierBank = mDefaultApp.cashierBL.getCashierIn(Configs.getPosCode());
		if (cashierBank == null) return;
		Date openDate = cashierBank.getOpenDate();
		// The report window ends at the moment of binding, so each call covers the session's open
		// time up to now.
		Date closeDate = new Date();

		// Both bounds are passed as 14-digit `yyyyMMddHHmmss` strings, which compare in
		// chronological order as text.
		String openDateStr = DateFormatUtils.format(openDate, "yyyyMMddHHmmss");
		String closeDateStr = DateFormatUtils.format(closeDate, "yyyyMMddHHmmss");

		Log.d(TAG, "DB PARAMS============================================================");
		Log.d(TAG, "STARTDATE:" + openDateStr);
		Log.d(TAG, "ENDDATE:" + closeDateStr);
		Log.d(TAG, "CASHDRAWER_SECTION:" + cashierBank.getCashdrawSection());
		Log.d(TAG, "CASHIER_POS_CODE:" + Configs.getPosCode());
		Log.d(TAG, "============================================================");

		// One parameter map is shared by all six queries: the date window, the cash drawer section
		// of the session, and the POS code.
		Map<String, Object> reqMap = new HashMap<>();
		reqMap.put("STARTDATE", openDateStr);
		reqMap.put("ENDDATE", closeDateStr);
		reqMap.put("CASHDRAWER_SECTION", cashierBank.getCashdrawSection());
		reqMap.put("CASHIER_POS_CODE", Configs.getPosCode());
		if (aBatis == null) Log.d(TAG, "aBatis is null");
		salesDataByTypeList = aBatis.executeForMapList("getSalesDataByType", reqMap);
		totalSalesDataList = aBatis.executeForMapList("getTotalSalesData", reqMap);
		orderStatusDataList = aBatis.executeForMapList("getOrderStatusData", reqMap);
		cashierInDataList = aBatis.executeForMapList("getCashierInData", reqMap);
		salesDataTotalList = aBatis.executeForMapList("getSalesData", reqMap);
		salesCountInfoList = aBatis.executeForMapList("getSalesCountInfo", reqMap);

		if (cashierBank != null) {
			cashierNameValue.setText(cashierBank.getEmp().getName0());
			// The value reads as POS name, then " / ", then drawer section name, matching the " /
			// " label built in `initLang`.
			posIDnTrayValue.setText(cashierBank.getPos().getName().concat(" / ").concat(cashierBank.getCashdrawSectionInfo().getName()));
			signInTimeValue.setText(LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(cashierBank.getOpenDate(), 2, 2));
		}
	}

	public void bindTotalSales() {
		//주문매출 = 0
		//환불 = 1
		//순매출(total_sales_amount) = 2
		//dc(total_discount) ? = 3
		//refund(total_void) = 4

		totalSales = new TotalSales();

		// The code expects at least five rows in a fixed order: order sales, refund, net sales,
		// discount, void. Each `SPRICE` is cast to `String`. A null or unparsable string becomes
		// 0, but a non-String value would throw `ClassCastException`, and fewer rows throw
		// `IndexOutOfBoundsException`.
		totalSales.totalOrderSales = NumberUtils.toDouble((String) totalSalesDataList.get(0).get("SPRICE"), 0);
		totalSales.totalRefund = NumberUtils.toDouble((String) totalSalesDataList.get(1).get("SPRICE"), 0);
		totalSales.totalSalesAmount = NumberUtils.toDouble((String) totalSalesDataList.get(2).get("SPRICE"), 0);
		totalSales.totalDiscount = NumberUtils.toDouble((String) totalSalesDataList.get(3).get("SPRICE"), 0);
		totalSales.totalVoid = NumberUtils.toDouble((String) totalSalesDataList.get(4).get("SPRICE"), 0);
		// Gross sales subtracts the void total from order sales. For example, order sales 50000
		// with `totalVoid` -3000 gives 53000, and with `totalVoid` 3000 it gives 47000.
		totalSales.totalGrossSales = totalSales.totalOrderSales + (totalSales.totalVoid * -1);
	}

	public void bindTenderFromSaleInfo() {
		// 1=승인, 2=취소 -> 취소의 금액은 음수

		tenderFromSaleInfo = new TenderFromSaleInfo();
		// Each row adds its `AMT` to at most one tender bucket, chosen by `PAYMENT_SECTION` and
		// `APP_TYPE`. Rows matching no branch are ignored. After each row, `total` is recomputed
		// as the sum of the six buckets, so after the loop it equals their sum, or 0 for an empty
		// list.
		for (Map<String, Object> map : salesDataByTypeList) {
			for (String keyName : map.keySet()) {
				Log.d(TAG, "keyName=>"+keyName);
			}

			// Missing keys fall back to "" here and to "0" for `AMT`. An unparsable `AMT` becomes
			// 0.0.
			String paymentSection = MapUtils.getString(map, "PAYMENT_SECTION", "");
			String appType = MapUtils.getString(map, "APP_TYPE", "");
			double amt = NumberUtils.toDouble(MapUtils.getString(map, "AMT", "0"), 0);

			Log.d(TAG, "paymentSection=>"+paymentSection);
			Log.d(TAG, "appType=>"+appType);
			Log.d(TAG, "amt=>"+amt);

			// 현금
			if ("PY100".equals(paymentSection) && "3".equals(appType)) {
				tenderFromSaleInfo.cash += amt;
				// The cash count depends on the sign of the amount, not on `APP_TYPE`. A row of
				// 10000 adds one and a row of -10000 subtracts one. A zero amount also subtracts
				// one.
				tenderFromSaleInfo.cashCnt = (amt > 0)? ++tenderFromSaleInfo.cashCnt : --tenderFromSaleInfo.cashCnt;
			}
			// 현금상세
			else if ("PY100".equals(paymentSection) && ("1".equals(appType) || "2".equals(appType))) {
				tenderFromSaleInfo.cashBill += amt;
				// `APP_TYPE` "1" adds one to the count and "2" subtracts one, while the signed
				// amount is added as is.
				tenderFromSaleInfo.cashBillCnt = ("1".equals(appType))? ++tenderFromSaleInfo.cashBillCnt : --tenderFromSaleInfo.cashBillCnt;
			}
			// 카드
			else if ("PY101".equals(paymentSection) && ("1".equals(appType) || "2".equals(appType) || "3".equals(appType))) {
				tenderFromSaleInfo.card += amt;
				// For card, "1" counts up and both "2" and "3" count down.
				tenderFromSaleInfo.cardCnt = ("1".equals(appType))? ++tenderFromSaleInfo.cardCnt : --tenderFromSaleInfo.cardCnt;
			}
			// 간편결제
			else if ("PY115".equals(paymentSection) && ("1".equals(appType) || "2".equals(appType))) {
				tenderFromSaleInfo.simplePay += amt;
				tenderFromSaleInfo.simplePayCnt = ("1".equals(appType))? ++tenderFromSaleInfo.simplePayCnt : --tenderFromSaleInfo.simplePayCnt;
			}
			// 어플카드
			else if ("PY114".equals(paymentSection) && ("1".equals(appType) || "2".equals(appType))) {
				tenderFromSaleInfo.appCard += amt;
				tenderFromSaleInfo.appCardCnt = ("1".equals(appType))? ++tenderFromSaleInfo.appCardCnt : --tenderFromSaleInfo.appCardCnt;
			}
			// 포인트
			else if ("PY105".equals(paymentSection) && ("3".equals(appType) || "4".equals(appType))) {
				tenderFromSaleInfo.point += amt;
				// Points use different codes: "3" counts up and "4" counts down.
				tenderFromSaleInfo.pointPayCnt = ("3".equals(appType))? ++tenderFromSaleInfo.pointPayCnt : --tenderFromSaleInfo.pointPayCnt;
			}

			// 총매출
			// 현금, 현금상세, 카드, 간편결제, 어플카드, 포인트 합계
			tenderFromSaleInfo.total =
					+ tenderFromSaleInfo.cash
					+ tenderFromSaleInfo.cashBill
					+ tenderFromSaleInfo.card
					+ tenderFromSaleInfo.simplePay
					+ tenderFromSaleInfo.appCard
					+ tenderFromSaleInfo.point;
		}

		for (Map<String, Object> map : salesDataTotalList) {
			// `MapUtils.getDouble` converts a numeric or parseable value and falls back to 0.0
			// when the key is missing.
			Double discount = MapUtils.getDouble(map,"ITEMDISCOUNT", 0.0);
			Log.d(TAG, "bindTenderFromSaleInfo:"+ "  discount = " + discount);
			tenderFromSaleInfo.discount = MapUtils.getDouble(map,"ITEMDISCOUNT", 0.0);
		}

		// Only the amounts are logged; the counts and `discount` are not part of `toString`.
		Log.d(TAG, "tenderFromSaleInfo=>"+tenderFromSaleInfo.toString());

	}

	public void bindOrderStatusData() {
//		주문아이디수(ordertable)
//		총주문금액(orderamount)
//		할인(orderdiscount)
//		순매출(ordernetsales)
//		고객수(ordercustomer)

		Log.i(TAG, "Start bindOrderStatusData");

		// `CNT` and `CUSTOMERCNT` are read as ints with a default of 0 and widened into the double
		// fields.
		orderStatusData = new OrderStatusData();
		for (Map<String, Object> map : orderStatusDataList) {
			for (String keyName : map.keySet()) {
				Log.d(TAG, "keyName=>"+keyName);
			}
			orderStatusData.OrderCount = MapUtils.getIntValue(map,"CNT", 0);
			orderStatusData.OrderSprice = MapUtils.getDouble(map,"SPRICE", 0.0);
			orderStatusData.OrderTamt = MapUtils.getDouble(map,"TAMT", 0.0);
			orderStatusData.OrderDiscount = MapUtils.getDouble(map,"DISCOUNT", 0.0);
			orderStatusData.OrderCustomerCnt = MapUtils.getIntValue(map,"CUSTOMERCNT", 0);
		}

//		총고객수(totalcustomer)
		if (salesCountInfoList == null || salesCountInfoList.size() < 2) {}
		else {
			// Sale customers come from the second row's `SALECNT`. With fewer than two rows,
			// `CustomerCnt` and `TotalCustomerCnt` stay 0. For example, `OrderCustomerCnt` 4 and
			// `SALECNT` "7" give a total of 11.
			orderStatusData.CustomerCnt = NumberUtils.toInt((String) salesCountInfoList.get(1).get("SALECNT"), 0);
			orderStatusData.TotalCustomerCnt = orderStatusData.OrderCustomerCnt + orderStatusData.CustomerCnt;
		}
		Log.i(TAG, "End bindOrderStatusData");
	}

	/**
	 * Any exception from building the print data is logged through `LogHelper` and not rethrown,
	 * so the dialog stays open.
	 */
	public void onPrintBtn() {
		try {
			printCashierOutKR();
		} catch (Exception e) {
			LogHelper.exception(e);
		}
	}

	private void printCashierOutKR() {
		// The keys are placeholders of the "MiddleCashierOut" print form. The values reuse the
		// screen's formatted figures, but simple pay and app card amounts are not included.
		Map<String, Object> bindData = new HashMap<>();
		bindData.put("@ordertable", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderStatusData.OrderCount));
		bindData.put("@orderamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderStatusData.OrderSprice));
		bindData.put("@orderdiscount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderStatusData.OrderDiscount));
		bindData.put("@ordernetsales", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderStatusData.OrderTamt));
		bindData.put("@ordercustomer", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderStatusData.OrderCustomerCnt));
		bindData.put("@manual_cash_amount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(tenderFromSaleInfo.cash));
		bindData.put("@cashbill_amount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(tenderFromSaleInfo.cashBill));
		bindData.put("@card_amount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(tenderFromSaleInfo.card));
		bindData.put("@point_amount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(tenderFromSaleInfo.point));
		bindData.put("@itemsalesamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(totalSales.totalGrossSales));
		bindData.put("@discount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(tenderFromSaleInfo.discount));
		bindData.put("@refund", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(totalSales.totalVoid));
		bindData.put("@salesamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(totalSales.totalSalesAmount));
		bindData.put("@customer", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderStatusData.CustomerCnt));
		// `@allamount` and `@itemsalesamount` both carry gross sales, and `@totalnetsales` repeats
		// `@salesamount`.
		bindData.put("@allamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(totalSales.totalGrossSales));
		bindData.put("@totalnetsales", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(totalSales.totalSalesAmount));
		bindData.put("@totalcustomer", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderStatusData.TotalCustomerCnt));
		// Sign-out time is taken when printing, so it can be later than the end time used for the
		// queries.
		bindData.put("@signouttime", LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(new Date(), 2, 2));

		try {
			String formName = "MiddleCashierOut";
			// `addPrintData` hands the form name and map to the print manager. Failures there are
			// logged separately, so the figures are still built even if queuing fails.
			deviceController.getPrintManager().addPrintData(formName, bindData);
		} catch (Exception e) {
			LogHelper.exception(e);
		}
	}

	public void exitBtn() {
		dismiss();
	}

	/**
	 * `deviceController` must be set here before any print. `aBatis`, `mDefaultApp` and the view
	 * fields are expected to be assigned before this call.
	 */
	public void init() {
		deviceController = DeviceController.getInstance();
		initLang();
		bindAllData();
	}

	public class TotalSales {
		/**
		 * Every field starts at 0 and is overwritten only by `bindTotalSales`.
		 */
		public double totalGrossSales = 0; // 총매출
		public double totalOrderSales = 0; // 주문매출
		public double totalRefund = 0; // 환불
		public double totalVoid = 0; // 결제 취소
		public double totalSalesAmount = 0; // 순매출
		public double totalDiscount = 0;// 할인
	}

	/**
	 * Amounts are signed sums and counts go up or down per row, so cancellations can push either
	 * below zero.
	 */
	public class TenderFromSaleInfo {
		public double cash = 0;
		public int cashCnt = 0;
		public double cashBill = 0; // 지역 화폐
		public int cashBillCnt = 0;
		public double card = 0;
		public int cardCnt = 0;
		public double simplePay = 0;
		public int simplePayCnt = 0;
		public double appCard = 0;
		public int appCardCnt = 0;
		public double point = 0;
		public int pointPayCnt = 0;
		public double total = 0;
		public double discount = 0; // 할인


		/**
		 * Adds the two PY100 buckets: plain cash and the cash detail amount.
		 */
		public double getTotalCashAmount() {

			return cash + cashBill;
		}

		@Override
		public String toString() {
			return "TenderFromSaleInfo [" +
					"cash=" + cash +
					", cashBill=" + cashBill +
					", card=" + card +
					", simplePay=" + simplePay +
					", appCard=" + appCard +
					", total=" + total +
					", point=" + point +
					']';
		}
	}

	/**
	 * All figures, including counts, are doubles so they can be passed to the same formatter as
	 * money values.
	 */
	public class OrderStatusData {
		public double OrderCount = 0;
		public double OrderSprice = 0;
		public double OrderTamt = 0;
		public double OrderDiscount = 0;
		public double OrderCustomerCnt = 0;
		public double CustomerCnt = 0;
		public double TotalCustomerCnt = 0;
	}

	private void initLang() {

		// These five value widgets are wrapped with id 1 but are not passed to `initViewLang`,
		// unlike the captions below.
		new LangItem(cashierNameValue, 1);
		new LangItem(posIDnTray, 1);
		new LangItem(posIDnTrayValue, 1);
		new LangItem(signInTimeValue, 1);
		new LangItem(signOutTimeValue, 1);

		LanguageUtil.getInstance().initViewLang(
				new LangItem(print_btn, 1780),
				new LangItem(tvTitle, 7167),
				new LangItem(cashierName, 5375),
				new LangItem(signInTime, 5400),
				new LangItem(signOutTime,5401)
		);
		// The POS/tray caption is built from two language entries joined by " / ". It is set after
		// `initViewLang`, so it keeps this combined text.
		posIDnTray.setText(LanguageUtil.getInstance().get(1620).concat(" / ").concat(LanguageUtil.getInstance().get(5391)));
	}
}
