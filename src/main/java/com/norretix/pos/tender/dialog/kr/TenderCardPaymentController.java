/*
 * Connects the card payment dialog to the VAN terminal and to order storage. getInstance keeps one
 * shared controller and runs initController on every call; initController loads the credit card
 * list and registers vanCallbackHandler with the VAN setup. showPaymentView stores the order keys
 * and balance, then shows the shared dialog. On a successful VAN result the handler saves the card
 * number, closes the dialog, records the payment through doPayment and prints a receipt. On
 * failure it shows the VAN message and clears the card number.
 */
package com.norretix.pos.tender.dialog.kr;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.print.PrintService;
import com.norretix.pos.tender.dialog.TenderPaymentBaseController;
import com.norretix.pos.util.DeviceController;
import com.norretix.pos.util.OrderCheck;
import com.norretix.pos.util.SaleCheck;

import org.apache.commons.lang3.math.NumberUtils;

import java.util.List;

public class TenderCardPaymentController extends TenderPaymentBaseController {

    private static final String TAG = "TenderCardPaymentController_kor";

    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully initialised
     * controller.
     */
    private static volatile TenderCardPaymentController singleton;
    private TenderCardPayment _cardPaymentView;

    private DeviceController _deviceCtrl;

    /**
     * Captured from the dialog just before it closes; insertNewOrderAC stores it as the payment
     * row's id string.
     */
    private String _cardNo;

    private List<BasD> _basdList;


    @Override
    protected void initController(Fragment fragment) {
        super.initController(fragment);
        // Exceptions are only printed, so if the card list load or VAN setup fails, later fields
        // keep their previous values, or null on the first call.
        try {
            _basdList = _defaultApp.getBasBL().getCreditCardList();
            _deviceCtrl = DeviceController.getInstance();
            _deviceCtrl.initVan(_defaultActivity, vanCallbackHandler);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Each VAN result arrives as a Message whose Bundle holds a boolean under RESULT and text
     * under MSG. A missing RESULT reads as false and takes the failure path.
     */
    public Handler vanCallbackHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);


            Bundle bundle = msg.getData();
            boolean result = bundle.getBoolean("RESULT");
            String resString = bundle.getString("MSG");
            if (result) {
                // The card number is read before dismiss because doPayment, through
                // insertNewOrderAC, needs it.
                _cardNo = _cardPaymentView.tender_card_kor_cardno.getText().toString();
                _cardPaymentView.dismiss();

                doPayment();

                PrintService printService = _deviceCtrl.getPrintService();
                // Of these receipt arguments, only the signature image and the VAN response and
                // print messages come from this transaction.
                byte[] cardData = printService.MakeReceiptMsg("companyName", "companyNo", "address", "companyCeo",
                        "tel", "toDay", "tableNo", true, true,
                        true, null, 1L, 2L, 3L, 4L, 5L, 6L, "cardNo",
                        "expireDate", "cardName", "vanRctNo", 7L, 8, "tno", null,
                        _deviceCtrl._signImageByte, "employName", "receiptNo",
                        "helloStr1", false,
                        _deviceCtrl._resVan.vanResMsg, _deviceCtrl._resVan.vanPrintMsg, false, false,
                        "memCode", "memName", 9L, 10L);


                // Printing runs after doPayment returns, including when doPayment showed its
                // could-not-be-recorded message.
                printService.printExecute(_defaultApp, "10", cardData);

            } else {
                // The dialog stays open, and because the card number is cleared, a new card read
                // is needed before retrying.
                _cardPaymentView.tender_card_kor_resultmsg.setText(resString);
                _cardPaymentView.tender_card_kor_cardno.setText("");
            }
        }
    };


    @Override
    public void showPaymentView(SaleCheck saleCheck) {

    }

    @Override
    public void showPaymentView(OrderCheck orderCheck) {
        try {
            // These keys identify the order that insertNewOrderAC attaches the new payment row to.
            _orderHdate = orderCheck.getOrderH().getHdate();
            _orderHno = orderCheck.getOrderH().getHno();
            _orderPosCode = orderCheck.getOrderH().getPosCode();

            // This stored balance is what doPayment compares the approved amount against.
            _balance = orderCheck.getBalance();

            // The same dialog instance is reused each time and gets the new order before it is
            // shown.
            _cardPaymentView = TenderCardPayment.getInstance(_defaultActivity);

            _cardPaymentView.setOrderCheck(orderCheck);
            _cardPaymentView.show(_defaultActivity.getFragmentManager(), "CARD_PAYMENT_TAG");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The order is finalised only when the approved amount exactly equals the stored balance. Any
     * other amount counts as partial. If the insert fails and returns null, an error message is
     * shown and neither finalise nor the partial callback runs.
     */
    public void doPayment() {
        try {

            OrderAC newOrderAC = insertNewOrderAC();
            if (newOrderAC == null) {
                Toast.makeText(_defaultActivity, "Card payment was approved but could not be recorded.",
                        Toast.LENGTH_LONG).show();
                return;
            }

            // Example: with a balance of 15000.0, an approval of 15000.0 finalises, while 10000.0
            // goes to the partial callback.
            if (newOrderAC.getPayamt().compareTo(_balance) == 0) {
                doFinalize(null);
            } else {
                if (partialCallback != null) {
                    partialCallback.call(null);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and stores one card payment row from the latest VAN response. An empty or non-numeric
     * instalment value is stored as 0 (lump sum). It returns null when the row cannot be stored.
     */
    public OrderAC insertNewOrderAC() {
        try {
            String appDate = _deviceCtrl._resVan.appDate;
            Double appAmt = _deviceCtrl._resVan.appAmt;
            String expireDate = _deviceCtrl._resVan.yyyymm;
            String appNum = _deviceCtrl._resVan.appNo;
            String cardNum = _cardNo;
            // Example: "03" becomes 3.
            Integer inmm = NumberUtils.toInt(_deviceCtrl._resVan.inmm, 0);
            String cardName = _deviceCtrl._resVan.cardName;
            String cardCompanySection = _deviceCtrl._resVan.ctCode;


            OrderAC orderAC = _orderACBL.getNewOrderAC(_orderHdate, _orderHno, _orderPosCode);

            orderAC.setAppType("1");

            orderAC.setPayamt(appAmt);
            orderAC.setPaymentSection("PY101");
            orderAC.setExpdate(expireDate);

            orderAC.setCardCompanyName(cardName);

            orderAC.setCardCompanySection(cardCompanySection);
            orderAC.setAppNum(appNum);
            orderAC.setIdtype(OrderAC.IDTYPE_CARD);
            orderAC.setIdstr(cardNum);
            orderAC.setInmm(inmm);
            orderAC.setAppDate(appDate);

            _orderACBL.insertOrderAC(orderAC);

            return orderAC;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Unlike the dialog, every later call also reruns initController with the new fragment, which
     * registers the VAN handler again.
     */
    public static TenderCardPaymentController getInstance(Fragment fragment) {
        if (singleton == null) {
            synchronized (TenderCardPaymentController.class) {
                if (singleton == null) {
                    Log.d(TAG, "create new instance");
                    singleton = new TenderCardPaymentController();
                    singleton.initController(fragment);
                }
            }
        } else {
            singleton.initController(fragment);
        }
        return singleton;
    }
}
