/*
 * Takes a gift card tender against an open order. showPaymentView records the order keys and
 * balance, then opens the gift card dialog, whose callback passes the entered OrderAC and detail
 * to doPayment. doPayment stores the tender in one transaction, reloads the order, builds receipt
 * data in bindDataMap and queues customer and merchant slips. A tender equal to the whole balance
 * also finalizes the order, either at once or later through doNextFinalize when a before-finalize
 * callback is set. bindDataMap is shared state, so doNextFinalize depends on the map left by the
 * preceding doPayment.
 */
package com.norretix.pos.tender.dialog.us;

import android.app.Fragment;
import android.os.SystemClock;
import android.util.Log;

import com.norretix.pos.api.usms.NetManager;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderACDetail;
import com.norretix.pos.models.api.PointCardIssueResponse;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.order.SaleCheck;
import com.norretix.pos.payment.BasePaymentFragment;
import com.norretix.pos.payment.PaymentBaseController;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * for tender gift card payment
 */
public class TenderGiftCardPaymentController extends PaymentBaseController {
    private final static String TAG = "TenderGiftCardPaymentController";
    /**
     * Dialog from the last showPaymentView; each call replaces it.
     */
    private TenderGiftcardPayment mGiftCardPaymentDialog;

    /**
     * In this code it is assigned only by the subclass init_, so instances built by getInstance
     * leave it unset.
     */
    NetManager mNetMgr;

    /**
     * Receipt data built by doPayment and read again by the finalize callbacks, including the one
     * run later by doNextFinalize.
     */
    private Map<String, Object> bindDataMap;

    /**
     * volatile so the unlocked null check in getInstance sees a reference assigned under the lock.
     */
    private static volatile TenderGiftCardPaymentController instance = null;

    @Override
    protected void initController(Fragment fragment) {
        super.initController(fragment);
    }

    @Override
    public void showPaymentView(OrderCheck orderCheck) {
        try {
            // Order date, number and POS code together identify the order; doPayment uses them to
            // store the tender and to reload the order.
            _orderHdate = orderCheck.getOrderH().getHdate();
            _orderHno = orderCheck.getOrderH().getHno();
            _orderPosCode = orderCheck.getOrderH().getPosCode();

            // Remaining amount due; doPayment compares each tender against it to choose between a
            // partial and a final payment.
            _balance = orderCheck.getBalance();

            BasePaymentFragment.PaymentCallback callback = new BasePaymentFragment.PaymentCallback() {
                @Override
                public void callback(HashMap<String, Object> paramList) {
                    // An empty map is ignored, so doPayment runs only when the dialog returned a
                    // tender.
                    if(paramList.size() > 0) {
                        OrderAC paramAC = (OrderAC) paramList.get("paramAC");
                        OrderACDetail paramACDetail = (OrderACDetail) paramList.get("paramACDetail");

                        //final do
                        doPayment(paramAC, paramACDetail);
                    }
                }
            };

            // The dialog gets the balance and a key made by joining date, number and POS code with
            // no separator.
            mGiftCardPaymentDialog = TenderGiftcardPayment.getInstance(_defaultActivity, _balance, _orderHdate + _orderHno + _orderPosCode);
            mGiftCardPaymentDialog.setCallback(callback);
            mGiftCardPaymentDialog.show(_defaultActivity.getFragmentManager(), BasePaymentFragment.MODE_PAYMENT);
        } catch (Exception ex) {
            // Any failure is only logged and the dialog is not shown.
            LogHelper.exception(ex);
        }
    }

    @Override
    public void showPaymentView(SaleCheck saleCheck) {

    }

