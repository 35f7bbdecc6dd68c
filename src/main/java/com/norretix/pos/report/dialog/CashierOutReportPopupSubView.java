/*
 * Fills one cashier-out report popup section with localized labels and caller-supplied figures.
 * AndroidAnnotations generates a subclass that inflates the layout and binds each @ViewById field
 * to the view whose id matches its name. init() must run after that binding, since initLang
 * dereferences those fields. After init, callers push data group by group. Groups 1, 2, 4, 5, 7
 * and 8 copy already-formatted strings into fixed value views, while groups 3 and 6 rebuild row
 * containers from lists using CardUnitRowView instances, and only group 6 parses and sums numbers
 * itself.
 */
package com.norretix.pos.report.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.models.report.CashUnitRow;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.util.database.Abatis;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * Holds no report data of its own: every figure lives only in the bound TextViews, so each setter
 * overwrites what the previous call showed.
 */
@EViewGroup(R.layout.report_cashier_out_popup_sub_view)
public class CashierOutReportPopupSubView extends LinearLayout {

    static final String TAG = CashierOutReportPopupSubView.class.getSimpleName();

    Abatis aBatis;
    DefaultApp _defaultApp;

    /**
     * Headings for sections 1 to 6, which initLang numbers; groups 7 and 8 have no heading field
     * here.
     */
    @ViewById
    TextView aTitle,bTitle,cTitle,dTitle,eTitle,fTitle;

    //1.종합
    @ViewById
    TextView totalAmountTxt,refundTxt,discountTxt,salesAmountTxt,notaxSalesTxt,taxSalesTxt,taxAmountTxt,forcePartialVoidAmountTxt,totalSalesTxt;
    /**
     * Value views paired with the *Txt labels above; initLang passes them with -1 instead of a
     * text id, and setWidgetGroup1 writes their content.
     */
    @ViewById
    TextView totalSales,totalAmount,refund,discount,salesAmount,notaxSales,taxSales,taxAmount,forcePartialVoidAmount;
    //2. 결제종류
    @ViewById TextView typeCashTxt,typeCashReceiptTxt,typeCardTxt,typeTotalTxt,typeSimplePayTxt,typeAppCardTxt,typePointTxt;
    @ViewById TextView typeCash,typeCashReceipt,typeCard,typeTotal,typeSimplePay,typeAppCard,typePoint;
    //3. 시재보고
    @ViewById TextView endOfSalesAmountTxt,endOfSalesDiffTxt,endOfSalesAmount,endOfSalesDiff;
    //4. 총현금
    @ViewById TextView cashPrepareAmountTxt,cashSalesAmountTxt,cashOnAmountTxt,payInAmountTxt,payOutAmountTxt,cashRefundAmountTxt,cashInOutTotalAmountTxt,cashForcePartialVoidAmountTxt;
    @ViewById TextView cashPrepareAmount,cashSalesAmount,cashOnAmount,payInAmount,payOutAmount,cashRefundAmount,cashInOutTotalAmount,cashForcePartialVoidAmount;
    //5. 총카드
    @ViewById TextView cardApproveTxt,cardCancelTxt,cardForcePartialVoidTxt,cardSalesTxt;
    /**
     * Counts and amounts are separate views for each card row, so setWidgetGroup5 takes them as
     * interleaved count and amount arguments.
     */
    @ViewById TextView cardApproveCnt,cardCancelCnt,cardForcePartialVoidCnt,cardSalesCnt;
    @ViewById TextView cardApproveAmount,cardCancelAmount,cardForcePartialVoidAmount,cardSalesAmount;
    //6. 카드사별
    @ViewById TextView cardUnitTotalTxt;
    @ViewById TextView cardUnitTotalCnt;
    @ViewById TextView cardUnitTotalAmount;
    //7. 부분취소내역
    @ViewById TextView cashPartialVoidTxt,cardPartialVoidTxt,simplePartialVoidTxt,appCardPartialVoidTxt,sumPartialVoidTxt;
    @ViewById TextView cashPartialVoidCnt,cardPartialVoidCnt,simplePartialVoidCnt,appCardPartialVoidCnt,sumPartialVoidCnt;
    @ViewById TextView cashPartialVoidAmount,cardPartialVoidAmount,simplePartialVoidAmount,appCardPartialVoidAmount,sumPartialVoidAmount;
    //8. DGBUPay
    @ViewById TextView DGBUPayVoidTxt;
    @ViewById TextView DGBUPayVoidCnt;
    @ViewById TextView DGBUPayVoidAmount;

