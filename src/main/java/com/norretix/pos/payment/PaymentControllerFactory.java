/*
 * Picks the payment controller for a tender from the store country, an action code, a payment
 * section code and an app type. createPaymentController reads the country from LanguageUtil's
 * culture manager and switches on the action. Sale and refund requests go to per-country lookups
 * that test section and app type pairs in order, while void goes straight to the cancel controller
 * for both countries. Every controller is fetched with currentFragment, so init must run before
 * controllers are created. Null comes back for a country other than US or KR, an unknown action,
 * or an unmatched pair.
 */
package com.norretix.pos.payment;

import android.app.Fragment;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.tender.dialog.ivy.TenderOfflineCCPaymentController;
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
import com.norretix.pos.tender.dialog.us.TenderPackageCouponPaymentController;
import com.norretix.pos.tender.dialog.us.TenderPaymentCancelController_;
import com.norretix.pos.tender.dialog.us.TenderPointCardPaymentRefundController;
import com.norretix.pos.tender.dialog.us.TenderPointPaymentController;
import com.norretix.pos.tender.dialog.us.TenderUserPayment1PaymentController;
import com.norretix.pos.tender.dialog.us.TenderUserPayment2PaymentController;
import com.norretix.pos.tender.dialog.us.TenderUserPayment3PaymentController;
import com.norretix.pos.util.LanguageUtil;

public class PaymentControllerFactory {

	static final String TAG = "PaymentControllerFactory";

	/**
	 * The codes are distinct powers of two (1, 2, 4), but each switch matches them one at a time,
	 * so a combined value such as 3 hits no case and yields null.
	 */
	public static final int ACTION_SALE = 1;
	public static final int ACTION_VOID = 2;
	public static final int ACTION_REFUND = 4;

	/**
	 * Handed to every controller's getInstance; it stays null until init is called.
	 */
	private Fragment currentFragment;

	/**
	 * Filled by PaymentControllerFactory_.init_; nothing in this class reads it.
	 */
	DefaultApp defaultApp;

	/**
	 * A later call replaces the fragment, and only controllers fetched after that call receive the
	 * new one.
	 */
	public void init(Fragment fragment) {
		this.currentFragment = fragment;
	}

	public PaymentBaseController createPaymentController(String paymentSection, String appType, int actionType) {

		PaymentBaseController controller = null;

		// equalsIgnoreCase lets "us" and "US" both match; a null country throws
		// NullPointerException on the first comparison.
		String country = LanguageUtil.getInstance().cultureManager.getCountry();

		if (country.equalsIgnoreCase("US")) {

			switch (actionType) {

			case ACTION_SALE:
				controller = createPaymentControllerUS(paymentSection, appType);
				break;
			case ACTION_VOID:
				// Void ignores paymentSection and appType and returns the cancel controller in
				// every case.
				controller = TenderPaymentCancelController_.getInstance(currentFragment);
				break;
			case ACTION_REFUND:
				controller = createRefundPaymentControllerUS(paymentSection, appType);
				break;
			// An unknown action leaves controller null.
			default:

			}
		} else if (country.equalsIgnoreCase("KR")) {

			switch (actionType) {

			case ACTION_SALE:
				controller = createPaymentControllerKR(paymentSection, appType);
				break;
			case ACTION_VOID:
				controller = TenderPaymentCancelController_.getInstance(currentFragment);
				break;
			case ACTION_REFUND:
				controller = createRefundPaymentControllerKR(paymentSection, appType);
				break;
			default:

			}
		}

		// May be null, so callers must check before using the controller.
		return controller;
	}

