/*
 * Cancels one tender line (an OrderAC) of an order. showPaymentView picks a route from the line's
 * payment section: it launches an external payment activity by component name, sends a point-card
 * refund request over the network, or builds a success result locally, and each local route feeds
 * that result into doPayment. doPayment marks the main line, and any point line set through
 * setPointAc, as cancelled and builds void-receipt bind data. A background task then queues
 * receipt prints, notifies the finalize listener on the UI thread and may open the cash box.
 * mContext must be an Activity for the dialogs and casts used here, and a DefaultActivity for
 * launching the external app.
 */
package com.norretix.pos.tender.dialog.ivy;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.DefaultApp_;
import com.norretix.pos.api.usms.NetManager_;
import com.norretix.pos.business.OperationBL;
import com.norretix.pos.business.OrderACBL;
import com.norretix.pos.business.OrderBL;
import com.norretix.pos.common.CommonDialog;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.device.DeviceController_;
import com.norretix.pos.models.api.E_ResponseCode;
import com.norretix.pos.models.api.PointCardIssueResponse;
import com.norretix.pos.models.api.PointCardSaleInfo;
import com.norretix.pos.models.api.PointCardSaleRequest;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.payment.OnFinalizeListener;
import com.norretix.pos.payment.Payment;
import com.norretix.pos.payment.PaymentUtil;
import com.norretix.pos.print.PrintDataBind;
import com.norretix.pos.print.PrintDataBind_;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.NumberConvertUtil;

import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;

@Deprecated
public class IvyPartialVoidPayment implements Payment {
    public static final String TAG = "IvyPartialVoidPayment";

    /**
     * Cast to Activity, and to DefaultActivity for startActivityForResult, in both main methods; a
     * failed cast inside showPaymentView lands in its catch and shows the same not-installed
     * toast.
     */
    Context mContext;

    /**
     * 사용 할 OrderAC
     */
    OrderAC mOrderAC;
    /**
     * 포인트사용시 OrderAC
     */
    OrderAC mOrderACPoint;

    CommonUtil commonUtil;
    DefaultApp defaultApp;
    /**
     * 인쇄를 위한 Bind 객체
     */
    PrintDataBind printDataBind;
    /**
     * Built in doPayment on the calling thread and then read by the background print task, so it
     * holds the receipt data of the most recent void.
     */
    private Map<String, Object> bindDataMap;

    /**
     * Finalize후 할 작업에 대한 리스너 객체
     */
    private OnFinalizeListener mOnFinalizeListener;
    DeviceController deviceController;
    Gson gson;

    /**
     * 주문에 대한 DataAccess Business Logic
     */
    private OrderACBL mOrderACBL;
    /**
     * 현금통 개방 여부
     */
    boolean isOpenCashDrawer;
    /**
     * 결제 정보 목록 숨김 여부
     */
    boolean hideItemList = false;

    IvyPartialVoidPayment ivyPartialVoidPayment;

    /**
     * Fetches the shared app, util, print-bind and device singletons; if the device controller
     * lookup throws, the exception is logged and deviceController stays null, so the later print
     * and cash-box calls rely on that lookup having succeeded.
     */
    public IvyPartialVoidPayment(Context context, OrderAC orderAC) {
        mContext = context;
        mOrderAC = orderAC;

        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(mContext);
        printDataBind = PrintDataBind_.getInstance_(mContext);
        mOnFinalizeListener = null;
        try {
            deviceController = DeviceController_.getInstance(mContext);
        } catch (Exception e) {
            LogHelper.exception(e);
        }
        // Gson set to write indented output and to include null fields.
        gson = new GsonBuilder().setPrettyPrinting().serializeNulls().create();
        mOrderACBL = defaultApp.orderACBL;
        ivyPartialVoidPayment = this;
    }

    /**
     * 멤버쉽 포인트 사용시 멤버쉽 포인트사용에 대한 OrderAC 를 셋팅한다.
     *
     * @param orderACPoint
     */
    public void setPointAc(OrderAC orderACPoint) {
        // Must be called before doPayment runs for the point line to be cancelled together with
        // the main line and for its amount to appear on the void receipt.
        this.mOrderACPoint = orderACPoint;
    }

