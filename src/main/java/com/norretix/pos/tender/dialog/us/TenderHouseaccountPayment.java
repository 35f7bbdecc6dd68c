/*
 * Shows a dialog that takes a house-account payment amount for a customer and passes it to a
 * payment callback. The factory methods keep one shared instance and put the balance and customer
 * details in its fragment arguments. On resume the labels are localised and the widgets are filled
 * from those arguments. init() wires the numeric keypad: its input callback caps the received
 * amount at the balance, and its OK callback checks the amount and customer code before doPayment
 * hands them on through doCallback and the dialog closes. Two toggle buttons share the keypad, and
 * _lastSelectedToggleButton records which one it is editing.
 */
package com.norretix.pos.tender.dialog.us;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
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

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.tender_houseaccount_payment)
public class TenderHouseaccountPayment extends BasePaymentFragment {
    private static final String TAG = TenderHouseaccountPayment.class.getSimpleName();
    /**
     * One dialog object is shared by every house-account payment, so the second getInstance
     * overload replaces its arguments instead of building a new dialog.
     */
    private static volatile TenderHouseaccountPayment instance;

    @ViewById
    TextView tender_houseaccount_title,
            tender_houseaccount_balance_label,
            tender_houseaccount_received_label,
            tender_houseaccount_cardno_label,
            tender_houseaccount_membername_label,
            tender_houseaccount_contactphone_label,
            tender_houseaccount_remainingpoint_label;

    @ViewById
    View tender_houseaccount_received_underline,
            tender_houseaccount_cardno_underline;

    @ViewById
    TextView tender_houseaccount_balance,
            tender_houseaccount_membername,
            tender_houseaccount_contactphone,
            tender_houseaccount_remainingpoint;

    @ViewById
    ToggleButton tender_houseaccount_received,
            tender_houseaccount_cardno;

    @ViewById
    LinearLayout titleFrm;

    /**
     * Amount still due on the order. It is shown, used to prefill the received field, and used as
     * the upper limit on what can be entered as received.
     */
    @FragmentArg
    Double _balance;

    @FragmentArg
    Double _remainingBalance;

    @FragmentArg
    String _customerCode, _cardNo, _memberName, _contactPhone;

    @Bean
    CommonUtil _commonUtil;

    @App
    DefaultApp _defaultApp;

    @ViewById
    NumPadLayout numPadLayout;

