/*
 * Runs the void (refund) of individual tenders of a completed sale through a confirm dialog, a
 * selection fragment and an external payment app. doVoid asks for confirmation, then opens an
 * IvyTenderPaymentPartialCancel fragment and hands it a back-reference to this object. When a
 * tender is picked there, showPaymentView either launches the external app's activity for a result
 * or builds a success intent itself and calls doPayment directly. doPayment passes the result
 * intent to the fragment, which records the refund, and then opens the cash box on a background
 * thread if the fragment asks for it.
 */
package com.norretix.pos.tender.dialog.ivy;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.DefaultApp_;
import com.norretix.pos.common.CommonDialog;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleACDao;
import com.norretix.pos.dao.SaleACDetail;
import com.norretix.pos.dao.SaleACDetailDao;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.dao.SaleHDao;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.device.DeviceController_;
import com.norretix.pos.payment.BasePaymentFragment;
import com.norretix.pos.payment.OnFinalizeListener;
import com.norretix.pos.payment.Payment;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.NumberConvertUtil;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.androidannotations.api.BackgroundExecutor;

/***
 * @Desc 현재결제 환불
 */
@Deprecated
public class IvySalePartialVoidPayment implements Payment {
    public static final String TAG = IvySalePartialVoidPayment.class.getSimpleName();
    Context mContext;

    DefaultApp defaultApp;
    CommonUtil commonUtil ;
    /**
     * Stays null until setOnFinalizeListener is called, and the fragment callback built in doVoid
     * calls it, so it must be set before a void completes.
     */
    private OnFinalizeListener mOnFinalizeListener;
    DeviceController deviceController ;
    Gson gson;
    SaleH voidSaleH ;
    boolean hideItemList = false;
    SaleHDao mSaleHDao;
    SaleACDao mSaleACDao;
    SaleACDetailDao mSaleACDetailDao;
    SaleAC mSaleAC;
    /**
     * Set only by doVoid's OK callback; until then doPayment does nothing.
     */
    private IvyTenderPaymentPartialCancel _ivyPaymentPartialCancelView;
    /**
     * Holds this instance so the anonymous callback in doVoid can pass the outer object, since
     * `this` inside that callback means the callback.
     */
    IvySalePartialVoidPayment ivyVoidPayment;

    private Map<String, Object> bindDataMap;

    public IvySalePartialVoidPayment(Context context, SaleAC saleAC) {
        this.mContext = context;
        this.mSaleAC = saleAC;
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(mContext) ;
        mOnFinalizeListener = null;
        // A failed lookup is swallowed, which leaves deviceController null for the later
        // openCashBox call.
        try {
            deviceController = DeviceController_.getInstance(context);
        }catch (Exception e){

        }

        gson = new GsonBuilder().setPrettyPrinting().serializeNulls().create();

        mSaleHDao = defaultApp.getDaoSession().getSaleHDao();
        mSaleACDao = defaultApp.getDaoSession().getSaleACDao();
        mSaleACDetailDao = defaultApp.getDaoSession().getSaleACDetailDao();
        ivyVoidPayment = this;
    }


    @Override
    public void showPaymentView() {
        // Uses the tender given to the constructor.
        showPaymentView(mSaleAC);
    }

    /**
     * Written by doPayment on the calling thread and read by the background task it schedules.
     */
    boolean isOpenCashDrawer;



