/*
 * Runs a card-payment dialog in which a card number comes from a magnetic card reader and an
 * instalment month count is typed on an on-screen numpad. On each resume it fills the balance and
 * received fields from the order passed to setOrderCheck, applies translated labels and starts the
 * reader. A card-number change or the numpad OK key leads to showSignPad, which opens the
 * signature dialog and sends the amount to the signpad service. When the signature callback
 * returns anything other than CANCEL, doPaymentRequest asks the VAN interface for credit approval.
 * getInstance lazily creates one shared dialog.
 */
package com.norretix.pos.tender.dialog.kr;

import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.servicemsr.CardReader;
import com.norretix.pos.servicesign.SignDialogFragment;
import com.norretix.pos.servicesign.SignDialogFragment_;
import com.norretix.pos.servicesign.SignServiceIF;
import com.norretix.pos.tender.dialog.TenderBasePayment;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.common.MessageDialog;
import com.norretix.pos.order.OrderCheck;

import java.util.List;

public class TenderCardPayment extends TenderBasePayment {

    private static final String TAG = TenderCardPayment.class.getSimpleName();

    /**
     * Volatile so that the double-checked lock in getInstance sees a fully built instance.
     */
    private static volatile TenderCardPayment singleton = null;


    private OrderCheck _orderCheck;

    /**
     * Copied from the order in setOrderCheck and formatted by initWidget, so setOrderCheck must
     * run before the dialog resumes.
     */
    private Double _balance;

    private DeviceController _deviceCtrl;
    /* 사인 패드 */
    private SignServiceIF _signpadService;
    /**
     * Sent with every sendCardStartMessage call; both this and _signpadService are set only by
     * init(), so init must run before a signature is requested.
     */
    private String _signpadCode;

    DefaultApp _defaultApp;

    private CardReader _reader;

    TextView tender_card_kor_numpad_msg;
    TextView tender_card_kor_title;
    TextView tender_card_kor_balance_label;
    TextView tender_card_kor_received_label;
    TextView tender_card_kor_cardno_label;
    TextView tender_card_kor_month_label;
    TextView tender_card_kor_result_label;
    TextView tender_card_kor_balance;
    TextView tender_card_kor_received;

    /**
     * Public because the controller reads this field after approval and clears it after a declined
     * approval.
     */
    public TextView tender_card_kor_cardno;

    public TextView tender_card_kor_month;

    TextView tender_card_kor_resultmsg;


    @Override
    public void onResume() {
        super.onResume();

        // initWidget runs first because it needs the balance that setOrderCheck stored; initMsr
        // then attaches the reader to widgets that are already filled.
        initWidget();
        initLang();

        initMsr();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        ActivityUtil.getInstance().printActivityName(TAG);

        return null;
    }

    public void init() {
        _deviceCtrl = DeviceController.getInstance();
        _signpadCode = _deviceCtrl.getSignpadCode();
        _signpadService = _deviceCtrl.getSignpadService();
    }

    public void onTextChangeCardNo() {
        showSignPad();
    }

    public void onClickExitBtn(View v) {
        dismiss();
    }

    /**
     * The button tag picks the action: "numpad" appends the button's digit to the month, "ok"
     * opens the signpad, "close" dismisses and "clear" empties the month. Any other tag falls
     * through with an empty value and also clears the month. For example, a field showing "0" then
     * keys 5 and 7 gives "5" and then "57".
     */
    public void onClickNumpad(View v) {
        Button targetBtn = (Button) v;
        String _targetTag = targetBtn.getTag().toString();
        String _targetText = targetBtn.getText().toString();

        String currentValue = "";
        if (_targetTag.equalsIgnoreCase("numpad")) {
            currentValue = tender_card_kor_month.getText().toString();
            // A lone "0" is the initial value, so it is replaced rather than kept as a leading
            // digit: "0" plus key 6 shows "6", not "06".
            if (currentValue.equalsIgnoreCase("0")) {
                currentValue = "";
            }
            currentValue += _targetText;
            // Example: "6" then key 1 gives 61, which is over 60, so the message appears and the
            // return leaves "6" shown until OK resets it to "0". Because of this limit the field
            // holds at most two digits, so the parse cannot overflow.
            if (Integer.parseInt(currentValue) > 60) {
                MessageDialog msgDlg = new MessageDialog(getActivity(), new MessageDialog.MessageButtonClickListener() {
                    @Override
                    public void onConfirm() {
                        tender_card_kor_month.setText("0");
                    }

                    @Override
                    public void onExit() {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onNeutral() {

                    }
                });
                msgDlg.setOnlyOk(true);
                msgDlg.setTitle("Card");
                msgDlg.setMsg("할부개월은 최대 60개월 까지 가능합니다.");
                msgDlg.setOk("Yes");
                msgDlg.setCancel("");
                msgDlg.show();
                return;
            }
        } else if (_targetTag.equalsIgnoreCase("ok")) {
            showSignPad();
            return;
        } else if (_targetTag.equalsIgnoreCase("close")) {
            dismiss();
            return;
        } else if (_targetTag.equalsIgnoreCase("clear")) {
            // An empty month makes showSignPad refuse with a toast until a digit is entered.
            currentValue = "";
        }


        // Reached for an accepted digit, for clear and for any unrecognised tag.
        tender_card_kor_month.setText(currentValue);
    }

    /**
     * Must be called before the dialog is shown, because the balance captured here is what
     * initWidget displays.
     */
    public void setOrderCheck(OrderCheck orderCheck) {
        this._orderCheck = orderCheck;
        this._balance = orderCheck.getBalance();
    }

    private void initWidget() {
        tender_card_kor_balance.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(_balance));

        // The received amount is prefilled with the whole balance. showSignPad later parses this
        // formatted text back into the amount sent to the signpad.
        tender_card_kor_received.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(_balance));
        tender_card_kor_month.setText("0");

