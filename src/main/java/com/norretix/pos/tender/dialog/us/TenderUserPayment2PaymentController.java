/*
 * Handles a second user-defined tender: showPaymentView stores the order's date, number, POS code
 * and balance, then shows the shared TenderUserPayment2Payment dialog, whose callback reaches
 * doPayment with the entered amount. doPayment writes an OrderAC row in section PY109, reloads the
 * order to build receipt data and either closes the check or signals a partial tender. Closing
 * goes through doFinalize, either directly or, when beforeFinalizeCallback is present, later from
 * doNextFinalize, using the bindDataMap saved by the preceding doPayment. Apart from the payment
 * section and the dialog, the flow matches TenderUserPayment1PaymentController.
 */
package com.norretix.pos.tender.dialog.us;

import android.app.Fragment;
import android.util.Log;

import com.norretix.pos.business.BasBL;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.models.api.PointCardIssueResponse;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.order.SaleCheck;
import com.norretix.pos.payment.BasePaymentFragment;
import com.norretix.pos.payment.PaymentBaseController;
import com.norretix.pos.util.LogHelper;

import java.util.HashMap;
import java.util.Map;

public class TenderUserPayment2PaymentController extends PaymentBaseController {
    private final static String TAG = "TenderUserPayment2PaymentController";
    /**
     * Last dialog opened; getInstance hands back the same object each time.
     */
    private TenderUserPayment2Payment _tenderUserPayment2Payment;
    private BasBL _basBL;
    /**
     * Receipt data carried from doPayment into the finalize callbacks.
     */
    private Map<String, Object> bindDataMap;
    private static volatile TenderUserPayment2PaymentController instance = null;

    @Override
    protected void initController(Fragment fragment) {
        super.initController(fragment);

        // Needed by doPayment for the print flag; set on every initController call.
        _basBL = _defaultApp.getBasBL();
    }

    @Override
    public void showPaymentView(OrderCheck orderCheck) {
        try {
            _orderHdate = orderCheck.getOrderH().getHdate();
            _orderHno = orderCheck.getOrderH().getHno();
            _orderPosCode = orderCheck.getOrderH().getPosCode();

            _balance = orderCheck.getBalance();

            BasePaymentFragment.PaymentCallback callback = new BasePaymentFragment.PaymentCallback() {
                @Override
                public void callback(HashMap<String, Object> paramList) {
                    // Only acts when the dialog put an amount in the map.
                    if (paramList.size() > 0) {
                        Double payAmt = (Double) paramList.get("payAmt");
                        doPayment(payAmt);
                    }
                }
            };

            // The balance is passed each time so the reused dialog gets the current amount in its
            // arguments.
            _tenderUserPayment2Payment = TenderUserPayment2Payment.getInstance(_defaultActivity, _balance);
            // Set again on each show so the reused dialog reports to this controller.
            _tenderUserPayment2Payment.setCallback(callback);
            _tenderUserPayment2Payment.show(_defaultActivity.getFragmentManager(), "USERPAYMENT2_PAYMENT_TAG");
        }catch (Exception e){
            LogHelper.exception(e);
        }
    }

    @Override
    public void showPaymentView(SaleCheck saleCheck) {

    }

    public void doPayment(Double payAmt){
        try {
            // Inserted before the reload below so the rebuilt receipt includes this tender.
            insertNewOrderAC(payAmt);

            // true prints the final-tender receipt once at close; false prints an each-tender
            // receipt for every payment.
            boolean printFinalTender = _basBL.getPrintEachTender();
            OrderCheck _orderCheck = _orderBL.getOrderByOrderHId(_orderHdate.concat("_").concat(_orderHno).concat("_")
                    .concat(_orderPosCode));
            bindDataMap = printDataBind.createBindData(_orderCheck);
            // Only a payment exactly equal to the balance closes the check: with balance 40.0,
            // paying 40.0 finalizes, while paying 15.0 goes to the partial branch.
            if (payAmt.compareTo(_balance)==0) {
                if (beforeFinalizeCallback != null){
                    // Hands control to the caller, which must call doNextFinalize to finish.
                    beforeFinalizeCallback.call(null);
                } else {
                    doFinalize(new ICallback<PointCardIssueResponse>(){
                        @Override
                        public void call(PointCardIssueResponse result) throws Exception {
                            if(result != null && result.getPointCard() != null){
                                // Adds issued point-card details to the receipt when the finalize
                                // result carries them.
                                bindDataMap = printDataBind.makePointData(result.getPointCard(), bindDataMap);
                            }
                            if (printFinalTender) {
                                deviceController.getPrintManager().addPrintData("finaltender_customer", bindDataMap);
                            } else {
                                deviceController.getPrintManager().addPrintData("eachtender_customer", bindDataMap);
                            }
                        }
                    });
                }
            } else {
                if (!printFinalTender) {
                    deviceController.getPrintManager().addPrintData("eachtender_customer", bindDataMap);
                }
                // Optional; when it is null, nothing else happens after a partial tender.
                if (partialCallback!=null) {
                    partialCallback.call(null);
                }
            }

        }catch (Exception e){
            LogHelper.exception(e);
        }
    }

    @Override
    public void doNextFinalize() {
        // A no-op unless doPayment deferred finalization, so a check already finalized on the
        // direct path is not finalized twice.
        if (beforeFinalizeCallback==null) return;

        try {
            doFinalize(new ICallback<PointCardIssueResponse>() {
                @Override
                public void call(PointCardIssueResponse result) throws Exception {
                    if(result != null && result.getPointCard() != null){
                        bindDataMap = printDataBind.makePointData(result.getPointCard(), bindDataMap);
                    }
                    // Deferred finalization always prints the each-tender template, regardless of
                    // the flag.
                    deviceController.getPrintManager().addPrintData("eachtender_customer", bindDataMap);
                }
            });
        }catch (Exception e){
            LogHelper.exception(e);
        }
    }

    public OrderAC insertNewOrderAC(Double payAmt) throws Exception {
        // Uses the header keys stored by showPaymentView; called before it, the row would get
        // unset or stale keys.
        OrderAC orderAC = _orderACBL.getNewOrderAC(_orderHdate, _orderHno, _orderPosCode);
        orderAC.setPayamt(payAmt);
        orderAC.setAppType("3");
        orderAC.setPaymentSection("PY109");

        _orderACBL.insertOrderAC(orderAC);

        return orderAC;
    }

    /**
     * The first call creates and initializes the controller under the class lock; later calls only
     * rebind the existing instance to the given fragment.
     */
    public static TenderUserPayment2PaymentController getInstance(Fragment fragment){
        if(instance == null){
            synchronized(TenderUserPayment2PaymentController.class){
                if(instance == null){
                    Log.d(TAG, "create new instance");
                    instance = new TenderUserPayment2PaymentController();
                    instance.initController(fragment);
                }
            }
        } else {
            instance.initController(fragment);
        }

        return instance;
    }

}