    /**
     * sub6Area is only ever switched to VISIBLE, by setWidgetGroup6 when it receives a non-empty
     * list; its starting visibility comes from the layout.
     */
    @ViewById LinearLayout sub6Area;
    /**
     * Containers whose children are rebuilt on each setWidgetGroup3 and setWidgetGroup6 call
     * respectively; both use CardUnitRowView for their rows, including cash units.
     */
    @ViewById LinearLayout cashUnitGroup;
    @ViewById LinearLayout cardUnitGroup;

    MonetaryCalculator monetaryCalc = new MonetaryCalculator();

    public CashierOutReportPopupSubView(Context context) {
        super(context);
    }

    /**
     * Constructor used when the view is inflated from XML with attributes; the field views are not
     * bound yet at this point, so no setter may be called from here.
     */
    public CashierOutReportPopupSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only language setup runs here and no data is loaded, so each group keeps its layout defaults
     * until its setter is called.
     */
    public void init() {
        initLang();
    }

    private void initLang() {
        // Each heading is the section number, a dot and a space, followed by the localized text
        // for that id; the combined string is then passed through String.format.
        aTitle.setText(String.format("1. "+ LanguageUtil.getInstance().get(7191)));
        bTitle.setText(String.format("2. "+ LanguageUtil.getInstance().get(7919)));
        cTitle.setText(String.format("3. "+ LanguageUtil.getInstance().get(7946)));
        dTitle.setText(String.format("4. "+ LanguageUtil.getInstance().get(7196)));
        eTitle.setText(String.format("5. "+ LanguageUtil.getInstance().get(7710)));
        fTitle.setText(String.format("6. "+ LanguageUtil.getInstance().get(7060)));

        // Registers label views with their text ids and value views with -1; the DGBUPay label is
        // also passed with -1 rather than a text id.
        LanguageUtil.getInstance().initViewLang(
                new LangItem(totalAmountTxt, 7192),
                new LangItem(refundTxt, 7193),
                new LangItem(discountTxt, 7194),
                new LangItem(salesAmountTxt, 7918),
                new LangItem(notaxSalesTxt, 6980),
                new LangItem(taxSalesTxt, 6978),
                new LangItem(taxAmountTxt, 5041),
                new LangItem(forcePartialVoidAmountTxt, 7712),
                new LangItem(totalSalesTxt, 7191),
                new LangItem(totalSales, -1),
                new LangItem(totalAmount, -1),
                new LangItem(refund, -1),
                new LangItem(discount, -1),
                new LangItem(salesAmount, -1),
                new LangItem(notaxSales, -1),
                new LangItem(taxSales, -1),
                new LangItem(taxAmount, -1),
                new LangItem(forcePartialVoidAmount, -1),
                new LangItem(totalSales, -1),
                new LangItem(typeCashTxt, 1584),
                new LangItem(typeCashReceiptTxt, 7079),
                new LangItem(typeCardTxt, 1460),
                new LangItem(typeTotalTxt, 5068),
                new LangItem(typeSimplePayTxt, 7324),
                new LangItem(typeAppCardTxt, 7323),
                new LangItem(typePointTxt, 5308),

                new LangItem(typeCash, -1),
                new LangItem(typeCashReceipt, -1),
                new LangItem(typeCard, -1),
                new LangItem(typeTotal, -1),
                new LangItem(typeSimplePay, -1),
                new LangItem(typeAppCard, -1),
                new LangItem(typePoint, -1),

                new LangItem(endOfSalesAmountTxt, 1900),
                new LangItem(endOfSalesDiffTxt, 5397),
                new LangItem(endOfSalesAmount, -1),
                new LangItem(endOfSalesDiff, -1),
                new LangItem(cashPrepareAmountTxt, 5399),
                new LangItem(cashSalesAmountTxt, 7920),
                new LangItem(cashOnAmountTxt, 7921),
                new LangItem(payInAmountTxt, 7922),
                new LangItem(payOutAmountTxt, 7923),
                new LangItem(cashRefundAmountTxt, 7197),
                new LangItem(cashInOutTotalAmountTxt, 7924),
                new LangItem(cashForcePartialVoidAmountTxt, 7712),

                new LangItem(cashPrepareAmount, -1),
                new LangItem(cashSalesAmount, -1),
                new LangItem(cashOnAmount, -1),
                new LangItem(payInAmount, -1),
                new LangItem(payOutAmount, -1),
                new LangItem(cashRefundAmount, -1),
                new LangItem(cashInOutTotalAmount, -1),
                new LangItem(cashForcePartialVoidAmount, -1),

                new LangItem(cardApproveTxt, 7713),
                new LangItem(cardCancelTxt, 7714),
                new LangItem(cardForcePartialVoidTxt, 7712),
                new LangItem(cardSalesTxt, 1585),

                new LangItem(cardApproveCnt, -1),
                new LangItem(cardCancelCnt, -1),
                new LangItem(cardForcePartialVoidCnt, -1),
                new LangItem(cardSalesCnt, -1),

                new LangItem(cardApproveAmount, -1),
                new LangItem(cardCancelAmount, -1),
                new LangItem(cardForcePartialVoidAmount, -1),
                new LangItem(cardSalesAmount, -1),

                new LangItem(cardUnitTotalTxt, 1613),
                new LangItem(cardUnitTotalCnt, -1),
                new LangItem(cardUnitTotalAmount, -1),

                new LangItem(cashPartialVoidTxt, 1584),
                new LangItem(cardPartialVoidTxt, 5106),
                new LangItem(simplePartialVoidTxt, 7324),
                new LangItem(appCardPartialVoidTxt, 7323),
                new LangItem(sumPartialVoidTxt, 1585),

                new LangItem(cashPartialVoidCnt, -1),
                new LangItem(cardPartialVoidCnt, -1),
                new LangItem(simplePartialVoidCnt, -1),
                new LangItem(appCardPartialVoidCnt, -1),
                new LangItem(sumPartialVoidCnt, -1),
                new LangItem(cashPartialVoidAmount, -1),
                new LangItem(cardPartialVoidAmount, -1),
                new LangItem(simplePartialVoidAmount, -1),
                new LangItem(appCardPartialVoidAmount, -1),
                new LangItem(sumPartialVoidAmount, -1),

                new LangItem(DGBUPayVoidTxt, -1),
                new LangItem(DGBUPayVoidCnt, -1),
                new LangItem(DGBUPayVoidAmount, -1)

        );
    }

