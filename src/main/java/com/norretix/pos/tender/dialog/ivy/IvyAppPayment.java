/*
 * Hands a card payment off to an external payment app and, once its result comes back, records the
 * tender and prints receipts. The constructor caches the app singletons, the device controller and
 * a Gson instance. showPaymentView launches the external activity with the amount due, and the
 * host activity must pass the returned Intent into doPayment. doPayment rejects any result other
 * than "0000" with a dialog. Otherwise it stores the tender rows and builds print data, then
 * either prints this tender's receipts or finalizes the whole order, depending on whether the
 * amount paid settles the balance; both branches print on a background task and report to the
 * OnFinalizeListener on the UI thread.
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
import com.norretix.pos.business.OperationBL;
import com.norretix.pos.business.OrderACBL;
import com.norretix.pos.business.OrderFinalizerBL;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderACDetail;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.device.DeviceController_;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.payment.OnFinalizeListener;
import com.norretix.pos.payment.Payment;
import com.norretix.pos.print.PrintDataBind;
import com.norretix.pos.print.PrintDataBind_;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.NumberConvertUtil;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;

import org.androidannotations.api.BackgroundExecutor;
import org.apache.commons.lang3.math.NumberUtils;

@Deprecated
public class IvyAppPayment implements Payment {
    public static final String TAG = "IvyAppPayment";
	
	OrderCheck mOrderCheck;
	/**
	 * Stays null when the lookup in the constructor throws, because that failure is only logged.
	 */
	DeviceController deviceController;
    Context mContext;
    DefaultApp defaultApp;
    private OnFinalizeListener mOnFinalizeListener;
    /**
     * Set to 2 by showPaymentView and sent as the ex_pay_type extra; insertNewOrderAC also writes
     * it into data9.
     */
    int payType = 0;
    CommonUtil commonUtil;
    PrintDataBind printDataBind;
    Gson gson;
    /**
     * Print data built in doPayment and read by the background print task, which also rewrites
     * some keys between the customer and merchant copies.
     */
    private Map<String, Object> bindDataMap;
    boolean hideItemList = false;

    public IvyAppPayment(Context context, OrderCheck orderCheck) {
        this.mContext = context;
    	this.mOrderCheck = orderCheck;
    	defaultApp = DefaultApp_.getInstance();
    	commonUtil = CommonUtil_.getInstance_(mContext);
        printDataBind = PrintDataBind_.getInstance_(mContext);
        mOnFinalizeListener = null;
        // The device lookup is guarded so that a failure only logs the exception and construction
        // still completes.
        try {
            deviceController = DeviceController_.getInstance(mContext);
        } catch (Exception e) {
            LogHelper.exception(e);
        }
        gson = new GsonBuilder().setPrettyPrinting().serializeNulls().create();
	}//IvyAppPayment
    
    
    @Deprecated
	@Override
	public void showPaymentView() {
        try {
            // The pay type is stored in the field before it is sent, so insertNewOrderAC later
            // records the same value.
            payType = 2;
            ComponentName cName = new ComponentName("kr.co.zenrivia.smsp.payplatform", "kr.co.zenrivia.smsp.smpp.PaymentActivity");
            Intent intent = new Intent();
            intent.setComponent(cName);
            intent.putExtra("ex_type", 1);
            intent.putExtra("ex_command", 1);
            intent.putExtra("ex_pay_type", payType);       //결제구분

            // A partial payment sends only the partial amount; otherwise the full remaining
            // balance is sent. Both are cast to int, so a balance of 12500.7 is sent as 12500.
            if (mOrderCheck.getIsPartialPayment())
                intent.putExtra("ex_amount", (int)mOrderCheck.getPartialPaymentAmount());//결제금액(콤마 없는 숫자)
            else
                intent.putExtra("ex_amount", mOrderCheck.getBalance().intValue());//결제금액(콤마 없는 숫자)

            // Service charge and tax are always sent as zero, so the external app is asked to
            // charge only ex_amount.
            intent.putExtra("ex_service_charge", 0);
            intent.putExtra("ex_tax", 0);

            ((DefaultActivity) mContext).startActivityForResult(intent, 100001);
        } catch (Exception e) {
            // Any failure while building or launching the Intent, such as the app being absent or
            // the context not being a DefaultActivity, is logged and shown as a short toast.
            LogHelper.exception(e);
            Toast.makeText(mContext, "결제앱이 설치되어 있지 않습니다.\n 확인후 다시 결제진행해주시기 바랍니다.", Toast.LENGTH_SHORT).show();
        }
	}//showPaymentView

	@Override
	public void doPayment(Intent resIntent) throws Exception {
        Log.d(TAG, "앱카드 후속처리(doPayment)===>"+resIntent.toString());

        String result = resIntent.getStringExtra("result");

        // Only the result code "0000" counts as approved; a null or any other code shows a
        // one-button dialog with the code and returns before anything is stored.
        if (!"0000".equals(result)){//결재 실패한경우
            final MessageDlgFragment msgDlg = MessageDlgFragment_.builder().build();
            String msg = String.format("거래가 실패하였습니다.(%s)", result);
            msgDlg.setTitleName(LanguageUtil.getInstance().get(1363));
            msgDlg.setMsgTxt(msg);
            msgDlg.setCancelBtnTxt(LanguageUtil.getInstance().get(1100));
            msgDlg.setCallbackOk(new ICallback<Void>(){
                @Override
                public void call(Void result) throws Exception {
                    msgDlg.dismiss();
                }
            });
            msgDlg.setCancelBtnVisibility(View.GONE);
            msgDlg.show(((Activity)mContext).getFragmentManager(), "MSG_DLG_TAG");
            return;
        }

        // The approved amount comes back as an int extra and defaults to 0 when absent.
        Double payAmt = (double) resIntent.getIntExtra("ex_amount", 0);//총결재꼭 [쿠폰 / 멤버십]
        Double balance = mOrderCheck.getBalance();
        // Holds the coupon amount plus the approved amount only when a coupon was used; otherwise
        // it stays 0 and the later checks rely on payAmt.
        Double pay = 0d;//총결제금액

        String exSerialNum          = resIntent.getStringExtra("ex_serial_num");
        String exShopNum            = resIntent.getStringExtra("ex_shop_num");
        String exDeviceNum          = resIntent.getStringExtra("ex_device_num");
        String exApproveNum         = resIntent.getStringExtra("ex_approve_num");
        String exApproveDate        = resIntent.getStringExtra("ex_approve_date");
        String exCardNum            = resIntent.getStringExtra("ex_card_num");
        String exCardName           = resIntent.getStringExtra("ex_card_name");
        String exPurchaseName       = resIntent.getStringExtra("ex_purchase_name");
        String exInstMonth          = resIntent.getStringExtra("ex_inst_month");
        String exPayType            = resIntent.getStringExtra("ex_pay_type");
        resIntent.getStringExtra("ex_membership_yn");
        String exMembershipResult   = resIntent.getStringExtra("ex_membership_result");
        // These membership fields stay empty strings unless the membership result is success.
        String exSaveStamp          = ""; //적립스탬프
        String exCouponPrice        = "";
        String exStampPrice         = "";
        String exCurrentCunt        = "";
        String exCompleteCount      = "";
        String exCouponUseYN        = resIntent.getStringExtra("ex_coupon_use_yn"); //쿠폰적용여부 N, Y
        String exCouponUsePrice     = resIntent.getStringExtra("ex_coupon_use_price");


        if (exMembershipResult != null && exMembershipResult.equalsIgnoreCase("success")){
            exSaveStamp = resIntent.getStringExtra("ex_save_stamp");
            exStampPrice = resIntent.getStringExtra("ex_stamp_price");
            resIntent.getStringExtra("ex_member_seq");
            exCouponPrice = resIntent.getStringExtra("ex_coupon_price");
            exCurrentCunt = resIntent.getStringExtra("ex_current_count");
            exCompleteCount = resIntent.getStringExtra("ex_complete_count");
        }
        //쿠폰사용할 경우 합산된 금액
        if (exCouponUseYN != null && exCouponUseYN.equals("Y")){
            // Example: a coupon use price of "3000" and an approved 7000 give pay 10000. A null or
            // non-numeric coupon price throws here, before any row is written.
            pay = Double.parseDouble(exCouponUsePrice)+payAmt;
        }
        Log.i(TAG, "ex_amount=>"+payAmt);
        Log.i(TAG, "exSerialNum=>"+exSerialNum);
        Log.i(TAG, "exShopNum=>"+exShopNum);
        Log.i(TAG, "exDeviceNum=>"+exDeviceNum);
        Log.i(TAG, "exApproveNum=>"+exApproveNum);
        Log.i(TAG, "exApproveDate=>"+exApproveDate);
        Log.i(TAG, "exCardNum=>"+exCardNum);
        Log.i(TAG, "exCardName=>"+exCardName);
        Log.i(TAG, "exPurchaseName=>"+exPurchaseName);
        Log.i(TAG, "exInstMonth=>"+exInstMonth);
        Log.i(TAG, "exPayType=>"+exPayType);
        Log.d(TAG, "===============================================================>");

        if (exCouponUseYN != null && exCouponUseYN.equalsIgnoreCase("Y")){
            // The coupon part is stored as its own OrderAC row with section PY105 before the card
            // row, so the order holds two tenders whose amounts add up to pay.
            OrderAC orderACPoint = defaultApp.orderACBL.getNewOrderAC(mOrderCheck.getOrderH().getHdate(), mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode());
            orderACPoint.setPaymentSection("PY105");
            orderACPoint.setPayamt(Double.parseDouble(exCouponUsePrice));
            orderACPoint.setAppType("3");
            defaultApp.orderACBL.insertOrderAC(orderACPoint);
        }
        // Card row for the approved amount, carrying the approval number, date, card name and card
        // number returned by the app.
        OrderAC orderAC = defaultApp.orderACBL.getNewOrderAC(mOrderCheck.getOrderH().getHdate(), mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode());
        orderAC.setAppType("1");
        orderAC.setPayamt(payAmt);
        orderAC.setPaymentSection("PY114");
        orderAC.setExpdate("");
        orderAC.setCardCompanyNo("");
        orderAC.setCardCompanyName(exCardName);
        orderAC.setCardCompanySection("");
        orderAC.setAppNum(exApproveNum);
        orderAC.setAppDate(exApproveDate);
        orderAC.setIdtype(OrderAC.IDTYPE_CARD);
        orderAC.setCardswip("S");
        orderAC.setIdstr(exCardNum);
        // A missing or non-numeric installment month becomes 0.
        orderAC.setInmm(NumberUtils.toInt(exInstMonth, 0));

        // The detail is keyed by the card row's sno, which links the two records. Each returned
        // field passes through convertNullValue and then trim before going into data4 to data8.
        OrderACDetail orderACDetail = defaultApp.orderACBL.getNewOrderACDetail(mOrderCheck.getOrderH().getHdate(), mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode(), orderAC.getSno());
        orderACDetail.setData4(NumberConvertUtil.convertNullValue(exSerialNum).trim());
        orderACDetail.setData5(NumberConvertUtil.convertNullValue(exPurchaseName).trim());
        orderACDetail.setData6(NumberConvertUtil.convertNullValue(exShopNum).trim());
        orderACDetail.setData7(NumberConvertUtil.convertNullValue(exDeviceNum).trim());
        orderACDetail.setData8(NumberConvertUtil.convertNullValue(exPayType).trim());

        // The membership fields go into data10 to data14 only when the stored preference, which
        // defaults to N, is Y. This gate is the local preference, not the membership result
        // returned by the app.
        String membershipUseYN = defaultApp.myPrefs.membershipUseYN().getOr("N");
//        멤버십 적용시 스팸프 적립과, 할인금액을 저장해둔다.
        if (membershipUseYN != null && membershipUseYN.equalsIgnoreCase("Y")){
            orderACDetail.setData10(NumberConvertUtil.convertNullValue(exSaveStamp).trim());
            orderACDetail.setData11(NumberConvertUtil.convertNullValue(exStampPrice).trim());
            orderACDetail.setData12(NumberConvertUtil.convertNullValue(exCouponPrice).trim());
            orderACDetail.setData13(NumberConvertUtil.convertNullValue(exCurrentCunt).trim());
            orderACDetail.setData14(NumberConvertUtil.convertNullValue(exCompleteCount).trim());
        }

        // The card row and its detail are inserted together. The order is then read again by its
        // hdate_hno_poscode key so the print data includes the new tender.
        defaultApp.orderACBL.insertOrderACWithOrderDetail(orderAC, orderACDetail);

        OrderCheck _orderCheck = defaultApp.orderBL.getOrderByOrderHId(mOrderCheck.getOrderH().getHdate().concat("_").concat(mOrderCheck.getOrderH().getHno()).concat("_").concat(mOrderCheck.getOrderH().getPosCode()));
        bindDataMap = printDataBind.createBindData(_orderCheck);

        if (exCouponUseYN != null && exCouponUseYN.equals("Y")){
            // finalize tells the print templates whether this tender settles the balance: the
            // coupon-inclusive sum when a coupon was used, otherwise the approved amount alone.
            bindDataMap.put("finalize", pay.compareTo(mOrderCheck.getBalance()) == 0);
        }else{
            bindDataMap.put("finalize", payAmt.compareTo(mOrderCheck.getBalance()) == 0);
        }
        // Fixed template keys: an empty signature image, with the manual signature and agreement
        // sections shown.
        bindDataMap.put("@signimage", "");      //서명이미지를 적용해야 합니다
        bindDataMap.put("@showmanualsign", "show");
        bindDataMap.put("@agreement", "show");

        if (!hideItemList)
            bindDataMap.put("@hideItemList", "1");
        // Built even when membership failed; in that case the two empty strings give "/".
        String stampCunt = exCurrentCunt+"/"+exCompleteCount;
        if (exMembershipResult != null && exMembershipResult.equalsIgnoreCase("success")){
            // Double.parseDouble throws if a successful membership result leaves out these values.
            bindDataMap.put("@ex_save_stamp", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exSaveStamp)));
            bindDataMap.put("@ex_stamp_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exStampPrice)));
            bindDataMap.put("@ex_current_cunt", stampCunt);
            bindDataMap.put("@ex_coupon_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exCouponPrice)));
            // The coupon-use line is added only for a positive coupon price, because NumberUtils
            // turns null or bad text into 0.
            if (0 < NumberUtils.toDouble(exCouponUsePrice, 0)) bindDataMap.put("@ex_coupon_use_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exCouponUsePrice)));
        }

        // Takes the partial-tender path unless the coupon-inclusive sum or the approved amount
        // equals the balance read before any row was inserted. Example: balance 10000, approved
        // 7000, no coupon; pay 0 and payAmt 7000 both differ from 10000, so only this tender's
        // receipts print and onEachFinalize fires. With a 3000 coupon, pay becomes 10000 and the
        // order is finalized instead.
        if (pay.compareTo(balance) != 0 && payAmt.compareTo(balance) != 0){
            //각종 영수증 프린트 한다.

            String data12 = defaultApp.basBL.getPrintReceiptOption().getData12();
            // A missing receipt option is treated as "0", which hides the sale tip on the customer
            // copies.
            if(data12 == null) data12="0";

            bindDataMap.put("isGiftCardIssue", false);

            if(data12.equals("1"))
                bindDataMap.put("@showsaletip", "Show");
            else
                bindDataMap.put("@showsaletip", null);

            // The cash drawer and printing run off the UI thread, and the listener call is posted
            // back to it.
            BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
            {
                @Override
                public void execute()
                {
                    try
                    {
                        if (defaultApp.basBL.getOpenCashDrawerWhenCredit()) {
                            deviceController.openCashBox();
                        }

                        //print each customer
                        int customerReceiptCount = Integer.parseInt(OperationBL.getInstance().getCustomerReceiptCount());
                        // The receipt counts come as strings from OperationBL; a count of zero
                        // prints nothing, and non-numeric text throws into the handler below.
                        for (int i=0; i<customerReceiptCount; i++)
                            deviceController.getPrintManager().addPrintData(mContext,  "eachtender_customer", bindDataMap);

                        // These keys change between the two loops, so the merchant copies are
                        // queued with the sale tip shown whatever data12 said.
                        bindDataMap.put("@showsaletip", "Show");//싸인매출전표는 사은품 발급을 무조건 한다..
                        bindDataMap.put("isGiftCardIssue", false);//싸인매출전표는 사은품 발급을 무조건 한다..

                        //print each merchant
                        int merchantReceiptCount = Integer.parseInt(OperationBL.getInstance().getMerchantReceiptCount());
                        for (int i=0; i<merchantReceiptCount; i++)
                            deviceController.getPrintManager().addPrintData(mContext,  "eachtender_merchant", bindDataMap);

                        if (mOnFinalizeListener != null)
                        {
                            ((Activity)mContext).runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    mOnFinalizeListener.onEachFinalize();
                                }
                            });
                        }
                    } catch (Throwable t) {
                        // Any failure, including a parse error, is passed to the default uncaught
                        // handler instead of being swallowed.
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
                    }
                }
            });
        }else{
            //영수증 전체를 프린트 한다.
            OrderFinalizerBL finalizerBL = OrderFinalizerBL.getInstance();
            // The whole order is finalized synchronously, with both flags false, before the print
            // task is queued.
            finalizerBL.OrderFinalize(mOrderCheck.getOrderH().getHdate(), mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode(), false, false);

            // Same drawer and print sequence as the partial branch, without the sale-tip keys,
            // ending in onAllFinalize.
            BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
            {
                @Override
                public void execute()
                {
                    try
                    {
                        if (defaultApp.basBL.getOpenCashDrawerWhenCredit()) {
                            deviceController.openCashBox();
                        }

                        //print each customer
                        int customerReceiptCount = Integer.parseInt(OperationBL.getInstance().getCustomerReceiptCount());
                        for (int i=0; i<customerReceiptCount; i++)
                            deviceController.getPrintManager().addPrintData(mContext,  "eachtender_customer", bindDataMap);

                        //print each merchant
                        int merchantReceiptCount = Integer.parseInt(OperationBL.getInstance().getMerchantReceiptCount());
                        for (int i=0; i<merchantReceiptCount; i++)
                            deviceController.getPrintManager().addPrintData(mContext,  "eachtender_merchant", bindDataMap);

                        if (mOnFinalizeListener != null)
                        {
                            ((Activity)mContext).runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    mOnFinalizeListener.onAllFinalize();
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


    /**
     * 결재와 관련된 처리를 한다.
     * @param payAmt  결재금액
     * @param serialNum 고유번호
     */
    private OrderAC insertNewOrderAC(final Double payAmt, final String serialNum) throws Exception{
        // Creates a card row and its detail and inserts both inside one database transaction, so
        // they commit together or not at all. The amount goes into payamt and data7, and the
        // current payType into data9.
        final OrderACBL orderACBL = OrderACBL.getInstance();
        final OrderAC orderAC = orderACBL.getNewOrderAC(mOrderCheck.getOrderH().getHdate(), mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode());
        final OrderACDetail orderACDetail = orderACBL.getNewOrderACDetail(mOrderCheck.getOrderH().getHdate(), mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode(), orderAC.getSno());
        orderACDetail.setData4(serialNum);
        orderACDetail.setData7(String.valueOf(payAmt));
        orderACDetail.setData9(Integer.toString(payType));
        orderACBL.daoSession.callInTx(new Callable<String>()
        {
            @Override
            public String call() throws Exception {

                orderAC.setAppType("1");
                orderAC.setPayamt(payAmt);
                orderAC.setPaymentSection("PY114");
                orderACBL.insertOrderAC(orderAC);
                orderACBL.insertOrderACDetail(orderACDetail);
                return null;
            }
        });

        return orderAC;
    }

    /**
     * Opens the cash drawer and only logs an error, so the caller carries on.
     */
    private void openCashDrawer(){
        try {
            deviceController.openCashBox();
        }catch(Exception error){
            LogHelper.exception(error);
        }
    }
	/**
	 * Shows the change in a centered 500 by 300 dialog that a Timer closes after waitTime
	 * milliseconds. The amount is negated for display, so a change of -1500 shows as 1500.
	 */
	protected void showChangeView(Double change, final Integer waitTime)
	{
        CultureManager cultureManager = CultureManager.getInstance();

        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Change");
        builder.setMessage(cultureManager.currencyFormatWithoutSymbol(change*-1));
        builder.setCancelable(true);
        builder.setPositiveButton("OK", null);

        final AlertDialog dialog = builder.show();
        ((TextView)dialog.findViewById(android.R.id.message)).setGravity(Gravity.CENTER);

        dialog.show();
        dialog.getWindow().setLayout(500, 300);


        WindowManager.LayoutParams WMLP = dialog.getWindow().getAttributes();
        WMLP.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(WMLP);

        // Cancelling the timer inside its own task ends the timer thread after the single
        // dismissal.
        final Timer t = new Timer();
        t.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                dialog.dismiss();
                t.cancel();
            }
        }, waitTime);

	}
	
	/**
	 * Returns this so the listener can be set in a chain right after construction; a null listener
	 * makes doPayment skip the finalize callbacks.
	 */
	@Override
	public Payment setOnFinalizeListener(OnFinalizeListener onFinalizeListener) {
		this.mOnFinalizeListener = onFinalizeListener;
		return this;
	}


    /**
     * Stores the flag that doPayment reads when it builds the print data.
     */
    @Override
    public void setHideItemList(boolean hideItemList){
        this.hideItemList = hideItemList;
    }
}//class
