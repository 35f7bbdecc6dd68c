/*
 * Runs a card payment through an external payment app and records the outcome against the current
 * order. showPaymentView launches the payment activity with the amount to charge. doPayment reads
 * the returned extras, writes an optional coupon row, the card payment row and its detail row, and
 * rebuilds the receipt bind data. If the payment leaves a balance, a background task prints
 * per-tender receipts and signals onEachFinalize. Otherwise checkAddPoint, calcPoint and
 * reqPointCardAdd handle point saving, then the order is finalized and printed and onAllFinalize
 * is signalled. The bindDataMap field is shared by doPayment, that background task and the
 * callbacks it starts.
 */
package com.norretix.pos.tender.dialog.ivy;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.DefaultApp_;
import com.norretix.pos.business.us.OperationBL;
import com.norretix.pos.business.us.OrderFinalizerBL;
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
import com.norretix.pos.sync.NetManager_;
import com.norretix.pos.tender.InputCardNoForAddPointPopupFragment;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.DeviceController;
import com.norretix.pos.util.DeviceController_;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogFileUtil;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.util.NumberConvertUtil;
import com.norretix.pos.util.OrderCheck;

import java.util.List;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

public class IvyCardPayment implements IvyPayment {

    public static final String TAG = "IvyCardPayment";

    /**
     * The app singleton and the order being paid are set once in the constructor, and every later
     * step reads or writes through them.
     */
    DefaultApp defaultApp;
    Context mContext;
    CommonUtil commonUtil;
    OrderCheck mOrderCheck;
    /**
     * Stays null until setOnFinalizeListener is called, so the finalize callbacks are skipped when
     * no listener is set.
     */
    private OnFinalizeListener mOnFinalizeListener;

    /**
     * Stays null if DeviceController_.getInstance throws in the constructor, because that
     * exception is swallowed.
     */
    DeviceController deviceController;
    boolean hideItemList = false;

    /**
     * Replaced on each successful doPayment and then filled in further by the background print
     * task and the point callback, so those see the same map.
     */
    private Map<String, Object> bindDataMap;
    Gson gson;

    public IvyCardPayment(Context mContext, OrderCheck mOrderCheck) {
        this.mContext = mContext;
        this.mOrderCheck = mOrderCheck;
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(mContext);
        mOnFinalizeListener = null;
        try {
            // A failure to get the device controller is ignored here, so construction still
            // succeeds.
            deviceController = DeviceController_.getInstance(this.mContext);
        } catch (Exception e) {
        }

        this.gson = new GsonBuilder().setPrettyPrinting().serializeNulls().create();
    }

