/*
 * Takes a cash payment for one order and records it. showPaymentView asks the VAN agent for cash
 * approval and, on approval, hands a result intent to the CashReceiptListener. doPayment reads an
 * intent with those extras, updates the order header's staff fields, inserts the payment rows and
 * builds the receipt bind data. It then opens the drawer on a background thread and either
 * finalizes the order after point-card accrual or prints a partial-tender receipt. doPayment fills
 * bindDataMap, which printCustomerReceipt later prints, so doPayment must run first.
 */
package com.norretix.pos.payment.cash;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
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
import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.DefaultApp_;
import com.norretix.pos.api.usms.NetManager_;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.OperationBL;
import com.norretix.pos.business.OrderFinalizerBL;
import com.norretix.pos.common.CommonDialog;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.dao.CashierBank;
import com.norretix.pos.dao.CloudCustomerTemp;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderACDetail;
import com.norretix.pos.dao.OrderAddpoint;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.device.DeviceController_;
import com.norretix.pos.eventbus.OrderReceiptEvent;
import com.norretix.pos.models.api.E_ResponseCode;
import com.norretix.pos.models.api.PointCardIssueResponse;
import com.norretix.pos.models.api.PointCardSaleInfo;
import com.norretix.pos.models.api.PointCardSaleRequest;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.order.SaleCheck;
import com.norretix.pos.payment.OnFinalizeListener;
import com.norretix.pos.payment.Payment;
import com.norretix.pos.payment.PaymentUtil;
import com.norretix.pos.payment.VANPaymentData;
import com.norretix.pos.print.PrintDataBind;
import com.norretix.pos.print.PrintDataBind_;
import com.norretix.pos.tender.InputCardNoForAddPointPopupFragment;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.util.NumberConvertUtil;
import com.norretix.pos.util.VANUtil;
import com.dornelix.van.VANHelper;
import com.dornelix.van.model.cash.CashRequest;
import com.dornelix.van.model.cash.CashResponse;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.androidannotations.api.BackgroundExecutor;
import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * One instance serves one order check. Its fields carry the results of doPayment to the printing
 * and finalizing steps that run later on a background thread.
 */
public class CashPayment implements Payment {

    private static final String TAG = "CashPayment";

    /**
     * Amount tendered, as set through setCashReceiveAmount. Zero means unset, and doPayment then
     * works out change from the "ex_amount" extra alone.
     */
    private double _totalRecevieAmount;

    /**
     * Stays null until setOnFinalizeListener is called. doPayment calls onAllFinalize when the
     * order is settled and onEachFinalize after a partial tender, both on the UI thread.
     */
    private OnFinalizeListener mOnFinalizeListener;

    boolean hideItemList = false;

    private OrderCheck mOrderCheck;
    private Context mContext;

    private PrintDataBind printDataBind;
    private DefaultApp defaultApp;

    private Gson gson;
    /**
     * Built in doPayment from the reloaded order and read by printCustomerReceipt. In the finalize
     * path makePointData may replace it before printing.
     */
    private Map<String, Object> bindDataMap;

    /**
     * Receives the result intent only when the VAN returns result code 0. If no listener is set,
     * an approved result is not passed on.
     */
    private CashReceiptListener cashReceiptListener;

    /**
     * Stays null if the lookup in the constructor throws.
     */
    private DeviceController deviceController;

    /**
     * Callback that receives the approval result as an intent carrying the extras doPayment reads.
     */
    public interface CashReceiptListener {
        void onCashReceiptComplete(Intent data);
    }

    /**
     * Binds this payment to an order check and fetches the application, print-binding and device
     * singletons. A failing device lookup is logged instead of thrown, so construction always
     * completes.
     */
    public CashPayment(Context context, OrderCheck orderCheck) {
        mContext = context;
        mOrderCheck = orderCheck;
        defaultApp = DefaultApp_.getInstance();

        printDataBind = PrintDataBind_.getInstance_(mContext);
        mOnFinalizeListener = null;

        try {
            deviceController = DeviceController_.getInstance(mContext);
        } catch (Exception e) {
            LogHelper.exception(e);
        }

        // Gson set to pretty-print and to write null fields.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setPrettyPrinting().serializeNulls();
        gson = gsonBuilder.create();
    }


    /**
     * Leaves the order check unset. This instance therefore suits printCustomerReceiptBySaleAC,
     * which takes its sale data as arguments; methods that read the order check need the other
     * constructor.
     */
    public CashPayment(Context context, SaleAC saleAC) {
        mContext = context;
        defaultApp = DefaultApp_.getInstance();

        printDataBind = PrintDataBind_.getInstance_(mContext);
        mOnFinalizeListener = null;

        try {
            deviceController = DeviceController_.getInstance(mContext);
        } catch (Exception e) {
            LogHelper.exception(e);
        }

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setPrettyPrinting().serializeNulls();
        gson = gsonBuilder.create();
    }

