/*
 * Lets the user enter a payment amount against the order balance. The numpad writes into the
 * received field and caps the input at the balance. On OK the handler parses the text, passes a
 * nonzero amount to the base callback as "payAmt", and dismisses. onResume reapplies the labels
 * and resets the received amount to the balance each time the dialog comes back to the foreground.
 * getInstance keeps one shared dialog: it creates it once, and later calls replace its arguments
 * with the new balance.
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
import com.norretix.pos.R;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.payment.BasePaymentFragment;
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

@EFragment(R.layout.tender_user_payment1_payment)
public class TenderUserPayment1Payment extends BasePaymentFragment {
    private static final String TAG = TenderUserPayment1Payment.class.getSimpleName();
    /**
     * Shared instance for getInstance, read by its double-checked lock.
     */
    private static volatile TenderUserPayment1Payment instance;

    @FragmentArg
    Double _balance;

    @ViewById(R.id.numPadLayout)
    NumPadLayout numPadLayout;

    @App
    DefaultApp _defaultApp;

    @ViewById
    LinearLayout titleFrm;

    @ViewById
    TextView tender_user_payment1_received,
            tender_user_payment1_received_label,
            tender_user_payment1_balance,
            tender_user_payment1_balance_label,
            tender_user_payment1_title;

    @Bean
    CommonUtil _commonUtil;

    @ViewById
    View tender_user_payment1_received_underline;

    private Typeface typeFace;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getDialog().setCanceledOnTouchOutside(false);

        return null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // initialize lang
        initLang();

        // initialize UI
        initWidget();
    }

    /**
     * Runs once the views are bound; initLang here and in onResume applies the same texts.
     */
    @AfterViews
    public void init() {
        _isModifiedReceivedValue = false;

        // initialize lang
        initLang();

        // numpad setting
        this.numPadLayout.setTargetView(this.tender_user_payment1_received);

        this.numPadLayout.setMsgText(LanguageUtil.getInstance().get(1621));
        this.numPadLayout.setCurrencyMode(true);

        // Caps the input: with a balance of 30.00, typing 45 resets the field to "30.00", while
        // smaller entries stay as typed.
        this.numPadLayout.setInputCallback(new ICallback<Double>() {
            @Override
            public void call(Double result) throws Exception {
                if (_balance.compareTo(result) < 0) {
                    tender_user_payment1_received.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_balance));
                }
            }
        });

        this.numPadLayout.setOkCallback(new ICallback<Double>() {
            @Override
            public void call(Double result) throws Exception {
                // Reads the displayed text rather than the callback's result, so the capped value
                // is the one paid.
                Double payAmt = _commonUtil.currencyStringToDouble(tender_user_payment1_received.getText().toString(), true);

                // do payment
                doPayment(payAmt);

                // dismiss
                dismiss();
            }
        });
    }

    @Click
    public void onClickExitBtn(View v) {
        dismiss();
    }

    private void doPayment(Double payAmt) {
        // A null amount or exactly 0.0 sends no callback; the OK handler still dismisses the
        // dialog.
        if (payAmt == null || payAmt.equals(0.0)) {
            return;
        }

        // The map is cleared first so no key from an earlier payment is sent along.
        this.callbackParams.clear();
        this.callbackParams.put("payAmt", payAmt);
        doCallback();
    }

    private void initWidget() {
        // clear
        _lastSelectedToggleButton = null;

        // Both fields show the balance, so pressing OK without typing pays the full balance.
        tender_user_payment1_balance.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_balance));

        // set default payment amt
        tender_user_payment1_received.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_balance));
    }

    private void initLang() {
        LanguageUtil.getInstance().initViewLang(new LangItem(tender_user_payment1_title, 7135),
                new LangItem(tender_user_payment1_balance_label, 1609), new LangItem(tender_user_payment1_received_label, 5274));
    }

    public static TenderUserPayment1Payment getInstance(Context context, Double balance) {
        if (instance == null) {
            synchronized (TenderUserPayment1Payment.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = TenderUserPayment1Payment_.builder()._balance(balance).build();
                    instance.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    instance.initPaymentFragment(context);
                }
            }
        } else {
            // Reuse replaces the arguments with a fresh bundle that holds only the balance, under
            // "_balance".
            Bundle bundle = new Bundle();
            bundle.putDouble("_balance", balance);
            instance.setArguments(bundle);
        }

        return instance;
    }
}
