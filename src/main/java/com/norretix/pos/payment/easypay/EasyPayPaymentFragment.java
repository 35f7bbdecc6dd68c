/*
 * Collects an easy-pay amount and installment count from a numeric pad and sends an approval
 * request through VANHelper, passing the approved details back through the base payment fragment's
 * callback. getInstance hands out one shared instance, either building it with the order totals
 * and balance or giving fresh totals to the existing one. Once the views are bound, init resets
 * the installment, labels the views, prefills the received amount with the balance and hooks up
 * the pad's input and OK callbacks. The OK callback reads the shown amount and installment, then
 * approvalEasyPay splits out tax and tax-free parts, calls the VAN and handles the result code.
 */
package com.norretix.pos.payment.easypay;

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
import com.dornelix.van.model.easypay.EasyPayRequest;
import com.dornelix.van.model.easypay.EasyPayResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EasyPayPaymentFragment extends BasePaymentFragment {
    private static final String TAG = "EasyPayPaymentFragment";
    /**
     * Shared by both getInstance overloads; volatile so the double-checked creation there
     * publishes a fully assigned reference to other threads.
     */
    private static volatile EasyPayPaymentFragment instance = null;

    DefaultApp defaultApp;
    CommonUtil commonUtil;

    LinearLayout titleFrm;
    ToggleButton tender_received;
    ToggleButton installment_toggle_btn;
    TextView tender_balance, tender_title, tender_balance_label, tender_received_label, installment_title_text;
    NumPadLayout numPadLayout;

    /**
     * Amount confirmed by the OK callback from the received button's text; approvalEasyPay and its
     * result handler both read it.
     */
    private Double
            payAmt = 0D;

    /**
     * Installment months sent with the request; init resets it to 0 and the OK callback overwrites
     * it only when the installment button has text, so an empty button sends 0.
     */
    int installment = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Expects the view fields to be bound already. initWidget must run before setNumPadLayout
     * because it makes tender_received the selected toggle that the pad targets.
     */
    public void init(){
        installment = 0;
        initLang();
        initWidget();

        setNumPadLayout();
        // These settings come after setNumPadLayout, so the pad starts on the received button with
        // currency mode off until a tap runs onClickReceived and setNumPadLayout again.
        numPadLayout.setTargetView(tender_received);
        numPadLayout.setMsgText(LanguageUtil.getInstance().get(1621));
        numPadLayout.setCurrencyMode(false);


        numPadLayout.setInputCallback(new ICallback<Double>() {
            @Override
            public void call(Double result) throws Exception {
                // 현재 포커스 받은 컨트롤이 받는 금액일때
                if(_lastSelectedToggleButton == tender_received){
                    // 잔액보다 큰 수가 입력되면 잔액으로 처리한다
                    if (balance.compareTo(result) < 0) {
                        // Clamps to the balance: with a balance of 5000 and 7000 typed, all three
                        // texts become 5000, formatted without a currency symbol.
                        tender_received.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(balance));
                        tender_received.setTextOff(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(balance));
                        tender_received.setTextOn(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(balance));
                    }
                    // 그렇지 않을때에는 입력받은 디스플레이한다
                    else{
                        tender_received.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(result));
                        tender_received.setTextOff(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(result));
                        tender_received.setTextOn(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(result));
                    }

                } else {
                    // Non-currency fields such as the installment button keep the raw typed text.
                    // The off and on texts are also set, so toggling does not bring back an older value.
                    String value = _lastSelectedToggleButton.getText().toString();
                    _lastSelectedToggleButton.setTextOff(value);
                    _lastSelectedToggleButton.setTextOn(value);
                    _lastSelectedToggleButton.setText(value);
                }
            }
        });

        // The amount is read again from the shown text rather than from result, so a clamped value
        // is the one that gets charged.
        numPadLayout.setOkCallback(new ICallback<Double>() {
            @Override
            public void call(Double result) throws Exception {
                Log.d(TAG, "call: result = " + result);

                payAmt = commonUtil.currencyStringToDouble(tender_received.getText().toString(), true);
                Log.d(TAG, "call: payAmt = " + String.valueOf(payAmt));
                // A zero amount shows a short toast and stops here without contacting the VAN.
                if (payAmt == 0){
                    String msg = LanguageUtil.getInstance().get(6553);
                    CToast.show(getActivity(), msg, Toast.LENGTH_SHORT);
                    return;
                }

                // Empty text keeps the previous installment value; the pad limits this field to
                // two input characters.
                if (installment_toggle_btn.getText().length() > 0) {
                    installment = Integer.parseInt(installment_toggle_btn.getText().toString());
                }
                Log.d(TAG, "call: installment = " + installment);
                approvalEasyPay();
            }
        });
    }

    /**
     * Order totals and remaining balance, filled from fragment arguments before the views are
     * created; balance caps the received amount and the totals feed the tax split.
     */
    Double totalAmount;
    Double totalTax;
    Double totalNoTax;
    Double balance;

    public void onClickExitBtn(View v){
        dismiss();
    }

    /**
     * Click handler shared by both toggle buttons: it keeps exactly one of them checked and moves
     * the pad to it.
     */
    public void onClickReceived(View v){
        // 이전에 선택된 버튼이 있는경우 선택해지한다.
        if (_lastSelectedToggleButton != null && _lastSelectedToggleButton != (ToggleButton) v) {
            _lastSelectedToggleButton.setChecked(false);
        }

        // 새로 선택된 버튼을 선택한다
        _lastSelectedToggleButton = (ToggleButton) v;
        _lastSelectedToggleButton.setChecked(true);

        setNumPadLayout();
    }

    /**
     * Only the two known toggles change the mode: the received amount is typed as currency up to
     * 10 characters, the installment as a plain number up to 2. Any other view only becomes the
     * target.
     */
    private void setNumPadLayout() {
        numPadLayout.setTargetView(_lastSelectedToggleButton);
        if (_lastSelectedToggleButton == tender_received) {
            numPadLayout.setCurrencyMode(true);
            numPadLayout.setInputMaxLength(10);
        } else if (_lastSelectedToggleButton == installment_toggle_btn) {
            numPadLayout.setCurrencyMode(false);
            numPadLayout.setInputMaxLength(2);
        }

    }

    /**
     * Shows the balance and prefills the received amount with the whole balance, so pressing OK at
     * once charges the full remainder.
     */
    private void initWidget(){
        tender_balance.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(balance));
        tender_received.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(balance));
        tender_received.setTextOff(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(balance));
        tender_received.setTextOn(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(balance));
        tender_received.requestFocus();
        tender_received.setChecked(true);
        _lastSelectedToggleButton = tender_received;

    }

    /**
     * Binds each label to a language entry by its number.
     */
    private void initLang(){
        LanguageUtil.getInstance().initViewLang(new LangItem(tender_title, 7324),
                new LangItem(tender_balance_label, 1609),
                new LangItem(tender_received_label, 5274),
                new LangItem(installment_title_text, 7692));
    }

    /**
     * Tax and tax-free parts come from PaymentUtil using the order totals and payAmt. The request
     * carries the amount as an int, so any fraction is dropped: 1000.5 is sent as 1000.
     */
    private void approvalEasyPay(){
        int tax = PaymentUtil.getTaxAmountForVAN(totalAmount, totalTax, payAmt);
        int supply = PaymentUtil.getNoTaxAmountForVAN(totalAmount, totalNoTax, payAmt);

        EasyPayRequest easyPayRequest = new EasyPayRequest();
        easyPayRequest.setPaymentAmount(payAmt.intValue());
        easyPayRequest.setVatAmount(tax);
        easyPayRequest.setFreeAmount(supply);
        easyPayRequest.setInstallment(installment);

        VANHelper.getInstance().approvalEasyPay(easyPayRequest, new Function1<EasyPayResponse, Unit>() {
            @Override
            public Unit invoke(EasyPayResponse easyPayResponse) {
                Log.d(TAG, "invoke: easyPayResponse = " + easyPayResponse);
                // Result code 0 is approval: the params map is cleared first so keys from an
                // earlier payment cannot remain, then filled with the card and approval fields,
                // the installment as a string and the payment breakdown.
                if (easyPayResponse.getResultCode() == 0) {

                    callbackParams.clear();

                    callbackParams.put("payAmt", payAmt);
                    callbackParams.put("cardNumber", easyPayResponse.getCardNumber());
                    callbackParams.put("appNum", easyPayResponse.getAuthNumber());
                    callbackParams.put("appDate", easyPayResponse.getAuthDate());
                    callbackParams.put("inmm", String.valueOf(installment));
                    callbackParams.put("issueCard", easyPayResponse.getIssueCard());
                    callbackParams.put("issueCode", easyPayResponse.getIssueCode());
                    callbackParams.put("purchaseCard", easyPayResponse.getPurchaseCard());
                    callbackParams.put("purchaseCode", easyPayResponse.getPurchaseCode());
                    callbackParams.put("merchantNumber", easyPayResponse.getMerchantNumber());
                    callbackParams.put("payType", easyPayResponse.getPayType());
                    callbackParams.put("payTypeSub", easyPayResponse.getPayTypeSub());
                    callbackParams.put("terminalID", easyPayResponse.getTerminalID());
                    callbackParams.put("posSerialNo", easyPayResponse.getPosSerialNo());
                    callbackParams.put("transUniqueNumber", easyPayResponse.getTransUniqueNumber());
                    callbackParams.put("easyPayDiscount", easyPayResponse.getPayDiscount());

                    // Built from payAmt, payAmt minus tax, tax, the tax-free part and 0.0; with
                    // payAmt 11000 and tax 1000 the second value is 10000. It is passed on as a
                    // JSON string under vanPaymentData.
                    VANPaymentData vanPaymentData = new VANPaymentData(payAmt, payAmt - tax, tax, supply, 0.0);
                    String json = new Gson().toJson(vanPaymentData);
                    callbackParams.put("vanPaymentData", json);

                    // The callback runs before dismiss, so its receiver gets the filled params
                    // while the fragment is still open.
                    doCallback();
                    dismiss();

                } else if (easyPayResponse.getResultCode() == -1) {
                    // Code -1 only logs and leaves the fragment open for another try; every other
                    // code shows the VAN's message in a dialog.
                    Log.d(TAG, "사용자 취소");
                }
                else {
                    CommonDialog.showMessageOkDialog(getActivity(), easyPayResponse.getResultMsg());
                }
                // The Java side returns null for the Kotlin Unit result.
                return null;
            }
        });
    }

    /**
     * When no instance exists, creates the shared one without arguments or the no-title style;
     * otherwise returns the existing one unchanged, whatever context is passed.
     */
    public static EasyPayPaymentFragment getInstance(Context context){

        if (instance == null) {
            synchronized (EasyPayPaymentFragment.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = EasyPayPaymentFragment_.builder().build();
                    instance.initPaymentFragment(context);
                }
            }
        }

        return instance;
    }

    /**
     * The first call builds the instance with the totals as arguments and the no-title style.
     * Later calls keep the same instance and replace its arguments; the fields pick these up only
     * when onCreate runs injectFragmentArguments_ again.
     */
    public static EasyPayPaymentFragment getInstance(Context context, Double totalAmount, Double totalTax, Double totalNoTax, Double balance){
        if (instance == null) {
            synchronized (EasyPayPaymentFragment.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = EasyPayPaymentFragment_.builder().totalAmount(totalAmount).totalTax(totalTax).totalNoTax(totalNoTax).balance(balance).build();
                    instance.setStyle(STYLE_NO_TITLE, 0);
                    instance.initPaymentFragment(context);

                }
            }
        } else {
            // 이미 생성된 인스턴스는 인자만 갱신한다
            Bundle bundle = new Bundle();
            bundle.putDouble(EasyPayPaymentFragment_.TOTAL_AMOUNT_ARG, totalAmount);
            bundle.putDouble(EasyPayPaymentFragment_.TOTAL_TAX_ARG, totalTax);
            bundle.putDouble(EasyPayPaymentFragment_.TOTAL_NO_TAX_ARG, totalNoTax);
            bundle.putDouble(EasyPayPaymentFragment_.BALANCE_ARG, balance);
            instance.setArguments(bundle);
        }

        return instance;
    }
}
