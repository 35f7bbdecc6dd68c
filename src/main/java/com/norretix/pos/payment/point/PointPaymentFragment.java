/*
 * Presents a dialog for paying part of an order's balance with loyalty points: the operator enters
 * an amount on a number pad and identifies a point card, either passed in or picked through a
 * customer search. Card lookups go to the network manager, whose reply comes back through the
 * callback field into setCardInfo, which fills the member name, phone and remaining-point views.
 * The OK handler checks the entered amount against those views and hands it to the registered
 * listener before dismissing. init reads balance and customerCardNum, so both are set beforehand
 * through setOrderInfo or the fragment arguments.
 */
package com.norretix.pos.payment.point;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.api.usms.NetManager;
import com.norretix.pos.business.CustomerBL;
import com.norretix.pos.common.CommonDialog;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.dao.CloudCustomerTemp;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.models.api.CustomerInfo;
import com.norretix.pos.models.api.E_PointCardStatus;
import com.norretix.pos.models.api.E_ResponseCode;
import com.norretix.pos.models.api.PointCardSearchRequest;
import com.norretix.pos.models.api.PointCardSearchResponse;
import com.norretix.pos.models.api.PointCardSimple;
import com.norretix.pos.order.customer.CustomerSearchDlgFragment;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.SecurityChecker;
import com.norretix.pos.view.NumPadLayout;

import org.apache.commons.lang3.StringUtils;

/**
 * @description: 포인트 결제
 */
public class PointPaymentFragment extends DialogFragment {
    /**
     * Log tag for the debug lines in setCardInfo and the customer search callback.
     */
    private static final String TAG = PointPaymentFragment.class.getSimpleName();

    public static String MODE_PAYMENT = "PAYMENT";
    public static String MODE_PARTIAL_PAYMENT = "PARTIAL_PAYMENT";
    public static String MODE_REFUND = "REFUND";
    public static String MODE_F_POINTCARD = "PAYMENT";
    /** 내용 */
    TextView tender_point_received;
    TextView tender_point_cardno;
    TextView tender_point_membername;
    TextView tender_point_contactphone;
    TextView tender_point_remainingpoint;
    TextView tender_point_balance;
    TextView tender_point_title;
    TextView tender_point_balance_label;
    TextView tender_point_received_label;
    TextView tender_point_cardno_label;
    TextView tender_point_membername_label;
    TextView tender_point_contactphone_label;
    TextView tender_point_remainingpoint_label;
    TextView tender_point;
    Button tender_point_btn_search;
    NumPadLayout numPadLayout;
    /**
     * Amount still owed on the order; it caps what the number pad may write into the received
     * field and is shown in tender_point_balance.
     */
    Double balance;
    /**
     * Amount parsed from the received field when OK is pressed; a value from the fragment
     * arguments is replaced at that point.
     */
    Double received;
    /**
     * Card number supplied before display; when non-empty, init puts it in the card field and
     * looks it up straight away.
     */
    String customerCardNum;
    /**
     * These services are assigned by the subclass in init_, which runs in onCreate before any view
     * exists.
     */
    DefaultApp defaultApp;
    NetManager netManager;
    CommonUtil commonUtil;
    SecurityChecker securityChecker;

    /**
     * Reports the outcome: onPaymentExit when the operator closes without paying, onPointPayment
     * with the accepted amount after validation.
     */
    public interface onPointPayment {
        void onPaymentExit();

        /**
         * The OK handler passes false for partialYN and the card-number text as the third
         * argument.
         */
        void onPointPayment(Double amount, boolean partialYN, String mode);
    }

    /**
     * Completion handler for reqPointCardSearch; it forwards the reply to setCardInfo, which
     * handles a null reply and is reposted to the UI thread by the subclass.
     */
    ICallback<PointCardSearchResponse> callback = new ICallback<PointCardSearchResponse>() {
        @Override
        public void call(PointCardSearchResponse result) throws Exception {
            setCardInfo(result);
        }
    };

