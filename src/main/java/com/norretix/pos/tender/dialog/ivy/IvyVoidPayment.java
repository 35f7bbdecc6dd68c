/*
 * Voids one stored tender, either through an external payment app or by a local shortcut, then
 * records the void and prints receipts. showPaymentView reloads the tender and, by its payment
 * section, launches the app (the host activity receives the result under request code 100001),
 * sends a point-card refund request, shows a notice dialog, or passes a made-up "0000" result
 * straight to doPayment. doPayment hands the result to the cancel view that doVoid creates. When
 * no such view exists, it voids the original sale, builds receipt bind data and queues a
 * background task. That task prints customer and merchant receipts, notifies the finalize listener
 * on the UI thread and may open the cash drawer. The view path applies only after doVoid's
 * confirmation has been accepted; until then _ivyPaymentCancelView is null and doPayment takes the
 * direct path.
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
import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.DefaultApp_;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.us.OperationBL;
import com.norretix.pos.business.us.SaleBL;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleACDao;
import com.norretix.pos.dao.SaleACDetailDao;
import com.norretix.pos.dao.SaleDelivery;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.dao.SaleHDao;
import com.norretix.pos.models.api.E_ResponseCode;
import com.norretix.pos.models.api.PointCardIssueResponse;
import com.norretix.pos.models.api.PointCardSaleInfo;
import com.norretix.pos.models.api.PointCardSaleRequest;
import com.norretix.pos.sync.NetManager_;
import com.norretix.pos.tender.dialog.TenderBasePayment;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.DeviceController;
import com.norretix.pos.util.DeviceController_;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.util.NumberConvertUtil;
import com.norretix.pos.util.SaleCheck;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;

/**
 * 결제 취소 모듈 - IVY결제기
 * Payment_Cancel VOID PAYMENT 클래스.
 *
 */
public class IvyVoidPayment implements IvyPayment {
    public static final String TAG  = "IvyVoidPayment";
    Context         mContext;
    DefaultApp      defaultApp;
    CommonUtil      commonUtil;

    /**
     * Tender given at construction. showPaymentView() voids it, and doPayment's direct path finds
     * the sale to void by its hdate, salenum and posCode, even when showPaymentView(SaleAC) was
     * called with a different tender.
     */
    SaleAC          mSaleAC;
    /**
     * Stays null until the confirmation in doVoid is accepted; from then on every doPayment call
     * delegates to this view instead of voiding and printing here.
     */
    private IvyTenderPaymentCancel _ivyPaymentCancelView;
    private OnFinalizeListener mOnFinalizeListener;
    boolean hideItemList=false;
    /**
     * Written by doPayment on the calling thread and read later inside the background drawer task.
     */
    boolean isOpenCashDrawer;

    SaleHDao mSaleHDao;
    SaleACDao mSaleACDao;
    SaleACDetailDao mSaleACDetailDao;
    Gson gson;
    /**
     * Replaced as a whole: first by the customer receipt map, then, inside the background loop, by
     * a fresh map for each card-like tender. After printing it therefore holds the last merchant
     * map.
     */
    private Map<String , Object> bindDataMap;
    /**
     * Void sale returned by SaleBL.doVoid; the background print task reads this sale's tenders.
     */
    SaleH voidSaleH;
    /**
     * Remains null if the lookup in the constructor throws, in which case later print and drawer
     * calls throw inside their background tasks.
     */
    DeviceController deviceController;
    /**
     * Self-reference for the anonymous classes below, where `this` would name the inner class
     * rather than this object.
     */
    IvyVoidPayment ivyVoidPayment;

    public IvyVoidPayment(Context context, SaleAC saleAC_) {
        mContext    = context;
        mSaleAC     = saleAC_;
        defaultApp  = DefaultApp_.getInstance();
        commonUtil  = CommonUtil_.getInstance_(mContext);
        mOnFinalizeListener = null;

        try {
            // The exception is swallowed so construction still succeeds without a device
            // controller.
            deviceController = DeviceController_.getInstance(mContext);
        }
        catch (Exception e)
        {

        }
        gson = new GsonBuilder().setPrettyPrinting().serializeNulls().create();

        // All three DAOs come from the application's shared DAO session.
        mSaleHDao          = defaultApp.getDaoSession().getSaleHDao();
        mSaleACDao         = defaultApp.getDaoSession().getSaleACDao();
        mSaleACDetailDao   = defaultApp.getDaoSession().getSaleACDetailDao();

        ivyVoidPayment = this;
    }

