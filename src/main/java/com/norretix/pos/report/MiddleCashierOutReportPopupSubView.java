/*
 * Shows a cashier-out report as label and value rows in three groups: order summary (A), order
 * type (B) and total sales (C). Views and beans are bound by MiddleCashierOutReportPopupSubView_,
 * which calls init() once binding is done. init() applies translated text to the label views
 * through LanguageUtil. Callers then fill the value views with already formatted strings through
 * setWidgetGroup1, setWidgetGroup2 and setWidgetGroup3, and those setters work only after binding.
 */
package com.norretix.pos.report;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.util.database.Abatis;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.ViewById;

public class MiddleCashierOutReportPopupSubView extends LinearLayout
{
    static final String TAG = "MiddleCashierOutReportPopupSubView";

    MonetaryCalculator monetaryCalc = new MonetaryCalculator();

    @App
    DefaultApp _defaultApp;

    @Bean
    Abatis aBatis;

    // =============================================================
    // 1. Order Summary 위젯 그룹(A)
    // =============================================================
    @ViewById(R.id.aTitle)
    TextView aTitle;

    /**
     * Rows come in pairs. The field ending in Txt holds the translated label, and the field of the
     * same name without Txt holds the value.
     */
    @ViewById(R.id.aOrderTableCountTxt)
    TextView aOrderTableCountTxt;

    @ViewById(R.id.aOrderTableCount)
    TextView aOrderTableCount;

    @ViewById(R.id.aOrderAmountTxt)
    TextView aOrderAmountTxt;

    @ViewById(R.id.aOrderAmount)
    TextView aOrderAmount;

    @ViewById(R.id.aOrderDiscountTxt)
    TextView aOrderDiscountTxt;

    @ViewById(R.id.aOrderDiscount)
    TextView aOrderDiscount;

    @ViewById(R.id.aOrderNetSalesTxt)
    TextView aOrderNetSalesTxt;

    @ViewById(R.id.aOrderNetSales)
    TextView aOrderNetSales;

    @ViewById(R.id.aOrderCustomerTxt)
    TextView aOrderCustomerTxt;

    @ViewById(R.id.aOrderCustomer)
    TextView aOrderCustomer;

    // =============================================================
    // 2. Order Type 위젯 그룹(B)
    // =============================================================
    @ViewById(R.id.bTitle)
    TextView bTitle;

    @ViewById(R.id.bTypeCashTxt)
    TextView bTypeCashTxt;

    @ViewById(R.id.bTypeCash)
    TextView bTypeCash;

    @ViewById(R.id.bTypeCashReceiptTxt)
    TextView bTypeCashReceiptTxt;

    @ViewById(R.id.bTypeCashReceipt)
    TextView bTypeCashReceipt;

    @ViewById(R.id.bTypeCardTxt)
    TextView bTypeCardTxt;

    @ViewById(R.id.bTypeCard)
    TextView bTypeCard;

    @ViewById(R.id.bTypeSimplePayTxt)
    TextView bTypeSimplePayTxt;

    @ViewById(R.id.bTypeSimplePay)
    TextView bTypeSimplePay;

    @ViewById(R.id.bTypeAppCardTxt)
    TextView bTypeAppCardTxt;

    @ViewById(R.id.bTypeAppCard)
    TextView bTypeAppCard;

    @ViewById(R.id.bTypePointPayTxt)
    TextView bTypePointPayTxt;

    /**
     * Value view for the row labelled by bTypePointPayTxt. setWidgetGroup2 fills it from its
     * bTypePointPayStr argument.
     */
    @ViewById(R.id.bTypePoint)
    TextView bTypePoint;

    @ViewById(R.id.bTypeTotalTxt)
    TextView bTypeTotalTxt;

    @ViewById(R.id.bTypeTotal)
    TextView bTypeTotal;

    @ViewById(R.id.bTypeDiscountTxt)
    TextView bTypeDiscountTxt;

    @ViewById(R.id.bTypeDiscount)
    TextView bTypeDiscount;

    @ViewById(R.id.bTypeRefundTxt)
    TextView bTypeRefundTxt;

    @ViewById(R.id.bTypeRefund)
    TextView bTypeRefund;

    @ViewById(R.id.bTypeNetSalesTxt)
    TextView bTypeNetSalesTxt;