        tender_card_kor_numpad_msg.setFocusable(true);

    }

    private void initMsr() {
        /* regist msr */
        _reader = new CardReader(_defaultActivity, _defaultApp);
        // The reader is given the message view and the card-number view and reads only credit
        // cards.
        _reader.start(tender_card_kor_numpad_msg, tender_card_kor_cardno, CardReader.CardReadOption.CREDIT);
    }


    /**
     * All three fields must be non-empty, otherwise a toast is shown and nothing starts. Next the
     * device init result must be true. Only then is the signature fragment shown and handed to the
     * service, before the service thread starts and the card start message goes out.
     */
    private void showSignPad() {
        String cardNo = tender_card_kor_cardno.getText().toString();
        String received = tender_card_kor_received.getText().toString();
        String month = tender_card_kor_month.getText().toString();

        boolean bFlag = false;
        if (cardNo != null && received != null && month != null) {
            if (cardNo.length() > 0 && received.length() > 0 && month.length() > 0) {
                bFlag = true;
            }
        }
        if (!bFlag) {
            String msg = LanguageUtil.getInstance().get(2317);
            CToast.show(getActivity(), msg, Toast.LENGTH_SHORT);
            return;
        }

        // check device
        boolean bDevice = DeviceController.getInstance()._initDeviceResult;
        if (bDevice) {

            SignDialogFragment.DoCallback callback = new SignDialogFragment.DoCallback() {
                @Override
                public void callback(List<Object> objects) {
                    // The first callback element is a string key. On CANCEL the card number is
                    // cleared, so a new card read is needed; any other key goes on to approval.
                    String key = (String) objects.get(0);
                    if (key.equalsIgnoreCase("CANCEL")) {
                        tender_card_kor_cardno.setText("");

                    } else {
                        doPaymentRequest();
                    }
                }
            };

            FragmentTransaction ft = getFragmentManager().beginTransaction();
            SignDialogFragment signDialogFragment = SignDialogFragment_
                    .builder()
                    .build();

            signDialogFragment.setCallback(callback);
            signDialogFragment.show(ft, "sign");
            _signpadService.setSignFragment(signDialogFragment);
            _signpadService.startThread();

            // The received text is shown currency-formatted, so it is parsed back as a currency value.
            Double amount = CommonUtil_.getInstance_(getActivity()).currencyStringToDouble(tender_card_kor_received.getText().toString(), true);
            _signpadService.sendCardStartMessage(_signpadCode, amount);

        } else {
            String msg = LanguageUtil.getInstance().get(6475);
            CToast.show(getActivity(), msg, Toast.LENGTH_SHORT);
        }


    }

    private void doPaymentRequest() {
        try {
            // In REFUND mode no request is sent. A month that does not parse throws, and the
            // exception is caught and printed below.
            if (!_mode.equalsIgnoreCase("REFUND")) {
                int month = Integer.parseInt(tender_card_kor_month.getText().toString());

                // Joins the track-2 card number and the unknown part with "=". The month count,
                // the order's total amount, 0 and the total tax are passed as well. The amount is
                // the order total, not the received field sent to the signpad.
                _deviceCtrl.getVanIf().approveCredit(true, true,
                        _deviceCtrl._track2.getCardNo() + "=" + _deviceCtrl._track2.getUnKnown(),
                        month, _orderCheck.getTotalAmount(), 0d, _orderCheck.getTotalTax());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initLang() {
        LanguageUtil.getInstance().initViewLang(
                new LangItem(tender_card_kor_title, 5198),
                new LangItem(tender_card_kor_balance_label, 1609),
                new LangItem(tender_card_kor_received_label, 5274),
                new LangItem(tender_card_kor_cardno_label, 5438),
                new LangItem(tender_card_kor_result_label, 5398),
                new LangItem(tender_card_kor_numpad_msg, 1621)
        );
    }


    /**
     * Double-checked locking creates the dialog once. initPaymentFragment runs only with the first
     * caller's context, and the context is ignored on later calls.
     */
    public static TenderCardPayment getInstance(Context context) {
        if (singleton == null) {
            synchronized (TenderCardPayment.class) {
                if (singleton == null) {
                    Log.d(TAG, "create new instance");
                    singleton = TenderCardPayment_
                            .builder()
                            .build();

                    singleton.initPaymentFragment(context);
                }
            }
        }

        return singleton;
    }
}
