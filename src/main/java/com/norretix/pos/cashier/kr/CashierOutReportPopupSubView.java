/*
 * Fills a cashier close-out report panel. init() sets the section titles and label texts through
 * LanguageUtil, and each setWidgetGroupN method then writes caller-formatted strings into one
 * section's TextViews. The two list-driven sections rebuild their rows on every call. Group 3
 * shows the list's first row as a total placed after the others, and group 6 builds one row per
 * card-company map and sums the count and amount itself. All view fields are bound by
 * AndroidAnnotations @ViewById, so init() and the setters must run after that binding.
 */
package com.norretix.pos.cashier.kr;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.models.report.CashUnitRow;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.util.database.Abatis;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.ViewById;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * Extends LinearLayout so the report sections stack in one layout; both constructors only pass
 * through to super, and all text setup waits for init().
 */
public class CashierOutReportPopupSubView extends LinearLayout {

	static final String TAG = CashierOutReportPopupSubView.class.getSimpleName();
	
	DefaultApp _defaultApp;
	Abatis aBatis;

	MonetaryCalculator monetaryCalc = new MonetaryCalculator();
	
	public CashierOutReportPopupSubView(Context context) {
		super(context);
	}
	
	public CashierOutReportPopupSubView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}
	
	/**
	 * Calls initLang() and nothing else; report values come only from the setWidgetGroup methods,
	 * which may be called in any order after this.
	 */
	public void init() {
		
		Log.d(TAG, "init() ::: ");
		
		initLang();
	}
	
	private void initLang(){
		
		// Each title gets a fixed ordinal prefix, so aTitle reads "1. " followed by the localized
		// text for key 7191; String.format gets no arguments and just returns the concatenated
		// text.
		aTitle.setText(String.format("1. "+LanguageUtil.getInstance().get(7191)));
		bTitle.setText(String.format("2. "+LanguageUtil.getInstance().get(7919)));
		cTitle.setText(String.format("3. "+LanguageUtil.getInstance().get(7946)));
		dTitle.setText(String.format("4. "+LanguageUtil.getInstance().get(7196)));
		eTitle.setText(String.format("5. "+LanguageUtil.getInstance().get(7710)));
		fTitle.setText(String.format("6. "+LanguageUtil.getInstance().get(7060)));
		
		// Label views are paired with text keys, while the value views later filled by the
		// setWidgetGroup methods are registered with -1 instead of a key.
		LanguageUtil.getInstance().initViewLang(
				new LangItem(totalAmountTxt, 7192),
				new LangItem(refundTxt, 7193),
				new LangItem(discountTxt, 7194),
				new LangItem(salesAmountTxt, 7918),
				new LangItem(notaxSalesTxt, 6980),
				new LangItem(taxSalesTxt, 6978),
				new LangItem(taxAmountTxt, 5041),
				new LangItem(forcePartialVoidAmountTxt,7712),
				new LangItem(totalSalesTxt, 7191),
				new LangItem(totalSales, -1),
				new LangItem(totalAmount, -1),
				new LangItem(refund, -1),
				new LangItem(discount, -1),
				new LangItem(salesAmount, -1),
				new LangItem(notaxSales, -1),
				new LangItem(taxSales, -1),
				new LangItem(taxAmount, -1),
				new LangItem(forcePartialVoidAmount,-1),
				new LangItem(totalSales, -1),
				
				new LangItem(typeCashTxt, 1584),
				new LangItem(typeCashReceiptTxt,7079),
				new LangItem(typeCardTxt, 1460),
				new LangItem(typeTotalTxt, 5068),
				new LangItem(typeSimplePayTxt,7324),
				new LangItem(typeAppCardTxt,7323),
				new LangItem(typePointTxt,5308),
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
				new LangItem(cashRefundAmountTxt,7197),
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
				new LangItem(cardForcePartialVoidTxt,7712),
				new LangItem(cardSalesTxt, 1585),
				
				new LangItem(cardApproveCnt, -1),
				new LangItem(cardCancelCnt, -1),
				new LangItem(cardForcePartialVoidCnt,-1),
				new LangItem(cardSalesCnt, -1),
				new LangItem(cardApproveAmount, -1),
				new LangItem(cardCancelAmount, -1),
				new LangItem(cardForcePartialVoidAmount,-1),
				new LangItem(cardSalesAmount, -1),
				
				new LangItem(cardUnitTotalTxt, 1613),
				new LangItem(cardUnitTotalCnt, -1),
				new LangItem(cardUnitTotalAmount, -1),
				
				new LangItem(cashPartialVoidTxt,1584),
				new LangItem(cardPartialVoidTxt,5106),
				new LangItem(simplePartialVoidTxt,7324),
				new LangItem(appCardPartialVoidTxt,7323),
				new LangItem(sumPartialVoidTxt,1585),
				
				new LangItem(cashPartialVoidCnt,-1),
				new LangItem(cardPartialVoidCnt,-1),
				new LangItem(simplePartialVoidCnt,-1),
				new LangItem(appCardPartialVoidCnt,-1),
				new LangItem(sumPartialVoidCnt,-1),
				new LangItem(cashPartialVoidAmount,-1),
				new LangItem(cardPartialVoidAmount,-1),
				new LangItem(simplePartialVoidAmount,-1),
				new LangItem(appCardPartialVoidAmount,-1),
				new LangItem(sumPartialVoidAmount,-1),
				
				new LangItem(DGBUPayVoidTxt,-1),
				new LangItem(DGBUPayVoidCnt,-1),
				new LangItem(DGBUPayVoidAmount,-1)
				);
		
	}

	// 총매출액 현황
	public void setWidgetGroup1(String totalAmountValue,
							    String refundValue,
							    String discountValue,
							    String salesAmountValue,
							    String notaxSalesValue,
							    String taxSalesValue,
							    String taxAmountValue,
							    String forcePartialVoidAmount,
							    String totalSalesValue) {
		
		// Shows each argument exactly as given; no formatting or arithmetic happens here, so
		// callers pass display-ready strings.
		totalAmount.setText(totalAmountValue);
		refund.setText(refundValue);
		discount.setText(discountValue);
		salesAmount.setText(salesAmountValue);
		notaxSales.setText(notaxSalesValue);
		taxSales.setText(taxSalesValue);
		taxAmount.setText(taxAmountValue);
		// The parameter has the same name as the TextView field, so this. is needed; without it
		// the call would resolve to the String parameter and not compile.
		this.forcePartialVoidAmount.setText(forcePartialVoidAmount);
		totalSales.setText(totalSalesValue);
	}
	
	// 총매출액 및 타입별 현황
	public void setWidgetGroup2(String typeCashValue,
								String typeCashReceiptValue,
			    				String typeCardValue,
			    				String typeSimplePayValue,
			    				String typeAppCardValue,
			    				String typePointValue,
			    				String typeTotalValue) {
		
		typeCash.setText(typeCashValue);
		typeCashReceipt.setText(typeCashReceiptValue);
		typeCard.setText(typeCardValue);
		typeSimplePay.setText(typeSimplePayValue);
		typeAppCard.setText(typeAppCardValue);
		typePoint.setText(typePointValue);
		// typeTotal is not derived from the per-type values above; it shows whatever total the
		// caller computed.
		typeTotal.setText(typeTotalValue);
		
	}
	
	// 방문권 현황 (첫 번째 행은 합계 행으로 마지막에 표시)
	public void setWidgetGroup3(List<CashUnitRow> cashUnitRows, String endOfSalesAmountValue, String endOfSalesDiffValue) {
		// A null list returns early, leaving the previous rows and both end-of-sales texts as they
		// were.
		if (cashUnitRows == null){
			return;
		}
		// Old rows are cleared first so repeated calls replace the list rather than appending
		// duplicates.
		cashUnitGroup.removeAllViews();
		// Starts at 1 because index 0 holds the total; for rows [total, A, B] the group shows A,
		// B, then the total row.
		for (int i = 1; i < cashUnitRows.size(); i++) {
			// Cash units reuse the card-unit row layout, writing into its cardUnit, cardCnt and
			// cardAmount fields.
			CardUnitRowView cashUnitRow = CardUnitRowView_.build(getContext());
			cashUnitRow.cardUnit.setText(cashUnitRows.get(i).getUnitName());
			cashUnitRow.cardCnt.setText(cashUnitRows.get(i).getCount());
			cashUnitRow.cardAmount.setText(cashUnitRows.get(i).getAmount());
			cashUnitGroup.addView(cashUnitRow);
		}
		CardUnitRowView cashUnitTotalRow = CardUnitRowView_.build(getContext());
		// The total row gets only a name and an amount, with no count. The list must hold at least
		// this row at index 0, since it is read unconditionally.
		cashUnitTotalRow.cardUnit.setText(cashUnitRows.get(0).getUnitName());
		cashUnitTotalRow.cardAmount.setText(cashUnitRows.get(0).getAmount());
		cashUnitGroup.addView(cashUnitTotalRow);
		
		endOfSalesAmount.setText(endOfSalesAmountValue);
		endOfSalesDiff.setText(endOfSalesDiffValue);
	}
	
	// 현금 현황
	public void setWidgetGroup4(
			  String cashPrepareAmountValue, 
			  String cashSalesAmountValue,
			  String cashOnAmountValue,
			  String forcePartialVoidAmount,
			  String payInAmountValue, 
			  String payOutAmountValue, 
			  String cashRefundAmountValue, 
			  String cashInOutTotalAmountValue){
	
		cashPrepareAmount.setText(cashPrepareAmountValue);
		cashSalesAmount.setText(cashSalesAmountValue);
		cashOnAmount.setText(cashOnAmountValue);
		// The fourth argument goes to the cash-section field, not to the same-named field used by
		// setWidgetGroup1.
		cashForcePartialVoidAmount.setText(forcePartialVoidAmount);
		payInAmount.setText(payInAmountValue);
		payOutAmount.setText(payOutAmountValue);
		cashRefundAmount.setText(cashRefundAmountValue);
		cashInOutTotalAmount.setText(cashInOutTotalAmountValue);
		
	}

	// 카드 현황
	public void setWidgetGroup5(String cardApproveCntValue, 
								String cardApproveAmountValue,
								String cardCancelCntValue, 
								String cardCancelAmountValue, 
								String cardSalesCntValue, 
								String cardSalesAmountValue,
								String cardForcePartialVoidCntValue,
								String cardForcePartialVoidAmountValue) {
		
		// Arguments arrive as count/amount pairs; setting the force-partial-void pair before the
		// sales pair does not affect the displayed result.
		cardApproveCnt.setText(cardApproveCntValue);
		cardApproveAmount.setText(cardApproveAmountValue);
		cardCancelCnt.setText(cardCancelCntValue);
		cardCancelAmount.setText(cardCancelAmountValue);
		cardForcePartialVoidCnt.setText(cardForcePartialVoidCntValue);
		cardForcePartialVoidAmount.setText(cardForcePartialVoidAmountValue);
		cardSalesCnt.setText(cardSalesCntValue);
		cardSalesAmount.setText(cardSalesAmountValue);
	}
	// 카드사별 현황
	public void setWidgetGroup6(List<Map<String, Object>> cardRows) {
		// A null list returns early, keeping the earlier rows, totals and sub6Area visibility.
		if (cardRows == null) {
			return;
		}
		
		// Rows are rebuilt from scratch on each call, so the totals below reflect only this list.
		cardUnitGroup.removeAllViews();
		
		// Amounts are summed as BigDecimal so adding many decimal strings adds no binary rounding
		// before the final conversion for display.
		BigDecimal svrPayTotal = new BigDecimal("0");
		
		int totalCount = 0;
		
		for (Map<String, Object> r : cardRows) {
			// Missing keys fall back to an empty company name and "0" for count and amount.
			String dbCardCompanyName = MapUtils.getString(r, "CARD_COMPANY_NAME", "");
			String dbQty = MapUtils.getString(r, "QTY", "0");
			String dbPayAmt = MapUtils.getString(r, "PAYAMT", "0");
			
			CardUnitRowView row = CardUnitRowView_.build(getContext());
			
			row.cardUnit.setText(dbCardCompanyName);
			row.cardCnt.setText(dbQty);
			// Each row's amount is parsed as a double only for display, and the currency
			// formatting omits the symbol.
			row.cardAmount.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(NumberUtils.toDouble(dbPayAmt)));
			
			cardUnitGroup.addView(row);
			
			// NumberUtils.toInt yields 0 for a non-numeric QTY, so such a row adds nothing to the
			// count. For QTY "3" and "2" with PAYAMT "15000" and "8000", the totals become 5 and
			// 23000.
			totalCount += NumberUtils.toInt(dbQty);
			svrPayTotal = svrPayTotal.add(new BigDecimal(dbPayAmt));
			
		}
		// Totals are written and the area shown only when at least one row exists; an empty list
		// leaves the old totals and the current visibility of sub6Area unchanged.
		if(cardRows!=null && cardRows.size() > 0) {
			cardUnitTotalCnt.setText(String.valueOf(totalCount));
			cardUnitTotalAmount.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(svrPayTotal.doubleValue()));
			
			sub6Area.setVisibility(View.VISIBLE);
		}

	}
	
	// 부분 현황
	public void setWidgetGroup7(String cashPartialVoidCntValue,String cashPartialVoidAmountValue,
			String cardPartialVoidCntValue,String cardPartialVoidAmountValue,
			String simplePartialVoidCntValue,String simplePartialVoidAmountValue,
			String appCardPartialVoidCntValue,String appCardPartialVoidAmountValue,
			String sumPartialVoidCntValue,String sumPartialVoidAmountValue) {
		
		// The sum pair is shown as passed in and is not computed from the cash, card, simple-pay
		// and app-card pairs.
		cashPartialVoidCnt.setText(cashPartialVoidCntValue);
		cashPartialVoidAmount.setText(cashPartialVoidAmountValue);
		cardPartialVoidCnt.setText(cardPartialVoidCntValue);
		cardPartialVoidAmount.setText(cardPartialVoidAmountValue);
		simplePartialVoidCnt.setText(simplePartialVoidCntValue);
		simplePartialVoidAmount.setText(simplePartialVoidAmountValue);
		appCardPartialVoidCnt.setText(appCardPartialVoidCntValue);
		appCardPartialVoidAmount.setText(appCardPartialVoidAmountValue);
		sumPartialVoidCnt.setText(sumPartialVoidCntValue);
		sumPartialVoidAmount.setText(sumPartialVoidAmountValue);
		
	}
	
	// 동백전 현황
	public void setWidgetGroup8(String DGBUPayVoidCntValue, String DGBUPayVoidAmountValue) {
		// Shows the two values as given, with no formatting here.
		DGBUPayVoidCnt.setText(DGBUPayVoidCntValue);
		DGBUPayVoidAmount.setText(DGBUPayVoidAmountValue);
	}
	
	/**
	 * Value views for the first section, written by setWidgetGroup1; each has a matching Txt label
	 * declared further down.
	 */
	@ViewById
	TextView totalAmount, refund, discount, salesAmount, notaxSales, taxSales, taxAmount,
			totalSales, forcePartialVoidAmount;

	
	/**
	 * Value views for the per-type totals, written by setWidgetGroup2.
	 */
	@ViewById
	TextView typeCash, typeCashReceipt, typeCard, typeTotal,typeSimplePay,typeAppCard,typePoint;
	
	// 방문권 현황
	@ViewById
	TextView endOfSalesAmount, endOfSalesDiff;

	
	/**
	 * Its children are removed and rebuilt on each setWidgetGroup3 call.
	 */
	@ViewById
	LinearLayout cashUnitGroup; // 방문권 ViewGrup
	
	/**
	 * Made visible only by setWidgetGroup6, and only when the card list has rows.
	 */
	@ViewById
	LinearLayout sub6Area;

	// 현금
	@ViewById
	TextView cashPrepareAmount, cashSalesAmount, cashOnAmount, cashForcePartialVoidAmount, payInAmount, payOutAmount,
			 cashRefundAmount, cashInOutTotalAmount;

	// 카드
	@ViewById
	TextView cardApproveCnt,cardApproveAmount,cardCancelCnt,cardCancelAmount,
			cardForcePartialVoidCnt,cardForcePartialVoidAmount,
			cardSalesCnt,cardSalesAmount;

	// 카드사별
	@ViewById
	LinearLayout cardUnitGroup;	//카드사별 ViewGrup
	
	/**
	 * Totals are summed in setWidgetGroup6 from the row maps rather than passed in.
	 */
	@ViewById
	TextView cardUnitTotalCnt, cardUnitTotalAmount;

	// 부분 취소
	@ViewById
	TextView cashPartialVoidCnt,cashPartialVoidAmount,
			cardPartialVoidCnt,cardPartialVoidAmount,
			simplePartialVoidCnt,simplePartialVoidAmount,
			appCardPartialVoidCnt,appCardPartialVoidAmount,
			sumPartialVoidCnt,sumPartialVoidAmount;
	// 동백전 현황
	@ViewById
	TextView DGBUPayVoidCnt,DGBUPayVoidAmount;
	
	/**
	 * Section titles numbered 1 to 6 by initLang.
	 */
	@ViewById
	TextView aTitle,bTitle,cTitle,dTitle,eTitle,fTitle;
	
	//subTitle
	@ViewById
	TextView totalAmountTxt,refundTxt,discountTxt,salesAmountTxt,notaxSalesTxt,taxSalesTxt,
			taxAmountTxt,totalSalesTxt,forcePartialVoidAmountTxt;
	
	/**
	 * Labels whose texts are set once through initViewLang and are not touched by the setters.
	 */
	@ViewById
	TextView typeCashTxt,typeCashReceiptTxt,typeCardTxt,typeTotalTxt,typeSimplePayTxt,
			typeAppCardTxt,typePointTxt;
	
	@ViewById
	TextView endOfSalesAmountTxt,endOfSalesDiffTxt;
	
	
	@ViewById
	TextView cashPrepareAmountTxt,cashSalesAmountTxt,cashOnAmountTxt,cashForcePartialVoidAmountTxt,
			payInAmountTxt,payOutAmountTxt,cashRefundAmountTxt,cashInOutTotalAmountTxt;
	
	@ViewById
	TextView cardApproveTxt,cardCancelTxt,cardForcePartialVoidTxt,
			cardSalesTxt;
	
	@ViewById
	TextView cardUnitTotalTxt;
	
	@ViewById
	TextView cashPartialVoidTxt,cardPartialVoidTxt,simplePartialVoidTxt,appCardPartialVoidTxt,
			sumPartialVoidTxt;
	
	@ViewById
	TextView DGBUPayVoidTxt;
}
