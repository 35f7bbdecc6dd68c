/*
 * Shows a dialog where the cashier enters a partial payment amount against a balance, then hands
 * the amount and a simple-receipt flag to a registered callback. The balance arrives in mBalance.
 * init needs every view field bound first; it fills the balance and received texts, the three
 * quick-amount buttons and the twelve cash-unit buttons, and wires the numeric pad's OK action.
 * Cash-unit taps add to the received text, while the pad's OK and quick-amount taps report an
 * amount and dismiss the dialog. The exit button dismisses and notifies a separate exit listener.
 */
package com.norretix.pos.tender.dialog.ivy;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.models.order.OrderResponsePartialPayment;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.view.NumPadLayout;

import java.util.List;

@Deprecated
public class IvyInputPaymentAmountFragment extends DialogFragment {

	private static final String TAG = IvyInputPaymentAmountFragment.class.getSimpleName();

	LinearLayout titleFrm;

	LinearLayout llcashType;

	TextView tender_cash_balanceTxt;

	TextView tender_cash_receivedTxt;

	TextView title;

	Button tender_cash_skey_1_btn;

	Button tender_cash_skey_2_btn;

	Button tender_cash_skey_3_btn;

	View tender_cash_received_underline;

	Button tender_cash_cashunit_1_btn;

	Button tender_cash_cashunit_2_btn;

	Button tender_cash_cashunit_3_btn;

	Button tender_cash_cashunit_4_btn;

	Button tender_cash_cashunit_5_btn;

	Button tender_cash_cashunit_6_btn;

	Button tender_cash_cashunit_7_btn;

	Button tender_cash_cashunit_8_btn;

	Button tender_cash_cashunit_9_btn;

	Button tender_cash_cashunit_10_btn;

	Button tender_cash_cashunit_11_btn;

	Button tender_cash_cashunit_12_btn;

	TextView tender_cash_smartkey_title;

	TextView tender_cash_cashunit_title;

	TextView tender_cash_receivedTxt_label;

	TextView tender_cash_balanceTxt_label;
	
	NumPadLayout numPadLayout;
	
	ToggleButton simpleReceipt;

	Double mBalance;
	private Button[] _skeys;
	private Button[] _cashUnits;
	
	/**
	 * Candidate round amounts for the second and third quick-amount buttons; only values strictly
	 * greater than the balance are shown, taken in array order.
	 */
	private Integer[] _skeyValues = new Integer[]{20, 50, 100};

	DefaultApp defaultApp;

	private List<BasD> _cashUnitData;
	private BasBL _basBL;
	private String _title = null;


	CommonUtil commonUtil;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// The no-title feature has to be requested before the window gets content, so it is done
		// here. Returning null leaves inflating the layout to the subclass, which inflates its own
		// layout whenever this returns null.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().setCanceledOnTouchOutside(false);
		
