/*
 * Check-tender payment dialog that shows the outstanding balance and collects a received amount, a
 * bank routing number and an account number in three toggle buttons. Input comes from the
 * on-screen num pad and from hardware keys that reach the routing-number button. Both paths act on
 * whichever field _lastSelectedToggleButton holds, and onClickReceived changes that field. init
 * installs the key listener and num pad callbacks once the views are bound, and onResume resets
 * labels and field contents each time the fragment resumes. The OK callback reads the three
 * displayed texts and either rejects a zero amount or passes the values through callbackParams;
 * getInstance hands out one shared instance.
 */
package com.norretix.pos.tender.dialog.us;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.payment.BasePaymentFragment;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.view.NumPadLayout;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.tender_check_payment)
public class TenderCheckPayment extends BasePaymentFragment {
	
	private static final String TAG = TenderCheckPayment.class.getSimpleName();
	
	/**
	 * Outstanding amount shown in the balance field; it is also the upper cap for the received
	 * amount.
	 */
	@FragmentArg
	Double _balance;
	
	@Bean
	CommonUtil _commonUtil;
	
	@App
	DefaultApp _defaultApp;
	
	@ViewById
	LinearLayout titleFrm;
	
	@ViewById
	TextView tender_check_balance_label;
	@ViewById
	TextView tender_check_received_label;
	@ViewById
	TextView tender_check_accountnumber_label;
	@ViewById
	TextView tender_check_bankroutingnumber_label;
	@ViewById
	TextView tender_check_title;
	@ViewById
	TextView tender_check_balance;
	@ViewById
	ToggleButton tender_check_received;
	@ViewById
	ToggleButton tender_check_bankroutingnumber;
	@ViewById
	ToggleButton tender_check_accountnumber;
	@ViewById
	View tender_check_received_underline;
	@ViewById
	View tender_check_accountnumber_underline;
	@ViewById
	View tender_check_bankroutingnumber_underline;
	
	@ViewById
	NumPadLayout numPadLayout;
	
