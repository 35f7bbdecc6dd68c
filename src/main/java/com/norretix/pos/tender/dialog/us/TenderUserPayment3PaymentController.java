/*
 * Drives one payment type: it shows the payment dialog for an order, then records and prints the
 * amount the dialog returns. showPaymentView stores the order's date, number, POS code and
 * balance, then gives the dialog a callback that routes payAmt into doPayment. doPayment inserts a
 * new order AC row, reloads the order to build print data, and either finalizes when the amount
 * equals the balance or queues a per-tender receipt and fires partialCallback. When
 * beforeFinalizeCallback is set, finalizing waits for doNextFinalize. One controller is shared and
 * re-initialized with the caller's fragment on every getInstance.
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

public class TenderUserPayment3PaymentController extends PaymentBaseController {
    private static final String TAG = "TenderUserPayment3PaymentController";

    private static volatile TenderUserPayment3PaymentController instance;

    private TenderUserPayment3Payment _tenderUserPayment3Payment;
    private BasBL _basBL;

    /**
     * Print data for the current order: rebuilt in doPayment and extended with point card data in
     * the finalize callbacks, and doNextFinalize prints whatever doPayment left here.
     */
    private Map<String, Object> bindDataMap;

    @Override
    protected void initController(Fragment fragment){
        super.initController(fragment);
        // Taken after super.initController, which this line depends on for _defaultApp.
        _basBL = _defaultApp.getBasBL();
    }

    @Override
    public void showPaymentView(OrderCheck orderCheck) {
        try{
            // These fields must be set before the dialog opens because doPayment and
            // insertNewOrderAC use them later to find the order.
            this._orderHdate = orderCheck.getOrderH().getHdate();
            this._orderHno = orderCheck.getOrderH().getHno();
            this._orderPosCode = orderCheck.getOrderH().getPosCode();
            this._balance = orderCheck.getBalance();

            BasePaymentFragment.PaymentCallback callback = new BasePaymentFragment.PaymentCallback() {
                @Override
                public void callback(HashMap<String, Object> paramList) {
                    // An empty map carries no amount, so nothing is recorded.
                    if(paramList.size() > 0){
                        Double payAmt = (Double) paramList.get("payAmt");
                        doPayment(payAmt);
                    }
                }
            };

            // Reuses the single dialog and replaces its callback on every call, so only the latest
            // order's handler receives the amount.
            _tenderUserPayment3Payment = TenderUserPayment3Payment.getInstance(_defaultActivity, _balance);
            _tenderUserPayment3Payment.setCallback(callback);
            _tenderUserPayment3Payment.show(_defaultActivity.getFragmentManager(), "USERPAYMENT3_PAYMENT_TAG");
        }catch (Exception e){
            LogHelper.exception(e);
        }
    }

    @Override
    public void showPaymentView(SaleCheck saleCheck) {

    }

    public void doPayment(Double payAmt){
        try{
            insertNewOrderAC(payAmt);

            boolean printFinalTender = _basBL.getPrintEachTender();
            // Order key joined with underscores: hdate D, hno 15 and posCode 02 give D_15_02.
            OrderCheck _orderCheck = _orderBL.getOrderByOrderHId(_orderHdate.concat("_").concat(_orderHno).concat("_").concat(_orderPosCode));
            bindDataMap = printDataBind.createBindData(_orderCheck);

            // compareTo equality on the Double values: paying 40.0 against a balance of 40.0 takes
            // the final branch, while 39.99 takes the partial one.
            if(payAmt.compareTo(_balance) == 0){
                // 最後の決済時
                if(beforeFinalizeCallback != null){
                    // With a hook set, finalizing is left for doNextFinalize, and bindDataMap
                    // stays built for it.
                    beforeFinalizeCallback.call(null);
                    return ;
                }

                doFinalize(new ICallback<PointCardIssueResponse>() {
                    @Override
                    public void call(PointCardIssueResponse result) throws Exception {
                        if(result != null && result.getPointCard() != null){
                            // ポイントカードがある場合
                            bindDataMap =  printDataBind.makePointData(result.getPointCard(), bindDataMap);
                        }

                        // The print-each-tender setting picks which customer template the final
                        // payment uses.
                        if(printFinalTender){
                            deviceController.getPrintManager().addPrintData("finaltender_customer", bindDataMap);
                        } else{
                            deviceController.getPrintManager().addPrintData("eachtender_customer", bindDataMap);
                        }
                    }
                });
            } else{
                // 途中の決済時
                if(!printFinalTender){
                    // もし各決済明細が印刷
                    deviceController.getPrintManager().addPrintData("eachtender_customer", bindDataMap);
                }

                // Fired only after the payment row is inserted and any receipt is queued.
                if(partialCallback != null){
                    partialCallback.call(null);
                }
            }
        }catch (Exception e){
            LogHelper.exception(e);
        }
    }

    @Override
    public void doNextFinalize(){
        // Acts only when a hook set by the caller made doPayment defer finalizing.
        if(beforeFinalizeCallback == null){
            return ;
        }

        try{
            doFinalize(new ICallback<PointCardIssueResponse>() {
                @Override
                public void call(PointCardIssueResponse result) throws Exception {
                    if(result != null && result.getPointCard() != null){
                        // ポイントカードがある場合
                        bindDataMap =  printDataBind.makePointData(result.getPointCard(), bindDataMap);
                    }
                    // Unlike doPayment's final branch, this path always queues the
                    // eachtender_customer template.
                    deviceController.getPrintManager().addPrintData("eachtender_customer", bindDataMap);
                }
            });
        }catch (Exception e){
            LogHelper.exception(e);
        }
    }

    public OrderAC insertNewOrderAC(Double payAmt) throws Exception {
        // A new row tied to the stored order keys; the amount, app type and payment section are
        // set before it is inserted.
        OrderAC orderAC = _orderACBL.getNewOrderAC(_orderHdate, _orderHno, _orderPosCode);
        orderAC.setPayamt(payAmt);
        orderAC.setAppType("3");
        orderAC.setPaymentSection("PY110");
        _orderACBL.insertOrderAC(orderAC);
        return orderAC;
    }

    public static TenderUserPayment3PaymentController getInstance(Fragment fragment){
        if (instance == null) {
            synchronized (TenderUserPayment3PaymentController.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = new TenderUserPayment3PaymentController();
                    instance.initController(fragment);
                }
            }
        }else{
            // An existing controller is re-initialized with the given fragment, so its references
            // follow the latest caller.
            instance.initController(fragment);
        }
        return instance;
    }
}