		return null;
	}
	
	/**
	 * Needs every view field and mBalance set first, because unboxing mBalance in initWidget's
	 * comparison throws if no balance argument was supplied.
	 */
	public void init() {

		// 设定初始值
		if (!defaultApp.basBL.getPrintItemReceipt()) {
			// The toggle is the inverse of the stored print-item-receipt setting: it is checked
			// when item receipts are not printed.
			simpleReceipt.setChecked(true);
		} else {
			simpleReceipt.setChecked(false);
		}

		initLang();

		_skeys = new Button[]{
		tender_cash_skey_1_btn,
		tender_cash_skey_2_btn,
		tender_cash_skey_3_btn
		};

		_cashUnits = new Button[]{
		tender_cash_cashunit_1_btn,
		tender_cash_cashunit_2_btn,
		tender_cash_cashunit_3_btn,
		tender_cash_cashunit_4_btn,
		tender_cash_cashunit_5_btn,
		tender_cash_cashunit_6_btn,
		tender_cash_cashunit_7_btn, 
		tender_cash_cashunit_8_btn,
		tender_cash_cashunit_9_btn,
		tender_cash_cashunit_10_btn,
		tender_cash_cashunit_11_btn,
		tender_cash_cashunit_12_btn};

		_basBL = BasBL.getInstance();
		numPadLayout.setShowMsgLayout(false);
		numPadLayout.setTargetView(tender_cash_receivedTxt);
		numPadLayout.setMsgText(LanguageUtil.getInstance().get(1621));
		numPadLayout.setCurrencyMode(true);
		numPadLayout.setCLSType(true);
		// On OK the amount is read back from the received text, not from the callback argument, so
		// both cash-unit taps and pad input count. Example: a balance of 35.00 and a received
		// amount of 50.00 give an amount of 35.00, because the payment is capped at the balance.
		// The dialog is dismissed even when no split callback is registered.
		numPadLayout.setOkCallback(new ICallback<Double>() {
			@Override
			public void call(Double callBackAmountbl) throws Exception {
				
				Double payAmt = commonUtil.currencyStringToDouble(tender_cash_receivedTxt.getText()
					.toString(), true);
				if (splitPayAmountCallback != null) {
					Double balance = commonUtil.currencyStringToDouble(tender_cash_balanceTxt.getText()
						.toString(), true);
					if (balance < payAmt) {
						payAmt = balance;
					}
					OrderResponsePartialPayment rValue = new OrderResponsePartialPayment();
					rValue.setAmount(payAmt);
					rValue.setIsSimpleReceipt(simpleReceipt.isChecked());
					splitPayAmountCallback.call(rValue);
				}

				IvyInputPaymentAmountFragment.this.dismiss();
				
			}
		});

		initWidget();
		
		// The title replaces the layout text only if setTitle was called with a non-empty string
		// before init runs.
		if (_title != null && !_title.isEmpty()) {
			title.setText(_title);
		}
	}

	ICallback<OrderResponsePartialPayment> splitPayAmountCallback;
	public void setSplitPayAmountCallback(ICallback<OrderResponsePartialPayment> callback) {
		splitPayAmountCallback = callback;
	}

	private IvyPaymentIF _ivyPaymentIF;

	public void setPaymentCallback(IvyPaymentIF ivyPaymentIF) {
		_ivyPaymentIF = ivyPaymentIF;
	}

	/**
	 * Dismisses first, then notifies the exit listener if one was set; no payment callback is
	 * made.
	 */
	public void onClickExitBtn(View v) {
		this.dismiss();
		if (_ivyPaymentIF != null) {
			_ivyPaymentIF.onPaymentExit();
		}
	}

	public void onClickNumpad(View v) {

		Button btn = (Button)v;
		// Only buttons tagged "skey" (in any case) act here; others do nothing. The amount is
		// parsed from the button text with commas removed, so "1,000.00" becomes 1000.0, and this
		// path does not compare it with the balance. A callback that throws is logged, and the
		// dialog still closes.
		String tag = btn.getTag().toString();
		String btnValueString = btn.getText().toString();

		if (tag.equalsIgnoreCase("skey")) {
			Double payAmt = Double.valueOf(btnValueString.replace(",", ""));
			if (splitPayAmountCallback != null) {
			try {
					OrderResponsePartialPayment rValue = new OrderResponsePartialPayment();
					rValue.setAmount(payAmt);
					rValue.setIsSimpleReceipt(this.simpleReceipt.isChecked());
					splitPayAmountCallback.call(rValue);
				} catch (Exception e) {
					LogHelper.exception(e);
				}
			}
			this.dismiss();
			return;
		}
		
	}
	
	
	
	public void onClickCashUnit(View v) {

		Button btn = (Button) v;
		// The cash value comes from the tag, which initWidget set from the unit's data1. It is
		// added to the current received text: 20.00 plus a tag of "50" shows 70.00.
		String btnValueString = btn.getTag().toString();
		String totalReceiveString = tender_cash_receivedTxt.getText().toString();
		double totalReceive = commonUtil.currencyStringToDouble(totalReceiveString, true);
		Double cashunitValue = Double.valueOf(btnValueString.replace(",", ""));

		totalReceive += cashunitValue;
		tender_cash_receivedTxt.setText(LanguageUtil.getInstance().cultureManager
			.currencyFormatWithoutSymbol(Double.valueOf(totalReceive)));
	}

	private void initWidget() {

		String skeyValue;
		String skeyText;
		String cashName;
		String cashValue;

		defaultApp.basBL.getPrintItemReceipt();

		// 初始化 balance
		skeyValue = LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(
			mBalance);
		tender_cash_balanceTxt.setText(skeyValue);

		// 初始化 received (取得使用者敲入值)
		tender_cash_receivedTxt.setText(LanguageUtil.getInstance().cultureManager
			.currencyFormatWithoutSymbol(Double.valueOf(0)));

		// SmartKey
		for (int i = 0, k=0; i < 3; i++) {
			// The first quick key always shows the exact balance. The others take the next unused
			// candidates above the balance, with k shared across iterations so each candidate
			// appears once. Example: a balance of 35 gives 35.00, 50.00, 100.00; a balance of 80
			// gives 80.00, 100.00 and an empty third key.
			if (i == 0) {
				skeyValue = LanguageUtil.getInstance().cultureManager
					.currencyFormatWithoutSymbol(mBalance);
				_skeys[i].setText(skeyValue);
			} else {
				_skeys[i].setText("");
				for (; k < 3; k++) {
					if (_skeyValues[k] > mBalance) {
						skeyValue = Integer.toString(_skeyValues[k]);
						skeyText = LanguageUtil.getInstance().cultureManager
							.currencyFormatWithoutSymbol(new Double(skeyValue));
						_skeys[i].setText(skeyText);
						// k is advanced here because break skips the for-loop increment; without
						// it the next key would find the same candidate again.
						k++;
						break;
					}
				}
			}

			// Keys left with empty text are disabled so they cannot be tapped.
			if (_skeys[i].getText().toString().length() <= 0) {
				_skeys[i].setEnabled(false);
			}
		}

		// Cash Unit
		_cashUnitData = _basBL.getCashUnitList();
		// When the list is null the buttons keep their layout state. Otherwise all twelve are
		// cleared and disabled, then one button per list entry, in order, is enabled, with the
		// entry's name as its text and its data1 value as the tag read by onClickCashUnit.
		if (_cashUnitData != null) {
			int i=0;
			for (int k=0; k<12; k++) {
				_cashUnits[k].setText("");
				_cashUnits[k].setEnabled(false);
			}
			for (BasD basD : _cashUnitData) {
				cashName = basD.getName();
				cashValue = basD.getData1();
				_cashUnits[i].setText(cashName);
				_cashUnits[i].setTag(cashValue);
				_cashUnits[i].setEnabled(true);
				i++;
			}
		}
	}

	/**
	 * Attaches localized label text to the balance and received labels through LanguageUtil.
	 */
	private void initLang() {
		LanguageUtil.getInstance()
			.initViewLang(
			new LangItem(tender_cash_balanceTxt_label, 7297),
			new LangItem(tender_cash_receivedTxt_label, 5274));
	}

	// interface
	public static interface IvyPaymentIF{
		/**
		 * Receives notice when the cashier leaves through the exit button; it is called after the
		 * dialog is dismissed.
		 */
		void onPaymentExit();
	}

	/**
	 * Only stores the title for init to apply, so calling this after the view is set up has no
	 * visible effect.
	 */
	public void setTitle(String str) {
		_title = str;
	}
}
