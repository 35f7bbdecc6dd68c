/*
 * Declares the contract for the payment handlers that IvyPaymentFactory builds, along with the
 * names of an external app's package and activities and a table of result-code messages.
 */
package com.norretix.pos.tender.dialog.ivy;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public interface IvyPayment {
	public static final String IVY_PACKAGE_NAME = "kr.co.zenrivia.smsp.payplatform";

	public static final String IVY_PACKAGE_MAIN_ACITIVY_NAME = "kr.co.zenrivia.smsp.payplatform.MainActivity";
	public static final String IVY_PACKAGE_CASH_ACITIVY_NAME = "kr.co.zenrivia.smsp.smpp.PaymentActivity";
	/**
	 * The cash, cash-sale and card activity constants hold the same activity name.
	 */
	public static final String IVY_PACKAGE_CASH_SALE_ACITIVY_NAME = "kr.co.zenrivia.smsp.smpp.PaymentActivity";
	public static final String IVY_PACKAGE_CASH_VOID_ACITIVY_NAME = "kr.co.zenrivia.smsp.smpp.CashReceiptPopupActivity";
	public static final String IVY_PACKAGE_CARD_ACITIVY_NAME = "kr.co.zenrivia.smsp.smpp.PaymentActivity";

	/**
	 * Holds a single entry, for code "0000", so get returns null for any other code.
	 */
	public static final Map<String, String> IVY_API_RET_MSG = new HashMap<String, String>() {
		{
			put("0000", "승인");
		}
	};
	
	/**
	 * Native 호출 결과.
	 */
	public void doPayment(Intent intent) throws Exception;
	public void showPaymentView();
	public IvyPayment setOnFinalizeListener(OnFinalizeListener l);
	public void setHideItemList(boolean is);
}