	/*
	 * 판매 지불수단 US
	 */
	@Deprecated
	private PaymentBaseController createPaymentControllerUS(String paymentSection, String appType) {

		// Checks run top to bottom and the first match wins; equals is called on the arguments, so
		// a null paymentSection throws. Example: ("PY101", "1") gives TenderCardPaymentController,
		// but ("PY101", "3") matches nothing here and returns null.
		if (paymentSection.equals("PY100") && appType.equals("3")) {
			return TenderCashPaymentController.getInstance(currentFragment);
		} else if (paymentSection.equals("PY101") && appType.equals("1")) {
			return TenderCardPaymentController.getInstance(currentFragment);
		} else if (paymentSection.equals("PY102") && appType.equals("3")) {
			return TenderCheckPaymentController.getInstance(currentFragment);
		} else if (paymentSection.equals("PY103")) {
			// This is the only sale pair that ignores appType, so "PY103" matches with any app
			// type, null included.
			return TenderGiftCardPaymentController.getInstance(currentFragment);
		} else if (paymentSection.equals("PY104") && appType.equals("3")) {
			return TenderHouseaccountPaymentController.getInstance(currentFragment);
		} else if (paymentSection.equals("PY105") && appType.equals("3")) {
			return TenderPointPaymentController.getInstance(currentFragment);
		} else if (paymentSection.equals("PY113") && appType.equals("1")) {
			return TenderPackageCouponPaymentController.getInstance(currentFragment);
		} else if (paymentSection.equals("PY111") && appType.equals("1")) {
			return TenderDebitPaymentController.getInstance(currentFragment);
		} else if (paymentSection.equals("PY108") && appType.equals("3")) {
			return TenderUserPayment1PaymentController.getInstance(currentFragment);
		} else if (paymentSection.equals("PY109") && appType.equals("3")) {
			return TenderUserPayment2PaymentController.getInstance(currentFragment);
		} else if (paymentSection.equals("PY110") && appType.equals("3")) {
			return TenderUserPayment3PaymentController.getInstance(currentFragment);
		} else {
			return null;
		}

	}

	/*
	 * 환불 지불수단 US
	 */
	@Deprecated
	private PaymentBaseController createRefundPaymentControllerUS(String paymentSection, String appType) {

		// Only five pairs are supported for refunds. "PY103" and "PY105" need appType "1" here,
		// whereas the sale lookup takes "PY103" with any app type and "PY105" only with "3".
		if (paymentSection.equals("PY100") && appType.equals("3")) {
			return TenderCashPaymentRefundController.getInstance(currentFragment);
		} else if (paymentSection.equals("PY101") && appType.equals("1")) {
			return TenderCardPaymentRefundController.getInstance(currentFragment);
		} else if (paymentSection.equals("PY103") && appType.equals("1")) {
			return TenderGiftCardPaymentRefundController.getInstance(currentFragment);
		} else if (paymentSection.equals("PY105") && appType.equals("1")) {
			return TenderPointCardPaymentRefundController.getInstance(currentFragment);
		} else if (paymentSection.equals("PY102") && appType.equals("3")) {
			return TenderCheckPaymentRefundController.getInstance(currentFragment);
		} else {
			return null;
		}

	}

	/*
	 * 판매 지불수단 KR
	 */
	private PaymentBaseController createPaymentControllerKR(String paymentSection, String appType) {

		if (paymentSection.equals("PY100") && appType.equals("3")) {
			return TenderCashPaymentController.getInstance(currentFragment);
		} else if (paymentSection.equals("PY101") && appType.equals("1")) {
			return TenderCardPaymentController.getInstance(currentFragment);
		} else if (paymentSection.equals("PY101") && appType.equals("3")) {// 현장결제
			return TenderOfflineCCPaymentController.getInstance(currentFragment);
		} else if (paymentSection.equals("PY102") && appType.equals("3")) {
			return TenderCheckPaymentController.getInstance(currentFragment);
		} else if (paymentSection.equals("PY103")) {
			return null;
		} else if (paymentSection.equals("PY104") && appType.equals("3")) {
			return TenderHouseaccountPaymentController.getInstance(currentFragment);
		} else if (paymentSection.equals("PY105") && appType.equals("3")) {
			return TenderPointPaymentController.getInstance(currentFragment);
		} else {
			return null;
		}

	}

	/*
	 * 환불 지불수단 KR
	 */
	private PaymentBaseController createRefundPaymentControllerKR(String paymentSection, String appType) {

		// KR refunds cover only the cash pair ("PY100", "3") and the card pair ("PY101", "1");
		// every other pair returns null.
		if (paymentSection.equals("PY100") && appType.equals("3")) {
			return TenderCashPaymentRefundController.getInstance(currentFragment);
		} else if (paymentSection.equals("PY101") && appType.equals("1")) {
			return TenderCardPaymentRefundController.getInstance(currentFragment);
		} else {
			return null;
		}

	}
}
