/*
 * Runs a simple-payment tender for an order check. showPaymentView confirms the payment agent is
 * installed, opens a payment fragment for the balance or the partial amount, and repacks the
 * fragment's result map into an Intent that it hands to doPayment. doPayment reads the approval
 * fields back out of that Intent, builds an OrderAC record with its OrderACDetail, adjusts both
 * per pay type and inserts them. It then reloads the order, builds receipt bind data, and either
 * finalizes the order (when the paid amount equals the full balance) or treats the payment as one
 * tender of several. In both cases receipts are queued on a background task and the listener is
 * notified on the UI thread. The context is cast to Activity throughout, so it must be one.
 */
package com.norretix.pos.payment.easypay;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.DefaultApp_;
import com.norretix.pos.business.OperationBL;
import com.norretix.pos.business.OrderFinalizerBL;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderACDetail;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.device.DeviceController_;
import com.norretix.pos.eventbus.OrderReceiptEvent;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.payment.BasePaymentFragment;
import com.norretix.pos.payment.OnFinalizeListener;
import com.norretix.pos.payment.Payment;
import com.norretix.pos.payment.PaymentUtil;
import com.norretix.pos.print.PrintDataBind;
import com.norretix.pos.print.PrintDataBind_;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.NumberConvertUtil;
import com.norretix.pos.util.VANUtil;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.apache.commons.lang3.math.NumberUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * The listener and the hide flag are read inside doPayment, so they must be set before the
 * fragment callback fires for them to apply.
 */
public class EasyPayPayment implements Payment {
    public static final String TAG = "EasyPayPayment";
    /**
     * Cast to Activity for fragment managers and runOnUiThread, and to DefaultActivity in
     * showPaymentView, so a plain non-activity Context fails those casts.
     */
    private Context mContext;
    private DefaultApp defaultApp;
    private DeviceController deviceController;
    private OrderCheck mOrderCheck;
    /**
     * Built by doPayment after the insert and read later by the background print task, so it holds
     * the data of the most recent payment.
     */
    private Map<String, Object> bindDataMap;
    private PrintDataBind printDataBind;
    private OnFinalizeListener mOnFinalizeListener;
    /**
     * Package-private; written through setHideItemList and read when doPayment builds the bind
     * data.
     */
    boolean hideItemList = false;

    public EasyPayPayment(Context context, OrderCheck orderCheck) {
        mContext = context;
        mOrderCheck = orderCheck;
        defaultApp = DefaultApp_.getInstance();
        printDataBind = PrintDataBind_.getInstance_(mContext);
        this.mOnFinalizeListener = null;
        // If the lookup throws, the exception is logged, construction still completes and
        // deviceController stays null.
        try {
            deviceController = DeviceController_.getInstance(mContext);
        }
        catch (Exception e) { LogHelper.exception(e); }
    }

