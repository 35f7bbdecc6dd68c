/*
 * Runs a cash tender through an external payment app and records the result against the current
 * order. showPaymentView starts that app with the order balance. doPayment later reads the
 * returned Intent extras, checks the result code, works out change and inserts the OrderAC and
 * OrderACDetail rows. A background task then opens the cash drawer and prints customer receipts.
 * When the payment covers the balance, that task first runs checkAddPoint, which uses calcPoint
 * and possibly reqPointCardAdd, and the order is finalized only inside its callback. The
 * OrderCheck given to the constructor, the bindDataMap of print fields and the optional
 * OnFinalizeListener are shared across these steps.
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
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.DefaultApp_;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.us.OperationBL;
import com.norretix.pos.business.us.OrderFinalizerBL;
import com.norretix.pos.dao.CashierBank;
import com.norretix.pos.dao.CloudCustomerTemp;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderACDetail;
import com.norretix.pos.dao.OrderAddpoint;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.models.api.E_ResponseCode;
import com.norretix.pos.models.api.PointCardIssueResponse;
import com.norretix.pos.models.api.PointCardSaleInfo;
import com.norretix.pos.models.api.PointCardSaleRequest;
import com.norretix.pos.order.OrderBaseFragment;
import com.norretix.pos.sync.NetManager_;
import com.norretix.pos.tender.InputCardNoForAddPointPopupFragment;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.DeviceController;
import com.norretix.pos.util.DeviceController_;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.util.NumberConvertUtil;
import com.norretix.pos.util.OrderCheck;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;

import org.androidannotations.api.BackgroundExecutor;
import org.apache.commons.lang3.StringUtils;

/**
 * Each instance is tied to one OrderCheck, whose balance and OrderH are read afresh on every call
 * instead of being cached here.
 */
public class IvyCashPayment implements IvyPayment{
    public static final String TAG = "IvyCashPayment";

    Context mContext;
    OrderCheck mOrderCheck;
    DefaultApp defaultApp;
    CommonUtil commonUtil;
    /**
     * Stays null when the lookup in the constructor throws; openCashDrawer swallows the resulting
     * failure, while the receipt loop in doPayment passes it to the uncaught-exception handler.
     */
    DeviceController deviceController;
    boolean hideItemList = false;
    OrderACDetail orderACDetailMembership = null;
    Gson gson;

    /**
     * Null until setOnFinalizeListener is called; while null, both the all-finalize and
     * each-finalize notifications are skipped.
     */
    private OnFinalizeListener mOnFinalizeListener;

    /************** 받은금액 **************/
    private double _totalRecevieAmount;

    /**
     * Rebuilt by every successful doPayment from the re-read order; the point-card callback adds
     * card fields to it before the receipts print, so all changes must land before the print loop
     * runs.
     */
    private Map<String, Object> bindDataMap;
    private OrderBaseFragment orderBaseFaagment;

    /**
     * Resolves the app and utility singletons once; a failing DeviceController lookup is ignored
     * so that construction still succeeds.
     */
    public IvyCashPayment(Context ctx, OrderCheck orderCheck){
        mContext = ctx;
        mOrderCheck = orderCheck;
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(mContext);
        mOnFinalizeListener = null;
        try {
            deviceController = DeviceController_.getInstance(mContext);
        }catch (Exception ignore){

        }
        gson = new GsonBuilder().setPrettyPrinting().serializeNulls().create();
    }

    /**
     * Amount the cashier says was handed over; doPayment uses it only when it is non-zero and
     * larger than the amount the app reports, and doPayment never resets it.
     */
    public void setCashReceiveAmount(double amount) {
        this._totalRecevieAmount = amount;
    }

    @Override
    public void showPaymentView() {
        // Charges the whole outstanding balance of the order as it stands at call time.
        double balance= mOrderCheck.getBalance();
        showPaymentView(balance);
    }

