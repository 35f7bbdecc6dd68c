/*
 * Picks the payment-dialog controller for a tender, based on the store country, the requested
 * action and a pair of tender type and mode codes. createPaymentController reads the country from
 * LanguageUtil's culture manager and handles only "US" and "KR", ignoring case. It sends sales and
 * refunds to per-country lookup methods, and sends every void to the cancel controller. Each
 * lookup is a chain of string comparisons that returns the first matching controller's getInstance
 * result for the current fragment, or null when nothing matches. init must run before any lookup
 * so that the fragment passed on is not null.
 */
package com.norretix.pos.tender.dialog;

import android.app.Fragment;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.tender.dialog.us.TenderCardPaymentController;
import com.norretix.pos.tender.dialog.us.TenderCardPaymentRefundController;
import com.norretix.pos.tender.dialog.us.TenderCashPaymentController;
import com.norretix.pos.tender.dialog.us.TenderCashPaymentRefundController;
import com.norretix.pos.tender.dialog.us.TenderCheckPaymentController;
import com.norretix.pos.tender.dialog.us.TenderCheckPaymentRefundController;
import com.norretix.pos.tender.dialog.us.TenderDebitPaymentController;
import com.norretix.pos.tender.dialog.us.TenderGiftCardPaymentController;
import com.norretix.pos.tender.dialog.us.TenderGiftCardPaymentRefundController;
import com.norretix.pos.tender.dialog.us.TenderHouseaccountPaymentController;
import com.norretix.pos.tender.dialog.us.TenderOfflineCCPaymentController;
import com.norretix.pos.tender.dialog.us.TenderPackageCouponPaymentController;
import com.norretix.pos.tender.dialog.us.TenderPaymentCancelController_;
import com.norretix.pos.tender.dialog.us.TenderPointCardPaymentRefundController;
import com.norretix.pos.tender.dialog.us.TenderPointPaymentController;
import com.norretix.pos.tender.dialog.us.TenderUserPayment1PaymentController;
import com.norretix.pos.tender.dialog.us.TenderUserPayment2PaymentController;
import com.norretix.pos.tender.dialog.us.TenderUserPayment3PaymentController;
import com.norretix.pos.util.LanguageUtil;

public class TenderPaymentControllerFactory {
    static final String TAG = TenderCardPaymentController.class.getSimpleName();
    /**
     * Not assigned in this class; the generated subclass sets it in init_.
     */
    DefaultApp defaultApp;
    /**
     * Fragment handed to every controller's getInstance; only init assigns it.
     */
    Fragment currentFragment;
    public void init(Fragment parentFragment) {
        currentFragment = parentFragment;
    }
    /**
     * The switch compares action codes one by one, so only exactly 1, 2 or 4 produces a
     * controller. A combined value such as 3 falls to default and yields null.
     */
    public static final int ACTION_SALE= 1;
    public static final int ACTION_VOID = 2;
    public static final int ACTION_REFUND = 4;

    /**
     * Returns null for any country other than US or KR, for an unknown action, or when the tender
     * lookup finds no match, so callers must handle null. A null tenderType throws
     * NullPointerException in the sale and refund lookups, because each check calls
     * tenderType.equals first.
     */
    public TenderPaymentBaseController createPaymentController(String tenderType, String tenderMode, int action) {
        String country = LanguageUtil.getInstance().cultureMng.getCountry();
        boolean isUs = country.equalsIgnoreCase("US");
        TenderPaymentBaseController controller = null;

        if (isUs) {
            switch (action) {
                case ACTION_SALE:
                    controller = createPaymentControllerUS(tenderType, tenderMode);
                    break;
                case ACTION_VOID:
                    // A void ignores tenderType and tenderMode, so the same cancel controller
                    // serves every tender.
                    controller = TenderPaymentCancelController_.getInstance(currentFragment);
                    break;
                case ACTION_REFUND:
                    controller = createRefundPaymentControllerUS(tenderType, tenderMode);
                    break;
                default:
                    break;
            }
        }
        else if (country.equalsIgnoreCase("KR")){
            switch (action) {
                case ACTION_SALE:
                    controller = createPaymentControllerKR(tenderType, tenderMode);
                    break;
                case ACTION_VOID:
                    controller = TenderPaymentCancelController_.getInstance(currentFragment);
                    break;
                case ACTION_REFUND:
                    controller = createRefundPaymentControllerKR(tenderType, tenderMode);
                    break;
                default:
                    break;
            }
        }

        return controller;
    }

