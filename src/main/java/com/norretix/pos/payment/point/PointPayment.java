/*
 * Charges an amount to a point card through a network sale request, then records the tender
 * locally, prints receipts and finalizes the order when the amount covers the balance.
 * showPaymentView stores the amount and card number and sends the request; saleCallback either
 * shows the server message or calls makeOrderACData, which turns the response into tender rows and
 * passes them to doPayment. doPayment inserts the rows in a transaction, builds print data and
 * hands drawer, finalize, printing and listener work to a background task. The context is cast to
 * Activity throughout, so it must be one.
 */
package com.norretix.pos.payment.point;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.DefaultApp_;
import com.norretix.pos.api.usms.NetManager;
import com.norretix.pos.api.usms.NetManager_;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.OperationBL;
import com.norretix.pos.business.OrderFinalizerBL;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.dao.CloudCustomerTemp;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderACDetail;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.device.DeviceController_;
import com.norretix.pos.eventbus.OrderReceiptEvent;
import com.norretix.pos.models.api.E_ResponseCode;
import com.norretix.pos.models.api.PointCardIssueResponse;
import com.norretix.pos.models.api.PointCardSaleInfo;
import com.norretix.pos.models.api.PointCardSaleRequest;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.payment.OnFinalizeListener;
import com.norretix.pos.payment.Payment;
import com.norretix.pos.print.PrintDataBind;
import com.norretix.pos.print.PrintDataBind_;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import java.util.Map;
import java.util.concurrent.Callable;

import org.androidannotations.api.BackgroundExecutor;
import org.greenrobot.eventbus.EventBus;

public class PointPayment implements Payment {
    public static final String TAG = "IvyPointPayment";

    private Context mContext;
    private OnFinalizeListener mOnFinalizeListener;
    private OrderCheck mOrderCheck;
    /**
     * Amount from showPaymentView. It is compared with the order balance in doPayment, so
     * doPayment must run after showPaymentView; until then the field is null and the comparison
     * throws, which is caught and logged.
     */
    private Double mPayamt;
    private String mCustomerCardNum;
    /**
     * Print data rebuilt on each doPayment and read by the background task when it queues
     * receipts.
     */
    private Map<String, Object> bindDataMap;
    private DefaultApp defaultApp;
    private NetManager mNetMgr;
    private PrintDataBind printDataBind;
    private DeviceController deviceController;

    /**
     * If the device controller cannot be created, the failure is logged and deviceController stays
     * null.
     */
    public PointPayment(Context context, OrderCheck orderCheck) {
        mContext = context;
        mOrderCheck = orderCheck;
        defaultApp = DefaultApp_.getInstance();
        printDataBind = PrintDataBind_.getInstance_(mContext);
        mNetMgr = NetManager_.getInstance_(mContext);
        mOnFinalizeListener = null;

        try { deviceController = DeviceController_.getInstance(mContext); }
        catch (Exception e) { LogHelper.exception(e);}
    }

    @Override
    public void showPaymentView() {
        // Charges the order's remaining balance to the card number stored on the order header.
        showPaymentView(mOrderCheck.getBalance().doubleValue(), mOrderCheck.getOrderH().getCustomerCardnum());
        return;
    }

    /**
     * The request is asynchronous; its result arrives in saleCallback, which reads the amount and
     * card number stored here.
     */
    public void showPaymentView(double payamt, String customerCardNum) {
        mPayamt = payamt;
        mCustomerCardNum = customerCardNum;

        PointCardSaleRequest reqPointCardSale = new PointCardSaleRequest();

        PointCardSaleInfo saleinfo = new PointCardSaleInfo();
        saleinfo.setCardNo(customerCardNum);
        saleinfo.setAmount(payamt);
        saleinfo.setEmployeeCode(Configs.getEmpCode());
        saleinfo.setIsSwip(mIsSwip);
        // The check number joins date, number and POS code with no separator, e.g. "A" + "12" +
        // "P1" gives "A12P1", unlike the underscore key built in doPayment.
        saleinfo.setCheckNo(mOrderCheck.getOrderH().getHdate() + mOrderCheck.getOrderH().getHno() + mOrderCheck.getOrderH().getPosCode());

        reqPointCardSale.setPointCard(saleinfo);
        reqPointCardSale.setPointCardType(DefaultActivity.pointCardType);
        reqPointCardSale.setStoreCode(Configs.getStoreCode());
        reqPointCardSale.setPosID(Configs.getPosCode());

        mNetMgr.reqPointCardSale(((Activity) mContext), reqPointCardSale, saleCallback);
    }

