/*
 * Records an offline credit-card payment for an order and then either finishes the order or treats
 * it as a partial payment. showPaymentView stores the order's date, number, POS code and balance,
 * loads the credit card list, and opens the shared TenderOfflineCCPayment dialog with a callback
 * that routes its three values into doPayment. doPayment inserts an OrderAC row and reloads the
 * order to build print data. It finalizes when the amount equals the balance; otherwise it may
 * queue a receipt and calls partialCallback. getInstance keeps one controller and rebinds it to
 * the given fragment on every call.
 */
package com.norretix.pos.tender.dialog.ivy;

import android.app.Fragment;
import android.util.Log;

import com.norretix.pos.business.BasBL;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.models.api.PointCardIssueResponse;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.order.SaleCheck;
import com.norretix.pos.payment.BasePaymentFragment;
import com.norretix.pos.payment.PaymentBaseController;
import com.norretix.pos.util.LogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class TenderOfflineCCPaymentController extends PaymentBaseController {
    private static final String TAG = "TenderOfflineCCPamentController";

    private static volatile TenderOfflineCCPaymentController instance = null;

    private BasBL _basBL;
    private TenderOfflineCCPayment _offlineccPaymentView;
    /**
     * Print data for the current order, built in doPayment and extended with point-card data in
     * the finalize callbacks; doNextFinalize reuses the map left by the last doPayment.
     */
    private Map<String, Object> bindDataMap;

    @Override
    protected void initController(Fragment fragment) {
        super.initController(fragment);

        // Must come after super.initController, which supplies _defaultApp.
        _basBL = _defaultApp.getBasBL();
    }

    @Override
    public void showPaymentView(OrderCheck orderCheck) {
        try
        {
            // These three fields identify the order; they are used to create the OrderAC row and
            // to reload the order by id.
            _orderHdate = orderCheck.getOrderH().getHdate();
            _orderHno = orderCheck.getOrderH().getHno();
            _orderPosCode = orderCheck.getOrderH().getPosCode();

            _balance = orderCheck.getBalance();

            BasePaymentFragment.PaymentCallback callback = new BasePaymentFragment.PaymentCallback() {
                @Override
                public void callback(HashMap<String, Object> paramList) {
                    // An empty map means no values were sent, so nothing is recorded.
                    if (paramList.size() > 0) {
                        Double payAmt = (Double)paramList.get("payAmt");
                        String cardCompanySection = (String)paramList.get("cardCompanySection");
                        String cardCompanyName = (String)paramList.get("cardCompanyName");

                        doPayment(payAmt, cardCompanySection, cardCompanyName);
                    }
                }
            };
            // The empty list is replaced by the business-layer result on the next line.
            List<BasD> basDList = new ArrayList<>();
            basDList = _basBL.getCreditCardList();

            _offlineccPaymentView = TenderOfflineCCPayment.getInstance(_defaultActivity, _balance);
            _offlineccPaymentView.setCallback(callback);
            _offlineccPaymentView.setCardList(basDList);
            // Any exception thrown before this point is logged by the catch below, and the dialog
            // is then not shown.
            _offlineccPaymentView.show(_defaultActivity.getFragmentManager(), "OFFLICECC_PAYMENT_TAG");
        }
        catch (Exception ex)
        {
            LogHelper.exception(ex);
        }
    }

    @Override
    public void showPaymentView(SaleCheck saleCheck) {

    }

    public void doPayment(Double payAmt, String cardCompanySection, String cardCompanyName) {
        try
        {
            // The payment row is written before the order is reloaded and the print data is built.
            insertNewOrderAC(payAmt, cardCompanySection, cardCompanyName);

            final boolean printFinalTender = _basBL.getPrintEachTender();
            // The order id joins date, number and POS code with underscores: "H", "12" and "03"
            // give "H_12_03".
            OrderCheck _orderCheck = _orderBL.getOrderByOrderHId(_orderHdate.concat("_").concat(_orderHno).concat("_").concat(_orderPosCode));
            bindDataMap = printDataBind.createBindData(_orderCheck);

            // compareTo tests exact equality of the two doubles: with a balance of 50.0, paying
            // 50.0 finalizes and 30.0 takes the partial branch.
            if (payAmt.compareTo(_balance) == 0) {
                // When a pre-finalize hook is set, finalizing is left to it, and doNextFinalize
                // carries it out later.
                if (beforeFinalizeCallback != null) {
                    beforeFinalizeCallback.call(null);
                } else {
                    doFinalize(new ICallback<PointCardIssueResponse>() {
                        @Override
                        public void call(PointCardIssueResponse result) throws Exception {
                            if (result != null && result.getPointCard() != null)
                                bindDataMap = printDataBind.makePointData(result.getPointCard(), bindDataMap);

                            // When getPrintEachTender returns true, the final receipt uses
                            // "finaltender_customer"; otherwise it uses "eachtender_customer".
                            if (printFinalTender) {
                                deviceController.getPrintManager().addPrintData("finaltender_customer", bindDataMap);
                            } else {
                                deviceController.getPrintManager().addPrintData("eachtender_customer", bindDataMap);
                            }
                        }
                    });
                }
            } else {
                // A partial payment queues "eachtender_customer" only when getPrintEachTender
                // returns false.
                if (!printFinalTender) {
                    deviceController.getPrintManager().addPrintData("eachtender_customer", bindDataMap);
                }

                if (partialCallback != null)
                    partialCallback.call(null);
            }
        }
        catch (Exception ex)
        {
            LogHelper.exception(ex);
        }
    }

    @Override
    public void doNextFinalize() {
        // Acts only in the case where doPayment handed finalizing to beforeFinalizeCallback.
        if (beforeFinalizeCallback == null)
            return;

        try {
            doFinalize(new ICallback<PointCardIssueResponse>() {
                @Override
                public void call(PointCardIssueResponse result) throws Exception {
                    if (result != null && result.getPointCard() != null) {
                        bindDataMap = printDataBind.makePointData(result.getPointCard(), bindDataMap);
                    }

                    // Unlike doPayment's direct path, this always queues "eachtender_customer",
                    // whatever getPrintEachTender returns.
                    deviceController.getPrintManager().addPrintData("eachtender_customer", bindDataMap);
                }
            });
        } catch (Exception ex) {
            LogHelper.exception(ex);
        }
    }

    /**
     * Builds a new payment row keyed to the stored order, fills in the amount, the card fields and
     * fixed type and section codes, and inserts it. Exceptions go to the caller, where doPayment's
     * catch logs them and skips printing and finalizing.
     */
    public OrderAC insertNewOrderAC(Double payAmt, String cardCompanySection, String cardCompanyName) throws Exception {
        OrderAC orderAC = _orderACBL.getNewOrderAC(_orderHdate, _orderHno, _orderPosCode);
        orderAC.setPayamt(payAmt);
        orderAC.setCardCompanySection(cardCompanySection);
        orderAC.setCardCompanyName(cardCompanyName);
        orderAC.setAppType("3");
        orderAC.setPaymentSection("PY101");
        _orderACBL.insertOrderAC(orderAC);
        return orderAC;
    }

	/**
	 * Every call runs initController, so the single controller is always bound to the most recent
	 * fragment passed in.
	 */
	public static TenderOfflineCCPaymentController getInstance(Fragment fragment) {
		if (instance == null) {
            synchronized (TenderOfflineCCPaymentController.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = new TenderOfflineCCPaymentController();
                    instance.initController(fragment);
                }
            }
        } else {
            instance.initController(fragment);
        }
		return instance;
	}

}
