/*
 * Asks the point-card service to charge an order's balance to a card, and on success stores the
 * approval as an order payment with a detail row, then prints receipts and notifies a listener
 * from a background task. showPaymentView stores the amount and card number in fields and sends
 * the request. saleCallback routes the reply either to doPayment or to an error dialog. doPayment
 * reads the stored fields, writes the payment in a database transaction, reloads the order to
 * build print data, and finalizes the order only when the paid amount reaches the balance.
 */
package com.norretix.pos.tender.dialog.ivy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.DefaultApp_;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.us.OperationBL;
import com.norretix.pos.business.us.OrderFinalizerBL;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderACDetail;
import com.norretix.pos.models.api.E_ResponseCode;
import com.norretix.pos.models.api.PointCardIssueResponse;
import com.norretix.pos.models.api.PointCardSaleInfo;
import com.norretix.pos.models.api.PointCardSaleRequest;
import com.norretix.pos.sync.NetManager;
import com.norretix.pos.sync.NetManager_;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.DeviceController;
import com.norretix.pos.util.DeviceController_;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.util.OrderCheck;

import java.util.Map;
import java.util.concurrent.Callable;

import org.androidannotations.api.BackgroundExecutor;

public class IvyPointPayment implements IvyPayment {

    public static final String TAG = "IvyPointPayment";

    Context mContext;
    DefaultApp defaultApp;
    OrderCheck mOrderCheck;
    CommonUtil commonUtil;
    /**
     * Print data rebuilt on every doPayment call and read later by the background print task.
     */
    private Map<String,Object> bindDataMap;
    boolean hideItemList = false;
    NetManager mNetMgr;
    private OnFinalizeListener mOnFinalizeListener;
    DeviceController deviceController;
    Gson gson;
    /**
     * Set by showPaymentView and unboxed by doPayment, so a doPayment call before any
     * showPaymentView throws inside its try and the exception is only printed.
     */
    private Double mPayamt;
    private String mCustomerCardNum;

    public IvyPointPayment(Context context, OrderCheck orderCheck) {
        mContext = context;
        defaultApp = DefaultApp_.getInstance();
        this.mOrderCheck = orderCheck;
        commonUtil = CommonUtil_.getInstance_(mContext);
        mNetMgr = NetManager_.getInstance_(mContext);
        mOnFinalizeListener = null;
        // A failure leaves deviceController null; the cash drawer and print calls then throw into
        // their own catch blocks.
        try {
            deviceController = DeviceController_.getInstance(mContext);
        } catch (Exception e) {
        }
        gson = new GsonBuilder().setPrettyPrinting().serializeNulls().create();
    }

    /**
     * Never reassigned in this class, so every request is sent with isSwip false and every record
     * is marked "M".
     */
    private boolean mIsSwip = false;

    @Override
    public void showPaymentView() {
        // Charges the order's remaining balance to the card number stored on the order header.
        showPaymentView(mOrderCheck.getBalance(), mOrderCheck.getOrderH().getCustomerCardnum());
    }

    public void showPaymentView(double amount, String cardid) {
        mPayamt = amount;
        mCustomerCardNum = cardid;
        // 這裡應該要判斷是刷卡還是輸入
        PointCardSaleRequest pointCardSaleRequest = new PointCardSaleRequest();
        PointCardSaleInfo pointCardSaleInfo = new PointCardSaleInfo();
        pointCardSaleInfo.setCardNo(cardid);
        pointCardSaleInfo.setAmount(amount);
        pointCardSaleInfo.setEmployeeCode(Configs.getEmpCode());
        pointCardSaleInfo.setIsSwip(mIsSwip);
        // The check number joins header date, number and POS code with no separator; for example,
        // hno "7" and POS code "P1" give "...7P1".
        pointCardSaleInfo.setCheckNo(mOrderCheck.getOrderH().getHdate()+mOrderCheck.getOrderH().getHno()+mOrderCheck.getOrderH().getPosCode());
        pointCardSaleRequest.setPointCard(pointCardSaleInfo);
        pointCardSaleRequest.setPointCardType(DefaultActivity.pointCardType);
        pointCardSaleRequest.setStoreCode(Configs.getStoreCode());
        pointCardSaleRequest.setPosID(Configs.getPosCode());
        // The cast requires mContext to be an Activity. The reply arrives in saleCallback.
        mNetMgr.reqPointCardSale((Activity) mContext, pointCardSaleRequest, saleCallback);
    }

