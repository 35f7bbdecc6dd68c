/*
 * Shows a dialog-style screen for cancelling an approved card payment and keeps one shared
 * instance of it, created by getInstance and reused afterwards. The amounts and authorization data
 * reach the fragment as arguments, and the subclass injects them into the fields in onCreate and
 * binds the views before it calls init(). init() wires the number pad: typed text is mirrored into
 * the selected toggle, and the OK key sends a cancel request built from the stored fields. A
 * result code of 0 runs the payment callback with cleared parameters and closes the dialog, -1 is
 * only logged, and any other code shows the response message.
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
import com.dornelix.van.model.creditcard.CreditCardRequest;
import com.dornelix.van.model.creditcard.CreditCardResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CardVoidPaymentFragment extends BasePaymentFragment {
    private static final String TAG = "CardVoidPaymentFragment";
    /**
     * One instance is shared by every getInstance call; volatile makes the double-checked creation
     * publish a fully built fragment.
     */
    private volatile static CardVoidPaymentFragment instance;

    @Override
    public void onResume() {
        // Labels and the balance text are applied again each time the screen resumes, using the
        // values injected in onCreate.
        super.onResume();
        initLang();
        initWidget();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Filled by the subclass's view binding and cleared again in its onDestroyView.
     */
    LinearLayout titleFrm;
    ToggleButton installment_toggle_btn;
    TextView tender_card_balance;

    TextView title_text;
    TextView tender_card_received_label;

    TextView installment_title_text;

    /**
     * balance, tax, noTax, authNo and authDate are set only from the fragment arguments during
     * onCreate.
     */
    Double balance;

    DefaultApp defaultApp;

    NumPadLayout numPadLayout;


    CommonUtil commonUtil;

    String authNo;

    String authDate;

    Double tax;

    Double noTax;

    /**
     * Called after view binding. The pad first targets the balance text with currency formatting
     * off.
     */
    public void init() {
        initLang();

        /// 숫자 패드 초기화
        numPadLayout.setTargetView(tender_card_balance);      // 타겟뷰 지정
        numPadLayout.setMsgText(LanguageUtil.getInstance().get(1621));
        numPadLayout.setCurrencyMode(false);


        // The typed value is copied into textOn and textOff as well, because ToggleButton replaces
        // its text with those whenever its checked state changes; the number passed in is not
        // used.
        numPadLayout.setInputCallback(new ICallback<Double>() {
            @Override
            public void call(Double aDouble) throws Exception {
                String value = _lastSelectedToggleButton.getText().toString();
                _lastSelectedToggleButton.setTextOff(value);
                _lastSelectedToggleButton.setTextOn(value);
                _lastSelectedToggleButton.setText(value);
            }
        });


        // The pad's result is only logged; the request is built from the injected fields instead.
        numPadLayout.setOkCallback(new ICallback<Double>() {
            @Override
            public void call(Double result) throws Exception {
                Log.d(TAG, "call: result = " + result);
                CreditCardRequest creditCardRequest = new CreditCardRequest();
                // intValue truncates toward zero, so a balance of 12345.9 is sent as 12345.
                creditCardRequest.setPaymentAmount(CardVoidPaymentFragment.this.balance.intValue());
                creditCardRequest.setVatAmount(CardVoidPaymentFragment.this.tax.intValue());
                creditCardRequest.setFreeAmount(CardVoidPaymentFragment.this.noTax.intValue());
                creditCardRequest.setAuthDate(CardVoidPaymentFragment.this.authDate);
                creditCardRequest.setAuthNumber(CardVoidPaymentFragment.this.authNo);
                Log.d(TAG, "call: creditCardRequest = " + creditCardRequest);

                // 카드 결제 취소 요청
                VANHelper.getInstance().cancelCreditCard(creditCardRequest, new Function1<CreditCardResponse, Unit>() {
                    @Override
                    public Unit invoke(CreditCardResponse creditCardResponse) {
                        // A result code of 0 means success and -1 a user cancel; every other code
                        // shows the VAN message and leaves the dialog open.
                        Log.d(TAG, "invoke: creditCardResponse = " + creditCardResponse);
                        // success
                        if (creditCardResponse.getResultCode() == 0) {
                            // 콜백 파라미터 리셋
                            callbackParams.clear();

                            // 결제수단 콜백 실행
                            doCallback();

                            // close
                            dismiss();
                        }
                        // fail
                        else if (creditCardResponse.getResultCode() == -1) {
                            // cancel
                            Log.d(TAG, "사용자 취소");
                        } else {
                            // fail
                            CommonDialog.showMessageOkDialog(CardVoidPaymentFragment.this.getActivity(), creditCardResponse.getResultMsg());
                        }

                        // Function1 from Kotlin needs a Unit result, and null is returned for it
                        // from Java.
                        return null;
                    }
                });
            }
        });


    }

    public void onClickExitBtn(View v) {
        dismiss();
    }

    /**
     * 받은금액, 할부 버튼 클릭 시 처리
     */
    public void onClickReceived(View v) {
        // The previous toggle is unchecked only when a different one is clicked.
        if (_lastSelectedToggleButton != null) {
            if (_lastSelectedToggleButton != (ToggleButton) v)
                _lastSelectedToggleButton.setChecked(false);
        }

        /// 결제수단 버튼 클릭시 숫자패드 초기화
        _lastSelectedToggleButton = (ToggleButton) v;

        // A click has already flipped the toggle, so clicking a checked one unchecks it; this line
        // forces it back on, and the selected button stays checked.
        _lastSelectedToggleButton.setChecked(true);
        setNumPadLayout();
    }

    /**
     * 할부 키패드 초기화
     */
    private void setNumPadLayout() {
        // Only the installment toggle changes the pad settings, to non-currency input of at most
        // two digits; for other toggles the earlier settings remain.
        numPadLayout.setTargetView(_lastSelectedToggleButton);
        if (_lastSelectedToggleButton == installment_toggle_btn) {
            numPadLayout.setCurrencyMode(false);
            numPadLayout.setInputMaxLength(2);
        }
    }


    private void initWidget() {
        // 잔고금액
        tender_card_balance.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(balance));

        // Retargets the pad to the last selected toggle, if one was chosen before the resume.
        setNumPadLayout();
    }


    private void initLang() {
        // Each label is paired with a numeric key into the language table.
        LanguageUtil.getInstance().initViewLang(
                new LangItem(title_text, 1766),
                new LangItem(tender_card_received_label, 5274),
                new LangItem(installment_title_text, 7692)
        );

    }

    /**
     * This overload builds the instance without arguments, so the amount and authorization fields
     * stay null unless arguments are supplied later.
     */
    public static CardVoidPaymentFragment getInstance(Context context) {

        // Double-checked locking: the second test inside the lock stops two threads from each
        // building an instance.
        if (instance == null) {
            synchronized (CardVoidPaymentFragment.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = CardVoidPaymentFragment_.builder().build();
                    instance.initPaymentFragment(context);
                }
            }
        }
        return instance;
    }

    /**
     * 결제금액과 함께 인스턴스 반환
     *
     * @param balance 결제 금액
     * @param noTax  면세
     * @param tax     부가세
     */
    public static CardVoidPaymentFragment getInstance(Context context, Double balance, String authNo, String authDate, Double tax, Double noTax) {

        // Only the first call uses the builder; later calls reach the else branch.
        if (instance == null) {
            synchronized (CardVoidPaymentFragment.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");

                    // builder
                    instance = CardVoidPaymentFragment_.builder()
                    .balance(balance)
                    .authNo(authNo)
                    .authDate(authDate)
                    .tax(tax)
                    .noTax(noTax)
                    .build();

                    // style: no title
                    instance.setStyle(1, 0);

                    // init
                    instance.initPaymentFragment(context);
                }

            }
        }

        // exists
        else {

            // args 파라미터
            Bundle args = new Bundle();
            // These keys match the subclass's argument keys, but the new values reach the fields
            // only when onCreate runs again.
            args.putDouble("balance", balance);
            args.putString("authNo", authNo);
            args.putString("authDate", authDate);
            args.putDouble("tax", tax);
            args.putDouble("noTax", noTax);
            instance.setArguments(args);
        }
        // Both paths return the same shared instance.
        return instance;
    }
}
