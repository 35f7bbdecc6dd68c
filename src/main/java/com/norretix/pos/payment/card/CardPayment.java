/*
 * Records a card payment against the current order, then prints receipts and, when the payment
 * covers the balance, finalizes the order. showPaymentView opens the agent-based card fragment and
 * falls back to a manual offline fragment when the agent is missing or cannot start; both
 * fragments hand an Intent of result extras to doPayment. doPayment writes the OrderAC and
 * OrderACDetail rows, builds the shared bindDataMap and passes the rest to a background task. A
 * partial payment prints tender receipts and calls onEachFinalize. A full payment runs point
 * accrual through checkAddPoint, calcPoint and reqPointCardAdd, finalizes the order, prints, and
 * calls onAllFinalize.
 */
package com.norretix.pos.payment.card;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.DefaultApp_;
import com.norretix.pos.api.usms.NetManager_;
import com.norretix.pos.business.OperationBL;
import com.norretix.pos.business.OrderFinalizerBL;
import com.norretix.pos.common.CommonDialog;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.dao.CloudCustomerTemp;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderACDetail;
import com.norretix.pos.dao.OrderAddpoint;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.device.DeviceController_;
import com.norretix.pos.eventbus.OrderReceiptEvent;
import com.norretix.pos.models.api.E_ResponseCode;
import com.norretix.pos.models.api.PointCardIssueResponse;
import com.norretix.pos.models.api.PointCardSaleInfo;
import com.norretix.pos.models.api.PointCardSaleRequest;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.payment.BasePaymentFragment;
import com.norretix.pos.payment.OnFinalizeListener;
import com.norretix.pos.payment.Payment;
import com.norretix.pos.print.PrintDataBind;
import com.norretix.pos.print.PrintDataBind_;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.util.NumberConvertUtil;
import com.norretix.pos.util.VANUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Each instance is tied to one Context and one OrderCheck. The casts to DefaultActivity and
 * Activity below mean the Context must be one for the fragments, dialogs and UI-thread callbacks
 * to work.
 */
public class CardPayment implements Payment {
  private static final String TAG = "CardPayment";
  boolean hideItemList = false;
  private DefaultApp defaultApp;
  private Context mContext;
  private PrintDataBind printDataBind;
  private OrderCheck mOrderCheck;
  private OnFinalizeListener mOnFinalizeListener;
  private DeviceController deviceController;
  /**
   * Print data for the latest doPayment. It is filled on the calling thread, then read by the
   * background print task and, in the full-payment path, replaced with the point-enriched map
   * returned by makePointData.
   */
  private Map<String, Object> bindDataMap;
  /**
   * Decides the approval type stored on the card OrderAC: "3" when true and "1" when false.
   * showPaymentView sets it, and an isOffline extra in the result Intent overrides it.
   */
  private boolean isOffline = false;

  public CardPayment(Context context, OrderCheck orderCheck) {
    mContext = context;
    mOrderCheck = orderCheck;
    defaultApp = DefaultApp_.getInstance();
    printDataBind = PrintDataBind_.getInstance_(mContext);
    mOnFinalizeListener = null;
    try {
      // If this lookup throws, deviceController stays null and the failure is only logged.
      deviceController = DeviceController_.getInstance(mContext);
    } catch (Exception e) {
      LogHelper.exception(e);
    }
  }