    @Override
    public void showPaymentView() {
        showPaymentView(mSaleAC);
    }

    public void showPaymentView(SaleAC saleAC_) {
        try {
            // These two extras go on every launch; ex_pay_type is added per branch, and some
            // branches leave it out.
            Intent intent = new Intent();
            intent.putExtra("ex_type", 1);
            intent.putExtra("ex_command", 2);

            // Reloads the persisted tender by all four keys. greenDAO's unique() returns null when
            // no row matches, and the NullPointerException that follows is caught at the bottom of
            // this method.
            SaleAC dbSaleAC = mSaleACDao.queryBuilder().where(
                            SaleACDao.Properties.Hdate.eq(saleAC_.getHdate())
                            ,SaleACDao.Properties.Salenum.eq(saleAC_.getSalenum())
                            ,SaleACDao.Properties.PosCode.eq(saleAC_.getPosCode())
                            ,SaleACDao.Properties.Sno.eq(saleAC_.getSno())).unique();

            // This header is used only by the cash-void delivery check below.
            SaleH dbSaleH = defaultApp.saleBL.getSaleH(dbSaleAC.getHdate(), dbSaleAC.getSalenum());
            String className = "";
            // Each branch either sets className for the app launch at the end, or finishes the
            // void without the app and returns.
            if (dbSaleAC.getPaymentSection().equals("PY101"))//신용카드
            {
                // Only appType "1" opens the payment app; any other card appType skips the app and
                // reports success at once.
                if (dbSaleAC.getAppType().equals("1")) {//거래처리
                    intent.putExtra("ex_pay_type", 1);
                    className = "kr.co.zenrivia.smsp.smpp.PaymentActivity";
                } else {
                    // The made-up result carries "0000", the only value doPayment treats as
                    // success, along with empty approval fields and a fourteen-digit timestamp of
                    // now. It has no ex_amount, so doPayment reads 0.
                    Intent res = new Intent();
                    res.putExtra("result", "0000");
                    res.putExtra("ex_serial_num", "");
                    res.putExtra("ex_approve_num", "");
                    res.putExtra("ex_approve_date", DateFormat.format("yyyyMMddkkmmss", System.currentTimeMillis()).toString());
                    res.putExtra("ex_card_num", "");
                    res.putExtra("ex_card_name", "");
                    res.putExtra("ex_inst_month", "");
                    doPayment(res);
                    return;
                }
            } else if (dbSaleAC.getPaymentSection().equals("PY100"))//현금(재)
            {
                // Cash always targets the cash-receipt popup. AppType "1" and "3" set pay type 4,
                // and any other appType launches it without ex_pay_type.
                className = "kr.co.zenrivia.smsp.smpp.CashReceiptPopupActivity";
                if (dbSaleAC.getAppType().equals("1")) {//거래처리
                    intent.putExtra("ex_pay_type", 4);
                } else if (dbSaleAC.getAppType().equals("3"))//결제취소
                {
                    intent.putExtra("ex_pay_type", 4);
                    // Falls back to "N" when the preference is unset, so by default a cash void of
                    // appType "3" never opens the app.
                    String membershipUseYn = defaultApp.myPrefs.membershipUseYN().getOr("N");//회원사용여부를 환경설정에서 가져옴
                    if (membershipUseYn != null && membershipUseYn.equalsIgnoreCase("N")) {
                        Intent res = new Intent();
                        res.putExtra("result", "0000");
                        res.putExtra("ex_serial_num", "");
                        res.putExtra("ex_approve_num", "");
                        res.putExtra("ex_approve_date", DateFormat.format("yyyyMMddkkmmss", System.currentTimeMillis()).toString());
                        res.putExtra("ex_card_num", "");
                        res.putExtra("ex_card_name", "");
                        res.putExtra("ex_inst_month", "");
                        doPayment(res);
                        return;
                    }
                    else if (membershipUseYn != null && dbSaleH.getBusiSection().equalsIgnoreCase("BS105")) {
                        //배달(BS105) 건은 결제앱 호출 없이 처리
                        Intent res = new Intent();
                        res.putExtra("result", "0000");
                        res.putExtra("ex_serial_num", "");
                        res.putExtra("ex_approve_num", "");
                        res.putExtra("ex_approve_date", DateFormat.format("yyyyMMddkkmmss", System.currentTimeMillis()).toString());
                        res.putExtra("ex_card_num", "");
                        res.putExtra("ex_card_name", "");
                        res.putExtra("ex_inst_month", "");
                        doPayment(res);
                        return;
                    }
                }
            } else if (dbSaleAC.getPaymentSection().equals("PY114"))//선불카드
            {
                intent.putExtra("ex_pay_type", 2);
                className = "kr.co.zenrivia.smsp.smpp.PaymentActivity";
            } else if (dbSaleAC.getPaymentSection().equals("PY115"))//DGBU페이
            {
                // The tender detail's data8 picks the path: 32 shows a notice and finishes with
                // empty values, and any other value launches the app with pay type 3.
                int dgbPayCardClss = NumberConvertUtil.convertStringToInt(dbSaleAC.getSaleACDetailInfo().getData8());
                if (dgbPayCardClss == 32)//자동취소 대신 안내 메시지 후 빈 값으로 처리
                {
                    String title = LanguageUtil.getInstance().get(1598);
                    String msgTxt = IVYCommonValue.getDGBUPayVoidMsg();

                    // errorDlg is a shared application dialog reconfigured here. The void result
                    // reaches doPayment only when OK is pressed, and the return below keeps the
                    // app from launching meanwhile.
                    defaultApp.errorDlg.setTitleName(title);
                    defaultApp.errorDlg.setMsgTxt(msgTxt);
                    defaultApp.errorDlg.setCallbackOk(new ICallback<Void>() {
                        @Override
                        public void call (Void data) throws Exception{
                            Intent res = new Intent();
                            res.putExtra("result", "0000");
                            res.putExtra("ex_serial_num", "");
                            res.putExtra("ex_approve_num", "");
                            res.putExtra("ex_approve_date", DateFormat.format("yyyyMMddkkmmss", System.currentTimeMillis()).toString());
                            res.putExtra("ex_card_num", "");
                            res.putExtra("ex_card_name", "");
                            res.putExtra("ex_inst_month", "");
                            res.putExtra("ex_serial_num", "");
                            doPayment(res);
                            defaultApp.errorDlg.dismiss();
                        }
                    });

                    // mContext must be an Activity; any other context makes this cast throw into
                    // the catch below.
                    Activity activity = ((Activity) mContext);
                    defaultApp.errorDlg.show(activity.getFragmentManager(), "EXIST_PARTIAL_DLG");
                    return;
                } else {
                    intent.putExtra("ex_pay_type", 3);
                    className = "kr.co.zenrivia.smsp.smpp.PaymentActivity";
                }
            } else if (dbSaleAC.getPaymentSection().equals("PY105"))//포인트
            {
                // The sale header is loaded only for its check link, which goes into the refund
                // request.
                SaleH headsale = mSaleHDao.queryBuilder().where(
                        SaleHDao.Properties.Hdate.eq(dbSaleAC.getHdate())
                        , SaleHDao.Properties.Salenum.eq(dbSaleAC.getSalenum())
                        , SaleHDao.Properties.PosCode.eq(dbSaleAC.getPosCode())).unique();

                // The refund request combines the tender's card number and paid amount with
                // employee, store and POS codes from Configs.
                PointCardSaleInfo psale = new PointCardSaleInfo();
                PointCardSaleRequest pr = new PointCardSaleRequest();
                psale.setCardNo(dbSaleAC.getIdstr());//카드 번호
                psale.setAmount(dbSaleAC.getPayamt());//금액(포인트)
                psale.setEmployeeCode(Configs.getEmpCode());//사원번호
                psale.setCheckNo(headsale.getCheckLink());//체크번호
                pr.setPointCard(psale);

                pr.setPointCardType(DefaultActivity.pointCardType);
                pr.setStoreCode(Configs.getStoreCode());//스토어 코드
                pr.setPosID(Configs.getPosCode());

                // The request is asynchronous, so this method returns right away and the void
                // continues only inside the callback.
                NetManager_.getInstance_((Activity) mContext)
                        .reqPointCardRefund((Activity) mContext, pr, new ICallback<PointCardIssueResponse>() {
                            @Override
                            public void call(PointCardIssueResponse response) throws Exception {

                                // Success is decided by comparing the response code with
                                // E_ResponseCode.Success.
                                if (E_ResponseCode.Success.getCode().intValue() == response.getResponseCode()) {

                                    // The new balances are written to the tender's non-DB detail
                                    // before doPayment runs. When the detail info is null, a
                                    // successful refund leads to neither doPayment nor a dialog.
                                    if (dbSaleAC.getSaleACDetailInfo() != null) {
                                        dbSaleAC.getSaleACDetailNonDB().setData0(response.getPointCard().getFlexgiftBalance().toString());//잔액
                                        dbSaleAC.getSaleACDetailNonDB().setData1(response.getPointCard().getPointBalance().toString());//포인트 잔액
                                        Intent res = new Intent();
                                        res.putExtra("result", "0000");
                                        res.putExtra("ex_serial_num", "");
                                        res.putExtra("ex_approve_num", "");
                                        res.putExtra("ex_approve_date", DateFormat.format("yyyyMMddkkmmss", System.currentTimeMillis()).toString());
                                        res.putExtra("ex_card_num", "");
                                        res.putExtra("ex_card_name", "");
                                        res.putExtra("ex_inst_month", "");
                                        doPayment(res);
                                    }
                                } else {
                                    // On failure the server's message is shown, and the void does
                                    // not proceed.
                                    final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                                    msgDialog.setMsgTxt(response.getMessage());
                                    msgDialog.setCallbackOk(new ICallback<Void>() {

                                        @Override
                                        public void call(Void data) throws Exception {
                                            msgDialog.dismiss();
                                        }
                                    });
                                    Activity activity = ((Activity) mContext);
                                    msgDialog.show(activity.getFragmentManager(), "MSG_DIALOG");
                                }

                            }
                        });
                return;
            } else {
                // Every other payment section opens the generic payment activity without
                // ex_pay_type.
                className = "kr.co.zenrivia.smsp.smpp.PaymentActivity";
            }

            //ac.data4가 넘어간다.
            intent.setComponent(new ComponentName("kr.co.zenrivia.smsp.payplatform", className));

            // getSaleACDetailInfo() is read here without the null check used in the point branch;
            // a null detail throws into the catch below.
            intent.putExtra("ex_serial_num", dbSaleAC.getSaleACDetailInfo().getData4());

            ((DefaultActivity) mContext).startActivityForResult(intent, 100001);

        }
        catch (Exception e)
        {
            // Any exception raised while looking up, building or launching ends here, as a log
            // entry and the toast.
            Log.e(TAG, "exception",  e);
            Toast.makeText(mContext,"결제앱이 설치되어 있지 않습니다.\n 확인후 다시 결제진행해주시기 바랍니다.",Toast.LENGTH_SHORT).show();

        }
    }


