/*
 * A cash tender dialog that shows the balance due and lets the cashier build the received amount
 * three ways: typing on a NumPadLayout, tapping smart keys that pay a preset amount at once, or
 * tapping cash-unit buttons that add a denomination to the received field. init must run after the
 * view fields, mBalance, defaultApp and commonUtil are set; it localizes labels, wires the keypad
 * and cash-type toggles, then fills the keys through initWidget. Payments go to the
 * OnCashPaymentListener. With the cash-receipt checkbox ticked they go through
 * onCashReceiptPayment with cashType and the dialog stays open. Otherwise they go through
 * onCashPayment and the dialog dismisses.
 */
package com.norretix.pos.payment.cash;

import android.app.DialogFragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.models.order.OrderResponsePartialPayment;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.view.NumPadLayout;

import java.util.List;

public class CashPaymentFragment extends DialogFragment {
    private static final String TAG = "CashPaymentFragment";
    TextView tender_cash_title, tender_cash_balanceTxt_label, tender_cash_receivedTxt_label;
    TextView tender_cash_cashunit_title, tender_cash_smartkey_title;
    TextView tender_cash_balanceTxt, tender_cash_receivedTxt;
    Button tender_cash_skey_1_btn, tender_cash_skey_2_btn, tender_cash_skey_3_btn;
    Button tender_cash_cashunit_1_btn, tender_cash_cashunit_2_btn, tender_cash_cashunit_3_btn, tender_cash_cashunit_4_btn, tender_cash_cashunit_5_btn, tender_cash_cashunit_6_btn,
            tender_cash_cashunit_7_btn, tender_cash_cashunit_8_btn, tender_cash_cashunit_9_btn, tender_cash_cashunit_10_btn, tender_cash_cashunit_11_btn, tender_cash_cashunit_12_btn;
    NumPadLayout numPadLayout;
    ToggleButton simpleReceipt;
    CheckBox cashTypeCheckBox;
    LinearLayout cash_type_layout;
    ToggleButton cash_type_customer_btn, cash_type_business_btn;
    View tender_cash_received_underline;

    private OnCashPaymentListener cashPaymentListener;
    private BasBL _basBL;
    private Button[] _skeys;
    private Button[] _cashUnits;
    /**
     * Round-number suggestions for the second and third smart keys; only values strictly above the
     * balance are offered.
     */
    private final Integer[] _skeyValues = new Integer[]{20, 50, 100};
    Double mBalance;
    DefaultApp defaultApp;
    LinearLayout titleFrm;
    TextView cashTypeTitle;
    LinearLayout llcashType;
    CommonUtil commonUtil;
    OrderCheck mOrderCheck;
    private ICallback<OrderResponsePartialPayment> splitPayAmountCallback;
    private List<BasD> _cashUnitData;
    private int cashType = 0; //1 for business 0 for customer
    /**
     * When true, init ticks and disables the cash-receipt checkbox, and checkCashType stops
     * toggling it, so every payment takes the receipt path.
     */
    private boolean isCashReceiptAfterPublish = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The title feature must be requested before the dialog content is set. Outside touches
        // are ignored so a tap beside the dialog cannot abandon the tender.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);

