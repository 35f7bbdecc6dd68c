/*
 * Records a card payment that was keyed in by hand and returned as an Intent from another screen,
 * then prints receipts and, when the payment covers the balance, finalizes the order. doPayment
 * reads the Intent extras and updates the order header. It writes a card payment row and its
 * detail row, reloads the order, and builds print bind data in bindDataMap. A background task then
 * either prints a partial-payment receipt or runs checkAddPoint, which may call calcPoint and
 * reqPointCardAdd, before finalizing and printing. Any listener set through setOnFinalizeListener
 * before doPayment is notified on the UI thread once that work ends.
 */
package com.norretix.pos.tender.dialog.ivy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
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
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.device.DeviceController_;
import com.norretix.pos.models.api.E_ResponseCode;
import com.norretix.pos.models.api.PointCardIssueResponse;
import com.norretix.pos.models.api.PointCardSaleInfo;
import com.norretix.pos.models.api.PointCardSaleRequest;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.payment.OnFinalizeListener;
import com.norretix.pos.payment.Payment;
import com.norretix.pos.print.PrintDataBind;
import com.norretix.pos.print.PrintDataBind_;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.MonetaryCalculator;

import java.util.List;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.apache.commons.lang3.StringUtils;

/**
 * Payment handler that takes a manual card approval and turns it into stored payment rows,
 * receipts and an optional point accrual for the order held in mOrderCheck.
 */
@Deprecated
public class IvyCardOfflinePayment implements Payment {
    public static final String TAG = "IvyCardOfflinePayment";

    boolean hideItemList = false;

    Context mContext;

    OrderCheck mOrderCheck;

    DefaultApp defaultApp;

    CommonUtil commonUtil;

    PrintDataBind printDataBind;

    /**
     * Rebuilt on every doPayment call; the background task may replace it with the version
     * returned by makePointData before the receipts are printed.
     */
    private Map<String, Object> bindDataMap;

    /**
     * Stays null until setOnFinalizeListener is called, and then no UI callback is posted after
     * printing.
     */
    private OnFinalizeListener mOnFinalizeListener;

    /**
     * Remains null if the lookup in the constructor throws, because that exception is only logged.
     */
    DeviceController deviceController;

    Gson gson;

    public IvyCardOfflinePayment(Context context, OrderCheck orderCheck) {
        this.mContext = context;

        this.mOrderCheck = orderCheck;
        this.defaultApp = DefaultApp_.getInstance();
        this.commonUtil = CommonUtil_.getInstance_(mContext);
        this.printDataBind = PrintDataBind_.getInstance_(mContext);
        this.mOnFinalizeListener = null;
        try {
            this.deviceController = DeviceController_.getInstance(mContext);

        } catch (Exception e) {
            LogHelper.exception(e);
        }
        gson = new GsonBuilder().setPrettyPrinting().serializeNulls().create();
    }

    @Override
    public void showPaymentView() {

        // Uses the order's current remaining balance as the amount to show.
        showPaymentView(this.mOrderCheck.getBalance());
    }

    public void showPaymentView(double payamt) {
    }

