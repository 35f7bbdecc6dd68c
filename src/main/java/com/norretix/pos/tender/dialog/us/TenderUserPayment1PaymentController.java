/*
 * Records one user-defined tender against an open order and decides whether the check is finished.
 * showPaymentView captures the order's header keys and balance, then opens the shared
 * TenderUserPayment1Payment dialog with a callback that forwards the entered amount to doPayment.
 * doPayment inserts an OrderAC payment row, rebuilds print data from the reloaded order, and then
 * either finalizes, when the amount equals the balance, or reports a partial payment. When a
 * beforeFinalizeCallback is set, finalization waits for doNextFinalize, which reuses the
 * bindDataMap left by the last doPayment, so doPayment must run first.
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

public class TenderUserPayment1PaymentController extends PaymentBaseController {
    private final static String TAG = "TenderUserPayment1PaymentController";
    /**
     * Dialog shown by the last showPaymentView; getInstance returns the same object on each call.
     */
    private TenderUserPayment1Payment _tenderUserPayment1Payment;
    private BasBL _basBL;
    /**
     * Print data from the most recent doPayment; the finalize callbacks, including the deferred
     * one in doNextFinalize, add point-card data to this map and print it.
     */
    private Map<String, Object> bindDataMap;
    /**
     * volatile so the double-checked lock in getInstance publishes a fully built controller.
     */
    private static volatile TenderUserPayment1PaymentController instance = null;

    @Override
    protected void initController(Fragment fragment) {
        super.initController(fragment);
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
                    // An empty map means the dialog sent no amount, so nothing is recorded.
                    if (paramList.size() > 0) {
                        Double payAmt = (Double) paramList.get("payAmt");
                        doPayment(payAmt);
                    }
                }
            };

            // getInstance reuses one dialog object, so the callback is set again here each time so
            // that it points at this controller.
            _tenderUserPayment1Payment = TenderUserPayment1Payment.getInstance(_defaultActivity, _balance);
            _tenderUserPayment1Payment.setCallback(callback);
            _tenderUserPayment1Payment.show(_defaultActivity.getFragmentManager(), "USERPAYMENT1_PAYMENT_TAG");
        }catch (Exception e){
            LogHelper.exception(e);
        }
    }

    @Override
    public void showPaymentView(SaleCheck saleCheck) {

    }

    public void doPayment(Double payAmt){
        try {
            insertNewOrderAC(payAmt);

            // The flag comes from getPrintEachTender; true selects the "finaltender_customer"
            // receipt when the check closes, false prints "eachtender_customer" for every tender,
            // partial or final.
            boolean printFinalTender = _basBL.getPrintEachTender();
            // Reloads by the composite key hdate_hno_posCode, e.g. "A", "7" and "P1" give
            // "A_7_P1", so the bind data reflects the row just inserted.
            OrderCheck _orderCheck = _orderBL.getOrderByOrderHId(_orderHdate.concat("_").concat(_orderHno).concat("_")
                    .concat(_orderPosCode));
            bindDataMap = printDataBind.createBindData(_orderCheck);
            // Exact match only: with balance 25.0, paying 25.0 finalizes while 10.0 is partial;
            // any amount that differs from the balance, above or below, takes the partial branch.
            if (payAmt.compareTo(_balance)==0) {
                if (beforeFinalizeCallback != null){
                    // The callback owner is expected to call doNextFinalize later; nothing is
                    // printed here.
                    beforeFinalizeCallback.call(null);
                } else {
                    doFinalize(new ICallback<PointCardIssueResponse>(){
                        @Override
                        public void call(PointCardIssueResponse result) throws Exception {
                            if(result != null && result.getPointCard() != null){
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
                // Lets the caller react to the balance that is still open.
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
        // Only finalizes when finalization was deferred in doPayment; otherwise doPayment has
        // already called doFinalize.
        if (beforeFinalizeCallback==null) return;

        try {
            doFinalize(new ICallback<PointCardIssueResponse>() {
                @Override
                public void call(PointCardIssueResponse result) throws Exception {
                    if(result != null && result.getPointCard() != null){
                        bindDataMap = printDataBind.makePointData(result.getPointCard(), bindDataMap);
                    }
                    // Unlike the direct path in doPayment, this always uses the each-tender
                    // template, whatever the print flag.
                    deviceController.getPrintManager().addPrintData("eachtender_customer", bindDataMap);
                }
            });
        }catch (Exception e){
            LogHelper.exception(e);
        }
    }

    /**
     * Builds a payment row keyed by the header values stored in showPaymentView, so that call must
     * come first; the payment section PY108 is the only value that differs from the rows
     * TenderUserPayment2PaymentController writes.
     */
    public OrderAC insertNewOrderAC(Double payAmt) throws Exception {
        OrderAC orderAC = _orderACBL.getNewOrderAC(_orderHdate, _orderHno, _orderPosCode);
        orderAC.setPayamt(payAmt);
        orderAC.setAppType("3");
        orderAC.setPaymentSection("PY108");

        _orderACBL.insertOrderAC(orderAC);
        return orderAC;
    }

    /**
     * Double-checked singleton; later calls rebind the existing controller to the new fragment
     * through initController, outside the lock.
     */
    public static TenderUserPayment1PaymentController getInstance(Fragment fragment){
        if(instance == null){
            synchronized(TenderUserPayment1PaymentController.class){
                if(instance == null){
                    Log.d(TAG, "create new instance");
                    instance = new TenderUserPayment1PaymentController();
                    instance.initController(fragment);
                }
            }
        } else {
            instance.initController(fragment);
        }

        return instance;
    }

}
