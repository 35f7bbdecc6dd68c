/*
 * Shows a cash tender dialog that collects a received amount and reports the outcome through
 * IvyCashPaymentIF. Once the views are bound, init wires the number pad to the received field and
 * initWidget fills in the balance, three shortcut amounts and up to twelve cash unit buttons. The
 * cashier can confirm a typed amount through the number pad, tap a shortcut key to pay that amount
 * at once, or tap cash units that add to the received field. The _cashType checkbox chooses
 * between the plain payment callback and the receipt callback, and ivyCashPaymentIF must be set
 * before any of these controls is used.
 */
package com.norretix.pos.tender.dialog.ivy;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.models.order.OrderResponsePartialPayment;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.NumPadLayout;
import com.norretix.pos.util.OrderCheck;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

public class IvyCashPaymentFragment extends DialogFragment {
	private static final String TAG = IvyCashPaymentFragment.class
			.getSimpleName();
	/**
	 * Amount still due; the comparison with _skeyValues in initWidget unboxes it, so it must be
	 * non-null when the views are built.
	 */
	@FragmentArg
	Double mBalance;

	@ViewById
	LinearLayout titleFrm;
	@ViewById
	TextView tender_cash_title;
	@ViewById
	View tender_cash_received_underline;
	@ViewById
	TextView tender_cash_receivedTxt_label;
	@ViewById
	TextView tender_cash_receivedTxt;
	@ViewById
	TextView tender_cash_balanceTxt;
	@ViewById
	TextView tender_cash_smartkey_title;
	@ViewById
	TextView tender_cash_cashunit_title;
	@ViewById
	Button tender_cash_skey_1_btn;
	@ViewById
	Button tender_cash_skey_2_btn;
	@ViewById
	Button tender_cash_skey_3_btn;
	@ViewById
	Button tender_cash_cashunit_1_btn;
	@ViewById
	Button tender_cash_cashunit_2_btn;
	@ViewById
	Button tender_cash_cashunit_3_btn;
	@ViewById
	Button tender_cash_cashunit_4_btn;
	@ViewById
	Button tender_cash_cashunit_5_btn;
	@ViewById
	Button tender_cash_cashunit_6_btn;
	@ViewById
	Button tender_cash_cashunit_7_btn;
	@ViewById
	Button tender_cash_cashunit_8_btn;
	@ViewById
	Button tender_cash_cashunit_9_btn;
	@ViewById
	Button tender_cash_cashunit_10_btn;
	@ViewById
	Button tender_cash_cashunit_11_btn;
	@ViewById
	Button tender_cash_cashunit_12_btn;
	@ViewById
	ToggleButton simpleReceipt;
	@ViewById
	NumPadLayout numPadLayout;
	@ViewById
	CheckBox _cashType;
	@ViewById
	TextView _cashTypeTitle;
	@ViewById
	LinearLayout llcashType;

	@ViewById
	TextView tender_cash_balanceTxt_label;

	private Button[] _cashUnits;
	private Button[] _skeys;
	private BasBL _basBL;
	private List<BasD> _cashUnitData;
	/**
	 * Kept in ascending order, because initWidget scans it forward and takes the next values above
	 * the balance.
	 */
	private Integer[] _skeyValues = { 20, 50, 100 };

	@Bean
	CommonUtil commonUtil;
	@Bean
	DefaultApp defaultApp;
	ICallback<OrderResponsePartialPayment> splitPayAmountCallback;
	/**
	 * Every confirm, shortcut and exit path calls this without a null check, so it has to be set
	 * before the dialog is shown.
	 */
	IvyCashPaymentIF ivyCashPaymentIF;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().setCanceledOnTouchOutside(false);

		ActivityUtil.getInstance().printActivityName(TAG);