    /**
     * Last successful reply that carried a point card; reset to null at the start of every search
     * and when the reply has no card.
     */
    private PointCardSearchResponse cardInfo;
    private onPointPayment pointPaymentListener;
    /**
     * Starts as tender_point_received in initWidget; the number-pad input callback checks it to
     * decide whether to clamp the value.
     */
    private TextView mLastSelectedTextView; //마지막에 터치한 텍스트뷰 기억할 변수, received,
    /**
     * Order check id from setOrderInfo; stored as the link code on a customer chosen through the
     * search dialog.
     */
    private String orderCheckId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the dialog title and blocks dismissal by outside touch; returning null leaves
        // layout inflation to the subclass.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        return null;
    }

    /**
     * Called from the subclass's onViewChanged once all views are bound; points the number pad at
     * the received field and starts a card lookup if a card number was supplied.
     */
    public void init() {
        // initLang and initWidget run first because they set the label text, the balance and the
        // initial selected view that the callbacks below read.
        initLang();
        initWidget();

        numPadLayout.setTargetView(tender_point_received);
        numPadLayout.setMsgText(LanguageUtil.getInstance().get(1623));
        numPadLayout.setOKText(LanguageUtil.getInstance().get(5110));

        numPadLayout.setCurrencyMode(false);
        numPadLayout.setCLSType(true);
        // Starts at 30 characters; onClickReceived switches to the amount limit once the received
        // field is tapped.
        numPadLayout.setInputMaxLength(30);

        // Runs on each number-pad entry.
        numPadLayout.setInputCallback(new ICallback<Double>() {
            @Override
            public void call(Double result) throws Exception {
                if (mLastSelectedTextView == tender_point_received) {
                    // With a balance of 12,000, an entry of 15,000 makes compareTo negative so
                    // 12,000 is shown; an entry of 8,000 is shown as typed.
                    if (balance.compareTo(result) < 0) { //결제 잔액보다 크면 잔액으로 표시
                        tender_point_received.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(balance));
                    } else {
                        tender_point_received.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(result));
                    }
                } else {
                    // Any other target is rewritten with its own current text, so its value is
                    // unchanged.
                    String val = mLastSelectedTextView.getText().toString();
                    mLastSelectedTextView.setText(val);
                }
            }
        });

        /**
         * OK버튼 동작 설정
         */
        numPadLayout.setOkCallback(new ICallback<Double>() {
            @Override
            public void call(Double result) throws Exception {
                // The checks run in order: empty amount, empty card number, then parsing and
                // limits; each failure shows a message and keeps the dialog open.
                if (tender_point_received.getText().toString().isEmpty()) {
                    CToast.show(getActivity(), LanguageUtil.getInstance().get(1621), 0);
                    return;
                }

                if (tender_point_cardno.getText().toString().isEmpty()) {
                    CToast.show(getActivity(), LanguageUtil.getInstance().get(5738), 0);
                    return;
                }

                // Grouping commas are stripped before parsing, so the text 1,500 becomes 1500.0.
                received = Double.parseDouble(tender_point_received.getText().toString().replace(",", ""));
                // remainingpoint stays empty until a successful card lookup, and the card-number
                // check above does not guarantee that the lookup has completed, so an empty one is
                // refused with the card-number message before it is parsed.
                if (tender_point_remainingpoint.getText().toString().isEmpty()) {
                    CToast.show(getActivity(), LanguageUtil.getInstance().get(5738), 0);
                    return;
                }
                Double availablePoint = Double.parseDouble(tender_point_remainingpoint.getText().toString().replace(",", ""));//현재보유포인트
                // A zero or negative amount is refused with the same message as an empty one.
                if (received <= 0) {
                    CToast.show(getActivity(), LanguageUtil.getInstance().get(1621), 0);
                    return;
                }
                // The amount may not exceed the card's points: with 3,000 points, 3,500 is refused
                // and 3,000 passes.
                if (received > availablePoint) {
                    CommonDialog.showMessageOkDialog(getActivity(), LanguageUtil.getInstance().get(5701));
                    return;
                }
                // There is no null check here, so the listener is set beforehand; the dialog
                // closes only after the listener has been called.
                pointPaymentListener.onPointPayment(received, false, tender_point_cardno.getText().toString());
                dismiss();

            }
        });

        // A null customerCardNum leaves the field empty, and the lookup below is then skipped.
        tender_point_cardno.setText(customerCardNum);

        if (customerCardNum != null && !customerCardNum.isEmpty()) {
            searchCustomerByCardNo();
        }

    }

    /**
     * Stores balance, check id and preset card number for init and the customer search to read, so
     * it is called before the view is created.
     */
    public void setOrderInfo(final Double balance, String checkId, String custCardNum, final String payType) {
        this.balance = balance;
        this.customerCardNum = custCardNum;
        this.orderCheckId = checkId;
    }

    public void setPointPaymentListener(onPointPayment pointlistener) {
        pointPaymentListener = pointlistener;
    }

    /**
     * Mirrors every change of the received field into tender_point, shows the balance, clears the
     * entry and makes the received field the initial number-pad target.
     */
    private void initWidget() {
        tender_point_received.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tender_point.setText(s.toString());
            }
        });

        tender_point_balance.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(balance));
        // Clearing happens after the watcher is attached, so tender_point is emptied as well.
        tender_point_received.setText("");
        mLastSelectedTextView = tender_point_received;
    }

    /**
     * Redirects the number pad to the tapped text view: the received field gets currency mode with
     * the amount length limit, any other view plain mode with 30 characters.
     */
    public void onClickReceived(View v) {

        if (mLastSelectedTextView != null) {
            if (mLastSelectedTextView != (TextView) v) { //직전과 다른 것을 터치한 경우( 금액 -> 또는 금액 <- 비교용)
            }
        }

        mLastSelectedTextView = (TextView) v;


        numPadLayout.setTargetView(mLastSelectedTextView);

        if (mLastSelectedTextView == tender_point_received) {
            numPadLayout.setCurrencyMode(true);
            numPadLayout.setInputMaxLength(NumPadLayout.INPUT_MAX_LENGTH_AMOUNT);
        } else {
            numPadLayout.setCurrencyMode(false);
            numPadLayout.setInputMaxLength(30);
        }
    }

    /**
     * Dismisses first, then notifies the listener only if one is set, so this path, unlike OK,
     * tolerates a missing listener.
     */
    public void onClickExitBtn(View v) {
        dismiss();
        if (pointPaymentListener != null) {
            pointPaymentListener.onPaymentExit();
        }
    }

    public void onClickBtnSearch() {
        showCustomerSearchDialog();
    }

    /**
     * Refused with a fixed message in one POS mode; otherwise a security check has to pass before
     * the customer search dialog opens.
     */
    private void showCustomerSearchDialog() {
        if ("PK101".equals(Configs.getPosMode())) {
            CommonDialog.showMessageOkDialog(getFragmentManager(), "ORDER 동작 모드에서는 사용불가");
            return;
        }
        try {
            // The callback receives the approving employee, whose code becomes the global employee
            // code that the card lookup request sends.
            securityChecker.checkSecurityCode("FL163", new ICallback<Emp>() {
                @Override
                public void call(Emp result) throws Exception {

                    Configs.setEmpCode(result.getEmpCode());

                    CustomerSearchDlgFragment customerSearchDlg = CustomerSearchDlgFragment.newInstance();
                    customerSearchDlg.setCallback(new ICallback<CustomerInfo>() {
                        @Override
                        public void call(CustomerInfo selectedCustomer) throws Exception {
                            // A null selection leaves the fields untouched.
                            if (selectedCustomer != null) {

                                Log.d(TAG, "call: selectedCustomer = " + selectedCustomer.toString());

                                // The chosen customer is converted and saved as a temporary
                                // customer linked to this order's check id with link type 1,
                                // before its card number is put in the field and looked up.
                                CloudCustomerTemp selectedCustomerTemp = defaultApp.orderBL.customerInfoToOrderCustomer(selectedCustomer);
                                selectedCustomerTemp.setLinkCode(orderCheckId);
                                selectedCustomerTemp.setLinkType("1");
                                CustomerBL.getInstance().insertCloudCustomerTemp(selectedCustomerTemp);
                                tender_point_cardno.setText(selectedCustomer.getCardNo());


                                searchCustomerByCardNo();
                            }
                        }
                    });
                    customerSearchDlg.show(getFragmentManager(), "CustomerSearchDlgFragment");
                }
            });
        } catch (Exception e) {
            // Exceptions from starting the security check are only logged; the operator sees no
            // message.
            LogHelper.exception(e);
        }
    }

    /**
     * Sends a point-card search for the text in the card field; the reply arrives later through
     * callback.
     */
    private void searchCustomerByCardNo() {

        // An empty card field sends nothing and leaves the shown details as they are.
        if (tender_point_cardno.getText().toString().length() <= 0) {
            return;
        }

        //select customer info
        cardInfo = null;
        // Details from an earlier card are cleared before sending, so until the reply arrives the
        // OK handler finds no remaining points and refuses payment.
        tender_point_membername.setText("");
        tender_point_contactphone.setText("");
        tender_point_remainingpoint.setText("");
        PointCardSearchRequest req = new PointCardSearchRequest();
        req.setPointCardType(DefaultActivity.pointCardType);
        req.setPosID(Configs.getPosCode());
        req.setStoreCode(Configs.getStoreCode());
        req.setCardNo(tender_point_cardno.getText().toString());
        req.setEmployeeCode(Configs.getEmpCode());
        // Customer details are requested so setCardInfo can fill the name and phone.
        req.setIncludeCustomerInfo(true);

        netManager.reqPointCardSearch(getActivity(), req, callback);
    }


    /**
     * Handles the lookup reply in three cases: null shows a generic message, a non-success code
     * shows the server's message, otherwise the card's status decides whether its details are
     * shown. On both error paths the fields keep what searchCustomerByCardNo cleared, and the card
     * number text stays.
     */
    public void setCardInfo(final PointCardSearchResponse res) {
        if (res == null) {
            final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
            msgDialog.setMsgTxt(LanguageUtil.getInstance().get(6585));
            msgDialog.setCallbackOk(new ICallback<Void>() {
                @Override
                public void call(Void result) throws Exception {
                    msgDialog.dismiss();
                }
            });

            msgDialog.show(getFragmentManager(), "MSG_DIALOG");
            return;
        } else if (res.getResponseCode() != E_ResponseCode.Success.getCode()) {
            final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
            String msg = res.getMessage();
            msgDialog.setMsgTxt(msg);
            msgDialog.setCallbackOk(new ICallback<Void>() {
                @Override
                public void call(Void result) throws Exception {
                    msgDialog.dismiss();
                }
            });

            msgDialog.show(getFragmentManager(), "MSG_DIALOG");
            return;
        }

        PointCardSimple pointCard = res.getPointCard();
        // A successful reply without a card also clears the card number, so OK then asks for a
        // card.
        if (pointCard == null) {
            tender_point_cardno.setText("");
            tender_point_membername.setText("");
            tender_point_contactphone.setText("");
            tender_point_remainingpoint.setText("");
            cardInfo = null;
            return;
        }
        cardInfo = res;
        //normal
        int pointCardStatus = res.getPointCard().getStatus();
        // Only an active card is shown; any other status clears all four fields while cardInfo
        // still holds this reply.
        if (pointCardStatus == E_PointCardStatus.Actived.getCode()) {
            // The card number is replaced with the one the server returns.
            tender_point_cardno.setText(res.getPointCard().getCardNo());
            if (res.getPointCard().getCustomer() != null) {
                CustomerInfo customerInfo = res.getPointCard().getCustomer();

                String tel = customerInfo.getPhone();
                tel = (tel == null ? "" : tel);
                tender_point_contactphone.setText(tel);

                // Falls back to first and last name when the customer name is empty: first "Jo"
                // with an empty last name gives "Jo " trimmed to "Jo", and both empty give an
                // empty name.
                String fullName = (StringUtils.isEmpty(customerInfo.getCustomerName()) ? "" : customerInfo.getCustomerName());

                if (StringUtils.isEmpty(customerInfo.getCustomerName())) {
                    fullName = (StringUtils.isEmpty(customerInfo.getFirstName()) ? "" : customerInfo.getFirstName());
                    fullName += " ";
                    fullName += (StringUtils.isEmpty(customerInfo.getLastName()) ? "" : customerInfo.getLastName());
                    fullName = fullName.trim();
                }
                tender_point_membername.setText(fullName);
            } else {
                tender_point_membername.setText("");
                tender_point_contactphone.setText("");
            }

            // The balance is written with grouping separators; the OK handler removes commas
            // before parsing it back for the limit check.
            tender_point_remainingpoint.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(res.getPointCard().getPointBalance()));

            // This line is reached only on success, so the logged code is the success code.
            E_ResponseCode responseCode = E_ResponseCode.getFromInteger(res.getResponseCode());
            Log.d(TAG, responseCode + "[" + responseCode.getCode() + "] : " + responseCode.name());
            Log.d(TAG, res.toString());
        } else {
            tender_point_cardno.setText("");
            tender_point_membername.setText("");
            tender_point_contactphone.setText("");
            tender_point_remainingpoint.setText("");
        }
    }

    /**
     * Sets the title and each label from the language table by numeric text id.
     */
    private void initLang() {
        LanguageUtil.getInstance().initViewLang(
                new LangItem(tender_point_title, 5308),
                new LangItem(tender_point_balance_label, 1609),
                new LangItem(tender_point_received_label, 5274),
                new LangItem(tender_point_cardno_label, 1270),
                new LangItem(tender_point_membername_label, 1608),
                new LangItem(tender_point_contactphone_label, 1267),
                new LangItem(tender_point_remainingpoint_label, 5332)
        );
    }
}
