/*
 * Debit tender controller that, unlike the check controllers, opens no dialog: showPaymentView
 * only stores the order for later use. initController reloads the credit card list on every
 * initialization and logs any failure. doNextFinalize works only when a before-finalize callback
 * is set. It calls doFinalize, and in the callback builds a fresh print map, sets the gift-card
 * and tip flags, and queues a customer copy. After a one-second pause it queues a merchant copy.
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

public class TenderDebitPaymentController extends PaymentBaseController {

    private static final String TAG = "TenderDebitPaymentController";

    private static volatile TenderDebitPaymentController instance;

    private Map<String, Object> bindDataMap;

    private List<BasD> _basdList;

    /**
     * Set by showPaymentView; doNextFinalize reads it inside its callback, so it must be set
     * before finalizing.
     */
    private OrderCheck orderCheck;

    protected void initController(Fragment fragment) {
        super.initController(fragment);
        try {
            // Runs each time getInstance is called; if the lookup throws, the list from the
            // previous call stays in place.
            _basdList = _defaultApp.getBasBL().getCreditCardList();
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    @Override
    public void showPaymentView(OrderCheck orderCheck) {
        this.orderCheck = orderCheck;
    }

    @Override
    public void showPaymentView(SaleCheck saleCheck) {

    }

    @Override
    public void doNextFinalize() {
        if (beforeFinalizeCallback == null) {
            return;
        }
        try {
            doFinalize(new ICallback<PointCardIssueResponse>() {
                @Override
                public void call(PointCardIssueResponse result) throws Exception {
                    // A new map for each finalize, so nothing from an earlier payment carries into
                    // these receipts.
                    bindDataMap = new HashMap<>();
                    if(result != null && result.getPointCard() != null) {
                        bindDataMap = printDataBind.makePointData(result.getPointCard(), bindDataMap);
                    }
                    final String options = _defaultApp.basBL.getPrintReceiptOption().getData12();
                    // A missing option counts as "0", and only "1" shows the tip line on the
                    // customer copy.
                    final String printType = options == null ? "0" : options;
                    //默认等于零不打印
                    final String tip = "@showsaletip";
                    // Gift-card issue sales hide the tip line on both copies, whatever the option.
                    if(orderCheck.isGiftCardIssueSale()) {
                        bindDataMap.put(tip, null);
                        bindDataMap.put("isGiftCardIssue", true);
                    } else {
                        bindDataMap.put("isGiftCardIssue", false);
                        if(printType.equals("1")) {
                            bindDataMap.put(tip, "Show");
                        } else {
                            bindDataMap.put(tip, null);
                        }
                    }
                    deviceController.getPrintManager().addPrintData("eachtender_customer", bindDataMap);
                    //  打印第二联
                    if(orderCheck.isGiftCardIssueSale()) {
                        bindDataMap.put("isGiftCardIssue", true);
                        bindDataMap.put(tip, null);
                    } else {
                        bindDataMap.put("isGiftCardIssue", false);
                        bindDataMap.put(tip, "Show");
                    }
                    // Blocks the thread that runs this callback for 1000 ms between queueing the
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
     * The first call creates the instance under the class lock; later calls re-run initController,
     * which reloads the card list.
     */
    public static TenderDebitPaymentController getInstance(Fragment fragment) {
        if(instance == null) {
            synchronized(TenderDebitPaymentController.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = new TenderDebitPaymentController();
                    instance.initController(fragment);
                }
            }
        } else {
            instance.initController(fragment);
        }
        return instance;
    }


}
