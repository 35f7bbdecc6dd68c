/*
 * Runs the refund step for a sale check through the inherited doRefund. showPaymentView(SaleCheck)
 * stores the check and its sale header, and doNextFinalize passes that header and the check's new
 * sale ACs to doRefund, so the two calls must happen in that order; the OrderCheck overload does
 * nothing. getRefundBalance works out the amount owed back from the returned quantities. One
 * controller instance is shared and bound only to the fragment given when it is first created.
 */
package com.norretix.pos.tender.dialog.us;

import android.app.Fragment;
import android.util.Log;

import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.SaleItem;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.order.SaleCheck;
import com.norretix.pos.payment.PaymentBaseController;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.MonetaryCalculator;

import java.util.List;

public class TenderCardPaymentRefundController extends PaymentBaseController {

    private static final String TAG = "TenderCardPaymentRefundController";

    private static volatile TenderCardPaymentRefundController instance;

    private TenderCardPayment _cardPaymentView;
    private List<BasD> _basdList;
    private SaleCheck _saleCheck;

    private boolean isRefundWituoutReceipt = false;

    @Override
    public void showPaymentView(OrderCheck orderCheck) {

    }

    @Override
    public void showPaymentView(SaleCheck saleCheck) {
        // The stored header is what doNextFinalize hands to doRefund as the sale being refunded.
        _saleCheck = saleCheck;
        _oldSaleH = saleCheck.getSaleH();
    }

    public void setIsRefundWithoutReceipt(boolean isRefundWithoutReceipt) {
        this.isRefundWituoutReceipt = isRefundWithoutReceipt;
    }

    /**
     * Only items with a negative return quantity count. A full return adds ramt and the three
     * taxes unchanged; a partial return scales each by the returned share, e.g. ramt 30.00 with
     * qty 3 and return qty -1 adds 30.00 / 3 * 1 = 10.00. The check's total received is subtracted
     * at the end.
     */
    private Double getRefundBalance(SaleCheck saleCheck) {
        List<SaleItem> saleItemList = saleCheck.getCurrentSaleItemList();
        MonetaryCalculator balance = new MonetaryCalculator(0.0);

        for (SaleItem saleItem : saleItemList) {
            // Items with a null or non-negative return quantity add nothing.
            if (saleItem.getReturnQty() == null || saleItem.getReturnQty() >= 0) {
                // do nothing
            } else if (saleItem.getQty() == Math.abs(saleItem.getReturnQty())) {
                // directly add ramt & taxs when qty equals to return qty
                balance.add(saleItem.getRamt()).add(saleItem.getTax0()).add(saleItem.getTax1()).add(saleItem.getTax2());
            } else if (saleItem.getReturnQty() < 0) {
                // prorate ramt & taxs by the returned quantity
                Double ramt = new MonetaryCalculator(saleItem.getRamt()).divide(saleItem.getQty())
                        .multiply(Math.abs(saleItem.getReturnQty())).getValue();

                Double tax0 = new MonetaryCalculator(saleItem.getTax0()).divide(saleItem.getQty())
                        .multiply(Math.abs(saleItem.getReturnQty())).getValue();

                Double tax1 = new MonetaryCalculator(saleItem.getTax1()).divide(saleItem.getQty())
                        .multiply(Math.abs(saleItem.getReturnQty())).getValue();

                Double tax2 = new MonetaryCalculator(saleItem.getTax2()).divide(saleItem.getQty())
                        .multiply(Math.abs(saleItem.getReturnQty())).getValue();

                balance.add(ramt).add(tax0).add(tax1).add(tax2);
            }
        }

        return balance.subtract(saleCheck.getTotalReceived()).getValue();
    }

    @Override
    public void doNextFinalize() {

        // Returns without refunding unless beforeFinalizeCallback has been set.
        if (beforeFinalizeCallback == null)
            return;

        try {
            // _saleCheck and _oldSaleH come from showPaymentView.
            doRefund(_oldSaleH, _saleCheck.getNewSaleACs());
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    @Override
    protected void initController(Fragment fragment) {
        // Loads the credit card list after base setup; errors are only logged. Runs once, when
        // getInstance first creates the instance.
        super.initController(fragment);

        try {
            _basdList = _defaultApp.getBasBL().getCreditCardList();
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Later calls return the existing instance without binding it to the newly passed fragment.
     */
    public static TenderCardPaymentRefundController getInstance(Fragment fragment) {
        if (instance == null) {
            synchronized (TenderCardPaymentRefundController.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = new TenderCardPaymentRefundController();
                    instance.initController(fragment);
                }
            }
        }

        return instance;
    }

}
