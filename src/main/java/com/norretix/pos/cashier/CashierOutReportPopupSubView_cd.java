/*
 * Fills the C and D blocks of the cashier-out report popup: the beginning balance and the
 * estimated amount in register, broken down into cash, check, card, debit and gift-card rows.
 * Labels combine localized strings with letter prefixes and formula hints. Amounts come from three
 * parts of the shared report data: the beginning-balance part supplies every value shown, and the
 * payment-section and other-activity parts feed the formula rows, which list the addends behind
 * each value. As in the B block, the underscore subclass binds the views and then calls init.
 */
package com.norretix.pos.cashier;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.models.report.CashierOutReportByBeginBalance;
import com.norretix.pos.models.report.CashierOutReportByOtherActivity;
import com.norretix.pos.models.report.CashierOutReportByPaymentSection;
import com.norretix.pos.util.LanguageUtil;

public class CashierOutReportPopupSubView_cd extends LinearLayout {

	private static final String TAG = "CashierOutReportPopupSubView_cd";
	// Main activity reference

	private DefaultActivity _defaultActivity;

	// Set by the generated subclass before init is called
	DefaultApp _defaultApp;
	/**
	 * Estimated amount, cash, check, card and debit rows each have a label, a _formula view
	 * listing addends and a _value view. The beginning balance, gift-card sub-rows and total have
	 * only a label and a value.
	 */
	TextView beginning_balance;

	TextView beginning_balance_value;
	TextView estimated_amount_in_register;
	TextView estimated_amount_in_register_formula;
	TextView estimated_amount_in_register_value;
	TextView estimate_balance_detail;
	TextView cash;
	TextView cash_formula;
	TextView cash_value;
	TextView check;
	TextView check_formula;
	TextView check_value;
	TextView creditcard;
	TextView creditcard_formula;
	TextView creditcard_value;
	TextView debit;
	TextView debit_formula;
	TextView debit_value;
	TextView giftcard;
	TextView giftcard_cash;
	TextView giftcard_cash_value;
	TextView giftcard_check;
	TextView giftcard_check_value;
	TextView giftcard_creditcard;
	TextView giftcard_creditcard_value;
	TextView total;
	TextView total_value;

	public CashierOutReportPopupSubView_cd(Context context, AttributeSet attrs) {
		super(context, attrs);
		// As in the other constructor, the context must be a DefaultActivity or the cast throws
		// ClassCastException.
		_defaultActivity = (DefaultActivity) context;
	}

	public CashierOutReportPopupSubView_cd(Context context) {
		super(context);
		_defaultActivity = (DefaultActivity) context;
	}

	// Call before any view control. Set data to view.
	public void init() {
		initLang();
		setData();
	}

	private void initLang() {
		beginning_balance.setText("C. ".concat(LanguageUtil.getInstance().get(5399)));
		estimated_amount_in_register.setText("D. "
				.concat(LanguageUtil.getInstance().get(5395)));

		estimate_balance_detail.setText("[" + LanguageUtil.getInstance().get(5416) + "]");
		// The parenthesized hints name the cells each row adds. Cash combines A.a, B.a and the
		// beginning balance C, while check, card and debit combine only their A and B cells,
		// matching the formula text setData writes.
		cash.setText("a. " + LanguageUtil.getInstance().get(1584) + "(A.a + B.a + C)");
		check.setText("b. " + LanguageUtil.getInstance().get(1586) + "(A.b + B.b)");
		creditcard.setText("c. " + LanguageUtil.getInstance().get(1460) + "(A.c + B.c)");
		debit.setText("d. " + LanguageUtil.getInstance().get(6370) + "(A.d + B.d)");

		// The gift-card label embeds three more localized strings in an (x+y-z) hint; only its e-1
		// to e-3 sub-rows receive amounts.
		giftcard.setText("e. "
				+ LanguageUtil.getInstance().get(1735) + "("+LanguageUtil.getInstance().get(2442)+"+"+LanguageUtil.getInstance().get(5531)+"-" + LanguageUtil.getInstance().get(5908)+")");
		giftcard_cash
				.setText("e-1 " + LanguageUtil.getInstance().get(1584));
		giftcard_check
				.setText("e-2 " + LanguageUtil.getInstance().get(1586));
		giftcard_creditcard.setText("e-3 "
				+ LanguageUtil.getInstance().get(1460));

		total.setText(LanguageUtil.getInstance().get(1585));

	}

