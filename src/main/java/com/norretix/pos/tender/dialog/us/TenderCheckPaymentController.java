/*
 * Runs the check tender for an open order: it records each check payment as an order payment row
 * and queues the customer receipts. showPaymentView caches the order's key fields and balance,
 * then opens the check dialog. The dialog's callback passes the amount, id string and approval
 * number to doPayment. doPayment inserts the row, reloads the order by its composite key and
 * builds the print data. It then finalizes when the payment equals the balance, or else reports a
 * partial payment. When a before-finalize callback is set, finalization waits for doNextFinalize,
 * which reuses the bindDataMap that doPayment left in the field.
 */
package com.norretix.pos.tender.dialog.us;

import android.app.Fragment;
import android.util.Log;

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

public class TenderCheckPaymentController extends PaymentBaseController {

    private static final String TAG = "TenderCheckPaymentController";

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile TenderCheckPaymentController instance;

    private TenderCheckPayment _checkPayment;

    private OrderCheck _orderCheck;

    /**
     * Holds the print data built by doPayment so that the finalize callbacks, including a later
     * doNextFinalize, can merge point-card data into it and print it; it is null until doPayment
     * has run once.
     */
    private Map<String, Object> bindDataMap;

    protected void initController(Fragment fragment) {
        super.initController(fragment);
    }

    @Override
    public void showPaymentView(OrderCheck orderCheck) {
        try {
            // The header date, number and POS code are cached here because insertNewOrderAC and
            // doPayment need them after the dialog returns, to key the new payment row and to
            // reload the order.
            _orderCheck = orderCheck;
            _orderHdate = orderCheck.getOrderH().getHdate();
            _orderHno = orderCheck.getOrderH().getHno();
            _orderPosCode = orderCheck.getOrderH().getPosCode();
            _balance = orderCheck.getBalance();

            BasePaymentFragment.PaymentCallback paymentViewCallback = new BasePaymentFragment.PaymentCallback() {
                @Override
                public void callback(HashMap<String, Object> paramList) {
                    // An empty map from the dialog means nothing was tendered; otherwise the casts
                    // expect payAmt as a Double and idstr and appNum as Strings.
                    if (paramList.size() > 0) {
                        Double payAmt = (Double) paramList.get("payAmt");
                        String idstr = (String) paramList.get("idstr");
                        String appNum = (String) paramList.get("appNum");
                        doPayment(payAmt, idstr, appNum);
                    }
                }
            };
            _checkPayment = TenderCheckPayment.getInstance(_defaultActivity, _balance);
            _checkPayment.setCallback(paymentViewCallback);
            _checkPayment.show(_defaultActivity.getFragmentManager(), "CHECK_PAYMENT_TAG");
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    @Override
    public void showPaymentView(SaleCheck saleCheck) {

    }

    private void doPayment(Double payAmt, String idstr, String appNum) {
        try {
            // The payment row is inserted before the order is reloaded, so the reloaded order and
            // the print data built from it already include this payment.
            insertNewOrderAC(payAmt, idstr, appNum);

            final boolean printFinalTender = _basBL.getPrintEachTender();
            // The lookup key joins the three cached header fields with underscores, e.g. date "D",
            // number "7" and POS code "P1" give "D_7_P1".
            OrderCheck orderCheck = _orderBL.getOrderByOrderHId(_orderHdate.concat("_")
                    .concat(_orderHno)
                    .concat("_")
                    .concat(_orderPosCode));
            bindDataMap = printDataBind.createBindData(orderCheck);
            // Finalization needs exact equality: with a balance of 50.0, a payment of 50.0 gives
            // true and 30.0 gives false, and any other amount, larger or smaller, takes the
            // partial branch below.
            bindDataMap.put("finalize", payAmt.compareTo(_balance) == 0);
            openCashDrawer();
            bindDataMap.put("isGiftCardIssue", _orderCheck.isGiftCardIssueSale());
            if (payAmt.compareTo(_balance) == 0) {
                // A registered before-finalize callback takes over here, and the finalize step
                // then runs later through doNextFinalize.
                if(beforeFinalizeCallback != null) {
                    beforeFinalizeCallback.call(null);
                } else {
                    doFinalize(new ICallback<PointCardIssueResponse>() {
                        @Override
                        public void call(PointCardIssueResponse result) throws Exception {
                            if(result != null && result.getPointCard() != null) {
                                bindDataMap = printDataBind.makePointData(result.getPointCard(), bindDataMap);
                            }
                            // The print setting read before the branch picks which customer
                            // template the final receipt uses.
                            if (printFinalTender) {
                                deviceController.getPrintManager().addPrintData("finaltender_customer", bindDataMap);
                            } else {
                                deviceController.getPrintManager().addPrintData("eachtender_customer", bindDataMap);
                            }
                        }
                    });
                }
            } else {
                // On a partial payment a customer receipt is queued only when the print flag is
                // false; the partial callback is then told, with no argument.
                if (!printFinalTender) {
                    deviceController.getPrintManager().addPrintData("eachtender_customer", bindDataMap);
                }

                if(partialCallback != null) {
                    partialCallback.call(null);
                }
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    @Override
    public void doNextFinalize() {
        // Does nothing unless a before-finalize callback is set, which is the case in which
        // doPayment skipped the finalize step.
        if(beforeFinalizeCallback == null) {
            return;
        }
        try {
            doFinalize(new ICallback<PointCardIssueResponse>() {
                @Override
                public void call(PointCardIssueResponse result) throws Exception {
                    if(result != null && result.getPointCard() != null) {
                        bindDataMap = printDataBind.makePointData(result.getPointCard(), bindDataMap);
                    }
                    // The gift-card flag is set again after any point data is merged, so the map
                    // that is printed carries it; this path always uses the each-tender template,
                    // whatever the print setting.
                    bindDataMap.put("isGiftCardIssue", _orderCheck.isGiftCardIssueSale());
                    deviceController.getPrintManager().addPrintData("eachtender_customer", bindDataMap);
                }
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Takes a fresh payment row for the cached order header, fills in the amount, id and approval
     * number plus fixed type and section codes, and stores it; exceptions go to the caller, and
     * doPayment logs them.
     */
    public OrderAC insertNewOrderAC(Double payAmt, String idstr, String appNum) throws Exception {
        OrderAC newOrderAC = _orderACBL.getNewOrderAC(_orderHdate, _orderHno, _orderPosCode);
        newOrderAC.setPayamt(payAmt);
        newOrderAC.setIdstr(idstr);
        newOrderAC.setAppNum(appNum);
        newOrderAC.setAppType("3");
        newOrderAC.setPaymentSection("PY102");
        _orderACBL.insertOrderAC(newOrderAC);
        return newOrderAC;
    }

    /**
     * The first call creates the instance under the class lock; every later call re-runs
     * initController with the new fragment on the shared instance.
     */
    public static TenderCheckPaymentController getInstance(Fragment fragment) {
        if(instance == null) {
            synchronized(TenderCheckPaymentController.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = new TenderCheckPaymentController();
                    instance.initController(fragment);
                }
            }
        } else {
            instance.initController(fragment);
        }
        return instance;
    }

}
