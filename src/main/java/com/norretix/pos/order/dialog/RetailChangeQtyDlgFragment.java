/*
 * Runs a number-pad dialog for entering a whole-number count, whose labels depend on dialogType:
 * quantity, customer count or seat number. Callers set the starting value, an optional maximum and
 * the OK callback before the dialog resumes. onResume runs init each time, which resets the pad to
 * the starting value, applies the settings and sets the labels. The OK callback goes straight to
 * the number pad.
 */
package com.norretix.pos.order.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.view.NumPadLayout;

@SuppressWarnings("serial")
public class RetailChangeQtyDlgFragment extends CommonDialogFragment	{
	static final String TAG = RetailChangeQtyDlgFragment.class.getSimpleName();
	
	/**
	 * Dialog-type values selected by initLang; a value other than these three leaves the labels
	 * untouched.
	 */
	public static final int CHANGE_QTY_DLG = 1;
	public static final int CHANGE_CUSTOMER_DLG = 2;
	public static final int CHANGE_SEAT_NUM_DLG = 4;
	
	TextView newQtyTextView, qtyTextView, titleTextView;
	NumPadLayout numPadLayout;
	ImageView titleIconImg;
	
	CommonUtil commonUtil;
	DefaultApp defaultApp;
	
	private int dialogType = CHANGE_QTY_DLG;
	/**
	 * Must be non-null when init runs; only its integer part is shown, so 2.7 shows as 2.
	 */
	private Double orgQty = 0.0d;
	private ICallback<Double> callback;
	/**
	 * Null means no upper limit.
	 */
	private Double maxQty = null;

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
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Runs on every resume, so any unconfirmed entry is replaced by orgQty again.
		init();
	}

	public void init() {
		// Initial new qty to origin
		newQtyTextView.setText("" + orgQty.intValue());
		
		numPadLayout.setShowMsgLayout(false);
		numPadLayout.setTargetView(newQtyTextView);
		// Three digits, so at most 999 can be typed.
		numPadLayout.setInputMaxLength(3);
		numPadLayout.setCurrencyMode(false);
		// The caller's callback is called directly by the pad with the entered value; setCallback
		// must come before resume for it to be used.
		numPadLayout.setOkCallback(callback);
		numPadLayout.setNumPadValue("" + orgQty.intValue());
		numPadLayout.setCurrentInputStyle(NumPadLayout.INPUT_STYLE_APPEND);
		numPadLayout.setInputCallback(new ICallback<Double>() {
			@Override
			public void call(Double qty) throws Exception {
				// Clamp the entered value to the maximum quantity
				if(maxQty != null && qty > maxQty) {
					// With maxQty 5.0 and an entry of 12, the pad is reset to "5"; entries at or
					// below the maximum are left as typed.
					Integer newQty = maxQty.intValue();
					numPadLayout.setNumPadValue(newQty.toString());
				} 
			}
		});
		
		initLang();
	}
	
	public void initLang() {
		switch(dialogType) {
			case CHANGE_QTY_DLG:
		        LanguageUtil.getInstance().initViewLang(
		        		new LangItem(titleTextView, 6446), new LangItem(qtyTextView, 1344));
				break;
			case CHANGE_CUSTOMER_DLG:
				LanguageUtil.getInstance().initViewLang(
		        		new LangItem(titleTextView, 1593), new LangItem(qtyTextView, 5745));
				break;
			case CHANGE_SEAT_NUM_DLG:
		        LanguageUtil.getInstance().initViewLang(
		        		new LangItem(titleTextView, 6454), new LangItem(qtyTextView, 2451));
				break;
		}
	}
	
	public void setOrgQty(Double qty) {
		orgQty = qty;
	}
	
	public void onClickChangeQtyExitBtn() {
		dismiss();
	}
	
	public int getDialogType() {
		return dialogType;
	}

	public void setDialogType(int dialogType) {
		this.dialogType = dialogType;
	}

	public ICallback<Double> getCallback() {
		return callback;
	}

	public void setCallback(ICallback<Double> callback) {
		this.callback = callback;
	}

	public void setMaxQty(Double maxQty) {
		this.maxQty = maxQty;
	}
}
