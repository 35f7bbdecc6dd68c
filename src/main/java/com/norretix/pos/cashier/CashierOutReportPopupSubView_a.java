/*
 * Fills a cashier-out panel that breaks sales down by payment type. Row labels come from the
 * language tables, and counts and amounts come from the report section in the static
 * CashierOutReportPopupFragment.cashieroutReportData. The TextView and LinearLayout fields start
 * unset and are bound by a subclass in this package before init runs. init labels the rows in
 * initLang, then writes the values in setData. Up to three user payment rows are made visible when
 * a payment type button with a matching function code exists, and their letter prefixes shift so
 * the visible rows stay in sequence.
 */
package com.norretix.pos.cashier;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.dao.BtnLoc;
import com.norretix.pos.models.report.CashierOutReportByPaymentSection;
import com.norretix.pos.util.LanguageUtil;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Fields have package access so the subclass in this package can assign the looked-up views to
 * them directly.
 */
public class CashierOutReportPopupSubView_a extends LinearLayout {
    final static String TAG = CashierOutReportPopupSubView_a.class.getSimpleName();
    /**
     * Holds the constructor's context, cast to DefaultActivity.
     */
    private DefaultActivity _defaultActivity;
    /**
     * Set by the subclass during its own initialisation, not by the constructors here.
     */
    DefaultApp _defaultApp;

    /**
     * Each row pairs a label view, written by initLang, with a value view (or count and amount
     * views), written by setData.
     */
    TextView tender_from_sales;

    TextView tender_from_sales_value;

    TextView tender_from_sales_formula;

    TextView tender_from_sales_formula_value;

    /**
     * Column headings for the unit, count and amount columns; they get text in initLang but have
     * no value partner.
     */
    TextView title_unit;

    TextView title_count;

    TextView title_amount;

    TextView cash;

    TextView cash_count;

    TextView cash_amount;

    TextView check;

    TextView check_count;

    TextView check_amount;

    TextView card;

    TextView card_count;

    TextView card_amount;

    /**
     * The credit and offline card rows are sub-rows c-1 and c-2 under the card row c.
     */
    TextView credit_card_amount;

    TextView credit_card_count;

    TextView credit_card;

    TextView offline_card_amount;

    TextView offline_card_count;

    TextView offline_card;

    TextView debit;

    TextView debit_count;

    TextView debit_amount;

    TextView giftcard;

    TextView giftcard_count;

    TextView giftcard_amount;

    TextView houseaccount;

    TextView houseaccount_count;

    TextView houseaccount_amount;

    TextView point;

    TextView point_count;

    TextView point_amount;

    /**
     * The userpayment rows are optional; setData writes their count and amount only when the
     * matching button code is found.
     */
    TextView userpayment1;

    TextView userpayment1_count;

    TextView userpayment1_amount;

    TextView userpayment2;

    TextView userpayment2_count;

    TextView userpayment2_amount;

    TextView userpayment3;

    TextView userpayment3_count;

    TextView userpayment3_amount;

    /**
     * total_value shows the same get_Asum figure as tender_from_sales_value.
     */
    TextView total;

    TextView total_value;

    TextView item_sales_amount;

    TextView item_sales_amount_value;

    TextView item_discount;

    TextView item_discount_value;

    TextView tax1;

    TextView tax1_value;

    TextView tax2;

    TextView tax2_value;

    TextView tax3;

    TextView tax3_value;

    TextView discount;

    TextView discount_value;

    TextView gratuity;

    TextView gratuity_value;

    TextView tiptax;

    TextView tiptax_value;

    /**
     * Containers for the optional user payment rows; initLang switches each one to VISIBLE when
     * its button exists and otherwise leaves it as the layout set it.
     */
    LinearLayout lluserpayment1;
    LinearLayout lluserpayment2;
    LinearLayout lluserpayment3;

    /**
     * initLang runs before setData, and both write straight into the bound views, so init must
     * only be called after every field has been assigned.
     */
    public void init() {
        this.initLang();
        this.setData();
    }

