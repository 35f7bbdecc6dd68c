/*
 * Opens the house-account dialog for an order check and records the payment it returns.
 * showPaymentView saves the order keys and balance, looks up the customer and their house-account
 * total, and shows the dialog with a callback that leads to doPayment. doPayment stores an order
 * payment row and a customer house-account log entry linked to it. It then finalizes when the
 * amount equals the balance, or reports a partial payment otherwise.
 */
package com.norretix.pos.tender.dialog.us;

import android.app.Fragment;
import android.util.Log;

import com.norretix.pos.business.CustomerBL;
import com.norretix.pos.dao.Customer;
import com.norretix.pos.dao.CustomerHouseaccountLog;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.order.SaleCheck;
import com.norretix.pos.payment.BasePaymentFragment;
import com.norretix.pos.payment.PaymentBaseController;
import com.norretix.pos.util.LogHelper;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class TenderHouseaccountPaymentController extends PaymentBaseController {
    private static final String TAG = "TenderPointPaymentController";

    private static volatile TenderHouseaccountPaymentController instance;

    private TenderHouseaccountPayment _PaymentView;

    private Map<String, Object> bindDataMap;
    private CustomerBL _customerBL;
    private Customer _customer = null;

    @Override
    protected void initController(Fragment parentView) {
        super.initController(parentView);
        // The customer business object is read from the app after super.initController has run.
        _customerBL = _defaultApp.customerBL;
    }

    @Override
    public void showPaymentView(OrderCheck orderCheck) {
        try {
            _orderHdate = orderCheck.getOrderH().getHdate();
            _orderHno = orderCheck.getOrderH().getHno();
            _orderPosCode = orderCheck.getOrderH().getPosCode();
            _balance = orderCheck.getBalance();
            Double home_pv = 0.0;
            // Reset on each call so a customer from an earlier order is not reused when this order
            // has none.
            _customer = null;
            if (!StringUtils.isEmpty(orderCheck.getOrderH().getCustomerCode())) {
                _customer = _customerBL.getCustomerByCustomerCode(orderCheck.getOrderH().getCustomerCode());
                home_pv = _customerBL.getTotalHouseamtByCustomerCode(orderCheck.getOrderH().getCustomerCode());
            }

            BasePaymentFragment.PaymentCallback paymentCallback = new BasePaymentFragment.PaymentCallback() {
                @Override
                public void callback(HashMap<String, Object> paramList) {
                    // An empty parameter map is ignored, so no payment is recorded.
                    if (paramList.size() > 0) {
                        Double payAmt = (Double) paramList.get("payAmt");
                        String customerCode = (String) paramList.get("customerCode");
                        doPayment(payAmt, customerCode);
                    }
                }
            };

            // These defaults replace missing customer fields with empty strings before they reach
            // the dialog. An empty customer code makes the dialog refuse OK.
            String customerCode="", cardNum="", name="", callnum="";
            if (_customer != null) {
                customerCode = _customer.getCustomerCode();
                cardNum = (_customer.getCardnum()!=null) ? _customer.getCardnum() : "";
                name = (_customer.getName0()!=null) ? _customer.getName0() : "";
                callnum = (_customer.getCallnum0()!=null) ? _customer.getCallnum0() : "";
            }
            // getInstance either builds the shared dialog or rewrites its arguments with this
            // order's values, and the callback is attached to the same shared object.
            _PaymentView = TenderHouseaccountPayment.getInstance(_defaultActivity, _balance, customerCode, cardNum, name, callnum, home_pv);
            _PaymentView.setCallback(paymentCallback);
            _PaymentView.show(_defaultActivity.getFragmentManager(), "HOUSEACCOUNT_PAYMENT_TAG");
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    @Override
    public void showPaymentView(SaleCheck saleCheck) {

    }

    public void doPayment(Double payAmt, String customerCode) {
        try {
            insertNewOrderAC(payAmt, customerCode);
            // Only an exact match counts as full payment. With a balance of 40.0, paying 40.0
            // finalizes, while paying 15.0 goes to the partial branch. The dialog caps input at
            // the balance, so the amount cannot exceed it.
            if (payAmt.compareTo(_balance) == 0) {
                // A registered before-finalize callback takes precedence over finalizing here, and
                // doNextFinalize completes the finalization later.
                if (beforeFinalizeCallback != null) {
                    beforeFinalizeCallback.call(null);
                }
                else {
                    doFinalize(null);
                }
            }
            else {
                // 改变支付状态
                if (partialCallback != null) {
                    partialCallback.call(null);
                }
            }
        } catch (Exception e) {
            LogHelper.exception(e);
            // The caller still re-reads the order's payments, so it shows what was stored before
            // the failure instead of a balance that no longer matches.
            try {
                if (partialCallback != null) {
                    partialCallback.call(null);
                }
            } catch (Exception ex) {
                LogHelper.exception(ex);
            }
        }
    }

    @Override
    public void doNextFinalize() {
        // Acts only when a before-finalize callback is set, which is the case where doPayment put
        // finalization off.
        if (beforeFinalizeCallback == null) return;
        try {
            doFinalize(null);
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Inserts the order payment row first, then builds the house-account log entry, which links to
     * that row's id and carries the same amount.
     */
    private OrderAC insertNewOrderAC(Double payAmt, String customerCode) throws Exception {
        OrderAC orderAC = _orderACBL.getNewOrderAC(_orderHdate, _orderHno, _orderPosCode);
        orderAC.setPayamt(payAmt);
        orderAC.setAppType("3");
        orderAC.setPaymentSection("PY104");
        _orderACBL.insertOrderAC(orderAC);

        //更新客戶房銷
        CustomerHouseaccountLog chal = _customerBL.getNewHouseaccountEntity(customerCode);
        chal.setSaleLink( orderAC.get_id() );
        chal.setHouseamt( payAmt );
        _customerBL.insertCustomerHouseaccountLog(chal);

        return orderAC;
    }

    /**
     * Every call runs initController again with the given parent view, including calls on an
     * existing instance.
     */
    public static TenderHouseaccountPaymentController getInstance(Fragment parentView) {
        if (instance == null) {
            synchronized (TenderHouseaccountPaymentController.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = new TenderHouseaccountPaymentController();
                    instance.initController(parentView);
                }
            }
        } else {
            instance.initController(parentView);
        }
        return instance;
    }

}
