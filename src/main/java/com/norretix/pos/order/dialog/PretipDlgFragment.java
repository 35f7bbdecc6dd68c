/*
 * Works out a tip before payment, either as a fixed amount or as a percentage of the order total,
 * and shows the tip, the tax on it and the new total. The number pad reports each entry to
 * calcPretip and then to updateUI. The cash and percent buttons switch isRate and recompute the
 * figures. OK passes the last computed tip to the caller's callback and Exit passes null, so the
 * caller can tell a cancel from a confirm. setOrderCheck must be called before the number pad is
 * used.
 */
package com.norretix.pos.order.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.util.ToggleButtonGroupToggler;
import com.norretix.pos.view.NumPadLayout;

@SuppressWarnings("serial")
public class PretipDlgFragment extends CommonDialogFragment {
	private final static String TAG = PretipDlgFragment.class.getSimpleName();

	DefaultApp defaultApp;
	CommonUtil commonUtil;

	TextView totalAmount, inputValue, tipPrice, tipTaxPrice, totalCharge;
	NumPadLayout numPadLayout;
	ToggleButton tipCashBtn, tipPercentBtn;

	private ICallback<Double> callback;
	private OrderCheck orderCheck;
	private ToggleButtonGroupToggler tipTypeTglBtnGrpToggler;
	private boolean isRate = false;
	private MonetaryCalculator monetaryCalc;
	/**
	 * Null until computed; inputValueDbl stays null until the pad reports an entry.
	 */
	Double inputValueDbl, tipPriceDbl, totalAmountDbl, tipTaxPriceDbl, totalChargeDbl;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		return null;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		Log.d(TAG, "onDismiss() ::::::::: ");
		super.onDismiss(dialog);
	}

	/**
	 * Called once the views are bound, with numPadLayout, inputValue and both toggle buttons
	 * non-null; any failure is only logged.
	 */
	public void init() {
		try {
			monetaryCalc = new MonetaryCalculator();

			numPadLayout.setTargetView(inputValue);
			numPadLayout.setMsgText("Please input the amount.");
			numPadLayout.setInputCallback(new ICallback<Double>() {

				@Override
				public void call(Double result) throws Exception {
					inputValueDbl = result;
					calcPretip();
					updateUI();
				}
			});
			numPadLayout.setOkCallback(new ICallback<Double>() {

				@Override
				public void call(Double result) throws Exception {
					if (callback != null) {
						// Sends the tip from the last calcPretip, not the value passed to the
						// pad's OK callback.
						callback.call(tipPriceDbl);
					}
					dismiss();
				}
			});

			// Cash and percent buttons act as one toggle group
			tipTypeTglBtnGrpToggler = new ToggleButtonGroupToggler();
			tipTypeTglBtnGrpToggler.addGroup(tipCashBtn.getId(), tipCashBtn);
			tipTypeTglBtnGrpToggler.addGroup(tipPercentBtn.getId(), tipPercentBtn);

			// Default to cash tip
			tipTypeTglBtnGrpToggler.uncheckedAll();
			tipTypeTglBtnGrpToggler.changeToggle(tipCashBtn.getId());

			if (orderCheck != null) {
				totalAmountDbl = orderCheck.getTotalAmount();
			}

			updateUI();

		} catch (Exception e) {
			LogHelper.exception(e);
		}
	}

	public void updateUI() throws Exception {
		totalAmount.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(totalAmountDbl));
		tipPrice.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(tipPriceDbl));
		tipTaxPrice.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(tipTaxPriceDbl));
		totalCharge.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(totalChargeDbl));
	}

	/**
	 * In percent mode the input is turned into a rate scaled to two decimals, so an input of 15
	 * gives 0.15, and a total of 40.00 gives a tip of 6.00. The tip tax is the sum of three
	 * calcTax results on the tip, and the total charge is total + tip + tip tax, so 40.00 + 6.00 +
	 * 0.50 gives 46.50. orderCheck must be non-null.
	 */
	public void calcPretip() throws Exception {
		totalAmountDbl = orderCheck.getTotalAmount();
		if (isRate) {
			Double rate = monetaryCalc.setValue(inputValueDbl).multiply(0.01).getValueWithScale(2);
			tipPriceDbl = monetaryCalc.setValue(totalAmountDbl).multiply(rate).getValue();
		} else {
			// In cash mode the entered number is the tip itself.
			tipPriceDbl = inputValueDbl;
		}
		tipTaxPriceDbl = monetaryCalc.setValue(orderCheck.calcTax("CF101", tipPriceDbl, true)).add(orderCheck.calcTax("CF102", tipPriceDbl, true)).add(orderCheck.calcTax("CF103", tipPriceDbl, true)).getValue();
		totalChargeDbl = monetaryCalc.setValue(totalAmountDbl).add(tipPriceDbl).add(tipTaxPriceDbl).getValue();

	}

	/**
	 * Recomputes at once so the displayed figures follow the new mode; exceptions from calcPretip
	 * or updateUI are logged and the earlier figures stay on screen.
	 */
	public void onClickDCType(View _view) {
		tipTypeTglBtnGrpToggler.changeToggle(_view.getId());

		switch (_view.getId()) {
		case R.id.tipCashBtn:
			isRate = false;
			break;
		case R.id.tipPercentBtn:
			isRate = true;
			break;
		}
		try {
			calcPretip();
			updateUI();
		} catch (Exception ex) {
			LogHelper.exception(ex);
		}

	}

	public void onClickExitBtn() {
		try {
			if (callback != null)
				callback.call(null);
			dismiss();
		} catch (Exception e) {
			LogHelper.exception(e);
		}
	}

	public OrderCheck getOrderCheck() {
		return orderCheck;
	}

	public void setOrderCheck(OrderCheck orderCheck) {
		this.orderCheck = orderCheck;
	}

	public ICallback<Double> getCallback() {
		return callback;
	}

	public void setCallback(ICallback<Double> callback) {
		this.callback = callback;
	}

}