    @Override
    public void doPayment(final Intent intent) throws Exception {
        // Receives either the payment app's result or the made-up "0000" intents from
        // showPaymentView.
        Log.d(TAG, "VOID 후속처리(doPayment)===>" + intent.toString());

        // Once doVoid has created the cancel view, that view processes the result and returns
        // whether the drawer should open.
        if (_ivyPaymentCancelView != null) {
            isOpenCashDrawer = _ivyPaymentCancelView.doPayment(intent);

            //결제 후 금고 오픈
            BackgroundExecutor.execute(
                    new BackgroundExecutor.Task("", 0L, "") {
                        @Override
                        public void execute() {
                            try {
                                // The drawer opens off the UI thread. Failures are forwarded to
                                // the default uncaught-exception handler rather than swallowed.
                                if (isOpenCashDrawer)
                                    deviceController.getXmlPrintService().openCashDrawer();
                            } catch (Throwable e) {
                                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                            }
                        }
                    });
        } else {
            // Direct path, used when no cancel view exists; only "0000" counts as success.
            String res = intent.getStringExtra("result");
            // 정상결제일 경우
            if ("0000".equals(res)) {
                //결제결과 데이터 파싱
                int exAmount = intent.getIntExtra("ex_amount", 0);
                // Missing extras come back as null; these values are only logged here.
                String exSerialNum = intent.getStringExtra("ex_serial_num");
                String exApproveNum = intent.getStringExtra("ex_approve_num");
                String exApproveDate = intent.getStringExtra("ex_approve_date");
                String exCardNum = intent.getStringExtra("ex_card_num");
                String exCardName = intent.getStringExtra("ex_card_name");
                String exInstMonth = intent.getStringExtra("ex_inst_month");

                String exCmMembershipResult = intent.getStringExtra("ex_membership_result");//적립모액결제 결과코드
                String exCmMembershipYn = intent.getStringExtra("ex_membership_yn"); //적립가맹점 설정 여부

                // exBalance is fixed at "0" and only logged.
                String exBalance = "0";
                int exInstMonthInt = NumberConvertUtil.convertStringToInt(exInstMonth);


                Log.i(TAG, "exAmount=>" + exAmount);
                Log.i(TAG, "exSerialNum=>" + exSerialNum);
                Log.i(TAG, "exApproveNum=>" + exApproveNum);
                Log.i(TAG, "exApproveDate=>" + exApproveDate);
                Log.i(TAG, "exCardNum=>" + exCardNum);
                Log.i(TAG, "exCardName=>" + exCardName);
                Log.i(TAG, "exInstMonth=>" + exInstMonth);

                Log.i(TAG, "exBalance=>" + exBalance);

                Log.d(TAG, "===============================================================>");

                try {
                    // Finds the original sale from mSaleAC's keys, and SaleBL.doVoid then produces
                    // the void sale that the receipts describe.
                    SaleH dbSaleH = mSaleHDao.queryBuilder()
                            .where(SaleHDao.Properties.Hdate.eq(mSaleAC.getHdate())
                                    , SaleHDao.Properties.Salenum.eq(mSaleAC.getSalenum())
                                    , SaleHDao.Properties.PosCode.eq(mSaleAC.getPosCode())).unique();
                    //원전표 취소처리
                    voidSaleH = SaleBL.getInstance().doVoid(dbSaleH);
                    // The void sale's tenders feed both the customer receipt map and the
                    // membership and point fields below.
                    List<SaleAC> realTendData = defaultApp.saleBL.getSaleACList(voidSaleH.getHdate(), voidSaleH.getSalenum());
                    SaleCheck saleCheck = defaultApp.saleBL.getSaleCheckBySaleH(voidSaleH);
                    bindDataMap = commonUtil.createBindDataForVoid(saleCheck, realTendData);
                    String membershipUseYn = defaultApp.myPrefs.membershipUseYN().getOr("N");
                    // Stamp and coupon fields are added only when membership is on and the sale is
                    // not a BS105 delivery.
                    if (membershipUseYn != null && membershipUseYn.equalsIgnoreCase("Y") && !dbSaleH.getBusiSection().equalsIgnoreCase("BS105")) {
                        // Running stamp total across tenders. For example, two card tenders with
                        // data10 values "3" and "2" give a printed @ex_save_stamp of 5.
                        Double unUseYn = 0.0;
                        for (int i = 0; i < realTendData.size(); i++) {
                            SaleAC curSaleAC = realTendData.get(i);
                            String stamp_0255 = "";

                            // Only cash, card, prepaid and PY115 tenders carry stamp and coupon
                            // data in detail fields data10 to data14.
                            if (curSaleAC.getPaymentSection().equalsIgnoreCase("PY100") || curSaleAC.getPaymentSection().equalsIgnoreCase("PY101") || curSaleAC.getPaymentSection().equalsIgnoreCase("PY114") || curSaleAC.getPaymentSection().equalsIgnoreCase("PY115")) {
                                stamp_0255 = curSaleAC.getSaleACDetailInfo().getData10();
                                String coupon_0255 = curSaleAC.getSaleACDetailInfo().getData12();
                                String stamp_bar = curSaleAC.getSaleACDetailInfo().getData11();
                                String current_coupon = curSaleAC.getSaleACDetailInfo().getData13();
                                String all_coupon = curSaleAC.getSaleACDetailInfo().getData14();
                                // Joins the current and total coupon counts, so "2" and "10"
                                // become "2/10"; a null total makes the text "2/null".
                                String coupon_count = current_coupon + "/" + all_coupon;

                                if (stamp_0255 != null && !stamp_0255.isEmpty()) {
                                    // parseInt throws on a non-integer value. That lands in the
                                    // catch below after doVoid has already run, so no receipt task
                                    // is queued.
                                    int v = Integer.parseInt(stamp_0255);
                                    unUseYn += v;
                                }

                                if (current_coupon != null && !current_coupon.isEmpty()) {
                                    // Each later qualifying tender overwrites these keys, so the
                                    // receipt shows the values of the last one that has them.
                                    bindDataMap.put("@ex_current_cunt", coupon_count);
                                }
                                if (coupon_0255 != null && !coupon_0255.isEmpty()) {
                                    bindDataMap.put("@ex_coupon_price",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(coupon_0255)));
                                }
                                if (stamp_bar != null && !stamp_bar.isEmpty()) {
                                    bindDataMap.put("@ex_stamp_price",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(stamp_bar)));
                                }

                            }

                            // stamp_0255 is non-empty only for the four sections above, so the key
                            // is rewritten after each stamped tender and ends at the cumulative
                            // total.
                            if (stamp_0255 != null && !stamp_0255.isEmpty()) {
                                bindDataMap.put("@ex_save_stamp",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(unUseYn));
                            }


                        }
                    }
                    //포인트(PY105) 사용액 합산
                    Double normalRetpoint = 0.0;
                    // Adds up the amounts of all point tenders on the void sale.
                    for (int i = 0; i < realTendData.size(); i++) {
                        SaleAC curSaleAC = realTendData.get(i);
                        if(curSaleAC.getPaymentSection().equalsIgnoreCase("PY105")){
                            normalRetpoint += curSaleAC.getPayamt();
                        }
                    }
                    // Only a negative total is printed as the point amount used; zero or positive
                    // totals add no key.
                    if (normalRetpoint < 0)
                        bindDataMap.put("@ex_coupon_use_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(normalRetpoint));
                    // Printing, the listener call and the drawer all run on a background thread.
                    // Their order is customer copies, merchant copies, then the listener, then the
                    // drawer.
                    BackgroundExecutor.execute(
                            new BackgroundExecutor.Task("", 0L, "") {
                                @Override
                                public void execute() {
                                    try {
                                        // Set to 1 by the merchant loop when the drawer should
                                        // open after printing.
                                        int       DOOR_OPEN = 0;
                                        {
                                            // The configured customer copy count is parsed here; a
                                            // non-numeric value throws to the uncaught handler
                                            // before anything prints.
                                            int printCount = Integer.parseInt(OperationBL.getInstance().getCustomerReceiptCount());
                                            // Delivery address lines are added only for a BS105
                                            // sale that has a cancel type and no cancel link.
                                            if(saleCheck.getSaleH().getCancelType() != null && saleCheck.getSaleH().getCancelLink() == null && saleCheck.getSaleH().getBusiSection().equals("BS105")){//예약/주문일 경우 배달지정보 추가 (주소, 연락처)
                                                String selectHdate = saleCheck.getSaleH().getHdate();//조회일자
                                                String selectSalenum = saleCheck.getSaleH().getSalenum();//전표번호
                                                // Finds the sale whose cancel link equals this
                                                // sale's hdate followed directly by its salenum.
                                                SaleH billPayOribillsaleh = defaultApp.saleBL.getSaleHByCancelLink(selectHdate+selectSalenum);

                                                // The delivery record of that linked sale supplies
                                                // the address and call number; a missing sale or
                                                // record throws to the uncaught handler.
                                                SaleDelivery saleDelivery = defaultApp.deliveryBL.getSaleDelivery(billPayOribillsaleh.get_id(),billPayOribillsaleh.getHdate(),billPayOribillsaleh.getSalenum());
                                                String selectDeliveryAddress = saleDelivery.getDeliveryAddress();
                                                String selectCallnumber = saleDelivery.getCallnumber();

                                                bindDataMap.put("@deliveryLine", "--------------------------------------------------------");
                                                bindDataMap.put("@addressNeme", selectDeliveryAddress);
                                                bindDataMap.put("@addressNumber", selectCallnumber);
                                                bindDataMap.put("@delivery", "배달지 정보");
                                            }


                                            // With the item-receipt setting on, the template
                                            // receives @hideItemList "1".
                                            if (BasBL.getInstance().getPrintItemReceipt()) {
                                                bindDataMap.put("@hideItemList", "1");
                                            }

                                            // Prints the configured number of customer copies; a
                                            // count of zero prints none.
                                            for (int i = 0; i < printCount; i++) {
                                                deviceController.getXmlPrintService().executePrint(mContext, "finaltender_void", bindDataMap);
                                            }
                                        }
                                        // Tenders are reloaded for the merchant copies, and each
                                        // card-like tender gets its own receipt.
                                        List<SaleAC> saleACList = defaultApp.saleBL.getSaleACList(voidSaleH.getHdate(), voidSaleH.getSalenum());
                                        // Holds the tender before the current one in the loop; it
                                        // is null on the first pass.
                                        SaleAC targetAC = null;
                                        for (SaleAC saleAC : saleACList) {
                                            // && binds tighter than ||, so any cash tender sets
                                            // the flag, while a card tender sets it only when the
                                            // open-on-credit setting is on.
                                            if ( "PY100".equals(saleAC.getPaymentSection())
                                                    || "PY101".equals(saleAC.getPaymentSection()) && defaultApp.basBL.getOpenCashDrawerWhenCredit()){
                                                DOOR_OPEN =1;
                                            }
                                            // Card tenders of appType "1" or "2", and sections
                                            // PY103, PY111, PY114 and PY115, each get a merchant
                                            // copy.
                                            if ( ("PY101".equalsIgnoreCase(saleAC.getPaymentSection())
                                                    && ("1".equalsIgnoreCase(saleAC.getAppType()) || "2".equalsIgnoreCase(saleAC.getAppType())))
                                                    || ("PY103".equalsIgnoreCase(saleAC.getPaymentSection()))
                                                    || ("PY111".equalsIgnoreCase(saleAC.getPaymentSection()))
                                                    || ("PY115".equalsIgnoreCase(saleAC.getPaymentSection()))
                                                    || ("PY114".equalsIgnoreCase(saleAC.getPaymentSection())))  {
                                                {
                                                    // Reassigning the variable does not disturb the
                                                    // enhanced for loop, which keeps iterating the list
                                                    // it started with.
                                                    saleACList = new ArrayList<SaleAC>();
                                                    saleACList.add(saleAC);

                                                    // The merchant map is rebuilt from this one tender
                                                    // alone and marked to show the manual-signature
                                                    // area.
                                                    bindDataMap = commonUtil.createBindDataForVoid(saleCheck, saleACList);
                                                    bindDataMap.put("@showmanualsign","show");

                                                    int printCount = Integer.parseInt(OperationBL.getInstance().getMerchantReceiptCount());
                                                    String membershipUseYn = defaultApp.myPrefs.membershipUseYN().getOr("N");//회원사용여부를 환경설정에서 가져옴
                                                    // Uses the sale header attached to mSaleAC and
                                                    // reloads it only when that is null.
                                                    SaleH dbSaleH_ = mSaleAC.getSaleH();
                                                    if (dbSaleH_ == null)
                                                        dbSaleH_ = defaultApp.saleBL.getSaleH(mSaleAC.getHdate(), mSaleAC.getSalenum());
                                                    // Same membership rule as the customer copy, but the
                                                    // stamp value is this tender's own amount, not a
                                                    // running total.
                                                    if (membershipUseYn != null && membershipUseYn.equalsIgnoreCase("Y") && dbSaleH_ != null && !dbSaleH_.getBusiSection().equalsIgnoreCase("BS105")) {
                                                        Double unUseYn = 0.0;
                                                        {
                                                            String stamp_0255 = saleAC.getSaleACDetailInfo().getData10();
                                                            String coupon_0255 = saleAC.getSaleACDetailInfo().getData12();
                                                            String stamp_bar = saleAC.getSaleACDetailInfo().getData11();
                                                            String current_coupon = saleAC.getSaleACDetailInfo().getData13();
                                                            String all_coupon = saleAC.getSaleACDetailInfo().getData14();

                                                            if (stamp_0255 != null && !stamp_0255.isEmpty()) {
                                                                bindDataMap.put("@ex_save_stamp", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(stamp_0255)));
                                                            }

                                                            if (coupon_0255 != null && !coupon_0255.isEmpty()) {
                                                                bindDataMap.put("@ex_coupon_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(coupon_0255)));
                                                            }
                                                            if (stamp_bar != null && !stamp_bar.isEmpty()) {
                                                                bindDataMap.put("@ex_stamp_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(stamp_bar)));
                                                            }
                                                        }

                                                    }
                                                    // Only the tender right before this one is checked;
                                                    // a negative point amount there is printed as the
                                                    // point amount used.
                                                    if( targetAC != null){
                                                        if(  targetAC.getPaymentSection().equalsIgnoreCase("PY105")){
                                                            Log.d(TAG,"are you------------------");
                                                            double pointpoint = targetAC.getPayamt();
                                                            Log.d(TAG,"pointpoint----------"+pointpoint);
                                                            if(pointpoint < 0){
                                                                bindDataMap.put("@ex_coupon_use_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(pointpoint));
                                                            }
                                                        }
                                                    }
                                                    // Prints the configured number of merchant copies
                                                    // for this tender.
                                                    for(int i = 0 ; i < printCount ; i++) {
                                                        deviceController.getXmlPrintService().executePrint(mContext, "finaltender_void_merchant", bindDataMap);
                                                    }
                                                }
                                            }
                                            // Updated after every tender, card-like or not, so the
                                            // next pass sees the tender that precedes it.
                                            targetAC=saleAC;
                                        }
                                        Log.d(TAG,String.format("전체취소상태"));

                                    // The listener is posted to the UI thread because this code
                                    // runs on a background thread; it may run before the drawer
                                    // opens.
                                    if (mOnFinalizeListener != null) {
                                        ((Activity) mContext).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mOnFinalizeListener.onAllFinalize();
                                            }
                                        });
                                    }
                                    // The drawer opens at most once, after all printing, whatever
                                    // the number of cash tenders.
                                    if (DOOR_OPEN==1)
                                        deviceController.getXmlPrintService().openCashDrawer();
                                    } catch (Throwable e) {
                                        // Any failure in printing or lookups goes to the default
                                        // uncaught-exception handler.
                                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                                    }
                                }
                            });
                } catch (Exception e) {
                    // Failures in lookup, void or bind-data building are only printed, and no
                    // print task is queued.
                    e.printStackTrace();
                }

            }
            //오류인 경우
            else {
                //err_msg:  결제결과 메세지
                String err_msg = intent.getStringExtra("result");
                // The toast shows the raw result code from the payment app.
                Toast.makeText(mContext, String.format("거래가 실패하였습니다.(%s)", err_msg), Toast.LENGTH_SHORT).show();
            }

        }
    }
    @Override
    public IvyPayment setOnFinalizeListener(OnFinalizeListener onFinalizeListener) {
        // Returns this object so the call can be chained after construction.
        mOnFinalizeListener = onFinalizeListener;
        return this;
    }

    /**
     * 취소 확인 후 IVY 결제취소 화면을 띄운다.
     */
    public void doVoid(final SaleH saleH) {
        // Nothing happens until the user confirms. Then the cancel view is created, and it takes
        // over doPayment's results.
        try {
            final MessageDlgFragment confirmDlg = MessageDlgFragment_.builder().build();

            confirmDlg.setMsgTxt(LanguageUtil.getInstance().get(1741));
            confirmDlg.setCancelBtnVisibility(View.VISIBLE);
            confirmDlg.setCallbackOk(new ICallback<Void>() {
                @Override
                public void call(Void v) throws Exception {
                    _ivyPaymentCancelView = IvyTenderPaymentCancel_
                            .builder()
                            .build();

                    // The view receives the original sale to void.
                    _ivyPaymentCancelView.setSaleH(saleH);
                    // When the view completes, the listener is called before the view is
                    // dismissed. If setOnFinalizeListener was never called, the call throws, the
                    // exception is printed, and the dismissal is skipped.
                    _ivyPaymentCancelView.setCallback(new TenderBasePayment.TenderCallback() {
                        @Override
                        public void callback(HashMap<String, Object> result) {
                            try {
                                mOnFinalizeListener.onAllFinalize();
                                _ivyPaymentCancelView.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    // Hands this object to the view so that it can reach this void handler.
                    _ivyPaymentCancelView.setIvyVoidPayment(ivyVoidPayment);
                    // The view is shown before the confirmation dialog is dismissed, so both are
                    // briefly attached to the same fragment manager.
                    _ivyPaymentCancelView.show(((Activity) mContext).getFragmentManager(), "VOID_PAYMENT_TAG");
                    confirmDlg.dismiss();
                }
            });
            confirmDlg.show(((Activity) mContext).getFragmentManager(), "VOID_CONFIRM_DLG");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setHideItemList(boolean hideItemList) {
        this.hideItemList=hideItemList;
    }
}