    ICallback<PointCardIssueResponse> saleCallback = new ICallback<PointCardIssueResponse>() {
        @Override
        public void call(PointCardIssueResponse result) throws Exception {
            // Only the success code leads to a tender; any other code shows the server message in
            // a dialog whose OK button just dismisses it, so nothing is written.
            if (E_ResponseCode.Success.getCode().intValue() == result.getResponseCode()) {
                makeOrderACData(result);
            }
            else {
                final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                msgDialog.setMsgTxt(result.getMessage());
                msgDialog.setCallbackOk(new ICallback<Void>() {
                    @Override
                    public void call(Void result) throws Exception {
                        msgDialog.dismiss();
                    }
                });
                msgDialog.show(((Activity)mContext).getFragmentManager(), "MSG_DIALOG");
            }
        }
    };

    /**
     * Builds an unsaved tender and detail from the response: app type "3", section PY105, the
     * approval code, and "S" or "M" depending on mIsSwip.
     */
    public void makeOrderACData(PointCardIssueResponse response) {
        try {
            // The customer is looked up by the card number the server returned. If no local record
            // exists, the customer fields of the detail row are left empty and the tender is still
            // written.
            CloudCustomerTemp customer = defaultApp.customerBL.getCloudCustomerTempByCardNo(response.getPointCard().getCardNo());

            OrderAC paramAC = new OrderAC();
            paramAC.setAppType("3");
            paramAC.setPayamt(this.mPayamt);
            paramAC.setPaymentSection("PY105");
            paramAC.setAppNum(response.getPointCard().getApproveCode());
            paramAC.setIdtype(OrderAC.IDTYPE_CARD);
            paramAC.setCardswip(this.mIsSwip ? "S" : "M");
            paramAC.setIdstr(this.mCustomerCardNum);

            OrderACDetail paramACDetail = new OrderACDetail();
            // Detail columns hold the flexgift balance, point balance, customer code, returned
            // card number and customer name, in that order.
            paramACDetail.setData0(response.getPointCard().getFlexgiftBalance().toString());
            paramACDetail.setData1(response.getPointCard().getPointBalance().toString());
            paramACDetail.setData2(customer != null ? customer.getCustomerCode() : null);
            paramACDetail.setData3(response.getPointCard().getCardNo());
            paramACDetail.setData4(customer != null ? customer.getCustomerName() : null);

            doPayment(paramAC, paramACDetail, customer);
        } catch (Exception e) {
            // Any failure here, including a response without point card data, is logged and the
            // payment stops without a message.
            LogHelper.exception(e);
        }
    }