    ICallback<PointCardIssueResponse> saleCallback = new ICallback<PointCardIssueResponse>() {
        @Override
        public void call(PointCardIssueResponse data) throws Exception {
            // Only a success code leads to a stored payment; any other code shows the server
            // message in a dialog whose OK button just closes it.
            if (E_ResponseCode.Success.getCode().intValue() == data.getResponseCode()) {
                doPayment(data);
            } else {
                MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                msgDialog.setMsgTxt(data.getMessage());
                msgDialog.setCallbackOk(new ICallback<Void>() {
                    @Override
                    public void call(Void aVoid) throws Exception {
                        msgDialog.dismiss();
                    }
                });
                msgDialog.show(((Activity) mContext).getFragmentManager(), "MSG_DIALOG");
            }
        }
    };

    /**
     * Builds a template record from the card approval. Its appType "3" is what the print step
     * later checks, while the stored copy is forced to "1" in insertNewOrderACWithOrderDetail.
     */
    public void doPayment(PointCardIssueResponse paramResponse) {
        OrderAC paramAC = new OrderAC();
        paramAC.setAppType("3");
        paramAC.setPayamt(mPayamt);
        paramAC.setPaymentSection("PY105");
        paramAC.setAppNum(paramResponse.getPointCard().getApproveCode());
        paramAC.setIdtype(OrderAC.IDTYPE_CARD);
        // "S" means swiped and "M" means entered by hand.
        paramAC.setCardswip(mIsSwip?"S":"M");
        paramAC.setIdstr(mCustomerCardNum);

        OrderACDetail acDetail = new OrderACDetail();
        // 這樣會塞了兩筆資料進去，一個是 ivypoints，一個是 flexgift
        acDetail.setData0(paramResponse.getPointCard().getFlexgiftBalance().toString());
        acDetail.setData1(paramResponse.getPointCard().getPointBalance().toString());
        doPayment(paramAC, acDetail);
    }