    /**
     * The context must be a DefaultActivity, or the cast throws ClassCastException; no views are
     * bound yet at this point.
     */
    public CashierOutReportPopupSubView_a(Context context, AttributeSet attrs) {
        super(context, attrs);
        _defaultActivity = (DefaultActivity) context;
    }

    public CashierOutReportPopupSubView_a(Context context) {
        super(context);
        _defaultActivity = (DefaultActivity) context;
    }

    /**
     * 初期化多言語
     */
    private void initLang() {

        // Each label is a fixed letter prefix plus text looked up by numeric key in LanguageUtil,
        // so the rows read a, b, c… in the active language.
        tender_from_sales.setText("A. " + LanguageUtil.getInstance().get(5402));
        tender_from_sales_formula.setText("abc "  + LanguageUtil.getInstance().get(1711) + "(a+b+c)");
        title_unit.setText( LanguageUtil.getInstance().get(5019));
        title_count.setText( LanguageUtil.getInstance().get(1102));
        title_amount.setText( LanguageUtil.getInstance().get(1523));
        cash.setText("a. " + LanguageUtil.getInstance().get(1584));
        check.setText("b. " + LanguageUtil.getInstance().get(1586));
        card.setText("c. " + LanguageUtil.getInstance().get(1460));
        // The c-1 row uses the same language key as the card row, so only the prefix tells the two
        // apart.
        credit_card.setText("c-1. " + LanguageUtil.getInstance().get(1460));
        offline_card.setText("c-2. " + LanguageUtil.getInstance().get(5249));
        debit.setText("d. " + LanguageUtil.getInstance().get(6370));
        giftcard.setText("e. " + LanguageUtil.getInstance().get(1735));
        houseaccount.setText("f. " + LanguageUtil.getInstance().get(1644));
        point.setText("g. " + LanguageUtil.getInstance().get(5308));

        // The configured payment type buttons are scanned below to find out which user payment
        // rows to show.
        List<BtnLoc> paymentMethodBtnList = null;
        try {
            paymentMethodBtnList = BasBL.getInstance().getPaymentTypeBtnList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean isExistUserPayment1 = false;
        boolean isExistUserPayment2 = false;
        boolean isExistUserPayment3 = false;
        // Matching ignores case, and a flag only ever goes from false to true, so several buttons
        // with the same code give the same result as one.
        for (BtnLoc btnLoc : paymentMethodBtnList) {
            if ("FL187".equalsIgnoreCase(btnLoc.getFuncCode())) {
                isExistUserPayment1 = true;
            }
            if ("FL188".equalsIgnoreCase(btnLoc.getFuncCode())) {
                isExistUserPayment2 = true;
            }
            if ("FL189".equalsIgnoreCase(btnLoc.getFuncCode())) {
                isExistUserPayment3 = true;
            }
        }
        if (isExistUserPayment1) {
            lluserpayment1.setVisibility(View.VISIBLE);
            String up1 = "";
            // A label typed in by the user is preferred; StringUtils.isEmpty treats null and ""
            // alike, so either one falls back to the built-in text for the same key.
            if (StringUtils.isEmpty(LanguageUtil.getInstance().userInputLang.get(7135))) {
                up1 = LanguageUtil.getInstance().get(7135);
            } else {
                up1 = LanguageUtil.getInstance().userInputLang.get(7135);
            }
            userpayment1.setText("h. " + up1);
        }

        if (isExistUserPayment2) {
            lluserpayment2.setVisibility(View.VISIBLE);
            String up2 = "";
            if (StringUtils.isEmpty(LanguageUtil.getInstance().userInputLang.get(7136))) {
                up2 = LanguageUtil.getInstance().get(7136);
            } else {
                up2 = LanguageUtil.getInstance().userInputLang.get(7136);
            }
            // Lettering continues after g: user payment 2 becomes i when row 1 is shown, and h
            // when it is not.
            if (isExistUserPayment1) {
                userpayment2.setText("i. " + up2);
            }else
                userpayment2.setText("h. " + up2);
        }

        if (isExistUserPayment3) {
            lluserpayment3.setVisibility(View.VISIBLE);
            String up3 = "";
            if (StringUtils.isEmpty(LanguageUtil.getInstance().userInputLang.get(7137))) {
                up3 = LanguageUtil.getInstance().get(7137);
            } else {
                up3 = LanguageUtil.getInstance().userInputLang.get(7137);
            }
            // Worked cases: rows 1, 2 and 3 give h, i, j; rows 1 and 3 give h and i; rows 2 and 3
            // give h and i; row 3 alone gives h.
            if (isExistUserPayment1) {
                if (isExistUserPayment2) {
                    userpayment3.setText("j. " + up3);
                } else {
                    userpayment3.setText("i. " + up3);
                }
            } else {
                if (isExistUserPayment2) {
                    userpayment3.setText("i. " + up3);
                }else
                    userpayment3.setText("h. " + up3);
            }
        }

        // The breakdown lines below the total carry a "- " prefix, while item discount is indented
        // in parentheses under item sales.
        total.setText(LanguageUtil.getInstance().get(1585));
        this.item_sales_amount.setText("- " + LanguageUtil.getInstance().get(5461));
        item_discount.setText("  (" + LanguageUtil.getInstance().get(5443) + ")");
        tax1.setText("- " + LanguageUtil.getInstance().get(1701));
        tax2.setText("- " + LanguageUtil.getInstance().get(1702));
        tax3.setText("- " + LanguageUtil.getInstance().get(1703));
        discount.setText("- " + LanguageUtil.getInstance().get(1612));
        gratuity.setText("- " + LanguageUtil.getInstance().get(1657));
        tiptax.setText("- " + LanguageUtil.getInstance().get(6256));
    }

    /**
     * setData depends on the static report data being loaded before init; if the payment section
     * is null, no view is written and the panel keeps its layout text.
     */
    private void setData() {
        CashierOutReportByPaymentSection cashierOutReportByPaymentSection = CashierOutReportPopupFragment.cashieroutReportData.getCashierOutReportByPaymentSection();
        if (cashierOutReportByPaymentSection != null) {
            // Amounts pass through cultureMng.currencyFormatWithoutSymbol, giving locale number
            // formatting with no currency sign; counts are written with toString, unformatted.
            tender_from_sales_value.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashierOutReportByPaymentSection.get_Asum()));
            tender_from_sales_formula_value.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashierOutReportByPaymentSection.get_Aabcd_total()));
            cash_count.setText(cashierOutReportByPaymentSection.get_Aa_cash_cnt().toString());
            cash_amount.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashierOutReportByPaymentSection.get_Aa_cash()));
            check_count.setText(cashierOutReportByPaymentSection.get_Ab_check_cnt().toString());
            check_amount.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashierOutReportByPaymentSection.get_Ab_check()));
            card_count.setText(cashierOutReportByPaymentSection.get_Ac_card_cnt().toString());
            card_amount.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashierOutReportByPaymentSection.get_Ac_card()));

            // Sub-card rows c-1 and c-2 and the debit row follow the same count/amount pattern as
            // the main rows.
            credit_card_count.setText(cashierOutReportByPaymentSection.get_Aca_card_cnt().toString());
            credit_card_amount.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashierOutReportByPaymentSection.get_Aca_card()));
            debit_count.setText(cashierOutReportByPaymentSection.get_Ad_debit_cnt().toString());
            debit_amount.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashierOutReportByPaymentSection.get_Ad_debit()));
            offline_card_count.setText(cashierOutReportByPaymentSection.get_Acb_offline_card_cnt().toString());
            offline_card_amount.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashierOutReportByPaymentSection.get_Acb_offline_card()));
            giftcard_count.setText(cashierOutReportByPaymentSection.get_Ae_giftcard_cnt().toString());
            giftcard_amount.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashierOutReportByPaymentSection.get_Ae_giftcard()));
            houseaccount_count.setText(cashierOutReportByPaymentSection.get_Af_houseaccount_cnt().toString());
            houseaccount_amount.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashierOutReportByPaymentSection.get_Af_houseaccount()));
            point_count.setText(cashierOutReportByPaymentSection.get_Ag_point_cnt().toString());
            point_amount.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashierOutReportByPaymentSection.get_Ag_point()));

            // The same button scan as in initLang is repeated, so values are written only for the
            // user payment rows that initLang made visible.
            List<BtnLoc> paymentMethodBtnList = null;
            try {
                paymentMethodBtnList = BasBL.getInstance().getPaymentTypeBtnList();
            } catch (Exception e) {
                e.printStackTrace();
            }
            boolean isExistUserPayment1 = false;
            boolean isExistUserPayment2 = false;
            boolean isExistUserPayment3 = false;
            for (BtnLoc btnLoc : paymentMethodBtnList) {
                if ("FL187".equalsIgnoreCase(btnLoc.getFuncCode())) {
                    isExistUserPayment1 = true;
                }
                if ("FL188".equalsIgnoreCase(btnLoc.getFuncCode())) {
                    isExistUserPayment2 = true;
                }
                if ("FL189".equalsIgnoreCase(btnLoc.getFuncCode())) {
                    isExistUserPayment3 = true;
                }
            }
            if (isExistUserPayment1) {
                String up1 = "";
                if (StringUtils.isEmpty(LanguageUtil.getInstance().userInputLang.get(7135))) {
                    up1 = LanguageUtil.getInstance().get(7135);
                } else {
                    up1 = LanguageUtil.getInstance().userInputLang.get(7135);
                }
                // When a user payment button is absent, its count and amount views are never
                // written and keep their layout text.
                userpayment1_count.setText(cashierOutReportByPaymentSection.get_Ah_usrepayment1_cnt().toString());
                userpayment1_amount.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashierOutReportByPaymentSection.get_Ah_userpayment1()));
            }

            if (isExistUserPayment2) {
                String up2 = "";
                if (StringUtils.isEmpty(LanguageUtil.getInstance().userInputLang.get(7136))) {
                    up2 = LanguageUtil.getInstance().get(7136);
                } else {
                    up2 = LanguageUtil.getInstance().userInputLang.get(7136);
                }
                userpayment2_count.setText(cashierOutReportByPaymentSection.get_Ah_usrepayment2_cnt().toString());
                userpayment2_amount.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashierOutReportByPaymentSection.get_Ah_userpayment2()));
            }

            if (isExistUserPayment3) {
                String up3 = "";
                if (StringUtils.isEmpty(LanguageUtil.getInstance().userInputLang.get(7137))) {
                    up3 = LanguageUtil.getInstance().get(7137);
                } else {
                    up3 = LanguageUtil.getInstance().userInputLang.get(7137);
                }
                userpayment3_count.setText(cashierOutReportByPaymentSection.get_Ah_usrepayment3_cnt().toString());
                userpayment3_amount.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashierOutReportByPaymentSection.get_Ah_userpayment3()));
            }

            // The total reuses get_Asum, so it always equals the figure on line A.
            total_value.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashierOutReportByPaymentSection.get_Asum()));

            // These lines fill in the components shown under the total: item sales, item discount,
            // three taxes, discount, gratuity and tip tax.
            this.item_sales_amount_value.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashierOutReportByPaymentSection.get_A_itemSalesAmount()));
            this.item_discount_value.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashierOutReportByPaymentSection.get_A_itemDiscount()));
            this.tax1_value.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashierOutReportByPaymentSection.get_A_tax1()));
            this.tax2_value.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashierOutReportByPaymentSection.get_A_tax2()));
            this.tax3_value.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashierOutReportByPaymentSection.get_A_tax3()));
            this.discount_value.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashierOutReportByPaymentSection.get_A_discount()));
            this.gratuity_value.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashierOutReportByPaymentSection.get_A_gratuity()));
            this.tiptax_value.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashierOutReportByPaymentSection.get_A_tiptax()));
        }
    }
}
