/*
 * Fills the result and gift-card section of the cashier-out report popup from the shared static
 * report data. initLang() sets nothing, so every label keeps the text from the layout and only the
 * values are written. setData() reads the balance difference, payment and gift-card summary parts,
 * and fills each group only when its part is non-null. A missing part leaves that group at its
 * layout text while the others still fill.
 */
package com.norretix.pos.cashier;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.models.report.CashierOutReportByBalanceDifference;
import com.norretix.pos.models.report.CashierOutReportByGiftCardSummary;
import com.norretix.pos.models.report.CashierOutReportByPaymentSection;
import com.norretix.pos.util.LanguageUtil;

public class CashierOutReportPopupSubView_gh extends LinearLayout {
    private static final String TAG = "CashierOutReportPopupSubView_a";
    /**
     * Cast from the constructor's context; a context that is not a DefaultActivity throws
     * ClassCastException.
     */
    private DefaultActivity _defaultActivity;
    DefaultApp _defaultApp;

    TextView   result;

    TextView   result_short;
    TextView   result_short_value;

    TextView   giftcard;

    TextView   title_unit;
    TextView   title_count;
    TextView   title_amount;

    TextView   giftcard_sales;
    TextView   giftcard_sales_count;
    TextView   giftcard_sales_amount;

    TextView   giftcard_activation;
    TextView   giftcard_activation_count;
    TextView   giftcard_activation_amount;

    TextView   giftcard_recharge;
    TextView   giftcard_recharge_count;
    TextView   giftcard_recharge_amount;

    TextView   giftcard_disposal;
    TextView   giftcard_disposal_count;
    TextView   giftcard_disposal_amount;

    /**
     * View fields must be bound before this runs, because setData() writes to them.
     */
    public void init()
    {
        initLang();
        setData();
    }
    public CashierOutReportPopupSubView_gh(Context context, AttributeSet attrs) {
        super(context, attrs);
        this._defaultActivity=(DefaultActivity) context;
    }

    public CashierOutReportPopupSubView_gh(Context context) {
        super(context);
        this._defaultActivity=(DefaultActivity) context;
    }
    private void initLang()
    {
    }
    private void setData(){
        // cashieroutReportData itself must be non-null; only the parts read from it are checked.
        CashierOutReportByBalanceDifference balanceDifference= CashierOutReportPopupFragment.cashieroutReportData.getCashierOutReportByBalanceDifference();
        CashierOutReportByPaymentSection paymentSection= CashierOutReportPopupFragment.cashieroutReportData.getCashierOutReportByPaymentSection();
        CashierOutReportByGiftCardSummary cardSummary=CashierOutReportPopupFragment.cashieroutReportData.getCashierOutReportByGiftCardSummary();
        if(balanceDifference!=null){
            // Fixed English text chosen by sign: a total of 12.50 shows Over, while 0 or -12.50
            // shows Short; a null total throws NullPointerException.
            result_short.setText(balanceDifference.get_F_total().doubleValue()>0?"Over":"Short");
            result_short_value.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(balanceDifference.get_F_total()));
        }
        if (paymentSection!=null){
            // The sales count must be a non-null object for toString() to work.
            giftcard_sales_count.setText(paymentSection.get_Ae_giftcard_cnt().toString());
            giftcard_sales_amount.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(paymentSection.get_Ae_giftcard()));
        }
        if (cardSummary!=null){
            // Appending an empty string turns each count into text.
            giftcard_activation_count.setText(cardSummary.getHGiftCardActivationCnt()+"");
            giftcard_activation_amount.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cardSummary.getHGiftCardActivation()));
            giftcard_recharge_count.setText(cardSummary.getHGiftCardRechargeCnt()+"");
            giftcard_recharge_amount.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cardSummary.getHGiftCardRecharge()));
            giftcard_disposal_count.setText(cardSummary.getHGiftCardDisposalCnt()+"");
            giftcard_disposal_amount.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cardSummary.getHGiftCardDisposal()));

        }

    }

}
