/*
 * Runs the check tender for refunds of an existing sale. showPaymentView caches the sale header,
 * its date and number, and the balance, then opens the same check dialog. doPayment takes the
 * dialog's amount, caps it at the balance and adds a negative payment row to the shared refund
 * list. It then queues a refund receipt, opens the drawer, and either runs the refund or reports a
 * partial payment. As in the order controller, a before-finalize callback defers the refund to
 * doNextFinalize.
 */
package com.norretix.pos.tender.dialog.us;

import android.app.Fragment;
import android.util.Log;

import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.order.SaleCheck;
import com.norretix.pos.payment.BasePaymentFragment;
import com.norretix.pos.payment.PaymentBaseController;
import com.norretix.pos.tender.TenderBaseFragmentWithSaleData;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.MonetaryCalculator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TenderCheckPaymentRefundController extends PaymentBaseController {
    private static final String TAG = "TenderCheckPaymentRefundController.java";

    private static volatile TenderCheckPaymentRefundController instance;

    private TenderCheckPayment _checkPaymentView;

    private SaleCheck _saleCheck;

    protected void initController(Fragment fragment) {
        super.initController(fragment);
    }

    @Override
    public void showPaymentView(OrderCheck orderCheck) {

    }

    @Override
    public void showPaymentView(SaleCheck saleCheck) {
        try {
            // The sale and its header fields are cached for doPayment, addNewSaleACToList and
            // doNextFinalize, which run after the dialog returns.
            _saleCheck = saleCheck;
            _oldSaleH = saleCheck.getSaleH();
            _saleHdate = _oldSaleH.getHdate();
            _saleSalenum = _oldSaleH.getSalenum();

            _balance = saleCheck.getBalance();

            BasePaymentFragment.PaymentCallback paymentViewCallback = new BasePaymentFragment.PaymentCallback() {
                @Override
                public void callback(HashMap<String, Object> paramList) {
                    // Only payAmt is read from the dialog's map; an empty map means nothing was
                    // tendered.
                    if (paramList.size() > 0) {
                        Double payAmt = (Double) paramList.get("payAmt");
                        doPayment(payAmt);
                    }
                }
            };
            _checkPaymentView = TenderCheckPayment.getInstance(_defaultActivity, _balance);
            _checkPaymentView.setCallback(paymentViewCallback);
            _checkPaymentView.show(_defaultActivity.getFragmentManager(), "CASH_PAYMENT_REFUND_TAG");
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    private void doPayment(Double payAmt) {
        try {
            Double changeAmt = 0d;
            // An amount above the balance is capped: with a balance of 20 and a payment of 25,
            // changeAmt = 20 - 25 = -5 goes to the change view and payAmt becomes 20, which then
            // finalizes.
            if (Double.compare(payAmt, _balance) >= 0) {
                if (payAmt > _balance) {
                    changeAmt = new MonetaryCalculator(_balance).subtract(payAmt).getValue();
                    payAmt = _balance;
                    showChangeView(changeAmt, _waitTime);
                }
            }
            // The row is built with the possibly capped amount, so it never exceeds the balance.
            SaleAC saleAC = addNewSaleACToList(payAmt);
            List<SaleAC> newSaleACList = new ArrayList<SaleAC>();
            newSaleACList.add(saleAC);
            Map<String, Object> bindData = printDataBind.createBindDataForRefund(_saleCheck);
            bindData.put("finalize", payAmt.compareTo(_balance) == 0);
            // receivedPayAmt is the stored row amount, which is negated, so a payment of 20 prints
            // as -20.
            if (payAmt.compareTo(_balance) == 0) {
                bindData.put("receivedPayAmt", saleAC.getPayamt());
            }
            // A refund receipt is queued for every payment, full or partial, before the cash
            // drawer opens.
            deviceController.getPrintManager().addPrintData("refund", bindData);
            openCashDrawer();
            // Reaching the balance exactly either hands control to the before-finalize callback or
            // runs the refund at once with all refund rows collected on the sale check.
            if (payAmt.compareTo(_balance) == 0) {
                //do finalize
                 if(beforeFinalizeCallback != null) {
                    beforeFinalizeCallback.call(null);
                 } else {
                     doRefund(_oldSaleH, _saleCheck.getNewSaleACs());
                 }
            } else {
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
        // doPayment skipped the refund.
        if(beforeFinalizeCallback == null) {
            return;
        }
        try {
            doRefund(_oldSaleH, _saleCheck.getNewSaleACs());
        } catch(Exception e) {
            LogHelper.exception(e);
        }

    }


    /**
     * Returns null and adds nothing when payamt is null. Otherwise the row's sequence number is
     * the current refund-row count plus one (two earlier rows give 3), and the amount is stored
     * negated.
     */
    public SaleAC addNewSaleACToList(Double payamt) throws Exception {
        SaleAC newSaleAC = null;
        if (payamt != null) {
            newSaleAC = _saleBL.getNewSaleAC(_saleHdate, _saleSalenum, _salePosCode);
            newSaleAC.setSno(_saleCheck.getNewSaleACs().size() + 1);
            newSaleAC.setAppType("3");
            newSaleAC.setPayamt(new MonetaryCalculator(payamt).multiply(-1.0).getValue());
            newSaleAC.setPaymentSection("PY102");
            TenderBaseFragmentWithSaleData.addNewRefunsSaleAC(newSaleAC);
        }
        return newSaleAC;
    }


    /**
     * Only the first call runs initController; later calls return the existing instance without
     * applying the new fragment.
     */
    public static TenderCheckPaymentRefundController getInstance(Fragment fragment) {
        if (instance == null) {
            synchronized (TenderCheckPaymentRefundController.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = new TenderCheckPaymentRefundController();
                    instance.initController(fragment);
                }
            }
        }
        return instance;
    }


}
