/*
 * Launches an external payment activity for the current order and, once that activity returns,
 * records the approved payment and prints receipts. showPaymentView builds the request Intent from
 * the order balance, or from the partial amount when one is set. doPayment receives the returned
 * Intent, stores the optional coupon row, the main payment row and its detail, and reloads the
 * order into bindDataMap. That map is shared with background print tasks. The approved total is
 * then compared with the balance to choose between a partial-payment receipt and finalizing the
 * order, and the listener is told on the UI thread after printing.
 */
package com.norretix.pos.tender.dialog.ivy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.DefaultApp_;
import com.norretix.pos.business.us.OperationBL;
import com.norretix.pos.business.us.OrderACBL;
import com.norretix.pos.business.us.OrderFinalizerBL;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderACDetail;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.DeviceController;
import com.norretix.pos.util.DeviceController_;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogFileUtil;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.util.NumberConvertUtil;
import com.norretix.pos.util.OrderCheck;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;

import org.androidannotations.api.BackgroundExecutor;
import org.apache.commons.lang3.math.NumberUtils;

public class IvySimplePayment implements IvyPayment {

    /**
     * Logcat tag shared by every log call in this class.
     */
    public static final String TAG = "IvySimplePayment";
    Context mContext;
    OrderCheck mOrderCheck;
    DefaultApp defaultApp;
    CommonUtil commonUtil;
    private OnFinalizeListener mOnFinalizeListener;
    DeviceController deviceController;
    Gson gson;
    private Map<String, Object> bindDataMap;

    public IvySimplePayment(Context context, OrderCheck orderCheck) {
        this.mContext = context;
        this.mOrderCheck = orderCheck;
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(mContext);
        this.mOnFinalizeListener = null;

        // If the device controller lookup throws, construction still completes and
        // deviceController is left null; the print tasks and openCashDrawer later dereference it.
        try {
            deviceController = DeviceController_.getInstance(mContext);
        } catch (Exception e) {
        }

        // Pretty-printing Gson that also writes null fields, so absent values appear explicitly in
        // any JSON it produces.
        gson = new GsonBuilder().setPrettyPrinting().serializeNulls().create();
    }

