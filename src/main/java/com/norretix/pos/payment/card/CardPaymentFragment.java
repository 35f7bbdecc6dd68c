/*
 * Card payment dialog: it shows the remaining balance, lets the user key in an amount and an
 * installment count on a shared numeric pad, and sends an approval request through VANHelper. The
 * inherited _lastSelectedToggleButton decides which toggle the pad edits. The received amount is
 * capped at the balance, and initWidget resets it to the balance on every onResume. On result code
 * 0, the response fields and a JSON summary are placed in callbackParams, doCallback is invoked
 * and the dialog is dismissed. getInstance keeps one shared instance in a static field and reuses
 * it on later calls; init and onResume both dereference the view fields, so those fields must be
 * bound before either runs.
 */
package com.norretix.pos.payment.card;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.common.CommonDialog;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.payment.BasePaymentFragment;
import com.norretix.pos.payment.PaymentUtil;
import com.norretix.pos.payment.VANPaymentData;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.view.NumPadLayout;
import com.dornelix.van.VANHelper;
import com.dornelix.van.model.creditcard.CreditCardRequest;
import com.dornelix.van.model.creditcard.CreditCardResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CardPaymentFragment extends BasePaymentFragment
{
    private static final String TAG = "CardPaymentFragment";

    /**
     * volatile so the double-checked locking in getInstance publishes a fully assigned instance to
     * other threads.
     */
    private static volatile CardPaymentFragment instance = null;

    DefaultApp defaultApp;
    CommonUtil commonUtil;

    /**
     * Boxed amounts; balance is unboxed by compareTo in the input callback, so it must be set
     * before the user types.
     */
    Double totalAmount;
    Double totalTax;
    Double totalNoTax;
    Double balance;


    LinearLayout titleFrm;
    TextView tender_card_title;
    TextView tender_card_balance_label;
    TextView tender_card_balance;
    TextView tender_card_received_label;
    ToggleButton tender_card_received;
    TextView installment_title_text;
    ToggleButton installment_toggle_btn;

    NumPadLayout numPadLayout;

    @Override
    public void onResume() {
        super.onResume();

        // Because initWidget runs on every resume, any amount typed earlier is replaced by the
        // full balance whenever the dialog comes back to the foreground.
        initLang();
        initWidget();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void init() {
        initLang();

        // These pad settings are provisional: initWidget, via setNumPadLayout, switches the pad to
        // currency mode with a 10-character limit.
        numPadLayout.setTargetView(tender_card_received);
        numPadLayout.setMsgText(LanguageUtil.getInstance().get(1621));
        numPadLayout.setCurrencyMode(false);
        numPadLayout.setInputCallback(new ICallback<Double>() {
            @Override
            public void call(Double result) throws Exception {
                // 받은금액 변경
                if (_lastSelectedToggleButton == tender_card_received) {
                    // Caps the entry at the balance: with balance 10000, typing 15000 shows 10000,
                    // while typing 8000 shows 8000; text, textOn and textOff are all set so
                    // toggling does not swap the shown value.
                    if (balance.compareTo(result) < 0) {
                        tender_card_received.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(balance));
                        tender_card_received.setTextOff(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(balance));
                        tender_card_received.setTextOn(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(balance));
                    } else {
                        tender_card_received.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(result));
                        tender_card_received.setTextOff(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(result));
                        tender_card_received.setTextOn(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(result));
                    }
                }
                // 할부개월 변경
                else {

                    // Copies the current text into textOn and textOff because a ToggleButton
                    // redraws from those when its checked state changes.
                    String value = _lastSelectedToggleButton.getText().toString();
                    _lastSelectedToggleButton.setTextOff(value);
                    _lastSelectedToggleButton.setTextOn(value);
                    _lastSelectedToggleButton.setText(value);
                }
            }
        });
        numPadLayout.setOkCallback(new ICallback<Double>() {
            @Override
            public void call(Double result) throws Exception {
                Log.d(TAG, "call: result = " + result);

                // 결제금액 받기
                Double payAmt = commonUtil.currencyStringToDouble(tender_card_received.getText().toString(), true);
                Log.d(TAG, "call: payAmt = " + payAmt);

                // 결제금액이 없는경우 종료
                if (payAmt == 0) {
                    String msg = LanguageUtil.getInstance().get(6553);
                    CToast.show(getActivity(), msg, Toast.LENGTH_SHORT);
                    return;
                }

                // 할부개월 받기
                int installment = 0;
                // Empty installment text means 0; setNumPadLayout limits this field to two
                // characters of input.
                if(installment_toggle_btn.getText().length() > 0)
                    installment = Integer.parseInt(installment_toggle_btn.getText().toString());

                // 결제승인 요청
                approvalCreditCard(payAmt, installment);
            }
        });
    }

    private void approvalCreditCard(final Double paymentAmount, final int installment) {
        // 부가세금액 계산
        int tax = PaymentUtil.getTaxAmountForVAN(totalAmount, totalTax, paymentAmount);
        int noTax = PaymentUtil.getNoTaxAmountForVAN(totalAmount, totalNoTax, paymentAmount);
        CreditCardRequest creditCardRequest = new CreditCardRequest();
        // intValue drops any fraction, so 1234.9 is sent as 1234.
        creditCardRequest.setPaymentAmount(paymentAmount.intValue());
        creditCardRequest.setVatAmount(tax);
        creditCardRequest.setFreeAmount(noTax);
        creditCardRequest.setInstallment(installment);

        Log.d(TAG, "approvalCreditCard: creditCardRequest = " + creditCardRequest.toString());
        // Captured as a final String so the anonymous response handler can store it under "inmm".
        final String finalInstallment = String.valueOf(installment);
        VANHelper.getInstance().approvalCreditCard(creditCardRequest, new Function1<CreditCardResponse, Unit>() {

            @Override
            public Unit invoke(CreditCardResponse creditCardResponse) {
                Log.d(TAG, "invoke: creditCardResponse = " + creditCardResponse);

                // 결제 성공
                if (creditCardResponse.getResultCode() == 0) {
                    // Cleared first so keys from an earlier payment never leak into this callback.
                    callbackParams.clear();
                    callbackParams.put("payAmt", paymentAmount);
                    callbackParams.put("cardNumber", creditCardResponse.getCardNumber());
                    callbackParams.put("appNum", creditCardResponse.getAuthNumber());
                    callbackParams.put("appDate", creditCardResponse.getAuthDate());
                    callbackParams.put("inmm", finalInstallment);
                    callbackParams.put("issueCard", creditCardResponse.getIssueCard());
                    callbackParams.put("issueCode", creditCardResponse.getIssueCode());
                    callbackParams.put("purchaseCard", creditCardResponse.getPurchaseCard());
                    callbackParams.put("purchaseCode", creditCardResponse.getPurchaseCode());

                    // VAN정산금액전문 편집
                    VANPaymentData vanPaymentData = new VANPaymentData(paymentAmount, paymentAmount - tax, tax, noTax, 0d);
                    Gson gson = new Gson();
                    String vanPaymentDataString = gson.toJson(vanPaymentData);
                    callbackParams.put("vanPaymentData", vanPaymentDataString);

                    // The callback runs before dismiss, so the receiver gets the filled params
                    // while the dialog is still showing.
                    doCallback();

                    dismiss();
                }
                // 사용자 취소
                else if (creditCardResponse.getResultCode() == -1) {
                    Log.d(TAG, "사용자 취소");
                }
                // 오류
                else {
                    // Any code other than 0 or -1 shows the VAN's message and keeps the dialog
                    // open, so the user can retry.
                    CommonDialog.showMessageOkDialog(getActivity(),creditCardResponse.getResultMsg());
                }
                return null;
            }
        });
    }

    public void onClickExitBtn(View v) {
        dismiss();
    }

    /**
     * Keeps exactly one toggle checked: the previous one is unchecked unless it is the same
     * button, and tapping it again leaves it checked.
     */
    public void onClickReceived(View v) {

        // 토글버튼 선택
        if(_lastSelectedToggleButton != null && _lastSelectedToggleButton != (ToggleButton)v) {
            _lastSelectedToggleButton.setChecked(false);
        }
        _lastSelectedToggleButton = (ToggleButton)v;
        _lastSelectedToggleButton.setChecked(true);

        setNumPadLayout();

    }

    /**
     * Only the received and installment toggles change the pad mode; any other toggle just becomes
     * the target with the current settings.
     */
    private void setNumPadLayout() {

        numPadLayout.setTargetView(_lastSelectedToggleButton);

        // 받은금액
        if (_lastSelectedToggleButton == tender_card_received) {
            numPadLayout.setCurrencyMode(true);
            numPadLayout.setInputMaxLength(10);
        }
        // 할부개월
        else if (_lastSelectedToggleButton == installment_toggle_btn) {
            numPadLayout.setCurrencyMode(false);
            numPadLayout.setInputMaxLength(2);
        }
    }


    private void initWidget() {
        tender_card_balance.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(balance));

        tender_card_received.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(balance));
        tender_card_received.setTextOff(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(balance));
        tender_card_received.setTextOn(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(balance));
        tender_card_received.requestFocus();
        tender_card_received.setChecked(true);

        // Makes the received field the pad's default target, so the input callback's first branch
        // applies until the user taps another toggle.
        _lastSelectedToggleButton = tender_card_received;

        setNumPadLayout();
    }

    private void initLang() {
        // Each LangItem pairs a view with a LanguageUtil text id; re-run on every resume.
        LanguageUtil.getInstance().initViewLang(
                new LangItem(tender_card_title, 1460),
                new LangItem(tender_card_balance_label, 1609),
                new LangItem(tender_card_received_label, 5274),
                new LangItem(installment_title_text, 7692)
        );
    }

    /**
     * Creates the shared instance only once; the context is used only at creation, and later calls
     * return the existing instance unchanged.
     */
    public static CardPaymentFragment getInstance(final Context context){
        if(instance == null){
            synchronized (CardPaymentFragment.class){
                if(instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = CardPaymentFragment_.builder().build();
                    instance.initPaymentFragment(context);
                }
            }
        }
        return instance;
    }

    /**
     * The first call builds the instance with the amounts and a title-less style. Later calls
     * replace its arguments with a new bundle; putDouble unboxes each value, so none may be null.
     */
    public static CardPaymentFragment getInstance(final Context context, Double totalAmount, Double totalTax, Double totalNoTax, Double balance){
        if(instance == null){
            synchronized (CardPaymentFragment.class){
                if(instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = CardPaymentFragment_.builder().totalAmount(totalAmount).totalTax(totalTax).totalNoTax(totalNoTax).balance(balance).build();
                    instance.setStyle(STYLE_NO_TITLE, 0);
                    instance.initPaymentFragment(context);
                }
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putDouble("totalAmount", totalAmount);
            bundle.putDouble("totalTax", totalTax);
            bundle.putDouble("totalNoTax", totalNoTax);
            bundle.putDouble("balance", balance);
            instance.setArguments(bundle);
        }
        return instance;
    }
}