    /**
     * US sale lookup. The pairs do not overlap, so the order of the checks doesn't change the
     * result. Example: ("PY101","1") gives TenderCardPaymentController, ("PY101","3") gives the
     * us-package TenderOfflineCCPaymentController, and ("PY101","2") falls through to null.
     */
    private TenderPaymentBaseController createPaymentControllerUS(String tenderType, String tenderMode) {
        if (tenderType.equals("PY100") && tenderMode.equals("3")) {
            return TenderCashPaymentController.getInstance(currentFragment);
        }

        if (tenderType.equals("PY101") && tenderMode.equals("1")) {
            return TenderCardPaymentController.getInstance(currentFragment);
        }

        if (tenderType.equals("PY101") && tenderMode.equals("3")) {
            return TenderOfflineCCPaymentController.getInstance(currentFragment);
        }

        if (tenderType.equals("PY102") && tenderMode.equals("3")) {
            return TenderCheckPaymentController.getInstance(currentFragment);
        }

        // Unlike the other entries, this one matches on type alone, so any tenderMode reaches this
        // controller, even a null one.
        if (tenderType.equals("PY103")) {
            return TenderGiftCardPaymentController.getInstance(currentFragment);
        }

        if (tenderType.equals("PY104") && tenderMode.equals("3")) {
            return TenderHouseaccountPaymentController.getInstance(currentFragment);
        }

        if (tenderType.equals("PY105") && tenderMode.equals("3")) {
            return TenderPointPaymentController.getInstance(currentFragment);
        }

        if (tenderType.equals("PY113") && tenderMode.equals("1")) {
            return TenderPackageCouponPaymentController.getInstance(currentFragment);
        }

        if (tenderType.equals("PY111") && tenderMode.equals("1")) {
            return TenderDebitPaymentController.getInstance(currentFragment);
        }
        if (tenderType.equals("PY108") && tenderMode.equals("3")) {
            return TenderUserPayment1PaymentController.getInstance(currentFragment);
        }
        if (tenderType.equals("PY109") && tenderMode.equals("3")) {
            return TenderUserPayment2PaymentController.getInstance(currentFragment);
        }
        if (tenderType.equals("PY110") && tenderMode.equals("3")) {
            return TenderUserPayment3PaymentController.getInstance(currentFragment);
        }
        return null;
    }

    /**
     * US refunds cover only five type/mode pairs. PY103 and PY105 need mode "1" here, while their
     * sale entries accept any mode or need "3", so a ("PY105","3") refund returns null.
     */
    private TenderPaymentBaseController createRefundPaymentControllerUS(String tenderType, String tenderMode) {
        if (tenderType.equals("PY100") && tenderMode.equals("3")) {
            return TenderCashPaymentRefundController.getInstance(currentFragment);
        }

        if (tenderType.equals("PY101") && tenderMode.equals("1")) {
            return TenderCardPaymentRefundController.getInstance(currentFragment);
        }
        if (tenderType.equals("PY103") && tenderMode.equals("1")) {
            return TenderGiftCardPaymentRefundController.getInstance(currentFragment);
        }

        if (tenderType.equals("PY105") && tenderMode.equals("1")) {
            return TenderPointCardPaymentRefundController.getInstance(currentFragment);
        }

        if (tenderType.equals("PY102") && tenderMode.equals("3")) {
            return TenderCheckPaymentRefundController.getInstance(currentFragment);
        }

        return null;
    }

    /**
     * The KR sale lookup matches the US one for PY100, PY101/"1", PY102, PY104 and PY105. PY101
     * with mode "3" goes to the ivy-package offline controller instead of the us one, and PY111,
     * PY113 and PY108–PY110 have no entry, so they return null.
     */
    private TenderPaymentBaseController createPaymentControllerKR(String tenderType, String tenderMode) {
        if (tenderType.equals("PY100") && tenderMode.equals("3")) {
            return TenderCashPaymentController.getInstance(currentFragment);
        }

        if (tenderType.equals("PY101") && tenderMode.equals("1")) {
            return TenderCardPaymentController.getInstance(currentFragment);
        }

        if (tenderType.equals("PY101") && tenderMode.equals("3")) {
            return com.norretix.pos.tender.dialog.ivy.TenderOfflineCCPaymentController.getInstance(currentFragment);
        }

        if (tenderType.equals("PY102") && tenderMode.equals("3")) {
            return TenderCheckPaymentController.getInstance(currentFragment);
        }

        // 礼品卡在KR没有对应的controller
        if (tenderType.equals("PY103")) {
            // Returning here gives the same null as falling through; it only skips the remaining
            // comparisons.
            return null;
        }

        if (tenderType.equals("PY104") && tenderMode.equals("3")) {
            return TenderHouseaccountPaymentController.getInstance(currentFragment);
        }

        if (tenderType.equals("PY105") && tenderMode.equals("3")) {
            return TenderPointPaymentController.getInstance(currentFragment);
        }

        return null;
    }

    /**
     * KR refunds support only PY100 with "3" and PY101 with "1"; every other pair returns null,
     * including PY102.
     */
    private TenderPaymentBaseController createRefundPaymentControllerKR(String tenderType, String tenderMode) {
        if (tenderType.equals("PY100") && tenderMode.equals("3")) {
            return TenderCashPaymentRefundController.getInstance(currentFragment);
        }

        if (tenderType.equals("PY101") && tenderMode.equals("1")) {
            return TenderCardPaymentRefundController.getInstance(currentFragment);
        }
        return null;
    }
}
