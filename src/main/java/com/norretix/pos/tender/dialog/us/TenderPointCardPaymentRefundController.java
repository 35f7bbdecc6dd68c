/*
 * Runs the refund step for a point-card payment on a sale being returned. showPaymentView works
 * out the amount still owed back from the returned items and, when it is non-zero, opens a
 * TenderPointPayment dialog in refund mode. The dialog's callback feeds doPayment, which records a
 * negative SaleAC, queues a refund print job, opens the cash drawer, and then either completes the
 * refund or reports a partial one. doPayment reads the sale check, header date and number, and
 * balance that showPaymentView stores, so showPaymentView must run first. One shared instance is
 * reused and rebound to each fragment through getInstance.
 */
package com.norretix.pos.tender.dialog.us;

import android.app.Fragment;
import android.util.Log;

import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderACDetail;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleACDetail;
import com.norretix.pos.dao.SaleItem;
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

public class TenderPointCardPaymentRefundController extends PaymentBaseController {
    private final static String TAG = "TenderPointCardPaymentRefundController";
    private static volatile TenderPointCardPaymentRefundController instance = null;
    private SaleCheck _saleCheck;
    private TenderPointPayment _pointPaymentView;
    /**
     * Makes a completed refund go through doRefundWithoutReceipt instead of doRefund; because the
     * instance is shared, the value stays until it is set again.
     */
    private boolean isRefundWithoutReceipt = false;

    @Override
    protected void initController(Fragment fragment) {
        super.initController(fragment);
    }

    @Override
    public void showPaymentView(OrderCheck orderCheck) {
        //不做事情
    }