    public void doPayment(OrderAC _orderAC, OrderACDetail _orderACDetail) {
        try {
            Double change = 0.0; // No change for this tender !!!!
            /* Transaction */
            Double payAmt = _orderAC.getPayamt();
            /* 重覆Order Check將內容重新撈出來 */
            insertNewOrderACWithOrderDetail(_orderAC, _orderACDetail);

            // Holds the print-each-tender setting. When it is true, the final customer slip uses
            // finaltender_customer and partial tenders print no customer slip. When it is false,
            // eachtender_customer is used in both cases.
            boolean printFinalTender = _basBL.getPrintEachTender();
            // Reloaded after the insert, using the key date_number_poscode, so the receipt data
            // includes the tender just stored.
            OrderCheck _orderCheck = _orderBL.getOrderByOrderHId(_orderHdate.concat("_").concat(_orderHno).concat("_").concat(_orderPosCode));
            bindDataMap = printDataBind.createBindData(_orderCheck);
            // True only when this tender exactly equals the balance: 25.00 against 25.00 gives
            // true, while 10.00 against 25.00 gives false and a partial payment.
            bindDataMap.put("finalize", payAmt.compareTo(_balance) == 0);
            bindDataMap.put("@change", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(change));
            bindDataMap.put("@signimage", null);
            bindDataMap.put("@showmanualsign", "show");

            if (payAmt.compareTo(_balance) == 0) {
                // When a before-finalize step is registered it runs instead, and finalizing waits
                // for doNextFinalize.
                if(beforeFinalizeCallback != null) {
                    beforeFinalizeCallback.call(null);
                } else {
                    doFinalize(new ICallback<PointCardIssueResponse>() {
                        @Override
                        public void call(PointCardIssueResponse result) throws Exception {
                            // update the response amt
                            if(result != null && result.getPointCard() != null) {
                                // Point card data from the finalize response is merged into the
                                // receipt map before any slip is queued.
                                bindDataMap = printDataBind.makePointData(result.getPointCard(), bindDataMap);
                            }

                            if (printFinalTender) {
                                deviceController.getPrintManager().addPrintData("finaltender_customer", bindDataMap);
                            } else {
                                deviceController.getPrintManager().addPrintData("eachtender_customer", bindDataMap);
                            }

                            // Corporate and branch ids come from data11 and data12 of the CF130
                            // row and are added only after the customer slip is queued, before the
                            // merchant slip.
                            BasD basD = _defaultApp.basBL.getBasDByBasId("CF130");

                            String corporateid = basD.getData11();
                            String branchid = basD.getData12();
                            bindDataMap.put("@corporateid", corporateid);
                            bindDataMap.put("@branchid", branchid);

                            // Blocks the running thread for one second between the customer and
                            // merchant slips.
                            SystemClock.sleep(1000);
                            deviceController.getPrintManager().addPrintData("eachtender_merchant", bindDataMap);
                        }
                    });
                }
            } else {
                // On a partial tender a customer slip prints only when the print-each-tender
                // setting is off, while the merchant slip is always queued.
                if (!printFinalTender) {
                    deviceController.getPrintManager().addPrintData("eachtender_customer", bindDataMap);
                }

                // Runs before the corporate ids are added, the one second pause and the merchant
                // slip.
                if(partialCallback != null) {
                    partialCallback.call(null);
                }

                BasD basD = _defaultApp.basBL.getBasDByBasId("CF130");

                String corporateid = basD.getData11();
                String branchid = basD.getData12();
                bindDataMap.put("@corporateid", corporateid);
                bindDataMap.put("@branchid", branchid);

                SystemClock.sleep(1000);
                deviceController.getPrintManager().addPrintData("eachtender_merchant", bindDataMap);
            }
        } catch (Exception ex) {
            // Errors from any step, including the insert, are logged and swallowed, so nothing
            // after the failing step is queued.
            LogHelper.exception(ex);
        }
    }

    @Override
    public void doNextFinalize() {
        // Without a before-finalize callback, doPayment already finalized directly, so this
        // returns at once.
        if(beforeFinalizeCallback == null) {
            return;
        }
        try {
            doFinalize(new ICallback<PointCardIssueResponse>(){
                @Override
                public void call(PointCardIssueResponse result) throws Exception {
                    if(result != null && result.getPointCard() != null) {
                        bindDataMap = printDataBind.makePointData(result.getPointCard(), bindDataMap);
                    }

                    // This path always uses the eachtender_customer template, whereas the direct
                    // path in doPayment follows the print-each-tender setting.
                    deviceController.getPrintManager().addPrintData("eachtender_customer", bindDataMap);

                    BasD basD = _defaultApp.basBL.getBasDByBasId("CF130");

                    String corporateid = basD.getData11();
                    String branchid = basD.getData12();
                    bindDataMap.put("@corporateid", corporateid);
                    bindDataMap.put("@branchid", branchid);

                    SystemClock.sleep(1000);
                    deviceController.getPrintManager().addPrintData("eachtender_merchant", bindDataMap);
                }
            });
        } catch (Exception ex) {
            LogHelper.exception(ex);
        }
    }

    /**
     * when payment successfully, save the order AC and its detail to the local database
     */
    public OrderAC insertNewOrderACWithOrderDetail(final OrderAC paramAC, final OrderACDetail paramACDetail) throws Exception {
        // The new AC row is created from the order keys before the transaction, and its sno also
        // keys the detail row.
        final OrderAC orderAC = _orderACBL.getNewOrderAC(_orderHdate, _orderHno, _orderPosCode);

        // Runs in one database transaction, so the AC and its detail are inserted together or not
        // at all.
        _orderACBL.daoSession.callInTx(new Callable<String>() {
                                           @Override
                                           public String call() throws Exception {
                                               // App type 1 and payment section PY103 are fixed for
                                               // this tender; amount, approval number, id fields
                                               // and card swipe are copied from the dialog's AC.
                                               orderAC.setAppType("1");
                                               orderAC.setPayamt(paramAC.getPayamt());
                                               orderAC.setPaymentSection("PY103");
                                               orderAC.setAppNum(paramAC.getAppNum());
                                               orderAC.setIdtype(paramAC.getIdtype());
                                               orderAC.setIdstr(paramAC.getIdstr());
                                               orderAC.setCardswip(paramAC.getCardswip());

                                               final OrderACDetail orderACDetail = _orderACBL.getNewOrderACDetail(_orderHdate, _orderHno, _orderPosCode, orderAC.getSno());
                                               orderACDetail.setData0(paramACDetail.getData0());
                                               orderACDetail.setData1(paramACDetail.getData1());
                                               _orderACBL.insertOrderACWithOrderDetail(orderAC, orderACDetail);

                                               // The stored detail is attached to the returned AC
                                               // so callers can reach it.
                                               orderAC.setOrderACDetailInfo(orderACDetail);
                                               return null;
                                           }
                                       }
        );

        return orderAC;
    }

    public static TenderGiftCardPaymentController getInstance(Fragment fragment){
        // Only the first call constructs the instance under the lock. Every call, first or not,
        // rebinds it to the given fragment through initController.
        if(instance == null){
            synchronized (TenderGiftCardPaymentController.class){
                if(instance == null){
                    Log.d(TAG, "create new instance");
                    instance = new TenderGiftCardPaymentController();
                    instance.initController(fragment);
                }
            }
        }else{
            instance.initController(fragment);
        }

        return instance;
    }
}