    /**
     * Writes the tender, prepares receipt data, then runs the remaining steps off the UI thread.
     */
    public void doPayment(final OrderAC _orderAC, final OrderACDetail _orderACDetail, CloudCustomerTemp customer) {
        try {
            boolean isFinalize = false;
            Double change = 0.0, balance = mOrderCheck.getBalance();
            // Finalizes whenever the paid amount is at least the balance: balance 30, pay 30
            // finalizes; pay 20 takes the each-tender path. Change stays 0 in every case.
            if (Double.compare(mPayamt, balance) >= 0 || mPayamt.compareTo(balance) == 0) {
                change = 0.0;
                isFinalize = true;
            }

            // insert order ac
            final OrderAC orderAC = insertNewOrderACWithOrderDetail(_orderAC, _orderACDetail);

            // initBindData
            String orderNo = String.format("%s_%s_%s", mOrderCheck.getOrderH().getHdate(), mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode());
            // Orders are looked up by date, number and POS code joined with underscores.
            OrderCheck orderCheck = defaultApp.orderBL.getOrderByOrderHId(orderNo);
            bindDataMap = printDataBind.createBindData(orderCheck);

            bindDataMap = printDataBind.makePointData(customer, null, bindDataMap, false);

            // set data
            bindDataMap.put("finalize", mPayamt.compareTo(balance)==0);
            bindDataMap.put("@change", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(change));
            bindDataMap.put("isGiftCardIssue", orderCheck.isGiftCardIssueSale());
            bindDataMap.put("receivedPayAmt", mPayamt);
            // Negating a change of 0.0 gives -0.0.
            bindDataMap.put("change", change*-1.0);
            // The "@hideItemList" entry is added when hideItemList is false, its default.
            if (!hideItemList)
                bindDataMap.put("@hideItemList", "1");

            // Copied into a final local so the anonymous task can read it.
            final boolean finalizeNow = isFinalize;

            BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
                @Override
                public void execute() {
                    // The drawer is opened before either branch runs.
                    openCashDrawer();
                    try {
                        if (finalizeNow) {
                            //  All Finalize
                            OrderFinalizerBL finalizerBL = OrderFinalizerBL.getInstance();
                            finalizerBL.OrderFinalize(mOrderCheck.getOrderH().getHdate(), mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode(), false, false);
                            // A non-numeric count throws here and reaches the catch below.
                            int customerReceiptCount = Integer.parseInt(OperationBL.getInstance().getCustomerReceiptCount());

                            boolean isNoPrint = false;
                            // Tenders built by makeOrderACData always carry app type "3", so the
                            // no-print setting is always consulted for them.
                            if (orderAC.getAppType().equals("3")) {
                                isNoPrint = BasBL.getInstance().getNoPrintCashReceipt(); }

                            // notify receipt event
                            EventBus.getDefault().post(new OrderReceiptEvent(System.currentTimeMillis() + ""));

                            // Waits one second after posting the receipt event before queuing
                            // receipts.
                            Thread.sleep(1000);
                            // print last customer recpt(s)
                            if (!isNoPrint) {
                                // Queues one receipt per configured copy: a count of 2 prints two,
                                // 0 prints none.
                                for (int i = 0; i < customerReceiptCount; i++) {
                                    deviceController.getPrintManager().addPrintData(mContext, "eachtender_customer", bindDataMap);
                                }
                            }

                            if (mOnFinalizeListener != null) {
                                ((Activity)mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mOnFinalizeListener.onAllFinalize();
                                    }
                                });
                            }
                        } else { // Each Finalize
                            // print last customer recpt(s)
                            int customerReceiptCount = Integer.parseInt(OperationBL.getInstance().getCustomerReceiptCount());
                            boolean isNoPrint = false;
                            if (orderAC.getAppType().equals("3"))
                                isNoPrint = BasBL.getInstance().getNoPrintCashReceipt();

                            if (!isNoPrint) {
                                for (int i = 0; i < customerReceiptCount; i++)
                                    deviceController.getPrintManager().addPrintData(mContext, "eachtender_customer", bindDataMap);
                            }

                            if (mOnFinalizeListener != null) {
                                ((Activity)mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mOnFinalizeListener.onEachFinalize();
                                    }
                                });
                            }
                        }
                    } catch (Throwable e) {
                        // Errors are forwarded to the default uncaught-exception handler rather
                        // than logged.
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    @Override
    public void doPayment(Intent res) throws Exception {

    }

    /**
     * Creates the tender row for the order header outside the transaction, then fills it, creates
     * and fills its detail, and inserts both in one transaction. The section is always PY105
     * whatever paramAC holds. The same object is returned with the detail attached.
     */
    public OrderAC insertNewOrderACWithOrderDetail(final OrderAC paramAC, final OrderACDetail paramACDetail) throws Exception {
        final OrderAC orderAC = defaultApp.orderACBL.getNewOrderAC(mOrderCheck.getOrderH().getHdate(), mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode());

        defaultApp.orderACBL.daoSession.callInTx(new Callable<String>() {
            @Override
            public String call() throws Exception {
                orderAC.setAppType(paramAC.getAppType());
                orderAC.setPayamt(paramAC.getPayamt());
                orderAC.setPaymentSection("PY105");
                orderAC.setAppNum(paramAC.getAppNum());
                orderAC.setIdtype(paramAC.getIdtype());
                orderAC.setIdstr(paramAC.getIdstr());
                orderAC.setCardswip(paramAC.getCardswip());

                // The detail is keyed by the new tender's sequence number, so it must be created
                // after getNewOrderAC.
                final OrderACDetail orderACDetail = defaultApp.orderACBL.getNewOrderACDetail(mOrderCheck.getOrderH().getHdate(), mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode(), orderAC.getSno());
                orderACDetail.setData0(paramACDetail.getData0());
                orderACDetail.setData1(paramACDetail.getData1());
                orderACDetail.setData2(paramACDetail.getData2());
                orderACDetail.setData3(paramACDetail.getData3());
                orderACDetail.setData4(paramACDetail.getData4());
                defaultApp.orderACBL.insertOrderACWithOrderDetail(orderAC, orderACDetail);
                orderAC.setOrderACDetailInfo(orderACDetail);

                return null;
            }
        });

        return orderAC;
    }

    private void openCashDrawer() {
        try {
            // The box opens only when the open-on-cash-button setting is false; any failure,
            // including a null deviceController, is logged.
            if (!BasBL.getInstance().getOpenCashDrawWhenClickCashButton())
                deviceController.openCashBox();
        } catch (Exception e) { LogHelper.exception(e); }
    }

    /**
     * Starts false and has no setter here, so the request sends false and the tender stores "M".
     */
    private boolean mIsSwip = false;
    @Override
    public Payment setOnFinalizeListener(OnFinalizeListener onFinalizeListener) {
        this.mOnFinalizeListener = onFinalizeListener;
        return this;
    }

    private boolean hideItemList = false;
    public boolean isHideItemList() { return hideItemList; }
    @Override
    public void setHideItemList(boolean hideItemList) {
        this.hideItemList = hideItemList;
    }
}