    @Override
    public void showPaymentView() {
        try {
            // The payment app is addressed by an explicit package and activity. If it is not
            // installed, startActivityForResult throws ActivityNotFoundException, which the catch
            // below reports.
            ComponentName componentName = new ComponentName("kr.co.zenrivia.smsp.payplatform", "kr.co.zenrivia.smsp.smpp.PaymentActivity");
            Intent intent = new Intent();
            intent.setComponent(componentName);

            // Fixed request codes for the payment app, sent as ints. The service charge and tax
            // below are always sent as 0.
            intent.putExtra("ex_type", 1);
            intent.putExtra("ex_command", 1);
            intent.putExtra("ex_pay_type", 1);

            // A partial payment charges only the partial amount, and the cast drops any fraction,
            // so 1234.9 is sent as 1234. Otherwise the whole remaining balance is sent, also
            // truncated to an int.
            if (mOrderCheck.getIsPartialPayment() == true) {
                intent.putExtra("ex_amount", (int) mOrderCheck.getPartialPaymentAmount());
            } else {
                intent.putExtra("ex_amount", mOrderCheck.getBalance().intValue());
            }

            intent.putExtra("ex_service_charge", 0);
            intent.putExtra("ex_tax", 0);

            try {
                // Writes the outgoing intent to the tender log, keyed by the order id. A logging
                // failure is caught so that it cannot stop the payment app from launching.
                LogFileUtil.writeTenderLog(commonUtil.getIVYRequestLog(intent, String.valueOf(mOrderCheck.getOrderH().get_id())));
            } catch (Exception e) {
                e.printStackTrace();
            }

            ((DefaultActivity) mContext).startActivityForResult(intent, 100001);

        } catch (ActivityNotFoundException e) {
            Log.d(TAG, "결제앱이 설치되어 있지 않습니다.확인후 다시 결제진행해주시기 바랍니다.");
            Log.e(TAG, "exception", e);

            // The alarm is posted to the main looper with a 100 ms delay rather than shown
            // directly from inside the catch.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    defaultApp.setDefaultMessageAlarm(mContext, "결제앱이 설치되어 있지 않습니다.\n 확인후 다시 결제진행해주시기 바랍니다.");
                }
            }, 100);
        } catch (Exception e) {
            Log.e(TAG, "exception", e);
        }
    }

    /**
     * Treats only the result string "0000" as an approved payment. Any other value, including a
     * missing one, goes to the failure dialog and writes nothing to the order.
     */
    @Override
    public void doPayment(Intent data) throws Exception {

        Log.d(TAG, "카드결제 후속처리(doPayment)===>" + data.toString());
        String exResult = data.getStringExtra("result");

        if (!"0000".equals(exResult)) {
            ////// Failed /////////////////
            final MessageDlgFragment msgDlg = MessageDlgFragment_.builder().build();
            // The raw result code is placed in the message so the cashier can see why the payment
            // failed.
            final String msgTxt = String.format("거래가 실패하였습니다.(%s)", exResult);
            msgDlg.setTitleName(LanguageUtil.getInstance().get(1363));
            msgDlg.setMsgTxt(msgTxt);
            msgDlg.setCancelBtnTxt(LanguageUtil.getInstance().get(1100));

            msgDlg.setCallbackOk(new ICallback<Void>() {
                @Override
                public void call(Void param) throws Exception {
                    msgDlg.dismiss();
                }
            });

            // The home key is unblocked only on this failure path, before the dialog is shown.
            CommonUtil.UnBlockHomeKey();
            msgDlg.setCancelBtnVisibility(View.GONE);
            msgDlg.show(((Activity) mContext).getFragmentManager(), "MSG_DLG_TAG");

        } else {
            ////// Success /////////////////
            Double exAmount = (double) data.getIntExtra("ex_amount", 0);
            Double balance = mOrderCheck.getBalance();
            Double couponTotal = 0.0;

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

            String exMemebershipYN = data.getStringExtra("ex_membership_yn");
            String exMemebershipResult = data.getStringExtra("ex_membership_result");

            String exCouponUseYN = data.getStringExtra("ex_coupon_use_yn");
            String exCouponUsePrice = data.getStringExtra("ex_coupon_use_price");

            // The membership fields default to empty strings and are filled only when the
            // membership result is "success", so later trim and format calls never see these
            // defaults as null.
            String exSaveStamp = "";
            String exStampPrice = "";
            String exMemberSeq = "";
            String exCouponPrice = "";
            String exCurrentCount = "";
            String exCompleteCount = "";

            if (exMemebershipResult != null && exMemebershipResult.equalsIgnoreCase("success")) {
                exSaveStamp = data.getStringExtra("ex_save_stamp");
                exStampPrice = data.getStringExtra("ex_stamp_price");
                exMemberSeq = data.getStringExtra("ex_member_seq");
                exCouponPrice = data.getStringExtra("ex_coupon_price");
                exCurrentCount = data.getStringExtra("ex_current_count");
                exCompleteCount = data.getStringExtra("ex_complete_count");
            }

            // couponTotal is the card amount plus the coupon amount, and it stays 0.0 when no
            // coupon was used. For example, 7000 on the card plus a 3000 coupon gives 10000.
            if (exCouponUseYN != null && exCouponUseYN.equalsIgnoreCase("Y")) {
                couponTotal = exAmount + Double.parseDouble(exCouponUsePrice);
            }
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

            Log.d(TAG, "===============================================================>");

            // A used coupon is stored as its own payment row, section "PY105" with app type "3",
            // ahead of the card row. calcPoint considers only PY100 and PY101 rows, so this row
            // earns no points.
            if (exCouponUseYN != null && exCouponUseYN.equalsIgnoreCase("Y")) {
                // 결제매수 입력
                OrderAC couponOrderAC = defaultApp.orderACBL.getNewOrderAC(mOrderCheck.getOrderH().getHdate(), mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode());
                couponOrderAC.setPaymentSection("PY105");
                couponOrderAC.setPayamt(Double.parseDouble(exCouponUsePrice));
                couponOrderAC.setAppType("3");
                defaultApp.orderACBL.insertOrderAC(couponOrderAC);
            }
            // 결제매수 입력
            OrderAC orderAC = defaultApp.orderACBL.getNewOrderAC(mOrderCheck.getOrderH().getHdate(), mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode());
            orderAC.setAppType("1");
            orderAC.setPayamt(exAmount);
            orderAC.setPaymentSection(OrderAC.PAYMENT_SECTION_CREDITCARD);
            orderAC.setExpdate("");
            orderAC.setCardCompanyNo("");
            orderAC.setCardCompanyName(exCardName);
            orderAC.setCardCompanySection("");
            orderAC.setAppNum(exApproveNum);
            orderAC.setAppDate(exApproveDate);
            orderAC.setIdtype(OrderAC.IDTYPE_CARD);
            orderAC.setCardswip("S");
            orderAC.setIdstr(exCardNum);
            orderAC.setInmm(NumberUtils.toInt(exInstMonth, 0));

            // The detail row is keyed by the card row's sno, so it must be created after
            // getNewOrderAC. Both rows are then inserted together below.
            OrderACDetail orderACDetail = defaultApp.orderACBL.getNewOrderACDetail(mOrderCheck.getOrderH().getHdate(), mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode(), orderAC.getSno());

            orderACDetail.setData4(NumberConvertUtil.convertNullValue(exSerialNum).trim());
            orderACDetail.setData5(NumberConvertUtil.convertNullValue(exPurchaseName).trim());
            orderACDetail.setData6(NumberConvertUtil.convertNullValue(exShopNum).trim());
            orderACDetail.setData7(NumberConvertUtil.convertNullValue(exDeviceNum).trim());
            orderACDetail.setData8(NumberConvertUtil.convertNullValue(exPayType).trim());

            //data10 : 스탬프적립
            //data11 : 스탬프가격
            //data12 : 쿠폰적용가격
            String usingMembershipYN = defaultApp.myPrefs.membershipUseYN().getOr("N");
            // The stamp and coupon fields go into the detail only when the membership preference
            // is "Y". When the payment app reported no membership success, those fields are the
            // empty defaults.
            if (usingMembershipYN != null && usingMembershipYN.equalsIgnoreCase("Y")) {
                orderACDetail.setData10(NumberConvertUtil.convertNullValue(exSaveStamp).trim());
                orderACDetail.setData11(NumberConvertUtil.convertNullValue(exStampPrice).trim());
                orderACDetail.setData12(NumberConvertUtil.convertNullValue(exCouponPrice).trim());
                orderACDetail.setData13(NumberConvertUtil.convertNullValue(exCurrentCount).trim());
                orderACDetail.setData14(NumberConvertUtil.convertNullValue(exCompleteCount).trim());
            }

            defaultApp.orderACBL.insertOrderACWithOrderDetail(orderAC, orderACDetail);

            // Reloads the order by its id, built as hdate_hno_posCode, so the bind data comes from
            // the stored order after these inserts.
            OrderCheck orderCheck = defaultApp.orderBL.getOrderByOrderHId(mOrderCheck.getOrderH().getHdate().concat("_")
                    .concat(mOrderCheck.getOrderH().getHno()).concat("_").concat(mOrderCheck.getOrderH().getPosCode()));

            bindDataMap = commonUtil.createBindData(orderCheck);

            // The "finalize" flag is true when the paid amount exactly equals the balance. When a
            // coupon was used, card amount plus coupon amount is compared instead.
            if (exCouponUseYN != null && exCouponUseYN.equals("Y")) {   // 쿠폰사용인 경우 금액을 합산하여 체크한다.
                bindDataMap.put("finalize", (couponTotal.compareTo(mOrderCheck.getBalance()) == 0));
            } else
                bindDataMap.put("finalize", (exAmount.compareTo(mOrderCheck.getBalance()) == 0));

            // The signature, manual-sign and agreement keys are always set for the receipt
            // template.
            bindDataMap.put("@signimage", "");
            bindDataMap.put("@showmanualsign", "show");
            bindDataMap.put("@agreement", "show");

            // The key is added only while hideItemList is false. Calling setHideItemList(true)
            // leaves it out.
            if (!hideItemList) bindDataMap.put("@hideItemList", "1");

            // 멤버쉽 정보 추가
            String memberShipArrayField = exCurrentCount + "/" + exCompleteCount;
            if (exMemebershipResult != null && exMemebershipResult.equalsIgnoreCase("success")) {
                bindDataMap.put("@ex_save_stamp", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(exSaveStamp)));
                bindDataMap.put("@ex_stamp_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(exStampPrice)));
                bindDataMap.put("@ex_current_cunt", memberShipArrayField);
                bindDataMap.put("@ex_coupon_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(exCouponPrice)));
                // This reads exCouponUsePrice even when no coupon was used. A missing or
                // non-numeric value counts as 0 and adds no coupon-use line.
                if (0 < NumberUtils.toDouble(exCouponUsePrice, 0.0))
                    bindDataMap.put("@ex_coupon_use_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(exCouponUsePrice)));
            }
            // The order counts as partly paid only when neither the card amount nor the
            // card-plus-coupon total equals the balance read before the inserts. For example, with
            // a balance of 10000 and 4000 paid without a coupon, 0.0 and 4000 both differ, so this
            // branch prints tender receipts. A payment of 10000, or 7000 plus a 3000 coupon, takes
            // the point-saving branch instead.
            if (couponTotal.compareTo(balance) != 0 && exAmount.compareTo(balance) != 0) {
                // 부분결제인 경우 영수증을 출력한다.
                String printReceiptCount = defaultApp.basBL.getPrintReceiptOption().getData12();
                // A missing receipt option counts as "0", so the sale tip line is hidden on the
                // customer copies.
                if (printReceiptCount == null) printReceiptCount = "0";
                bindDataMap.put("isGiftCardIssue", false);

                if (printReceiptCount.equals("1")) bindDataMap.put("@showsaletip", "Show");
                else bindDataMap.put("@showsaletip", null);

                // The cash drawer, printing and listener call run off the UI thread, and the
                // listener is then called back on the UI thread. Any Throwable, including a
                // non-numeric receipt count from parseInt, is handed to the default uncaught
                // exception handler.
                BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
                    @Override
                    public void execute() {
                        try {
                            if(defaultApp.basBL.getOpenCashDrawerWhenCredit() == true) {
                                deviceController.getXmlPrintService().openCashDrawer();
                            }

                            int customerReceiptCount = Integer.parseInt(OperationBL.getInstance().getCustomerReceiptCount());

                            for (int i = 0; i < customerReceiptCount; i++) {
                                deviceController.getXmlPrintService().executePrint(mContext, "eachtender_customer", bindDataMap);
                            }
                            // The merchant copies always show the tip line, whatever the option
                            // chose for the customer copies.
                            bindDataMap.put("@showsaletip", "Show");

                            // 발권여부 정보를 전달한다.
                            bindDataMap.put("isGiftCardIssue", false);
                            int merchantReceiptCount = Integer.parseInt(OperationBL.getInstance().getMerchantReceiptCount());
                            for (int i = 0; i < merchantReceiptCount; i++) {
                                deviceController.getXmlPrintService().executePrint(mContext, "eachtender_merchant", bindDataMap);
                            }

                            // Partial payments signal onEachFinalize, so the order stays open for
                            // further tenders.
                            if (mOnFinalizeListener != null) {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mOnFinalizeListener.onEachFinalize();
                                    }
                                });
                            }
                        } catch (Throwable t) {
                            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
                        }
                    }
                });
            } else {
                ////////////////////////
                // Point Save
                ////////////////////////
                BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
                    @Override
                    public void execute() {
                        try {
                            if(defaultApp.basBL.getOpenCashDrawerWhenCredit() == true) {
                                deviceController.getXmlPrintService().openCashDrawer();
                            }
                            checkAddPoint(new ICallback<PointCardIssueResponse>() {
                                @Override
                                public void call(PointCardIssueResponse param) throws Exception {
                                    // Point card lines are added to the receipt only for a
                                    // response with the success code and a point card. Otherwise
                                    // the receipt prints without them.
                                    if (param != null && E_ResponseCode.Success.getCode().intValue() == param.getResponseCode()) {
                                        if (param.getPointCard() != null) {
                                            bindDataMap.put("@customercard", param.getPointCard().getCardNo());
                                            bindDataMap.put("@flexgiftbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(param.getPointCard().getFlexgiftBalance()));
                                            bindDataMap.put("@addedpoint", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(param.getPointCard().getChangePoint()));
                                            bindDataMap.put("@pointbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(param.getPointCard().getPointBalance()));
                                        }
                                    }
                                    // The order is finalized before any receipt is printed.
                                    // onAllFinalize is signalled after all customer and merchant
                                    // copies are printed.
                                    OrderFinalizerBL.getInstance().
                                            OrderFinalize(mOrderCheck.getOrderH().getHdate(), mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode(), false, false);

                                    int customerReceiptCount = Integer.parseInt(OperationBL.getInstance().getCustomerReceiptCount());

                                    for (int i = 0; i < customerReceiptCount; i++) {
                                        deviceController.getXmlPrintService().executePrint(mContext, "eachtender_customer", bindDataMap);
                                    }
                                    int merchantReceiptCount = Integer.parseInt(OperationBL.getInstance().getMerchantReceiptCount());
                                    for (int i = 0; i < merchantReceiptCount; i++) {
                                        deviceController.getXmlPrintService().executePrint(mContext, "eachtender_merchant", bindDataMap);
                                    }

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
                        } catch (Throwable t) {
                            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
                        }
                    }
                });
            }
        }
    }

    /**
     * @desc checkAddPoint
     */
    public void checkAddPoint(final ICallback<PointCardIssueResponse> printCallback) {

        // Set just before each direct call to printCallback. If the callback itself throws, the
        // catch then does not call it a second time.
        boolean callbackStarted = false;
        try {
            final OrderH orderH = mOrderCheck.getOrderH();

            // 상품권 구매/충전인 경우에는 포인트적립 처리를 하지 않는다.
            boolean allowAddingPoint = true;
            // Any item with either of the two listed item codes turns off point saving for the
            // whole order. An item with a null code throws here, and the catch then calls
            // printCallback with null.
            List<OrderItem> orderItems = orderH.getOrderItems();
            if (orderItems != null) {
                for (OrderItem item : orderItems) {
                    if (item.getItemCode().equals("100000") || (item.getItemCode().equals("099997"))) {
                        allowAddingPoint = false;
                        break;
                    }
                }
            }
            if (allowAddingPoint == false) {
                callbackStarted = true;
                printCallback.call(null);
                return;
            }

            // calcPoint also inserts the per-payment point rows, so this runs even when no card
            // number is available afterwards.
            double point = calcPoint(orderH);
            final CloudCustomerTemp loginCustomer =
                    defaultApp.customerBL.getCloudCustomerTempByLinkCode(orderH.get_id().replace("_", ""), "0");

            if (loginCustomer == null || StringUtils.isEmpty(loginCustomer.getCardNo())) {

                // With no linked customer card, the cashier is asked for a card number only when
                // points were earned. An entered number is saved on the order header before the
                // points request is sent.
                if (point > 0) {//포인트 > 0 이면 회원번호와 포인트 적립금을 플렉스서버에 전송한다.
                    final InputCardNoForAddPointPopupFragment cardNoDlg = InputCardNoForAddPointPopupFragment.getInstance((DefaultActivity) mContext, point);
                    cardNoDlg.setCardNoCallBack(new ICallback<String>() {
                        @Override
                        public void call(String cardno) throws Exception {
                            if (!StringUtils.isEmpty(cardno)) {
                                orderH.setCustomerCardnum(cardno);
                                defaultApp.getDaoSession().getOrderHDao().insertOrReplace(orderH);
                                reqPointCardAdd(orderH.getHdate(), orderH.getHno(), cardno, point, printCallback);
                                cardNoDlg.dismiss();
                            } else {
                                cardNoDlg.dismiss();
                                printCallback.call(null);
                            }
                        }
                    }, new ICallback<Void>() {
                        @Override
                        public void call(Void param) throws Exception {
                            cardNoDlg.dismiss();
                            printCallback.call(null);
                        }
                    });
                    cardNoDlg.show(((DefaultActivity) mContext).getFragmentManager(), "");
                } else {
                    callbackStarted = true;
                    printCallback.call(null);
                }
            } else {
                // A linked customer's card is used directly, without asking the cashier.
                if (point > 0) {
                    reqPointCardAdd(orderH.getHdate(), orderH.getHno(), loginCustomer.getCardNo(), point, printCallback);
                } else {
                    callbackStarted = true;
                    printCallback.call(null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (!callbackStarted) {
                try {
                    printCallback.call(null);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * @desc calcPoint
     */
    public double calcPoint(OrderH orderH) {
        try {
            String strPointSavingOption = defaultApp.basBL.getPointSavingOption();
            Double validAmount = 0.0;

            List<OrderAC> orderACItems = defaultApp.orderBL.getOrderACList(orderH.getHdate(), orderH.getHno());
            // The configured ratios are percentages, so 5 becomes 0.05.
            double cashPointRatio = defaultApp.basBL.getPointSavingRatioByCash() / 100.0;
            double cardPointRatio = defaultApp.basBL.getPointSavingRatioByCard() / 100.0;

            MonetaryCalculator calculator = new MonetaryCalculator();
            MonetaryCalculator totalCalculator = new MonetaryCalculator();

            totalCalculator.setValue(0.0);
            Double orderAmt = orderH.getTamt();

            if (strPointSavingOption.equalsIgnoreCase("1")) {
                if (orderH.getDiscountTamt() == null) {
                    validAmount = orderH.getAmt();
                } else {
                    validAmount = orderH.getAmt() - orderH.getDiscountTamt();
                }
            } else if (strPointSavingOption.equalsIgnoreCase("0")) {
                validAmount = orderH.getTamt();
            }

            for (OrderAC orderAC : orderACItems) {
                Double totalAmt = 0.0;
                Double rate = 0.0;
                // Only section PY100 uses the cash ratio and only PY101 uses the card ratio. All
                // other sections, including the PY105 coupon row, are skipped.
                if (orderAC.getPaymentSection().equalsIgnoreCase("PY100")) {
                    rate = cashPointRatio;
                } else if (orderAC.getPaymentSection().equalsIgnoreCase("PY101")) {
                    rate = cardPointRatio;
                } else {
                    continue;
                }
                // Each payment earns points in proportion to its share of tamt, and that share is
                // scaled to two decimals. For example, with a base of 9000 (amt 10000 minus
                // discount 1000), tamt 10000, a 6000 card payment and a 5% card ratio, the share
                // is 0.6 and the points are 9000 × 0.05 × 0.6 = 270.
                Double diffValue = calculator.setValue(orderAC.getPayamt()).divide(orderAmt).getValueWithScale(2);
                totalAmt = calculator.setValue(calculator.setValue(validAmount).multiply(rate).getValue()).multiply(diffValue).getValue();

                OrderAddpoint orderAddpoint = defaultApp.orderACBL.getNewOrderAddpoint(orderAC.getHdate(), orderAC.getHno(), orderAC.getPosCode(), orderAC.getSno());
                orderAddpoint.setAddpoint(totalAmt);

                defaultApp.orderACBL.insertOrderAddpoint(orderAddpoint);
                totalCalculator.add(totalAmt);
            }
            return totalCalculator.getValue();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0.0;
    }

    /**
     * @desc reqPointCardAdd
     */
    public void reqPointCardAdd(final String hdate, String hno, final String cardNo, final double point, final ICallback<PointCardIssueResponse> issueCallback) {
        PointCardSaleRequest param = new PointCardSaleRequest();
        // The card type, POS, store and employee codes come from app-wide static configuration
        // rather than from the order.
        param.setPointCardType(DefaultActivity.pointCardType);
        param.setPosID(Configs.getPosCode());
        param.setStoreCode(Configs.getStoreCode());

        PointCardSaleInfo pointCardInfo = new PointCardSaleInfo();
        pointCardInfo.setCardNo(cardNo);
        pointCardInfo.setAmount(point);
        pointCardInfo.setEmployeeCode(Configs.getEmpCode());
        pointCardInfo.setCheckNo(hdate + hno);
        param.setPointCard(pointCardInfo);

        ICallback<PointCardIssueResponse> callback = new ICallback<PointCardIssueResponse>() {
            @Override
            public void call(PointCardIssueResponse param) throws Exception {
                // Any failure other than a failed customer lookup keeps resultSuccess true. The
                // raw response, or null, then goes to issueCallback, which checks the success code
                // itself.
                boolean showDlg = false;
                boolean resultSuccess = true;
                if ((param == null || E_ResponseCode.Success.getCode().intValue() != param.getResponseCode())) { //적립실패
                    // only a failed customer lookup is reported and not passed on
                    if (param != null && E_ResponseCode.FaliedGetCustomerInfoFromFlexServer.getCode().intValue() == param.getResponseCode()) {
                        showDlg = true;
                        resultSuccess = false;
                    }

                }

                if (showDlg) {
                    final MessageDlgFragment errorDlg = MessageDlgFragment_.builder().build();
                    errorDlg.setTitleName(LanguageUtil.getInstance().get(5020));
                    // showDlg is only set when param is non-null, so the server message is always
                    // available here.
                    errorDlg.setMsgTxt(param.getMessage());
                    errorDlg.setCallbackOk(new ICallback<Void>() {
                        @Override
                        public void call(Void param) throws Exception {
                            errorDlg.dismiss();
                        }
                    });
                    errorDlg.show(((DefaultActivity) mContext).getFragmentManager(), "ERROR_DLG");
                }
                if (resultSuccess) {
                    issueCallback.call(param);
                } else {
                    issueCallback.call(null);
                }
            }
        };
        // The request runs through the network manager, and the response is handled by the
        // callback above.
        NetManager_.getInstance_((DefaultActivity) mContext).reqPointCardAdd((DefaultActivity) mContext, param, callback);
    }

    @Override
    public IvyPayment setOnFinalizeListener(OnFinalizeListener onFinalizeListener) {
        this.mOnFinalizeListener = onFinalizeListener;
        return this;
    }

    @Override
    public void setHideItemList(boolean hideItemList) {
        this.hideItemList = hideItemList;
    }
}