    /**
     * Arguments arrive already formatted and are neither parsed nor validated; totalSales is the
     * last parameter.
     */
    public void setWidgetGroup1(String totalAmount, String refund, String discount, String salesAmount, String notaxSales, String taxSales, String taxAmount, String forcePartialVoidAmount, String totalSales){
        this.totalAmount.setText(totalAmount);
        this.refund.setText(refund);
        this.discount.setText(discount);
        this.salesAmount.setText(salesAmount);
        this.notaxSales.setText(notaxSales);
        this.taxSales.setText(taxSales);
        this.taxAmount.setText(taxAmount);
        this.forcePartialVoidAmount.setText(forcePartialVoidAmount);
        this.totalSales.setText(totalSales);
    }

    /**
     * typeTotal is the last parameter even though it is the fourth value view declared; a caller
     * passing values in field order would shift simple pay, app card and point by one slot.
     */
    public void setWidgetGroup2(String typeCash, String typeCashReceipt, String typeCard, String typeSimplePay, String typeAppCard, String typePoint, String typeTotal){
        this.typeCash.setText(typeCash);
        this.typeCashReceipt.setText(typeCashReceipt);
        this.typeCard.setText(typeCard);
        this.typeSimplePay.setText(typeSimplePay);
        this.typeAppCard.setText(typeAppCard);
        this.typePoint.setText(typePoint);
        this.typeTotal.setText(typeTotal);
    }