    /**
     * Picks the external activity, its pay type and extras from the tender's payment section and
     * app type, or for some combinations completes the void at once with a built success intent.
     */
    public void showPaymentView(SaleAC mSaleAC){
        try {
            String clsName = "kr.co.zenrivia.smsp.smpp.PaymentActivity";
            Intent intent = new Intent();
            intent.putExtra("ex_type", 1);
            intent.putExtra("ex_command", 2);
            // Reads the tender again by its four key fields, so the stored row, not the caller's
            // object, decides the route below.
            SaleAC saleAC = mSaleACDao.queryBuilder().where(
                    SaleACDao.Properties.Hdate.eq(mSaleAC.getHdate()),
                    SaleACDao.Properties.Salenum.eq(mSaleAC.getSalenum()),
                    SaleACDao.Properties.PosCode.eq(mSaleAC.getPosCode()),
                    SaleACDao.Properties.Sno.eq(mSaleAC.getSno())
            ).unique();
            if (saleAC.getPaymentSection().equals("PY101")) {

                // For section "PY101" with any app type other than "1", no external app is
                // launched and a success result goes straight to doPayment.
                if(!saleAC.getAppType().equals("1")){
                    // The built intent carries "0000", the only result code the fragment's
                    // doPayment accepts, plus empty strings for the transaction fields; it has no
                    // ex_amount, so the fragment reads 0.
                    Intent resIntent = new Intent();
                    resIntent.putExtra("result", "0000");
                    resIntent.putExtra("ex_serial_num", "");
                    resIntent.putExtra("ex_approve_num", "");
                    resIntent.putExtra("ex_approve_date", DateFormat.format("yyyyMMddkkmmss", System.currentTimeMillis()).toString());
                    resIntent.putExtra("ex_card_num", "");
                    resIntent.putExtra("ex_card_name", "");
                    resIntent.putExtra("ex_inst_month", "");
                    doPayment(resIntent);
                    return;
                }

                intent.putExtra("ex_pay_type", 1);
            } else if (saleAC.getPaymentSection().equals("PY100")) {
                // Section "PY100" sends the intent to a different activity class in the same
                // external package.
                clsName = "kr.co.zenrivia.smsp.smpp.CashReceiptPopupActivity";

                if(saleAC.getAppType().equals("1")) {
                    intent.putExtra("ex_pay_type", 4);
                }else if(saleAC.getAppType().equals("3")){
                    intent.putExtra("ex_pay_type", 4);
                    // The membership preference defaults to "N" when unset, and "N" in any letter
                    // case skips the external app for app type "3".
                    String memberShipYN = defaultApp.myPrefs.membershipUseYN().getOr("N");
                    if(memberShipYN != null && memberShipYN.equalsIgnoreCase("N")){
                        Intent resIntent = new Intent();
                        resIntent.putExtra("result", "0000");
                        resIntent.putExtra("ex_serial_num", "");
                        resIntent.putExtra("ex_approve_num", "");
                        resIntent.putExtra("ex_approve_date", DateFormat.format("yyyyMMddkkmmss", System.currentTimeMillis()).toString());
                        resIntent.putExtra("ex_card_num", "");
                        resIntent.putExtra("ex_card_name", "");
                        resIntent.putExtra("ex_inst_month", "");
                        doPayment(resIntent);
                        return;
                    }
                }
            } else if (saleAC.getPaymentSection().equals("PY114")) {
                intent.putExtra("ex_pay_type", 2);
            } else if (saleAC.getPaymentSection().equals("PY115")) {
                SaleACDetail saleACDetail =  saleAC.getSaleACDetailInfo();
                // The pay-means code comes from the detail's data8 text; only 32 takes the dialog
                // branch.
                int payMeansCode = NumberConvertUtil.convertStringToInt(saleACDetail.getData8());
                if(payMeansCode  == 32){//대구은행
                    String errorDialogTitle  = LanguageUtil.getInstance().get(1598);
                    String errorDialogContent =IVYCommonValue.getDGBUPayVoidMsg();
                    // The built success intent is sent only when the dialog runs this callback; an
                    // exception thrown there is logged and not passed on.
                    CommonDialog.showErrorDialog(((Activity) mContext).getFragmentManager(), errorDialogTitle, errorDialogContent , new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            try {
                                Intent resIntent = new Intent();
                                resIntent.putExtra("result", "0000");
                                resIntent.putExtra("ex_serial_num", "");
                                resIntent.putExtra("ex_approve_num", "");
                                resIntent.putExtra("ex_approve_date", DateFormat.format("yyyyMMddkkmmss", System.currentTimeMillis()).toString());
                                resIntent.putExtra("ex_card_num", "");
                                resIntent.putExtra("ex_card_name", "");
                                resIntent.putExtra("ex_inst_month", "");
                                doPayment(resIntent);
                            }catch (Exception e){
                                LogHelper.exception(e);
                            }
                            return null;
                        }
                    });
                    // Returning here keeps the external activity from being started for this
                    // tender.
                    return;
                }else {
                    intent.putExtra("ex_pay_type", 3);
                }
            }

