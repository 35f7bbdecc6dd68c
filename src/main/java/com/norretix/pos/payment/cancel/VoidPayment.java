/*
 * Cancels a payment row that was already approved, then records the void, prints receipts and may
 * open the cash drawer. A VoidPayment is built for either one sale payment row (SaleAC) or one
 * order payment row (OrderAC). That choice is kept in isSaleVoid and decides which result handler,
 * doPayment or doPaymentForOrder, receives the outcome. showPaymentView reloads the row, switches
 * on its payment section code and starts one of several routes: a card popup, an external
 * cash-receipt cancel, a point-card refund request, an easy-pay popup or a local void with no
 * external call. Each route ends by handing an Intent whose "result" extra is "0000" to the result
 * handler, which voids the stored records, fills bindDataMap for the print templates and queues
 * printing on a background thread. Once showVoidConfirmPopup has created a PaymentCancelDialog,
 * doPayment delegates to that dialog instead.
 */
package com.norretix.pos.payment.cancel;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.DefaultApp_;
import com.norretix.pos.api.usms.NetManager_;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.OperationBL;
import com.norretix.pos.business.OrderBL;
import com.norretix.pos.business.SaleBL;
import com.norretix.pos.common.CommonDialog;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.dao.ItemPrinter;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderACDetail;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleACDetail;
import com.norretix.pos.dao.SaleDelivery;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.device.DeviceController_;
import com.norretix.pos.models.api.E_ResponseCode;
import com.norretix.pos.models.api.PointCardIssueResponse;
import com.norretix.pos.models.api.PointCardSaleInfo;
import com.norretix.pos.models.api.PointCardSaleRequest;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.order.OrderUtil;
import com.norretix.pos.order.SaleCheck;
import com.norretix.pos.payment.BasePaymentFragment;
import com.norretix.pos.payment.OnFinalizeListener;
import com.norretix.pos.payment.Payment;
import com.norretix.pos.payment.PaymentUtil;
import com.norretix.pos.payment.VANPaymentData;
import com.norretix.pos.payment.card.CardVoidPaymentFragment;
import com.norretix.pos.payment.easypay.EasyPayVoidPaymentFragment;
import com.norretix.pos.print.PrintDataBind;
import com.norretix.pos.print.PrintDataBind_;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.NumberConvertUtil;
import com.norretix.pos.util.VANUtil;
import com.dornelix.van.VANHelper;
import com.dornelix.van.model.cash.CashRequest;
import com.dornelix.van.model.cash.CashResponse;
import com.dornelix.van.model.easypay.EasyPayType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.androidannotations.api.BackgroundExecutor;

/**
 * The background print tasks read bindDataMap, voidSaleH, mSaleAC and mOrderAC from the fields
 * after the result handler has returned, so changing those fields while a task is queued changes
 * what that task prints.
 */
public class VoidPayment implements Payment {

    public static final String TAG = "VoidPayment";

    /**
     * mContext and activity hold the same Activity. mContext is cast to Activity or to
     * DefaultActivity when fragments are shown, so the card and easy-pay popup routes need a
     * DefaultActivity.
     */
    private Context mContext;
    private Activity activity;
    private DefaultApp defaultApp;
    private DeviceController deviceController;
    private PrintDataBind printDataBind;

    /**
     * Set by doPayment to the header returned by SaleBL.doVoid. The background task reloads the
     * payment rows by its hdate and salenum.
     */
    private SaleH voidSaleH;
    private OnFinalizeListener mOnFinalizeListener;
    /**
     * Placeholder map for the print templates. It is built in the result handler, extended first
     * on the calling thread and then on the background thread, and replaced by a fresh map for
     * each merchant copy in the sale path.
     */
    private Map<String, Object> bindDataMap;

    /**
     * The sale row whose header doPayment voids. doPayment reads this field even when
     * showPaymentView(SaleAC) was called with another row, so the constructor or setSaleAC must
     * set it before doPayment runs.
     */
    private SaleAC mSaleAC;

    /**
     * Non-null only after the user confirms in showVoidConfirmPopup. While it is set, doPayment
     * hands the result to this dialog and skips its own void and print steps.
     */
    private PaymentCancelDialog paymentCancelDialog;
    boolean hideItemList = false;
    /**
     * Self reference that the OK callback in showVoidConfirmPopup uses to pass this VoidPayment to
     * the cancel dialog, since inside that anonymous class this names the callback.
     */
    private VoidPayment voidPayment;

    /**
     * True for the SaleAC constructor and false for the OrderAC one. Every route checks it to
     * choose between doPayment and doPaymentForOrder.
     */
    private boolean isSaleVoid = false;
    private OrderAC mOrderAC;
    /**
     * Written on the calling thread from paymentCancelDialog.doPayment and read later by the
     * background task that may open the drawer.
     */
    private boolean isOpenCashDrawer;

    /**
     * Order-row variant: results go to doPaymentForOrder, and mSaleAC stays null unless setSaleAC
     * is called.
     */
    public VoidPayment(Activity activity, OrderAC orderAC) {
        this.activity = activity;
        this.mContext = activity;
        this.mOrderAC = orderAC;

        this.isSaleVoid = false;

        init();
    }

    /**
     * Sale-row variant: results go to doPayment, which reads mSaleAC to find the sale header to
     * void.
     */
    public VoidPayment(Activity activity, SaleAC saleAC) {
        this.activity = activity;
        this.mContext = activity;
        this.mSaleAC = saleAC;

        this.isSaleVoid = true;

        init();
    }

    /**
     * Shared setup that runs after the row and the mode are set. If the device controller getter
     * throws, the exception is logged and deviceController stays null. The finalize listener
     * starts as null until setOnFinalizeListener is called.
     */
    private void init(){
        this.defaultApp = DefaultApp_.getInstance();
        printDataBind = PrintDataBind_.getInstance_(mContext);
        mOnFinalizeListener = null;
        try {
            this.deviceController = DeviceController_.getInstance(mContext);
        } catch (Exception e){
            LogHelper.exception(e);
        }

        this.voidPayment = this;
    }

    /**
     * Replaces the sale row that doPayment uses to find the header to void. The no-argument
     * showPaymentView also reads this field in sale mode.
     */
    public void setSaleAC(SaleAC saleAC) {
        mSaleAC = saleAC;
    }

    /**
     * Dispatches on the mode fixed by the constructor, using the row given there.
     */
    @Override
    public void showPaymentView() {
        if (this.isSaleVoid) {
            showPaymentView(mSaleAC);
        } else {
            showPaymentViewForOrderAC(mOrderAC);
        }
    }

