/*
 * Fragment dialog for taking a cash payment against a balance. It shows the balance, prefills the
 * received amount with it, and offers three quick-amount keys plus up to twelve cash-unit buttons
 * loaded through BasBL. doPayment reports a payment by putting the amount under "payAmt" in
 * callbackParams and calling doCallback, and the dialog then closes. initWidget relies on the
 * button arrays that init() builds. One process-wide instance is kept in a volatile static field
 * and handed out by the two getInstance overloads.
 */
package com.norretix.pos.tender.dialog.us;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.payment.BasePaymentFragment;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.view.NumPadLayout;

import java.util.List;

@Deprecated
public class TenderCashPayment extends BasePaymentFragment {
    private static final String TAG = TenderCashPayment.class.getSimpleName();
    /**
     * Shared by both getInstance overloads; whichever runs first creates the fragment.
     */
    private static volatile TenderCashPayment instance = null;

    /**
     * Balance due; initWidget formats it into the balance text, the received text and the first
     * quick key.
     */
    Double _balance;
    // ===========================================================
    // Fields
    // ===========================================================
    private Typeface _typeFace;
    TextView tender_cash_title;
    TextView tender_cash_balanceTxt;
    TextView tender_cash_receivedTxt;
    TextView tender_cash_smartkey_title;
    TextView tender_cash_cashunit_title;
    TextView tender_cash_balanceTxt_label;
    TextView tender_cash_receivedTxt_label;
    LinearLayout titleFrm;
    // numPad
    NumPadLayout numPadLayout;
    // smartKey
    Button tender_cash_skey_1_btn;
    Button tender_cash_skey_2_btn;
    Button tender_cash_skey_3_btn;
    // cashUnit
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
    View tender_cash_received_underline;
    /**
     * Candidate quick amounts in rising order; initWidget offers only those greater than the
     * balance.
     */
    private Integer[] _skeyValues = {20, 50, 100};
    private List<BasD> _cashUnitData;
    private Button[] _skeys;
    private Button[] _cashUnits;
    CommonUtil _commonUtil;
    DefaultApp _defaultApp;
    private BasBL _basBL;

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================
    @Override
    public void onResume() {
        super.onResume();
        // Language texts and widgets are refreshed on every resume; any failure is logged and the
        // dialog stays as it was.
        try {
            this.initLang();
            this.initWidget();
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The font is read from assets each time the view is created, before the parent builds the
        // view.
        _typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/DS-DIGIT.TTF");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    // ===========================================================
    // Methods
    // ===========================================================
    public void init() {
        // Reset so the first cash-unit tap replaces the prefilled amount instead of adding to it.
        _isModifiedReceivedValue = false;
        isAddPrevious = false;

        // The arrays give initWidget index order over the quick keys and cash-unit buttons; they
        // take whatever the fields hold when init runs, so the widgets must be bound first.
        this._skeys = new Button[] {
                this.tender_cash_skey_1_btn, this.tender_cash_skey_2_btn, this.tender_cash_skey_3_btn
        };
        this._cashUnits = new Button[] {
                this.tender_cash_cashunit_1_btn, this.tender_cash_cashunit_2_btn,
                this.tender_cash_cashunit_3_btn, this.tender_cash_cashunit_4_btn,
                this.tender_cash_cashunit_5_btn, this.tender_cash_cashunit_6_btn,
                this.tender_cash_cashunit_7_btn, this.tender_cash_cashunit_8_btn,
                this.tender_cash_cashunit_9_btn, this.tender_cash_cashunit_10_btn,
                this.tender_cash_cashunit_11_btn, this.tender_cash_cashunit_12_btn
        };

        _basBL = BasBL.getInstance();
        initLang();
        // Number pad input goes into the received text, in currency mode.
        numPadLayout.setTargetView(tender_cash_receivedTxt);
        numPadLayout.setMsgText(LanguageUtil.getInstance().get(1621));
        numPadLayout.setCurrencyMode(true);
        numPadLayout.setOkCallback(new ICallback<Double>() {
            @Override
            public void call(Double result) throws Exception {
                // OK reads the received text back instead of using the callback's result; dismiss
                // runs even when doPayment drops a null or negative amount.
                Double payAmt = _commonUtil.currencyStringToDouble(tender_cash_receivedTxt.getText().toString(), true);
                doPayment(payAmt);
                dismiss();
            }
        });
    }

    public void onClickExitBtn(View v) {
        dismiss();
    }

    public void onClickNumpad(View v) {
        Button btn = (Button)v;
        String tag = btn.getTag().toString();
        String btnValueString = btn.getText().toString();

        // Only buttons tagged "skey" pay; other tags do nothing. Commas are stripped before
        // parsing, e.g. "1,000" gives 1000.0.
        if(tag.equalsIgnoreCase("skey")) {
            Double payAmt = Double.valueOf(btnValueString.replace(",", ""));
            doPayment(payAmt);
            dismiss();
        }
    }

    public void onClickCashUnit(View v) {
        Button btn = (Button)v;
        // The tag holds the unit value (BasD data1), while the button text shows its name.
        String btnValueString = btn.getTag().toString();
        double totalReceive = 0;
        // Example: received shows 35.00 from the balance; tapping 10 gives 10, then tapping 5
        // gives 15.
        if(isAddPrevious) {
            String totalReceiveString = this.tender_cash_receivedTxt.getText().toString();
            totalReceive = _commonUtil.currencyStringToDouble(totalReceiveString, true);
        }
        isAddPrevious = true;
        Double cashunitValue = Double.valueOf(btnValueString.replace(",", ""));
        totalReceive += cashunitValue;
        this.tender_cash_receivedTxt.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(totalReceive));
    }

    /***** Private Function ******/
    private void initWidget() throws Exception {
        this.tender_cash_balanceTxt.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(this._balance));
        this.tender_cash_receivedTxt.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(this._balance));