    /**
     * IVY 모듈을 띄워줍니다.
     */
    @Override
    public void showPaymentView() {
        try {
            // 결제수단 설정
            payType = 3;
            // The hosting activity receives the payment app's result under this request code.
            int ACTIVITY_REQUEST_CODE = 100001;

            // IVY 액티비티를 하나 오픈한다. (onActivityResult 사용하기 위해)
            ComponentName componet = new ComponentName("kr.co.zenrivia.smsp.payplatform",
                    "kr.co.zenrivia.smsp.smpp.PaymentActivity");
            Intent intent = new Intent();
            intent.setComponent(componet);
            // 결재요청
            intent.putExtra("ex_type", 1);
            // 요청구분 1.승인요청, 2.취소요청, 3.현금영수증요청
            intent.putExtra("ex_command", 1);
            // 결제 타입(1:신용 2:직불 4:캐시비,32:현금)
            intent.putExtra("ex_pay_type", payType);

            // 금액(8자리; 결제금액 입력)
            if(mOrderCheck.getIsPartialPayment()) {
                // The cast drops any fraction, so a partial amount of 1234.56 is sent as 1234.
                intent.putExtra("ex_amount", (int)mOrderCheck.getPartialPaymentAmount()); // 개별결제
            }
            else {
                // intValue also truncates, so a balance of 9999.9 is requested as 9999.
                intent.putExtra("ex_amount", mOrderCheck.getBalance().intValue());
            }
            // 봉사료(8자리; 결제금액 포함)
            intent.putExtra("ex_service_charge", 0);
            // 세금(8자리; 결제금액 포함)
            intent.putExtra("ex_tax", 0);

            // Logging the request is best effort: a failure here is only printed, and the activity
            // is still started.
            try {
                // IVY 요청 로그 저장
                String log = commonUtil.getIVYRequestLog(intent, String.valueOf(mOrderCheck.getOrderH().get_id()));
                LogFileUtil.writeTenderLog(log);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 액티비티 오픈
            ((DefaultActivity) mContext).startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
        } catch (Exception e) {
            // Any exception in the launch lands here, including a context that is not a
            // DefaultActivity, and each one shows the same "payment app not installed" toast.
            Log.e(TAG, "exception", e);
            Toast.makeText(mContext, "결제앱이 설치되어 있지 않습니다.\n 확인후 다시 결제진행해주시기 바랍니다.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * IVY 결제 후처리입니다.
     */
    @Override
    public void doPayment(final Intent data) throws Exception {
        // A null data Intent throws here, before any result handling.
        Log.d(TAG, "간편결제 후속처리(doPayment)===>" + data.toString());

        final String result = data.getStringExtra("result");
        // Any result other than "0000", including a missing one, is treated as a failed
        // transaction, and nothing is written to the database.
        if (!"0000".equals(result)) {
            //실패
            final MessageDlgFragment msgDlg = MessageDlgFragment_.builder().build();
            String result_fail = String.format("거래가 실패하였습니다.(%s)", result);

	            /* dialog 문구 섯팅 */
            msgDlg.setTitleName(LanguageUtil.getInstance().get(1363));
            msgDlg.setMsgTxt(result_fail);

	            /* dialog 하단 버튼 섯팅 */
            msgDlg.setCancelBtnTxt(LanguageUtil.getInstance().get(1100));

            // The OK button only closes the dialog; the order and its balance are left unchanged.
            msgDlg.setCallbackOk(new ICallback<Void>() {

                @Override
                public void call(Void value) throws Exception {
                    msgDlg.dismiss();
                }
            });
            CommonUtil.UnBlockHomeKey();
            // The cancel text set above is never seen because the button is hidden, which leaves
            // OK as the only button.
            msgDlg.setCancelBtnVisibility(View.GONE);
            msgDlg.show(((Activity) mContext).getFragmentManager(), "MSG_DLG_TAG");
            return;
        }

        // 결제 성공
        Double exAmount = (double) data.getIntExtra("ex_amount", 0);

        // curTender is the amount the payment app approved, without any coupon portion.
        Double curTender = exAmount;
        // Snapshot of the balance before this payment is inserted; it is used for the final
        // partial-or-complete decision.
        Double B = mOrderCheck.getBalance();
        // Stays 0.0 unless a coupon was used, in which case it becomes coupon plus approved
        // amount.
        Double totalTender = 0.0;

        String exSerialNum = data.getStringExtra("ex_serial_num");
        String exShopNum = data.getStringExtra("ex_shop_num");
        String exDeviceNum = data.getStringExtra("ex_device_num");
        String exApproveNum = data.getStringExtra("ex_approve_num");
        String exApproveDate = data.getStringExtra("ex_approve_date");
        String exCardNum = data.getStringExtra("ex_card_num");
        String exCardName = data.getStringExtra("ex_card_name");
        String exPurchaseName = data.getStringExtra("ex_purchase_name");
        String exInstMonth = data.getStringExtra("ex_inst_month");
        String exPayType = data.getStringExtra("ex_pay_type");
        String exUpayBalance = data.getStringExtra("ex_upay_balance");

        String exCouponUseYN = data.getStringExtra("ex_coupon_use_yn");
        String exCouponUsePrice = data.getStringExtra("ex_coupon_use_price");

        // Membership values default to empty strings so they can be stored and printed when
        // membership did not succeed.
        String exSaveStamp = "", exStampPrice = "", exMemberSeq = "", exCouponPrice = "", exCurrentCount = "", exCompleteCount = "";
        String exMembershipYN = data.getStringExtra("ex_membership_yn");
        String exMembershipResult = data.getStringExtra("ex_membership_result");
        // This check ignores case, but the receipt check further down requires exactly "success".
        if (exMembershipResult != null && exMembershipResult.equalsIgnoreCase("success")) {
            exSaveStamp = data.getStringExtra("ex_save_stamp");
            exStampPrice = data.getStringExtra("ex_stamp_price");
            exMemberSeq = data.getStringExtra("ex_member_seq");
            exCouponPrice = data.getStringExtra("ex_coupon_price");
            exCurrentCount = data.getStringExtra("ex_current_count");
            exCompleteCount = data.getStringExtra("ex_complete_count");
        }

        // When the coupon flag is "Y", a missing or non-numeric ex_coupon_use_price makes
        // parseDouble throw, and doPayment stops before any insert. Example: coupon 2000 plus
        // approved 8000 gives a totalTender of 10000.
        if (exCouponUseYN != null && exCouponUseYN.equals("Y"))
            totalTender = Double.parseDouble(exCouponUsePrice) + exAmount;

        Log.i(TAG, "ex_amount=>" + exAmount);
        Log.i(TAG, "exSerialNum=>" + exSerialNum);
        Log.i(TAG, "exShopNum=>" + exShopNum);
        Log.i(TAG, "exDeviceNum=>" + exDeviceNum);
        Log.i(TAG, "exApproveNum=>" + exApproveNum);
        Log.i(TAG, "exApproveDate=>" + exApproveDate);
        Log.i(TAG, "exCardNum=>" + exCardNum);
        Log.i(TAG, "exCardName=>" + exCardName);
        Log.i(TAG, "exPurchaseName=>" + exPurchaseName);
        Log.i(TAG, "exInstMonth=>" + exInstMonth);
        Log.i(TAG, "exPayType=>" + exPayType);
        Log.i(TAG, "exBalance=>" + exUpayBalance);

        //현금결제(32) 일때는 할부개월을 '0'개월로 처리.
        String inMonth = exInstMonth;
        int nPayType = NumberConvertUtil.convertStringToInt(exPayType);
        // For pay type 32 the installment months are forced to "0", whatever the app returned.
        if (nPayType == 32)
            inMonth = "0";

        // 결제정보를 DB에 Insert한다. OrderAC테이블과 OrderACDetail테이블에.
        Log.d(TAG, "===============================================================>");
        // The coupon portion is stored as its own OrderAC row (section PY105, app type "3"),
        // inserted before the main payment row.
        if ((exCouponUseYN != null) && exCouponUseYN.equalsIgnoreCase("Y")) {
            // 쿠폰결제액을 결제정보 DB에 Insert한다.
            OrderAC couponOrderAC = defaultApp.orderACBL.getNewOrderAC(
                    mOrderCheck.getOrderH().getHdate(),
                    mOrderCheck.getOrderH().getHno(),
                    mOrderCheck.getOrderH().getPosCode());

            // 결제정보 DB Insert
            couponOrderAC.setPaymentSection("PY105");
            couponOrderAC.setPayamt(Double.parseDouble(exCouponUsePrice));
            //앱타입 설정
            couponOrderAC.setAppType("3");
            defaultApp.orderACBL.insertOrderAC(couponOrderAC);
        }

        // Main payment row: payamt is only the approved amount, so a 2000 coupon plus 8000 card
        // payment yields two rows, 2000 and 8000.
        OrderAC orderAC = defaultApp.orderACBL.getNewOrderAC(
                mOrderCheck.getOrderH().getHdate(),
                mOrderCheck.getOrderH().getHno(),
                mOrderCheck.getOrderH().getPosCode());
        orderAC.setAppType("1");
        orderAC.setPayamt(curTender);
        orderAC.setPaymentSection("PY115");
        orderAC.setExpdate("");         // 삼성IVY는 사용안함.
        orderAC.setCardCompanyNo("");   // 삼성IVY는 사용안함.
        orderAC.setCardCompanyName(exCardName);
        orderAC.setCardCompanySection(""); // 삼성IVY는 사용안함.
        orderAC.setAppNum(exApproveNum); // 승인번호
        orderAC.setAppDate(exApproveDate);
        orderAC.setIdtype(OrderAC.IDTYPE_CARD);
        orderAC.setCardswip("S");
        orderAC.setIdstr(exCardNum);
        // NumberUtils.toInt yields 0 for a null or non-numeric month string.
        orderAC.setInmm(NumberUtils.toInt(inMonth, 0)); // 할부개월

        // 삼성 IVY간편결제 상세 정보를 OrderACDetail에 Insert
        OrderACDetail orderACDetail = defaultApp.orderACBL.getNewOrderACDetail(
                mOrderCheck.getOrderH().getHdate(),
                mOrderCheck.getOrderH().getHno(),
                mOrderCheck.getOrderH().getPosCode(), orderAC.getSno());
        orderACDetail.setData4(NumberConvertUtil.convertNullValue(exSerialNum).trim());  //거래고유번호(public key)
        orderACDetail.setData5(NumberConvertUtil.convertNullValue(exPurchaseName).trim());  //매입사명
        orderACDetail.setData6(NumberConvertUtil.convertNullValue(exShopNum).trim());  //가맹점번호
        orderACDetail.setData7(NumberConvertUtil.convertNullValue(exDeviceNum).trim());  //단말기번호
        orderACDetail.setData8(NumberConvertUtil.convertNullValue(exPayType).trim());    //결제타입
        orderACDetail.setData9(NumberConvertUtil.convertNullValue(exUpayBalance, "0").trim());    //U-Pay 잔액

        // The membership detail columns are filled only when the membershipUseYN preference is "Y"
        // (default "N"). When membership failed, they hold the empty defaults.
        String memberShipUseYN = defaultApp.myPrefs.membershipUseYN().getOr("N");
        // 멤버쉽 사용유무에 따라 Data10~14번에 멤버쉽 결제 디테일정보 저장.
        if((memberShipUseYN != null) && (memberShipUseYN.equalsIgnoreCase("Y"))) {
            orderACDetail.setData10(NumberConvertUtil.convertNullValue(exSaveStamp).trim());    //스탬프 적립액
            orderACDetail.setData11(NumberConvertUtil.convertNullValue(exStampPrice).trim());    //스탬프 잔액
            orderACDetail.setData12(NumberConvertUtil.convertNullValue(exCouponPrice).trim());    //쿠폰잔액
            orderACDetail.setData13(NumberConvertUtil.convertNullValue(exCurrentCount).trim());    //멤버쉽현재카운트

            orderACDetail.setData14(NumberConvertUtil.convertNullValue(exCompleteCount).trim());    //스탬프 설정 완료건수
        }

        // The main row and its detail are inserted together by a single call.
        defaultApp.orderACBL.insertOrderACWithOrderDetail(orderAC, orderACDetail);

        // Reloads the order by the key hdate_hno_posCode, so the receipt data is built after the
        // new payment rows are in the database.
        final OrderCheck curOrderCheck = defaultApp.orderBL.getOrderByOrderHId(
                mOrderCheck.getOrderH().getHdate().concat("_")
                        .concat(mOrderCheck.getOrderH().getHno()).concat("_")
                        .concat(mOrderCheck.getOrderH().getPosCode()));

        // bindDataMap is a field because the background print tasks below read and modify it after
        // doPayment returns.
        bindDataMap = commonUtil.createBindData(curOrderCheck);

        // 결제금액과 지불금액(할인금액이 적용되었을 경우)이 동일한 경우
        boolean finalize = false;

        // With a coupon, the coupon-inclusive total is compared with the balance; otherwise only
        // the approved amount is compared. An exact match sets finalize for the receipt.
        if((exCouponUseYN != null) && exCouponUseYN.equals("Y")) {
            finalize = false;
            if (totalTender.compareTo(mOrderCheck.getBalance()) == 0) {
                finalize = true;
            }
        }
        else {
            finalize = false;
            if (curTender.compareTo(mOrderCheck.getBalance()) == 0) {
                finalize = true;
            }
        }

        bindDataMap.put("finalize", finalize);
        bindDataMap.put("@signimage", "");
        bindDataMap.put("@showmanualsign", "show");
        bindDataMap.put("@agreement", "show");

        // 상세내역 출력 옵션.
        if(!hideItemList) {
            bindDataMap.put("@hideItemList", "1");
        }

        // [멤버쉽서비스] 스탬프 캠페인을 사용하는 경우의 처리
        String currentCountText = exCurrentCount + "/" + exCompleteCount;
        if((exMembershipResult != null) && (exMembershipResult.equals("success"))) {
            // These parseDouble calls throw if a stamp or coupon value is missing or non-numeric,
            // even though membership reported success.
            bindDataMap.put("@ex_save_stamp", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(exSaveStamp)));
            bindDataMap.put("@ex_stamp_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(exStampPrice)));
            bindDataMap.put("@ex_current_cunt", currentCountText);
            bindDataMap.put("@ex_coupon_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(exCouponPrice)));

             // This reads exCouponUsePrice whenever membership succeeded, whether or not a coupon
             // was used; a missing or non-numeric value counts as 0.
             if(0.0 < NumberUtils.toDouble(exCouponUsePrice, 0.0)) {
                bindDataMap.put("@ex_coupon_use_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(exCouponUsePrice)));
            }
        }

        // Partial only when neither total matches the pre-payment balance. Example: balance 10000
        // with 4000 approved and no coupon is partial (0 and 4000 both differ). 10000 approved, or
        // a 2000 coupon plus 8000 approved, goes to finalization instead.
        if (totalTender.compareTo(B) != 0 && curTender.compareTo(B) != 0) {
            // 일부결제일 경우엔 
            String receiptFlag = defaultApp.basBL.getPrintReceiptOption().getData12();
            // A missing receipt option counts as "0", so the sale tip is hidden on customer
            // copies.
            if(receiptFlag == null) {
                receiptFlag = "0";
            }

            bindDataMap.put("isGiftCardIssue", false);
            if (receiptFlag.equals("1")) {
                bindDataMap.put("@showsaletip", "Show");
            } else {
                bindDataMap.put("@showsaletip", null);
            }

            // Drawer and printer work runs off the calling thread.
            BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
                @Override
                public void execute() {
                    try {
                        if(defaultApp.basBL.getOpenCashDrawerWhenCredit()) {
                            deviceController.getXmlPrintService().openCashDrawer();
                        }

                        // 부분결제 영수증 출력
                        int cCount = Integer.parseInt(OperationBL.getInstance().getCustomerReceiptCount());
                        for (int i = 0; i < cCount; i++) {
                            deviceController.getXmlPrintService().executePrint(mContext, "eachtender_customer", bindDataMap);
                        }

                        // Merchant copies always show the sale tip, regardless of the receipt
                        // option, because the map is overwritten after the customer copies print.
                        bindDataMap.put("@showsaletip", "Show");
                        bindDataMap.put("isGiftCardIssue", false);
                        int cMCount = Integer.parseInt(OperationBL.getInstance().getMerchantReceiptCount());
                        for (int i = 0; i < cMCount; i++) {
                            deviceController.getXmlPrintService().executePrint(mContext, "eachtender_merchant", bindDataMap);
                        }

                        // The listener is invoked on the UI thread, and only after every copy has
                        // been sent to the printer.
                        if (mOnFinalizeListener != null) {
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                public void run() {
                                    mOnFinalizeListener.onEachFinalize();
                                }
                            });
                        }

                    }  catch (Throwable t) {
                        // 예외는 기본 예외 처리기로 넘긴다.
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                                t);
                    }
                }
            });
        } else {

            // The order is finalized synchronously on the calling thread, before any receipt is
            // printed.
            OrderFinalizerBL.getInstance().OrderFinalize(mOrderCheck.getOrderH().getHdate(),
                mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode(), false, false);

            // Tender 완결된 경우 영수증 출력
            BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
                public void execute() {
                    try {
                        // 영수증 출력
                        if(defaultApp.basBL.getOpenCashDrawerWhenCredit()) {
                            deviceController.getXmlPrintService().openCashDrawer();
                        }

                        int cCount = Integer.parseInt(OperationBL.getInstance().getCustomerReceiptCount());
                        for (int i = 0; i < cCount; i++) {
                            deviceController.getXmlPrintService().executePrint(mContext, "eachtender_customer", bindDataMap);
                        }

                        int cMCount = Integer.parseInt(OperationBL.getInstance().getMerchantReceiptCount());
                        for (int i = 0; i < cMCount; i++) {
                            deviceController.getXmlPrintService()
                                    .executePrint(mContext, "eachtender_merchant", bindDataMap);
                        }

                        // onAllFinalize follows the same rule as the partial path: UI thread,
                        // after printing.
                        if (mOnFinalizeListener != null) {
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                public void run() {
                                    mOnFinalizeListener.onAllFinalize();
                                }

                            });
                        }
                    } catch (Throwable t) {
                        // 예외는 기본 예외 처리기로 넘긴다.
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                                t);

                    }
                }
            });

        }
    }


    /**
     * Creates a payment row and its detail for the given amount and transaction id, and inserts
     * both inside one DAO transaction, so a failure in either insert leaves neither stored. data7
     * receives String.valueOf of a Double, so 10000 is stored as "10000.0". data9 takes payType as
     * it was last set by showPaymentView.
     */
    private OrderAC insertNewOrderAC(final Double payAmt, final String txId) throws Exception {
        final OrderACBL orderACBL = OrderACBL.getInstance();
        final OrderAC orderAC = orderACBL.getNewOrderAC(mOrderCheck.getOrderH().getHdate(),
                mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode());
        final OrderACDetail orderACDetail = orderACBL.getNewOrderACDetail(mOrderCheck.getOrderH().getHdate(),
                mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode(), orderAC.getSno());

        orderACDetail.setData4(txId);  //거래고유번호(public key)
        orderACDetail.setData7(String.valueOf(payAmt));  //승인금액
        orderACDetail.setData9(Integer.toString(payType));   //결제타입

        // The row's fields are set inside the transaction callback, before the inserts run.
        orderACBL.daoSession.callInTx(new Callable<String>() {
            @Override
            public String call() throws Exception {
                //대표결제수단 설정 (1 은 신용카드)
                orderAC.setAppType("1");
                orderAC.setPayamt(payAmt);
                orderAC.setPaymentSection("PY115");

                orderACBL.insertOrderAC(orderAC);
                orderACBL.insertOrderACDetail(orderACDetail);
                return null;
            }
        });

        return orderAC;
    }

    /**
     * 0 until showPaymentView sets it to 3; insertNewOrderAC reads it.
     */
    int payType = 0;

    /**
     * Set through setHideItemList and read once per doPayment when the receipt data is built.
     */
    boolean hideItemList = false;

    /**
     * Opens the drawer and only prints any exception, so callers are never interrupted by a drawer
     * failure.
     */
    private void openCashDrawer() {
        try {
            deviceController.getXmlPrintService().openCashDrawer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows change as a large, centered amount and closes it automatically after delay
     * milliseconds. A null delay throws when it is unboxed for schedule.
     */
    protected void showChangeView(Double exTender, Integer delay) {
        CultureManager cultureMng = CultureManager.getInstance();
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Change");
        // The tender is negated for display, so an exTender of -1500 shows as 1500.
        builder.setMessage(cultureMng.currencyFormatWithoutSymbol(-1 * exTender));
        builder.setCancelable(true);
        builder.setPositiveButton("OK", null);
        final AlertDialog dialog = builder.show();
        // The message view can only be looked up after builder.show has created the dialog.
        TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
        messageText.setTextSize(50);
        messageText.setGravity(Gravity.CENTER);

        dialog.show();
        // The 500x300 size is applied after showing, because the window's layout is then set for
        // the displayed dialog.
        dialog.getWindow().setLayout(500, 300);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(wmlp);
        final Timer timer = new Timer();
        // The task runs on the Timer's own thread; cancel afterwards ends that thread once the
        // dialog is dismissed.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                dialog.dismiss();
                timer.cancel();
            }
        }, delay);
    }

    @Override
    public IvyPayment setOnFinalizeListener(OnFinalizeListener listener) {
        // Returns this so the call can be chained right after construction; a null listener turns
        // the finalize callbacks off.
        this.mOnFinalizeListener = listener;
        return this;
    }

    @Override
    public void setHideItemList(boolean hideItemList) {
        this.hideItemList = hideItemList;
    }
}