    @ViewById(R.id.bTypeNetSales)
    TextView bTypeNetSales;

    @ViewById(R.id.bTypeCustomerCountTxt)
    TextView bTypeCustomerCountTxt;

    @ViewById(R.id.bTypeCustomerCount)
    TextView bTypeCustomerCount;


    // =============================================================
    // 3. 총판매 위젯 그룹(C)
    // =============================================================
    @ViewById(R.id.cTitle)
    TextView cTitle;

    @ViewById(R.id.cTotalSalesTxt)
    TextView cTotalSalesTxt;

    @ViewById(R.id.cTotalSales)
    TextView cTotalSales;


    @ViewById(R.id.cNetSalesTxt)
    TextView cNetSalesTxt;

    @ViewById(R.id.cNetSales)
    TextView cNetSales;


    @ViewById(R.id.cTotalCustomerCountTxt)
    TextView cTotalCustomerCountTxt;

    @ViewById(R.id.cTotalCustomerCount)
    TextView cTotalCustomerCount;

    /**
     * Does nothing beyond LinearLayout. Every view and bean field stays null until the subclass
     * binds them, so calling a setter on a bare instance throws NullPointerException.
     */
    public MiddleCashierOutReportPopupSubView(Context context)
    {
        super(context);


    }

    public MiddleCashierOutReportPopupSubView(Context context, AttributeSet attrs)
    {
        super(context, attrs);


    }


    public void init()
    {
        // Needs the label and value fields bound first; the subclass calls this as the last step
        // of onViewChanged.
        initLang();
    }


    private void initLang()
    {
        // Each value view is wrapped in a LangItem with -1 rather than a text key. The objects are
        // not kept, so only the constructor's own effect remains.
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

        // All labels go through a single call. Keys repeat where several labels use the same one:
        // 5291 serves aOrderNetSalesTxt, bTypeNetSalesTxt and cNetSalesTxt, and 5294 serves both
        // bTypeTotalTxt and cTotalSalesTxt.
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

    public void setWidgetGroup1(String aOrderTableCountStr, String aOrderAmountStr, String aOrderDiscountStr, String aOrderNetSalesStr, String aOrderCustomerStr)
    {

        // Strings are shown exactly as given, with no formatting here, so amounts and counts must
        // arrive already formatted by the caller.
        aOrderTableCount.setText(aOrderTableCountStr);
        aOrderAmount.setText(aOrderAmountStr);
        aOrderDiscount.setText(aOrderDiscountStr);
        aOrderNetSales.setText(aOrderNetSalesStr);
        aOrderCustomer.setText(aOrderCustomerStr);
    }

    public void setWidgetGroup2(String bTypeCashStr, String bTypeCashReceiptStr, String bTypeCardStr, String bTypeSimplePayStr
            , String bTypeAppCardStr, String bTypePointPayStr, String bTypeTotalStr, String bTypeDiscountStr, String bTypeRefundStr, String bTypeNetSalesStr, String bTypeCustomerCountStr)
    {
        // The eleven arguments map by position to the rows from cash down to customer count.
        // Because all are Strings, swapping two arguments compiles and silently shows values in
        // the wrong rows.
        bTypeCash.setText(bTypeCashStr);
        bTypeCashReceipt.setText(bTypeCashReceiptStr);
        bTypeCard.setText(bTypeCardStr);
        bTypeSimplePay.setText(bTypeSimplePayStr);
        bTypeAppCard.setText(bTypeAppCardStr);
        bTypePoint.setText(bTypePointPayStr);
        bTypeTotal.setText(bTypeTotalStr);
        bTypeDiscount.setText(bTypeDiscountStr);
        bTypeRefund.setText(bTypeRefundStr);
        bTypeNetSales.setText(bTypeNetSalesStr);
        bTypeCustomerCount.setText(bTypeCustomerCountStr);
    }

    public void setWidgetGroup3(String cTotalSalesStr, String cNetSalesStr, String cTotalCustomerCountStr)
    {
        // Fills group C. Like the other setters, it throws NullPointerException if called before
        // the views are bound.
        cTotalSales.setText(cTotalSalesStr);
        cNetSales.setText(cNetSalesStr);
        cTotalCustomerCount.setText(cTotalCustomerCountStr);

    }
}