  @Override
  public void showPaymentView() {
    try {
      // Cleared on every call so an earlier offline fallback does not carry over to this payment.
      isOffline = false;
      Double payAmt = 0.0;
      Double balance;
      // In partial-payment mode the fragment is offered the partial amount; otherwise it gets the
      // order's full remaining balance.
      if (mOrderCheck.getIsPartialPayment()) {
        balance = mOrderCheck.getPartialPaymentAmount();
      } else {
        balance = mOrderCheck.getBalance();
      }
      Double totalAmount = mOrderCheck.getTotalAmount();
      Double totalTax = mOrderCheck.getTotalTax();
      Double totalNoTax = mOrderCheck.getTotalNoTax();
      if (!VANUtil.isAgentInstalled(mContext)) {
        // Throwing here sends the missing-agent case to the same ActivityNotFoundException handler
        // as a failed launch, so both cases end in the offline entry fragment.
        throw new ActivityNotFoundException("agent not install");
      }
      final CardPaymentFragment cardPaymentFragment =
          CardPaymentFragment.getInstance(mContext, totalAmount, totalTax, totalNoTax, balance);
      // Converts the fragment's result map into an Intent with the same extra keys that doPayment
      // reads, so online and offline results share one recording path.
      cardPaymentFragment.setCallback(new BasePaymentFragment.PaymentCallback() {
        @Override
        public void callback(HashMap<String, Object> data) {
          Log.d(TAG, "cardPaymentFragment callback()");
          Double payAmt = (Double) data.get("payAmt");
          String appNum = (String) data.get("appNum");
          String appDate = (String) data.get("appDate");
          String inmm = (String) data.get("inmm");

          Intent cardPaymentIntent = new Intent();
          // Fixed to "0000", the only value doPayment accepts as success, so every result
          // delivered through this callback is recorded.
          cardPaymentIntent.putExtra("result", "0000");
          cardPaymentIntent.putExtra("ex_amount", payAmt);
          cardPaymentIntent.putExtra("ex_approve_num", appNum);
          cardPaymentIntent.putExtra("ex_approve_date", appDate);
          cardPaymentIntent.putExtra("ex_card_num", (String) data.get("cardNumber"));
          // issueCard fills both ex_card_name, which becomes the OrderAC card company name, and
          // the issueCard extra, which doPayment stores in detail data7.
          cardPaymentIntent.putExtra("ex_card_name", (String) data.get("issueCard"));
          cardPaymentIntent.putExtra("ex_inst_month", inmm);
          cardPaymentIntent.putExtra("issueCard", (String) data.get("issueCard"));
          cardPaymentIntent.putExtra("issueCode", (String) data.get("issueCode"));
          cardPaymentIntent.putExtra("purchaseCard", (String) data.get("purchaseCard"));
          cardPaymentIntent.putExtra("purchaseCode", (String) data.get("purchaseCode"));
          cardPaymentIntent.putExtra("vanPaymentData", (String) data.get("vanPaymentData"));
          try {
            doPayment(cardPaymentIntent);
            // The fragment is dismissed only after doPayment returns. If recording throws, the
            // exception is logged and shown, and the fragment stays open.
            cardPaymentFragment.dismiss();
          } catch (Exception e) {
            LogHelper.exception(e);
            CommonDialog.showMessageOkDialog((Activity) mContext, String.format("결제 승인 후 저장에 실패하였습니다.(%s)", e.getMessage()));
          }
        }
      });
      // The callback is attached before show so no result can arrive without it.
      cardPaymentFragment.show(((DefaultActivity) mContext).getFragmentManager(), "CardPaymentFragment");
    } catch (ActivityNotFoundException e) {
      LogHelper.exception(e);
      isOffline = true;
      showCardOffLinePayment();
    } catch (Exception e) {
      LogHelper.exception(e);
    }
  }

