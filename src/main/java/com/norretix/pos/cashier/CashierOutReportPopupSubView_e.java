/*
 * Fills the E (actual balance) section of the cashier-out report popup. init() first sets the
 * localized labels from LanguageUtil by numeric key. It then copies figures from the shared static
 * CashierOutReportPopupFragment.cashieroutReportData into the text views and builds one
 * CashUnitRowView per cash unit row. The view fields are assigned from outside this class, and
 * init() must run only after that, because both steps dereference them. When the report has no
 * actual-balance part, only the labels are set and the value views keep their layout text.
 */
package com.norretix.pos.cashier;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.models.report.CashUnitRow;
import com.norretix.pos.models.report.CashierOutReportByActualBalance;
import com.norretix.pos.util.LanguageUtil;

import java.util.List;

public class CashierOutReportPopupSubView_e extends LinearLayout {
    private static final String TAG = "CashierOutReportPopupSubView_a";
    /**
     * Cast from the constructor's context, so building this view with any context that is not a
     * DefaultActivity throws ClassCastException; it is later passed to CashUnitRowView_.build.
     */
    private DefaultActivity _defaultActivity;
    DefaultApp _defaultApp;

    /**
     * These view references start null and are package-visible, so a subclass in this package can
     * bind them before init() runs.
     */
    TextView   actual_amount_in_register;
    TextView   actual_amount_in_register_value;

    TextView   title_unit;
    TextView   title_count;
    TextView   title_amount;
    LinearLayout cashUnitFrm;

    TextView   total_cash;
    TextView   total_cash_value;
    TextView   total_checks;
    TextView   total_checks_value;
    TextView   total_creditcard;
    TextView   total_creditcard_value;
    TextView   total;
    TextView   total_value;

    /**
     * Labels are set before data; calling this while any view field is still null throws
     * NullPointerException.
     */
    public void init()
    {
        initLang();
        setData();
    }
    public CashierOutReportPopupSubView_e(Context context, AttributeSet attrs) {
        super(context, attrs);
        this._defaultActivity=(DefaultActivity) context;
    }

    public CashierOutReportPopupSubView_e(Context context) {
        super(context);
        this._defaultActivity=(DefaultActivity) context;
    }
    private void initLang()
    {
        actual_amount_in_register.setText("E. ".concat(LanguageUtil.getInstance().get(5396)));
        title_unit.setText(LanguageUtil.getInstance().get(5019));
        title_count.setText(LanguageUtil.getInstance().get(1102));
        title_amount.setText(LanguageUtil.getInstance().get(1523));
        total_cash.setText(LanguageUtil.getInstance().get(5406));
        total_checks.setText(LanguageUtil.getInstance().get(5407));
        total_creditcard.setText(LanguageUtil.getInstance().get(1585).concat(" ").concat(LanguageUtil.getInstance().get(1460)));
        total.setText(LanguageUtil.getInstance().get(1585));
    }
    private void setData(){
        // Reads shared static state; cashieroutReportData must already be set, or this throws
        // NullPointerException.
        CashierOutReportByActualBalance actualBalance=CashierOutReportPopupFragment.cashieroutReportData.getCashierOutReportByActualBalance();
        if(actualBalance!=null){
            actual_amount_in_register_value.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(actualBalance.get_E_actualAmountInRegister()));
            // Clearing first keeps a repeated setData() from stacking a second copy of the rows.
            cashUnitFrm.removeAllViews();
            List<CashUnitRow> cashierOutUnitRows=actualBalance.getCashierOutUnitRowList();
            // The first row is held back and appended after all the others
            CashUnitRowView tempView=null;
            // With rows A, B, C the frame ends up showing B, C, A; an empty list leaves tempView
            // null, so nothing is added.
            for (CashUnitRow unitRow:cashierOutUnitRows){
                CashUnitRowView cashUnitRowView=CashUnitRowView_.build(_defaultActivity);
                cashUnitRowView.init(unitRow);
                if (tempView!=null){
                    cashUnitFrm.addView(cashUnitRowView);
                }else {
                    tempView=cashUnitRowView;
                }
            }
            if (tempView!=null){
                cashUnitFrm.addView(tempView);
            }
            total_cash_value.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(actualBalance.get_Ea_totalCash()));

            total_checks_value.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(actualBalance.get_Eb_totalCheck()));
            total_creditcard_value.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(actualBalance.get_Ec_totalCard()));
            total_value.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(actualBalance.get_E_total()));
        }

    }

}
