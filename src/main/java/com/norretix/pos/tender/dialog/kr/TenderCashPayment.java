/*
 * Shows a dialog for taking a cash tender and, optionally, a Korean cash receipt, then reports the
 * tendered amount back to its caller. The numpad builds the received amount, and two spinners set
 * the customer type and receipt ID type in public fields that the controller reads later. OK
 * either passes the amount to the tender callback, or, for the two receipt-card items, opens the
 * sign pad, whose confirmation sends a cash receipt approval through VanIf. One shared instance
 * comes from getInstance. setOrderCheck must run before the dialog resumes, because initWidget
 * formats the stored balance.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.servicemsr.CardReader;
import com.norretix.pos.servicesign.SignDialogFragment;
import com.norretix.pos.servicesign.SignDialogFragment_;
import com.norretix.pos.servicesign.SignServiceIF;
import com.norretix.pos.servicevan.VanIf;
import com.norretix.pos.tender.dialog.TenderBasePayment;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.order.OrderCheck;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.ViewById;

import java.util.List;

@EFragment
public class TenderCashPayment extends TenderBasePayment {
    private static final String TAG = TenderCashPayment.class.getSimpleName();

    /* parameters */
    private Double _balance;
    /**
     * Read from DeviceController in init and passed with every cash start message sent to the sign
     * pad.
     */
    private String _signpadCode;
    /**
     * Set from the customer type spinner, and read by TenderCashPaymentController into the
     * OrderACDetail data0 column.
     */
    public String _cashCustomerType; // 현금영수증 구분(개인/법인)
    /**
     * Set by setCashReceiptType from the receipt type spinner position, and reset to IDTYPE_NONE
     * each time initWidget runs.
     */
    public String _cashReceiptType; // 현금영수증 체크방법(주민등로/사업자번호/휴대전화/카드/현금영수증카드)
	/* end */
    /* singleton instance */
    private static volatile TenderCashPayment singleton;

    /**
     * Each injected field is matched to the layout view whose id has the same name.
     */
    @ViewById
    TextView tender_cash_kor_title;
    /* widgets */
    @ViewById
    TextView tender_cash_kor_balanceTxt_label, tender_cash_kor_balanceTxt;
    @ViewById
    TextView tender_cash_kor_numpad_msg;
    @ViewById
    TextView tender_cash_kor_receipt_idstr;
    @ViewById
    View tender_cash_kor_receipt_underline;
    @ViewById
    Button tender_cash_kor_check_search;
    @ViewById
    TextView tender_cash_kor_result_label;
    @ViewById
    TextView tender_cash_kor_receipt_label;
    @ViewById
    TextView tender_cash_kor_kor_resultmsg;
    @ViewById
    TextView tender_cash_kor_receipt_type_label;
    @ViewById
    Spinner tender_cash_kor_kor_customer_type_spinner;
    @ViewById
    Spinner tender_cash_kor_kor_receipt_type_spinner;
    @ViewById
    TextView tender_cash_kor_receivedTxt_label;
    @ViewById
    View tender_cash_kor_received_underline;
    /**
     * Holds the currency-formatted received amount, which doPayment parses back and the
     * controller's VAN handler reads directly.
     */
    @ViewById
    TextView tender_cash_kor_receivedTxt;
    /* end */
    /* objects */
    CommonUtil _commonUtil;
    DefaultApp _defaultApp;

    private SignServiceIF _signpadService;
    private DeviceController _deviceCtrl;
    private OrderCheck _orderCheck;
    /* end */
    /* sub-controller */
    private CardReader _reader;

    /**
     * Double-checked locking on a volatile field creates the fragment once; the context is used
     * only for that first initPaymentFragment call, and later calls return the existing instance
     * unchanged.
     */
    public static TenderCashPayment getInstance(Context context) {
        if (singleton == null) {

            synchronized (TenderCashPayment.class) {
                if (singleton == null) {
                    Log.d(TAG, "create new instance");
                    singleton = TenderCashPayment_.builder().build();
                    singleton.initPaymentFragment(context);
                }
            }
        }
        return singleton;
    }

    /**
     * Runs on every resume, so labels are reapplied and both spinners are rebuilt, which also
     * resets the received amount to the balance and the receipt type to none.
     */
    @Override
    public void onResume() {
        super.onResume();
        initLang();
        initWidget();
    }

    /**
     * requestFeature must happen before the dialog window gets content, so the title bar is
     * removed here, and outside touches are blocked so only the cancel and close buttons dismiss
     * the dialog.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);

        ActivityUtil.getInstance().printActivityName(TAG);
        return null;
    }

    /**
     * Clearing the flag makes the next numpad digit start a new amount instead of appending to the
     * balance shown by default.
     */
    @AfterViews
    public void init() {
        _isModifiedReceivedValue = false;

        _deviceCtrl = DeviceController.getInstance();
        _signpadCode = _deviceCtrl.getSignpadCode();
        _signpadService = _deviceCtrl.getSignpadService();

        initLang();

    }

    /**
     * Fires on every change to the receipt ID field, which initMsr hands to the card reader, so
     * each change opens the sign pad.
     */
    @TextChange(R.id.tender_cash_kor_receipt_idstr)
    public void onTextChangeIdstr() {
        showSignPad();
    }

    @Click(R.id.tender_cash_kor_cancel)
    public void onClickExitBtn(View v) {
        dismiss();
    }

    @Click(R.id.tender_cash_kor_check_search)
    public void onClickCheckSearch() {
        TenderCashSearchCheckPayment.getInstance(getActivity()).show(getActivity().getFragmentManager(), "CASH_PAYMENT_TAG");
    }

    /**
     * The button's tag chooses the action: "numpad" for digits, "ok", "close" or "clear". Only
     * digits and clear reach the final setText, with clear showing a formatted 0.0. For the first
     * digit "5", the string "0.00" + "5" = "0.005" is parsed. Later digits are appended to the
     * formatted text already shown.
     */
    @Click({R.id.numpad_digit_00, R.id.numpad_digit_01, R.id.numpad_digit_02, R.id.numpad_digit_03, R.id.numpad_digit_04,
            R.id.numpad_digit_05, R.id.numpad_digit_06, R.id.numpad_digit_07, R.id.numpad_digit_08, R.id.numpad_digit_09,
            R.id.numpad_digit_ok, R.id.numpad_digit_close, R.id.numpad_digit_clear})
    public void onClickNumpad(View view) {
        String valueTxt = "0.00";
        Double value = 0.0;
        String tag = view.getTag().toString();
        String digit = ((Button) view).getText().toString();

        if (tag.equalsIgnoreCase("numpad")) {
            /* first input value in numpad widget */
            if (!_isModifiedReceivedValue) {
                _isModifiedReceivedValue = true;
                valueTxt = valueTxt + digit;
            }
            /* append value*/
            else {

                String temp = tender_cash_kor_receivedTxt.getText().toString();
                valueTxt = temp + digit;
                // Caps input: if the shown text is 9 characters, adding one digit makes 10, so the
                // press is ignored and the display keeps its old value.
                if (valueTxt.length() >= 10) {
                    return;
                }
            }

            value = _commonUtil.currencyStringToDouble(valueTxt, true);
        }
        /* OK */
        else if (tag.equalsIgnoreCase("ok")) {
            // The item text is compared, not the position; for the two receipt-card items,
            // approval goes through the sign pad flow and the dialog stays open.
            if ((tender_cash_kor_kor_receipt_type_spinner.getSelectedItem().toString().equalsIgnoreCase("현금영수증카드")) ||
                    (tender_cash_kor_kor_receipt_type_spinner.getSelectedItem().toString().equalsIgnoreCase("사업자현금영수증카드"))) {
                showSignPad();
            } else {
                doPayment();
                dismiss();
            }
            return;
        }
        /* close */
        else if (tag.equalsIgnoreCase("close")) {
            dismiss();
            return;
        } else if (tag.equalsIgnoreCase("clear")) {

        }

        tender_cash_kor_receivedTxt.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(value));
    }

    /**
     * Must be called before the dialog resumes: initWidget formats _balance, and doPaymentRequest
     * reads totals from the stored order.
     */
    public void setOrderCheck(OrderCheck order) {
        this._orderCheck = order;
        this._balance = order.getBalance();
    }

    private void initWidget() {
        /* customer type spinner */
        ArrayAdapter<CharSequence> ad = ArrayAdapter.createFromResource(getActivity(), R.array.cashreceipttype_kor, android.R.layout.simple_spinner_item);
        ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tender_cash_kor_kor_customer_type_spinner.setAdapter(ad);
        tender_cash_kor_kor_customer_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d(TAG, "selected spinner item");
                if (tender_cash_kor_kor_customer_type_spinner.getSelectedItem().toString().equalsIgnoreCase("개인")) {
                    _cashCustomerType = OrderAC.CASH_RECEIPT_CUSTOMER_TYPE_PERSON;
                } else if (tender_cash_kor_kor_customer_type_spinner.getSelectedItem().toString().equalsIgnoreCase("기업")) {
                    _cashCustomerType = OrderAC.CASH_RECEIPT_CUSTOMER_TYPE_COMPANY;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.d(TAG, "no selected spinner item");
            }
        });
		
		ArrayAdapter<CharSequence> ad2 = ArrayAdapter.createFromResource(getActivity(), R.array.cashreceipt_kor, android.R.layout.simple_spinner_item);
        ad2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tender_cash_kor_kor_receipt_type_spinner.setAdapter(ad2);
        tender_cash_kor_kor_receipt_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d(TAG, "selected spinner item");
				setCashReceiptType(position);
                // Positions 3 and 5 both map to IDTYPE_CARD. For these, focus moves to the message
                // view and a new card reader is started on each selection.
                if ((position == 3) || (position == 5)) {
					tender_cash_kor_numpad_msg.setFocusable(true);
					tender_cash_kor_kor_receipt_type_spinner.setFocusable(false);
                    initMsr();
				}
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.d(TAG, "no selected spinner item");
            }
        });

        // The received amount starts at the full balance, so pressing OK without typing tenders
        // exactly the balance.
        tender_cash_kor_balanceTxt.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(_balance));
        tender_cash_kor_balanceTxt.setFocusable(false);
        tender_cash_kor_receivedTxt.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(_balance));
        tender_cash_kor_receivedTxt.setFocusable(false);
		tender_cash_kor_numpad_msg.setFocusable(true);
        // These defaults apply until a spinner listener overwrites them with the user's selection.
        _cashCustomerType = OrderAC.CASH_RECEIPT_CUSTOMER_TYPE_PERSON;
        _cashReceiptType = OrderAC.IDTYPE_NONE;
    }

    /**
     * Each LangItem pairs a view with a numeric text id for LanguageUtil.
     */
    private void initLang() {
        LanguageUtil.getInstance().initViewLang(new LangItem(tender_cash_kor_title, 1584),
                new LangItem(tender_cash_kor_balanceTxt_label, 1609),
                new LangItem(tender_cash_kor_receivedTxt_label, 5274),
                new LangItem(tender_cash_kor_numpad_msg, 1621),
                new LangItem(tender_cash_kor_result_label, 5398)
        );
    }

	/**
	 * Builds a new CardReader on each call and starts it with the message view and the receipt ID
	 * field, using the CREDIT read option.
	 */
	private void initMsr() {
        _reader = new CardReader(_defaultActivity, _defaultApp);
        _reader.start(tender_cash_kor_numpad_msg, tender_cash_kor_receipt_idstr, CardReader.CardReadOption.CREDIT);

    }

	/**
	 * The callback must be set before show so the sign dialog can report back. If the first
	 * parameter is "CANCEL", the ID field is cleared; any other result requests the approval. The
	 * fragment is registered with the sign service before its thread starts and the cash start
	 * message is sent.
	 */
	private void showSignPad() {
        SignDialogFragment.DoCallback callback = new SignDialogFragment.DoCallback() {
            @Override
            public void callback(List<Object> params) {
                String result = (String) params.get(0);
                if (result.equalsIgnoreCase("CANCEL")) {
                    tender_cash_kor_receipt_idstr.setText("");
                } else {

                    doPaymentRequest();
                }
            }
        };


        FragmentTransaction ft = getFragmentManager().beginTransaction();

        SignDialogFragment signPadDialog = SignDialogFragment_.builder().build();
        signPadDialog.setCallback(callback);
        signPadDialog.show(ft, "sign");
        _signpadService.setSignFragment(signPadDialog);
        _signpadService.startThread();
        _signpadService.sendCashStartMessage(_signpadCode, SignServiceIF.TargetSign.CASH);

    }

	private void doPayment() {

        // The received text is shown currency-formatted, so it is parsed back as the numpad does.
        // A zero amount sends no callback.
        Double amount = _commonUtil.currencyStringToDouble(tender_cash_kor_receivedTxt.getText().toString(), true);
        if (amount != null && !amount.equals(0.0)) {
            // The map is cleared so the callback sees only payAmt, the single key the controller's
            // TenderCallback reads.
            _callbackParams.clear();
            _callbackParams.put("payAmt", amount);
            doCallback();
        }
    }

    /**
     * Maps a receipt spinner position to an OrderAC ID type; positions outside 0 to 5 keep the
     * previous value.
     */
    private void setCashReceiptType(int pos) {
        switch(pos){
            case 0: //no set
                _cashReceiptType = OrderAC.IDTYPE_NONE;
                break;
            case 1: //주민등록번호
                _cashReceiptType = OrderAC.IDTYPE_JUMIN;
                break;
            case 2: //휴대전화
                _cashReceiptType = OrderAC.IDTYPE_PHONE;
                break;
            case 3: //카드
                _cashReceiptType = OrderAC.IDTYPE_CARD;
                break;
            case 4: //사업자번호
                _cashReceiptType = OrderAC.IDTYPE_COMPANYID;
                break;
            case 5: //현금영수증카드
                _cashReceiptType = OrderAC.IDTYPE_CARD;
                break;
        }
    }

	/**
	 * Runs only when _mode is not "REFUND", compared case-insensitively. The approval amount is
	 * the order total, and the tax passed is the order's total tax, with no deduction. Exceptions
	 * are printed and not rethrown.
	 */
	private void doPaymentRequest() {
        try {
            VanIf vanIf = _deviceCtrl.getVanIf();

            if (!_mode.equalsIgnoreCase("REFUND")) {
				/* issue cash receipt */
                boolean isCancel = true;
                boolean isDeductTax = false;
				boolean isInput = false;
                String payType = "";
                String idType = "";
                String idStr = "";
                String amount = "";
                String formType = "";
                Double deductAmount = 0.0;
                amount = "0212345678";

                Double approvalAmount = 0.0;
                Double totalTaxAmount = 0.0;
                Double taxAmount = 0.0;

                approvalAmount = _orderCheck.getTotalAmount();
                totalTaxAmount = _orderCheck.getTotalTax();
                taxAmount = totalTaxAmount;
                vanIf.approveCashReceipt(isInput, isDeductTax, isCancel, payType, amount, formType, idType, idStr, approvalAmount,
                        deductAmount, taxAmount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
