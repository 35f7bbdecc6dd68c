/*
 * Shows the three-section report body: order sales (a fields), sales by payment type (b fields)
 * and overall totals (c fields). Each row pairs a label TextView ending in Txt, or a section
 * Title, with a value TextView. The fields start null and are filled by the
 * MiddleCashierOutReportPopupSubView_ subclass after it inflates its layout. That subclass then
 * calls init(), which sets the label texts through LanguageUtil. Callers fill the value views with
 * strings through setWidgetGroup1, setWidgetGroup2 and setWidgetGroup3, which must therefore run
 * only after binding.
 */
package com.norretix.pos.table;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.util.database.Abatis;

public class MiddleCashierOutReportPopupSubView extends LinearLayout {
    /**
     * Log tag used by init().
     */
    static final String TAG = "MiddleCashierOutReportPopupSubView";

    /**
     * Filled from the app singleton by the subclass constructor's init_.
     */
    DefaultApp _defaultApp;

    /**
     * Filled from the database singleton by the subclass constructor's init_.
     */
    Abatis aBatis;

    /**
     * Section headings, labelled in initLang.
     */
    TextView aTitle, bTitle, cTitle;

    TextView aOrderTableCountTxt, aOrderAmountTxt, aOrderDiscountTxt, aOrderNetSalesTxt, aOrderCustomerTxt;

    TextView bTypeCashTxt, bTypeCashReceiptTxt, bTypeCardTxt, bTypeSimplePayTxt, bTypeAppCardTxt, bTypeTotalTxt, bTypeDiscountTxt, bTypeRefundTxt, bTypeNetSalesTxt, bTypeCustomerCountTxt;

    TextView cTotalSalesTxt, cNetSalesTxt, cTotalCustomerCountTxt;

    /**
     * Label for the point payment row, whose value view is bTypePoint; it is declared apart from
     * the other b labels but is bound and labelled together with them.
     */
    TextView bTypePointPayTxt;

    MonetaryCalculator monetaryCalc = new MonetaryCalculator();

    /**
     * Only builds the container; the children and fields come from the subclass, so using this
     * class directly leaves every view field null.
     */
    public MiddleCashierOutReportPopupSubView(Context context) {
        super(context);
    }

    public MiddleCashierOutReportPopupSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called by the subclass once the views are bound; logs, then applies the label texts.
     */
    public void init() {
        Log.d(TAG, "init() ::: ");
        initLang();
    }

    private void initLang() {
        new LangItem(aOrderTableCount, -1);
        new LangItem(aOrderAmount, -1);
        new LangItem(aOrderDiscount, -1);
        new LangItem(aOrderNetSales, -1);
        new LangItem(aOrderCustomer, -1);

        new LangItem(bTypeCash, -1);
        new LangItem(bTypeCashReceipt, -1);
        new LangItem(bTypeCard, -1);
        new LangItem(bTypeSimplePay, -1);
        new LangItem(bTypeAppCard, -1);
        new LangItem(bTypePoint, -1);
        new LangItem(bTypeTotal, -1);
        new LangItem(bTypeDiscount, -1);
        new LangItem(bTypeRefund, -1);
        new LangItem(bTypeNetSales, -1);
        new LangItem(bTypeCustomerCount, -1);

        new LangItem(cTotalSales, -1);
        new LangItem(cNetSales, -1);
        new LangItem(cTotalCustomerCount, -1);

        // Each LangItem pairs a label view with a numeric text key that initViewLang applies. Keys
        // repeat where sections share a label: 5291 for all three net sales labels, 1593 for all
        // three customer count labels, 1612 for both discount labels and 5294 for both total
        // labels.
        LanguageUtil.getInstance().initViewLang(
                new LangItem(aTitle, 7181),
                new LangItem(aOrderTableCountTxt, 7184),
                new LangItem(aOrderAmountTxt, 7185),
                new LangItem(aOrderDiscountTxt, 1612),
                new LangItem(aOrderNetSalesTxt, 5291),
                new LangItem(aOrderCustomerTxt, 1593),
                new LangItem(bTitle, 7182),
                new LangItem(bTypeCashTxt, 1584),
                new LangItem(bTypeCashReceiptTxt, 7079),
                new LangItem(bTypeCardTxt, 5768),
                new LangItem(bTypeSimplePayTxt, 7324),
                new LangItem(bTypeAppCardTxt, 7323),
                new LangItem(bTypePointPayTxt, 5308),
                new LangItem(bTypeTotalTxt, 5294),
                new LangItem(bTypeDiscountTxt, 1612),
                new LangItem(bTypeRefundTxt, 7193),
                new LangItem(bTypeNetSalesTxt, 5291),
                new LangItem(bTypeCustomerCountTxt, 1593),
                new LangItem(cTitle, 7183),
                new LangItem(cTotalSalesTxt, 5294),
                new LangItem(cNetSalesTxt, 5291),
                new LangItem(cTotalCustomerCountTxt, 1593)
        );

    }

    // 주문 매출
    TextView aOrderTableCount, aOrderAmount, aOrderDiscount, aOrderNetSales, aOrderCustomer;
    /**
     * Sets the five order-sales values in row order. It throws NullPointerException if called
     * before the subclass binds the views, since the fields start null.
     */
    public void setWidgetGroup1(String tableCount, String amount, String discount, String netSales, String customer) {
        aOrderTableCount.setText(tableCount);
        aOrderAmount.setText(amount);
        aOrderDiscount.setText(discount);
        aOrderNetSales.setText(netSales);
        aOrderCustomer.setText(customer);
    }

    // 결제수단별 매출
    TextView bTypeCash, bTypeCashReceipt, bTypeCard, bTypeSimplePay, bTypeAppCard, bTypePoint, bTypeTotal, bTypeDiscount, bTypeRefund, bTypeNetSales, bTypeCustomerCount;
    /**
     * Takes eleven positional strings, one per payment-type row. Swapping two arguments still
     * compiles but puts a figure in the wrong row.
     */
    public void setWidgetGroup2(
            String cash, String cashReceipt, String card, String simplePay, String appCard, String point,
            String total, String discount, String refund, String netSales, String customerCount
    ) {
        bTypeCash.setText(cash);
        bTypeCashReceipt.setText(cashReceipt);
        bTypeCard.setText(card);
        bTypeSimplePay.setText(simplePay);
        bTypeAppCard.setText(appCard);
        bTypePoint.setText(point);
        bTypeTotal.setText(total);
        bTypeDiscount.setText(discount);
        bTypeRefund.setText(refund);
        bTypeNetSales.setText(netSales);
        bTypeCustomerCount.setText(customerCount);
    }

    // 총매출
    TextView cTotalSales, cNetSales, cTotalCustomerCount;
    /**
     * The totals section has its own net sales and customer count views, separate from those in
     * the other groups, so each group has to be set by its own call.
     */
    public void setWidgetGroup3(String totalSales, String netSales, String totalCustomerCount) {
        cTotalSales.setText(totalSales);
        cNetSales.setText(netSales);
        cTotalCustomerCount.setText(totalCustomerCount);
    }
    
}
