/*
 * Fills the F (balance difference) section of the cashier-out report popup. init() sets localized
 * labels, each ending in a letter formula naming report sections. setData() then reads the begin
 * balance, actual balance and difference parts of the shared static report data. Each difference
 * line shows the value held in the difference part next to a text formula built from actual and
 * begin figures; the value is not recomputed from those operands. View fields must be bound before
 * init() runs.
 */
package com.norretix.pos.cashier;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.models.report.CashierOutReportByActualBalance;
import com.norretix.pos.models.report.CashierOutReportByBalanceDifference;
import com.norretix.pos.models.report.CashierOutReportByBeginBalance;
import com.norretix.pos.util.LanguageUtil;

public class CashierOutReportPopupSubView_f extends LinearLayout {
    private static final String TAG = "CashierOutReportPopupSubView_a";
    /**
     * Cast from the constructor's context, so a context that is not a DefaultActivity throws
     * ClassCastException.
     */
    private DefaultActivity _defaultActivity;
    DefaultApp _defaultApp;

    TextView   balance_defference;
    TextView   balance_diffrence_detail;
    TextView   cash_difference;
    TextView   checks_difference;
    TextView   creditcard_difference;
    TextView   debit_difference;
    TextView   total;
    /**
     * Each _formula view shows operand text such as 1000.00-950.00, and its matching _value view
     * shows the result taken from the difference part.
     */
    TextView   balance_defference_formula;
    TextView   balance_defference_value;

    TextView   cash_difference_formula;
    TextView   cash_difference_value;
    TextView   checks_difference_formula;
    TextView   checks_difference_value;
    TextView   creditcard_difference_formula;
    TextView   creditcard_difference_value;
    TextView   debit_difference_formula;
    TextView   debit_difference_value;
    TextView   total_value;
    /**
     * Labels are set before data, and both steps dereference the view fields, so those fields must
     * already be assigned.
     */
    public void init()
    {
        initLang();
        setData();
    }
    public CashierOutReportPopupSubView_f(Context context, AttributeSet attrs) {
        super(context, attrs);
        this._defaultActivity=(DefaultActivity) context;
    }

    public CashierOutReportPopupSubView_f(Context context) {
        super(context);
        this._defaultActivity=(DefaultActivity) context;
    }
    private void initLang()
    {
        // The section letters are fixed text appended after the localized string, so translations
        // never change the formula shown.
        balance_defference.setText("F. ".concat(LanguageUtil.getInstance().get(5397)+"(E-D)"));
        balance_diffrence_detail.setText("[".concat(LanguageUtil.getInstance().get(5409)).concat("]"));
        cash_difference.setText(LanguageUtil.getInstance().get(5410).concat("(E.a - D.a - D.d -1)"));
        checks_difference.setText(LanguageUtil.getInstance().get(5411).concat("(E.b - D.b - D.d-2)"));
        creditcard_difference.setText(LanguageUtil.getInstance().get(1460).concat(" ").concat(LanguageUtil.getInstance().get(2440).concat("(E.c - D.c - D.d-3)")));
        debit_difference.setText(LanguageUtil.getInstance().get(6370).concat(" ").concat(LanguageUtil.getInstance().get(2440).concat("(E.d - D.d)")));
        total.setText(LanguageUtil.getInstance().get(1585));
    }
    private void setData(){
        // All three parts come from the static cashieroutReportData, which must be non-null here.
        CashierOutReportByBeginBalance beginBalance=CashierOutReportPopupFragment.cashieroutReportData.getCashierOutReportByBeginBalance();
        CashierOutReportByActualBalance actualBalance=CashierOutReportPopupFragment.cashieroutReportData.getCashierOutReportByActualBalance();
        CashierOutReportByBalanceDifference differenceBalance=CashierOutReportPopupFragment.cashieroutReportData.getCashierOutReportByBalanceDifference();
        // Only the difference part is checked, but inside this block the actual and begin parts
        // are dereferenced too, so they must be non-null whenever it is.
        if(differenceBalance!=null){
            balance_defference_value.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(differenceBalance.get_F_balanceDifference()));
            // Formula text is formatted operands joined by '-': if E total formats as 1000.00 and
            // D total as 950.00, the view reads 1000.00-950.00.
            balance_defference_formula.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(actualBalance.get_E_total()).concat("-").concat(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(beginBalance.get_D_total())));
            cash_difference_value.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(differenceBalance.get_Fa_cashDifference()));
            // Cash, check and card formulas each subtract two begin-balance figures from the
            // actual total: the Da/Db/Dc amount and the matching De1/De2/De3 amount.
            cash_difference_formula.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(actualBalance.get_Ea_totalCash()).concat("-").concat(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(beginBalance.get_Da_cash())).concat("-").concat(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(beginBalance.get_De1_cash())));
            checks_difference_value.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(differenceBalance.get_Fb_checkDifference()));
            checks_difference_formula.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(actualBalance.get_Eb_totalCheck()).concat("-").concat(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(beginBalance.get_Db_check())).concat("-").concat(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(beginBalance.get_De2_check())));
            creditcard_difference_value.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(differenceBalance.get_Fc_cardDifference()));
            creditcard_difference_formula.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(actualBalance.get_Ec_totalCard()).concat("-").concat(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(beginBalance.get_Dc_card())).concat("-").concat(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(beginBalance.get_De3_card())));
            debit_difference_value.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(differenceBalance.get_Fd_debitDifference()));
            // Debit has just two operands, actual debit minus begin debit.
            debit_difference_formula.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(actualBalance.get_Ed_totalDebit()).concat("-").concat(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(beginBalance.get_Dd_debit())));

            // The total comes straight from the difference part and has no formula view.
            total_value.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(differenceBalance.get_F_total()));
        }

    }

}
