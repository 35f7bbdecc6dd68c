/*
 * Finalizes a card payment for an order check and queues customer and merchant receipt copies for
 * printing. showPaymentView(OrderCheck) stores the order that doNextFinalize later reads, so it
 * has to run first; the SaleCheck overload does nothing. doNextFinalize passes a callback to the
 * inherited doFinalize that builds one print data map from any point-card result and the receipt
 * option and queues both copies. getInstance keeps one shared controller and rebinds it to each
 * fragment passed in.
 */
package com.norretix.pos.tender.dialog.us;

import android.app.Fragment;
import android.os.SystemClock;
import android.util.Log;

import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.models.api.PointCardIssueResponse;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.order.SaleCheck;
import com.norretix.pos.payment.PaymentBaseController;
import com.norretix.pos.util.LogHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TenderCardPaymentController extends PaymentBaseController {

    private static final String TAG = "TenderCardPaymentController";

    private static volatile TenderCardPaymentController instance;

    private TenderCardPayment _cardPaymentView;
    private List<BasD> _basdList;


    @Override
    public void showPaymentView(OrderCheck orderCheck) {
        this.orderCheck = orderCheck;
    }

    @Override
    public void showPaymentView(SaleCheck saleCheck) {
     
    }

    /**
     * Loads the credit card list after base setup; a failure is only logged, so initialization
     * still completes. Runs on every getInstance call, so the list is reloaded each time.
     */
    @Override
    protected void initController(Fragment fragment) {
        super.initController(fragment);

        try {
            _basdList = _defaultApp.getBasBL().getCreditCardList();
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    private OrderCheck orderCheck;
    private Map<String, Object> bindDataMap;

    @Override
    public void doNextFinalize() { 
        
        // Nothing is finalized unless the inherited beforeFinalizeCallback has been set.
        if (beforeFinalizeCallback == null) return;
        try {
            doFinalize(new ICallback<PointCardIssueResponse>() { 
                @Override
                public void call(PointCardIssueResponse result) throws Exception {
                    // A fresh map is built for each finalize; point-card fields are merged in only
                    // when the response carries a point card.
                    bindDataMap = new HashMap<>();
                    if (result != null && result.getPointCard() != null) {
                        bindDataMap = printDataBind.makePointData(result.getPointCard(), bindDataMap);
                    }
                    // For the customer copy "@showsaletip" is "Show" only when data12 of the
                    // receipt print option is "1" and the sale is not a gift card issue; a missing
                    // value counts as "0".
                    String data12 = _defaultApp.basBL.getPrintReceiptOption().getData12();
                    if (data12 == null) {
                        data12 = "0";
                    }
                    if (orderCheck.isGiftCardIssueSale()) {
                        bindDataMap.put("@showsaletip", null);
                        bindDataMap.put("isGiftCardIssue", true);
                    } else {
                        bindDataMap.put("isGiftCardIssue", false);
                        if (data12.equals("1")) {
                            bindDataMap.put("@showsaletip", "Show");
                        } else {
                            bindDataMap.put("@showsaletip", null);
                        }
                    }
                    deviceController.getPrintManager().addPrintData("eachtender_customer", bindDataMap);

                    // The same map object is then rewritten for the merchant copy, where
                    // "@showsaletip" is "Show" for every sale except a gift card issue, whatever
                    // data12 holds.
                    if (orderCheck.isGiftCardIssueSale()) {
                        bindDataMap.put("isGiftCardIssue", true);
                        bindDataMap.put("@showsaletip", null);
                    } else {
                        bindDataMap.put("isGiftCardIssue", false);
                        bindDataMap.put("@showsaletip", "Show");
                    }

                    // Blocks the thread running this callback for one second between queuing the
                    // two copies.
                    SystemClock.sleep(1000);
                    deviceController.getPrintManager().addPrintData("eachtender_merchant", bindDataMap);
                }
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * An existing instance is re-initialized with the new fragment on every call, not only at
     * creation.
     */
    public static TenderCardPaymentController getInstance(Fragment fragment) {
        if (instance == null) {
            synchronized (TenderCardPaymentController.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = new TenderCardPaymentController();
                    instance.initController(fragment);
                }
            }
        } else {
            instance.initController(fragment);
        }

        return instance;
    }
}
