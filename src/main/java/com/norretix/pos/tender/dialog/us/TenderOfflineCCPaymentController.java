/*
 * Drives an offline credit card tender for an order. showPaymentView records the order key and
 * balance, loads the card list, and shows the TenderOfflineCCPayment dialog with a callback that
 * forwards the chosen amount and card to doPayment. doPayment stores a new OrderAC row and reloads
 * the order to build receipt bind data. It then finalizes when the amount equals the balance, or
 * otherwise prints a per-tender receipt and signals partialCallback. When beforeFinalizeCallback
 * is set, finalizing waits for doNextFinalize, which reuses the bindDataMap left by the last
 * doPayment and so must follow one. One controller instance is kept in a static field.
 */
package com.norretix.pos.tender.dialog.us;

import android.app.Fragment;
import android.util.Log;

import com.norretix.pos.business.BasBL;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.models.api.PointCardIssueResponse;
import com.norretix.pos.tender.dialog.TenderBasePayment;
import com.norretix.pos.tender.dialog.TenderPaymentBaseController;
import com.norretix.pos.util.DeviceController;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.OrderCheck;
import com.norretix.pos.util.SaleCheck;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TenderOfflineCCPaymentController extends TenderPaymentBaseController {
    private final static String TAG = "TenderOfflineCCPamentController";
    private static volatile TenderOfflineCCPaymentController singleton = null;

    private BasBL _basBL;

    private TenderOfflineCCPayment _offlineccPaymentView;
    /**
     * Receipt bind data built in doPayment and read later by the finalize callbacks, including the
     * one in doNextFinalize.
     */
    private Map<String, Object> bindDataMap;

    @Override
    protected void initController(Fragment fragment) {
        super.initController(fragment);
        this._basBL = this._defaultApp.getBasBL();
    }

    @Override
    public void showPaymentView(OrderCheck orderCheck) {
        try {
            // These three fields form the order key used by insertNewOrderAC and the order id in
            // doPayment, so they must be set before the dialog can call back.
            this._orderHdate = orderCheck.getOrderH().getHdate();
            this._orderHno = orderCheck.getOrderH().getHno();
            this._orderPosCode = orderCheck.getOrderH().getPosCode();
            this._balance = orderCheck.getBalance();

            TenderBasePayment.TenderCallback paymentCallback = new TenderBasePayment.TenderCallback() {
                @Override
                public void callback(HashMap<String, Object> resultMap) {
                    // An empty result map records no payment.
                    if(resultMap.size() > 0) {
                        Double payAmt = (Double)resultMap.get("payAmt");
                        String cardCompanySection = (String)resultMap.get("cardCompanySection");
                        String cardCompanyName = (String)resultMap.get("cardCompanyName");
                        doPayment(payAmt, cardCompanySection, cardCompanyName);
                    }
                }
            };

            List<BasD> cardList = this._basBL.getCreditCardList();

            // The balance passed here becomes the dialog's default received amount and its input
            // cap.
            this._offlineccPaymentView = TenderOfflineCCPayment.getInstance(this._defaultActivity, this._balance);
            this._offlineccPaymentView.setCallback(paymentCallback);
            this._offlineccPaymentView.setCardList(cardList);
            this._offlineccPaymentView.show(_defaultActivity.getFragmentManager(), "OFFLICECC_PAYMENT_TAG");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPaymentView(SaleCheck saleCheck) {  }

    public void doPayment(Double payAmt, String cardCompanySection, String cardCompanyName) {
        try {
            // The row is inserted before printing or finalizing, so it stays stored even if a
            // later step throws; every failure here is only printed.
            this.insertNewOrderAC(payAmt, cardCompanySection, cardCompanyName);

            boolean printFinalTender = _basBL.getPrintEachTender();
            // Joins the key parts with underscores: hdate "A", hno "7" and posCode "P1" give
            // "A_7_P1".
            String orderId = this._orderHdate.concat("_").concat(this._orderHno).concat("_").concat(this._orderPosCode);
            OrderCheck orderCheck = this._orderBL.getOrderByOrderHId(orderId);
            bindDataMap = _commonUtil.createBindData(orderCheck);

            // Only an amount exactly equal to the balance finishes the order: with a balance of
            // 30.00, paying 30.00 finalizes, while paying 10.00 takes the partial branch.
            if(payAmt.compareTo(this._balance) == 0) {
                // With a beforeFinalizeCallback the method returns at once, so neither a receipt
                // nor the customer display update happens here; doNextFinalize finishes later.
                if(beforeFinalizeCallback != null) {
                    beforeFinalizeCallback.call(null);
                    return;
                }
                else {
                    doFinalize(new ICallback<PointCardIssueResponse>() {
                        @Override
                        public void call(PointCardIssueResponse response) throws Exception {
                            // When the response carries a point card, its number and three
                            // formatted amounts are added to the bind data before printing.
                            if(response != null && response.getPointCard() != null) {
                                bindDataMap.put("@customercard", response.getPointCard().getCardNo());
                                bindDataMap.put("@flexgiftbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(response.getPointCard().getFlexgiftBalance()));
                                bindDataMap.put("@addedpoint", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(response.getPointCard().getChangePoint()));
                                bindDataMap.put("@pointbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(response.getPointCard().getPointBalance()));
                            }

                            // When getPrintEachTender returns true, the final path prints
                            // "finaltender_customer" and the partial path prints nothing; when
                            // false, both paths print "eachtender_customer".
                            if(printFinalTender) {
                                _deviceCtrl.getXmlPrintService().executePrint("finaltender_customer", bindDataMap);
                            }
                            else {
                                _deviceCtrl.getXmlPrintService().executePrint("eachtender_customer", bindDataMap);
                            }
                        }
                    });
                }
            }
            else {
                if(!printFinalTender) {
                    this._deviceCtrl.getXmlPrintService().executePrint("eachtender_customer", bindDataMap);
                }

                if(this.partialCallback != null)
                    this.partialCallback.call(null);
            }
            // Sends the paid amount and the balance before this payment to the customer display,
            // on the partial path or after doFinalize returns.
            DeviceController.getInstance().getCDPService().printCDPTenderOtherPayments(payAmt, this._balance);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doNextFinalize() {
        // Only has work to do after doPayment handed finalizing to beforeFinalizeCallback.
        if(beforeFinalizeCallback == null)
            return;

        try {
            doFinalize(new ICallback<PointCardIssueResponse>() {
                @Override
                public void call(PointCardIssueResponse response) throws Exception {
                    if(response != null && response.getPointCard() != null) {
                        bindDataMap.put("@customercard", response.getPointCard().getCardNo());
                        bindDataMap.put("@flexgiftbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(response.getPointCard().getFlexgiftBalance()));
                        bindDataMap.put("@addedpoint", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(response.getPointCard().getChangePoint()));
                        bindDataMap.put("@pointbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(response.getPointCard().getPointBalance()));
                    }
                    // Unlike doPayment, this path always prints "eachtender_customer", whatever
                    // getPrintEachTender returns.
                    _deviceCtrl.getXmlPrintService().executePrint("eachtender_customer", bindDataMap);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public OrderAC insertNewOrderAC(Double payAmt, String cardCompanySection, String cardCompanyName) throws Exception {
        // The new row belongs to the order key that showPaymentView set, so that must have run
        // first.
        OrderAC orderAC = this._orderACBL.getNewOrderAC(this._orderHdate, this._orderHno, this._orderPosCode);
        orderAC.setPayamt(payAmt);
        orderAC.setCardCompanySection(cardCompanySection);    //cardCode
        orderAC.setCardCompanyName(cardCompanyName);    //eft_cardname
        orderAC.setAppType("3");    // 2: auth받음 3: local offline승인
        orderAC.setPaymentSection("PY101");    // 결제수단 코드 저장
        this._orderACBL.insertOrderAC(orderAC);

        return orderAC;
    }

    /**
     * Creates the controller once with double-checked locking, and reruns initController with the
     * given fragment on every later call as well.
     */
    public static TenderOfflineCCPaymentController getInstance(Fragment fragment) {
        if(singleton == null) {
            synchronized (TenderOfflineCCPaymentController.class) {
                if(singleton == null) {
                    Log.d(TAG, "create new instance");
                    singleton = new TenderOfflineCCPaymentController();
                    singleton.initController(fragment);
                }
            }
        }
        else {
            singleton.initController(fragment);
        }

        return singleton;
    }
}