    /**
     * A value of 0.0 leaves doPayment using the amount from the result intent.
     */
    public void setCashReceiveAmount(double v){
        _totalRecevieAmount = v;
    }

    /**
     * Uses cash type 0.
     */
    @Override
    public void showPaymentView() {
        //밴결제 : 남은 잔액으로 현금결제를 요청한다.
        showPaymentView( mOrderCheck.getBalance(), 0);
    }

    /**
     * payAmt is split into taxed and tax-free parts, sent to the VAN agent with cashType, and the
     * reply is handled in the callback. Any failure before the request is sent ends here without
     * an exception reaching the caller.
     */
    public void showPaymentView(final double payAmt, final int cashType) {
        try {
            //0. 설치다 되어 있는지 부터 체크
            if (!VANUtil.isAgentInstalled(mContext)) {
                throw new ActivityNotFoundException("agent not install");
            }

            //값 세팅
            final Double totalAmount = this.mOrderCheck.getTotalAmount();
            final Double totalTax = this.mOrderCheck.getTotalTax();
            final Double totalNoTax = this.mOrderCheck.getTotalNoTax();

            // PaymentUtil works out the VAT and tax-free shares of payAmt from the order's totals;
            // both come back as whole numbers.
            final int tax = PaymentUtil.getTaxAmountForVAN(totalAmount, totalTax, payAmt);
            final int noTax = PaymentUtil.getNoTaxAmountForVAN(totalAmount, totalNoTax, payAmt);

            CashRequest cashRequest = new CashRequest();
            // The cast drops any fraction, so 1500.7 is requested as 1500.
            cashRequest.setPaymentAmount((int) payAmt);
            cashRequest.setVatAmount(tax);
            cashRequest.setFreeAmount(noTax);
            cashRequest.setCashType(cashType);

            // Runs when the agent answers. Code 0 is an approval, -1 a user cancel that is only
            // logged, and anything else shows the agent's message. That dialog casts mContext to
            // Activity.
            VANHelper.getInstance().approvalCash(cashRequest, new Function1<CashResponse,Unit>() {
                @Override
                public Unit invoke(CashResponse cashResponse) {
                    Log.d(TAG, "invoke: cashResponse = " + cashResponse);
                    if (cashResponse.getResultCode() == 0) {
                        if (cashReceiptListener != null) {
                            // The extras mirror those doPayment reads. "0000" is the only result
                            // doPayment treats as success, and the VAN's authorization number
                            // becomes "ex_approve_num".
                            Intent intent = new Intent();
                            intent.putExtra("result", "0000");
                            intent.putExtra("ex_amount", cashResponse.getPaymentAmount());
                            intent.putExtra("ex_approve_num", cashResponse.getAuthNumber());
                            intent.putExtra("ex_approve_date", cashResponse.getAuthDate());
                            intent.putExtra("ex_card_num", cashResponse.getCardNumber());
                            intent.putExtra("ex_card_name","");
                            intent.putExtra("ex_inst_month", "");
                            // Left blank, so in doPayment any non-empty approval number differs
                            // from the serial and the payment is recorded as a cash receipt.
                            // Coupon and membership extras are not set on this path, so doPayment
                            // skips those parts.
                            intent.putExtra("ex_serial_num", "");
                            intent.putExtra("ex_cash_type", String.valueOf(cashType));
                            // The second value is payAmt minus tax. For example, payAmt 11000 with
                            // tax 1000 gives 10000.
                            VANPaymentData vanPaymentData = new VANPaymentData(payAmt, payAmt-tax, (double)tax,(double)noTax,0);
                            String data = new Gson().toJson(vanPaymentData);
                            intent.putExtra("vanPaymentData",data);
                            cashReceiptListener.onCashReceiptComplete(intent);
                        }
                    } else if(cashResponse.getResultCode() == -1) {
                        Log.d(TAG, "사용자 취소");
                    } else {
                        CommonDialog.showMessageOkDialog((Activity) mContext, cashResponse.getResultMsg());
                    }
                    return null;
                }
            });
        } catch (ActivityNotFoundException e) {
            LogHelper.exception(e);
            Toast.makeText(this.mContext, "결제앱이 설치되어 있지 않습니다.\n 확인후 다시 결제진행해주시기 바랍니다.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            LogHelper.exception(e);
            return;
        }
    }

    public void setCashReceiptListener(CashReceiptListener listener) {
        cashReceiptListener = listener;
    }

    /**
     * Expects an intent shaped like the one showPaymentView builds. It decides finalization,
     * updates staff fields, rejects non-"0000" results, computes change, writes the coupon,
     * payment and detail rows, reloads the order for receipt data, then hands drawer, points,
     * finalize and print to a background thread.
     */
    @Override
    public void doPayment(Intent resIntent) throws Exception {
        Log.d(TAG, "현금결제 후속처리(doPayment)===>" + resIntent.toString());

        Double change = 0.0;
        // Read as an int extra; a missing extra counts as 0.
        Double receivedPayAmt = (double) resIntent.getIntExtra("ex_amount", 0);
        Double balance = mOrderCheck.getBalance();

        String ex_coupon_use_yn = resIntent.getStringExtra("ex_coupon_use_yn");
        String ex_coupon_use_price = "";
        double ex_coupon_use_price1 = 0;


        // Decided from the received amount plus any coupon value, before the _totalRecevieAmount
        // override below. Example: balance 10000, received 7000 and coupon 3000 gives true.
        final boolean isFinalize;

        if (ex_coupon_use_yn != null && ex_coupon_use_yn.equalsIgnoreCase("Y")) {
            ex_coupon_use_price = resIntent.getStringExtra("ex_coupon_use_price");
            // A missing or non-numeric coupon price throws out of doPayment before anything is
            // written.
            ex_coupon_use_price1 = Double.parseDouble(ex_coupon_use_price);
            isFinalize = (Double.compare(receivedPayAmt + ex_coupon_use_price1, balance) >= 0) || receivedPayAmt.compareTo(balance) == 0;
        } else {
            isFinalize = (Double.compare(receivedPayAmt, balance) >= 0) || receivedPayAmt.compareTo(balance) == 0;
        }

        String ex_serial_num = resIntent.getStringExtra("ex_serial_num");
        String ex_approve_num = resIntent.getStringExtra("ex_approve_num");
        String ex_approve_date = resIntent.getStringExtra("ex_approve_date");
        String ex_card_num = resIntent.getStringExtra("ex_card_num");
        String ex_cash_type = resIntent.getStringExtra("ex_cash_type");
        String vanPaymentData = resIntent.getStringExtra("vanPaymentData");

        String ex_membership_yn  = resIntent.getStringExtra("ex_membership_yn");
        String ex_membership_result = resIntent.getStringExtra("ex_membership_result");
        String ex_save_stamp = "";
        String ex_stamp_price = "";
        String ex_member_seq = "";
        String ex_coupon_price = "";
        String ex_current_count = "";
        String ex_complete_count = "";
        // These extras are read only when membership returned "success"; otherwise they stay empty
        // strings.
        if(ex_membership_result != null && ex_membership_result.equalsIgnoreCase("success")){
            ex_save_stamp = resIntent.getStringExtra("ex_save_stamp");
            ex_stamp_price = resIntent.getStringExtra("ex_stamp_price");
            ex_member_seq = resIntent.getStringExtra("ex_member_seq");
            ex_coupon_price = resIntent.getStringExtra("ex_coupon_price");
            ex_current_count  = resIntent.getStringExtra("ex_current_count"); //현재 적립도장개수
            ex_complete_count  = resIntent.getStringExtra("ex_complete_count"); //도장수량
        }

        Log.i(TAG, "receivedPayAmt=>" + receivedPayAmt);
        Log.i(TAG, "exSerialNum=>" + ex_serial_num);
        Log.i(TAG, "exApproveNum=>" + ex_approve_num);
        Log.i(TAG, "exApproveDate=>" + ex_approve_date);
        Log.i(TAG, "exCardNum=>" + ex_card_num);
        Log.i(TAG, "exCurrentCunt=>" + ex_current_count);
        Log.i(TAG, "exCompleteCount=>" + ex_complete_count);
        Log.i(TAG, "exCashType=>" + ex_cash_type);
        Log.i(TAG, "vanPaymentData=>" + vanPaymentData);
        Log.d(TAG, "===============================================================>");

        // Key in the form hdate_hno_posCode. It is used to reload the order after the payment rows
        // are inserted.
        String orderHNo = String.format("%s_%s_%s", mOrderCheck.getOrderH().getHdate(), mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode());

        CashierBank cashierBank = defaultApp.cashierBL.getCashierIn(Configs.getPosCode(),Configs.getEmpCode());

        // Both branches set the order employee to the current employee and save the header. The
        // staff bank flag is copied only when the cashier bank exists and its employee has the
        // flag; otherwise it is false.
        if(cashierBank != null && cashierBank.getEmp().getStaffBankFlag()){
            mOrderCheck.getOrderH().setOrderEmp(Configs.getEmpCode());
            mOrderCheck.getOrderH().setStaffBankFlag(cashierBank.getEmp().getStaffBankFlag());
            mOrderCheck.getOrderH().update();
        }else{
            mOrderCheck.getOrderH().setOrderEmp(Configs.getEmpCode());
            mOrderCheck.getOrderH().setStaffBankFlag(false);
            mOrderCheck.getOrderH().update();
        }

        final String result = resIntent.getStringExtra("result");

        // This check comes after the header update above, so a failed result still saves the
        // employee fields but writes no payment row.
        if (!result.equals("0000")) {
            final MessageDlgFragment msgDlg = MessageDlgFragment_.builder().build();
            String msg = String.format("거래가 실패하였습니다.(%s)",result);
            msgDlg.setTitleName(LanguageUtil.getInstance().get(1363));
            msgDlg.setMsgTxt(msg);
            msgDlg.setCancelBtnTxt(LanguageUtil.getInstance().get(1100));
            msgDlg.setCallbackOk(new ICallback<Void>() {
                @Override
                public void call(Void param) throws Exception {
                    msgDlg.dismiss();
                }
            });
            msgDlg.setCancelBtnVisibility(View.GONE);
            msgDlg.show(((Activity) mContext).getFragmentManager(), "MSG_DLG_TAG");
            return;
        }

        // Tender used for change. Example: received 5000, setCashReceiveAmount(10000) and balance
        // 7000 give original 10000.
        double original = receivedPayAmt;
        if(_totalRecevieAmount != 0.0 && original < _totalRecevieAmount){
            original = _totalRecevieAmount;
        }
        // Change is balance minus tender, so it is negative. With balance 7000 and tender 10000,
        // change is -3000, receivedPayAmt is cut to 7000, and the dialog shows 3000 for 10000 ms.
        if (Double.compare(original, balance) >= 0) {
            if (original > balance) {
                change =  new MonetaryCalculator(balance).subtract(original).getValue();
                receivedPayAmt = balance;
                showChangeView(change,10000);
            }
        }

        boolean exIsCashReceipt = false;
        // 승인번호가 있으면 현금영수증 거래
        Log.d(TAG, "doPayment: exApproveNum = " + ex_approve_num);
        Log.d(TAG, "doPayment: exSerialNum = " + ex_serial_num);

        // The approval number must also differ from the serial number before the payment counts as
        // a cash receipt.
        if (ex_approve_num != null && !ex_approve_num.isEmpty() && !ex_serial_num.equals(ex_approve_num)) {
            exIsCashReceipt = true;
        }

        // The coupon amount gets its own payment row, section "PY105" and app type "3". It is
        // inserted alone, outside the transaction used for the main row, and before that row is
        // created.
        if (ex_coupon_use_yn != null && ex_coupon_use_yn.equalsIgnoreCase("Y")) {
            OrderAC orderACPoint = defaultApp.orderACBL.getNewOrderAC(mOrderCheck.getOrderH().getHdate(), mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode());
            orderACPoint.setPaymentSection("PY105");
            orderACPoint.setPayamt(ex_coupon_use_price1);
            orderACPoint.setAppType("3");
            defaultApp.getDaoSession().getOrderACDao().insert(orderACPoint);
        }

        // calcPoint applies the cash saving ratio to rows in section "PY100".
        final OrderAC orderAC = defaultApp.orderACBL.getNewOrderAC(mOrderCheck.getOrderH().getHdate(), mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode());

        orderAC.setPaymentSection("PY100");
        orderAC.setPayamt(receivedPayAmt);

        // Cash-receipt rows get app type "1" plus the approval date and number. The detail row
        // keeps approval, date, card number, serial, cash type and the VAN amount JSON.
        if (exIsCashReceipt) {
            orderAC.setAppType("1");
            orderAC.setAppDate(ex_approve_date);
            orderAC.setAppNum(ex_approve_num);

            // The detail row is keyed by the payment row's sno, so orderAC must be created first.
            final OrderACDetail orderACDetail = defaultApp.orderACBL.getNewOrderACDetail(mOrderCheck.getOrderH().getHdate(), mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode(), orderAC.getSno());
            orderACDetail.setData0(ex_approve_num);
            orderACDetail.setData1(ex_approve_date);
            orderACDetail.setData2(ex_card_num);
            orderACDetail.setData3("");
            orderACDetail.setData4(NumberConvertUtil.convertNullValue(ex_serial_num).trim());
            orderACDetail.setData5(NumberConvertUtil.convertNullValue(ex_cash_type).trim());
            orderACDetail.setData35(vanPaymentData);

            // Stamp fields are stored only when the membershipUseYN preference is "Y" in any case;
            // the preference defaults to "N".
            String membershipUseYN = defaultApp.myPrefs.membershipUseYN().getOr("N");
            if(membershipUseYN != null && membershipUseYN.equalsIgnoreCase("Y")){
                orderACDetail.setData10(NumberConvertUtil.convertNullValue(ex_save_stamp).trim());
                orderACDetail.setData11(NumberConvertUtil.convertNullValue(ex_stamp_price).trim());
                orderACDetail.setData12(NumberConvertUtil.convertNullValue(ex_coupon_price).trim());
                orderACDetail.setData13(NumberConvertUtil.convertNullValue(ex_current_count).trim());
                orderACDetail.setData14(NumberConvertUtil.convertNullValue(ex_complete_count).trim());
            }

            // Inserting the row and its detail in one transaction keeps either both or neither.
            defaultApp.getDaoSession().callInTx(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    defaultApp.getDaoSession().getOrderACDao().insert(orderAC);
                    defaultApp.getDaoSession().getOrderACDetailDao().insert(orderACDetail);

                    return null;
                }
            });

        } else {
            // Plain cash keeps only the serial number in its detail. App type "3" makes
            // printCustomerReceipt check the no-print option.
            orderAC.setAppType("3");

            final OrderACDetail orderACDetailCash = defaultApp.orderACBL.getNewOrderACDetail(mOrderCheck.getOrderH().getHdate(), mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode(), orderAC.getSno());
            orderACDetailCash.setData4(NumberConvertUtil.convertNullValue(ex_serial_num).trim());

            String membershipUseYN = defaultApp.myPrefs.membershipUseYN().getOr("N");
            if(membershipUseYN != null && membershipUseYN.equalsIgnoreCase("Y")){
                orderACDetailCash.setData10(NumberConvertUtil.convertNullValue(ex_save_stamp).trim());
                orderACDetailCash.setData11(NumberConvertUtil.convertNullValue(ex_stamp_price).trim());
                orderACDetailCash.setData12(NumberConvertUtil.convertNullValue(ex_coupon_price).trim());
                orderACDetailCash.setData13(NumberConvertUtil.convertNullValue(ex_current_count).trim());
                orderACDetailCash.setData14(NumberConvertUtil.convertNullValue(ex_complete_count).trim());
            }

            defaultApp.getDaoSession().callInTx(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    defaultApp.getDaoSession().getOrderACDao().insert(orderAC);
                    defaultApp.getDaoSession().getOrderACDetailDao().insert(orderACDetailCash);

                    return null;
                }
            });
        }

        // Reloaded after the inserts so the receipt data includes the new payment rows.
        final OrderCheck orderCheck = defaultApp.orderBL.getOrderByOrderHId(orderHNo);
        bindDataMap = printDataBind.createBindData(orderCheck);

        //영수증 출력 , 포인트 적립 전송....여러가지 작업처리함.
        bindDataMap.put("finalize", isFinalize);
        // "@change" carries the signed, formatted value, while "change" carries the positive
        // amount; with change -3000 they hold the formatted -3000 and 3000.
        bindDataMap.put("@change", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(change));
        bindDataMap.put("isGiftCardIssue",orderCheck.isGiftCardIssueSale());
        bindDataMap.put("receivedPayAmt",original);
        bindDataMap.put("change",change*-1);
        if (!hideItemList){
            bindDataMap.put("@hideItemList", "1");
        } else {
            bindDataMap.put("summaryReceiptCheck", true);
        }

        // Example: current count 3 and complete count 10 give "3/10". When membership did not
        // succeed, both are empty and the result is "/".
        String satmpCunt = ex_current_count+"/"+ex_complete_count;

        if (ex_membership_result != null) {
            if (ex_membership_result.equalsIgnoreCase("success")) {
                // These parses need numeric extras. A missing or non-numeric value throws out of
                // doPayment after the rows are saved but before anything is printed.
                bindDataMap.put("@ex_save_stamp", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(ex_save_stamp)));
                bindDataMap.put("@ex_stamp_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(ex_stamp_price)));
                bindDataMap.put("@ex_current_cunt", satmpCunt);
                bindDataMap.put("@ex_coupon_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(ex_coupon_price)));

                // The coupon amount appears on the receipt only when it is positive.
                if (0 < ex_coupon_use_price1) {
                    bindDataMap.put("@ex_coupon_use_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(ex_coupon_use_price1));
                }

            }
        }

        final boolean finalize = isFinalize;

        // The background task opens the drawer first, then either finalizes or prints the partial
        // receipt. Any Throwable is passed to the default uncaught-exception handler rather than
        // dropped.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                openCashDrawer();
                try {

                    // Finalize, event and print all run inside the callback, so they wait until
                    // point accrual has answered or been skipped.
                    if (finalize) {
                        checkAddPoint(new ICallback<PointCardIssueResponse>() {
                            @Override
                            public void call(PointCardIssueResponse res) throws Exception {

                                //포인트출력
                                if (res != null && E_ResponseCode.Success.getCode() == res.getResponseCode()) {
                                    if (res.getPointCard() != null) {
                                        bindDataMap = printDataBind.makePointData(res.getPointCard(), bindDataMap);
                                    }
                                }

                                OrderFinalizerBL finalizerBL = OrderFinalizerBL.getInstance();
                                finalizerBL.OrderFinalize(mOrderCheck.getOrderH().getHdate(), mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode(), false, false);

                                // order service complete 이벤트 발생
                                EventBus.getDefault().post(new OrderReceiptEvent("" + System.currentTimeMillis()));

                                // Blocks this background thread for one second before the receipt
                                // is queued.
                                Thread.sleep(1000);
                                printCustomerReceipt(orderAC.getAppType());
                                if (mOnFinalizeListener != null) {
                                    ((Activity) mContext).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mOnFinalizeListener.onAllFinalize();
                                        }
                                    });
                                }
                            }
                        });

                    } else {
                        // Partial tender: the receipt prints and the listener hears
                        // onEachFinalize, with no finalize step.
                        printCustomerReceipt(orderAC.getAppType());
                        if (mOnFinalizeListener != null) {
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mOnFinalizeListener.onEachFinalize();
                                }
                            });
                        }
                    }
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Prints from bindDataMap, so doPayment must have run. For app type "3", a set no-print option
     * skips printing. The copy count is parsed from a string: "2" gives two copies, "0" none, and
     * a non-numeric value throws. A failing copy is logged and the loop goes on.
     */
    public void printCustomerReceipt(String appType) throws Exception {
        boolean isNoPrint = false;
        if (appType.equals("3")) {
            isNoPrint = BasBL.getInstance().getNoPrintCashReceipt();
        }

        if (!isNoPrint) {
            int customerReceiptCount = Integer.parseInt(OperationBL.getInstance().getCustomerReceiptCount());
            for (int i = 0; i < customerReceiptCount; i++) {
                try {
                    // 고객용 영수증 프린트
                    deviceController.getPrintManager().addPrintData(mContext, "eachtender_customer", bindDataMap);
                } catch (Exception e) {
                    LogHelper.exception(e);
                }
            }
        }
    }

    /**
     * Builds its own bind map from the sale data and leaves the field alone. Print errors are not
     * caught here, so a failing copy stops the remaining copies.
     */
    public void printCustomerReceiptBySaleAC(SaleCheck saleCheck, SaleAC saleAC) throws Exception {

        Map<String, Object> bindDataMap = printDataBind.createBindData(saleCheck, saleAC);
        int customerReceiptCount = Integer.parseInt(OperationBL.getInstance().getCustomerReceiptCount());
        for(int i=0;i<customerReceiptCount;i++) {
            // 고객용 영수증 프린트
            deviceController.getPrintManager().addPrintData(mContext, "eachtender_customer", bindDataMap);
        }
    }

    //포인트 카드 적립

    public void checkAddPoint(final ICallback<PointCardIssueResponse> printCallback) {
        // Calls printCallback once with null when accrual is skipped, or passes it to
        // reqPointCardAdd. The flag keeps the catch block from calling back a second time when one
        // of the direct calls has already run.
        boolean callbackCalled = false;
        try {
            final OrderH orderH = mOrderCheck.getOrderH();

            // Finding either item code sets noAddPoint to false, and the loop stops at the first
            // match. That skips accrual and calls back with null. A null or empty item list goes
            // on to the customer lookup.
            List<OrderItem> orderItemList= orderH.getOrderItems();
            boolean noAddPoint = true;

            if(orderItemList != null){
                for(OrderItem p:orderItemList){
                    if(p.getItemCode().equals("100000") || p.getItemCode().equals("099997")){
                        noAddPoint = false;
                        break;
                    }
                }
            }

            if (!noAddPoint) {
                callbackCalled = true;
                printCallback.call(null);
                return;
            }

            // The customer is found by the order id with underscores removed and "0". Accrual
            // needs a customer with a card number.
            CloudCustomerTemp customer = defaultApp.customerBL.getCloudCustomerTempByLinkCode(orderH.get_id().replace("_", ""), "0");
            if (customer != null && !StringUtils.isEmpty(customer.getCardNo())) {

                // calcPoint also inserts the per-payment point rows, before it is known whether a
                // request is sent.
                final double addedPoint = calcPoint(orderH);

                // Only a positive total is sent; zero, including calcPoint's error result, calls
                // back with null.
                if (addedPoint > 0) {
                    reqPointCardAdd(orderH.getHdate(), orderH.getHno(), customer.getCardNo(), addedPoint, printCallback);
                } else {
                    callbackCalled = true;
                    printCallback.call(null);
                }


            } else {
                callbackCalled = true;
                printCallback.call(null);
            }

        } catch (Exception e) {
            LogHelper.exception(e);
            if (!callbackCalled) {
                try {
                    printCallback.call(null);
                } catch (Exception ex) {
                    LogHelper.exception(ex);
                }
            }
        }
    }

    /**
     * Asks for a card number. A non-empty entry is saved on the header through insertOrReplace,
     * accrual is requested and the dialog closes. An empty entry or cancel closes it and calls
     * back with null. mContext must be a DefaultActivity.
     */
    private void addedPointPopup(final OrderH orderH, final double addedPoint, final ICallback<PointCardIssueResponse> printCallback) {

        final InputCardNoForAddPointPopupFragment cardNoDlg = InputCardNoForAddPointPopupFragment.getInstance((DefaultActivity) mContext, addedPoint);
        cardNoDlg.setCardNoCallBack(new ICallback<String>() {
            @Override
            public void call(String cardNo) throws Exception {
                if (!StringUtils.isEmpty(cardNo)) {
                    orderH.setCustomerCardnum(cardNo);
                    defaultApp.getDaoSession().getOrderHDao().insertOrReplace(orderH);

                    // 포인트 지급
                    reqPointCardAdd(orderH.getHdate(), orderH.getHno(), cardNo, addedPoint, printCallback);
                    cardNoDlg.dismiss();

                } else {
                    cardNoDlg.dismiss();
                    printCallback.call(null);
                }
            }
        }, new ICallback<Void>() {
            @Override
            public void call(Void aVoid) throws Exception {
                cardNoDlg.dismiss();
                printCallback.call(null);
            }
        });
        cardNoDlg.show(((DefaultActivity) mContext).getFragmentManager(), "");
    }

    /**
     * Splits the order's saving base across its cash and card payment rows. For each row it stores
     * the row's point and returns their sum, or 0 on any exception.
     */
    public double calcPoint(OrderH orderH) {
        try {
            // Option "1" bases points on amt minus any discount, and "0" on tamt. Any other value
            // leaves payAmt at 0, so every point is 0.
            String savingOption = defaultApp.basBL.getPointSavingOption();
            Double payAmt = 0.0;
            Double tmpSavingPoint = 0.0;
            List<OrderAC> orderACList = defaultApp.orderBL.getOrderACList(orderH.getHdate(), orderH.getHno());

            // 현금 결제시 적립율
            double cashPointRatio = defaultApp.basBL.getPointSavingRatioByCash() / 100d;

            // 카드 결제시 적립율
            double cardPointRatio = defaultApp.basBL.getPointSavingRatioByCard() / 100d;

            MonetaryCalculator pointCal = new MonetaryCalculator();
            MonetaryCalculator totalPoint = new MonetaryCalculator();
            totalPoint.setValue(0.0);
            // Each payment's share is its amount over tamt.
            Double totalPayAmt = orderH.getTamt();

            if (savingOption.equalsIgnoreCase("1")) {
                // 순수금액 - 할인
                if (orderH.getDiscountTamt() == null) {
                    payAmt =  orderH.getAmt();
                } else {
                     payAmt =  orderH.getAmt() - orderH.getDiscountTamt();
                }
            } else if (savingOption.equalsIgnoreCase("0")) {
                // 전체금액
                payAmt =  orderH.getTamt();
            }
                // 결제 금액어 따른 포인트 적립
                for (OrderAC orderAC : orderACList) {
                    Double savingRatio = 0d;
                    Double balanceRatio = 0d;

                    // Only sections "PY100" and "PY101" earn points; coupon and other rows are
                    // skipped.
                    if (orderAC.getPaymentSection().equalsIgnoreCase("PY100")) {
                        savingRatio = cashPointRatio;
                    } else if (orderAC.getPaymentSection().equalsIgnoreCase("PY101")) {
                        savingRatio = cardPointRatio;
                    } else { // 현금, 카드 외 결제는 적립하지 않음
                        continue;
                    }
                    Double balance = orderAC.getPayamt();
                    // Example: tamt 10000, payAmt 10000, cash 4000 at 5% and card 6000 at 10%.
                    // Cash share 0.40 gives 500 × 0.40 = 200, card share 0.60 gives 1000 × 0.60 =
                    // 600, total 800. The share is kept at scale 2.
                    balanceRatio = pointCal.setValue(balance).divide(totalPayAmt).getValueWithScale(2);
                    Double paymentpoint = pointCal.setValue(payAmt).multiply(savingRatio).getValue();
                    tmpSavingPoint = pointCal.setValue(paymentpoint).multiply(balanceRatio).getValue();

                    // Each call writes a new point row for every earning payment.
                    OrderAddpoint orderAddpoint = defaultApp.orderACBL.getNewOrderAddpoint(orderAC.getHdate(), orderAC.getHno(), orderAC.getPosCode(), orderAC.getSno());
                    orderAddpoint.setAddpoint(tmpSavingPoint);
                    defaultApp.orderACBL.insertOrderAddpoint(orderAddpoint);
                    totalPoint.add(tmpSavingPoint);
                }
            return totalPoint.getValue();
        } catch (Exception e) {
            LogHelper.exception(e);
            return 0;
        }
    }

    /**
     * Sends the accrual request. The check number is hdate followed directly by hno, with no
     * separator. The response is filtered before it reaches issueCallback.
     */
    public void reqPointCardAdd(String hdate, String hno, String cardNo, double amount, final ICallback<PointCardIssueResponse> issueCallback) {

        PointCardSaleRequest req = new PointCardSaleRequest();

        req.setPointCardType(DefaultActivity.pointCardType);

        req.setPosID(Configs.getPosCode());

        req.setStoreCode(Configs.getStoreCode());

        PointCardSaleInfo pointCard = new PointCardSaleInfo();
        pointCard.setCardNo(cardNo);
        pointCard.setAmount(amount);
        pointCard.setEmployeeCode(Configs.getEmpCode());
        pointCard.setCheckNo(hdate + hno);
        req.setPointCard(pointCard);

        ICallback<PointCardIssueResponse> callback = new ICallback<PointCardIssueResponse>() {
            @Override
            public void call(PointCardIssueResponse param) throws Exception {

                boolean result = false;
                if (param != null && E_ResponseCode.Success.getCode() == param.getResponseCode()) {
                    // 성공
                    result = true;
                } else if (param != null && E_ResponseCode.FaliedGetCustomerInfoFromFlexServer.getCode() == param.getResponseCode()) {
                    // 고객번호 등록되지 않음.
                    result = false;

                    // This failure code shows the server's message and then calls back with null,
                    // so the receipt prints without point data.
                    final MessageDlgFragment errorDlg = MessageDlgFragment_.builder().build();
                    errorDlg.setTitleName(LanguageUtil.getInstance().get(5020));
                    errorDlg.setMsgTxt(param.getMessage());
                    errorDlg.setCallbackOk(new ICallback<Void>() {
                        @Override
                        public void call(Void aVoid) throws Exception {
                            errorDlg.dismiss();
                        }
                    });

                    errorDlg.show(((DefaultActivity) mContext).getFragmentManager(), "ERROR_DLG");

                } else {

                    // 네트웍 장애시는 출력시키자.
                    result = true;
                }

                // Any other response, including null, is passed on unchanged, so printing still
                // goes ahead. Only a success code lets doPayment add point data.
                if (result) {
                    issueCallback.call(param);
                } else {
                    issueCallback.call(null);
                }

            }
        };

        // Casts mContext to DefaultActivity for the network call.
        NetManager_.getInstance_((DefaultActivity) mContext).reqPointCardAdd((DefaultActivity) mContext, req, callback);
    }

    /**
     * Opens the drawer only when the open-on-cash-button option is off. Errors are logged so the
     * payment flow continues.
     */
    private void openCashDrawer() {
        try {
            //캐쉬키 open 여부
            boolean openCashDrawWhenClickCashButton = BasBL.getInstance().getOpenCashDrawWhenClickCashButton();
            if (!openCashDrawWhenClickCashButton) {
                deviceController.openCashBox();
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Expects the negative change from doPayment and shows its positive value. showSecond is in
     * milliseconds, so 10000 closes the dialog after ten seconds.
     */
    protected void showChangeView(Double numberChange, Integer showSecond) {
        CultureManager cultureManager = CultureManager.getInstance();
        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
        alert.setTitle("Change");
        alert.setMessage(cultureManager.currencyFormatWithoutSymbol(numberChange*-1d));
        alert.setCancelable(true);
        alert.setPositiveButton("OK", null);
        // show() creates the dialog, which is needed before its message view can be found and
        // centred.
        final AlertDialog dialog = alert.show();
        TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
        messageText.setGravity(Gravity.CENTER);
        dialog.show();
        // Size in pixels: 500 wide and 300 high.
        dialog.getWindow().setLayout(500, 300);
        WindowManager.LayoutParams WMLP = dialog.getWindow().getAttributes();
        WMLP.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(WMLP);
        // The timer dismisses the dialog once and cancels itself, ending its thread.
        final Timer t = new Timer();
        t.schedule(new TimerTask() {
            public void run() {
                dialog.dismiss();
                t.cancel();
            }
        }, showSecond.intValue());
    }

    /**
     * Returns this so calls can be chained.
     */
    @Override
    public Payment setOnFinalizeListener(OnFinalizeListener onFinalizeListener) {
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
