/*
 * Takes a gift card tender when money is paid back on a sale. showPaymentView computes the refund
 * still owed from the returned items and opens the gift card dialog in refund mode, whose callback
 * passes the entered AC and detail to doPayment. doPayment turns them into a negative SaleAC
 * handed to TenderBaseFragmentWithSaleData, queues a refund slip and opens the cash drawer. It
 * then completes the refund when the tender covers the whole balance, or calls partialCallback
 * otherwise. setIsRefundWithoutReceipt must be set before the tender to choose the no-receipt
 * path.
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

/**
 * for tender gift card refund
 */
public class TenderGiftCardPaymentRefundController extends PaymentBaseController {
    private final static String TAG = "TenderGiftCardPaymentRefundController";
    /**
     * Gift card dialog shown by the last showPaymentView.
     */
    private TenderGiftcardPayment _cashPaymentView;
    /**
     * Sale being refunded; doPayment reads its print data and its list of new refund ACs.
     */
    private SaleCheck _saleCheck;
    /**
     * Chooses doRefundWithoutReceipt over doRefund when the full balance is tendered. It is false
     * at construction and keeps its value across uses of the shared instance until set again.
     */
    private boolean isRefundWithoutReceipt;

    private static volatile TenderGiftCardPaymentRefundController instance = null;

    public TenderGiftCardPaymentRefundController(){
        this.isRefundWithoutReceipt = false;
    }

    @Override
    protected void initController(Fragment fragment) {
        super.initController(fragment);
    }

    @Override
    public void showPaymentView(OrderCheck orderH) {
    }

    public void setIsRefundWithoutReceipt(boolean isRefundWithoutReceipt) {
        this.isRefundWithoutReceipt = isRefundWithoutReceipt;
    }

    @Override
    public void showPaymentView(SaleCheck saleCheck) {
        try {
            _saleCheck = saleCheck;
            _oldSaleH = saleCheck.getSaleH();
            _saleHdate = _oldSaleH.getHdate();
            _saleSalenum = _oldSaleH.getSalenum();
            // Refund still owed: the value of the returned items minus what was already tendered.
            _balance = getRefundBalance(_saleCheck);

            // With nothing to refund no dialog opens; the exact zero test means any nonzero
            // remainder still shows it.
            if (_balance.doubleValue() == 0) {
                return;
            }

            BasePaymentFragment.PaymentCallback callback = new BasePaymentFragment.PaymentCallback() {
                @Override
                public void callback(HashMap<String, Object> paramList) {
                    if(paramList.size() > 0) {
                        OrderAC paramAC = (OrderAC) paramList.get("paramAC");
                        OrderACDetail paramACDetail = (OrderACDetail) paramList.get("paramACDetail");

                        //final do
                        doPayment(paramAC, paramACDetail);
                    }
                }
            };

            // The dialog key is the sale's check link joined with its POS code.
            _cashPaymentView = TenderGiftcardPayment.getInstance(_defaultActivity, _balance, _oldSaleH.getCheckLink() + _oldSaleH.getPosCode());
            _cashPaymentView.setCallback(callback);
            _cashPaymentView.show(_defaultActivity.getFragmentManager(), BasePaymentFragment.MODE_REFUND);
        } catch (Exception ex) {
            LogHelper.exception(ex);
        }
    }

    private Double getRefundBalance(SaleCheck saleCheck) {
        List<SaleItem> saleItemList = saleCheck.getCurrentSaleItemList();
        MonetaryCalculator balance = new MonetaryCalculator(0D);

        // Returned quantities are negative, so an item with a null or non-negative return quantity
        // is skipped.
        for (SaleItem saleItem : saleItemList) {
            // Check if item need to refund
            if (saleItem.getReturnQty() == null
                    || saleItem.getReturnQty() >= 0) {
                continue;
            }

            // A fully returned item refunds its recorded amount and three taxes unchanged.
            if (saleItem.getQty().doubleValue() == Math.abs(saleItem.getReturnQty())) {
                balance.add(saleItem.getRamt())
                        .add(saleItem.getTax0())
                        .add(saleItem.getTax1())
                        .add(saleItem.getTax2());
            } else if (saleItem.getReturnQty() < 0d) {
                // A partial return prorates each value by returned over sold quantity. For
                // example, qty 3, ramt 30.00, tax0 3.00 and a return of -1 give 10.00 + 1.00 =
                // 11.00.
                Double ramt = new MonetaryCalculator(saleItem.getRamt())
                        .divide(saleItem.getQty()).multiply(Math.abs(saleItem.getReturnQty())).getValue();
                Double tax0 = new MonetaryCalculator(saleItem.getTax0())
                        .divide(saleItem.getQty()).multiply(Math.abs(saleItem.getReturnQty())).getValue();
                Double tax1 = new MonetaryCalculator(saleItem.getTax1())
                        .divide(saleItem.getQty()).multiply(Math.abs(saleItem.getReturnQty())).getValue();
                Double tax2 = new MonetaryCalculator(saleItem.getTax2())
                        .divide(saleItem.getQty()).multiply(Math.abs(saleItem.getReturnQty())).getValue();
                balance.add(ramt)
                        .add(tax0)
                        .add(tax1)
                        .add(tax2);
            }
        }

        // Tenders already received are deducted: 11.00 owed with 4.00 received leaves 7.00.
        return balance.subtract(saleCheck.getTotalReceived()).getValue();
    }