	/**
	 * The beginning-balance part is null-checked, and the formula rows are skipped when the
	 * other-activity part is null. Payment-section data that is null while beginning-balance data
	 * is present throws NullPointerException in the formula rows.
	 */
	private void setData() {
		CashierOutReportByPaymentSection cashierpaymentsectiondata = null;
		CashierOutReportByOtherActivity cashierouthotheractivitydata = null;
		CashierOutReportByBeginBalance cashieroutbeginbalancedata = null;

		// All three parts come from the static report on CashierOutReportPopupFragment, which must
		// be loaded before init runs.
		cashierpaymentsectiondata = CashierOutReportPopupFragment.cashieroutReportData
				.getCashierOutReportByPaymentSection();
		cashierouthotheractivitydata = CashierOutReportPopupFragment.cashieroutReportData
				.getCashierOutReportByOtherActivity();
		cashieroutbeginbalancedata = CashierOutReportPopupFragment.cashieroutReportData
				.getCashierOutReportByBeginBalance();

		// Without beginning-balance data, no amount or formula in this block is written.
		if (cashieroutbeginbalancedata != null) {

			beginning_balance_value
					.setText(LanguageUtil.getInstance().cultureMng
							.currencyFormatWithoutSymbol(cashieroutbeginbalancedata
									.get_C_beginningBalance()));
			estimated_amount_in_register_value
					.setText(LanguageUtil.getInstance().cultureMng
							.currencyFormatWithoutSymbol(cashieroutbeginbalancedata
									.get_D_EstimatedAmountInRegister()));
			// The unbraced if guards only the next setText. This formula joins four formatted
			// amounts with + in this order: payment-section total, B.a cash sum, beginning
			// balance, estimated amount. Formatted as 300.00, 20.00, 50.00 and 370.00, it reads
			// 300.00+20.00+50.00+370.00.
			if (cashierouthotheractivitydata != null)
			estimated_amount_in_register_formula
					.setText(LanguageUtil
							.getInstance()
							.cultureMng.currencyFormatWithoutSymbol(
									cashierpaymentsectiondata
											.get_Aabcd_total())
							.concat("+")
							.concat(LanguageUtil
									.getInstance()
									.cultureMng
									.currencyFormatWithoutSymbol(cashierouthotheractivitydata
											.get_Ba_cashSum()))
							.concat("+")
							.concat(LanguageUtil
									.getInstance()
									.cultureMng
									.currencyFormatWithoutSymbol(cashieroutbeginbalancedata
											.get_C_beginningBalance()))
							.concat("+")
							.concat(LanguageUtil
									.getInstance()
									.cultureMng
									.currencyFormatWithoutSymbol(cashieroutbeginbalancedata
											.get_D_EstimatedAmountInRegister())));
			// Each value comes straight from the beginning-balance part; the formula beside it
			// only displays the addends and is not summed here.
			cash_value
					.setText(LanguageUtil
							.getInstance()
							.cultureMng.currencyFormatWithoutSymbol(cashieroutbeginbalancedata
									.get_Da_cash()));
			// Cash is the only row whose formula includes the beginning balance, matching its A.a
			// + B.a + C label. With A.a 100.00, B.a 20.00 and C 50.00, it reads
			// 100.00+20.00+50.00.
			if (cashierouthotheractivitydata != null)
			cash_formula
					.setText(LanguageUtil
							.getInstance()
							.cultureMng.currencyFormatWithoutSymbol(
									cashierpaymentsectiondata.get_Aa_cash())
							.concat("+")
							.concat(LanguageUtil
									.getInstance()
									.cultureMng
									.currencyFormatWithoutSymbol(cashierouthotheractivitydata
											.get_Ba_cashSum()))
							.concat("+")
							.concat(LanguageUtil
									.getInstance()
									.cultureMng
									.currencyFormatWithoutSymbol(cashieroutbeginbalancedata
											.get_C_beginningBalance())));
			check_value
					.setText(LanguageUtil
							.getInstance()
							.cultureMng.currencyFormatWithoutSymbol(cashieroutbeginbalancedata
									.get_Db_check()));

			// Check, card and debit formulas join two amounts, the A cell from the payment section
			// and the matching B sum, giving text such as 40.00+5.00.
			if (cashierouthotheractivitydata != null)
			check_formula
					.setText(LanguageUtil
							.getInstance()
							.cultureMng.currencyFormatWithoutSymbol(
									cashierpaymentsectiondata.get_Ab_check())
							.concat("+")
							.concat(LanguageUtil
									.getInstance()
									.cultureMng
									.currencyFormatWithoutSymbol(cashierouthotheractivitydata
											.get_Bb_checkSum())));
			creditcard_value
					.setText(LanguageUtil
							.getInstance()
							.cultureMng.currencyFormatWithoutSymbol(cashieroutbeginbalancedata
									.get_Dc_card()));

			if (cashierouthotheractivitydata != null)
			creditcard_formula
					.setText(LanguageUtil
							.getInstance()
							.cultureMng.currencyFormatWithoutSymbol(
									cashierpaymentsectiondata.get_Ac_card())
							.concat("+")
							.concat(LanguageUtil
									.getInstance()
									.cultureMng
									.currencyFormatWithoutSymbol(cashierouthotheractivitydata
											.get_Bc_cardSum())));
			debit_value.setText(LanguageUtil.getInstance().cultureMng
					.currencyFormatWithoutSymbol(cashieroutbeginbalancedata
							.get_Dd_debit()));

			if (cashierouthotheractivitydata != null)
			debit_formula
					.setText(LanguageUtil
							.getInstance()
							.cultureMng.currencyFormatWithoutSymbol(
									cashierpaymentsectiondata.get_Ad_debit())
							.concat("+")
							.concat(LanguageUtil
									.getInstance()
									.cultureMng
									.currencyFormatWithoutSymbol(cashierouthotheractivitydata
											.get_Bd_debitSum())));
			// The gift-card sub-rows and the total have no formula and depend only on the
			// beginning-balance part.
			giftcard_cash_value.setText(LanguageUtil.getInstance().cultureMng
					.currencyFormatWithoutSymbol(cashieroutbeginbalancedata
							.get_De1_cash()));
			giftcard_check_value.setText(LanguageUtil.getInstance().cultureMng
					.currencyFormatWithoutSymbol(cashieroutbeginbalancedata
							.get_De2_check()));
			giftcard_creditcard_value
					.setText(LanguageUtil
							.getInstance()
							.cultureMng.currencyFormatWithoutSymbol(cashieroutbeginbalancedata
									.get_De3_card()));
			total_value
					.setText(LanguageUtil
							.getInstance()
							.cultureMng.currencyFormatWithoutSymbol(cashieroutbeginbalancedata
									.get_D_total()));

		}
	}
}
