/*
 * Dialog fragment that collects the amount a customer pays against an order balance and passes it
 * to a payment callback. One instance is kept and reused through getInstance, built on first use
 * by the subclass builder with the balance as an argument. Once views are bound, init sets up the
 * number pad: input above the balance is clamped back to it, and OK parses the received text,
 * hands a non-zero amount to doCallback and dismisses. Each onResume refreshes the labels and
 * resets both amount fields to the balance.
 */
package com.norretix.pos.tender.dialog.us;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.payment.BasePaymentFragment;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.view.NumPadLayout;

public class TenderUserPayment3Payment extends BasePaymentFragment {
    /**
     * Shared dialog instance; volatile so the double-checked creation in getInstance publishes a
     * fully built fragment.
     */
    private static volatile TenderUserPayment3Payment instance;

    private static final String TAG = TenderUserPayment3Payment.class.getSimpleName();
    LinearLayout titleFrm;
    TextView tender_user_payment3_balance;
    TextView tender_user_payment3_received;
    View tender_user_payment3_received_underline;
    TextView tender_user_payment3_title;
    TextView tender_user_payment3_balance_label;
    TextView tender_user_payment3_received_label;
    NumPadLayout numPadLayout;

    /**
     * Balance due, filled from the fragment arguments in onCreate; it is both the default shown
     * and the upper bound for input.
     */
    Double _balance;

    DefaultApp _defaultApp;
    CommonUtil _commonUtil;

    private Typeface typeFace;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only adjusts the dialog window, before any content is set, and returns null so the
        // subclass inflates the layout.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();

        initLang();
        initWidget();
    }

    public void init() {
        _isModifiedReceivedValue = false;
        initLang();
        numPadLayout.setTargetView(tender_user_payment3_received);
        numPadLayout.setMsgText(LanguageUtil.getInstance().get(1621));
        numPadLayout.setCurrencyMode(true);
        numPadLayout.setInputCallback(new ICallback<Double>() {
            @Override
            public void call(Double result) throws Exception {
                // Clamp the received amount to the balance
                if(_balance.compareTo(result) < 0){
                    // With a balance of 25.00, typing 30 resets the field to the formatted 25.00,
                    // while 20 stays as typed.
                    tender_user_payment3_received.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_balance));
                }
            }
        });
        numPadLayout.setOkCallback(new ICallback<Double>() {
            @Override
            public void call(Double result) throws Exception {
                // Reads the displayed text rather than the callback result, so a clamped value is
                // what gets paid.
                Double payAmt = _commonUtil.currencyStringToDouble(tender_user_payment3_received.getText().toString(), true);
                doPayment(payAmt);
                dismiss();
            }
        });
    }

    public void onClickExitBtn(View v){
        dismiss();
    }

    private void doPayment(Double payAmt) {
        // A null or exactly zero amount fires no callback, though the OK handler still dismisses
        // the dialog.
        if(payAmt != null && !payAmt.equals(0.0)){
            // Cleared first so keys left from an earlier payment are not sent again.
            callbackParams.clear();
            callbackParams.put("payAmt", payAmt);

            doCallback();
        }
    }

    private void initWidget() {
        this._lastSelectedToggleButton = null;

        // Runs on every onResume, so reopening the dialog replaces any earlier entry with the
        // current balance.
        tender_user_payment3_balance.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_balance));
        tender_user_payment3_received.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_balance));
    }

    private void initLang() {
        LanguageUtil.getInstance().initViewLang(
                new LangItem(tender_user_payment3_title, 7135),
                new LangItem(tender_user_payment3_balance_label, 1609),
                new LangItem(tender_user_payment3_received_label, 5274)
        );
    }

    public static TenderUserPayment3Payment getInstance(Context context, Double balance){
        // The unsynchronized first check skips locking once the instance exists; the second,
        // inside the lock, stops two threads from both creating it.
        if (instance == null) {
            synchronized (TenderUserPayment3Payment.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = TenderUserPayment3Payment_.builder()
                            ._balance(balance)
                            .build();
                    instance.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    instance.initPaymentFragment(context);
                }
            }
        }else{
            // An existing instance gets a new argument bundle, which reaches _balance only when
            // onCreate runs again, since the arguments are read there.
            Bundle args = new Bundle();
            args.putDouble(TenderUserPayment3Payment_.BALANCE_ARG, balance);
            instance.setArguments(args);
        }
        return instance;
    }
}