	private Typeface typeFace;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/DS-DIGIT.TTF"); 
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every resume puts the received field back to the full balance, empties both number
		// fields and reselects the received field, so values typed before a pause are lost.
		initLang();
		initWidget();
	}
	
	@AfterViews
	public void init() {
		
		// Starts each view binding with the received value marked as not yet edited.
		_isModifiedReceivedValue = false;
		
		initLang();
		tender_check_bankroutingnumber
			.setOnKeyListener(new View.OnKeyListener() {
				
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					Log.d(TAG, "msr : event = " + event.getAction() + " / keyCode = " + keyCode);
					if (event.getAction() == KeyEvent.ACTION_DOWN) {
						
						// The key's character is parsed below; anything that is not a digit makes
						// parseInt throw, and the empty catch ignores the key.
						String keyword = String.valueOf((char)event.getUnicodeChar());
						
						// For the amount field, digits go through the num pad so its currency
						// formatting and input callback apply, as with on-screen taps.
						if (_lastSelectedToggleButton == tender_check_received) {
							try {
								Integer num = Integer.parseInt(keyword);
								numPadLayout.invokeNumPadViewByNumber(num);
							}
							catch(Exception ex) {}
						}
						else {
							String text = _lastSelectedToggleButton.getText().toString();
							if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
								switch (text.length() - 1) {
								case  0: break; 
								default: break;
								}
								// ToggleButton shows textOn or textOff depending on its checked
								// state, so all three texts are updated; otherwise toggling would
								// bring back the old value.
								if (text.length() > 0) {
									String tmp = text.substring(0, text.length() - 1);
									_lastSelectedToggleButton.setText(tmp);
									_lastSelectedToggleButton.setTextOff(tmp);
									_lastSelectedToggleButton.setTextOn(tmp);
								}
							}
							else if (event.getKeyCode() != 66 // click enter
									&& event.getKeyCode() != 160) { // numpad enter
								try {
									Integer num = Integer.parseInt(keyword);
									_lastSelectedToggleButton.append(String.valueOf(num));
									String appended = _lastSelectedToggleButton.getText().toString();
									_lastSelectedToggleButton.setTextOff(appended);
									_lastSelectedToggleButton.setTextOn(appended);
								}
								catch(Exception ex) {}
							}
						}
						
					}
					// Every event, including ACTION_UP and unhandled keys, is consumed, so the
					// button's own key handling never runs.
					return true;
				}
			});
		
		// set view to numPadLayout
		numPadLayout.setTargetView(tender_check_received);
		numPadLayout.setMsgText(LanguageUtil.getInstance().get(1621));
		numPadLayout.setCurrencyMode(true);
		// Called with the num pad's parsed value after each input.
		numPadLayout.setInputCallback(new ICallback<Double>() {
			@Override
			public void call(Double result) throws Exception {
				if (_lastSelectedToggleButton == tender_check_received) {
					
					// received amount is capped at the balance
					if (_balance.compareTo(result) < 0) {
						tender_check_received.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_balance));
						tender_check_received.setTextOff(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_balance));
						tender_check_received.setTextOn(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_balance));
					}
					else {
						tender_check_received.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(result));
						tender_check_received.setTextOff(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(result));
						tender_check_received.setTextOn(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(result));
					}
				}
				else {
					// For the number fields the num pad has already written the text; copying it
					// into textOn and textOff keeps it across toggles.
					String value = _lastSelectedToggleButton.getText().toString();
					_lastSelectedToggleButton.setText(value);
					_lastSelectedToggleButton.setTextOff(value);
					_lastSelectedToggleButton.setTextOn(value);
				}
			}
		});
		
		numPadLayout.setOkCallback(new ICallback<Double>() {
			@Override
			public void call(Double result) throws Exception {
				// The amount is re-parsed from the displayed text rather than taken from result,
				// so it reflects the cap applied in the input callback.
				Double payAmt = _commonUtil.currencyStringToDouble(tender_check_received.getText().toString(), true);
				String idstr = tender_check_bankroutingnumber.getText().toString();
				String appNum = tender_check_accountnumber.getText().toString();
				doPayment(payAmt, idstr, appNum);
			}
		});
	}
	
	@Click
	public void onClickExitBtn(View v) {
		this.dismiss();
	}
	
	@Click
	public void onClickReceived(View v) {
		// Only a different previous field is unchecked; clicking the already selected field keeps
		// it selected.
		if (_lastSelectedToggleButton != null && _lastSelectedToggleButton != (ToggleButton) v)
		{
			_lastSelectedToggleButton.setChecked(false);
			if (_lastSelectedToggleButton == tender_check_received) {
				setLabelUnderLineColor(tender_check_received_underline, false);
			}
			else if (_lastSelectedToggleButton == tender_check_bankroutingnumber) {
				setLabelUnderLineColor(tender_check_bankroutingnumber_underline, false);
			}
			else if (_lastSelectedToggleButton == tender_check_accountnumber) {
				setLabelUnderLineColor(tender_check_accountnumber_underline, false);
			}
		}
		
		_lastSelectedToggleButton = (ToggleButton) v;
		_lastSelectedToggleButton.setChecked(true);
		
		if (_lastSelectedToggleButton == tender_check_received) {
			setLabelUnderLineColor(tender_check_received_underline, true);
		}
		else if (_lastSelectedToggleButton == tender_check_bankroutingnumber) {
			setLabelUnderLineColor(tender_check_bankroutingnumber_underline, true);
		}
		else if (_lastSelectedToggleButton == tender_check_accountnumber) {
			setLabelUnderLineColor(tender_check_accountnumber_underline, true);
		}
		
		numPadLayout.setTargetView(_lastSelectedToggleButton);
		
		// The amount field uses currency entry limited to 9 characters; the routing and account
		// fields take up to 30 plain characters.
		if (_lastSelectedToggleButton == tender_check_received) {
			numPadLayout.setCurrencyMode(true);
			numPadLayout.setInputMaxLength(9);
		}
		else {
			numPadLayout.setCurrencyMode(false);
			numPadLayout.setInputMaxLength(30);
		}
	}
	
	private void doPayment(Double payAmt, String idstr, String appNum) {
		// A null or exactly zero amount shows a message and leaves the dialog open; nothing is
		// sent to the callback.
		if (payAmt == null || payAmt.equals(0.0)) {
			String toastMsg = LanguageUtil.getInstance().get(2317);
			CToast.show(getActivity(), toastMsg, Toast.LENGTH_SHORT);
		}
		else {
			// Cleared first so keys from an earlier payment on this shared instance are not sent
			// again.
			callbackParams.clear();
			callbackParams.put("payAmt", payAmt);
			callbackParams.put("idstr", idstr);
			callbackParams.put("appNum", appNum);
			
			doCallback();
			this.dismiss();
		}
	}
	
	/**
	 * Pre-fills the received amount with the full balance, empties both number fields and makes
	 * the received field the only selected one.
	 */
	private void initWidget() {
		tender_check_balance.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_balance));
		tender_check_received.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_balance));
		tender_check_received.setTextOff(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_balance));
		tender_check_received.setTextOn(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_balance));
		tender_check_bankroutingnumber.setText("");
		tender_check_bankroutingnumber.setTextOff("");
		tender_check_bankroutingnumber.setTextOn("");
		tender_check_accountnumber.setText("");
		tender_check_accountnumber.setTextOff("");
		tender_check_accountnumber.setTextOn("");
		
		tender_check_received.requestFocus();
		tender_check_received.setChecked(true);
		setLabelUnderLineColor(tender_check_received_underline, true);
		_lastSelectedToggleButton = tender_check_received;
		
		tender_check_bankroutingnumber.setChecked(false);
		setLabelUnderLineColor(tender_check_bankroutingnumber_underline, false);
		tender_check_accountnumber.setChecked(false);
		setLabelUnderLineColor(tender_check_accountnumber_underline, false);
	}
	
	/**
	 * Swaps the underline drawable between its selected and normal versions.
	 */
	private void setLabelUnderLineColor(View view, boolean isChecked) {
		if (isChecked) {
			Drawable background = getResources().getDrawable(R.drawable.popup_textview_underline_selected);
			view.setBackgroundDrawable(background);
		}
		else {
			Drawable background = getResources().getDrawable(R.drawable.popup_textview_underline_normal);
			view.setBackgroundDrawable(background);
		}
	}
	
	private void initLang() {
		LanguageUtil.getInstance().initViewLang(
				new LangItem(tender_check_title, 1586),
				new LangItem(tender_check_balance_label, 1609),
				new LangItem(tender_check_received_label, 5274),
				new LangItem(tender_check_accountnumber_label, 1368)
				);
	}
	
	/**
	 * volatile so the double-checked locking below publishes a fully built instance to other
	 * threads.
	 */
	private static volatile TenderCheckPayment instance = null;
	
	/**
	 * Only the first call creates the fragment, with a balance of 0.0; later calls return the same
	 * instance unchanged.
	 */
	public static TenderCheckPayment getInstance(Context context) {
		if (instance == null) {
    		synchronized (TenderCheckPayment.class) {
    			if (instance == null){
    				Log.d(TAG, "create new instance");
    				instance = TenderCheckPayment_.builder()._balance(0.0).build();
    				instance.setStyle(1, 0);
    				instance.initPaymentFragment(context);
    			}
			}
    	}
    	return instance;
	}
	
	/**
	 * The first call builds the fragment with the given amount. Later calls replace its arguments
	 * with a new bundle holding only that amount and leave the _balance field as it is. Example:
	 * called with 20.0 and then 35.0, the arguments hold 35.0 while _balance stays 20.0 until the
	 * arguments are read again.
	 */
	public static TenderCheckPayment getInstance(Context context, Double yettobepaid_amt) {
    	if (instance == null) {
    		synchronized (TenderCheckPayment.class) {
    			if (instance == null){
    				Log.d(TAG, "create new instance");
    				instance = TenderCheckPayment_.builder()._balance(yettobepaid_amt).build();
    				instance.setStyle(1, 0);
    				instance.initPaymentFragment(context);
    			}
			}
    	}
    	else {
    		Bundle args = new Bundle();
    		args.putDouble("_balance", yettobepaid_amt);
    		instance.setArguments(args);
    	}
    	return instance;
	}
	
}