    @Override
    public void showPaymentView() {
        try {

            // For a partial payment the fragment is offered the partial amount, but doPayment
            // compares the paid amount with the full balance. Example: balance 30000, partial
            // 10000, paid 10000; 10000 is not equal to 30000, so the each-tender branch runs and
            // onEachFinalize is called.
            Double balance = mOrderCheck.getBalance();
            if ( mOrderCheck.getIsPartialPayment() )
                balance = mOrderCheck.getPartialPaymentAmount();

            // The outer catch below catches this exception and only logs it, so when the agent is
            // missing no fragment opens and no dialog appears.
            if (!VANUtil.isAgentInstalled(mContext))
                throw new ActivityNotFoundException("agent not install");
            final Double totalAmount = mOrderCheck.getTotalAmount();
            final Double totalTax = mOrderCheck.getTotalTax();
            final Double totalNoTax = mOrderCheck.getTotalNoTax();

            final EasyPayPaymentFragment easyPayPaymentFragment = EasyPayPaymentFragment.getInstance(mContext, totalAmount, totalTax, totalNoTax, balance);
            // Runs after the fragment reports an approved payment and copies its map into the
            // exact extra keys that doPayment reads back.
            easyPayPaymentFragment.setCallback(new BasePaymentFragment.PaymentCallback() {
                @Override
                public void callback(HashMap<String, Object> params) {
                    Log.d(TAG, "easyPayPaymentFragment callback()");
                    Intent resIntent = new Intent();
                    // Fixed success code, so intents built here always pass doPayment's result
                    // check.
                    resIntent.putExtra("result", "0000");
                    resIntent.putExtra("ex_amount", (Double) params.get("payAmt"));
                    resIntent.putExtra("ex_card_num", (String) params.get("cardNumber"));
                    resIntent.putExtra("ex_approve_num", (String) params.get("appNum"));
                    resIntent.putExtra("ex_approve_date", (String) params.get("appDate"));
                    resIntent.putExtra("ex_inst_month", (String) params.get("inmm"));
                    resIntent.putExtra("issueCard", (String) params.get("issueCard"));
                    resIntent.putExtra("issueCode", (String) params.get("issueCode"));
                    resIntent.putExtra("purchaseCard", (String) params.get("purchaseCard"));
                    resIntent.putExtra("purchaseCode", (String) params.get("purchaseCode"));
                    resIntent.putExtra("merchantNumber", (String) params.get("merchantNumber"));
                    resIntent.putExtra("payType", (String) params.get("payType"));
                    resIntent.putExtra("payTypeSub", (String) params.get("payTypeSub"));
                    resIntent.putExtra("ex_device_num", (String) params.get("terminalID"));
                    resIntent.putExtra("posSerialNo", (String) params.get("posSerialNo"));
                    resIntent.putExtra("transUniqueNumber", (String) params.get("transUniqueNumber"));
                    resIntent.putExtra("easyPayDiscount", (String) params.get("easyPayDiscount"));
                    resIntent.putExtra("vanPaymentData", (String) params.get("vanPaymentData"));
                    // The fragment is dismissed only if doPayment returns normally; on an
                    // exception it stays open and the error is logged and shown to the user.
                    try {
                        doPayment(resIntent);
                        easyPayPaymentFragment.dismiss();
                    } catch (Exception e) {
                        LogHelper.exception(e);
                        // Single-button dialog carrying the exception message; its OK callback
                        // only dismisses it.
                        final MessageDlgFragment msgDlg = MessageDlgFragment_.builder().build();
                        msgDlg.setTitleName(LanguageUtil.getInstance().get(1363));
                        msgDlg.setMsgTxt(String.format("결제 승인 후 저장에 실패하였습니다.(%s)", e.getMessage()));
                        msgDlg.setCancelBtnTxt(LanguageUtil.getInstance().get(1100));
                        msgDlg.setCallbackOk(new ICallback<Void>() {
                            @Override
                            public void call(Void v) throws Exception {
                                msgDlg.dismiss();
                            }
                        });
                        msgDlg.setCancelBtnVisibility(View.GONE);
                        msgDlg.show(((Activity) mContext).getFragmentManager(), "MSG_DLG_TAG");
                    }
                }
            });

            // Requires mContext to be a DefaultActivity; a ClassCastException here is caught and
            // logged like any other failure.
            easyPayPaymentFragment.show(((DefaultActivity) mContext).getFragmentManager(), "EasyPayPaymentFragment");

        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    @Override
    public void doPayment(Intent resIntent) throws Exception {
        Log.d(TAG, "간편결제 후속처리(doPayment)=== ");
        CommonUtil.printIntent(resIntent);

        String  result     = resIntent.getStringExtra("result");
        // Any code other than "0000" only shows a message and returns, so nothing is stored,
        // nothing is printed and the listener is not called.
        if (!result.equals("0000")) {
            // 거래가 실패하였습니다.
            final MessageDlgFragment msgDlg = MessageDlgFragment_.builder().build();
            String failMessage = String.format("거래가 실패하였습니다.(%s)", result);
            msgDlg.setTitleName(LanguageUtil.getInstance().get(1363));
            msgDlg.setMsgTxt(failMessage);
            msgDlg.setCancelBtnTxt(LanguageUtil.getInstance().get(1100));
            msgDlg.setCallbackOk(new ICallback<Void>() {
                    @Override
                    public void call(Void v) throws Exception {
                        msgDlg.dismiss();
                    }
                });
            msgDlg.setCancelBtnVisibility(View.GONE);
            msgDlg.show(((Activity)mContext).getFragmentManager(), "MSG_DLG_TAG");
            return;
        }


        // A missing ex_amount reads as 0.0. balance is captured here, before the insert, and the
        // finalize decision below compares against this captured value.
        Double payAmt = resIntent.getDoubleExtra("ex_amount", 0.0);
        Double balance = mOrderCheck.getBalance();
        String cardNumber = resIntent.getStringExtra("ex_card_num");
        String appNum = resIntent.getStringExtra("ex_approve_num");
        String appDate = resIntent.getStringExtra("ex_approve_date");
        String inmm = resIntent.getStringExtra("ex_inst_month");
        String issueCard = resIntent.getStringExtra("issueCard");
        String issueCode = resIntent.getStringExtra("issueCode");
        String purchaseCard = resIntent.getStringExtra("purchaseCard");
        String purchaseCode = resIntent.getStringExtra("purchaseCode");
        String merchantNumber = resIntent.getStringExtra("merchantNumber");
        String payType = resIntent.getStringExtra("payType");
        String payTypeSub = resIntent.getStringExtra("payTypeSub");
        String terminalID = resIntent.getStringExtra("ex_device_num");
        String posSerialNo = resIntent.getStringExtra("posSerialNo");
        String transUniqueNumber = resIntent.getStringExtra("transUniqueNumber");
        String easyPayDiscount = resIntent.getStringExtra("easyPayDiscount");
        String vanPaymentData = resIntent.getStringExtra("vanPaymentData");

        Log.i(TAG,"=====================================================");
        Log.i(TAG,"payAmt = " + payAmt);
        Log.i(TAG,"cardNumber= " + cardNumber);
        Log.i(TAG,"appNum= " + appNum);
        Log.i(TAG,"appDate= " + appDate);
        Log.i(TAG,"inmm= " + inmm);
        Log.i(TAG,"issueCard= " + issueCard);
        Log.i(TAG,"issueCode= " + issueCode);
        Log.i(TAG,"purchaseCard= " + purchaseCard);
        Log.i(TAG,"purchaseCode= " + purchaseCode);
        Log.i(TAG,"merchantNumber= " + merchantNumber);
        Log.i(TAG,"payType= " + payType);
        Log.i(TAG,"payTypeSub= " + payTypeSub);
        Log.i(TAG,"terminalID= " + terminalID);
        Log.i(TAG,"posSerialNo= " + posSerialNo);
        Log.i(TAG,"transUniqueNumber= " + transUniqueNumber);
        Log.i(TAG,"easyPayDiscount= " + easyPayDiscount);
        Log.i(TAG,"vanPaymentData= " + vanPaymentData);
        Log.i(TAG,"=====================================================");

        // ORDER AC
        OrderAC orderAC = defaultApp.orderACBL.getNewOrderAC(mOrderCheck.getOrderH().getHdate(), mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode());
        OrderACDetail orderACDetail = defaultApp.orderACBL.getNewOrderACDetail(mOrderCheck.getOrderH().getHdate(), mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode(), orderAC.getSno());

        // Default values; the switch below overrides some of them per pay type, and a type that no
        // case matches is stored with them unchanged.
        orderAC.setPaymentSection("PY115");
        orderAC.setIdstr(cardNumber);
        orderAC.setAppType("1");
        orderAC.setPayamt(payAmt);
        // NumberUtils.toInt returns 0 when inmm is null or not a number.
        orderAC.setInmm(NumberUtils.toInt(inmm, 0));
        orderAC.setAppNum(appNum);
        orderAC.setAppDate(appDate);
        orderAC.setIdtype(OrderAC.IDTYPE_CARD);
        orderAC.setCardswip("S");
        orderAC.setCardCompanyNo(merchantNumber);
        orderAC.setCardCompanyName(issueCard);
        orderAC.setExpdate("");
        orderAC.setCardCompanySection("");

        orderACDetail.setData0(transUniqueNumber);
        orderACDetail.setData4(NumberConvertUtil.convertNullValue(posSerialNo).trim());
        orderACDetail.setData5(NumberConvertUtil.convertNullValue(purchaseCard).trim());    // 구매카드 발급사명
        orderACDetail.setData6(NumberConvertUtil.convertNullValue(purchaseCode).trim());    // 매입사 코드
        orderACDetail.setData7(NumberConvertUtil.convertNullValue(issueCard).trim());       // 카드 발급사명
        orderACDetail.setData8(NumberConvertUtil.convertNullValue(issueCode).trim());       // 카드 발급사코드
        orderACDetail.setData16(NumberConvertUtil.convertNullValue("FL353").trim());       // VAN명
        orderACDetail.setData35(vanPaymentData);


        // Every matched case except the last one rewrites the payment section; only the first two
        // also set the swipe field to "M", while the others keep "S".
        EasyPayType easyPayType = PaymentUtil.convertEasyPayType(payType);
        switch (easyPayType) {
            case ALI_PAY:
                Log.d(TAG, "easyPayType: ALI_PAY");
                // 알리페이
                orderAC.setPaymentSection("PY200");
                orderAC.setCardswip("M");
                // 거래일자 + 주문번호
                orderACDetail.setData4(mOrderCheck.getOrderH().getHdate() + mOrderCheck.getOrderH().getHno());

                break;
            case WECHAT_PAY:
                Log.d(TAG, "easyPayType: WECHAT_PAY");
                // 웨이신
                orderAC.setPaymentSection("PY122");
                orderAC.setCardswip("M");
                orderACDetail.setData3("");
                break;
            case KAKAO_MONEY:
                Log.d(TAG, "easyPayType: KAKAO_MONEY");
                // falls through to KAKAO_PAY handling
            case KAKAO_PAY:
                Log.d(TAG, "easyPayType: KAKAO_PAY");
                // 카카오
                orderAC.setPaymentSection("PY136");

                // "0" for the pay case and "1" when the money case has fallen through into it;
                // both cases share the same section code.
                String kakaoType = "0";
                if(easyPayType.equals(EasyPayType.KAKAO_MONEY)) {
                    kakaoType = "1";
                }
                orderACDetail.setData22(kakaoType);
                orderACDetail.setData25(easyPayDiscount);
                break;
            case ZERO_PAY:
                Log.d(TAG, "easyPayType: ZERO_PAY");
                // 제로
                orderAC.setPaymentSection("PY150");
                break;
            case PAYCO:
                Log.d(TAG, "easyPayType: PAYCO");
                // PAYCO
                orderAC.setPaymentSection("PY123");

                orderACDetail.setData2(payTypeSub);
                orderACDetail.setData14(easyPayDiscount);
                break;
            case NAVER_PAY:
                Log.d(TAG, "easyPayType: NAVER_PAY");
                // NAVER PAY
                orderACDetail.setData16("FL352");
                break;
            // Only logs; the records are stored with the default values.
            default:
                Log.d(TAG, "easyPayType: DEFAULT");
                // 예외처리
        }

        // If this throws, nothing below runs: no finalize, no printing and no listener call.
        defaultApp.orderACBL.insertOrderACWithOrderDetail(orderAC, orderACDetail);

        // Reloads the order by its composite id hdate_hno_posCode, for example "A_B_C" for hdate
        // A, hno B and posCode C, so the bind data includes the tender just inserted.
        OrderCheck orderCheck = defaultApp.orderBL.getOrderByOrderHId(mOrderCheck.getOrderH().getHdate().concat("_").concat(mOrderCheck.getOrderH().getHno()).concat("_").concat(mOrderCheck.getOrderH().getPosCode()));
        bindDataMap = printDataBind.createBindData(orderCheck);

        // Exact Double comparison: 15000.0 against 15000.0 gives true, while 15000.0 against
        // 15000.5 gives false.
        bindDataMap.put("finalize", payAmt.compareTo(mOrderCheck.getBalance()) == 0);
        bindDataMap.put("@signimage", "");
        bindDataMap.put("@showmanualsign", "show");
        bindDataMap.put("@agreement", "show");

        if( !hideItemList ) {
            bindDataMap.put("@hideItemList", "1");
        }

        // A full payment finalizes the order synchronously on the calling thread; only the cash
        // drawer, receipts and listener run in the background task.
        if ( payAmt.compareTo(balance) == 0 ) {
            OrderFinalizerBL finalizerBL = OrderFinalizerBL.getInstance();
            finalizerBL.OrderFinalize(mOrderCheck.getOrderH().getHdate(), mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode(), false, false);

            // The task runs off the calling thread. Any Throwable, including a
            // NumberFormatException from a non-numeric receipt count, goes to the default
            // uncaught-exception handler.
            BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
                @Override
                public void execute() {
                    try {
                        if (defaultApp.basBL.getOpenCashDrawerWhenCredit())
                            deviceController.openCashBox();
                        // Posts the receipt event with the current time as its string, then waits
                        // one second before queuing the receipt copies.
                        EventBus.getDefault().post(new OrderReceiptEvent("" + System.currentTimeMillis()));
                        Thread.sleep(1000);
                        // A count of 0 queues no copies, and every iteration queues the same
                        // shared bind map.
                        int customerReceiptCount = Integer.parseInt(com.norretix.pos.business.OperationBL.getInstance().getCustomerReceiptCount());
                        for (int i = 0; i < customerReceiptCount; i++) {
                            if (bindDataMap != null)
                                deviceController.getPrintManager().addPrintData(mContext, "eachtender_customer", bindDataMap);
                        }
                        int merchantReceiptCount = Integer.parseInt(com.norretix.pos.business.OperationBL.getInstance().getMerchantReceiptCount());
                        for (int i = 0; i < merchantReceiptCount; i++) {
                            if (bindDataMap != null)
                                deviceController.getPrintManager().addPrintData(mContext, "eachtender_merchant", bindDataMap);
                        }

                        // Switches to the UI thread because this code runs on the background task.
                        // When no listener is set, nothing is notified.
                        if ( mOnFinalizeListener != null ) {
                            ((Activity)mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mOnFinalizeListener.onAllFinalize();
                                }
                            });
                        }
                    } catch (Throwable t) {
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
                    }
                }
            });
        } else {
            // data12 of the receipt option controls the sale tip on customer copies: null counts
            // as "0", and only "1" shows it.
            String sale_tip = defaultApp.basBL.getPrintReceiptOption().getData12();
            if ( sale_tip == null ) sale_tip = "0";

            bindDataMap.put("isGiftCardIssue", false);

            if ( sale_tip.equals("1") ) {
                bindDataMap.put("@showsaletip", "Show");
            }
            else {
                bindDataMap.put("@showsaletip", null);
            }

            BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
                @Override
                public void execute() {
                    try {
                        if (defaultApp.basBL.getOpenCashDrawerWhenCredit())
                            deviceController.openCashBox();
                        int customerReceiptCount = Integer.parseInt(OperationBL.getInstance().getCustomerReceiptCount());
                        for (int i = 0; i < customerReceiptCount; i++) {
                            deviceController.getPrintManager().addPrintData(mContext, "eachtender_customer", bindDataMap);
                        }
                        // Set after the customer copies are queued, so merchant copies show the
                        // sale tip whatever the option says.
                        bindDataMap.put("@showsaletip", "Show");
                        bindDataMap.put("isGiftCardIssue", false);
                        int merchantReceiptCount = Integer.parseInt(OperationBL.getInstance().getMerchantReceiptCount());
                        for (int i = 0; i < merchantReceiptCount; i++) {
                            deviceController.getPrintManager().addPrintData(mContext, "eachtender_merchant", bindDataMap);
                        }
                        if ( mOnFinalizeListener != null ) {
                            ((Activity)mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Signals a partial tender, not a completed order.
                                    mOnFinalizeListener.onEachFinalize();
                                }
                            });
                        }
                    } catch (Throwable t) {
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
                    }
                }
            });
        }
    }

    @Override
    public Payment setOnFinalizeListener(OnFinalizeListener onFinalizeListener) {
        this.mOnFinalizeListener = onFinalizeListener;
        return this;
    }

    @Override
    public void setHideItemList(boolean hideItemList) {
        this.hideItemList = hideItemList;
    }

}