    /**
     * 결제 view 호출
     */
    @Override
    public void showPaymentView() {//일단 공통의 처리를 위해 아래 코드를 타게함

        showPaymentView(mOrderAC);
    }

    /**
     * Replaces mOrderAC with ac, so doPayment later cancels whichever line was shown last. Each
     * branch either handles the void itself and returns, or falls through to the shared launch at
     * the end; a section matching none of the branches launches PaymentActivity with only ex_type
     * and ex_command set.
     */
    public void showPaymentView(OrderAC ac) {
        mOrderAC = ac;

        try {
            String clsName = "kr.co.zenrivia.smsp.smpp.PaymentActivity";
            Intent intent = new Intent();
            intent.putExtra("ex_type", 1);
            intent.putExtra("ex_command", 2);

            if (ac.getPaymentSection().equals("PY101")) { //현금 결제
                // Only appType "1" goes through the external app; any other appType, e.g. "3",
                // gets a locally built success result with empty card fields and the current time,
                // passed straight to doPayment.
                if (!ac.getAppType().equals("1")) { //결제앱을 거치지 않고 바로 취소 처리
                    intent.putExtra("ex_pay_type", 1);

                    Intent intentResult = new Intent();
                    intentResult.putExtra("result", "0000");
                    intentResult.putExtra("ex_serial_num", "");
                    intentResult.putExtra("ex_approve_num", "");
                    // Timestamp pattern runs from year down to seconds, giving a 14-character
                    // string.
                    intentResult.putExtra("ex_approve_date", DateFormat.format("yyyyMMddkkmmss", System.currentTimeMillis()).toString());
                    intentResult.putExtra("ex_card_num", "");
                    intentResult.putExtra("ex_card_name", "");
                    intentResult.putExtra("ex_inst_month", "");

                    doPayment(intentResult);
                    return;
                }
                intent.putExtra("ex_pay_type", 1);
            } else if (ac.getPaymentSection().equals("PY100")) { //현금 영수증 취소
                clsName = "kr.co.zenrivia.smsp.smpp.CashReceiptPopupActivity";
                // Opens CashReceiptPopupActivity instead. appType "1" passes ex_pay_type 4; "3"
                // also passes it, but when the membership setting is "N" (the default when unset)
                // the app is skipped and a local success is used; any other appType launches the
                // popup without ex_pay_type.
                if (ac.getAppType().equals("1")) {
                    intent.putExtra("ex_pay_type", 4);
                } else if (ac.getAppType().equals("3")) {

                    intent.putExtra("ex_pay_type", 4);
                    String membershipUseYN = defaultApp.myPrefs.membershipUseYN().getOr("N");

                    if (membershipUseYN != null && membershipUseYN.equalsIgnoreCase("N")) {

                        Intent intentResult = new Intent();
                        intentResult.putExtra("result", "0000");
                        intentResult.putExtra("ex_serial_num", "");
                        intentResult.putExtra("ex_approve_num", "");
                        intentResult.putExtra("ex_approve_date", DateFormat.format("yyyyMMddkkmmss", System.currentTimeMillis()).toString());
                        intentResult.putExtra("ex_card_num", "");
                        intentResult.putExtra("ex_card_name", "");
                        intentResult.putExtra("ex_inst_month", "");

                        doPayment(intentResult);
                        return;
                    }
                }


            } else if (ac.getPaymentSection().equals("PY114")) { //신용카드
                intent.putExtra("ex_pay_type", 2);
            } else if (ac.getPaymentSection().equals("PY115")) {

                // data8 of the detail info is read as a number. The value 32 shows an error dialog
                // whose confirm callback then feeds a local success to doPayment, while every
                // other value goes to the external app with ex_pay_type 3.
                int merchantCode = NumberConvertUtil.convertStringToInt(ac.getOrderACDetailInfo().getData8());

                if (merchantCode == 32) {

                    String title = LanguageUtil.getInstance().get(1598);
                    String msg = IVYCommonValue.getDGBUPayVoidMsg();


                    // The callback runs after showPaymentView has returned, so exceptions from
                    // doPayment inside it are logged here rather than reaching the outer catch; it
                    // returns null because the callback type requires a return value.
                    CommonDialog.showErrorDialog(((Activity) mContext).getFragmentManager(), title, msg, () -> {

                        try {
                            Intent intentResult = new Intent();
                            intentResult.putExtra("result", "0000");
                            intentResult.putExtra("ex_serial_num", "");
                            intentResult.putExtra("ex_approve_num", "");
                            intentResult.putExtra("ex_approve_date", DateFormat.format("yyyyMMddkkmmss", System.currentTimeMillis()).toString());
                            intentResult.putExtra("ex_card_num", "");
                            intentResult.putExtra("ex_card_name", "");
                            intentResult.putExtra("ex_inst_month", "");

                            doPayment(intentResult);

                        } catch (Exception e) {
                            LogHelper.exception(e);
                        }

                        return null;
                    });

                    return;

                } else {
                    intent.putExtra("ex_pay_type", 3);

                }
            } else if (ac.getPaymentSection().equals("PY105")) { //멤버쉽포인트 결제
                // The point refund goes through the network manager, not the external app. The
                // request carries the card number from idstr, the paid amount, the employee, store
                // and POS codes, and a check number made by joining hdate and hno, e.g. "A" and
                // "7" give "A7".
                PointCardSaleRequest reqPointCardSale = new PointCardSaleRequest();
                PointCardSaleInfo saleinfo = new PointCardSaleInfo();

                saleinfo.setCardNo(ac.getIdstr());
                saleinfo.setAmount(ac.getPayamt());
                saleinfo.setEmployeeCode(Configs.getEmpCode());

                saleinfo.setCheckNo(ac.getHdate() + ac.getHno());
                reqPointCardSale.setPointCard(saleinfo);
                reqPointCardSale.setPointCardType(DefaultActivity.pointCardType);

                reqPointCardSale.setStoreCode(Configs.getStoreCode());
                reqPointCardSale.setPosID(Configs.getPosCode());
                NetManager_.getInstance_(((Activity) mContext)).reqPointCardRefund(((Activity) mContext), reqPointCardSale, new ICallback<PointCardIssueResponse>() {
                    @Override
                    public void call(PointCardIssueResponse result) throws Exception {

                        // On the success code, the returned point balance is written into data1 of
                        // the line's detail info before the local success result is passed to
                        // doPayment. Any other code shows the server message in a dialog, and
                        // nothing is cancelled.
                        if (E_ResponseCode.Success.getCode().intValue() == result.getResponseCode())
                        {
                            ac.getOrderACDetailInfo().setData1(result.getPointCard().getPointBalance().toString());

                            Intent intentResult = new Intent();
                            intentResult.putExtra("result", "0000");
                            intentResult.putExtra("ex_serial_num", "");
                            intentResult.putExtra("ex_approve_num", "");
                            intentResult.putExtra("ex_approve_date", DateFormat.format("yyyyMMddkkmmss", System.currentTimeMillis()).toString());
                            intentResult.putExtra("ex_card_num", "");
                            intentResult.putExtra("ex_card_name", "");
                            intentResult.putExtra("ex_inst_month", "");

                            doPayment(intentResult);
                        } else {
                            final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                            msgDialog.setMsgTxt(result.getMessage());
                            msgDialog.setCallbackOk(new ICallback<Void>() {
                                @Override
                                public void call(Void result) throws Exception {
                                    msgDialog.dismiss();
                                }
                            });
                            msgDialog.show(((Activity) mContext).getFragmentManager(), "MSG_DIALOG");
                        }
                    }
                });
                // Returns right away; doPayment runs later, from the network callback.
                return;

            }

            ComponentName cName = new ComponentName("kr.co.zenrivia.smsp.payplatform", clsName);
            intent.setComponent(cName);

            // The stored data4 value is sent as ex_serial_num on every route that reaches this
            // launch.
            intent.putExtra("ex_serial_num", ac.getOrderACDetailInfo().getData4());

            ((DefaultActivity) mContext).startActivityForResult(intent, 100001);

        } catch (Exception e) {
            // Reached when the target activity cannot be started, and also for any other exception
            // in the routing above; each case shows the same not-installed toast.
            LogHelper.exception(e);
            Toast.makeText(mContext, "결제앱이 설치되어 있지 않습니다.\n 확인후 다시 결제진행해주시기 바랍니다.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 결제 결과를 받아 취소 후속 처리를 한다.
     *
     * @param resIntent
     */
    @Override
    public void doPayment(Intent resIntent) throws Exception {
        // Takes the void result, whether it was built locally in showPaymentView or returned from
        // the external app. Nothing is cancelled unless result is "0000"; any other code only
        // shows a toast that includes that code.
        Log.d(TAG, "VOID 후속처리(doPayment)===>" + resIntent.toString());

        String result = resIntent.getStringExtra("result");
        if (!result.equals("0000")) { //정상처리 되지 않은 경우
            Toast.makeText(mContext, String.format("거래가 실패하였습니다.(%s)", result), Toast.LENGTH_SHORT).show();
            return;
        }


        // ex_amount defaults to 0 when absent, as it is in every locally built result; these
        // extras are written to the log.
        int exAmount = resIntent.getIntExtra("ex_amount", 0);
        String exSerialNum = resIntent.getStringExtra("ex_serial_num");
        String exApproveNum = resIntent.getStringExtra("ex_approve_num");
        String exApproveDate = resIntent.getStringExtra("ex_approve_date");
        String exCardNum = resIntent.getStringExtra("ex_card_num");
        String exCardName = resIntent.getStringExtra("ex_card_name");
        String exInstMonth = resIntent.getStringExtra("ex_inst_month");

        Log.i(TAG, "exAmount=>" + exAmount);
        Log.i(TAG, "exSerialNum=>" + exSerialNum);
        Log.i(TAG, "exApproveNum=>" + exApproveNum);
        Log.i(TAG, "exApproveDate=>" + exApproveDate);
        Log.i(TAG, "exCardNum=>" + exCardNum);
        Log.i(TAG, "exCardName=>" + exCardName);
        Log.i(TAG, "exInstMonth=>" + exInstMonth);
        Log.d(TAG, "===============================================================>");

        try {
            //1.포인트 결제가 있는 경우 포인트 결제도 취소한다
            if (mOrderACPoint != null) {
                // The point line is cancelled before the main line, so if this call throws, the
                // outer catch logs it and the main-line cancel, the receipt and the finalize steps
                // are all skipped.
                mOrderACBL.doPaymentCancel(mOrderACPoint);
            }

            //2.결제 상태를 업데이트한다
            mOrderACBL.doPaymentCancel(mOrderAC);

            //3.인쇄에 대한 부분을 처리한다.
            OrderCheck orderCheck = OrderBL.getInstance().getOrderByOrderHId(mOrderAC.getHdate().concat("_").concat(mOrderAC.getHno()).concat("_").concat(mOrderAC.getPosCode()));
            // The order is looked up by hdate, hno and posCode joined with underscores, e.g. "A",
            // "7", "P1" give "A_7_P1"; the void receipt map is built from that order and the main
            // line.
            bindDataMap = printDataBind.createBindDataForVoid(orderCheck, mOrderAC);

            double orderPoint = 0;
            if (mOrderACPoint != null) { //포인트결제가 있는 경우만 금액을 셋팅한다
                orderPoint = mOrderACPoint.getPayamt();
                // Makes the point amount negative whatever its stored sign, e.g. 500 and -500 both
                // become -500. A zero amount stays 0 and is not printed because of the orderPoint
                // < 0 check below.
                orderPoint = Math.abs(orderPoint) * (-1);
            }

            //멤버쉽 사용 여부에 따라 data string을 구성한다.-------------------------------------------
            String membershipUseYN = defaultApp.myPrefs.membershipUseYN().getOr("N");

            // Membership fields are added to the receipt only when the setting is "Y"; the default
            // "N" leaves the map as built.
            if (membershipUseYN != null && membershipUseYN.equalsIgnoreCase("Y")) {
                Double totSavePrice = 0.0;
                if (mOrderAC.getPaymentSection().equalsIgnoreCase("PY100") || //현금영수증
                        mOrderAC.getPaymentSection().equalsIgnoreCase("PY101") || //현금결제
                        mOrderAC.getPaymentSection().equalsIgnoreCase("PY114") || //신용카드
                        mOrderAC.getPaymentSection().equalsIgnoreCase("PY115")) {

                    String saveStamp = mOrderAC.getOrderACDetailInfo().getData10();
                    String stampPrice = mOrderAC.getOrderACDetailInfo().getData11();
                    String couponPrice = mOrderAC.getOrderACDetailInfo().getData12();
                    String savePointCard = mOrderAC.getOrderACDetailInfo().getData13();
                    String saveCompCard = mOrderAC.getOrderACDetailInfo().getData14();

                    // Each value is parsed as a double before formatting. A non-numeric string
                    // throws, the outer catch logs it, and the background print and finalize task
                    // is never started.
                    if (saveStamp != null && !saveStamp.isEmpty()) {
                        bindDataMap.put("@ex_save_stamp", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(saveStamp)));
                    }
                    if (couponPrice != null && !couponPrice.isEmpty()) {
                        bindDataMap.put("@ex_coupon_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(couponPrice)));
                    }
                    if (stampPrice != null && !stampPrice.isEmpty()) {
                        bindDataMap.put("@ex_stamp_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(stampPrice)));
                    }
                }
                if (mOrderACPoint != null && orderPoint < 0) { //포인트결제시 사용포인트사용금액을 셋팅한다.
                    bindDataMap.put("@ex_coupon_use_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderPoint));
                }
            }
            //--------------------------------------------------------------------------------

            BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
                @Override
                public void execute() {
                    // Runs off the UI thread. Receipts are queued once per configured copy, e.g. a
                    // count of "2" queues finaltender_void twice and "0" queues none, while the
                    // finalize and cash-box steps still run.
                    try {
                        //영수증인쇄매수 설정정보를 가져온다
                        int receiptPrintCopies = Integer.parseInt(OperationBL.getInstance().getCustomerReceiptCount());
                        for (int i = 0; i < receiptPrintCopies; i++) {
                            deviceController.getPrintManager().addPrintData(mContext, "finaltender_void", bindDataMap);
                        }

                        //결제구분에 따라 현금통 개방 여부를 가져온다
                        boolean isOpenCashDrawer = PaymentUtil.isOpenCashDrawer(mOrderAC.getPaymentSection());

                        Log.d(TAG, String.format("전체취소상태"));
                        // runOnUiThread called from this background thread posts the listener
                        // call, so onAllFinalize may run after the cash box has been opened below.
                        if (mOnFinalizeListener != null) {

                            //UI thread에서 완료 처리를 호출한다
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mOnFinalizeListener.onAllFinalize();
                                }
                            });
                        }
                        if (isOpenCashDrawer) {
                            deviceController.openCashBox();
                        }
                    } catch (Throwable e) {
                        // Any failure here, including a non-numeric copy count, goes to the
                        // default uncaught-exception handler, because the outer catch in doPayment
                        // has already returned by the time this task runs.
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                }
            });

        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * 결제 완료후 처리에 대한 리스너를 설정한다.
     *
     * @param onFinalizeListener
     */
    @Override
    public Payment setOnFinalizeListener(OnFinalizeListener onFinalizeListener) {
        // Returns this so the call can be chained. The listener is read later by the background
        // task in doPayment, so it must be set before that task runs.
        mOnFinalizeListener = onFinalizeListener;
        return this;
    }

    /**
     * 결제 정보 목록 숨김 여부를 설정한다.
     *
     * @param hide
     */
    @Override
    public void setHideItemList(boolean hide) {
        hideItemList = hide;
    }
}