    public void doPayment(final OrderAC orderAC, final OrderACDetail orderACDetail) {
        try {


            // Point payments give no change, so the printed change is always the formatted zero.
            final Double change = 0.0;

            Double total = mOrderCheck.getBalance();
            // The balance is read before the insert. Paying 50 against a balance of 50 finalizes
            // the order; paying 30 leaves it open for further tenders.
            final boolean finalize = (Double.compare(mPayamt, total) >= 0) || mPayamt.compareTo(total) == 0;

            // The insert must come before the reload below, so that the reloaded order and its
            // print data include this payment.
            final OrderAC wantPostion = insertNewOrderACWithOrderDetail(orderAC, orderACDetail);

            // This order key separates its parts with underscores, unlike the check number built
            // in showPaymentView.
            String idstr = String.format("%s_%s_%s", mOrderCheck.getOrderH().getHdate(), mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode());
            OrderCheck orderC = defaultApp.orderBL.getOrderByOrderHId(idstr);

            bindDataMap = commonUtil.createBindData(orderC);
            // The print flag uses exact equality only. Overpaying therefore still finalizes the
            // order but prints "finalize" as false.
            bindDataMap.put("finalize", mPayamt.compareTo(total) == 0);
            bindDataMap.put("@change", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(change));
            bindDataMap.put("isGiftCardIssue", orderC.isGiftCardIssueSale());
            bindDataMap.put("receivedPayAmt", mPayamt);
            bindDataMap.put("change", change * -1);

            if (!hideItemList) {
                bindDataMap.put("@hideItemList", "1");
            }

            final boolean isFinalize = finalize;
            // Drawer, finalize and printing run off the UI thread; the listener callbacks are
            // posted back to it with runOnUiThread.
            BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
                @Override
                public void execute() {

                    openCashDrawer();
                    try {
                        if (isFinalize) {
                            OrderFinalizerBL.getInstance().OrderFinalize(mOrderCheck.getOrderH().getHdate(), mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode(), false, false);
                            // print 顧客明細
                            int customerReceiptCount = Integer.parseInt(OperationBL.getInstance().getCustomerReceiptCount());
                            boolean printPayOne = true;
                            // orderAC is the template passed in, so for point payments the
                            // no-print-cash-receipt setting decides whether any copies print.
                            if (orderAC.getAppType().equals("3")) {
                                printPayOne = !BasBL.getInstance().getNoPrintCashReceipt();
                            }
                            if (printPayOne) {
                                for (int i = 0; i < customerReceiptCount; i++) {
                                    deviceController.getXmlPrintService().executePrint(mContext, "eachtender_customer", bindDataMap);
                                }
                            }

                            // onAllFinalize marks a fully paid order, while the else branch
                            // reports a partial tender through onEachFinalize.
                            if (mOnFinalizeListener != null) {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    public void run() {
                                        mOnFinalizeListener.onAllFinalize();
                                    }
                                });
                            }

                        }else{
                            int customerReceiptCount = Integer.parseInt(OperationBL.getInstance().getCustomerReceiptCount());
                            boolean printPayOne = true;
                            if (orderAC.getAppType().equals("3")) {
                                printPayOne = !BasBL.getInstance().getNoPrintCashReceipt();
                            }
                            if (printPayOne) {
                                for (int i = 0; i < customerReceiptCount; i++) {
                                    deviceController.getXmlPrintService().executePrint(mContext, "eachtender_customer", bindDataMap);
                                }
                            }
                            if (mOnFinalizeListener != null) {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    public void run() {
                                        mOnFinalizeListener.onEachFinalize();
                                    }
                                });
                            }

                        }
                    }catch (Throwable t){
                        // Any failure, including a missing device controller, is handed to the
                        // default uncaught-exception handler instead of ending the task quietly.
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                                t);
                    }



                }
            });



        } catch (Exception e) {
            // Failures in the insert or reload are only printed: no dialog appears and the
            // listener is not called.
            e.printStackTrace();
        }

    }

    /**
     * Copies the template's payment fields onto a new record keyed to the current order and
     * inserts it with its detail in one transaction. It returns the record with the detail
     * attached.
     */
    public OrderAC insertNewOrderACWithOrderDetail(final OrderAC paramAC, final OrderACDetail paramACDetail) throws Exception {
        final OrderAC orderAC = defaultApp.orderACBL.getNewOrderAC(mOrderCheck.getOrderH().getHdate(), mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode());
        defaultApp.orderACBL.daoSession.callInTx(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // 固定設定 1
                orderAC.setAppType("1");
                orderAC.setPayamt(paramAC.getPayamt());
                orderAC.setPaymentSection("PY105");
                orderAC.setAppNum(paramAC.getAppNum());
                orderAC.setIdtype(paramAC.getIdtype());
                orderAC.setIdstr(paramAC.getIdstr());
                orderAC.setCardswip(paramAC.getCardswip());
                // The detail is keyed with the new record's sno, which links the two rows.
                OrderACDetail orderACDetail = defaultApp.orderACBL.getNewOrderACDetail(mOrderCheck.getOrderH().getHdate(), mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode(), orderAC.getSno());
                orderACDetail.setData0(paramACDetail.getData0());
                orderACDetail.setData1(paramACDetail.getData1());
                defaultApp.orderACBL.insertOrderACWithOrderDetail(orderAC, orderACDetail);
                orderAC.setOrderACDetailInfo(orderACDetail);
                return null;
            }
        });
        return orderAC;
    }

    private void openCashDrawer() {
        try {
            // Opens the drawer only when the setting returned by
            // getOpenCashDrawWhenClickCashButton is off; errors are printed and never stop the
            // payment.
            if (!BasBL.getInstance().getOpenCashDrawWhenClickCashButton()) {
                deviceController.getXmlPrintService().openCashDrawer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public IvyPayment setOnFinalizeListener(OnFinalizeListener _listener) {
        // Returns this so setters can be chained.
        mOnFinalizeListener = _listener;
        return this;
    }

    public boolean isHideItemList() {
        return hideItemList;
    }

    @Override
    public void setHideItemList(boolean hideItemList) {
        this.hideItemList = hideItemList;
    }

    @Override
    public void doPayment(Intent intent) throws Exception {

    }
}