        return null;
    }

    public void init() {
        initLang();

        // These arrays are built from the bound view fields, so the views must be assigned before
        // init runs.
        _skeys = new Button[]{tender_cash_skey_1_btn, tender_cash_skey_2_btn, tender_cash_skey_3_btn};
        _cashUnits = new Button[]{tender_cash_cashunit_1_btn, tender_cash_cashunit_2_btn, tender_cash_cashunit_3_btn, tender_cash_cashunit_4_btn, tender_cash_cashunit_5_btn, tender_cash_cashunit_6_btn,
                tender_cash_cashunit_7_btn, tender_cash_cashunit_8_btn, tender_cash_cashunit_9_btn, tender_cash_cashunit_10_btn, tender_cash_cashunit_11_btn, tender_cash_cashunit_12_btn};

        _basBL = BasBL.getInstance();

        numPadLayout.setShowMsgLayout(false);
        numPadLayout.setTargetView(tender_cash_receivedTxt);
        numPadLayout.setMsgText(LanguageUtil.getInstance().get(1621));
        numPadLayout.setCurrencyMode(true);
        numPadLayout.setCLSType(true);
        // Each keypad entry is clamped for display: with a balance of 35 and an input of 50, the
        // received field shows the balance 35 instead of 50.
        numPadLayout.setInputCallback(new ICallback<Double>() {
            @Override
            public void call(Double result) throws Exception {
                Log.d(TAG, "call:  " + result);
                if (mBalance.compareTo(result) < 0) {
                    tender_cash_receivedTxt.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(mBalance));
                } else {
                    tender_cash_receivedTxt.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(result));
                }

            }
        });


        numPadLayout.setOkCallback(new ICallback<Double>() {
            @Override
            public void call(Double result) throws Exception {

                // Reads the received field rather than the keypad result, so amounts added by
                // cash-unit buttons and the clamping above are what gets paid.
                Double payAmt = commonUtil.currencyStringToDouble(tender_cash_receivedTxt.getText().toString(), true);

                // A zero amount shows a toast and stops here, so no payment with nothing received
                // is sent.
                if (payAmt == 0d) {
                    String msg = LanguageUtil.getInstance().get(6553);
                    CToast.show(getActivity(), msg, 0);
                    return;
                }

                Double balance = commonUtil.currencyStringToDouble(tender_cash_balanceTxt.getText().toString(), true);
                Double sendPay;
                // Caps the amount applied to the order at the balance shown. Example: 100 received
                // against a balance of 80 sends 80 as the payment and 100 as the received amount.
                // The plain cash path below passes the uncapped payAmt.
                if (payAmt > balance) {
                    sendPay = balance;
                } else {
                    sendPay = payAmt;
                }

                boolean isSimpleReceipt =  simpleReceipt.isChecked();
                if (cashTypeCheckBox.isChecked()) {
                    // The dialog is not dismissed on this path.
                    cashPaymentListener.onCashReceiptPayment(sendPay, isSimpleReceipt, payAmt, cashType);
                } else {
                    cashPaymentListener.onCashPayment(payAmt, isSimpleReceipt);
                    dismiss();
                }
            }
        });
        cashTypeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cash_type_layout.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the layout's space, so the dialog does not
                    // shift when the checkbox toggles.
                    cash_type_layout.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Makes the two toggles act as a radio pair. Checking one records cashType, disables it so
        // it cannot be tapped off, and unchecks and re-enables the other. The resulting unchecked
        // callback does nothing because only isChecked branches act.
        CompoundButton.OnCheckedChangeListener cashTypeBtnChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switch (buttonView.getId()) {
                    case R.id.cash_type_business_btn:
                        if (isChecked) {
                            cashType = 1;
                            cash_type_business_btn.setEnabled(false);
                            cash_type_customer_btn.setChecked(false);
                            cash_type_customer_btn.setEnabled(true);

                        }
                        break;
                    case R.id.cash_type_customer_btn:
                        if (isChecked) {
                            cashType = 0;
                            cash_type_customer_btn.setEnabled(false);
                            cash_type_business_btn.setChecked(false);
                            cash_type_business_btn.setEnabled(true);
                        }
                        break;
                }
            }
        };
        cash_type_customer_btn.setOnCheckedChangeListener(cashTypeBtnChangeListener);
        cash_type_business_btn.setOnCheckedChangeListener(cashTypeBtnChangeListener);

        // Must follow listener registration so the default customer choice also sets cashType to 0
        // and disables the customer toggle.
        cash_type_customer_btn.setChecked(true);
        initWidget();
        // Runs after initWidget so the locked receipt mode overrides the default state and swaps
        // in its own title text.
        if (isCashReceiptAfterPublish) {
            cashTypeCheckBox.setChecked(true);
            cashTypeCheckBox.setEnabled(false);
            cashTypeTitle.setText(LanguageUtil.getInstance().get(7080));
        }
    }

    public void setSplitPayAmountCallback(ICallback<OrderResponsePartialPayment> splitPayAmountCallback) {
        this.splitPayAmountCallback = splitPayAmountCallback;
    }

    public void setCashPaymentListener(OnCashPaymentListener cashPaymentListener) {
        this.cashPaymentListener = cashPaymentListener;
    }

    public void setOrderCheck(OrderCheck orderCheck) {
        this.mOrderCheck = orderCheck;
    }

    /**
     * Dismisses first, then tells the listener the tender was abandoned.
     */
    public void onClickExitBtn(View v) {
        dismiss();
        cashPaymentListener.onCashPaymentExit();
    }

    public void checkCashType() {
        if (isCashReceiptAfterPublish) {
            return;
        }
        cashTypeCheckBox.setChecked(!cashTypeCheckBox.isChecked());
    }

    /**
     * Only buttons tagged "skey" act. Their displayed text with commas stripped is parsed as the
     * amount, so "1,200" pays 1200, and that amount is sent as both the applied and the received
     * value.
     */
    public void onClickNumPad(View v) {
        Button btn = (Button) v;

        String tag = btn.getTag().toString();
        String btnValueString = btn.getText().toString();
        if (tag.equalsIgnoreCase("skey")) {
            Double payAmt = Double.valueOf(btnValueString.replace(",", ""));
            boolean isSimpleReceipt = simpleReceipt.isChecked();

            if (cashTypeCheckBox.isChecked()) {
                cashPaymentListener.onCashReceiptPayment(payAmt, isSimpleReceipt, payAmt, cashType);
            } else {
                cashPaymentListener.onCashPayment(payAmt, isSimpleReceipt);
                dismiss();
            }
        }
    }


    /**
     * Cash-unit buttons carry their value in the tag, not the label. The value is added to the
     * current received amount: 50 plus a 100 unit gives 150. Unlike keypad input, the sum is not
     * clamped to the balance.
     */
    public void onClickCashUnit(View v) {
        Button btn = (Button) v;
        String btnValueString = btn.getTag().toString();
        String totalReceiveString = tender_cash_receivedTxt.getText().toString();
        double totalReceive = commonUtil.currencyStringToDouble(totalReceiveString, true);

        Double cashunitValue = Double.valueOf(btnValueString.replace(",", ""));
        totalReceive += cashunitValue;
        tender_cash_receivedTxt.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(totalReceive));
    }

    private void initWidget() {
        //是否顯示商品明細
        if (!defaultApp.basBL.getPrintItemReceipt()) {
            // Ticks the simple-receipt toggle when item printing is off.
            simpleReceipt.setChecked(true);
        } else {
            simpleReceipt.setChecked(false);
        }

        // Shared cursor into _skeyValues across the smart-key loop, so no suggestion is reused by
        // the third key.
        int i = 0;

        tender_cash_balanceTxt.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(mBalance));
        tender_cash_receivedTxt.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(0d));

        //Smart Key
        for (int j = 0; j < 3; j++) {
            // The first key always pays the exact balance.
            if (j == 0) {
                String skeyValue = LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(mBalance);
                _skeys[j].setText(skeyValue);
            } else {
                _skeys[j].setText("");
                // Scans forward for the next suggestion above the balance. With a balance of 35
                // the keys read 35, 50 and 100. With 60 they read 60, 100 and empty. With 150 only
                // the first key has text.
                while (i < 3) {
                    if (_skeyValues[i] > mBalance) {
                        String skeyValue = Integer.toString(_skeyValues[i]);
                        // 是否需要千分位符號處理
                        skeyValue = LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(new Double(skeyValue));
                        _skeys[j].setText(skeyValue);
                        i++;
                        break;
                    }
                    i++;
                }
            }

            // Keys left without text are disabled so they cannot be tapped to parse an empty
            // string.
            if (_skeys[j].getText().toString().length() <= 0) {
                _skeys[j].setEnabled(false);
            }
        }


        //Cash Unit
        i = 0;
        _cashUnitData = _basBL.getCashUnitList();
        // When the list is null the buttons keep their current state. Otherwise all twelve are
        // blanked and disabled, then each entry fills the next button in list order with its name
        // as the label and data1 as the tag value read by onClickCashUnit.
        if (_cashUnitData != null) {
            for (int j = 0; j < 12; j++) {
                _cashUnits[j].setText("");
                _cashUnits[j].setEnabled(false);
            }
            for (BasD basD : _cashUnitData) {
                String cashName = basD.getName();
                String cashValue = basD.getData1();
                _cashUnits[i].setText(cashName);
                _cashUnits[i].setTag(cashValue);
                _cashUnits[i].setEnabled(true);
                i++;
            }
        }


    }

    /**
     * Only read inside init and checkCashType, so it must be set before init to lock the receipt
     * mode.
     */
    public void setCashReceiptAfterPublish(boolean cashReceiptAfterPublish) {
        isCashReceiptAfterPublish = cashReceiptAfterPublish;
    }

    private void initLang() {
        // Pairs each label view with a language text id so the labels show localized text.
        LanguageUtil.getInstance().initViewLang(
                new LangItem(tender_cash_title, 1584),
                new LangItem(tender_cash_balanceTxt_label, 1609),
                new LangItem(tender_cash_receivedTxt_label, 5274),
                new LangItem(simpleReceipt, 7150),
                new LangItem(cashTypeTitle, 7079)
        );
    }
}
