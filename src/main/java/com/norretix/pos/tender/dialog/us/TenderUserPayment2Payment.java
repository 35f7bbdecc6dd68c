/*
 * Amount-entry dialog for a second user-defined tender. init wires the numeric pad to the received
 * field, caps input at the balance and, on OK, parses the text and passes a non-zero amount to the
 * listener through callbackParams and doCallback. onResume relabels the views and resets both
 * amount fields to the balance. getInstance keeps one dialog object, building it once with the
 * first balance and only replacing its arguments afterwards.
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

public class TenderUserPayment2Payment extends BasePaymentFragment {
    private final static String TAG = "TenderUserPayment2Payment";
    /**
     * Shared dialog; volatile for the double-checked lock in getInstance.
     */
    private static volatile TenderUserPayment2Payment instance = null;

    // Global
    private Typeface typeFace;

    // Language binding
    LinearLayout titleFrm;
    TextView tender_user_payment2_title;
    TextView tender_user_payment2_balance;
    TextView tender_user_payment2_received;
    View tender_user_payment2_received_underline;
    TextView tender_user_payment2_balance_label;
    TextView tender_user_payment2_received_label;
    NumPadLayout numPadLayout;

    DefaultApp _defaultApp;
    CommonUtil _commonUtil;
    /**
     * Balance shown in both fields and used as the input cap; it must be non-null when the input
     * callback compares against it.
     */
    Double _balance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        // No view is built here; the dialog only gets its window settings, and outside touches do
        // not dismiss it.
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        initLang();
        // Runs on every resume, so a reopened dialog starts again with received equal to the
        // balance.
        initWidget();
    }

    public void init(){

        // Flag from BasePaymentFragment, reset each time the pad is wired.
        _isModifiedReceivedValue = false;

        initLang();

        numPadLayout.setTargetView(tender_user_payment2_received);
        numPadLayout.setMsgText(LanguageUtil.getInstance().get(1621));
        numPadLayout.setCurrencyMode(true); //ENTER MONEY VALUE
        numPadLayout.setInputCallback(new ICallback<Double>() {
            @Override
            public void call(Double result) throws Exception {
                // Caps entry: with balance 12.50, typing 20.00 puts 12.50 back in the received
                // field; amounts at or below the balance stay as typed.
                if (_balance.compareTo(result) < 0) {

                    tender_user_payment2_received.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_balance));
                }
            }
        });
        numPadLayout.setOkCallback(new ICallback<Double>() {
            @Override
            public void call(Double result) throws Exception {
                // Reads the displayed text rather than the pad's result, so a capped value is what
                // gets paid.
                Double payAmt = _commonUtil.currencyStringToDouble(tender_user_payment2_received.getText().toString(), true);
                doPayment(payAmt);
                // Dismisses even when doPayment sent nothing because the amount was null or zero.
                dismiss();
            }
        });
    }

    public void onClickExitBtn(View v){
        dismiss();
    }

    private void doPayment(Double payAmt){
        // Zero or unparsable input produces no callback, so the controller records nothing.
        if(payAmt != null && !payAmt.equals(0.0)){
            // Clears any earlier amount so the listener sees only this one.
            callbackParams.clear();
            callbackParams.put("payAmt", payAmt);
            doCallback();
        }
    }

    private void initWidget(){
        _lastSelectedToggleButton = null;
        tender_user_payment2_balance.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_balance));
        tender_user_payment2_received.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_balance));
    }

    private void initLang(){
        LanguageUtil.getInstance().initViewLang(
                new LangItem(tender_user_payment2_title, 7135),
                new LangItem(tender_user_payment2_balance_label, 1609),
                new LangItem(tender_user_payment2_received_label, 5274)
        );
    }

    public static TenderUserPayment2Payment getInstance(Context context, Double balance){
        if(instance == null) {
            synchronized (TenderUserPayment2Payment.class) {
                if(instance == null){
                    Log.d(TAG, "create new instance");
                    instance = TenderUserPayment2Payment_.builder()
                            ._balance(balance).build();
                    // Style and initPaymentFragment apply only on first creation; a context passed
                    // on later calls is not used.
                    instance.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    instance.initPaymentFragment(context);
                }
            }
        } else {
            // Later calls swap in a fresh bundle holding the new balance under the same "_balance"
            // key.
            Bundle args = new Bundle();
            args.putDouble("_balance", balance);
            instance.setArguments(args);
        }

        return instance;
    }
}