    private Typeface typeFace;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // 加载 数字字体
        typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/DS-DIGIT.TTF");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Labels and widgets are refreshed on each resume, so a reused instance shows whatever
        // arguments getInstance stored most recently.
        initLang();
        initWidget();
    }

    public void init() {
        // Clears the inherited modified flag before the keypad is wired up for a new entry.
        _isModifiedReceivedValue = false;
        initLang();
        numPadLayout.setTargetView(tender_houseaccount_received);
        numPadLayout.setMsgText(LanguageUtil.getInstance().get(1621));
        numPadLayout.setCurrencyMode(true);
        numPadLayout.setInputCallback(new ICallback<Double>() {
            @Override
            public void call(Double num) throws Exception {
                // When the amount field is the keypad target, a value above the balance is
                // replaced by the balance. For example, with a balance of 25.00, typing 30 leaves
                // 25.00 in the field.
                if (_lastSelectedToggleButton == tender_houseaccount_received) {
                    // Received 最大值与应收帐金额相等
                    if (_balance.compareTo(num) < 0) {
                        tender_houseaccount_received.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_balance));
                        tender_houseaccount_received.setTextOff(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_balance));
                        tender_houseaccount_received.setTextOn(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_balance));
                    }
                    // The off and on texts are synced to the displayed text, so a later change of
                    // checked state does not switch the ToggleButton back to an old label.
                    String receivedText = tender_houseaccount_received.getText().toString();
                    tender_houseaccount_received.setTextOff(receivedText);
                    tender_houseaccount_received.setTextOn(receivedText);
                    return;
                }
                // For the card number button, the off text and the shown text are kept equal to
                // what was typed.
                String originalText = _lastSelectedToggleButton.getText().toString();
                _lastSelectedToggleButton.setTextOff(originalText);
                _lastSelectedToggleButton.setText(originalText);
            }
        });
        numPadLayout.setOkCallback(new ICallback<Double>() {
            @Override
            public void call(Double num) throws Exception {
                // The amount is parsed again from the displayed text rather than taken from num,
                // so the capped value is the one that gets paid.
                Double payAmt = _commonUtil.currencyStringToDouble(tender_houseaccount_received.getText().toString(), true);
                // A null or zero amount, or a null or empty customer code, shows a localised
                // message and keeps the dialog open. The controller passes an empty code when the
                // order has no customer, so such orders stop here.
                if (payAmt == null || _customerCode == null || payAmt.doubleValue() == 0 || _customerCode.length() <= 0) {
                    String errMsg = LanguageUtil.getInstance().get(5840);
                    CToast.show(getActivity(), errMsg, Toast.LENGTH_SHORT);
                    return;
                }
                // The payment is handed to the callback first, and only then is the dialog closed.
                doPayment(payAmt);
                dismiss();
            }
        });
    }

    @Click
    public void onClickExitBtn(View v) {
        this.dismiss();
    }

    @Click({
            R.id.tender_houseaccount_received,
            R.id.tender_houseaccount_cardno
    })
    public void onClickReceived(View v) {
        // Nothing happens until initWidget has chosen a starting selection.
        if (_lastSelectedToggleButton == null) {
            return;
        }

        // 处理上一次选择的Button
        if (v instanceof ToggleButton && _lastSelectedToggleButton != (ToggleButton) v) {
            _lastSelectedToggleButton.setChecked(false);
            if (_lastSelectedToggleButton == tender_houseaccount_received) {
                setLabelUnderLineColor(tender_houseaccount_received_underline, false);
            }
            else if (_lastSelectedToggleButton == tender_houseaccount_cardno) {
                setLabelUnderLineColor(tender_houseaccount_cardno_underline, false);
            }
        }

        // 处理本次选择的Button
        if (v instanceof ToggleButton) {
            _lastSelectedToggleButton = (ToggleButton) v;
            _lastSelectedToggleButton.setChecked(true);

            if (_lastSelectedToggleButton == tender_houseaccount_received) {
                setLabelUnderLineColor(tender_houseaccount_received_underline, true);
            }
            else if (_lastSelectedToggleButton == tender_houseaccount_cardno) {
                setLabelUnderLineColor(tender_houseaccount_cardno_underline, true);
            }

            // 切换 targetView
            numPadLayout.setTargetView(_lastSelectedToggleButton);

            // 普通模式/金额模式切换
            if (_lastSelectedToggleButton == tender_houseaccount_received) {
                numPadLayout.setCurrencyMode(true);
                numPadLayout.setInputMaxLength(9);
            } else {
                numPadLayout.setCurrencyMode(false);
                numPadLayout.setInputMaxLength(30);
            }
        }

    }

    /**
     * The shared parameter map is cleared so keys from an earlier payment on this reused dialog
     * are not carried over. The controller's PaymentCallback reads the keys payAmt and
     * customerCode.
     */
    private void doPayment(Double payAmt) {
        callbackParams.clear();
        callbackParams.put("payAmt", payAmt);
        callbackParams.put("customerCode", _customerCode);
        doCallback();
    }

    /**
     * The received field is prefilled with the full balance, so pressing OK without typing pays
     * the whole balance. The selection is reset to the amount field and the card number button is
     * unchecked.
     */
    private void initWidget() {
        tender_houseaccount_balance.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_balance));
        tender_houseaccount_received.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_balance));
        tender_houseaccount_received.setTextOff(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_balance));
        tender_houseaccount_received.setTextOn(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_balance));
        tender_houseaccount_received.setChecked(true);
        tender_houseaccount_received.requestFocus();

        tender_houseaccount_cardno.setText(_cardNo);
        tender_houseaccount_cardno.setTextOff(_cardNo);
        tender_houseaccount_cardno.setTextOn(_cardNo);
        tender_houseaccount_cardno.setChecked(false);

        tender_houseaccount_membername.setText(_memberName);
        tender_houseaccount_contactphone.setText(_contactPhone);
        // The customer's house-account total from the controller is shown in the remaining field.
        tender_houseaccount_remainingpoint.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_remainingBalance));

        setLabelUnderLineColor(tender_houseaccount_received_underline, true);
        _lastSelectedToggleButton = tender_houseaccount_received;
    }

    /**
     * Swaps the underline background between the selected and normal drawables.
     */
    private void setLabelUnderLineColor(View view, boolean isChecked) {
        if (isChecked) {
            Drawable d = getResources().getDrawable(R.drawable.popup_textview_underline_selected);
            view.setBackgroundDrawable(d);
        } else {
            Drawable d = getResources().getDrawable(R.drawable.popup_textview_underline_normal);
            view.setBackgroundDrawable(d);
        }
    }

    /**
     * Each label is paired with a text key that LanguageUtil resolves for the current language.
     */
    private void initLang() {
        LanguageUtil.getInstance()
                .initViewLang(
                        new LangItem(tender_houseaccount_title, 1644),
                        new LangItem(tender_houseaccount_balance_label, 1609),
                        new LangItem(tender_houseaccount_received_label, 5274),
                        new LangItem(tender_houseaccount_cardno_label, 1270),
                        new LangItem(tender_houseaccount_membername_label, 1608),
                        new LangItem(tender_houseaccount_contactphone_label, 1267),
                        new LangItem(tender_houseaccount_remainingpoint_label, 5069)
                );
    }

    /**
     * Builds the shared instance once, using double-checked locking on the volatile field, with a
     * zero balance and empty customer texts. No customer code is passed here, and an existing
     * instance is returned with its arguments unchanged.
     */
    public static TenderHouseaccountPayment getInstance(Context context) {
        if (instance == null) {
            synchronized (TenderHouseaccountPayment.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = TenderHouseaccountPayment_.
                            builder()
                            ._balance(0d)
                            ._cardNo("")
                            ._memberName("")
                            ._contactPhone("")
                            ._remainingBalance(0d)
                            .build();
                    instance.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    instance.initPaymentFragment(context);
                }
            }
        }
        return instance;
    }

    /**
     * The first call builds the instance from these values. Later calls replace its argument
     * bundle so the next resume shows the new order. Balance and remainingBalance must be
     * non-null, because putDouble unboxes them.
     */
    public static TenderHouseaccountPayment getInstance(Context context, Double balance, String customerCode
            , String cardNo, String memberName, String contactPhone, Double remainingBalance
    ) {
        if (instance == null) {
            synchronized (TenderHouseaccountPayment.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = TenderHouseaccountPayment_.
                            builder()
                            ._balance(balance)
                            ._customerCode(customerCode)
                            ._cardNo(cardNo)
                            ._memberName(memberName)
                            ._contactPhone(contactPhone)
                            ._remainingBalance(remainingBalance)
                            .build();
                    instance.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    instance.initPaymentFragment(context);
                }
            }
        } else {
            Bundle args = new Bundle();
            args.putDouble("_balance", balance);
            args.putString("_customerCode", customerCode);
            args.putString("_cardNo", cardNo);
            args.putString("_memberName", memberName);
            args.putString("_contactPhone", contactPhone);
            args.putDouble("_remainingBalance", remainingBalance);
            instance.setArguments(args);
        }
        return instance;
    }

}