    public void setIsRefundWithoutReceipt(boolean isRefundWithoutReceipt) {
        this.isRefundWithoutReceipt = isRefundWithoutReceipt;
    }
    @Override
    public void showPaymentView(SaleCheck saleCheck) {
        try {
            _saleCheck = saleCheck;
            _oldSaleH = _saleCheck.getSaleH();
            _saleHdate = _oldSaleH.getHdate();
            _saleSalenum = _oldSaleH.getSalenum();
            _balance = getRefundBalance(_saleCheck);
            // Nothing is owed back, so no dialog is shown and this call can never reach doPayment.
            if(_balance.doubleValue() == 0)
                return;
            BasePaymentFragment.PaymentCallback callback = new BasePaymentFragment.PaymentCallback() {
                @Override
                public void callback(HashMap<String, Object> paramList) {
                    // An empty map means the dialog returned no payment, and doPayment is skipped.
                    if(paramList.size() > 0){
                        OrderAC paramAC = (OrderAC)paramList.get("paramAC");
                        OrderACDetail paramACDetail = (OrderACDetail)paramList.get("paramACDetail");
                        doPayment(paramAC, paramACDetail);
                    }
                }
            };
            _pointPaymentView = TenderPointPayment.getInstance(_defaultActivity, _balance, _oldSaleH.getCheckLink() + _oldSaleH.getPosCode(), saleCheck.getSaleH().getCustomerCardnum());
            _pointPaymentView.setCallback(callback);
            _pointPaymentView.show(_defaultActivity.getFragmentManager(), BasePaymentFragment.MODE_REFUND);
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Sums the amount and three taxes being returned over items with a negative return quantity,
     * then subtracts what the check has already received. A fully returned line (qty 2, returnQty
     * -2) adds its values whole. A partial line is prorated: ramt 30, qty 3 and returnQty -1 give
     * 30 / 3 * 1 = 10, and each tax is prorated the same way.
     */
    private Double getRefundBalance(SaleCheck saleCheck) {
        List<SaleItem> saleItemList = saleCheck.getCurrentSaleItemList();
        MonetaryCalculator balance  = new MonetaryCalculator(Double.valueOf(0.0d));
        for(SaleItem saleItem : saleItemList){
            // Items with no return quantity, or a zero or positive one, are not being returned and
            // add nothing.
            if(saleItem.getReturnQty() == null || saleItem.getReturnQty() >= 0)
                continue;
            if(saleItem.getQty().doubleValue() == Math.abs(saleItem.getReturnQty().doubleValue())){
                balance.add(saleItem.getRamt());
                balance.add(saleItem.getTax0());
                balance.add(saleItem.getTax1());
                balance.add(saleItem.getTax2());
            }
            else if(saleItem.getReturnQty() < 0){
                Double refundRamt   = new MonetaryCalculator(saleItem.getRamt()).divide(saleItem.getQty()).multiply(Math.abs(saleItem.getReturnQty().doubleValue())).getValue();
                Double refundTax0   = new MonetaryCalculator(saleItem.getTax0()).divide(saleItem.getQty()).multiply(Math.abs(saleItem.getReturnQty().doubleValue())).getValue();
                Double refundTax1   = new MonetaryCalculator(saleItem.getTax1()).divide(saleItem.getQty()).multiply(Math.abs(saleItem.getReturnQty().doubleValue())).getValue();
                Double refundTax2   = new MonetaryCalculator(saleItem.getTax2()).divide(saleItem.getQty()).multiply(Math.abs(saleItem.getReturnQty().doubleValue())).getValue();
                balance.add(refundRamt);
                balance.add(refundTax0);
                balance.add(refundTax1);
                balance.add(refundTax2);
            }
        }
        balance.subtract(saleCheck.getTotalReceived());
        return balance.getValue();
    }

    private void doPayment(OrderAC paramAC, OrderACDetail paramACDetail) {
        try {
            Double refundAmount = 0.0;
            Double payAmt = paramAC.getPayamt();
            SaleAC _newSaleAC = addNewSaleACToList(paramAC,paramACDetail);
            List<SaleAC> _newSaleACList = new ArrayList<>();
            _newSaleACList.add(_newSaleAC);

            Map<String, Object> printData = printDataBind.createBindDataForRefund(_saleCheck);
            // Only a payment equal to the whole outstanding balance finalizes the refund. This
            // flag goes into the print data, and the same comparison below chooses between
            // completing the refund and calling the partial callback.
            boolean isFinalize = payAmt.compareTo(_balance) == 0;
            printData.put("finalize", isFinalize);
            deviceController.getPrintManager().addPrintData("refund", printData);

            //開抽屜
            openCashDrawer();

            if (payAmt.compareTo(_balance) == 0) {
                if(isRefundWithoutReceipt)
                    doRefundWithoutReceipt(_oldSaleH, _saleCheck.getNewSaleACs(), isRefundWithoutReceipt);
                else
                    doRefund(_oldSaleH, _saleCheck.getNewSaleACs());
            } else {
                if (partialCallback != null) {
                    partialCallback.call(null);
                }
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }



    public SaleAC addNewSaleACToList(OrderAC paramAC, OrderACDetail paramACDetail) throws Exception {
        SaleAC _newSaleAC = null;

        Double payAmt = paramAC.getPayamt();
        // Without a payment amount, no record is created and null is returned.
        if (payAmt != null) {
            _newSaleAC = _saleBL.getNewSaleAC(_saleHdate, _saleSalenum, _salePosCode);
            // The sequence number is the count of new SaleACs already on the check, so with two
            // already present this one gets 2.
            _newSaleAC.setSno(_saleCheck.getNewSaleACs().size());
            _newSaleAC.setAppType("1");
            // Stored negated because it is money paid back; a payment of 25.0 is recorded as
            // -25.0.
            _newSaleAC.setPayamt(new MonetaryCalculator(payAmt).multiply(-1.0).getValue());
            _newSaleAC.setPaymentSection("PY105");
            _newSaleAC.setAppNum(paramAC.getAppNum());
            _newSaleAC.setIdtype(paramAC.getIdtype());
            _newSaleAC.setIdstr(paramAC.getIdstr());
            SaleACDetail saleACDetail = _saleBL.getNewSaleACDetail(_saleHdate, _saleSalenum, _salePosCode,  _newSaleAC.getSno());
            saleACDetail.setData0(paramACDetail.getData0());
            saleACDetail.setData1(paramACDetail.getData1());
            _newSaleAC.setSaleACDetailInfo(saleACDetail);
            TenderBaseFragmentWithSaleData.addNewRefunsSaleAC(_newSaleAC);
        }
        return  _newSaleAC;
    }

    /**
     * The first call creates the controller; every call binds the same instance to the fragment
     * it is given.
     */
    public static TenderPointCardPaymentRefundController getInstance(Fragment fragment) {
        // The outer check skips locking once the instance exists. The volatile field makes the
        // finished instance visible to other threads, and the inner check stops two threads that
        // both saw null from each creating an instance.
        if (instance == null) {
            synchronized (TenderPointCardPaymentRefundController.class) {
                // synchronized 可以保最多一次只有一個thread執行該段
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = new TenderPointCardPaymentRefundController();
                    instance.initController(fragment);
                }
            }
        } else {
            instance.initController(fragment);
        }
        return instance;
    }

}
