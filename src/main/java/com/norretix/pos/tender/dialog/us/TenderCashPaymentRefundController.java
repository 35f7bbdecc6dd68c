/*
 * Runs the cash refund for a sale. showPaymentView works out the refund owed from the returned
 * items minus what has already been received, and opens a cash dialog only when that amount is
 * non-zero. doPayment limits the amount to the balance, adds a negative cash payment to the
 * pending refund list, prints a refund slip and opens the drawer. When the amount is fully paid
 * out, it saves the refund through a before-finalize hook, or directly with or without a receipt.
 * A single shared instance is reached through getInstance.
 */
package com.norretix.pos.tender.dialog.us;

import android.app.Fragment;
import android.util.Log;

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

public class TenderCashPaymentRefundController extends PaymentBaseController {
    private static final String TAG = "TenderCashPaymentRecallController";
    private static volatile TenderCashPaymentRefundController instance = null;
    private TenderCashPayment _cashPaymentView;
    /**
     * Chosen by the caller before a payment; it decides between doRefundWithoutReceipt and
     * doRefund when there is no hook.
     */
    private boolean isRefundWithoutReceipt = false;
    private SaleCheck _saleCheck;

    @Override
    protected void initController(Fragment fragment) {
        super.initController(fragment);
    }

    @Override
    public void showPaymentView(OrderCheck orderCheck) {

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
            _salePosCode = _oldSaleH.getPosCode();
            _balance = getRefundBalance(_saleCheck);

            // A zero refund balance leaves nothing to pay out, so no dialog is shown.
            if(_balance.doubleValue() == 0) {
                return;
            }

            BasePaymentFragment.PaymentCallback callback = new BasePaymentFragment.PaymentCallback() {
                @Override
                public void callback(HashMap<String, Object> paramList) {
                    if (paramList.size() > 0) {
                        Double payAmt = (Double) paramList.get("payAmt");
                        doPayment(payAmt);
                    }
                }
            };

            _cashPaymentView = TenderCashPayment.getInstance(_defaultActivity, _balance);
            _cashPaymentView.setCallback(callback);
            _cashPaymentView.show(_defaultActivity.getFragmentManager(), "CASH_PAYMENT_REFUND_TAG");

        } catch (Exception ex) {
            LogHelper.exception(ex);
        }

    }

    /**
     * 取得退貨金額
     */
    private Double getRefundBalance(SaleCheck saleCheck) {
        // Sums the refund owed per returned item: sale amount plus three tax amounts, prorated by
        // the returned quantity.
        List<SaleItem> saleItemList = saleCheck.getCurrentSaleItemList();
        MonetaryCalculator balance = new MonetaryCalculator(0.0);

        for (SaleItem saleItem : saleItemList) {
            // A null return quantity means the item is not being returned; zero or positive values
            // are also skipped, so only negative quantities count.
            if(saleItem.getReturnQty() == null) {
                // 不是退貨商品
            } else if(saleItem.getReturnQty() >= 0) {

            } else if (saleItem.getQty() == Math.abs(saleItem.getReturnQty())) {
                // A full return adds the item's whole amount and taxes with no division.
                balance.add(saleItem.getRamt()).add(saleItem.getTax0()).add(saleItem.getTax1()).add(saleItem.getTax2());
            } else if (saleItem.getReturnQty() < 0) { // 部份退
                // Example: amount 30.00 over quantity 3 with return quantity -1 gives 30.00 / 3 *
                // 1 = 10.00; each tax is prorated the same way.
                Double ramt = new MonetaryCalculator(saleItem.getRamt()).divide(saleItem.getQty()).multiply(Math.abs(saleItem.getReturnQty())).getValue();
                Double tax0 = new MonetaryCalculator(saleItem.getTax0()).divide(saleItem.getQty()).multiply(Math.abs(saleItem.getReturnQty())).getValue();
                Double tax1 = new MonetaryCalculator(saleItem.getTax1()).divide(saleItem.getQty()).multiply(Math.abs(saleItem.getReturnQty())).getValue();
                Double tax2 = new MonetaryCalculator(saleItem.getTax2()).divide(saleItem.getQty()).multiply(Math.abs(saleItem.getReturnQty())).getValue();
                balance.add(ramt).add(tax0).add(tax1).add(tax2);
            }
        }

        // Amounts already received are subtracted, so a refund paid in parts leaves only the rest
        // owed.
        return balance.subtract(saleCheck.getTotalReceived()).getValue();
    }

    private void doPayment(Double payAmt) {
        try {
            Double changeAmt = 0.0;
            // Same limit as a sale: an over tender is cut to the balance and the difference is
            // passed to the change view.
            if(Double.compare(payAmt, _balance) >= 0) {
                if(payAmt > _balance) {
                    // 找零
                    MonetaryCalculator monetaryCalculator = new MonetaryCalculator(_balance);
                    changeAmt = monetaryCalculator.subtract(payAmt).getValue();
                    payAmt = _balance;
                    showChangeView(changeAmt, _waitTime);
                }
            }

            // The refund row is queued before the slip is built, and a refund slip prints on every
            // payment, partial or final.
            SaleAC newSaleAC = addNewSaleACToList(payAmt);
            List<SaleAC> newSaleACList = new ArrayList<>();
            newSaleACList.add(newSaleAC);

            // 印收據
            Map<String, Object> bindDataMap = printDataBind.createBindDataForRefund(_saleCheck);
            bindDataMap.put("finalize", payAmt.compareTo(_balance) == 0 ? true : false);
            if(payAmt.compareTo(_balance) == 0){
                bindDataMap.put("receivedPayAmt", newSaleAC.getPayamt());
            }
            deviceController.getPrintManager().addPrintData("refund", bindDataMap);
            openCashDrawer();

            // 如果有付完，就做退貨存檔
            if (payAmt.compareTo(_balance) == 0) {
                if (beforeFinalizeCallback != null) {
                    beforeFinalizeCallback.call(null);
                } else {
                    if (isRefundWithoutReceipt) {
                        doRefundWithoutReceipt(_oldSaleH, _saleCheck.getNewSaleACs(), isRefundWithoutReceipt);
                    } else {
                        doRefund(_oldSaleH, _saleCheck.getNewSaleACs());
                    }
                }
            } else {
                if (partialCallback != null) {
                    partialCallback.call(null);
                }
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    @Override
    public void doNextFinalize() {
        // Only a hook set during doPayment defers the refund save; this path calls doRefund.
        if (beforeFinalizeCallback == null) {
            return;
        }

        try {
            doRefund(_oldSaleH, _saleCheck.getNewSaleACs());
        }catch (Exception ex) {
            LogHelper.exception(ex);
        }
    }

    /**
     * Returns null when payAmt is null. Otherwise it builds a cash payment row whose sequence
     * number is the current count of pending refund payments, so 2 pending rows give number 2.
     */
    public SaleAC addNewSaleACToList(Double payAmt) throws Exception {
        SaleAC newSaleAC = null;
        if (payAmt != null) {
            newSaleAC = _saleBL.getNewSaleAC(_saleHdate, _saleSalenum, _salePosCode);
            newSaleAC.setSno(_saleCheck.getNewSaleACs().size());
            newSaleAC.setAppType("3");
            // Stored as negative (12.50 becomes -12.50) because money goes out, while the detail
            // keeps the positive amount as text.
            newSaleAC.setPayamt(new MonetaryCalculator(payAmt).multiply(-1.0).getValue());
            newSaleAC.setPaymentSection("PY100");
            SaleACDetail newSaleACDetail = _saleBL.getNewSaleACDetail(_saleHdate, _saleSalenum, _salePosCode, newSaleAC.getSno());
            newSaleACDetail.setData7(String.valueOf(payAmt));
            newSaleAC.setSaleACDetailInfo(newSaleACDetail);

            TenderBaseFragmentWithSaleData.addNewRefunsSaleAC(newSaleAC);
        }
        return newSaleAC;
    }

    /**
     * Unlike the sale controller, the fragment is applied only when the instance is first created;
     * later calls return the instance unchanged.
     */
    public static TenderCashPaymentRefundController getInstance(Fragment fragment) {
        if (instance == null) {
            synchronized (TenderCashPaymentRefundController.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = new TenderCashPaymentRefundController();
                    instance.initController(fragment);
                }
            }
        }
        return instance;
    }
}
