/*
 * Shows a dialog for voiding an easy-pay payment. It holds the original approval data, displays
 * the amount, and sends a cancel request through VANHelper when the number pad's OK is pressed.
 * One instance is shared through the two getInstance methods, and its fields are filled from the
 * arguments bundle when the subclass's onCreate runs. Once the views are bound, init() wires the
 * number pad, and each onResume then reapplies the labels and the amount text. A successful cancel
 * hands control back through the base class's callback and closes the dialog.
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
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.common.CommonDialog;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.payment.BasePaymentFragment;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.view.NumPadLayout;
import com.dornelix.van.VANHelper;
import com.dornelix.van.model.easypay.EasyPayRequest;
import com.dornelix.van.model.easypay.EasyPayResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EasyPayVoidPaymentFragment extends BasePaymentFragment {
    private static final String TAG = "EasyPayVoidPaymentFragm";
    /**
     * Shared instance behind both getInstance methods; it is volatile so that the double-checked
     * locking there publishes a fully built fragment to other threads.
     */
    private static volatile EasyPayVoidPaymentFragment instance;

    Double balance;

    String authNo;

    String authDate;

    String easyPayType;

    String easyPayTypeSub;

    String transUniqueNumber;

    String payDiscount;

    Double tax;

    Double noTax;

    LinearLayout titleFrm;

    DefaultApp defaultApp;

    CommonUtil commonUtil;

    ToggleButton installment_toggle_btn;

    TextView tender_balance, title_text, tender_received_label, installment_title_text;

    NumPadLayout numPadLayout;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, after init() has already run from the view binding, so the number
        // pad target is reset here to the last selected toggle.
        initLang();
        initWidget();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Called once the views are found, at the end of the subclass's onViewCharged handling, and
     * relies on numPadLayout and tender_balance being non-null. It starts with tender_balance as
     * the number pad target in non-currency mode.
     */
    public void init() {
        initLang();
        numPadLayout.setTargetView(tender_balance);
        numPadLayout.setMsgText(LanguageUtil.getInstance().get(1621));
        numPadLayout.setCurrencyMode(false);
        // On each key press the current text of the selected toggle is copied into its off-state
        // label. Without this, the typed text would be lost when the button is unchecked. If no
        // toggle has been selected yet, nothing is copied.
        numPadLayout.setInputCallback(new ICallback<Double>() {
            @Override
            public void call(Double result) throws Exception {
                if (_lastSelectedToggleButton == null) {
                    return;
                }
                String str = _lastSelectedToggleButton.getText().toString();
                _lastSelectedToggleButton.setTextOff(str); // 꺼진 상태일 때 표시할 글씨 설정
                _lastSelectedToggleButton.setText(str); // 현재 표시 글씨 설정
            }
        });
        // The typed value is only logged; the cancel request is built from the stored fields, so
        // what is entered does not change the amount sent.
        numPadLayout.setOkCallback(new ICallback<Double>() {
            @Override
            public void call(Double result) throws Exception {
                Log.d(TAG, "call: result = " + result);
                cancelEasyPay();
            }
        });
    }

    /**
     * Builds the cancel request from the stored approval fields and sends it, with the response
     * arriving in the callback below. Amounts go through intValue, which drops the fraction toward
     * zero: a balance of 1500.9 is sent as 1500 and a tax of 136.4 as 136.
     */
    private void cancelEasyPay() {
        EasyPayRequest easyPayRequest = new EasyPayRequest();
        easyPayRequest.setPaymentAmount(balance.intValue());
        easyPayRequest.setVatAmount(tax.intValue());
        easyPayRequest.setFreeAmount(noTax.intValue());
        easyPayRequest.setAuthDate(this.authDate);
        easyPayRequest.setAuthNumber(this.authNo);
        easyPayRequest.setEasyPayType(this.easyPayType);
        easyPayRequest.setEasyPayTypeSub(this.easyPayTypeSub);
        easyPayRequest.setTransUniqueNumber(this.transUniqueNumber);
        // A null or empty discount leaves the request's discount unset, and "300" is sent as 300.
        // A non-numeric string throws NumberFormatException from Integer.parseInt before anything
        // is sent.
        if (this.payDiscount != null && !this.payDiscount.isEmpty()) {
            easyPayRequest.setPayDiscount(Integer.parseInt(this.payDiscount));
        }
        Log.d(TAG, "cancelEasyPay: easyPayRequest = " + easyPayRequest);
        VANHelper.getInstance().cancelEasyPay(easyPayRequest, new Function1<EasyPayResponse, Unit>() {
            @Override
            public Unit invoke(EasyPayResponse easyPayResponse) {
                Log.d(TAG, "invoke: easyPayResponse = " + easyPayResponse);
                // Result code 0 means the void succeeded: callbackParams is emptied before
                // doCallback runs, and then the dialog closes.
                if (easyPayResponse.getResultCode() == 0) {
                    callbackParams.clear();
                    doCallback();
                    dismiss();
                } else if (easyPayResponse.getResultCode() == -1) {
                    // 함수 실행 중 유저 중지
                    Log.d(TAG, "사용자 취소");
                } else {
                    // 그 외 ERROR
                    CommonDialog.showMessageOkDialog(getActivity(), easyPayResponse.getResultMsg());
                }
                return null;
            }
        });
    }

    public void onClickExitBtn(View view) {
        this.dismiss();
    }

    /**
     * Keeps one toggle selected at a time by unchecking the previous one unless it is the same
     * view. A ToggleButton flips its own state when clicked, so setChecked(true) keeps the
     * selected toggle checked on a second tap instead of turning it off.
     */
    public void onClickReceived(View view) {
        if (_lastSelectedToggleButton != null && _lastSelectedToggleButton != (ToggleButton) view) {
            _lastSelectedToggleButton.setChecked(false);
        }
        _lastSelectedToggleButton = (ToggleButton) view;
        _lastSelectedToggleButton.setChecked(true);
        setNumPadLayout();
    }

    /**
     * For the installment toggle the pad switches to plain digits with at most two characters, so
     * 0 to 99. Other toggles keep whatever mode was set before.
     */
    private void setNumPadLayout() {
        numPadLayout.setTargetView(_lastSelectedToggleButton);
        if (_lastSelectedToggleButton == installment_toggle_btn) {
            numPadLayout.setCurrencyMode(false);
            numPadLayout.setInputMaxLength(2);
        }
    }

    private void initWidget() {
        tender_balance.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(balance));
        setNumPadLayout();
    }

    private void initLang() {
        LanguageUtil.getInstance().initViewLang(
                new LangItem(tender_received_label, 5274),
                new LangItem(installment_title_text, 7692)
        );
    }

    /**
     * Creates the shared instance with no arguments on first use. Unlike the overload below, it
     * does not set the no-title style.
     */
    public static EasyPayVoidPaymentFragment getInstance(Context context) {
        if (instance == null) {
            synchronized (EasyPayVoidPaymentFragment.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = EasyPayVoidPaymentFragment_.builder().build();
                    instance.initPaymentFragment(context);
                }
            }
        }
        return instance;
    }

    /**
     * On first use, builds the instance with every value as an argument and applies the no-title
     * style. Later calls keep the same instance and replace its arguments bundle. The fields take
     * the new values only when the subclass's onCreate runs again.
     */
    public static EasyPayVoidPaymentFragment getInstance(Context context,
                                                          Double balance,
                                                          String authNo,
                                                          String authDate,
                                                          String easyPayType,
                                                          String easyPayTypeSub,
                                                          String transUniqueNumber,
                                                          String payDiscount,
                                                          Double tax,
                                                          Double noTax) {
        if (instance == null) {
            synchronized (EasyPayVoidPaymentFragment.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = EasyPayVoidPaymentFragment_.builder()
                            .balance(balance)
                            .authNo(authNo)
                            .authDate(authDate)
                            .easyPayType(easyPayType)
                            .easyPayTypeSub(easyPayTypeSub)
                            .transUniqueNumber(transUniqueNumber)
                            .payDiscount(payDiscount)
                            .tax(tax)
                            .noTax(noTax)
                            .build();
                    instance.setStyle(STYLE_NO_TITLE, 0);
                    instance.initPaymentFragment(context);
                }
            }
        } else {
            // These keys must match the argument names the subclass reads back, such as "balance"
            // and "tax".
            Bundle bundle = new Bundle();
            bundle.putDouble("balance", balance);
            bundle.putString("authNo", authNo);
            bundle.putString("authDate", authDate);
            bundle.putString("easyPayType", easyPayType);
            bundle.putString("easyPayTypeSub", easyPayTypeSub);
            bundle.putString("transUniqueNumber", transUniqueNumber);
            bundle.putString("payDiscount", payDiscount);
            bundle.putDouble("tax", tax);
            bundle.putDouble("noTax", noTax);
            instance.setArguments(bundle);
        }
        return instance;
    }
}