		return null;
	}

	@AfterViews
	public void init() {

		initLang();

		// The order matches the layout order, and initWidget indexes these arrays from 0 to 2 and
		// from 0 to 11.
		_skeys = new Button[] { tender_cash_skey_1_btn, tender_cash_skey_2_btn,
				tender_cash_skey_3_btn };
		_cashUnits = new Button[] { tender_cash_cashunit_1_btn,
				tender_cash_cashunit_2_btn, tender_cash_cashunit_3_btn,
				tender_cash_cashunit_4_btn, tender_cash_cashunit_5_btn,
				tender_cash_cashunit_6_btn, tender_cash_cashunit_7_btn,
				tender_cash_cashunit_8_btn, tender_cash_cashunit_9_btn,
				tender_cash_cashunit_10_btn, tender_cash_cashunit_11_btn,
				tender_cash_cashunit_12_btn };
		_basBL = BasBL.getInstance();

		numPadLayout.setShowMsgLayout(false);

		numPadLayout.setTargetView(tender_cash_receivedTxt);
		numPadLayout.setMsgText(LanguageUtil.getInstance().get(1621));
		numPadLayout.setCurrencyMode(true);
		numPadLayout.setCLSType(true);
		numPadLayout.setOkCallback(new ICallback<Double>() {
			@Override
			public void call(Double received) throws Exception {
				// Reads the received text field rather than the value passed to the callback, so
				// the result reflects whatever the number pad wrote into that field.
				Double amount = 0.0;
				boolean simpleReceiptValue = false;
				Double total = 0.0;
				
				// Check Received for Zero
				total = commonUtil.currencyStringToDouble(tender_cash_receivedTxt.getText().toString(), true);
				// A zero received amount leaves the dialog open and calls nothing.
				if(total==0.0){
					return;
				}
						
				// Check Received for Bigger
				Double _ttexitorder = commonUtil.currencyStringToDouble(
					tender_cash_balanceTxt.getText().toString(), true);				
				// Caps the paid amount at the balance: with a balance of 35.00 and 50.00 received,
				// amount is 35.00 and total is 50.00.
				if(total > _ttexitorder){
					amount=_ttexitorder;
				}else{
					amount=total;
				}
				

				simpleReceiptValue = simpleReceipt.isChecked();

				// Plain payment reports the full received total (50.00 in the example above),
				// while receipt mode reports both the capped amount and the total.
				if (!_cashType.isChecked()) {
					ivyCashPaymentIF.onCashPayment(total, simpleReceiptValue);
				} else {
					ivyCashPaymentIF.onCashReceiptPayment(amount,
							simpleReceiptValue, total);
				}
				dismiss();
			}
		});

		initWidget();
	}

	public void setSplitPayAmountCallback(
			ICallback<OrderResponsePartialPayment> splitPayAmountCallback) {
		this.splitPayAmountCallback = splitPayAmountCallback;
	}

	public void setIvyCashPaymentIF(IvyCashPaymentIF ivyCashPaymentIF) {
		this.ivyCashPaymentIF = ivyCashPaymentIF;
	}
	OrderCheck mOrderCheck;

	public void setOrderCheck(OrderCheck _orderCheck) {
		this.mOrderCheck = _orderCheck;
	}

	@Click
	public void onClickExitBtn(View v) {
		// The dialog is dismissed and the home key unblocked before the listener hears about the
		// exit.
		this.dismiss();
		CommonUtil.UnBlockHomeKey();
		ivyCashPaymentIF.onCashPaymentExit();
	}

	public void checkCashType() {
		// Toggling this flips which interface method the number pad and shortcut keys call.
		_cashType.setChecked(!_cashType.isChecked());

	}

	@Click
	public void onClickNumpad(View v) {
		Button btn = (Button) v;
		String tag = btn.getTag().toString();
		String currency = btn.getText().toString();
		Double amount = 0d;
		boolean simpleReceiptValue = false;

		// Only buttons tagged "skey" act; a button with any other tag does nothing.
		if (tag.equalsIgnoreCase("skey")) {
			// Commas are stripped before parsing, so "1,000.00" becomes 1000.0; the same value is
			// passed as both amount and total, with no cap at the balance.
			amount = Double.valueOf(currency.replace(",", ""));

			simpleReceiptValue = simpleReceipt.isChecked();
			if (_cashType.isChecked()) {
				ivyCashPaymentIF.onCashReceiptPayment(amount,
						simpleReceiptValue, amount);
			} else {
				ivyCashPaymentIF.onCashPayment(amount, simpleReceiptValue);
			}
			this.dismiss();
			return;
		}

	}

	@Click
	public void onClickCashUnit(View v) {
		Button btn = (Button) v;
		String tag = btn.getTag().toString();

		String currentCurrency = tender_cash_receivedTxt.getText().toString();
		double currentAmount = commonUtil.currencyStringToDouble(
				currentCurrency, true);
		// The tag holds the unit amount set from getData1 in initWidget; a received value of 20.00
		// plus a tag of "50" shows 70.00.
		Double newAmount = Double.valueOf(tag.replace(",", ""));
		double total = currentAmount + newAmount;
		tender_cash_receivedTxt.setText(LanguageUtil.getInstance().cultureMng
				.currencyFormatWithoutSymbol(total));
	}

	private void initWidget() {
		int index = 0;

		// The simple receipt starts checked exactly when item receipt printing is off.
		if (!defaultApp.basBL.getPrintItemReceipt()) {
			simpleReceipt.setChecked(true);
		} else {
			simpleReceipt.setChecked(false);
		}

		tender_cash_balanceTxt.setText(LanguageUtil.getInstance().cultureMng
				.currencyFormatWithoutSymbol(mBalance));
		tender_cash_receivedTxt.setText(LanguageUtil.getInstance().cultureMng
				.currencyFormatWithoutSymbol(0.0));

		// Shortcut keys: first shows the balance, the rest the next preset amounts above it
		int skeyMarkindex = 0;
		// Example with a balance of 35: key 1 shows 35.00, key 2 shows 50 and the scan resumes at
		// index 2, key 3 shows 100. With a balance of 60, key 3 finds no value above it and stays
		// empty; with a balance of 120, keys 2 and 3 both stay empty.
		for (int i = 0; i < 3; i++) {
			if (i != 0) {
				_skeys[i].setText("");
				for (int j = skeyMarkindex; j < 3; j++) {
					if (_skeyValues[j] > mBalance) {
						String currency = Integer.toString(_skeyValues[j]);
						currency = LanguageUtil.getInstance().cultureMng
								.currencyFormatWithoutSymbol(new Double(
										currency));
						_skeys[i].setText(currency);
						skeyMarkindex = j + 1;
						break;
					}
				}

			} else {
				String currency = LanguageUtil.getInstance().cultureMng
						.currencyFormatWithoutSymbol(mBalance);
				_skeys[i].setText(currency);
			}

			// Shortcut keys with no amount are disabled so that onClickNumpad never parses empty
			// text.
			if (_skeys[i].getText().toString().length() <= 0) {
				_skeys[i].setEnabled(false);
			}
		}

		_cashUnitData = _basBL.getCashUnitList();

		// A null list leaves the buttons as the layout defines them; otherwise all twelve are
		// cleared and disabled first, so only as many buttons as list entries end up enabled.
		if (_cashUnitData != null) {

			for (int bi = 0; bi < 12; bi++) {
				_cashUnits[bi].setText("");
				_cashUnits[bi].setEnabled(false);
			}

			// Entries fill the buttons in list order, so the list must hold at most twelve
			// entries; a thirteenth would index past the end of _cashUnits.
			for (BasD cashUnit : _cashUnitData) {
				String title = cashUnit.getName();
				String amount = cashUnit.getData1();
				_cashUnits[index].setText(title);
				_cashUnits[index].setTag(amount);
				_cashUnits[index].setEnabled(true);
				index++;
			}
		}

	}

	private void initLang() {
		LanguageUtil.getInstance().initViewLang(

				new LangItem(tender_cash_title, 1584),
				new LangItem(tender_cash_balanceTxt_label, 1609),
				new LangItem(tender_cash_receivedTxt_label, 5274),
				new LangItem(simpleReceipt, 7150),
				new LangItem(_cashTypeTitle, 7080));

	}

	/**
	 * onCashPayment receives the full received amount, onCashReceiptPayment receives the amount
	 * capped at the balance plus the full received total, and onCashPaymentExit is called after
	 * the dialog has been dismissed.
	 */
	public interface IvyCashPaymentIF {
		public void onCashPayment(Double amount, boolean simpleReceipt);

		public void onCashReceiptPayment(Double amount, boolean simpleReceipt,
				double total);

		public void onCashPaymentExit();
	}

}