    /**
     * A null list returns before anything changes, leaving the previous rows and end-of-sales
     * values in place.
     */
    public void setWidgetGroup3(List<CashUnitRow> cashUnitList, String endOfSalesAmount, String endOfSalesDiff){
        if(cashUnitList == null) return;
        // Clearing first makes repeated calls replace the rows rather than append to them.
        cashUnitGroup.removeAllViews();

        // Starts at index 1: elements 1 onward each get a row with name, count and amount, in list
        // order.
        for(int i=1 ; i< cashUnitList.size(); i++) {
            CardUnitRowView unitRowView = CardUnitRowView_.build(getContext());
            unitRowView.cardUnit.setText(cashUnitList.get(i).getUnitName());
            unitRowView.cardCnt.setText(cashUnitList.get(i).getCount());
            unitRowView.cardAmount.setText(cashUnitList.get(i).getAmount());
            cashUnitGroup.addView(unitRowView);
        }

        // Element 0 is added last and without a count, so it sits below the others; for [A, B, C]
        // the rows read B, C, A. The list must hold at least one element, because get(0) is read
        // unconditionally.
        CardUnitRowView unitRowView = CardUnitRowView_.build(getContext());
        unitRowView.cardUnit.setText(cashUnitList.get(0).getUnitName());
        unitRowView.cardAmount.setText(cashUnitList.get(0).getAmount());
        cashUnitGroup.addView(unitRowView);

        // Set only after the rows, and skipped along with them when the list is null.
        this.endOfSalesAmount.setText(endOfSalesAmount);
        this.endOfSalesDiff.setText(endOfSalesDiff);
    }

    /**
     * cashForcePartialVoidAmount is the fourth parameter, ahead of pay-in and pay-out, although
     * its field is declared last.
     */
    public void setWidgetGroup4(String cashPrepareAmount, String cashSalesAmount, String cashOnAmount, String cashForcePartialVoidAmount, String payInAmount, String payOutAmount, String cashRefundAmount, String cashInOutTotalAmount){
        this.cashPrepareAmount.setText(cashPrepareAmount);
        this.cashSalesAmount.setText(cashSalesAmount);
        this.cashOnAmount.setText(cashOnAmount);
        this.cashForcePartialVoidAmount.setText(cashForcePartialVoidAmount);
        this.payInAmount.setText(payInAmount);
        this.payOutAmount.setText(payOutAmount);
        this.cashRefundAmount.setText(cashRefundAmount);
        this.cashInOutTotalAmount.setText(cashInOutTotalAmount);
    }

    /**
     * Parameters come as count and amount pairs in the order approve, cancel, sales, force partial
     * void, which differs from the field order, where force partial void precedes sales.
     */
    public void setWidgetGroup5(String cardApproveCnt, String cardApproveAmount, String cardCancelCnt, String cardCancelAmount, String cardSalesCnt, String cardSalesAmount, String cardForcePartialVoidCnt, String cardForcePartialVoidAmount){
        this.cardApproveCnt.setText(cardApproveCnt);
        this.cardApproveAmount.setText(cardApproveAmount);
        this.cardCancelCnt.setText(cardCancelCnt);
        this.cardCancelAmount.setText(cardCancelAmount);
        this.cardForcePartialVoidCnt.setText(cardForcePartialVoidCnt);
        this.cardForcePartialVoidAmount.setText(cardForcePartialVoidAmount);
        this.cardSalesCnt.setText(cardSalesCnt);
        this.cardSalesAmount.setText(cardSalesAmount);
    }