    @Override
    public void doPayment(Intent resIntent) throws Exception {

        Log.d(TAG, "카드 수기 후속처리(doPayment)===>"+resIntent.toString());

        Double change = 0.0;
        Double receivedPayAmt = 0.0;
        boolean finalize = false;
        // The amount comes from an int extra and is widened to double; if the extra is missing,
        // the amount is 0.
        receivedPayAmt = (double) resIntent.getIntExtra("ex_amount", 0);
        Double balance = this.mOrderCheck.getBalance();
        // Any amount at or above the balance marks this payment as the last one, e.g. balance
        // 10000 with 10000 or 12000 received sets finalize, while 5000 received leaves the order
        // open.
        if (Double.compare(receivedPayAmt, balance) >= 0
                || (receivedPayAmt.compareTo(balance) == 0)) {
            finalize = true;
        }
        final boolean isFinalize = finalize;
        // exSerialNum : 결제인증 시리얼 번호
        String exSerialNum = resIntent.getStringExtra("ex_serial_num");
        // exShopNum : 가맹점번호
        String exShopNum = resIntent.getStringExtra("ex_shop_num");
        // exDeviceNum : 밴사단말기번호
        String exDeviceNum = resIntent.getStringExtra("ex_device_num");
        // exApproveNum :  단말기거래 승인번호
        String exApproveNum = resIntent.getStringExtra("ex_approve_num");
        // exApproveDate : 단말기거래 승인일시
        String exApproveDate = resIntent.getStringExtra("ex_approve_date");
        // exCardNum : 카드번호
        String exCardNum = resIntent.getStringExtra("ex_card_num");

        String exCardName = resIntent.getStringExtra("ex_card_name");
        // exPurchaseName : 카드사 매입명
        String exPurchaseName = resIntent.getStringExtra("ex_purchase_name");
        // exInstMonth : 할부 개월수
        String exInstMonth = resIntent.getStringExtra("ex_inst_month");
        // exPayType : 결제수단

        String exPayType = resIntent.getStringExtra("ex_pay_type");

        Log.i(TAG, "exSerialNum=>" + exSerialNum);
        Log.i(TAG, "exShopNum=>" + exShopNum);
        Log.i(TAG, "exDeviceNum=>" + exDeviceNum);
        Log.i(TAG, "exApproveNum=>" + exApproveNum);
        Log.i(TAG, "exApproveDate=>" + exApproveDate);
        // Only the last four digits of the card number reach the log; StringUtils.right returns
        // null for a null input.
        Log.i(TAG, "exCardNum=>****" + StringUtils.right(exCardNum, 4));
        Log.i(TAG, "exCardName=>" + exCardName);
        Log.i(TAG, "exPurchaseName=>" + exPurchaseName);
        Log.i(TAG, "exInstMonth=>" + exInstMonth);
        Log.i(TAG, "exPayType=>" + exPayType);
        Log.d(TAG, "===============================================================>");

        String.format("%s_%s_%s", this.mOrderCheck.getOrderH().getHdate(),
                this.mOrderCheck.getOrderH().getHno(),
                this.mOrderCheck.getOrderH().getPosCode());
        // The header is stamped with the current employee and updated before the result code is
        // checked, so this write also happens for a failed transaction.
        CashierBank cashierBank = defaultApp.cashierBL.getCashierIn(Configs.getPosCode(), Configs.getEmpCode());
        // The staff bank flag is copied only when an open cashier bank exists and its employee has
        // the flag set; every other case stores false.
        if (cashierBank != null && cashierBank.getEmp().getStaffBankFlag()) {
            // DB data setting

            this.mOrderCheck.getOrderH().setOrderEmp(Configs.getEmpCode());
            this.mOrderCheck.getOrderH().setStaffBankFlag(cashierBank.getEmp().getStaffBankFlag());

            this.mOrderCheck.getOrderH().update();
        } else {
            this.mOrderCheck.getOrderH().setOrderEmp(Configs.getEmpCode());
            this.mOrderCheck.getOrderH().setStaffBankFlag(false);
            this.mOrderCheck.getOrderH().update();
        }

        //Transaction result
        String result = resIntent.getStringExtra("result");
        // Any result other than "0000" shows a toast and returns before a payment row is written
        // or anything is printed.
        if (!result.equals("0000")) {
            Toast.makeText(mContext, String.format("거래가 실패하였습니다.(%s)", result), Toast.LENGTH_SHORT).show();
            return;
        }

        // 카드
        OrderAC orderAC = defaultApp.orderACBL.getNewOrderAC(
                this.mOrderCheck.getOrderH().getHdate(),
                this.mOrderCheck.getOrderH().getHno(),
                this.mOrderCheck.getOrderH().getPosCode());
        // The row is stored as a card payment (PY101) with app type "3". The approval number, date
        // and card number fields are stored blank, not filled from the Intent extras.
        orderAC.setPaymentSection("PY101");//PY101 카드
        orderAC.setPayamt(receivedPayAmt);
        orderAC.setAppType("3");            // 3.수기
        orderAC.setCardCompanySection(exPurchaseName);
        orderAC.setCardCompanyName(exCardName);
        orderAC.setExpdate("");

        orderAC.setCardCompanyNo(""); //조회용 카드번호
        orderAC.setAppNum(""); //승인번호
        orderAC.setAppDate("");
        orderAC.setIdtype(OrderAC.IDTYPE_CARD);//카드
        orderAC.setCardswip("");//카드 swip 데이터
        orderAC.setIdstr("");
        orderAC.setInmm(0);//정수형
        // The detail row is keyed by the same date, number, POS code and the new row's sno, which
        // links it to orderAC.
        OrderACDetail orderACDetail = defaultApp.orderACBL.getNewOrderACDetail(
                this.mOrderCheck.getOrderH().getHdate(),
                this.mOrderCheck.getOrderH().getHno(),
                this.mOrderCheck.getOrderH().getPosCode(),
                orderAC.getSno());
        //카드사 추가정보 사용안함.

        orderACDetail.setData4("");
        orderACDetail.setData5("");
        orderACDetail.setData6("");
        orderACDetail.setData7("");
        orderACDetail.setData8("");

        // Both rows are written together before the order is reloaded, so the bind data below
        // includes this payment.
        defaultApp.orderACBL.insertOrderACWithOrderDetail(orderAC, orderACDetail);
        // The order is fetched again by its id in the form hdate_hno_posCode, so the receipt
        // reflects the stored state and not the cached mOrderCheck.
        final OrderCheck orderCheck = defaultApp.orderBL.getOrderByOrderHId(this.mOrderCheck.getOrderH().getHdate()
                .concat("_")
                .concat(this.mOrderCheck.getOrderH().getHno())
                .concat("_")
                .concat(this.mOrderCheck.getOrderH().getPosCode())
        );
        this.bindDataMap = this.printDataBind.createBindData(orderCheck);
        // The print flag is true only on an exact match, e.g. balance 10000 with 12000 received
        // gives false here even though isFinalize is true.
        this.bindDataMap.put("finalize", receivedPayAmt.compareTo(balance) == 0);
        // change is never reassigned after it is set to 0.0, so both change entries are derived
        // from zero.
        this.bindDataMap.put("@change", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(change));
        this.bindDataMap.put("isGiftCardIssue", orderCheck.isGiftCardIssueSale());
        this.bindDataMap.put("receivedPayAmt", receivedPayAmt);
        this.bindDataMap.put("change", change * -1);
        if (!this.hideItemList) {
            this.bindDataMap.put("@hideItemList", "1");
        }
        // Printing, finalizing and the point request run off the UI thread. Listener calls are
        // posted back with runOnUiThread, which requires mContext to be an Activity.
        BackgroundExecutor.Task printTask = new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    if (isFinalize) {
                        // The callback receives a point response, or null when no accrual applies
                        // or the request path fails. Finalizing and printing happen only inside
                        // this callback.
                        checkAddPoint(new ICallback<PointCardIssueResponse>() {
                            @Override
                            public void call(PointCardIssueResponse result) throws Exception {
                                // Point details are added to the receipt data only when the
                                // response reports success and carries a point card.
                                if (result != null && E_ResponseCode.Success.getCode() == result.getResponseCode()) {
                                    if (result.getPointCard() != null) {
                                        bindDataMap = printDataBind.makePointData(result.getPointCard(), bindDataMap);
                                    }
                                }
                                // offline 인 경우 마감
                                OrderFinalizerBL finalizerBL = OrderFinalizerBL.getInstance();
                                // The order is closed locally by its date, number and POS code
                                // once the full amount has been paid.
                                finalizerBL.OrderFinalize(mOrderCheck.getOrderH().getHdate(), mOrderCheck.getOrderH().getHno(),
                                        mOrderCheck.getOrderH().getPosCode(), false, false);
                                // The receipt count is stored as a string; a non-numeric value
                                // throws, and the exception reaches the catch at the end of the
                                // task.
                                int customerReceiptCount = Integer.parseInt(OperationBL.getInstance().getCustomerReceiptCount());
                                boolean isValidPayment = false;
                                // orderAC was given app type "3" above, so on this path the
                                // store's no-print setting alone decides whether customer receipts
                                // are skipped.
                                if (orderAC.getAppType().equals("3")){
                                    isValidPayment = BasBL.getInstance().getNoPrintCashReceipt();
                                }

                                if (isValidPayment){
                                    //NOT_PRINTING
                                }else{
                                    for (int i = 0; i < customerReceiptCount; i++) {
                                        deviceController.getPrintManager().addPrintData(mContext, "eachtender_customer", bindDataMap);
                                    }
                                }

                                // onAllFinalize signals that the order is fully paid and closed.
                                if (mOnFinalizeListener != null) {
                                    ((Activity)mContext).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mOnFinalizeListener.onAllFinalize();
                                        }
                                    });
                                }

                            }
                        });

                    } else {
                        // For a partial payment the order stays open. Receipts are printed and
                        // onEachFinalize is posted instead.
                        int customerReceiptCount = Integer.parseInt(OperationBL.getInstance().getCustomerReceiptCount());
                        for (int i = 0; i < customerReceiptCount; i++) {
                            deviceController.getPrintManager().addPrintData(mContext, "eachtender_customer", bindDataMap);
                        }
                        if (mOnFinalizeListener != null) {
                            ((Activity)mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mOnFinalizeListener.onEachFinalize();
                                }
                            });
                        }
                    }
                    // The drawer is opened after either branch; a failure to open it is only
                    // logged.
                    openCashDrawer();
                } catch (Throwable e) {
                    // Any error in the task, including Errors, is handed to the thread's default
                    // uncaught handler and is not rethrown.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        };
        BackgroundExecutor.execute(printTask);
    }

    /**
     * Exceptions are swallowed so that a drawer fault does not stop the print task.
     */
    private void openCashDrawer() {
        try {
            this.deviceController.openCashBox();

        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Decides whether the order earns points and calls printCallback with null whenever no accrual
     * request is sent. When a request is sent, the callback is passed on to reqPointCardAdd.
     */
    public void checkAddPoint(final ICallback<PointCardIssueResponse> printCallback) {
        // Set before each direct call so that if printCallback itself throws, the catch block only
        // logs and does not call it a second time.
        boolean callbackCalled = false;
        try {
            OrderH orderH = this.mOrderCheck.getOrderH();
            List<OrderItem> orderItemList = orderH.getOrderItems();
            boolean isAddedPoint = true;
            if (orderItemList != null) {
                for (OrderItem item : orderItemList) {
                    // A single item with code "100000" or "099997" turns off accrual for the whole
                    // order.
                    if (item.getItemCode().equals("100000") || item.getItemCode().equals("099997")) {
                        isAddedPoint = false;
                        break;
                    }
                }
            }
            if (!isAddedPoint) {
                callbackCalled = true;
                printCallback.call(null);
                return;
            }

            // The linked customer is looked up by the order id with underscores removed, e.g.
            // "A_B_C" becomes "ABC".
            CloudCustomerTemp customer = this.defaultApp.customerBL
                    .getCloudCustomerTempByLinkCode(orderH.get_id().replace("_",""), "0");
            if (customer != null && !StringUtils.isEmpty(customer.getCardNo())) {
                // 적립 요청
                double addedPoint = this.calcPoint(orderH);
                // A request is sent only for a positive point total; zero, including the 0 that
                // calcPoint returns after an error, goes straight to the callback.
                if (addedPoint > 0) {
                    this.reqPointCardAdd(orderH.getHdate(), orderH.getHno(), customer.getCardNo(), addedPoint, printCallback);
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
     * Computes the points for each cash or card payment row, stores each as an OrderAddpoint row
     * and returns their sum. Any exception returns 0, but rows inserted before it stay in place.
     */
    public double calcPoint(OrderH orderH) {
        try {
            String savingOption = this.defaultApp.basBL.getPointSavingOption();

            //포인트 적립 기준액 * 결제수단별 포인트 비율을 결제수단별 적립 포인트 산출비율로 생각합니다.
            Double payAmt = 0.0;
            // Payment rows are fetched by order date and number only.
            List<OrderAC> orderACList = this.defaultApp.orderBL.getOrderACList(orderH.getHdate(), orderH.getHno());
            // Both ratios are stored as percentages and divided by 100, e.g. a setting of 5
            // becomes 0.05.
            double cashPointRatio = this.defaultApp.basBL.getPointSavingRatioByCash() / 100.0;  //현금 적립 비율
            double cardPointRatio = this.defaultApp.basBL.getPointSavingRatioByCard() / 100.0;  //카드 적립 비율
            MonetaryCalculator pointCal = new MonetaryCalculator();
            MonetaryCalculator totalPoint = new MonetaryCalculator();
            totalPoint.setValue(0.0);
            Double totalPayAmt = orderH.getTamt(); //전체 결제금액
            // Option "1" uses the amount minus the discount total (or just the amount when there
            // is no discount), and option "0" uses the total. Any other option leaves the base at
            // 0, so every row earns 0 points but is still inserted.
            if (savingOption.equalsIgnoreCase("1")) { //실 결제금액 기준
                if (orderH.getDiscountTamt() == null)
                    payAmt = orderH.getAmt();
                else
                    payAmt = orderH.getAmt() - orderH.getDiscountTamt();
            } else if (savingOption.equalsIgnoreCase("0")) {  //전체 결제금액 기준
                payAmt = orderH.getTamt();
            }
            for (OrderAC orderAC : orderACList) {
                Double balance = 0.0;
                Double savingRatio = 0.0;
                // Only PY100 (cash ratio) and PY101 (card ratio) rows earn points; every other
                // payment section is skipped and gets no OrderAddpoint row.
                if (orderAC.getPaymentSection().equalsIgnoreCase("PY100")) {   //PY100
                    savingRatio = cashPointRatio;
                } else if (orderAC.getPaymentSection().equalsIgnoreCase("PY101")) {  //PY101
                    savingRatio = cardPointRatio;
                } else {
                    continue;
                }
                balance = orderAC.getPayamt();
                // Each row's share of the total is taken with scale 2. Example: total 10000, card
                // row 6000 and base 10000 with a 0.05 card ratio give a share of 0.60, a payment
                // point of 500 and 300 points for the row.
                Double balanceRatio = pointCal.setValue(balance).divide(totalPayAmt).getValueWithScale(2);
                Double paymentPoint = pointCal.setValue(payAmt).multiply(savingRatio).getValue();
                Double tmpSavingPoint = pointCal.setValue(paymentPoint).multiply(balanceRatio).getValue();
                OrderAddpoint orderAddpoint = this.defaultApp.orderACBL.getNewOrderAddpoint(orderAC.getHdate(),
                        orderAC.getHno(),
                        orderAC.getPosCode(),
                        orderAC.getSno());
                orderAddpoint.setAddpoint(tmpSavingPoint);
                this.defaultApp.orderACBL.insertOrderAddpoint(orderAddpoint);
                totalPoint.add(tmpSavingPoint);
            }
            return totalPoint.getValue();
        } catch (Exception e) {
            LogHelper.exception(e);
            return 0;
        }
    }

    /**
     * Sends a point accrual request with the POS, store and employee codes from Configs and a
     * check number made of hdate followed by hno. The outcome is translated into the issueCallback
     * argument.
     */
    public void reqPointCardAdd(String hdate, String hno, final String cardNo, double amount, final ICallback<PointCardIssueResponse> issueCallback) {
        PointCardSaleRequest req = new PointCardSaleRequest();
        req.setPointCardType((DefaultActivity.pointCardType));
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
            public void call(PointCardIssueResponse res) throws Exception {
                Boolean result = false;

                // Success passes the response through. The customer-info failure code shows an
                // error dialog and passes null. Any other outcome, including a null response, is
                // handled offline by passing the response through as it is.
                if (res != null && E_ResponseCode.Success.getCode() == res.getResponseCode()) {
                    result = true;
                } else if (res != null && E_ResponseCode.FaliedGetCustomerInfoFromFlexServer.getCode() == res.getResponseCode()) {
                    final MessageDlgFragment errorDlg = MessageDlgFragment_.builder().build();
                    errorDlg.setTitleName(LanguageUtil.getInstance().get(5020));
                    errorDlg.setMsgTxt(res.getMessage());
                    errorDlg.setCallbackOk(new ICallback<Void>() {
                        @Override
                        public void call(Void result) throws Exception {
                            errorDlg.dismiss();
                        }
                    });
                    // The dialog is shown through the fragment manager of mContext, which is cast
                    // to DefaultActivity.
                    errorDlg.show(((DefaultActivity) mContext).getFragmentManager(), "ERROR_DLG");
                } else {    //실패시 오프라인 처리
                    result = true;
                }

                if (result) {    //오프라인처리
                    issueCallback.call(res);
                } else {
                    issueCallback.call(null);
                }
            }
        };

        // The request goes through the network manager bound to the same activity. When that
        // manager invokes the wrapped callback, issueCallback receives the result.
        NetManager_.getInstance_(((DefaultActivity) mContext)).reqPointCardAdd(((DefaultActivity) mContext), req, callback);
    }

    @Override
    public Payment setOnFinalizeListener(OnFinalizeListener onFinalizeListener) {
        // The listener is used by the next doPayment call; returning this allows the call to be
        // chained after construction.
        this.mOnFinalizeListener = onFinalizeListener;
        return this;
    }

    public boolean isHideItemList() {
        return hideItemList;
    }

    @Override
    public void setHideItemList(boolean hideItemList) {
        // Controls whether doPayment adds "@hideItemList" to the print data, so it must be set
        // before doPayment is called.
        this.hideItemList = hideItemList;
    }
}