    private void doPayment(OrderAC paramAC, OrderACDetail paramACDetail) {
        try {
            Double change = 0D;
            Double payAmt = paramAC.getPayamt();

            /* Transaction */
            SaleAC newSaleAC = addNewSaleACToList(paramAC, paramACDetail);

            List<SaleAC> newSaleACList = new ArrayList<>();
            newSaleACList.add(newSaleAC);

            Map<String, Object> bindDataMap = printDataBind.createBindDataForRefund(_saleCheck);
            // Exact equality with the balance marks the final tender.
            bindDataMap.put("finalize", payAmt.compareTo(_balance) == 0);

            // The refund slip is queued and the drawer opened on every tender, partial or final,
            // before the completion check.
            deviceController.getPrintManager().addPrintData("refund", bindDataMap);

            // open cashdrawer
            openCashDrawer();

            // Only an amount equal to the balance completes the refund, and both paths get the
            // sale's whole list of new refund ACs.
            if (payAmt.compareTo(_balance) == 0) {
                if (this.isRefundWithoutReceipt) {
                    doRefundWithoutReceipt(_oldSaleH, _saleCheck.getNewSaleACs(), this.isRefundWithoutReceipt);
                } else {
                    doRefund(_oldSaleH, _saleCheck.getNewSaleACs());
                }
            } else {
                if(partialCallback!=null){
                    partialCallback.call(null);
                }
            }
        } catch (Exception ex) {
            // Failures are only logged, and steps after the failing one are skipped.
            LogHelper.exception(ex);
        }
    }

    public SaleAC addNewSaleACToList(OrderAC paramAC, OrderACDetail paramACDetail) throws Exception {
        SaleAC saleAC = null;

        Double payAmt = paramAC.getPayamt();

        // A null amount creates no AC and returns null.
        if (payAmt != null) {
            saleAC = _saleBL.getNewSaleAC(_saleHdate, _saleSalenum, _salePosCode);
            // The sequence number is the count of refund ACs already on the sale, so the first is
            // 0 and the second 1.
            saleAC.setSno(_saleCheck.getNewSaleACs().size());
            saleAC.setAppType("1");
            // Stored negated: a 7.00 tender becomes -7.00.
            saleAC.setPayamt(new MonetaryCalculator(payAmt).multiply(-1D).getValue());
            saleAC.setPaymentSection("PY103");
            saleAC.setAppNum(paramAC.getAppNum());
            saleAC.setIdtype(paramAC.getIdtype());
            saleAC.setIdstr(paramAC.getIdstr());

            // The detail row shares the AC's sequence number and carries the dialog's two data
            // fields.
            SaleACDetail saleACDetail = _saleBL.getNewSaleACDetail(_saleHdate, _saleSalenum, _salePosCode, saleAC.getSno());
            saleACDetail.setData0(paramACDetail.getData0());
            saleACDetail.setData1(paramACDetail.getData1());
            saleAC.setSaleACDetailInfo(saleACDetail);

            // Hands the AC to TenderBaseFragmentWithSaleData instead of inserting it here.
            TenderBaseFragmentWithSaleData.addNewRefunsSaleAC(saleAC);
        }

        return saleAC;
    }

    public static TenderGiftCardPaymentRefundController getInstance(Fragment fragment) {

        // Same double-checked pattern as the payment controller: one instance, rebound to each
        // caller's fragment.
        if (instance == null) {
            synchronized (TenderGiftCardPaymentRefundController.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = new TenderGiftCardPaymentRefundController();
                    instance.initController(fragment);
                }
            }
        } else {
            instance.initController(fragment);
        }
        return instance;
    }
}