    /**
     * Starts the payment app for a result with request code 100001; doPayment reads the Intent
     * that comes back.
     */
    public void showPaymentView(double balance){
        try{
            // Targets one activity by explicit component; if that app is not installed,
            // startActivityForResult throws, and the catch below shows the toast instead.
            ComponentName componentName = new ComponentName("kr.co.zenrivia.smsp.payplatform", "kr.co.zenrivia.smsp.smpp.PaymentActivity");
            Intent in = new Intent();
            in.setComponent(componentName);
            in.putExtra("ex_type", 1);		    // 거래 단말기 구분
            in.putExtra("ex_command", 1);	  // 승인 명령어
            in.putExtra("ex_pay_type",4);   //결제수단 =4
            // The cast drops any fraction, so a balance of 12500.7 is sent as 12500.
            in.putExtra("ex_amount",  (int)balance);// 금액
            in.putExtra("ex_service_charge", 0); // 봉사료
            in.putExtra("ex_tax",  0);		  // 부가세
            ((DefaultActivity)mContext).startActivityForResult(in,100001);
        }catch(Exception e){
            // This catch also covers mContext not being a DefaultActivity, since the cast sits
            // inside the try.
            Log.e(TAG,"exception",e);
            Toast.makeText( mContext, "결제앱이 설치되어 있지 않습니다.\n 확인후 다시 결제진행해주시기 바랍니다.", Toast.LENGTH_SHORT ).show();
        }
    }
    /**
     * Turns the payment app's result into stored tender rows, shows any change, and hands printing
     * and finalization to a background task; a failed result code stops it before any OrderAC row
     * is written.
     */
    @Override
    public void doPayment(Intent data) throws Exception{
        Log.d(TAG,"현금결제 후속처리(doPayment)===>"+data.toString());

        // A missing ex_amount reads as 0, which can never cover a positive balance.
        Double amount = (double)data.getIntExtra("ex_amount",0);
        Double balance = mOrderCheck.getBalance();
        Double temp = 0.0;
        boolean isFinalize = false;
        double couponPrice = 0.0;

        String exCouponUseYN = data.getStringExtra("ex_coupon_use_yn");
        if (exCouponUseYN != null && exCouponUseYN.equalsIgnoreCase("Y")) {
            // A null or non-numeric coupon price throws out of doPayment here, before any order
            // data has been touched.
            couponPrice = Double.parseDouble(data.getStringExtra("ex_coupon_use_price"));

            // Coupon value counts toward covering the balance; for example, a balance of 10000
            // paid with 7000 cash plus a 3000 coupon gives 10000 >= 10000, so the order finalizes.
            isFinalize = (Double.compare(amount+couponPrice, balance) >= 0) ||
                    amount.compareTo(balance) == 0;
        }else {
            isFinalize = (Double.compare(amount, balance) >= 0) ||
                    amount.compareTo(balance) == 0;
        }

        String exSerialNum = data.getStringExtra("ex_serial_num");//현금영수증 일련번호
        String exShopNum = data.getStringExtra("ex_shop_num");//가맹점번호
        String exDeviceNum = data.getStringExtra("ex_device_num");//단말기번호
        String exApproveNum = data.getStringExtra("ex_approve_num");//승인번호
        String exApproveDate = data.getStringExtra("ex_approve_date");//승인날짜
        String exCardNum = data.getStringExtra("ex_card_num");//승인카드번호 or 현금영수증 식별정보(휴대폰번호, 카드번호 등)
        String exCardName= data.getStringExtra("ex_card_name");//승인카드사명
        String exPurchaseName = data.getStringExtra("ex_purchase_name");//매입사명
        String exInstMonth = data.getStringExtra("ex_inst_month");//할부개월수
        String exPayType = data.getStringExtra("ex_pay_type");//결제타입
        String exMembershipYN = data.getStringExtra("ex_membership_yn");//멤버쉽 사용 유무
        String exMembershipResult = data.getStringExtra("ex_membership_result");//멤버쉽 조회 유무
        String exCurrentCount = "";
        String exCompleteCount = "";
        String exSaveStamp = "";
        String exStampPrice = "";
        String exCouponPrcie = "";
        String exMemberSeq = "";

        // Membership values are read only on a "success" result; otherwise they stay empty
        // strings, and those empties are what reach the detail columns and the bind data.
        if(exMembershipResult != null && exMembershipResult.equalsIgnoreCase("success")){
            //멤버쉽
            exSaveStamp = data.getStringExtra("ex_save_stamp");//이번거래 스템프 적립
            exStampPrice = data.getStringExtra("ex_stamp_price");//총사용 스템프 금액
            exMemberSeq = data.getStringExtra("ex_member_seq");//회원고유 정보
            exCouponPrcie = data.getStringExtra("ex_coupon_price");//회원쿠폰사용금액
            exCurrentCount = data.getStringExtra("ex_current_count");//스템프 현재 사용개수
            exCompleteCount = data.getStringExtra("ex_complete_count");//달성시 할인 개수
        }

        Log.i(TAG,"exSerialNum=>"+exSerialNum);
        Log.i(TAG,"exShopNum=>"+exShopNum);
        Log.i(TAG,"exDeviceNum=>"+exDeviceNum);
        Log.i(TAG,"exApproveNum=>"+exApproveNum);
        Log.i(TAG,"exApproveDate=>"+exApproveDate);
        Log.i(TAG,"exCardNum=>"+exCardNum);
        Log.i(TAG,"exCardName=>"+exCardName);
        Log.i(TAG,"exPurchaseName=>"+exPurchaseName);
        Log.i(TAG,"exInstMonth=>"+exInstMonth);
        Log.i(TAG,"exPayType=>"+exPayType);
        Log.d(TAG,"===============================================================>");
        Log.i(TAG,"exCurrentCunt=>"+exCurrentCount);
        Log.i(TAG,"exCompleteCount=>"+exCompleteCount);


        // Key in hdate_hno_posCode form, used after the inserts to reload the order so the receipt
        // sees the new rows.
        String orderId = String.format("%s_%s_%s", mOrderCheck.getOrderH().getHdate(),mOrderCheck.getOrderH().getHno(),mOrderCheck.getOrderH().getPosCode());
        //Order 결제정보 입력
        CashierBank cashierIn = defaultApp.cashierBL.getCashierIn(Configs.getPosCode(), Configs.getEmpCode());
        // Both branches set orderEmp and save; only staffBankFlag differs, and it is true only
        // when the cashier has an open bank entry whose employee carries the flag. This save
        // happens before the result check, so a failed transaction still writes these fields.
        if (cashierIn != null && cashierIn.getEmp().getStaffBankFlag()){
            mOrderCheck.getOrderH().setOrderEmp(Configs.getEmpCode());
            mOrderCheck.getOrderH().setStaffBankFlag(cashierIn.getEmp().getStaffBankFlag());
            mOrderCheck.getOrderH().update();
        }else{
            mOrderCheck.getOrderH().setOrderEmp(Configs.getEmpCode());
            mOrderCheck.getOrderH().setStaffBankFlag(false);
            mOrderCheck.getOrderH().update();
        }

        // Any result other than "0000", including a missing one, shows the failure dialog and
        // returns; no OrderAC row is inserted, the drawer stays shut and nothing prints.
        String exResultCode = data.getStringExtra("result");

        //result 체크 후 에러처리
        if( !"0000".equals(exResultCode) ) {
            final MessageDlgFragment msgDlg = MessageDlgFragment_.builder().build();
            String failMsg = String.format("거래가 실패하였습니다.(%s)", exResultCode);
            msgDlg.setTitleName(LanguageUtil.getInstance().get(1363));
            msgDlg.setMsgTxt(failMsg);
            msgDlg.setCancelBtnTxt(LanguageUtil.getInstance().get(1100));

            msgDlg.setCallbackOk(new ICallback<Void>() {
                @Override
                public void call(Void result) throws Exception {
                    msgDlg.dismiss();
                }
            });

            CommonUtil.UnBlockHomeKey();
            msgDlg.setCancelBtnVisibility(View.GONE);
            msgDlg.show(((Activity) mContext).getFragmentManager(), "MSG_DLG_TAG");
            return;
        }

        // The cashier-entered amount wins only when it is larger; for example, the app reports
        // 10000, setCashReceiveAmount(20000) was called, so realAmount becomes 20000.
        Double realAmount = amount;
        if(_totalRecevieAmount != 0 && (realAmount < _totalRecevieAmount)){
            realAmount = _totalRecevieAmount;
        }

        // Change arises only when the received amount exceeds the balance; an exact amount leaves
        // temp at 0.
        if(Double.compare(realAmount, balance) >= 0){
            if(realAmount>balance){
                //change가 발생했을 경우..
                MonetaryCalculator moneyCal = new MonetaryCalculator(balance);
                // temp is the balance minus the received amount, so it is negative when change is
                // due; for example, balance 8000 and received 10000 give -2000, and the dialog
                // shows 2000 for 10 seconds.
                temp = moneyCal.subtract(realAmount).getValue();
                showChangeView(temp ,10000);
                // The stored payment is capped at the balance, so the change never counts as paid.
                amount = balance;
            }
        }
        // Carries the negative change value, or 0, into the bind data below.
        Double changeAmount = temp;

        //OrderAC 결제정보 Insert
        //신용카드나 현금영수증 등 카드번호를 조회 할 수 있으면서 결제에 사용하지 않은 결제정보
        boolean isCardNumCCByExCardNumPayment = ((exApproveNum != null) && !exApproveNum.isEmpty()) && !exApproveNum.equals(exSerialNum) ? true : false;

        // The coupon becomes its own PY105 row with appType "3", inserted on its own before the
        // main row and outside the transaction used below.
        if(exCouponUseYN != null && exCouponUseYN.equalsIgnoreCase("Y")){ //쿠폰사용
            OrderAC orderAC = defaultApp.orderACBL.getNewOrderAC(mOrderCheck.getOrderH().getHdate(), mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode());
            orderAC.setPaymentSection("PY105");
            orderAC.setPayamt(couponPrice);
            orderAC.setAppType("3");
            defaultApp.getDaoSession().getOrderACDao().insert(orderAC);
        }

        // The main PY100 row gets appType "1" with full approval columns when an approval number
        // exists, is non-empty and differs from the serial number; otherwise it gets appType "3"
        // with only the serial number in data4.
        final OrderAC orderAC = defaultApp.orderACBL.getNewOrderAC(mOrderCheck.getOrderH().getHdate(), mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode());
        orderAC.setPaymentSection("PY100");
        orderAC.setPayamt(amount);
        //신용카드 형태로 저장해야하는 경우
        if(isCardNumCCByExCardNumPayment ) {
            orderAC.setAppType("1");

            // The detail is keyed by orderAC.getSno(), so the OrderAC must be created first; data0
            // to data8 hold approval number, date, card number, a blank, then serial, purchaser,
            // shop, device and pay type, each passed through convertNullValue and trimmed.
            final OrderACDetail orderACDetail = defaultApp.orderACBL.getNewOrderACDetail(mOrderCheck.getOrderH().getHdate(), mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode(), orderAC.getSno());
            orderACDetail.setData0(exApproveNum);
            orderACDetail.setData1(exApproveDate);
            orderACDetail.setData2(exCardNum);
            orderACDetail.setData3("");
            orderACDetail.setData4(NumberConvertUtil.convertNullValue(exSerialNum).trim());
            orderACDetail.setData5(NumberConvertUtil.convertNullValue(exPurchaseName).trim());
            orderACDetail.setData6(NumberConvertUtil.convertNullValue(exShopNum).trim());
            orderACDetail.setData7(NumberConvertUtil.convertNullValue(exDeviceNum).trim());
            orderACDetail.setData8(NumberConvertUtil.convertNullValue(exPayType).trim());

            // The membership columns data10 to data14 are filled only when the preference is "Y";
            // an unset preference counts as "N".
            String useMembership = defaultApp.myPrefs.membershipUseYN().getOr("N");
            if(useMembership != null && useMembership.equalsIgnoreCase("Y")){
                orderACDetail.setData10(NumberConvertUtil.convertNullValue(exSaveStamp).trim());
                orderACDetail.setData11(NumberConvertUtil.convertNullValue(exStampPrice).trim());
                orderACDetail.setData12(NumberConvertUtil.convertNullValue(exCouponPrcie).trim());
                orderACDetail.setData13(NumberConvertUtil.convertNullValue(exCurrentCount).trim());
                orderACDetail.setData14(NumberConvertUtil.convertNullValue(exCompleteCount).trim());
            }

            // Both rows are inserted in one transaction, so a detail row is never stored without
            // its OrderAC row.
            defaultApp.getDaoSession().callInTx(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    defaultApp.getDaoSession().getOrderACDao().insert(orderAC);
                    defaultApp.getDaoSession().getOrderACDetailDao().insert(orderACDetail);
                    return null;
                }
            });
        }else{
            // Cash-receipt form: only the serial number is stored, in data4, along with the same
            // optional membership columns.
            orderAC.setAppType("3");

            final OrderACDetail orderACDetail = defaultApp.orderACBL.getNewOrderACDetail(mOrderCheck.getOrderH().getHdate(), mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode(), orderAC.getSno());
            orderACDetail.setData4(NumberConvertUtil.convertNullValue(exSerialNum).trim());

            String useMembership = defaultApp.myPrefs.membershipUseYN().getOr("N");
            if(useMembership != null && useMembership.equalsIgnoreCase("Y")){
                orderACDetail.setData10(NumberConvertUtil.convertNullValue(exSaveStamp).trim());
                orderACDetail.setData11(NumberConvertUtil.convertNullValue(exStampPrice).trim());
                orderACDetail.setData12(NumberConvertUtil.convertNullValue(exCouponPrcie).trim());
                orderACDetail.setData13(NumberConvertUtil.convertNullValue(exCurrentCount).trim());
                orderACDetail.setData14(NumberConvertUtil.convertNullValue(exCompleteCount).trim());
            }

            // Same single transaction as the card-form branch, keeping the row and its detail
            // together.
            defaultApp.getDaoSession().callInTx(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    defaultApp.getDaoSession().getOrderACDao().insert(orderAC);
                    defaultApp.getDaoSession().getOrderACDetailDao().insert(orderACDetail);
                    return null;
                }
            });
        }

        //BindData binding
        OrderCheck orderCheck = defaultApp.orderBL.getOrderByOrderHId(orderId);

        // Reloaded by orderId so the bind data includes the rows just inserted.
        bindDataMap = commonUtil.createBindData(orderCheck);
        // True only when the capped amount equals the balance; unlike isFinalize, coupon value is
        // not counted here, so 7000 cash plus a 3000 coupon against 10000 gives false.
        bindDataMap.put("finalize", amount.compareTo(balance) == 0);
        // Formatted from the negative change value, whereas "change" below holds the positive
        // amount; for example, -2000 gives a "change" of 2000.
        bindDataMap.put("@change", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(changeAmount));
        bindDataMap.put("isGiftCardIssue", orderCheck.isGiftCardIssueSale());
        bindDataMap.put("receivedPayAmt", amount);
        bindDataMap.put("change", changeAmount*-1);

        if(!hideItemList){
            bindDataMap.put("@hideItemList", "1");
        }

        // Shown as current over complete count, for example "3/10"; with no membership result it
        // is just "/".
        String exCurrentCnt = exCurrentCount+"/"+exCompleteCount;

        if(exMembershipResult != null && exMembershipResult.equalsIgnoreCase("success")){
            // These membership values are parsed as numbers. A missing or non-numeric value is
            // bound as an empty string.
            bindDataMap.put("@ex_save_stamp",formatMembershipAmount(exSaveStamp));
            bindDataMap.put("@ex_stamp_price",formatMembershipAmount(exStampPrice));
            bindDataMap.put("@ex_current_cunt",exCurrentCnt);
            bindDataMap.put("@ex_coupon_price",formatMembershipAmount(exCouponPrcie));

            // The coupon line is bound only when a coupon with a positive price was used.
            if(couponPrice > 0){
                bindDataMap.put("@ex_coupon_use_price",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(couponPrice));
            }
        }

        // Copied into a final local so that the anonymous task can read it.
        final boolean finalize = isFinalize;
        // Runs off the UI thread in a fixed order: drawer, then optional points and finalization,
        // then receipts, then the listener on the UI thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                openCashDrawer();
                try {
                    if(finalize) {
                        // Finalizing, printing and the all-finalize notice all wait for this
                        // callback, which checkAddPoint calls on every path, sometimes only after
                        // the card-number dialog closes.
                        checkAddPoint(new ICallback<PointCardIssueResponse>() {
                            @Override
                            public void call(PointCardIssueResponse response) throws Exception {
                                // Card fields are added only for a success code with a point card;
                                // any other response still finalizes and prints, just without
                                // them.
                                if(response != null && E_ResponseCode.Success.getCode().intValue() == response.getResponseCode())
                                {
                                    if(response.getPointCard() != null){
                                        bindDataMap.put("@customercard", response.getPointCard().getCardNo());
                                        bindDataMap.put("@flexgiftbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(response.getPointCard().getFlexgiftBalance()));
                                        bindDataMap.put("@addedpoint", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(response.getPointCard().getChangePoint()));
                                        bindDataMap.put("@pointbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(response.getPointCard().getPointBalance()));
                                    }
                                }

                                // Finalizes by the order's date, number and POS code, and does so
                                // before the receipts print.
                                OrderFinalizerBL.getInstance()
                                        .OrderFinalize(mOrderCheck.getOrderH().getHdate(), mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode(), false, false);

                                // The configured count is parsed from a string; 0 prints no
                                // receipt, and a non-numeric value throws to the catch below.
                                int customerReceipt = Integer.parseInt(OperationBL.getInstance().getCustomerReceiptCount());
                                // Rows with appType "3" print only while getNoPrintCashReceipt is
                                // false; card-form rows always print.
                                if(orderAC.getAppType().equals("3") ? !(BasBL.getInstance().getNoPrintCashReceipt()) : true){
                                    for (int i=0;i<customerReceipt;i++) {
                                        deviceController.getXmlPrintService().executePrint(mContext, "eachtender_customer", bindDataMap);
                                    }
                                }

                                // Posted to the UI thread because this code runs in the background
                                // task.
                                if(mOnFinalizeListener != null){
                                    ((Activity) mContext).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mOnFinalizeListener.onAllFinalize();
                                        }
                                    });
                                }
                            }
                        });

                    }else{
                        // Partial payment: no points and no finalization, just the receipts and
                        // the each-finalize notice.
                        int customerReceipt = Integer.parseInt(OperationBL.getInstance().getCustomerReceiptCount());
                        if(orderAC.getAppType().equals("3") ? !(BasBL.getInstance().getNoPrintCashReceipt()) : true){
                            for (int i=0;i<customerReceipt;i++) {
                                deviceController.getXmlPrintService().executePrint(mContext, "eachtender_customer", bindDataMap);
                            }
                        }

                        if(mOnFinalizeListener != null){
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mOnFinalizeListener.onEachFinalize();
                                }
                            });
                        }
                    }
                } catch (Throwable throwable) {
                    // Passes any failure, such as a bad receipt count or a null deviceController,
                    // to the default uncaught-exception handler instead of dropping it.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        });
    }

    // 포인트 적립 기준가 - '0:전체,1:할인제외'
    public void checkAddPoint(final ICallback<PointCardIssueResponse> printCallback) {
        // Decides whether to add points and always ends by calling printCallback, with null when
        // no points are added or anything fails, so the caller's finalization still runs.
        try {
            List<OrderItem> orderItems;
            OrderH orderH = mOrderCheck.getOrderH();

            //적립 제외 품목이 없어야 적립하도록
            orderItems = orderH.getOrderItems();
            boolean tobbatoo_alcohol_exist = false;

            if (orderItems != null) {
                for (OrderItem oi : orderItems) {
                    // A single item carrying either of these two codes makes the whole order skip
                    // points.
                    if (oi.getItemCode().equals("100000") || oi.getItemCode().equals("099997")) {
                        tobbatoo_alcohol_exist = true;
                        break;
                    }
                }
            }

            if (tobbatoo_alcohol_exist) {//tobbatoo_alcohol_exist == true 면 포인트 적립안함.
                printCallback.call(null);
                return;
            }

            // calcPoint also writes an OrderAddpoint row for each cash or card tender as a side
            // effect, even when no card number turns up afterward.
            double pointSaving = calcPoint(orderH);
            // Looks up a linked customer by the order id with its underscores removed.
            CloudCustomerTemp cloudCustomerTemp = this.defaultApp.customerBL.getCloudCustomerTempByLinkCode(orderH.get_id().replace("_", ""), "0");
            // With no linked card, the cashier is asked for one, but only when there are points to
            // add.
            if (cloudCustomerTemp == null || StringUtils.isEmpty(cloudCustomerTemp.getCardNo())) {
                if (pointSaving > 0) {
                    final InputCardNoForAddPointPopupFragment cardNoDlg = InputCardNoForAddPointPopupFragment.getInstance((DefaultActivity) mContext, pointSaving);
                    cardNoDlg.setCardNoCallBack(new ICallback<String>() {
                        @Override
                        public void call(String cardNo) throws Exception {
                            // An entered card number is saved on OrderH before the request is
                            // sent; an empty one is treated like cancelling.
                            if (!StringUtils.isEmpty(cardNo)) {
                                orderH.setCustomerCardnum(cardNo);
                                defaultApp.getDaoSession().getOrderHDao().insertOrReplace(orderH);
                                reqPointCardAdd(orderH.getHdate(), orderH.getHno(), cardNo, pointSaving, printCallback);
                                cardNoDlg.dismiss();
                            }else {
                                cardNoDlg.dismiss();
                                printCallback.call(null);
                            }
                        }
                    }, new ICallback<Void>() {
                        @Override
                        public void call(Void result) throws Exception {
                            cardNoDlg.dismiss();
                            printCallback.call(null);
                        }
                    });

                    cardNoDlg.show(((DefaultActivity) mContext).getFragmentManager(), "");
                } else {
                    printCallback.call(null);
                }
            } else {
                // A linked card is used directly with no prompt; with zero points, nothing is
                // sent.
                if (pointSaving > 0) {
                    reqPointCardAdd(orderH.getHdate(), orderH.getHno(), cloudCustomerTemp.getCardNo(), pointSaving, printCallback);
                } else {
                    printCallback.call(null);
                }
            }
        } catch (Exception e) {
            // Even an unexpected failure still calls printCallback(null), so payment completion is
            // never blocked here.
            e.printStackTrace();
            try {
                printCallback.call(null);
            }catch (Exception em){
                em.printStackTrace();
            }
        }
    }

    //적립 가능한 포인트 금액 계산..
    public double calcPoint(OrderH orderH){
        // Sums points over the cash (PY100) and card (PY101) tenders, each weighted by its share
        // of the order total; any exception returns 0.
        try{
            // Option "1" uses amt minus discountTamt, or amt when there is no discount; "0" uses
            // tamt; any other value leaves the base at 0, so no points are earned.
            String pointSavingOption = defaultApp.basBL.getPointSavingOption();

            Double taxAmount = 0.0;
            Double pointCalcTamt = 0.0;

            List<OrderAC> arracs = defaultApp.orderBL.getOrderACList(orderH.getHdate(), orderH.getHno());
            // Ratios are stored as percentages; 5 becomes 0.05.
            double paySaveRatioCash = defaultApp.basBL.getPointSavingRatioByCash() / 100.0;
            double paySaveRatioCard = defaultApp.basBL.getPointSavingRatioByCard() / 100.0;

            MonetaryCalculator mathCal = new MonetaryCalculator();//계산기
            MonetaryCalculator totalAddPoint = new MonetaryCalculator();
            totalAddPoint.setValue(0.0);

            // The share of each tender is measured against tamt, whichever base option is set.
            Double paidPrice = orderH.getTamt();//결제 전체 금액

            //할인금액을 뺀 금액(1) 또는 전체 금액(0)에 적립율을 적용한다..
            if (pointSavingOption.equalsIgnoreCase("1")) { //할인금액을 빼고..
                taxAmount = orderH.getDiscountTamt() == null ? orderH.getAmt() : Double.valueOf(orderH.getAmt() - orderH.getDiscountTamt());
                pointCalcTamt = taxAmount;
            } else if (pointSavingOption.equalsIgnoreCase("0")) {
                // For example, tamt 10000 paid with 6000 cash at 5% and 4000 card at 2% gives
                // 10000*0.05*0.60 = 300 plus 10000*0.02*0.40 = 80, for 380 in total.
                pointCalcTamt = orderH.getTamt();
            }

            for (OrderAC orderAC : arracs) {
                Double paidAmount = 0.0;
                Double rate = 0.0;
                Double addPoint = 0.0;

                if (orderAC.getPaymentSection().equalsIgnoreCase("PY100")) { //현금 결제
                    rate = paySaveRatioCash;
                } else if (orderAC.getPaymentSection().equalsIgnoreCase("PY101")) { //카드 결제
                    rate = paySaveRatioCard;
                } else {
                    // Coupons and any other sections earn nothing and get no OrderAddpoint row.
                    continue;
                }

                // The share is rounded to two decimals, so 3333 of 10000 becomes 0.33 before it is
                // multiplied.
                paidAmount = orderAC.getPayamt();//현금, 카드 결제에 대한 금액

                //결제금액/전체금액 을 비율로 환산 (전체금액에 대하여 현금과 카드결제의 기여도)
                Double paidRatio = mathCal.setValue(paidAmount).divide(paidPrice).getValueWithScale(2);

                //총포인트적립
                addPoint = mathCal.setValue(mathCal.setValue(pointCalcTamt).multiply(rate).getValue()).multiply(paidRatio).getValue();
                // One OrderAddpoint row per tender, keyed by that tender's sno.
                OrderAddpoint orderAddpoint = this.defaultApp.orderACBL.getNewOrderAddpoint(orderAC.getHdate(), orderAC.getHno(), orderAC.getPosCode(), orderAC.getSno());
                orderAddpoint.setAddpoint(addPoint);
                defaultApp.orderACBL.insertOrderAddpoint(orderAddpoint);
                totalAddPoint.add(addPoint);
            }

            // The total goes back to checkAddPoint, where only a positive value leads to a point
            // request.
            return totalAddPoint.getValue();
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Sends a point-add request for the card and reports to issueCallback exactly once per server
     * response.
     */
    public void reqPointCardAdd(final String hdate,
                                final String hno,
                                final String cardNo,
                                double amount,
                                final ICallback<PointCardIssueResponse> issueCallback) {

        PointCardSaleRequest request = new PointCardSaleRequest();
        request.setPointCardType(DefaultActivity.pointCardType);
        request.setPosID(Configs.getPosCode());
        request.setStoreCode(Configs.getStoreCode());

        PointCardSaleInfo saleInfo = new PointCardSaleInfo();
        saleInfo.setCardNo(cardNo);
        saleInfo.setAmount(amount);
        saleInfo.setEmployeeCode(Configs.getEmpCode());
        // The check number is the date and order number joined with no separator.
        saleInfo.setCheckNo(hdate + hno);
        request.setPointCard(saleInfo);

        // A success code passes the response on; the customer-info failure code shows the server
        // message and passes null; any other outcome, a null response included, passes the
        // response on as it is.
        ICallback<PointCardIssueResponse> callback = new ICallback<PointCardIssueResponse>() {
            @Override
            public void call(PointCardIssueResponse response) throws Exception {
                Boolean callbackOk = false;
                if((response != null && E_ResponseCode.Success.getCode().intValue()==response.getResponseCode())){
                    callbackOk = true;
                }else if(response != null && E_ResponseCode.FaliedGetCustomerInfoFromFlexServer.getCode().intValue()==response.getResponseCode()){
                    final MessageDlgFragment errorDlg = MessageDlgFragment_.builder().build();

                    errorDlg.setTitleName(LanguageUtil.getInstance().get(5020));
                    errorDlg.setMsgTxt(response.getMessage());
                    errorDlg.setCallbackOk(new ICallback<Void>() {
                        @Override
                        public void call(Void result) throws Exception {
                            errorDlg.dismiss();
                        }
                    });
                    errorDlg.show(((DefaultActivity)mContext).getFragmentManager(), "ERROR_DLG");
                }else {
                    callbackOk = true;
                }

                if(callbackOk){
                    issueCallback.call(response);
                }else{
                    issueCallback.call(null);
                }
            }
        };

        // The request goes through NetManager, and the answer arrives at the callback above.
        NetManager_.getInstance_((DefaultActivity)mContext).reqPointCardAdd((DefaultActivity) mContext, request,callback);
    }

    private OrderAC insertNewOrderAC(Double payAmount, String type, boolean isApplication) throws Exception {
        final OrderAC orderAC = defaultApp.orderACBL.getNewOrderAC(mOrderCheck.getOrderH().getHdate(), mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode());
        orderAC.setPaymentSection("PY100");
        orderAC.setPayamt(payAmount);

        if(isApplication){
            orderAC.setAppType("1");
            final OrderACDetail orderACDetail = defaultApp.orderACBL.getNewOrderACDetail(mOrderCheck.getOrderH().getHdate(), mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode(), orderAC.getSno());
            defaultApp.getDaoSession().callInTx(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    defaultApp.getDaoSession().getOrderACDao().insert(orderAC);
                    defaultApp.getDaoSession().getOrderACDetailDao().insert(orderACDetail);
                    return null;
                }
            });

            defaultApp.getDaoSession().getOrderACDao().insert(orderAC);
            defaultApp.getDaoSession().getOrderACDetailDao().insert(orderACDetail);
        }else{
            orderAC.setAppType("3");
            defaultApp.getDaoSession().getOrderACDao().insert(orderAC);
        }

        return orderAC;
    }

    /**
     * A null value throws NullPointerException and text throws NumberFormatException; both are
     * RuntimeExceptions, so this one catch handles them and logs the raw value.
     */
    private String formatMembershipAmount(String value){
        try {
            return LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(value));
        } catch (RuntimeException e) {
            Log.e(TAG, "membership value not numeric: " + value, e);
            return "";
        }
    }

    /**
     * Failures are swallowed, including a null deviceController, so that printing and finalization
     * still go ahead.
     */
    private void openCashDrawer(){
        try {
            // The drawer opens here only when the setting to open it on the cash button is off.
            if(!BasBL.getInstance().getOpenCashDrawWhenClickCashButton()){
                deviceController.getXmlPrintService().openCashDrawer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the change as a positive figure in large centred text and dismisses the dialog after
     * delayMill milliseconds; doPayment passes 10000, which is 10 seconds.
     */
    protected void showChangeView(Double amt, Integer delayMill){
        final CultureManager cultureManager = CultureManager.getInstance();
        AlertDialog.Builder builder = new AlertDialog.Builder( mContext );

        builder.setTitle( "Change" );
        // amt arrives negative from doPayment, so negating it shows the amount owed back; for
        // example, -2000 shows 2000.
        builder.setMessage(cultureManager.currencyFormatWithoutSymbol(amt*-1));
        builder.setCancelable( true );


        builder.setPositiveButton("OK", null);

        // The message view only exists once the dialog is shown, so it is fetched after show().
        final AlertDialog dialog = builder.show();
        TextView messageText = (TextView)dialog.findViewById(android.R.id.message);
        messageText.setTextSize(50);
        messageText.setGravity( Gravity.CENTER);
        dialog.show();

        // The size is fixed at 500 by 300 pixels, whatever the screen.
        dialog.getWindow().setLayout(500, 300); //Controlling width and height.

        //Controlling position
        android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);

        // The timer is cancelled after it fires so that its thread ends.
        final Timer t = new Timer();
        t.schedule( new TimerTask() {
            @Override
            public void run() {
                dialog.dismiss();
                t.cancel();
            }
        }, delayMill);
    }

    /**
     * Returns this so that the call can be chained; passing null turns both notifications off.
     */
    @Override
    public IvyPayment setOnFinalizeListener(OnFinalizeListener onFinalizeListener) {
        this.mOnFinalizeListener = onFinalizeListener;
        return this;
    }

    public boolean isHideItemList() {
        return hideItemList;
    }

    @Override
    public void setHideItemList(boolean hideItemList) {
        this.hideItemList = hideItemList;
    }
}