    /**
     * Reloads the row from saleBL by hdate, salenum, posCode and sno so that the switch works on
     * stored values, and loads the header by hdate and salenum. A null reload result throws inside
     * the try and is only logged. Sections not listed in the switch start nothing.
     */
    public void showPaymentView(SaleAC saleAC){
        try{
            if(saleAC == null){
                Log.d(TAG, "showPaymentView: mSaleAC == null");
                return;
            }

            SaleAC tempSaleAC = defaultApp.saleBL.getSaleAC(saleAC.getHdate(), saleAC.getSalenum(), saleAC.getPosCode(), saleAC.getSno());
            SaleH tempSaleH = defaultApp.saleBL.getSaleH(tempSaleAC.getHdate(), tempSaleAC.getSalenum());

            // Each case hands the reloaded row to a route that ends in doPayment or
            // doPaymentForOrder. For example, section PY101 with app type "1" opens the card void
            // popup, while PY101 with any other app type is voided at once through
            // voidOffCreditCard, with no external call.
            switch (tempSaleAC.getPaymentSection()){
                //신용카드
                case "PY101":
                    if (tempSaleAC.getAppType().equals("1")) {
                        voidCreditCard(tempSaleAC);
                    } else { //수기결제
                        voidOffCreditCard();
                    }
                    break;
                //현금
                case "PY100":
                    //VAN현금영수증
                    if (tempSaleAC.getAppType().equals("1")) {
                        voidCashReceipt(tempSaleAC);
                    }
                    //맴버십 수기
                    else if(tempSaleAC.getAppType().equals("3")){
                        // App type "3" is voided locally when the membership preference is "N" (a
                        // missing value reads as "N") or when the header's business section is
                        // BS105. With the preference at "Y" and any other section, no void starts.
                        // App types other than "1" and "3" in this section also start nothing.
                        String membershipYN = defaultApp.myPrefs.membershipUseYN().getOr("N");
                        //맴버십 사용안함
                        if(membershipYN != null && membershipYN.equalsIgnoreCase("N")){
                            voidCash();
                        }
                        else if(membershipYN != null && tempSaleH.getBusiSection().equalsIgnoreCase("BS105")){
                            voidCash();
                        }
                    }
                    break;
                //포인트 카드
                case "PY105":
                    voidPoint(tempSaleAC);
                    break;
                //간편결제
                case "PY115":
                // These six sections share one route, and only app type "1" starts it. voidEasyPay
                // then maps the section to an easy-pay type name.
                case "PY136":
                case "PY122":
                case "PY150":
                case "PY200":
                case "PY123":
                    if (tempSaleAC.getAppType().equals("1")) {
                        voidEasyPay(tempSaleAC);
                    }
                    break;
            }

        }
        catch (ActivityNotFoundException e) {
            // voidCashReceipt raises this when the agent app is missing, and the user is told by
            // toast that the payment app is not installed. Any other exception is only logged.
            LogHelper.exception(e);
            Toast.makeText(mContext, "결제앱이 설치되어 있지 않습니다.\n" +
                    " 확인후 다시 결제진행해주시기 바랍니다.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Order counterpart of showPaymentView(SaleAC). The row is reloaded from orderACBL by hdate,
     * hno, posCode and sno, its header comes from orderBL, and then the same section and app-type
     * switch picks the route, with the same exception handling.
     */
    public void showPaymentViewForOrderAC(OrderAC orderAC){
        try{
            if(orderAC == null){
                Log.d(TAG, "showPaymentView: mOrderAC == null");
                return;
            }

            OrderAC tempOrderAC = defaultApp.orderACBL.getOrderAC(orderAC.getHdate(), orderAC.getHno(), orderAC.getPosCode(), orderAC.getSno());
            OrderH tempOrderH = defaultApp.orderBL.getOrderH(tempOrderAC.getHdate(), tempOrderAC.getHno(), tempOrderAC.getPosCode());

            switch (tempOrderAC.getPaymentSection()){
                //신용카드
                case "PY101":
                    if (tempOrderAC.getAppType().equals("1")) {
                        voidCreditCard(tempOrderAC);
                    } else { //수기결제
                        voidOffCreditCard();
                    }
                    break;
                //현금
                case "PY100":
                    //VAN현금영수증
                    if (tempOrderAC.getAppType().equals("1")) {
                        voidCashReceipt(tempOrderAC);
                    }
                    //맴버십 수기
                    else if(tempOrderAC.getAppType().equals("3")){
                        // Same membership rule as in the sale path, tested against the order
                        // header's business section.
                        String membershipYN = defaultApp.myPrefs.membershipUseYN().getOr("N");
                        //맴버십 사용안함
                        if(membershipYN != null && membershipYN.equalsIgnoreCase("N")){
                            voidCash();
                        }
                        else if(membershipYN != null && tempOrderH.getBusiSection().equalsIgnoreCase("BS105")){
                            voidCash();
                        }
                    }
                    break;
                //포인트 카드
                case "PY105":
                    voidPoint(tempOrderAC);
                    break;
                //간편결제
                case "PY115":
                case "PY136":
                case "PY122":
                case "PY150":
                case "PY200":
                case "PY123":
                    if (tempOrderAC.getAppType().equals("1")) {
                        voidEasyPay(tempOrderAC);
                    }
                    break;
            }

        }
        catch (ActivityNotFoundException e) {
            LogHelper.exception(e);
            Toast.makeText(mContext, "결제앱이 설치되어 있지 않습니다.\n" +
                    " 확인후 다시 결제진행해주시기 바랍니다.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Reads the tax and tax-free amounts from the JSON stored in the detail record's data35 field,
     * parsed with Gson into VANPaymentData. A null detail, null or empty JSON, or a parse failure
     * leaves both at 0.0, and the parse exception is logged rather than rethrown. The amount,
     * approval number and approval date come from the row itself.
     */
    private void voidCreditCard(SaleAC tempSaleAC){
        SaleACDetail saleACDetail = tempSaleAC.getSaleACDetailInfo();

        Double tax = 0.0;
        Double noTax = 0.0;
        if (saleACDetail != null) {
            String jsonData = saleACDetail.getData35();
            if (jsonData != null && !jsonData.isEmpty()) {
                try {
                    Gson gson = new Gson();
                    VANPaymentData vanPaymentData = gson.fromJson(jsonData, VANPaymentData.class);
                    tax = vanPaymentData.getTax();
                    noTax = vanPaymentData.getNotaxAmount();
                } catch (Exception e) {
                    LogHelper.exception(e);
                }
            }
        }

        Log.d(TAG, "showCreditCardVoidPopup: tax = " + tax);
        Log.d(TAG, "showCreditCardVoidPopup: noTax = " + noTax);

        showVoidCreditCardPopup(tempSaleAC.getPayamt(), tempSaleAC.getAppNum(), tempSaleAC.getAppDate(), tax, noTax);
    }

    /**
     * Order-row twin of voidCreditCard(SaleAC), reading the same data35 JSON from the
     * OrderACDetail.
     */
    private void voidCreditCard(OrderAC tempOrderAC){
        OrderACDetail orderACDetail = tempOrderAC.getOrderACDetailInfo();

        Double tax = 0.0;
        Double noTax = 0.0;
        if (orderACDetail != null) {
            String jsonData = orderACDetail.getData35();
            if (jsonData != null && !jsonData.isEmpty()) {
                try {
                    Gson gson = new Gson();
                    VANPaymentData vanPaymentData = gson.fromJson(jsonData, VANPaymentData.class);
                    tax = vanPaymentData.getTax();
                    noTax = vanPaymentData.getNotaxAmount();
                } catch (Exception e) {
                    LogHelper.exception(e);
                }
            }
        }

        Log.d(TAG, "showCreditCardVoidPopup: tax = " + tax);
        Log.d(TAG, "showCreditCardVoidPopup: noTax = " + noTax);

        showVoidCreditCardPopup(tempOrderAC.getPayamt(), tempOrderAC.getAppNum(), tempOrderAC.getAppDate(), tax, noTax);
    }

    /**
     * Shows the card void fragment with the original approval data. The callback does not read
     * paramList. It builds the result Intent from the values passed in here, with result "0000"
     * and empty card fields, and sends it to the handler for the current mode. The fragment is
     * dismissed only after the handler returns. If the handler throws, the exception is logged and
     * the fragment stays open.
     */
    private void showVoidCreditCardPopup(Double payment, String authNumber, String authDate, Double tax, Double noTax){
        CardVoidPaymentFragment cardVoidPaymentFragment = CardVoidPaymentFragment.getInstance(mContext, payment, authNumber, authDate, tax, noTax);
        cardVoidPaymentFragment.setCallback(new BasePaymentFragment.PaymentCallback() {

            @Override
            public void callback(HashMap<String, Object> paramList) {
                Log.d(TAG, "cardVoidPaymentFragment callback()");

                Intent resIntent = new Intent();
                resIntent.putExtra("result", "0000");
                resIntent.putExtra("ex_amount", payment);
                resIntent.putExtra("ex_approve_num", authNumber);
                resIntent.putExtra("ex_approve_date", authDate);
                resIntent.putExtra("ex_card_num", "");
                resIntent.putExtra("ex_card_name", "");
                resIntent.putExtra("ex_purchase_name", "");
                resIntent.putExtra("ex_inst_month", "");

                try {
                    if (isSaleVoid) {
                        doPayment(resIntent);
                    } else {
                        doPaymentForOrder(resIntent);
                    }
                    cardVoidPaymentFragment.dismiss();
                } catch (Exception e) {
                    LogHelper.exception(e);
                }
            }
        });
        cardVoidPaymentFragment.show(((DefaultActivity) mContext).getFragmentManager(), "CardVoidPaymentFragment");
    }

    /**
     * Builds a success result without contacting any payment service. The approval number is empty
     * and the approval date is the current time formatted with the pattern yyyyMMddkkmmss. An
     * exception from the handler is logged here and not rethrown.
     */
    private void voidOffCreditCard(){
        try {
            Intent resIntent = new Intent();

            resIntent.putExtra("result", "0000");
            resIntent.putExtra("ex_serial_num", "");
            resIntent.putExtra("ex_approve_num", "");
            resIntent.putExtra("ex_approve_date", android.text.format.DateFormat.format("yyyyMMddkkmmss", System.currentTimeMillis()).toString());
            resIntent.putExtra("ex_card_num", "");
            resIntent.putExtra("ex_card_name", "");
            resIntent.putExtra("ex_inst_month", "");

            if (isSaleVoid) {
                doPayment(resIntent);
            } else {
                doPaymentForOrder(resIntent);
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Same local success result as voidOffCreditCard, used for cash rows that need no cash-receipt
     * cancel.
     */
    private void voidCash(){
        try {
            Intent resIntent = new Intent();

            resIntent.putExtra("result", "0000");
            resIntent.putExtra("ex_serial_num", "");
            resIntent.putExtra("ex_approve_num", "");
            resIntent.putExtra("ex_approve_date", android.text.format.DateFormat.format("yyyyMMddkkmmss", System.currentTimeMillis()).toString());
            resIntent.putExtra("ex_card_num", "");
            resIntent.putExtra("ex_card_name", "");
            resIntent.putExtra("ex_inst_month", "");

            if (isSaleVoid) {
                doPayment(resIntent);
            } else {
                doPaymentForOrder(resIntent);
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Precondition: the external agent app must be installed. Otherwise ActivityNotFoundException
     * goes up to showPaymentView, which shows the not-installed toast. Tax and tax-free amounts
     * are read from data35 as in voidCreditCard.
     */
    private void voidCashReceipt(SaleAC saleAC){
        if (!VANUtil.isAgentInstalled(mContext)) {
            throw new ActivityNotFoundException("agent not install");
        }

        SaleACDetail saleACDetail = saleAC.getSaleACDetailInfo();

        Double tax = 0.0;
        Double noTax = 0.0;
        if (saleACDetail != null) {
            String jsonData = saleACDetail.getData35();
            if (jsonData != null && !jsonData.isEmpty()) {
                try {
                    Gson gson = new Gson();
                    VANPaymentData vanPaymentData = gson.fromJson(jsonData, VANPaymentData.class);
                    tax = vanPaymentData.getTax();
                    noTax = vanPaymentData.getNotaxAmount();
                } catch (Exception e) {
                    LogHelper.exception(e);
                }
            }
        }

        Log.d(TAG, "showCreditCardVoidPopup: tax = " + tax);
        Log.d(TAG, "showCreditCardVoidPopup: noTax = " + noTax);

        // The detail's data5 value is passed as the cash type. A row with no detail record throws
        // NullPointerException here, which showPaymentView catches and logs.
        requestCancelCash(saleAC.getPayamt(), tax, noTax, saleAC.getAppDate(), saleAC.getAppNum(), saleAC.getSaleACDetailInfo().getData5());
    }

    /**
     * Order-row twin of voidCashReceipt(SaleAC), with the same agent precondition and the same
     * data5 cash type.
     */
    private void voidCashReceipt(OrderAC orderAC){
        if (!VANUtil.isAgentInstalled(mContext)) {
            throw new ActivityNotFoundException("agent not install");
        }

        OrderACDetail orderACDetail = orderAC.getOrderACDetailInfo();

        Double tax = 0.0;
        Double noTax = 0.0;
        if (orderACDetail != null) {
            String jsonData = orderACDetail.getData35();
            if (jsonData != null && !jsonData.isEmpty()) {
                try {
                    Gson gson = new Gson();
                    VANPaymentData vanPaymentData = gson.fromJson(jsonData, VANPaymentData.class);
                    tax = vanPaymentData.getTax();
                    noTax = vanPaymentData.getNotaxAmount();
                } catch (Exception e) {
                    LogHelper.exception(e);
                }
            }
        }

        Log.d(TAG, "showCreditCardVoidPopup: tax = " + tax);
        Log.d(TAG, "showCreditCardVoidPopup: noTax = " + noTax);

        requestCancelCash(orderAC.getPayamt(), tax, noTax, orderAC.getAppDate(), orderAC.getAppNum(), orderAC.getOrderACDetailInfo().getData5());
    }

    /**
     * Sends a cash-receipt cancel request through VANHelper with the amounts truncated to int by
     * intValue: 10999.9 is sent as 10999, and a negative amount keeps its sign. cashType must be a
     * decimal integer string. A null or any other value makes Integer.parseInt throw
     * NumberFormatException before the request is sent.
     */
    private void requestCancelCash(Double payment, Double tax, Double noTax, String authDate, String authNumber, String cashType) {
        CashRequest request = new CashRequest();
        request.setPaymentAmount(payment.intValue());
        request.setVatAmount(tax.intValue());
        request.setFreeAmount(noTax.intValue());
        request.setAuthDate(authDate);
        request.setAuthNumber(authNumber);
        request.setCashType(Integer.parseInt(cashType));

        VANHelper.getInstance().cancelCash(request, new Function1<CashResponse, Unit>() {
            @Override
            public Unit invoke(CashResponse cashResponse) {
                Log.d(TAG, "invoke: CashResponse = " + cashResponse);
                // Result code 0 means success, and the response's own approval number and date go
                // into the result Intent. Code -1 is logged as a user cancel and nothing else
                // happens. Any other code shows the response message in an OK dialog.
                if(cashResponse.getResultCode() == 0){
                    try {
                        Intent resIntent = new Intent();
                        resIntent.putExtra("result", "0000");
                        resIntent.putExtra("ex_serial_num", "");
                        resIntent.putExtra("ex_approve_num", cashResponse.getAuthNumber());
                        resIntent.putExtra("ex_approve_date", cashResponse.getAuthDate());
                        resIntent.putExtra("ex_card_num", "");
                        resIntent.putExtra("ex_card_name", "");
                        resIntent.putExtra("ex_inst_month", "");

                        if (isSaleVoid) {
                            doPayment(resIntent);
                        } else {
                            doPaymentForOrder(resIntent);
                        }
                    } catch (Exception e) {
                        LogHelper.exception(e);
                    }
                }
                //사용자 취소
                else if(cashResponse.getResultCode() == -1){
                    Log.d(TAG, "사용자 취소");
                }
                else { //요청에러
                    CommonDialog.showMessageOkDialog(activity, cashResponse.getResultMsg());
                }
                return null;
            }
        });
    }

    /**
     * Gathers what the easy-pay void popup needs. Tax and tax-free come from the data35 JSON as in
     * voidCreditCard, the transaction unique number comes from data0, and the type name is chosen
     * from the payment section.
     */
    private void voidEasyPay(SaleAC saleAC){
        Log.d(TAG, "voidEasyPay: saleAC = " + saleAC.toString());

        SaleACDetail saleACDetail = saleAC.getSaleACDetailInfo();

        Double tax = 0.0;
        Double noTax = 0.0;
        if (saleACDetail != null) {
            String jsonData = saleACDetail.getData35();
            if (jsonData != null && !jsonData.isEmpty()) {
                try {
                    Gson gson = new Gson();
                    VANPaymentData vanPaymentData = gson.fromJson(jsonData, VANPaymentData.class);
                    tax = vanPaymentData.getTax();
                    noTax = vanPaymentData.getNotaxAmount();
                } catch (Exception e) {
                    LogHelper.exception(e);
                }
            }
        }

        Log.d(TAG, "showCreditCardVoidPopup: tax = " + tax);
        Log.d(TAG, "showCreditCardVoidPopup: noTax = " + noTax);

        // The detail is dereferenced directly here, so a row without a detail record throws
        // NullPointerException, which showPaymentView catches and logs. A null data0 becomes an
        // empty string.
        String transUniqueNumber = saleAC.getSaleACDetailInfo().getData0();
        if (transUniqueNumber == null) {
            transUniqueNumber = "";
        }

        String discountAmt = "";
        String easyPayType = "";
        String easyPayTypeSub2 = "";
        // Maps the section to an EasyPayType constant name. PY136 also takes its discount from
        // data25 and switches to a second constant when data22 equals "1". PY123 takes a sub type
        // from data2 and its discount from data14. The other sections send an empty discount and
        // an empty sub type.
        switch (saleAC.getPaymentSection()) {
            //알리페이
            case "PY200":
                easyPayType = EasyPayType.ALI_PAY.name();
                break;
            //카카오페이
            case "PY136":
                discountAmt = saleAC.getSaleACDetailInfo().getData25();
                easyPayType = EasyPayType.KAKAO_PAY.name();
                if(saleAC.getSaleACDetailInfo().getData22().equals("1")){
                    easyPayType = EasyPayType.KAKAO_MONEY.name();
                }
                break;
            //제로페이
            case "PY150":
                easyPayType = EasyPayType.ZERO_PAY.name();
                break;
            //페이코
            case "PY123":
                easyPayType = EasyPayType.PAYCO.name();
                easyPayTypeSub2 = saleAC.getSaleACDetailInfo().getData2();
                discountAmt = saleAC.getSaleACDetailInfo().getData14();
                break;
            //위쳇페이
            case "PY122":
                easyPayType = EasyPayType.WECHAT_PAY.name();
                break;
            //앱카드
            case "PY115":
                easyPayType = EasyPayType.APP_CARD.name();
                break;
        }

        showEasyPayVoidPopup(saleAC.getPayamt(), saleAC.getAppNum(), saleAC.getAppDate(), easyPayType, easyPayTypeSub2, transUniqueNumber, discountAmt, tax, noTax);
    }

    /**
     * Order-row twin of voidEasyPay(SaleAC), reading the same detail fields from the
     * OrderACDetail.
     */
    private void voidEasyPay(OrderAC orderAC){
        Log.d(TAG, "voidEasyPay: orderAC = " + orderAC.toString());

        OrderACDetail orderACDetail = orderAC.getOrderACDetailInfo();

        Double tax = 0.0;
        Double noTax = 0.0;
        if (orderACDetail != null) {
            String jsonData = orderACDetail.getData35();
            if (jsonData != null && !jsonData.isEmpty()) {
                try {
                    Gson gson = new Gson();
                    VANPaymentData vanPaymentData = gson.fromJson(jsonData, VANPaymentData.class);
                    tax = vanPaymentData.getTax();
                    noTax = vanPaymentData.getNotaxAmount();
                } catch (Exception e) {
                    LogHelper.exception(e);
                }
            }
        }

        Log.d(TAG, "showCreditCardVoidPopup: tax = " + tax);
        Log.d(TAG, "showCreditCardVoidPopup: noTax = " + noTax);

        String transUniqueNumber = orderAC.getOrderACDetailInfo().getData0();
        if (transUniqueNumber == null) {
            transUniqueNumber = "";
        }

        String discountAmt = "";
        String easyPayType = "";
        String easyPayTypeSub2 = "";
        switch (orderAC.getPaymentSection()) {
            //알리페이
            case "PY200":
                easyPayType = EasyPayType.ALI_PAY.name();
                break;
            //카카오페이
            case "PY136":
                discountAmt = orderAC.getOrderACDetailInfo().getData25();
                easyPayType = EasyPayType.KAKAO_PAY.name();
                if(orderAC.getOrderACDetailInfo().getData22().equals("1")){
                    easyPayType = EasyPayType.KAKAO_MONEY.name();
                }
                break;
            //제로페이
            case "PY150":
                easyPayType = EasyPayType.ZERO_PAY.name();
                break;
            //페이코
            case "PY123":
                easyPayType = EasyPayType.PAYCO.name();
                easyPayTypeSub2 = orderAC.getOrderACDetailInfo().getData2();
                discountAmt = orderAC.getOrderACDetailInfo().getData14();
                break;
            //위쳇페이
            case "PY122":
                easyPayType = EasyPayType.WECHAT_PAY.name();
                break;
            //앱카드
            case "PY115":
                easyPayType = EasyPayType.APP_CARD.name();
                break;
        }

        showEasyPayVoidPopup(orderAC.getPayamt(), orderAC.getAppNum(), orderAC.getAppDate(), easyPayType, easyPayTypeSub2, transUniqueNumber, discountAmt, tax, noTax);
    }

    /**
     * Returns at once if a fragment tagged EasyPayVoidPaymentFragment is already in the activity's
     * fragment manager, so an existing popup blocks a new one. Otherwise the popup is shown. Like
     * the card popup, its callback sends a "0000" result built from the original amount and
     * approval data, and dismisses the fragment only if the handler returns normally.
     */
    private void showEasyPayVoidPopup(Double payment, String authNumber, String authDate, String easyPayType, String easyPayTypeSub2,
                                      String transUniqueNumber, String discountAmt, Double tax, Double noTax){
        final String TAG_FRAGMENT = "EasyPayVoidPaymentFragment";
        Fragment isFragment = (((DefaultActivity)mContext).getFragmentManager()).findFragmentByTag(TAG_FRAGMENT);
        if (isFragment != null) {
            return;
        }

        EasyPayVoidPaymentFragment easyPayVoidPaymentFragment = EasyPayVoidPaymentFragment.getInstance(mContext, payment, authNumber, authDate, easyPayType, easyPayTypeSub2, transUniqueNumber, discountAmt, tax, noTax);
        easyPayVoidPaymentFragment.setCallback(new BasePaymentFragment.PaymentCallback() {

            @Override
            public void callback(HashMap<String, Object> paramList) {
                Log.d(TAG, "easyPayVoidPaymentFragment callback()");

                Intent resIntent = new Intent();
                resIntent.putExtra("result", "0000");
                resIntent.putExtra("ex_amount", payment);
                resIntent.putExtra("ex_approve_num", authNumber);
                resIntent.putExtra("ex_approve_date", authDate);
                resIntent.putExtra("ex_card_num", "");
                resIntent.putExtra("ex_card_name", "");
                resIntent.putExtra("ex_purchase_name", "");
                resIntent.putExtra("ex_inst_month", "");

                try {
                    if (isSaleVoid) {
                        doPayment(resIntent);
                    } else {
                        doPaymentForOrder(resIntent);
                    }
                    easyPayVoidPaymentFragment.dismiss();
                } catch (Exception e) {
                    LogHelper.exception(e);
                }
            }
        });
        easyPayVoidPaymentFragment.show(((DefaultActivity)mContext).getFragmentManager(), TAG_FRAGMENT);
    }

    /**
     * Requests a point-card refund of the row's amount to the card in idstr. The check number is
     * the sale header's checkLink, the header being looked up by hdate, salenum and posCode.
     * Employee, store and POS codes come from Configs, and the card type from
     * DefaultActivity.pointCardType.
     */
    private void voidPoint(SaleAC tempSaleAC) throws Exception {

        SaleH tempSaleH = SaleBL.getInstance().getSaleH(tempSaleAC.getHdate(), tempSaleAC.getSalenum(), tempSaleAC.getPosCode());

        PointCardSaleRequest reqPointCardSale = new PointCardSaleRequest();
        PointCardSaleInfo saleinfo =new PointCardSaleInfo();
        saleinfo.setCardNo(tempSaleAC.getIdstr());
        saleinfo.setAmount(tempSaleAC.getPayamt());
        saleinfo.setEmployeeCode(Configs.getEmpCode());
        saleinfo.setCheckNo(tempSaleH.getCheckLink());

        reqPointCardSale.setPointCard(saleinfo);
        reqPointCardSale.setPointCardType(DefaultActivity.pointCardType);
        reqPointCardSale.setStoreCode(Configs.getStoreCode());
        reqPointCardSale.setPosID(Configs.getPosCode());

        NetManager_.getInstance_((Activity) mContext).reqPointCardRefund((Activity) mContext, reqPointCardSale, new ICallback<PointCardIssueResponse>() {
            @Override
            public void call(PointCardIssueResponse pointCardIssueResponse) throws Exception {
                // On a success code, the returned FlexgiftBalance and point balance are written as
                // strings into data0 and data1 of the row's non-DB detail, and a local "0000"
                // result goes to the handler. Both steps run only when the row has a detail
                // record. Any other code shows the server message in a dialog whose OK button only
                // closes it.
                if (E_ResponseCode.Success.getCode() == pointCardIssueResponse.getResponseCode()) {
                    if(tempSaleAC.getSaleACDetailInfo() != null){
                        tempSaleAC.getSaleACDetailNonDB().setData0(pointCardIssueResponse.getPointCard().getFlexgiftBalance().toString());
                        tempSaleAC.getSaleACDetailNonDB().setData1(pointCardIssueResponse.getPointCard().getPointBalance().toString());

                        Intent resIntent = new Intent();
                        resIntent.putExtra("result", "0000");
                        resIntent.putExtra("ex_serial_num", "");
                        resIntent.putExtra("ex_approve_num", "");
                        resIntent.putExtra("ex_approve_date", android.text.format.DateFormat.format("yyyyMMddkkmmss", System.currentTimeMillis()).toString());
                        resIntent.putExtra("ex_card_num", "");
                        resIntent.putExtra("ex_card_name", "");
                        resIntent.putExtra("ex_inst_month", "");

                        if (isSaleVoid) {
                            doPayment(resIntent);
                        } else {
                            doPaymentForOrder(resIntent);
                        }
                    }

                } else {
                    final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                    msgDialog.setMsgTxt(pointCardIssueResponse.getMessage());
                    msgDialog.setCallbackOk(new ICallback<Void>() {
                        @Override
                        public void call(Void aVoid) throws Exception {
                            msgDialog.dismiss();
                        }
                    });
                    msgDialog.show(((Activity) mContext).getFragmentManager(), "MSG_DIALOG");
                }
            }
        });
    }

    /**
     * Order-row twin of voidPoint(SaleAC). The check number is the order header's _id, and the
     * balances go to the order detail's non-DB record.
     */
    private void voidPoint(OrderAC tempOrderAC) throws Exception {

        OrderH tempOrderH = defaultApp.orderBL.getOrderH(tempOrderAC.getHdate(), tempOrderAC.getHno(), tempOrderAC.getPosCode());

        PointCardSaleRequest reqPointCardSale = new PointCardSaleRequest();
        PointCardSaleInfo saleinfo =new PointCardSaleInfo();
        saleinfo.setCardNo(tempOrderAC.getIdstr());
        saleinfo.setAmount(tempOrderAC.getPayamt());
        saleinfo.setEmployeeCode(Configs.getEmpCode());
        saleinfo.setCheckNo(tempOrderH.get_id());

        reqPointCardSale.setPointCard(saleinfo);
        reqPointCardSale.setPointCardType(DefaultActivity.pointCardType);
        reqPointCardSale.setStoreCode(Configs.getStoreCode());
        reqPointCardSale.setPosID(Configs.getPosCode());

        NetManager_.getInstance_((Activity) mContext).reqPointCardRefund((Activity) mContext, reqPointCardSale, new ICallback<PointCardIssueResponse>() {
            @Override
            public void call(PointCardIssueResponse pointCardIssueResponse) throws Exception {
                if (E_ResponseCode.Success.getCode() == pointCardIssueResponse.getResponseCode()) {
                    if(tempOrderAC.getOrderACDetailInfo() != null){
                        tempOrderAC.getOrderACDetailINonDB().setData0(pointCardIssueResponse.getPointCard().getFlexgiftBalance().toString());
                        tempOrderAC.getOrderACDetailINonDB().setData1(pointCardIssueResponse.getPointCard().getPointBalance().toString());

                        Intent resIntent = new Intent();
                        resIntent.putExtra("result", "0000");
                        resIntent.putExtra("ex_serial_num", "");
                        resIntent.putExtra("ex_approve_num", "");
                        resIntent.putExtra("ex_approve_date", android.text.format.DateFormat.format("yyyyMMddkkmmss", System.currentTimeMillis()).toString());
                        resIntent.putExtra("ex_card_num", "");
                        resIntent.putExtra("ex_card_name", "");
                        resIntent.putExtra("ex_inst_month", "");

                        if (isSaleVoid) {
                            doPayment(resIntent);
                        } else {
                            doPaymentForOrder(resIntent);
                        }
                    }

                } else {
                    final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                    msgDialog.setMsgTxt(pointCardIssueResponse.getMessage());
                    msgDialog.setCallbackOk(new ICallback<Void>() {
                        @Override
                        public void call(Void aVoid) throws Exception {
                            msgDialog.dismiss();
                        }
                    });
                    msgDialog.show(((Activity) mContext).getFragmentManager(), "MSG_DIALOG");
                }
            }
        });
    }

    /**
     * Result handler for sale voids. With a PaymentCancelDialog present, that dialog processes the
     * Intent and reports whether to open the drawer, and no record, print or listener work happens
     * here. Without the dialog, a "0000" result voids the header of mSaleAC, builds the print map,
     * adds membership and point lines, and queues printing, the listener and the drawer on a
     * background task.
     */
    @Override
    public void doPayment(Intent resIntent) throws Exception{
        Log.d(TAG, "VOID 후속처리(doPayment)===>" + resIntent.toString());
        if (paymentCancelDialog != null) {
            isOpenCashDrawer = paymentCancelDialog.doPayment(resIntent);
            // The drawer is opened on a background thread. A Throwable there is passed to the
            // default uncaught exception handler.
            BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
                @Override
                public void execute() {
                    try {
                        if (isOpenCashDrawer) {
                            deviceController.openCashBox();
                        }
                    } catch (Throwable throwable) {
                        Thread.getDefaultUncaughtExceptionHandler()
                                .uncaughtException(Thread.currentThread(), throwable);
                    }
                }
            });
        } else {
            // Every route in this class sets result to "0000". Any other value, for example "1001"
            // from another caller, only shows the failure toast with that code.
            String result = resIntent.getStringExtra("result");
            if (!result.equals("0000")) {
                Toast.makeText(mContext, String.format("거래가 실패하였습니다.(%s)", result), Toast.LENGTH_SHORT).show();
                return;
            }

            // These extras are only logged. The void below works from mSaleAC and the stored
            // records, not from these values.
            double exAmount = resIntent.getDoubleExtra("ex_amount",0);
            String exSerialNum = resIntent.getStringExtra("ex_serial_num");
            String exApproveNum = resIntent.getStringExtra("ex_approve_num");
            String exApproveDate = resIntent.getStringExtra("ex_approve_date");
            String exCardNum = resIntent.getStringExtra("ex_card_num");
            String exCardName = resIntent.getStringExtra("ex_card_name");
            String exInstMonth = resIntent.getStringExtra("ex_inst_month");
            String exBalance = "0";
            String exMembershipResult = resIntent.getStringExtra("ex_membership_result");
            String exMembershipYN = resIntent.getStringExtra("ex_membership_yn");

            Log.i(TAG, "exAmount=>" + exAmount);
            Log.i(TAG, "exSerialNum=>" + exSerialNum);
            Log.i(TAG, "exApproveNum=>" + exApproveNum);
            Log.i(TAG, "exApproveDate=>" + exApproveDate);
            Log.i(TAG, "exCardNum=>" + exCardNum);
            Log.i(TAG, "exCardName=>" + exCardName);
            Log.i(TAG, "exInstMonth=>" + exInstMonth);
            Log.i(TAG, "exBalance=>" + exBalance);

            if (NumberConvertUtil.convertStringToInt(exInstMonth) > 99){
            }

            Log.d(TAG, "===============================================================>");
            try {
                // doVoid returns the voided header used for all later lookups. An exception from
                // here up to queuing the background task reaches the catch below, which runs after
                // doVoid may already have completed.
                SaleH saleH = defaultApp.saleBL.getSaleH(mSaleAC.getHdate(), mSaleAC.getSalenum(), mSaleAC.getPosCode());
                voidSaleH = SaleBL.getInstance().doVoid(saleH);

                List<SaleAC> tempSaleAcList = defaultApp.saleBL.getSaleACList(voidSaleH.getHdate(), voidSaleH.getSalenum());
                SaleCheck saleCheck = defaultApp.saleBL.getSaleCheckBySaleH(voidSaleH);

                // The base placeholder map is built from the voided check and all of its payment
                // rows. The membership and point entries below are added on top of it.
                bindDataMap = printDataBind.createBindDataForVoid(saleCheck, tempSaleAcList);

                //멤버쉽 할인 추가
                final SaleCheck saleCheckCopy = saleCheck;
                // Stamp lines are added only when the preference is "Y" and the original header's
                // section is not BS105. Rows in PY100, PY101, PY114 and PY115 contribute, and
                // data10 is summed: stamps "2" and "3" leave @ex_save_stamp at 5, formatted. The
                // last such row with a non-empty data13 sets @ex_current_cunt to data13 + "/" +
                // data14. A non-integer data10 makes parseInt throw into the catch.
                String membershipYN =defaultApp.myPrefs.membershipUseYN().getOr("N");
                if(membershipYN != null && membershipYN.equalsIgnoreCase("Y")){
                    if(!saleH.getBusiSection().equalsIgnoreCase("BS105")){
                        Double sumStamp = 0.0;
                        for(int i=0; i<tempSaleAcList.size(); i++){
                            SaleAC ac = tempSaleAcList.get(i);
                            String stamp = "";
                            if (ac.getPaymentSection().equalsIgnoreCase("PY100") || (ac.getPaymentSection().equalsIgnoreCase("PY101") ||
                                    ac.getPaymentSection().equalsIgnoreCase("PY114")) || ac.getPaymentSection().equalsIgnoreCase("PY115")) {
                                stamp = ac.getSaleACDetailInfo().getData10(); // 적립스탬프
                                    String stampPrice = ac.getSaleACDetailInfo().getData11(); // 스탬프 할인 금액
                                    String couponPrice = ac.getSaleACDetailInfo().getData12(); // 쿠폰사용 금액
                                    String stampCount = ac.getSaleACDetailInfo().getData13(); // 현재 스탬프 갯수
                                    String totalCount = ac.getSaleACDetailInfo().getData14(); // 완료 스탬프 갯수
                                    /**
                                     * 적립 받은 스탬프 갯수
                                     * 스탬프 할인 금액
                                     * 쿠폰사용 금액
                                     * 현재 스탬프 갯수 / 완료 스탬프 갯수
                                     */
                                    String tempStampCount = stampCount + "/" + totalCount;
                                    if(stamp != null && !stamp.isEmpty()){
                                        sumStamp = sumStamp + Integer.parseInt(stamp);
                                    }

                                    if(stampCount != null && !stampCount.isEmpty()){
                                        bindDataMap.put("@ex_current_cunt", tempStampCount);
                                    }
                                    if (couponPrice != null && !couponPrice.isEmpty()) {
                                        bindDataMap.put("@ex_coupon_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(couponPrice)));
                                    }
                                    if (stampPrice != null && !stampPrice.isEmpty()) {
                                        bindDataMap.put("@ex_stamp_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(stampPrice)));
                                    }
                            }
                            if(stamp != null && !stamp.isEmpty()){
                                bindDataMap.put("@ex_save_stamp", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(sumStamp));
                            }
                        }
                    }
                }

                // Sums payamt over every PY105 row. The coupon-use line is added only for a
                // negative sum: rows of -1000 and -500 print -1500 formatted, while a zero or
                // positive sum adds nothing.
                Double sumPoint = 0.0;
                for(int i=0; i<tempSaleAcList.size(); i++){
                    SaleAC ac = tempSaleAcList.get(i);
                    if (ac.getPaymentSection().equalsIgnoreCase("PY105")) {
                        sumPoint += ac.getPayamt();
                    }
                }

                if(sumPoint < 0.0){
                    bindDataMap.put("@ex_coupon_use_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(sumPoint));
                }

                // Everything below runs on a background thread after doPayment has returned,
                // reading bindDataMap, voidSaleH, mSaleAC and mContext from the fields. Any
                // Throwable is passed to the default uncaught exception handler.
                BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
                    public void execute() {
                        try {
                            // Delivery lines are added only for a header that has a cancel type,
                            // no cancel link and business section BS105. The related sale is found
                            // by using hdate concatenated with salenum as its cancel link: hdate
                            // "K1" and salenum "0042" look up "K10042". That sale's SaleDelivery
                            // supplies the address and call number.
                            if (saleCheckCopy.getSaleH().getCancelType() != null && saleCheckCopy.getSaleH().getCancelLink() == null) {
                                if (saleCheckCopy.getSaleH().getBusiSection().equals("BS105")) {
                                    String kioskNo = saleCheckCopy.getSaleH().getHdate();
                                    String queue = saleCheckCopy.getSaleH().getSalenum();

                                    SaleH saleH = defaultApp.saleBL.getSaleHByCancelLink(kioskNo + queue);

                                    SaleDelivery tempSaleDelivery = defaultApp.deliveryBL.getSaleDelivery(saleH.get_id(), saleH.getHdate(), saleH.getSalenum());

                                    String addressName = tempSaleDelivery.getDeliveryAddress();
                                    String addressNumber = tempSaleDelivery.getCallnumber();
                                    bindDataMap.put("@deliveryLine", "--------------------------------------------------------");
                                    bindDataMap.put("@addressNeme", addressName);
                                    bindDataMap.put("@addressNumber", addressNumber);
                                    bindDataMap.put("@delivery", "배달지 정보");
                                }
                            }

                            //영수증 품목 숨기기
                            if(BasBL.getInstance().getPrintItemReceipt()){
                                // The item-list flag comes from the BasBL receipt setting.
                                bindDataMap.put("@hideItemList", "1");
                            }

                            // All ItemPrinter rows are put into the map under itemPrinterList
                            // before any print job is queued.
                            List<ItemPrinter> itemPrinterList = defaultApp.getDaoSession().getItemPrinterDao().loadAll();
                            bindDataMap.put("itemPrinterList", itemPrinterList);


                            //🔥 주방영수증
                            boolean isKitchenPrint = OrderUtil.isKitchenPrinter(saleCheckCopy.getAllOrderItemList());
                            // Kitchen void copies print only when OrderUtil finds a kitchen
                            // printer for the check's items and the voidKitchenPrintCheck
                            // preference is on. The copy count comes from BasBL, so a count of 0
                            // queues none.
                            if(isKitchenPrint && defaultApp.myPrefs.voidKitchenPrintCheck().get()){
                                int kitcheCount = BasBL.getInstance().getKitchenPrintQty();
                                for(int i=0; i<kitcheCount; i++) {
                                    deviceController.getPrintManager()
                                            .addPrintData(mContext, "Kitchen_void", bindDataMap);
                                }
                            }

                            //🔥 손님영수증 출력
                            int customerCount = Integer.parseInt(OperationBL.getInstance().getCustomerReceiptCount());
                            // The customer count is a string setting parsed with parseInt, and a
                            // non-numeric value throws and skips the rest of this task. These
                            // copies are queued before the merchant loop replaces bindDataMap, so
                            // they use the combined map built so far.
                            for(int i=0; i<customerCount; i++){
                                deviceController.getPrintManager()
                                        .addPrintData(mContext, "finaltender_void", bindDataMap);
                            }

                            // Rows are reloaded for the voided header. openCashBox becomes true
                            // once PaymentUtil.isOpenCashDrawer returns true for any row, and it
                            // stays true for the rest of the loop.
                            List<SaleAC> tempSaleAcList = defaultApp.saleBL.getSaleACList(voidSaleH.getHdate(), voidSaleH.getSalenum());
                            boolean openCashBox = false;
                            SaleAC beforeSaleAC = null;
                            for (SaleAC ac : tempSaleAcList) {
                                if (!openCashBox) {
                                    openCashBox = PaymentUtil.isOpenCashDrawer(ac.getPaymentSection());
                                }

                                // Merchant copies are made for PY101 rows with app type "1" or "2"
                                // and for PY103, PY111, PY115 and PY114 rows. Because && binds
                                // tighter than ||, the app-type test applies only to PY101. For
                                // each such row the map is rebuilt from that single row, marked
                                // with @showmanualsign and given that row's membership values.
                                if ("PY101".equalsIgnoreCase(ac.getPaymentSection()) && ("1".equalsIgnoreCase(ac.getAppType()) || "2".equalsIgnoreCase(ac.getAppType())) ||
                                        "PY103".equalsIgnoreCase(ac.getPaymentSection()) ||
                                        "PY111".equalsIgnoreCase(ac.getPaymentSection()) ||
                                        "PY115".equalsIgnoreCase(ac.getPaymentSection()) ||
                                        "PY114".equalsIgnoreCase(ac.getPaymentSection())) {
                                    List<SaleAC> list = new ArrayList<SaleAC>();
                                    list.add(ac);
                                    bindDataMap = printDataBind.createBindDataForVoid(saleCheckCopy, list);
                                    bindDataMap.put("@showmanualsign", "show");

                                    //멤버쉽 할인 추가

                                    String membershipYN =defaultApp.myPrefs.membershipUseYN().getOr("N");
                                    // The header comes from mSaleAC, or from saleBL by hdate and
                                    // salenum when the row holds none. A null result skips the
                                    // membership lines for this copy.
                                    SaleH sale_ = mSaleAC.getSaleH();
                                    if (sale_ == null){
                                        sale_ = defaultApp.saleBL.getSaleH(mSaleAC.getHdate(), mSaleAC.getSalenum());
                                    }
                                    if(membershipYN != null && membershipYN.equalsIgnoreCase("Y")){
                                        if(sale_ != null){
                                            if(!sale_.getBusiSection().equalsIgnoreCase("BS105")){
                                                Double sumStamp = 0.0;
                                                // Here the stamp value is this row's own data10
                                                // parsed as a double, not a running sum as in the
                                                // customer map.
                                                String stamp = ac.getSaleACDetailInfo().getData10(); // 적립스탬프
                                                String stampPrice = ac.getSaleACDetailInfo().getData11(); // 스탬프 할인 금액
                                                String couponPrice = ac.getSaleACDetailInfo().getData12(); // 쿠폰사용 금액
                                                String stampCount = ac.getSaleACDetailInfo().getData13(); // 현재 스탬프 갯수
                                                String totalCount = ac.getSaleACDetailInfo().getData14(); // 완료 스탬프 갯수
                                                    /**
                                                     * 적립 받은 스탬프 갯수
                                                     * 스탬프 할인 금액
                                                     * 쿠폰사용 금액
                                                     * 현재 스탬프 갯수 / 완료 스탬프 갯수
                                                     */

                                                if(stamp != null && !stamp.isEmpty()){
                                                    bindDataMap.put("@ex_save_stamp", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(stamp)));
                                                }
                                                if (couponPrice != null && !couponPrice.isEmpty()) {
                                                    bindDataMap.put("@ex_coupon_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(couponPrice)));
                                                }
                                                if (stampPrice != null && !stampPrice.isEmpty()) {
                                                    bindDataMap.put("@ex_stamp_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(stampPrice)));
                                                }
                                            }
                                        }

                                    }

                                    //포인트카드
                                    if(beforeSaleAC != null && beforeSaleAC.getPaymentSection().equalsIgnoreCase("PY105")){
                                        Log.d(TAG, "are you------------------");
                                        // beforeSaleAC is the row just before this one in list
                                        // order. For example, rows [PY105 -300, PY101 card] print
                                        // -300 on the card's merchant copy, while [PY101, PY105]
                                        // print no point line.
                                        double point = beforeSaleAC.getPayamt();
                                        Log.d(TAG, "pointpoint----------" + point);

                                        if(point < 0){
                                            bindDataMap.put("@ex_coupon_use_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(point));
                                        }
                                    }

                                    // The merchant count is parsed from a string setting for each
                                    // qualifying row, and that many copies of the single-row map
                                    // are queued.
                                    int merchantCount = Integer.parseInt(OperationBL.getInstance().getMerchantReceiptCount());
                                    for(int i=0; i<merchantCount; i++){
                                        deviceController.getPrintManager()
                                                .addPrintData(mContext, "finaltender_void_merchant", bindDataMap);
                                    }
                                }

                                // Updated for every row, whether it qualifies or not, so the point
                                // check above always sees the immediate predecessor.
                                beforeSaleAC = ac;
                            }

                            Log.d(TAG, String.format("전체취소상태"));

                            // The listener runs on the UI thread after all print jobs are queued.
                            // It stays null unless setOnFinalizeListener was called.
                            if (mOnFinalizeListener != null) {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    public void run() {
                                        mOnFinalizeListener.onAllFinalize();
                                    }
                                });
                            }

                            // The drawer opens last, after the listener has been posted.
                            if (openCashBox) {
                                deviceController.openCashBox();
                            }
                        } catch (Throwable throwable) {
                            Thread.getDefaultUncaughtExceptionHandler()
                                    .uncaughtException(Thread.currentThread(), throwable);
                        }
                    }
                });
            } catch (Exception e) {
                // A failure during the void or data binding is logged and shown; no print is queued
                // and the listener is not called.
                LogHelper.exception(e);
                // The exception is rethrown after the dialog, so the popup callbacks catch it, log
                // it and leave their fragment open.
                CommonDialog.showMessageOkDialog(activity, String.format("거래가 실패하였습니다.(%s)", e.getMessage()));
                throw e;
            }

        }
    }

    /**
     * Result handler for order voids, and it does not consult paymentCancelDialog. A result other
     * than "0000" shows a toast. On "0000" the row in mOrderAC is cancelled through
     * orderACBL.doPaymentCancel, and the print map is built from the order check and that one row.
     */
    public void doPaymentForOrder(Intent resIntent) throws Exception {
        Log.d(TAG, "VOID 후속처리(doPaymentForOrder)===>" + resIntent.toString());
        String result = resIntent.getStringExtra("result");
        if (!result.equals("0000")) {
            Toast.makeText(mContext, String.format("거래가 실패하였습니다.(%s)", result), Toast.LENGTH_SHORT).show();
            return;
        }

        // These extras are only logged, as in doPayment.
        int exAmount = resIntent.getIntExtra("ex_amount",0);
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
            defaultApp.orderACBL.doPaymentCancel(mOrderAC);

            // The order check id is hdate, hno and posCode joined with underscores: "H", "12" and
            // "03" give "H_12_03".
            OrderCheck orderCheck = OrderBL.getInstance().getOrderByOrderHId(mOrderAC.getHdate().concat("_").concat(mOrderAC.getHno()).concat("_").concat(mOrderAC.getPosCode()));
            bindDataMap = printDataBind.createBindDataForVoid(orderCheck, mOrderAC);

            //멤버쉽 할인 추가
            String membershipYN = defaultApp.myPrefs.membershipUseYN().getOr("N");
            // Membership lines are added when the preference is "Y" and the row's section is
            // PY100, PY101, PY114 or PY115. Each value comes straight from this row's detail, and
            // a non-numeric value makes parseDouble throw into the catch below.
            if(membershipYN != null && membershipYN.equalsIgnoreCase("Y")){
                Double sumStamp = 0.0;
                if (mOrderAC.getPaymentSection().equalsIgnoreCase("PY100") || (mOrderAC.getPaymentSection().equalsIgnoreCase("PY101") ||
                        mOrderAC.getPaymentSection().equalsIgnoreCase("PY114")) || mOrderAC.getPaymentSection().equalsIgnoreCase("PY115")) {
                    String stamp = mOrderAC.getOrderACDetailInfo().getData10(); // 적립스탬프
                    String stampPrice = mOrderAC.getOrderACDetailInfo().getData11(); // 스탬프 할인 금액
                    String couponPrice = mOrderAC.getOrderACDetailInfo().getData12(); // 쿠폰사용 금액
                    String stampCount = mOrderAC.getOrderACDetailInfo().getData13(); // 현재 스탬프 갯수
                    String totalCount = mOrderAC.getOrderACDetailInfo().getData14(); // 완료 스탬프 갯수
                    /**
                     * 적립 받은 스탬프 갯수
                     * 스탬프 할인 금액
                     * 쿠폰사용 금액
                     * 현재 스탬프 갯수 / 완료 스탬프 갯수
                     */

                    if(stamp != null && !stamp.isEmpty()){
                        bindDataMap.put("@ex_save_stamp", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(stamp)));
                    }
                    if (couponPrice != null && !couponPrice.isEmpty()) {
                        bindDataMap.put("@ex_coupon_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(couponPrice)));
                    }
                    if (stampPrice != null && !stampPrice.isEmpty()) {
                        bindDataMap.put("@ex_stamp_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(stampPrice)));
                    }
                }
            }

            // Queues customer copies only, then posts the listener to the UI thread, then opens
            // the drawer if the single order row's section qualifies. Throwables go to the default
            // uncaught exception handler.
            BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
                public void execute() {
                    try {
                        //🔥 손님영수증 출력
                        int customerCount = Integer.parseInt(OperationBL.getInstance().getCustomerReceiptCount());
                        for(int i=0; i<customerCount; i++){
                            deviceController.getPrintManager()
                                    .addPrintData(mContext, "finaltender_void", bindDataMap);
                        }

                        Log.d(TAG, String.format("전체취소상태"));

                        if (mOnFinalizeListener != null) {
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                public void run() {
                                    mOnFinalizeListener.onAllFinalize();
                                }
                            });
                        }



                        boolean openCashBox = PaymentUtil.isOpenCashDrawer(mOrderAC.getPaymentSection());
                        if (openCashBox) {
                            deviceController.openCashBox();
                        }
                    } catch (Throwable throwable) {
                        Thread.getDefaultUncaughtExceptionHandler()
                                .uncaughtException(Thread.currentThread(), throwable);
                    }
                }
            });
        } catch (Exception e) {
            LogHelper.exception(e);
            CommonDialog.showMessageOkDialog(activity, String.format("거래가 실패하였습니다.(%s)", e.getMessage()));
            throw e;
        }
    }

    /**
     * Stores the listener that the result handlers call after printing, and returns this so calls
     * can be chained.
     */
    @Override
    public Payment setOnFinalizeListener(OnFinalizeListener listener) {
        mOnFinalizeListener = listener;
        return this;
    }

    /**
     * Asks the user to confirm with a localized message from LanguageUtil and a visible cancel
     * button. On OK, a PaymentCancelDialog is built for saleH, given this VoidPayment and shown,
     * and only then is the confirm dialog dismissed. From then on doPayment delegates to that
     * dialog. Its callback runs the finalize listener and closes the dialog. Any exception there
     * is logged and the dialog stays open.
     */
    public void showVoidConfirmPopup(final SaleH saleH){
        try{

            final MessageDlgFragment confirmDlg = MessageDlgFragment_.builder().build();

            String host = LanguageUtil.getInstance().get(1741);
            confirmDlg.setMsgTxt(host);
            confirmDlg.setCancelBtnVisibility(View.VISIBLE);
            confirmDlg.setCallbackOk(new ICallback<Void>() {
                @Override
                public void call(Void aVoid) throws Exception {
                    paymentCancelDialog = PaymentCancelDialog_.builder().build();
                    paymentCancelDialog.setSaleH(saleH);
                    paymentCancelDialog.setCallback(new BasePaymentFragment.PaymentCallback() {
                        @Override
                        public void callback(HashMap<String, Object> paramList) {
                            try {
                                mOnFinalizeListener.onAllFinalize();
                                paymentCancelDialog.dismiss();
                            } catch (Exception e){
                                LogHelper.exception(e);
                            }
                        }
                    });

                    paymentCancelDialog.setVoidPayment(voidPayment);
                    paymentCancelDialog.show(((Activity) mContext).getFragmentManager(), "VOID_PAYMENT_TAG");
                    confirmDlg.dismiss();
                }
            });
            confirmDlg.show(((Activity) mContext).getFragmentManager(), "VOID_CONFIRM_DLG");
        } catch (Exception e){
            LogHelper.exception(e);
        }
    }


    /***************** get /set ***************/

    @Override
    public void setHideItemList(boolean hide){
        hideItemList = hide;
    }

}
