/*
 * Fills one block of the cashier-out report popup with localized row labels and currency amounts
 * taken from the other-activity part of the shared report data. The underscore subclass binds the
 * TextView fields from the inflated layout and then calls init, which writes labels through
 * initLang and amounts through setData; the subclass calls init only after binding every field.
 */
package com.norretix.pos.cashier;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.models.report.CashierOutReportByOtherActivity;
import com.norretix.pos.util.LanguageUtil;

public class CashierOutReportPopupSubView_b extends LinearLayout {

	static final String TAG = "cashier_out_report_subview_b";

	// Main activity reference
	private DefaultActivity _defaultActivity;
	// Set by the generated subclass before init is called
	DefaultApp _defaultApp;

	/**
	 * Labels and amounts come in pairs, each label beside its _value view; other_activity_detail
	 * is a heading with no _value partner. All of these stay null until the subclass binds them.
	 */
	TextView other_activity;
	TextView other_activity_value;
	TextView cashin;
	TextView cashin_value;
	TextView cashout;
	TextView cashout_value;
	TextView houseaccount_payment_cash;
	TextView houseaccount_payment_cash_value;
	TextView houseaccount_payment_check;
	TextView houseaccount_payment_check_value;
	TextView houseaccount_payment_card;
	TextView houseaccount_payment_card_value;
	TextView refund_cash;
	TextView refund_cash_value;
	TextView refund_card;
	TextView refund_card_value;
	TextView debit;
	TextView debit_value;
	TextView other_activity_detail;
	TextView cash;
	TextView cash_value;
	TextView check;
	TextView check_value;
	TextView creditcard;
	TextView creditcard_value;
	TextView total;
	TextView total_value;

	public CashierOutReportPopupSubView_b(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The cast means this view must be created with a DefaultActivity as its context; any
		// other Context throws ClassCastException.
		_defaultActivity = (DefaultActivity) context;
	}

	public CashierOutReportPopupSubView_b(Context context) {
		super(context);
		_defaultActivity = (DefaultActivity) context;
	}

	// Call before any view control. Set data to view.
	public void init() {
		// Labels are written before amounts, and both steps use the bound TextViews, so calling
		// init before binding throws NullPointerException.
		initLang();
		setData();
	}

	private void initLang() {

		// Each label is a fixed prefix joined to a localized string looked up by numeric key; B
		// marks this section and a to d mark its payment rows, the same lettering the C/D block's
		// formula hints refer to.
		other_activity.setText("B. ".concat(LanguageUtil.getInstance().get(5405)));
		cashin.setText("- ".concat(LanguageUtil.getInstance().get(5413)));
		cashout.setText("- ".concat(LanguageUtil.getInstance().get(5414)));
		// The house-account and refund strings are fetched once and reused, with the payment kind
		// in parentheses; if the lookups returned Refund and Cash, refund_cash would read -
		// Refund(Cash).
		String houseAccountPayment = LanguageUtil.getInstance().get(2296);
		houseaccount_payment_cash
				.setText("- ".concat(houseAccountPayment.concat("(")
						.concat(LanguageUtil.getInstance().get(1584)).concat(")")));
		houseaccount_payment_check
				.setText("- ".concat(houseAccountPayment.concat("(")
						.concat(LanguageUtil.getInstance().get(1586)).concat(")")));
		houseaccount_payment_card
				.setText("- ".concat(houseAccountPayment.concat("(")
						.concat(LanguageUtil.getInstance().get(5198)).concat(")")));
		String refund = LanguageUtil.getInstance().get(1766);
		refund_cash.setText("- ".concat(refund.concat("(")
				.concat(LanguageUtil.getInstance().get(1584)).concat(")")));
		refund_card.setText("- ".concat(refund.concat("(")
				.concat(LanguageUtil.getInstance().get(5198)).concat(")")));
		other_activity_detail.setText("["
				.concat(LanguageUtil.getInstance().get(5415)).concat("]"));
		cash.setText("a.".concat(LanguageUtil.getInstance().get(1584)));
		check.setText("b.".concat(LanguageUtil.getInstance().get(1586)));
		creditcard.setText("c.".concat(LanguageUtil.getInstance().get(1460)));
		debit.setText("d.".concat(LanguageUtil.getInstance().get(6370)));
		total.setText(LanguageUtil.getInstance().get(1585));

	}

	private void setData() {

		CashierOutReportByOtherActivity cashierouthotheractivitydata = null;

		// The report is read from a static field on CashierOutReportPopupFragment, so it must be
		// loaded there before init runs; if that report is null, this call throws.
		cashierouthotheractivitydata = CashierOutReportPopupFragment.cashieroutReportData
				.getCashierOutReportByOtherActivity();

		// When the other-activity part is missing, no amount is written and the value views keep
		// their layout text.
		if (cashierouthotheractivitydata != null) {

			// Each getter feeds one value view through currencyFormatWithoutSymbol, so amounts
			// show with no currency symbol.
			other_activity_value.setText(LanguageUtil.getInstance().cultureMng
					.currencyFormatWithoutSymbol(cashierouthotheractivitydata
							.get_B_otherActivity()));
			cashin_value
					.setText(LanguageUtil.getInstance().cultureMng
							.currencyFormatWithoutSymbol(cashierouthotheractivitydata
									.get_B_cashInSum()));
			cashout_value
					.setText(LanguageUtil.getInstance().cultureMng
							.currencyFormatWithoutSymbol(cashierouthotheractivitydata
									.get_B_cashOutSum()));
			houseaccount_payment_cash_value
					.setText(LanguageUtil.getInstance().cultureMng
							.currencyFormatWithoutSymbol(cashierouthotheractivitydata
									.get_B_houseAccountCashSum()));
			houseaccount_payment_check_value
					.setText(LanguageUtil.getInstance().cultureMng
							.currencyFormatWithoutSymbol(cashierouthotheractivitydata
									.get_B_houseAccountCheckSum()));
			houseaccount_payment_card_value
					.setText(LanguageUtil.getInstance().cultureMng
							.currencyFormatWithoutSymbol(cashierouthotheractivitydata
									.get_B_houseAccountCardSum()));
			refund_cash_value
					.setText(LanguageUtil.getInstance().cultureMng
							.currencyFormatWithoutSymbol(cashierouthotheractivitydata
									.get_B_refundCashSum()));
			refund_card_value
					.setText(LanguageUtil.getInstance().cultureMng
							.currencyFormatWithoutSymbol(cashierouthotheractivitydata
									.get_B_refundCardSum()));
			// The a to d rows show the Ba, Bb, Bc and Bd sums, the same values the C/D block adds
			// into its formula rows.
			cash_value
					.setText(LanguageUtil.getInstance().cultureMng
							.currencyFormatWithoutSymbol(cashierouthotheractivitydata
									.get_Ba_cashSum()));
			check_value
					.setText(LanguageUtil.getInstance().cultureMng
							.currencyFormatWithoutSymbol(cashierouthotheractivitydata
									.get_Bb_checkSum()));
			creditcard_value
					.setText(LanguageUtil.getInstance().cultureMng
							.currencyFormatWithoutSymbol(cashierouthotheractivitydata
									.get_Bc_cardSum()));
			debit_value.setText(LanguageUtil.getInstance().cultureMng
					.currencyFormatWithoutSymbol(cashierouthotheractivitydata
							.get_Bd_debitSum()));
			// The total is shown as the report supplies it; nothing is summed in this view.
			total_value.setText(LanguageUtil.getInstance().cultureMng
					.currencyFormatWithoutSymbol(cashierouthotheractivitydata
							.get_B_total()));

		}
	}

}