            ComponentName cName = new ComponentName("kr.co.zenrivia.smsp.payplatform", clsName);
            intent.setComponent(cName);

            // Passes the stored serial from the detail's data4 and starts the activity with
            // request code 100001; the host activity receives the result.
            intent.putExtra("ex_serial_num", saleAC.getSaleACDetailInfo().getData4());
            ((DefaultActivity)mContext).startActivityForResult(intent, 100001);

        }catch (Exception e){
            // Any failure in this method ends in the same toast, including a missing tender row or
            // detail as well as a missing app.
            LogHelper.exception(e);
            Toast.makeText(mContext, "결제앱이 설치되어 있지 않습니다.\n 확인후 다시 결제진행해주시기 바랍니다.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void doPayment(Intent resIntent) throws Exception {
        Log.d(TAG, "VOID 후속처리(doPayment)===>"+resIntent.toString());

        if(_ivyPaymentPartialCancelView != null){
            // The fragment's return value decides whether the drawer opens; it is false when the
            // void failed or threw.
            isOpenCashDrawer = _ivyPaymentPartialCancelView.doPayment(resIntent);//void 처리
            // The drawer is opened off the calling thread so the caller does not wait on the
            // device.
            BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
                @Override
                public void execute() {
                    try {
                        if(isOpenCashDrawer){
                            deviceController.openCashBox();
                        }
                    } catch (Throwable e) {
                        // Hands any failure, including a null device controller, to the default
                        // uncaught-exception handler instead of dropping it.
                        Thread.UncaughtExceptionHandler exceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                        exceptionHandler.uncaughtException(Thread.currentThread(), e);
                    }
                }
            });

        }
    }


    @Override
    public Payment setOnFinalizeListener(OnFinalizeListener onFinalizeListener) {
        mOnFinalizeListener = onFinalizeListener;
        // Returns this so calls can be chained.
        return this;
    }


    // SaleH 결제취소
    public void doVoid(final SaleH saleH) {// 팝업창
        // Only the OK button of the confirmation dialog opens the tender selection fragment;
        // cancelling leaves no state behind.
        try{
            final MessageDlgFragment confirmDlg = MessageDlgFragment_.builder().build();
            confirmDlg.setMsgTxt(LanguageUtil.getInstance().get(7430));
            confirmDlg.setCancelBtnVisibility(View.VISIBLE);
            confirmDlg.setCallbackOk(new ICallback<Void>() {
                @Override
                public void call(Void result) throws  Exception{
                    // A fresh fragment is built on each confirmation and replaces any earlier
                    // reference.
                    _ivyPaymentPartialCancelView = IvyTenderPaymentPartialCancel_.builder().build();
                    _ivyPaymentPartialCancelView.setSaleH(saleH);
                    // Runs when the fragment reports completion: the listener is told the whole
                    // sale is finalized and the fragment closes.
                    _ivyPaymentPartialCancelView.setCallback(new BasePaymentFragment.PaymentCallback() {
                        @Override
                        public void callback(HashMap<String, Object> paramList) {
                            try{
                                mOnFinalizeListener.onAllFinalize();
                                _ivyPaymentPartialCancelView.dismiss();
                            }catch (Exception e){
                                LogHelper.exception(e);
                            }
                        }
                    });
                    // Gives the fragment its way back to showPaymentView for the tender it
                    // selects.
                    _ivyPaymentPartialCancelView.setIvySalePartialVoidPayment(ivyVoidPayment);
                    _ivyPaymentPartialCancelView.show(((Activity)mContext).getFragmentManager(), "VOID_PAYMENT_TAG");
                    // The confirmation closes only after the fragment has been shown, so the
                    // screen is never left empty.
                    confirmDlg.dismiss();
                }
            });
            confirmDlg.show(((Activity)mContext).getFragmentManager(), "VOID_CONFIRM_DLG");


        } catch (Exception e) {
            LogHelper.exception(e);
        }

    }

    @Override
    public void setHideItemList(boolean hideItemList) {
        // Stored only; nothing in this class reads it.
        this.hideItemList = hideItemList;
    }
}