        // i walks the three keys and j the candidate values; j carries across keys so no value
        // repeats. Balance 35: the keys show 35, 50, 100. Balance 60: 60, 100, then empty. Balance
        // 120: only the first key has text.
        for(int i = 0, j = 0; i < 3; i++) {
            if(i == 0) {
                String skeyValue = LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(this._balance);
                this._skeys[i].setText(skeyValue);
            }
            else {
                this._skeys[i].setText("");

                for(; j < 3; j++) {
                    if(this._skeyValues[j] > this._balance) {
                        String skeyValue = Integer.toString(this._skeyValues[j]);
                        String skeyValue1 = LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(new Double(skeyValue));
                        this._skeys[i].setText(skeyValue1);
                        // Move past the used value here because break skips the loop's own j++.
                        j++;
                        break;
                    }
                }
            }

            // A key left without text is disabled.
            if(this._skeys[i].getText().toString().length() <= 0) {
                this._skeys[i].setEnabled(false);
            }
        }

        this._cashUnitData = this._basBL.getCashUnitList();
        if(this._cashUnitData != null) {
            // First blank and disable all twelve buttons so units from an earlier, longer list do
            // not linger.
            int i = 12;
            while (i-- > 0) {
                Drawable background = getResources().getDrawable(R.drawable.selector_popup_disable_btn);
                this._cashUnits[i].setBackgroundDrawable(background);
                this._cashUnits[i].setText("");
                this._cashUnits[i].setEnabled(false);
            }

            i = 0;
            // Entry n goes to button n, so the list can fill at most twelve buttons; buttons past
            // its end stay disabled.
            for(final BasD basD : this._cashUnitData) {
                String cashName = basD.getName();
                String cashValue = basD.getData1();
                this._cashUnits[i].setText(cashName);
                this._cashUnits[i].setTag(cashValue);
                Drawable background = getResources().getDrawable(R.drawable.selector_popup_darkgray_btn);
                this._cashUnits[i].setBackgroundDrawable(background);
                this._cashUnits[i].setEnabled(true);

                i += 1;
            }
        }
    }

    private void doPayment(Double payAmt) {
        // Null and negative amounts are dropped without a callback; zero is accepted.
        if(payAmt != null) {
            if(payAmt >= 0) {
                // Cleared first so only payAmt reaches doCallback.
                callbackParams.clear();
                callbackParams.put("payAmt", payAmt);
                doCallback();
            }
        }
    }

    private void initLang() {
        // Each LangItem pairs a view with a text id for LanguageUtil to fill.
        LanguageUtil.getInstance().initViewLang(new LangItem(tender_cash_title, 1584), new LangItem(tender_cash_balanceTxt_label, 1609),
                                                new LangItem(tender_cash_receivedTxt_label, 5274));
    }

    public static TenderCashPayment getInstance(Context context) {
        // Double-checked locking; volatile makes the new instance visible to other threads once it
        // is assigned.
        if (instance == null) {
            synchronized (TenderCashPayment.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = TenderCashPayment_.builder().build();
                    instance.initPaymentFragment(context);
                }
            }
        }

        return instance;
    }

    public static TenderCashPayment getInstance(Context context, Double balance) {
        // On first creation the builder stores the balance. An existing instance instead gets a
        // fresh argument bundle under the same "_balance" key, which replaces its earlier
        // arguments.
        if (instance == null) {
            synchronized (TenderCheckPayment.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = TenderCashPayment_.builder()._balance(balance).build();
                    // Dialog without a title bar; only this overload sets that style.
                    instance.setStyle(STYLE_NO_TITLE, 0);
                    instance.initPaymentFragment(context);
                }
            }
        }
        else {
            Bundle args = new Bundle();
            args.putDouble("_balance", balance);
            instance.setArguments(args);
        }

        return instance;
    }
}