  /**
   * Manual entry used when the agent is unavailable. It uses the same partial-or-full balance rule
   * as showPaymentView, and payments are recorded without an approval number or card number.
   */
  private void showCardOffLinePayment() {
    Log.d(TAG, "showCardOffLinePayment()");
    Double payAmt = 0.0;
    Double balance = 0.0;
    if (mOrderCheck.getIsPartialPayment()) {
      balance = mOrderCheck.getPartialPaymentAmount();
    } else {
      balance = mOrderCheck.getBalance();
    }


    final CardOfflinePaymentFragment ivyCardOfflinePaymentFragment =
        CardOfflinePaymentFragment_.builder().mBalance(balance).build();
    ivyCardOfflinePaymentFragment.setIvyCardOfflinePaymentIF(new CardOfflinePaymentFragment.CardOfflinePaymentIF() {

      @Override
      public void onCardOfflinePayment(Double amount, boolean isSimpleReceipt, String cardCompanyName,
          String cardCompanySection) {
        Log.d(TAG, "onCardOfflinePayment()");
        // Only the base extras are set. getStringExtra returns null for the issue, purchase and
        // vanPaymentData keys, so those detail fields go through convertNullValue and data35 is
        // stored as null.
        Intent directPaymentIntent = new Intent();
        directPaymentIntent.putExtra("result", "0000");
        directPaymentIntent.putExtra("ex_amount", amount);
        directPaymentIntent.putExtra("ex_approve_num", "");
        // The approval date is the device's current time in the same digit pattern the online path
        // supplies.
        directPaymentIntent.putExtra("ex_approve_date", DateFormat.format("yyyyMMddkkmmss", System.currentTimeMillis()).toString());
        directPaymentIntent.putExtra("ex_card_num", "");
        directPaymentIntent.putExtra("ex_card_name", cardCompanyName);
        directPaymentIntent.putExtra("ex_inst_month", "");
        try {
          doPayment(directPaymentIntent);
          // The fragment closes only if recording succeeds; on failure the exception is logged and
          // the fragment stays open without a dialog.
          ivyCardOfflinePaymentFragment.dismiss();
        } catch (Exception e) {
          LogHelper.exception(e);
        }
      }

      @Override
      public void onPaymentExit() {
        Log.d(TAG, "onPaymentExit: ");
      }
    });
    ivyCardOfflinePaymentFragment.show(((DefaultActivity) mContext).getFragmentManager(),
        "IvyCardOfflinePaymentFragment");
  }

