/*
 * Runs the cash tender step of an order: showPaymentView records the order's key fields and
 * balance, then opens a cash dialog whose callback passes the tendered amount to doPayment.
 * doPayment limits the amount to the balance and shows any change. It stamps the cashier onto the
 * order header, stores one payment row with its detail, reloads the order to build receipt data
 * and then either finalizes or reports a partial payment. When a before-finalize hook is set,
 * finalizing waits until doNextFinalize is called. A single shared instance is reached through
 * getInstance.
 */
package com.norretix.pos.tender.dialog.us;

import android.app.Fragment;
import android.util.Log;

import com.norretix.pos.Configs;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.CashierBank;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderACDetail;
import com.norretix.pos.models.api.PointCardIssueResponse;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.order.SaleCheck;
import com.norretix.pos.payment.BasePaymentFragment;
import com.norretix.pos.payment.PaymentBaseController;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.MonetaryCalculator;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class TenderCashPaymentController extends PaymentBaseController {
    private static final String TAG = "TenderCashPaymentController";
    /**
     * Shared instance for getInstance; volatile so the double-checked locking there sees a fully
     * initialized object.
     */
    private static volatile TenderCashPaymentController instance = null;
    /**
     * Receipt data built by doPayment; the finalize callbacks and doNextFinalize add to this same
     * map, so doNextFinalize prints what the last doPayment prepared.
     */
    private Map<String, Object> bindDataMap;
    private TenderCashPayment _cashPaymentView;
    /**
     * Set by showPaymentView and read by doPayment and doNextFinalize, so the dialog must be shown
     * before either runs.
     */
    private OrderCheck _orderCheck;

    @Override
    protected void initController(Fragment fragment) {
        super.initController(fragment);
    }

    @Override
    public void showPaymentView(OrderCheck orderCheck) {
        try {
            _orderCheck = orderCheck;
            // These header keys feed insertNewOrderAC and the order reload in doPayment, which
            // joins them as date_number_posCode.
            _orderHdate = orderCheck.getOrderH().getHdate();
            _orderHno = orderCheck.getOrderH().getHno();
            _orderPosCode = orderCheck.getOrderH().getPosCode();
            _balance = orderCheck.getBalance();

            BasePaymentFragment.PaymentCallback callback = new BasePaymentFragment.PaymentCallback() {
                @Override
                public void callback(HashMap<String, Object> paramList) {
                    // An empty result from the dialog means nothing was tendered, so no payment is
                    // recorded.
                    if(paramList.size() > 0) {
                        Double payAmt = (Double) paramList.get("payAmt");
                        doPayment(payAmt);
                    }
                }
            };

            _cashPaymentView = TenderCashPayment.getInstance(_defaultActivity, _balance);
            _cashPaymentView.setCallback(callback);
            _cashPaymentView.show(_defaultActivity.getFragmentManager(), "CASH_PAYMENT_TAG");
        } catch (Exception ex) {
            LogHelper.exception(ex);
        }
    }

    @Override
    public void showPaymentView(SaleCheck saleCheck) {

    }

    /**
     * Records one cash tender. Any excess over the balance becomes change, so the stored payment
     * never exceeds what is owed.
     */
    public void doPayment(Double payAmt) {
        try {
            Double changeAmt = 0.0;
            Double receivedPayAmt = payAmt;
            // Example: balance 12.50 and 20.00 tendered gives changeAmt = 12.50 - 20.00 = -7.50,
            // and payAmt is cut to 12.50; an exact or smaller tender leaves changeAmt at 0.
            if(Double.compare(payAmt, _balance) >= 0) {
                if(payAmt > _balance) {
                    // 找零
                    MonetaryCalculator monetaryCalculator = new MonetaryCalculator(_balance);
                    changeAmt = monetaryCalculator.subtract(payAmt).getValue();
                    payAmt = _balance;
                    showChangeView(changeAmt, _waitTime);
                }
            }

            // The header always gets the current employee; the staff bank flag is copied only when
            // a cashier bank exists and its employee has the flag, otherwise it is cleared.
            CashierBank cashierBank = _defaultApp.cashierBL.getCashierIn(Configs.getPosCode(), Configs.getEmpCode());
            if (cashierBank != null && cashierBank.getEmp().getStaffBankFlag()) {
                _orderCheck.getOrderH().setOrderEmp(Configs.getEmpCode());
                _orderCheck.getOrderH().setStaffBankFlag(cashierBank.getEmp().getStaffBankFlag());
                _orderCheck.getOrderH().update();
            }
            else {
                _orderCheck.getOrderH().setOrderEmp(Configs.getEmpCode());
                _orderCheck.getOrderH().setStaffBankFlag(false);
                _orderCheck.getOrderH().update();
            }

            // The payment row is inserted before the order is reloaded below, so the receipt data
            // includes this tender.
            insertNewOrderAC(payAmt);

            boolean printEachTender = _basBL.getPrintEachTender();

            // 印收據
            OrderCheck orderCheck = _orderBL.getOrderByOrderHId(_orderHdate.concat("_").concat(_orderHno).concat("_").concat(_orderPosCode));
            bindDataMap = printDataBind.createBindData(orderCheck);
            // payAmt equals _balance only after an exact or over tender, which is the case that
            // finalizes the order.
            bindDataMap.put("finalize", payAmt.compareTo(_balance) == 0 ? true : false);
            if(payAmt.compareTo(_balance) == 0){
                bindDataMap.put("receivedPayAmt", receivedPayAmt);
                // changeAmt is balance minus tendered and so is zero or negative; the sign is
                // flipped here, so -7.50 prints as 7.50.
                bindDataMap.put("change", changeAmt *-1);
            }
            // Formatted from the unflipped changeAmt and set on every payment, partial ones
            // included.
            bindDataMap.put("@change", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(changeAmt));

            bindDataMap.put("isGiftCardIssue", _orderCheck.isGiftCardIssueSale());

            // finalize (payment done)
            if (payAmt.compareTo(_balance) == 0) {
                // When a before-finalize hook is set, it takes over. The cash drawer is opened
                // here, and printing is skipped and left to doNextFinalize.
                if (beforeFinalizeCallback != null) {
                    // The early return skips the drawer call at the end of the method, so the
                    // drawer is opened here; printing is left to doNextFinalize.
                    openCashDrawer();
                    beforeFinalizeCallback.call(null);
                    return;
                } else {
                    doFinalize(new ICallback<PointCardIssueResponse>() {
                        @Override
                        public void call(PointCardIssueResponse result) throws Exception {
                            if(result != null && result.getPointCard() != null ) {
                                bindDataMap = printDataBind.makePointData(result.getPointCard(), bindDataMap);
                            }

                            // On a finalized order the layout depends on the print-each-tender
                            // setting: "finaltender_customer" when it is on, "eachtender_customer"
                            // when it is off.
                            if (printEachTender) {
                                deviceController.getPrintManager().addPrintData("finaltender_customer", bindDataMap);
                            } else {
                                deviceController.getPrintManager().addPrintData("eachtender_customer", bindDataMap);
                            }
                        }
                    });
                }
            } else {
                // A partial payment prints a receipt only when print-each-tender is off, then
                // tells the partial hook that more is due.
                if (!printEachTender) {
                    deviceController.getPrintManager().addPrintData("eachtender_customer", bindDataMap);
                }
                if (partialCallback != null) {
                    partialCallback.call(null);
                }
            }
            // Reached on both the finalize and partial paths, but not on the hook path, which
            // returned earlier.
            openCashDrawer();
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    @Override
    public void doNextFinalize() {
        // Only the hook path in doPayment defers finalizing, so without a hook there is nothing
        // left to do.
        if (beforeFinalizeCallback == null) {
            return;
        }
        try {
            doFinalize(new ICallback<PointCardIssueResponse>() {
                @Override
                public void call(PointCardIssueResponse result) throws Exception {
                    if(result != null && result.getPointCard() != null) {
                        bindDataMap = printDataBind.makePointData(result.getPointCard(), bindDataMap);
                    }
                    // Set again before printing; this path always uses the "eachtender_customer"
                    // layout.
                    bindDataMap.put("isGiftCardIssue", _orderCheck.isGiftCardIssueSale());
                    deviceController.getPrintManager().addPrintData("eachtender_customer", bindDataMap);
                }
            });
        }catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Builds a new payment row and a detail row for the current order; the detail is keyed by the
     * row's sequence number and keeps the amount as text.
     */
    public OrderAC insertNewOrderAC(Double payAmt) throws Exception {
        final OrderAC orderAC = _orderACBL.getNewOrderAC(_orderHdate, _orderHno, _orderPosCode);
        final OrderACDetail orderACDetail = _orderACBL
                .getNewOrderACDetail(_orderHdate, _orderHno, _orderPosCode, orderAC.getSno());
        orderACDetail.setData7(String.valueOf(payAmt));
        // Both inserts run in one database transaction, so a failure stores neither row.
        _orderACBL.daoSession.callInTx(new Callable<String>() {
            @Override
            public String call() throws Exception {
                orderAC.setAppType("3");
                orderAC.setPayamt(payAmt);
                orderAC.setPaymentSection("PY100");
                _orderACBL.insertOrderAC(orderAC);
                _orderACBL.insertOrderACDetail(orderACDetail);
                return null;
            }
        });
        return orderAC;
    }
    
    /**
     * Creates the shared instance on the first call. Every call re-initializes it with the given
     * fragment, so the latest caller's fragment is the one in use.
     */
    public static TenderCashPaymentController getInstance(Fragment fragment) {
        if (instance == null) {
            synchronized (TenderCashPaymentController.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = new TenderCashPaymentController();
                    instance.initController(fragment);
                }
            }
        } else {
            instance.initController(fragment);
        }
        return instance;
    }
}