    /**
     * Each map supplies CARD_COMPANY_NAME, QTY and PAYAMT; missing or null entries fall back to an
     * empty name and "0". Amounts are formatted here without a currency symbol, unlike the other
     * setters, which receive preformatted text.
     */
    public void setWidgetGroup6(List<Map<String, Object>> cardTypeDataList){
        if(cardTypeDataList == null) return;
        cardUnitGroup.removeAllViews();

        // Running totals for the footer row: the count is an int, and the amount is a BigDecimal
        // so that decimal amounts add exactly.
        int cardUnitTotalCnt = 0;
        BigDecimal cardUnitTotalAmount = new BigDecimal("0");

        for(Map<String, Object> cardTypeData : cardTypeDataList){
            String cardCompanyName = MapUtils.getString(cardTypeData, "CARD_COMPANY_NAME", "");
            String qty = MapUtils.getString(cardTypeData, "QTY", "0");
            String payAmt = MapUtils.getString(cardTypeData, "PAYAMT", "0");

            CardUnitRowView cardUnitRow = CardUnitRowView_.build(getContext());
            cardUnitRow.cardUnit.setText(cardCompanyName);
            cardUnitRow.cardCnt.setText(qty);
            cardUnitRow.cardAmount.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(NumberUtils.toDouble(payAmt)));
            cardUnitGroup.addView(cardUnitRow);

            // toInt yields 0 for non-integer text, so a QTY of "2.0" shows as 2.0 in its row but
            // adds nothing to the total count.
            cardUnitTotalCnt += NumberUtils.toInt(qty);
            try {
                // Example: PAYAMT values "10000" and "5000.5" add to exactly 15000.5, with no
                // binary rounding along the way.
                cardUnitTotalAmount = cardUnitTotalAmount.add(new BigDecimal(payAmt));
            } catch (NumberFormatException e) {
                // Text that is not a plain decimal is counted the same way the row displays it.
                double parsedAmt = NumberUtils.toDouble(payAmt);
                // Double parsing accepts forms that BigDecimal rejects, such as " 1500" with
                // spaces or "1500d", which add 1500 here. "NaN" and "Infinity" parse as non-finite
                // and are skipped, because BigDecimal.valueOf cannot represent them.
                if (!Double.isNaN(parsedAmt) && !Double.isInfinite(parsedAmt)) {
                    cardUnitTotalAmount = cardUnitTotalAmount.add(BigDecimal.valueOf(parsedAmt));
                }
            }
        }

        // An empty list clears the rows but leaves the total views and the visibility of sub6Area
        // as they were. A non-empty list shows the area with its totals; for example, QTY "2" and
        // "3" give a count of 5.
        if(cardTypeDataList != null && cardTypeDataList.size() > 0) {
            this.cardUnitTotalCnt.setText(String.valueOf(cardUnitTotalCnt));
            // The exact sum is converted to double only for formatting, the same way each row's
            // amount is formatted.
            this.cardUnitTotalAmount.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(cardUnitTotalAmount.doubleValue()));
            sub6Area.setVisibility(VISIBLE);
        }
    }

    /**
     * Ten preformatted strings as count and amount pairs for cash, card, simple pay, app card and
     * the sum; the sum is shown as given, not checked against the other four.
     */
    public void setWidgetGroup7(String cashPartialVoidCnt, String cashPartialVoidAmount, String cardPartialVoidCnt, String cardPartialVoidAmount, String simplePartialVoidCnt, String simplePartialVoidAmount, String appCardPartialVoidCnt, String appCardPartialVoidAmount, String sumPartialVoidCnt, String sumPartialVoidAmount){
        this.cashPartialVoidCnt.setText(cashPartialVoidCnt);
        this.cashPartialVoidAmount.setText(cashPartialVoidAmount);
        this.cardPartialVoidCnt.setText(cardPartialVoidCnt);
        this.cardPartialVoidAmount.setText(cardPartialVoidAmount);
        this.simplePartialVoidCnt.setText(simplePartialVoidCnt);
        this.simplePartialVoidAmount.setText(simplePartialVoidAmount);
        this.appCardPartialVoidCnt.setText(appCardPartialVoidCnt);
        this.appCardPartialVoidAmount.setText(appCardPartialVoidAmount);
        this.sumPartialVoidCnt.setText(sumPartialVoidCnt);
        this.sumPartialVoidAmount.setText(sumPartialVoidAmount);
    }

    /**
     * Sets only the two value views; the label beside them receives no localized text from
     * initLang.
     */
    public void setWidgetGroup8(String dgbUPayVoidCnt, String dgbUPayVoidAmount){
        DGBUPayVoidCnt.setText(dgbUPayVoidCnt);
        DGBUPayVoidAmount.setText(dgbUPayVoidAmount);
    }

}