  @Override
  public void doPayment(Intent resIntent) throws Exception {
    Log.d(TAG, "카드결제 후속처리(doPayment)===>" + resIntent.toString());
    CommonUtil.printIntent(resIntent);
    String result = resIntent.getStringExtra("result");

    // Any code other than "0000" shows a one-button dialog with the code and returns before any
    // row is written.
    if (!result.equals("0000")) {
      final MessageDlgFragment msgDlg = MessageDlgFragment_.builder().build();
      String msg = String.format("거래가 실패하였습니다.(%s)", result);
      msgDlg.setTitleName(LanguageUtil.getInstance().get(1363));
      msgDlg.setMsgTxt(msg);
      msgDlg.setCancelBtnTxt(LanguageUtil.getInstance().get(1100));

      msgDlg.setCallbackOk(new ICallback<Void>() {
        @Override
        public void call(Void result) throws Exception {
          msgDlg.dismiss();
        }
      });
      msgDlg.setCancelBtnVisibility(View.GONE);
      msgDlg.show(((Activity) mContext).getFragmentManager(), "MSG_DLG_TAG");
      return;
    }

    // The Intent's own flag wins over the value chosen in showPaymentView.
    if (resIntent.hasExtra("isOffline")) {
      isOffline = resIntent.getBooleanExtra("isOffline", false);
    }

    // A missing ex_amount reads as 0.0.
    Double payAmt = resIntent.getDoubleExtra("ex_amount", 0.0);
    // Balance snapshot taken before any rows are inserted; the partial-payment test below compares
    // against it.
    Double balance = mOrderCheck.getBalance();
    // pay stays 0.0 unless a coupon is used, in which case it is coupon amount plus card amount.
    // Example: coupon "3000" with card 7000 gives pay 10000.
    Double pay = 0.0;
    String exSerialNum = resIntent.getStringExtra("ex_serial_num");
    String exApproveNum = resIntent.getStringExtra("ex_approve_num");
    String exApproveDate = resIntent.getStringExtra("ex_approve_date");
    String exCardNum = resIntent.getStringExtra("ex_card_num");
    String exCardName = resIntent.getStringExtra("ex_card_name");
    String exInstMonth = resIntent.getStringExtra("ex_inst_month");

    String issueCard = resIntent.getStringExtra("issueCard");
    String issueCode = resIntent.getStringExtra("issueCode");
    String purchaseCard = resIntent.getStringExtra("purchaseCard");
    String purchaseCode = resIntent.getStringExtra("purchaseCode");
    String vanPaymentData = resIntent.getStringExtra("vanPaymentData");

    String exMembershipYN = resIntent.getStringExtra("ex_membership_yn");
    String exMembershipResult = resIntent.getStringExtra("ex_membership_result");
    String exSaveStamp = "";
    String exCouponPrice = "";
    String exStampPrice = "";
    String exCurrentCunt = "";
    String exCompleteCount = "";
    String exCouponUseYN = resIntent.getStringExtra("ex_coupon_use_yn");
    String exCouponUsePrice = resIntent.getStringExtra("ex_coupon_use_price");

    // Stamp and coupon figures are read only when the membership result is "success" (any case);
    // otherwise they stay empty strings.
    if(exMembershipResult != null) {
      if (exMembershipResult.equalsIgnoreCase("success")) {
        exSaveStamp = resIntent.getStringExtra("ex_save_stamp");
        exStampPrice = resIntent.getStringExtra("ex_stamp_price");
        String memberNum = resIntent.getStringExtra("ex_member_seq");
        exCouponPrice = resIntent.getStringExtra("ex_coupon_price");
        exCurrentCunt = resIntent.getStringExtra("ex_current_count");
        exCompleteCount = resIntent.getStringExtra("ex_complete_count");
      }
    }
    if(exCouponUseYN != null) {
      if (exCouponUseYN.equalsIgnoreCase("Y")) {
        pay = Double.parseDouble(exCouponUsePrice) + payAmt;
      }
    }

    Log.i(TAG, "ex_amount=>" + payAmt);
    Log.i(TAG, "exSerialNum=>" + exSerialNum);
    Log.i(TAG, "exApproveNum=>" + exApproveNum);
    Log.i(TAG, "exApproveDate=>" + exApproveDate);
    Log.i(TAG, "exCardNum=>" + exCardNum);
    Log.i(TAG, "exCardName=>" + exCardName);
    Log.i(TAG, "exInstMonth=>" + exInstMonth);

    Log.i(TAG, "issueCard=>" + issueCard);
    Log.i(TAG, "issueCode=>" + issueCode);
    Log.i(TAG, "purchaseCard=>" + purchaseCard);
    Log.i(TAG, "purchaseCode=>" + purchaseCode);
    Log.i(TAG, "vanPaymentData=>" + vanPaymentData);

    Log.d(TAG, "===============================================================>");

    // The coupon share is saved as its own OrderAC entry with section PY105 and app type "3",
    // separate from the card entry that follows.
    if(exCouponUseYN != null) {
      if (exCouponUseYN.equalsIgnoreCase("Y")) {
        OrderAC orderACPoint = defaultApp.orderACBL.getNewOrderAC(mOrderCheck.getOrderH().getHdate(),
                mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode());
        orderACPoint.setPaymentSection("PY105");
        orderACPoint.setPayamt(Double.parseDouble(exCouponUsePrice));
        orderACPoint.setAppType("3");

        defaultApp.orderACBL.insertOrderAC(orderACPoint);
      }
    }

    // The card share gets its own OrderAC entry with section PY101; calcPoint later applies the
    // card saving ratio to PY101 entries.
    OrderAC orderAC = defaultApp.orderACBL.getNewOrderAC(mOrderCheck.getOrderH().getHdate(),
        mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode());
    orderAC.setPaymentSection("PY101");
    if (isOffline) {
      orderAC.setAppType("3");
    } else {
      orderAC.setAppType("1");
    }
    orderAC.setPayamt(payAmt);
    orderAC.setExpdate("");
    orderAC.setCardCompanyNo("");
    orderAC.setCardCompanyName(exCardName);
    orderAC.setCardCompanySection("");
    orderAC.setAppNum(exApproveNum);
    orderAC.setAppDate(exApproveDate);
    orderAC.setIdtype(OrderAC.IDTYPE_CARD);
    orderAC.setCardswip("S");
    orderAC.setIdstr(exCardNum);
    // Lenient parse: null, empty or non-numeric text becomes 0, and "03" becomes 3.
    orderAC.setInmm(NumberUtils.toInt(exInstMonth, 0));

    // The detail row is keyed by the sno of the OrderAC built above, and both are inserted
    // together further down.
    OrderACDetail orderACDetail = defaultApp.orderACBL.getNewOrderACDetail(mOrderCheck.getOrderH().getHdate(),
        mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode(), orderAC.getSno());
    // Missing extras arrive as null from getStringExtra and pass through convertNullValue before
    // trim.
    orderACDetail.setData4(NumberConvertUtil.convertNullValue(exSerialNum).trim()); // 일련번호
    orderACDetail.setData5(NumberConvertUtil.convertNullValue(purchaseCard).trim()); // 매입사명
    orderACDetail.setData6(NumberConvertUtil.convertNullValue(purchaseCode).trim()); // 매입사번호
    orderACDetail.setData7(NumberConvertUtil.convertNullValue(issueCard).trim()); // 발급사명
    orderACDetail.setData8(NumberConvertUtil.convertNullValue(issueCode).trim()); // 발급사번호
    orderACDetail.setData35(vanPaymentData);

    // Stamp fields are written only when the store preference is "Y" (default "N"). If the
    // membership result was not success, they hold the empty strings set earlier.
    String membershipUseYN = defaultApp.myPrefs.membershipUseYN().getOr("N");
    if(membershipUseYN != null){
      if (membershipUseYN.equalsIgnoreCase("Y")) {
        orderACDetail.setData10(NumberConvertUtil.convertNullValue(exSaveStamp).trim());    //적립된 스탬프 갯수
        orderACDetail.setData11(NumberConvertUtil.convertNullValue(exStampPrice).trim());   //적립된 스탬프 금액
        orderACDetail.setData12(NumberConvertUtil.convertNullValue(exCouponPrice).trim());  //현재 쿠폰에 대한 금액
        orderACDetail.setData13(NumberConvertUtil.convertNullValue(exCurrentCunt).trim());  //현재 누적 스탬프 수
        orderACDetail.setData14(NumberConvertUtil.convertNullValue(exCompleteCount).trim());//쿠폰 발행 기준 스탬프 수
      }
    }

    defaultApp.orderACBL.insertOrderACWithOrderDetail(orderAC, orderACDetail);

    // Reloads the order by its id in the form hdate_hno_posCode, for example "A_B_C", instead of
    // using mOrderCheck, so the print data comes from what getOrderByOrderHId returns after the
    // inserts.
    final OrderCheck _orderCheck = defaultApp.orderBL.getOrderByOrderHId(mOrderCheck.getOrderH().getHdate()
        .concat("_").concat(mOrderCheck.getOrderH().getHno()).concat("_").concat(mOrderCheck.getOrderH().getPosCode()));

    bindDataMap = printDataBind.createBindData(_orderCheck);

    if (exCouponUseYN != null && exCouponUseYN.equals("Y")) {
      // With a coupon, the combined pay is compared with the order's current balance; otherwise
      // only the card amount is. This is exact Double equality, so 10000.0 against 10000.0 gives
      // true.
      bindDataMap.put("finalize", pay.compareTo(mOrderCheck.getBalance()) == 0);
    } else {
      bindDataMap.put("finalize", payAmt.compareTo(mOrderCheck.getBalance()) == 0);
    }
    // Fixed receipt options for every card receipt: no signature image, with the manual signature
    // line and the agreement text shown.
    bindDataMap.put("@signimage", "");
    bindDataMap.put("@showmanualsign", "show");
    bindDataMap.put("@agreement", "show");
    if (!hideItemList) {
      bindDataMap.put("@hideItemList", "1");
    }
    // Gives text such as "3/10"; it is added to the print data only when membership succeeded.
    String stampCunt = exCurrentCunt+"/"+exCompleteCount;
    if(exMembershipResult != null) {
      if (exMembershipResult.equalsIgnoreCase("success")) {
        bindDataMap.put("@ex_save_stamp", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exSaveStamp)));
        bindDataMap.put("@ex_stamp_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exStampPrice)));
        bindDataMap.put("@ex_current_cunt", stampCunt);
        bindDataMap.put("@ex_coupon_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exCouponPrice)));
        if (0.0 < NumberUtils.toDouble(exCouponUsePrice, 0.0)) {
          bindDataMap.put("@ex_coupon_use_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exCouponUsePrice)));
        }
      }
    }
    // 부분결제 영수증 출력
    if (pay.compareTo(balance) != 0 && payAmt.compareTo(balance) != 0) {
      // Reached when neither pay nor payAmt equals the balance snapshot. Example: balance 10000,
      // card 4000 and no coupon gives pay 0 and payAmt 4000, so this is partial. Card 10000, or
      // coupon 3000 plus card 7000, goes to the full-payment branch. A null receipt option counts
      // as "0".
      String data12 = defaultApp.basBL.getPrintReceiptOption().getData12();
      if (data12 == null) {
        data12 = "0";
      }
      bindDataMap.put("isGiftCardIssue", false);
      // Customer copies show the sale tip only when the receipt option is "1".
      if (data12.equals("1")) {
        bindDataMap.put("@showsaletip", "Show");
      } else {
        bindDataMap.put("@showsaletip", null);
      }

      // Drawer and printing run off the UI thread. Any Throwable is forwarded to the default
      // uncaught-exception handler instead of being swallowed.
      BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
        @Override
        public void execute() {
          try {
            // cashDrawer
            if (defaultApp.basBL.getOpenCashDrawerWhenCredit()) {
              deviceController.openCashBox();
            }
            // 영수증 출력
            int customerReceiptCount =
                Integer.parseInt(OperationBL.getInstance().getCustomerReceiptCount());
            for (int i = 0; i < customerReceiptCount; i++) {
              deviceController.getPrintManager().addPrintData(mContext, "eachtender_customer", bindDataMap);
            }
            // Set before the merchant copies are queued, so the merchant copies get the sale tip
            // regardless of the receipt option.
            bindDataMap.put("@showsaletip", "Show");
            bindDataMap.put("isGiftCardIssue", false);
            int merchantReceiptCount =
                Integer.parseInt(OperationBL.getInstance().getMerchantReceiptCount());
            for (int i = 0; i < merchantReceiptCount; i++) {
              deviceController.getPrintManager().addPrintData(mContext, "eachtender_merchant", bindDataMap);
            }

            // The listener runs on the UI thread because this task runs in the background; a null
            // listener means nobody is notified.
            if (mOnFinalizeListener != null) {
              ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  mOnFinalizeListener.onEachFinalize();
                }
              });
            }
          } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
          }
        }
      });

    } else {
      // Full-payment path: point accrual runs first, and finalization and printing happen inside
      // its callback.
      BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
        @Override
        public void execute() {
          try {
            if (defaultApp.basBL.getOpenCashDrawerWhenCredit()) {
              deviceController.openCashBox();
            }

            // 포인트 적립서비스 호출
            checkAddPoint(new ICallback<PointCardIssueResponse>() {
              @Override
              public void call(PointCardIssueResponse result) throws Exception {

                // Point lines are added to the receipt only for a success response that carries
                // point-card data; in every other case the receipt prints without them.
                if (result != null
                    && E_ResponseCode.Success.getCode().intValue() == result.getResponseCode()) {
                  if (result.getPointCard() != null) {
                    // 포인트카드 정보가 있는 경우만 포인트 정보를 추가한다.
                    bindDataMap = printDataBind.makePointData(result.getPointCard(), bindDataMap);
                  }
                }
                // 주문 마감
                OrderFinalizerBL finalizerBL = OrderFinalizerBL.getInstance();
                // The order is finalized before the receipt event is posted and before the
                // receipts are queued.
                finalizerBL.OrderFinalize(mOrderCheck.getOrderH().getHdate(),
                    mOrderCheck.getOrderH().getHno(), mOrderCheck.getOrderH().getPosCode(),
                    false, false);
                // 주문 영수증 이벤트 발행
                EventBus.getDefault().post(new OrderReceiptEvent("" + System.currentTimeMillis()));
                // 출력 Delay
                Thread.sleep(1000);
                // 영수증 출력

                int customerReceiptCount =
                    Integer.parseInt(OperationBL.getInstance().getCustomerReceiptCount());
                // Unlike the partial path, these copies use the map exactly as built, plus any
                // point data, without forcing the sale tip.
                for (int i = 0; i < customerReceiptCount; i++) {
                  deviceController.getPrintManager().addPrintData(mContext, "eachtender_customer", bindDataMap);
                }
                int merchantReceiptCount =
                    Integer.parseInt(OperationBL.getInstance().getMerchantReceiptCount());
                for (int i = 0; i < merchantReceiptCount; i++) {
                  deviceController.getPrintManager().addPrintData(mContext, "eachtender_merchant", bindDataMap);
                }

                if (mOnFinalizeListener != null) {
                  ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                      // onAllFinalize signals that the whole order is settled, unlike
                      // onEachFinalize in the partial branch.
                      mOnFinalizeListener.onAllFinalize();
                    }
                  });
                }
              }
            });
          } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
          }
        }
      });
    }
  }

  /**
   * Decides whether points are earned and reports through printCallback. It calls back with null
   * on every skip and on an exception; only a real request goes through reqPointCardAdd.
   * callbackCalled stops the catch block from calling back a second time when the callback itself
   * threw.
   */
  private void checkAddPoint(ICallback<PointCardIssueResponse> printCallback) {
    boolean callbackCalled = false;
    try {
      OrderH orderH = mOrderCheck.getOrderH();

      List<OrderItem> orderItemList = orderH.getOrderItems();
      boolean isAddedPoint = true;

      if (orderItemList != null) {
        for (OrderItem item : orderItemList) {
          // Any item with one of these two codes cancels accrual for the whole order. A null item
          // code throws, which ends in the catch with a null callback.
          if (item.getItemCode().equals("100000") || item.getItemCode().equals("099997")) {
            isAddedPoint = false;
            break;
          }
        }
      }

      if (!isAddedPoint) {
        // 해당 상품코드가 포함되어 있는 경우는 포인트를 적립하지 않는다.
        callbackCalled = true;
        printCallback.call(null);
        return;
      }

      // The customer is looked up by the order id with underscores removed, so "A_B_C" becomes
      // "ABC". A missing customer or an empty card number skips accrual.
      CloudCustomerTemp customer =
          defaultApp.customerBL.getCloudCustomerTempByLinkCode(orderH.get_id().replace("_", ""), "0");
      if (customer == null || StringUtils.isEmpty(customer.getCardNo())) {
        // 고객이 선택되지 않아서 카드번호를 확인할 수 없는 경우
        callbackCalled = true;
        printCallback.call(null);
        return;
      }

      // calcPoint also inserts OrderAddpoint rows as a side effect, before any request is sent.
      double addedPoint = calcPoint(orderH);

      // Zero or negative totals skip the request; this includes the 0.0 that calcPoint returns
      // after an exception.
      if (addedPoint <= 0) {
        callbackCalled = true;
        printCallback.call(null);
        return;
      }
      reqPointCardAdd(orderH.getHdate(), orderH.getHno(), customer.getCardNo(), addedPoint, printCallback);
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
   * Base amount by saving option: "1" uses amt minus discountTamt (amt alone when the discount is
   * null), "0" uses tamt, and anything else gives 0. Each PY100 entry uses the cash ratio and each
   * PY101 entry the card ratio; other sections are skipped. Points per entry are base times ratio
   * times the entry's share of tamt, with the share scaled to two decimals.
   */
  private double calcPoint(OrderH orderH) {
    try {
      String savingOption = defaultApp.basBL.getPointSavingOption();
      Double payAmt = 0.0;
      List<OrderAC> orderACList = defaultApp.orderBL.getOrderACList(orderH.getHdate(), orderH.getHno());
      // Stored percentages become fractions, so 5 becomes 0.05.
      double cashPointRatio = defaultApp.basBL.getPointSavingRatioByCash() / 100d;
      double cardPointRatio = defaultApp.basBL.getPointSavingRatioByCard() / 100d;
      MonetaryCalculator pointCal = new MonetaryCalculator();
      MonetaryCalculator totalPoint = new MonetaryCalculator();
      totalPoint.setValue(0.0);
      Double totalPayAmt = orderH.getTamt();
      if (savingOption.equalsIgnoreCase("1")) {
        if (orderH.getDiscountTamt() == null) {
          payAmt = orderH.getAmt();
        } else {
          payAmt = orderH.getAmt() - orderH.getDiscountTamt();
        }
      } else if (savingOption.equalsIgnoreCase("0")) {
        payAmt = orderH.getTamt();
      }

      double savingRatio;
      for (OrderAC orderAC : orderACList) {
        Double balanceRatio = 0.0;
        Double paymentPoint = 0.0;
        if (orderAC.getPaymentSection().equalsIgnoreCase("PY100")) {
          savingRatio = cashPointRatio;
        } else if (orderAC.getPaymentSection().equalsIgnoreCase("PY101")) {
          savingRatio = cardPointRatio;
        } else {
          continue;
        }
        // 금액비율 계산, (결제금액/총결제금액)
        Double balance = orderAC.getPayamt();
        // Worked example: tamt 10000, base 10000, card ratio 0.05, card entry 4000. The share is
        // 0.40, paymentPoint is 500 and the entry earns 200. A cash entry of 6000 at 0.01 would
        // earn 60, for a total of 260.
        balanceRatio = pointCal.setValue(balance).divide(totalPayAmt).getValueWithScale(2);
        // 총 포인트계산
        paymentPoint = pointCal.setValue(payAmt).multiply(savingRatio).getValue();
        // 결제별 적립포인트 계산
        Double tmpSavingPoint = pointCal.setValue(paymentPoint).multiply(balanceRatio).getValue();
        OrderAddpoint orderAddpoint = defaultApp.orderACBL.getNewOrderAddpoint(orderAC.getHdate(), orderAC.getHno(),
            orderAC.getPosCode(), orderAC.getSno());
        orderAddpoint.setAddpoint(tmpSavingPoint);
        // One OrderAddpoint row per qualifying entry, keyed by that entry's sno.
        defaultApp.orderACBL.insertOrderAddpoint(orderAddpoint);
        totalPoint.add(tmpSavingPoint);
      }
      return totalPoint.getValue();
    } catch (Exception e) {
      LogHelper.exception(e);
    }
    return 0.0;
  }

  /**
   * Sends the accrual request. Store, POS and employee come from Configs, and the check number is
   * hdate followed directly by hno, so "A" and "B" give "AB".
   */
  private void reqPointCardAdd(String hdate, String hno, String cardNo, double amount,
      ICallback<PointCardIssueResponse> issueCallback) {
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
      public void call(final PointCardIssueResponse res) throws Exception {

        Boolean result = false;

        // A success response is passed on. The customer-info failure code shows an error dialog
        // and passes null. Any other outcome, including a null response, is passed on as is, and
        // the print callback's success check then leaves point data off the receipt.
        if (res != null && E_ResponseCode.Success.getCode().intValue() == res.getResponseCode()) {
          result = true;
        } else if (res != null
            && E_ResponseCode.FaliedGetCustomerInfoFromFlexServer.getCode().intValue() == res.getResponseCode()) {
          final MessageDlgFragment errorDlg = MessageDlgFragment_.builder().build();
          errorDlg.setTitleName(LanguageUtil.getInstance().get(5020));
          errorDlg.setMsgTxt(res.getMessage());
          errorDlg.setCallbackOk(new ICallback<Void>() {
            @Override
            public void call(Void result) throws Exception {
              errorDlg.dismiss();
            }
          });
          errorDlg.show(((DefaultActivity) mContext).getFragmentManager(), "ERROR_DLG");
        } else {
          result = true;
        }
        if (result) {
          issueCallback.call(res);
        } else {
          issueCallback.call(null);
        }
      }
    };
    // The response handling above runs whenever NetManager invokes the callback; until then the
    // order is neither finalized nor printed.
    NetManager_.getInstance_((DefaultActivity) mContext).reqPointCardAdd((DefaultActivity) mContext, req, callback);
  }

  @Override
  public Payment setOnFinalizeListener(OnFinalizeListener onFinalizeListener) {
    mOnFinalizeListener = onFinalizeListener;
    return this;
  }

  @Override
  public void setHideItemList(boolean hideItemList) {
    // Read by doPayment when it builds the print data, so it must be set before the payment is
    // recorded.
    this.hideItemList = hideItemList;
  }
}
