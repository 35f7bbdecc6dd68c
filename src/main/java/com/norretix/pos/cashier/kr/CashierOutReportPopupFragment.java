/*
 * Shows a modal report of one cashier's drawer session and, in live mode, records that session's
 * cashier-out. Callers get the shared instance from getInstance. They then set either the closing
 * values (setCashierOutParam) or a stored session key (setCashierOutParamForReport) and call init,
 * which fills the header, resets the widget groups and runs bindAllData. bindAllData loads the
 * session's raw data into map lists and derives each group's totals through the bind* methods.
 * That order is fixed because later methods read fields set by earlier ones, and the formatted
 * values then go to CashierOutReportPopupSubView on the UI thread. The OK button records the
 * cashier-out through cashierBL and offers to print, while the print button sends the same derived
 * fields to the XML print service under the "CashierOut" template.
 */
package com.norretix.pos.cashier.kr;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.DORSAZA.ucharge.addin.AuthResponse;
import com.norretix.pos.CommonDialogFragment;
import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.BasDDao;
import com.norretix.pos.dao.CashierBank;
import com.norretix.pos.dao.CashierBankDetailPaymnt;
import com.norretix.pos.models.report.CardUnitRow;
import com.norretix.pos.models.report.CashUnitRow;
import com.norretix.pos.models.report.CashierOutReport;
import com.norretix.pos.models.report.CashierOutReportByCashiersInfo;
import com.norretix.pos.report.dialog.CashierOutReportPopupSubView;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.DeviceController;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.util.NumberConvertUtil;
import com.norretix.pos.util.database.Abatis;

import de.greenrobot.dao.query.QueryBuilder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

/**
 * Instances come only from the AndroidAnnotations builder inside getInstance, so one shared
 * instance carries its fields from one show to the next.
 */
@EFragment
public class CashierOutReportPopupFragment extends CommonDialogFragment {

	/**
	 * Notified last in doCashierOutProcess, after the cashier-out has been recorded and the dialog
	 * dismissed.
	 */
	public interface DoCallback {
		void callback();
	}
	
	private static final String TAG = CashierOutReportPopupFragment.class.getSimpleName();

	private DoCallback cashierOutCallback;
	public void setCallback(DoCallback callback){
		cashierOutCallback = callback;
	}
	/**
	 * cashierOutCallback is dereferenced without a check, so setCallback must be called before OK
	 * is pressed. Otherwise the exception reaches onOkBtn's catch after the cashier-out is already
	 * recorded, and the print prompt is skipped.
	 */
	private void doCallback(){
		cashierOutCallback.callback();
	}
	
	@ViewById(R.id.cashierout_scrollview) ScrollView cashierout_scrollview;
	@ViewById(R.id.cashierout_ok_btn) Button cashierout_ok_btn;
	@ViewById(R.id.print_btn) Button print_btn;
	
	/**
	 * Label and value pairs for the header. The labels get their text in initLang, and the values
	 * are filled from cashieroutReportData in init.
	 */
	@ViewById(R.id.posIDnTray) TextView posIDnTray;
	@ViewById(R.id.posIDnTrayValue) TextView posIDnTrayValue;
	@ViewById(R.id.signInTime) TextView signInTime;
	@ViewById(R.id.signInTimeValue) TextView signInTimeValue;
	@ViewById(R.id.signOutTime) TextView signOutTime;
	@ViewById(R.id.signOutTimeValue) TextView signOutTimeValue;
	@ViewById(R.id.cashierName) TextView cashierName;
	@ViewById(R.id.cashierNameValue) TextView cashierNameValue;
	
    @ViewById(R.id.cashier_tvTitle) TextView tvTitle;
    
    /**
     * Renders the eight widget groups; both initBindAllData and the UI-thread part of bindAllData
     * write to it.
     */
    @Bean CashierOutReportPopupSubView cashierOutReportPopupSubView;
    
	/**
	 * Rebound on every getInstance call by initFragment; the context behind it must be a
	 * DefaultActivity.
	 */
	private DefaultActivity mDefaultActivity;
	private Context mContext;
	DefaultApp mDefaultApp;
	TotalSales totalSales;	//1번그룹
	TenderFromSaleInfo tenderFromSaleInfo;		//2번 그룹
	CashSettlement cashSettlement;		//4번 그룹
	CardSettlement cardSettlement;		//5번 그룹
	/**
	 * Rows from getCardTypeData. They are passed as they are to widget group 6 and read per card
	 * company by printCashierOutKR.
	 */
	List<Map<String, Object>> cardTypeDataList;		//6번 그룹
	/**
	 * Rows from getTotalSalesData, which bindTotalSales reads by position from index 0 to 4.
	 */
	List<Map<String, Object>> totalSalesDataList;		//1번 그룹 데이터
	ForcePartialVoid forcePartialVoid;	//7번 그룹	
	/**
	 * Rows from getForcePartialVoid, folded into forcePartialVoid by bindForcePartialVoid.
	 */
	List<Map<String, Object>> forcePartialVoidList;		// 7번 그룹 데이터
	/**
	 * Rebuilt in bindTenderFromSaleInfo from simple-pay rows whose APP_TYPE is 2 and whose DATA8
	 * converts to 32.
	 */
	DGBUPayVoid dgbUPayVoid;
	/**
	 * Rows from getCardCalcData; bindCardSettlement treats row 0 as approvals and row 1 as
	 * cancellations.
	 */
	List<Map<String, Object>> cardSalesList;			//5번 그룹 데이터
	/**
	 * One row per non-empty entry of unitList, built by bindCashUnit, shown in group 3 and
	 * printed.
	 */
	List<CashUnitRow> cashUnitRowList;		//3번 그룹
	CashUnit cashUnit;			
	/**
	 * Rows from getSalesDataByType with PAYMENT_SECTION, APP_TYPE and AMT columns, read by both
	 * bindCashSettlement and bindTenderFromSaleInfo.
	 */
	List<Map<String, Object>> salesDataByTypeList;
	Map<String, Object> salesDataMap;
	EstimateBalanceDetailData estimatedBalanceDetailData;

	/**
	 * Set only by setCashierOutParam and passed on to CashieroutProcess. bindCashUnit computes its
	 * own total in a local variable of the same name and never writes this field.
	 */
	private Double totalUnitamt;
	private String inputType;
	private String rema;
	private String accountCode;
	private String posCode;
	private boolean isSettlement;
	private boolean isEndOfDay;
	/**
	 * Cleared by onOkBtn before doCashierOutProcess and passed to CashieroutProcess.
	 */
	private boolean isSettlementProcess;
	
	/**
	 * Together with hdate and hno, this selects report mode, but only when all three are
	 * non-empty; otherwise live mode is used.
	 */
	private String cashdrawSection;
	/**
	 * Entry 0 is a directly entered cash amount. Each later entry i is a count for the BasD
	 * denomination at index i-1 in bindCashUnit's query.
	 */
	private List<String> unitList;
	
	/**
	 * Stored session key. setCashierOutParam clears both to empty strings, which forces live mode,
	 * and setCashierOutParamForReport sets them.
	 */
	String hno;
	String hdate;
	
	/**
	 * Static, so it outlives a single dialog run; init replaces it and printCashierOutKR reads the
	 * header fields from it.
	 */
	public static CashierOutReport cashieroutReportData;
	
	private AuthResponse mResponse;
	/**
	 * Assigned in init from DeviceController.getInstance; printCashierOutKR reaches the XML print
	 * service through it.
	 */
	DeviceController mDeviceCtrl;
	
	@Bean CommonUtil mCommonUtil;
	//캐쉬인
	List<Map<String, Object>> cashierInDataList;
	
	//캐쉬하우스 어카운트
	Map<String, Object> cashHouseAccountMap;
	
	//캐쉬 페이인,아웃
	Map<String, Object> cashInOutMap;
	
	//캐쉬 취소
	Map<String, Object> cashVoidMap; 
	
	//전체 매출 세금 정보
	List<Map<String, Object>> totalTaxDataList; 
	
	private boolean isPrint;
	private boolean isPrintEod;

	/**
	 * Taken from the activity in initFragment; bindBaseData issues every named query through it.
	 */
	Abatis aBatis;
	/**
	 * Shared by bindCashUnit for the row products, the running total and the balance difference;
	 * each use begins with setValue.
	 */
	MonetaryCalculator monetaryCalc = new MonetaryCalculator();
	
	/**
	 * Declared volatile so that a thread seeing a non-null value in the unlocked check of
	 * getInstance also sees the fully constructed fragment.
	 */
	private static volatile CashierOutReportPopupFragment singleton;    
    /**
     * This is a double-checked singleton. The context is bound again on every call, so a new
     * activity replaces the one the instance was created with.
     */
    public static CashierOutReportPopupFragment getInstance(Context mContext) {
        if (singleton == null) {
            synchronized (CashierOutReportPopupFragment.class) {
                if (singleton == null) {
                	Log.d(TAG, "create new instance");
                	// Built through the generated CashierOutReportPopupFragment_ subclass, which
                	// is where AndroidAnnotations injects views, beans and click handlers.
                	singleton = CashierOutReportPopupFragment_.builder().build();
                    // The no-title style is applied only once, when the instance is created.
                    singleton.setStyle(STYLE_NO_TITLE, 0);
                }
            }
        }
        singleton.initFragment(mContext);
        return singleton;
    }
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup vg, Bundle savedInstanceState) {
		// Asks for a window without a title bar and stops touches outside the dialog from closing
		// it; the back key is blocked separately at the end of init.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().setCanceledOnTouchOutside(false);
		
		ActivityUtil.getInstance().printActivityName(TAG);
		return null;
	}

	/**
	 * Group 1 totals, rebuilt by bindTotalSales on every bindAllData run.
	 */
	public class TotalSales{
		public double totalGrossSales = 0D;				//총 매출 금액  
		public double totalOrderSales = 0D;				//총 매출 금액  = totalGrossSales(총 매출 금액)+ (totalVoid(취소 금액)) 
		public double totalRefund = 0D;					//환불 금액
		public double totalVoid = 0D;						//취소 금액
		public double totalSalesAmount = 0D;				//매출 금액
		public double totalDiscount = 0D;					//할인 금액
		public double noTaxSalesAmount = 0D;				//면세 매출 금액
		public double taxSalesAmount = 0D;					//과세 매출금액
		public double taxAmount = 0D;						//세금
		public double forcePartialVoidAmount = 0D;			//매출 강취
		public double totalAmount = 0D;					//결제합계	(totalSalesAmount + forcePartialVoidAmount)
	}
	
	//2번 그룹 
	public class TenderFromSaleInfo{
		/**
		 * Group 2 amounts and net counts per tender. A count goes up for a sale row and down for a
		 * cancel row, so it can drop below zero.
		 */
		public double cash = 0.0;
		public int cashCnt = 0;
		public double cashBill = 0.0;
		public int cashBillCnt = 0;
		public double card = 0.0;
		public int cardCnt = 0;
		public double simplePay = 0.0;
		public int simplePayCnt = 0;
		public double appCard = 0.0;
		public int appCardCnt = 0;
		public double point = 0.0;
		public int PointCnt = 0;
		public double total = 0.0;
		
		/**
		 * After bindTenderFromSaleInfo, both cash and cashBill already include their forced
		 * partial void amounts.
		 */
		public double getTotalCashAmount() {
			return this.cash + this.cashBill; 
		}

		@Override
		public String toString() {
			return "TenderFromSaleInfo [cash=" + cash + ", cashBill=" + cashBill + ", card=" + card + ", simplePay="
					+ simplePay + ", appCard=" + appCard + ", point=" + point + ",total=" + total + "]";
		}
	}
	
	//3번그룹
	public class CashUnit{
		/**
		 * Group 3 result. bindCashUnit assigns totalAmount and balanceDifference and puts the
		 * per-denomination lines in cashUnitRowList; this class does not write the cnt and amount
		 * fields.
		 */
		public int cnt50000 = 0;
		public int cnt10000 = 0;
		public int cnt5000 = 0;
		public int cnt1000 = 0;
		public int cnt500 = 0;
		public int cnt100 = 0;
		public int cnt50 = 0;
		public int cnt10 = 0;
		
		public double amount50000 = 0.0;
		public double amount10000 = 0.0;
		public double amount5000 = 0.0;
		public double amount1000 = 0.0;
		public double amount500 = 0.0;
		public double amount100 = 0.0;
		public double amount50 = 0.0;
		public double amount10 = 0.0;
		
		/**
		 * Printed under the userInput key; nothing in this class assigns it.
		 */
		public double amountUserInput = 0.0;
		public double totalAmount = 0.0;
		
		/**
		 * Counted total minus CashSettlement.SubTotal, so a positive value means more cash was
		 * counted than the settlement figures add up to.
		 */
		public double balanceDifference = 0.0;
	}
	
	//4번그룹
	public class CashSettlement{ 
		/**
		 * Group 4 cash figures from bindCashSettlement.
		 */
		public double cashierIn = 0.0;
		public double cashsales = 0.0;
		public double cashhouseaccount = 0.0;
		public double payin = 0.0;
		public double payout = 0.0;
		/**
		 * Not assigned in this class and not part of SubTotal.
		 */
		public double refundcash = 0.0;
		public double voidcash = 0.0;
		public double cashForcePartialVoid = 0.0;
		
		/**
		 * Adds seven fields with their stored signs, payout included. For example, cashierIn
		 * 100000, cashsales 32000, payin 5000 and a payout stored as -3000 give 134000 when the
		 * rest are zero.
		 */
		public double SubTotal(){
			return cashsales + cashierIn + payin + payout + cashhouseaccount + voidcash + cashForcePartialVoid;
		}
	}
	
	//5번그룹
	public class CardSettlement{
		/**
		 * Group 5 card figures from bindCardSettlement.
		 */
		public int approveCardQty = 0;
		public double approveCardAmount = 0.0;
		public int cancelCardQty = 0;
		public double cancelCardAmount = 0.0;
		public int cardForcePartialVoidQty = 0;
		public double cardForcePartialVoidAmount = 0.0;
		public int cardSalesQty = 0;
		public double cardSalesAmount = 0.0;
	}

	//7번그룹
	public class ForcePartialVoid{
		/**
		 * Group 7 forced partial void counts and amounts per tender, plus totals over every row.
		 */
		public int cashPartialVoidCnt = 0;
		public double cashPartialVoidAmount = 0.0;
		public int cashbillPartialVoidCnt = 0;
		public double cashbillPartialVoidAmount = 0.0;
		public int cardPartialVoidCnt = 0;
		public double cardPartialVoidAmount = 0.0;
		public int simplePartialVoidCnt = 0;
		public double simplePartialVoidAmount = 0.0;
		public int appCardPartialVoidCnt = 0;
		public double appCardPartialVoidAmount = 0.0;
		/**
		 * The sum fields take every row of forcePartialVoidList, including rows whose section
		 * matches none of the tender fields.
		 */
		public int sumPartialVoidCnt = 0;
		public double sumPartialVoidAmount = 0.0;
	}
	
	//8번그룹
	public class DGBUPayVoid{
		/**
		 * Group 8 tally, filled inside the simple-pay branch of bindTenderFromSaleInfo.
		 */
		public int dgbUPayVoidCnt = 0;
		public double dgbUPayVoidAmount = 0.0;
		
	}
	
	/**
	 * Expected drawer cash, computed by bindEstimateBalance.
	 */
	public class EstimateBalanceDetailData {
		public double Cash = 0.0;
		
		public double getEstimatedAmount(){
			return this.Cash;
		}
	}
	
	/**
	 * Writes zero values into groups 1 to 5, 7 and 8 while bindAllData works. Groups 3 and 6 get
	 * whatever cashUnitRowList and cardTypeDataList hold at that moment. On the reused singleton
	 * these are the previous run's lists, and on the very first run they are null.
	 */
	public void initBindAllData(){
		
		cashierOutReportPopupSubView.setWidgetGroup1(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(0D), 
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(0D), 
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(0D), 
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(0D),
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(0D),
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(0D),
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(0D),
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(0D),
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(0D)
				);
		
		cashierOutReportPopupSubView.setWidgetGroup2(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(0D), 
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(0D), 
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(0D), 
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(0D),
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(0D),
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(0D),
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(0D)
				);
		cashierOutReportPopupSubView.setWidgetGroup3(cashUnitRowList,				
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(0D),
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(0D)
				);
		
		cashierOutReportPopupSubView.setWidgetGroup4(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(0D), 
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(0D), 
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(0D), 
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(0D),
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(0D),
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(0D),
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(0D),
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(0D)
				);
		
		//5번 그룹
		cashierOutReportPopupSubView.setWidgetGroup5(String.valueOf(0), 
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(0D),
				String.valueOf(0), 
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(0D),
				String.valueOf(0),
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(0D),
				String.valueOf(0),
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(0D)
				);
		
		//6번 그룹
		cashierOutReportPopupSubView.setWidgetGroup6(cardTypeDataList);
		
		//7번 그룹
		cashierOutReportPopupSubView.setWidgetGroup7(String.valueOf(0), 
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(0D),
				String.valueOf(0), 
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(0D),
				String.valueOf(0),
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(0D),
				String.valueOf(0),
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(0D),
				String.valueOf(0),
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(0D)
				);
		
		//8번 그룹
		cashierOutReportPopupSubView.setWidgetGroup8(String.valueOf(0), 
				LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(0D)
				);
	}

	/**
	 * Runs the queries and calculations on the calling thread and posts only the widget updates to
	 * the UI thread. bindForcePartialVoid must come first because every later calculation that
	 * reads forcePartialVoid depends on it. bindCashSettlement must precede bindEstimateBalance
	 * and bindCashUnit, and bindTenderFromSaleInfo must precede bindEstimateBalance.
	 */
	public void bindAllData() {
		try {
			// The spinner is closed either at the end of the UI Runnable or in the catch block
			// below.
			mDefaultApp.progressSpinner(mContext, true, 600000); // open progress spinner
			// When no CashierBank is found, bindBaseData leaves the list fields unchanged. On a
			// first run the next steps then hit null lists and end in the catch block; on a reused
			// instance they recompute from the previous run's lists.
			bindBaseData();

			bindForcePartialVoid();
			
			bindTotalSales();
			
			bindCashSettlement();
			
			bindCardSettlement();

			bindTenderFromSaleInfo();

			bindEstimateBalance();
			
			bindCashUnit();
			
			if(cashierOutReportPopupSubView == null){
				Log.d(TAG, "cashierOutReportPopupSubView is null");
			}
			
			// Every group object read inside this Runnable was assigned before it was posted.
			mDefaultActivity.runOnUiThread( new Runnable() {
				@Override
				public void run() {
					cashierOutReportPopupSubView.setWidgetGroup1(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(totalSales.totalGrossSales), 
	      					LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(totalSales.totalVoid), 
	      					LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(totalSales.totalDiscount), 
	      					LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(totalSales.totalSalesAmount),
	      					LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(totalSales.noTaxSalesAmount),
	      					LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(totalSales.taxSalesAmount),
	      					LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(totalSales.taxAmount),
	      					LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(totalSales.forcePartialVoidAmount),
	      					LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(totalSales.totalAmount)
	      					);
					
					cashierOutReportPopupSubView.setWidgetGroup2(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(tenderFromSaleInfo.cash), 
	      					LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(tenderFromSaleInfo.cashBill), 
	      					LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(tenderFromSaleInfo.card), 
	      					LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(tenderFromSaleInfo.simplePay),
	      					LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(tenderFromSaleInfo.appCard),
	      					LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(tenderFromSaleInfo.point),
	      					LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(tenderFromSaleInfo.total)
	      					);
					
					// totalAmount is the counted cash and balanceDifference compares it with the
					// cash settlement subtotal, both set by bindCashUnit.
					cashierOutReportPopupSubView.setWidgetGroup3(cashUnitRowList,				
							LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashUnit.totalAmount),
							LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashUnit.balanceDifference)
							);
					
					cashierOutReportPopupSubView.setWidgetGroup4(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashSettlement.cashierIn), 
	      					LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashSettlement.cashsales), 
	      					LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashSettlement.cashhouseaccount), 
	      					LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashSettlement.cashForcePartialVoid),
	      					LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashSettlement.payin),
	      					LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashSettlement.payout),
	      					LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashSettlement.voidcash),
	      					LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashSettlement.SubTotal())
	      					);
					
					//5번 그룹
					cashierOutReportPopupSubView.setWidgetGroup5(String.valueOf(cardSettlement.approveCardQty), 
							LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cardSettlement.approveCardAmount),
							String.valueOf(cardSettlement.cancelCardQty), 
							LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cardSettlement.cancelCardAmount),
							String.valueOf(cardSettlement.cardForcePartialVoidQty),
							LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cardSettlement.cardForcePartialVoidAmount),
							String.valueOf(cardSettlement.cardSalesQty),
							LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cardSettlement.cardSalesAmount)
							);
					
					//6번 그룹
					cashierOutReportPopupSubView.setWidgetGroup6(cardTypeDataList);
					
					//7번 그룹
					cashierOutReportPopupSubView.setWidgetGroup7(String.valueOf(forcePartialVoid.cashPartialVoidCnt + forcePartialVoid.cashbillPartialVoidCnt), 
							LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(forcePartialVoid.cashPartialVoidAmount + forcePartialVoid.cashbillPartialVoidAmount),
							String.valueOf(forcePartialVoid.cardPartialVoidCnt), 
							LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(forcePartialVoid.cardPartialVoidAmount),
							String.valueOf(forcePartialVoid.simplePartialVoidCnt),
							LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(forcePartialVoid.simplePartialVoidAmount),
							String.valueOf(forcePartialVoid.appCardPartialVoidCnt),
							LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(forcePartialVoid.appCardPartialVoidAmount),
							String.valueOf(forcePartialVoid.sumPartialVoidCnt),
							LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(forcePartialVoid.sumPartialVoidAmount)
							);
					
					//8번 그룹
					cashierOutReportPopupSubView.setWidgetGroup8(String.valueOf(dgbUPayVoid.dgbUPayVoidCnt), 
							LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(dgbUPayVoid.dgbUPayVoidAmount)
							);
					
					mDefaultApp.progressSpinner(mContext, false, 0); // close progress spinner
				}
			});
		}
		catch (Exception e) {
			// Any failure in the queries or calculations, such as a missing list or a non-numeric
			// unit count, is printed here. The widgets then keep what initBindAllData wrote.
			e.printStackTrace();
			mDefaultApp.progressSpinner(mContext, false, 0); // close progress spinner
		}
	}
	
	/**
	 * Finds the drawer session and loads every raw data set for the period from its open time to
	 * its close time in report mode, or to now in live mode. Report mode looks the session up by
	 * id. Live mode asks cashierBL for the current cashier-in of the configured POS and employee.
	 * Every query receives STARTDATE, ENDDATE, CASHDRAWER_SECTION and CASHIER_POS_CODE.
	 */
	public void bindBaseData() {		
		CashierBank cashierBank = null;
		
		//캐쉬인 핵심 부분 
		if( !StringUtils.isEmpty(this.hdate) && !StringUtils.isEmpty(this.hno) && !StringUtils.isEmpty(this.cashdrawSection) ) {
			// The session id is the three parts joined by underscores; for example, hdate "A", hno
			// "7" and section "B" give "A_7_B".
			String hid = this.hdate + "_" + this.hno + "_" + this.cashdrawSection;
			try {
				// A failed lookup is only printed, which leaves cashierBank null so no query below
				// runs.
				cashierBank = mDefaultApp.cashierBL.getCashierBankById(hid);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		} else {
			// Both configured codes must be non-null; otherwise cashierBank stays null and nothing
			// is loaded.
			if( Configs.getPosCode() != null && Configs.getEmpCode() != null ) {
				if( mDefaultApp == null ) Log.d(TAG, "app is null");
				if( mDefaultApp.cashierBL == null ) Log.d(TAG, "cashierBL is null");
				cashierBank = mDefaultApp.cashierBL.getCashierIn (Configs.getPosCode(), Configs.getEmpCode());
			} 
		}
		
		if (cashierBank != null) {			
			Date startDate = cashierBank.getOpenDate();
			// Live mode ends the period at the current time; report mode replaces this with the
			// stored close date.
			Date endDate = new Date();
			if( !StringUtils.isEmpty(this.hdate) && !StringUtils.isEmpty(this.hno) && !StringUtils.isEmpty(this.cashdrawSection) ) {
				endDate = cashierBank.getCloseDate();
			}
			
			// Both bounds use the 14-digit yyyyMMddHHmmss form, so the queries receive plain
			// strings that sort in time order.
			String sDate = DateFormatUtils.format(startDate, "yyyyMMddHHmmss");
			String eDate = DateFormatUtils.format(endDate, "yyyyMMddHHmmss");
			
			Log.d(TAG, "DB PARAMS============================================================");
			Log.d(TAG, "STARTDATE:" + sDate);
			Log.d(TAG, "ENDDATE:" + eDate);
			Log.d(TAG, "CASHDRAWER_SECTION:" + cashierBank.getCashdrawSection());
			Log.d(TAG, "CASHIER_POS_CODE:" + Configs.getPosCode());
			Log.d(TAG, "============================================================");
			
			// from sale
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("STARTDATE", sDate);
			params.put("ENDDATE", eDate);
			params.put("CASHDRAWER_SECTION", cashierBank.getCashdrawSection());
			params.put("CASHIER_POS_CODE", Configs.getPosCode());
			
			if(aBatis == null) {
				Log.d(TAG, "aBatis is null");
			}
			// 전체 매출 금액 조회  	1번 그룹 데이터    			
			salesDataMap = aBatis.executeForMap("getSalesData", params);
			
			// 2번 그룹 데이터
			salesDataByTypeList = aBatis.executeForMapList("getSalesDataByType", params);
			//1번 그룹 데이터
			totalSalesDataList = aBatis.executeForMapList("getTotalSalesData", params);
			// bindTotalSales reads row 0 as the tax-free amount and row 1 as the taxable amount
			// and tax, so the row order of this result matters.
			totalTaxDataList = aBatis.executeForMapList("getTotalTaxData", params);
			
			// Report mode adds the session's HDATE and HNO and uses the report variant of the
			// cashier-in query. Because params is shared, every later query in report mode also
			// receives those two keys.
			if( !StringUtils.isEmpty(this.hdate) && !StringUtils.isEmpty(this.hno) && !StringUtils.isEmpty(this.cashdrawSection) ) {
				params.put("HDATE", cashierBank.getHdate());
				params.put("HNO", cashierBank.getHno());
				cashierInDataList =aBatis.executeForMapList("getCashierInDataForReport", params);
			} else {
				cashierInDataList = aBatis.executeForMapList("getCashierInData", params);
			}
			
			cashHouseAccountMap = aBatis.executeForMap("getHouseAccountData", params);
			cashInOutMap = aBatis.executeForMap("getCashInOutData", params);
			cashVoidMap = aBatis.executeForMap("getCashVoidData", params);
			//5번 그룹
			cardSalesList = aBatis.executeForMapList("getCardCalcData", params);
			
			//6번 그룹
			cardTypeDataList = aBatis.executeForMapList("getCardTypeData", params);
			
			//7번 그룹
			forcePartialVoidList = aBatis.executeForMapList("getForcePartialVoid", params);
		}
	}
	
	/**
	 * Needs at least five getTotalSalesData rows in the order order-sales, refund, sales,
	 * discount, void; fewer rows throw IndexOutOfBoundsException into bindAllData's catch. A
	 * missing or non-numeric SPRICE becomes 0.
	 */
	public void bindTotalSales(){
		totalSales = new TotalSales();
		totalSales.totalOrderSales = NumberUtils.toDouble((String) totalSalesDataList.get(0).get("SPRICE"), 0D);
		totalSales.totalRefund = NumberUtils.toDouble((String) totalSalesDataList.get(1).get("SPRICE"), 0D);
		totalSales.totalSalesAmount = NumberUtils.toDouble((String) totalSalesDataList.get(2).get("SPRICE"), 0D);
		totalSales.totalDiscount = NumberUtils.toDouble((String) totalSalesDataList.get(3).get("SPRICE"), 0D);
		totalSales.totalVoid = NumberUtils.toDouble((String) totalSalesDataList.get(4).get("SPRICE"), 0D);
		totalSales.forcePartialVoidAmount = forcePartialVoid.sumPartialVoidAmount;
		// totalVoid is negated here, so order sales of 100000 with a void stored as -5000 give
		// gross sales of 105000.
		totalSales.totalGrossSales = totalSales.totalOrderSales +  totalSales.totalVoid*-1;
		// The tax rows are optional; if there are none, or only one, the missing figures stay 0.
		if(totalTaxDataList.size() > 0) {
			totalSales.noTaxSalesAmount = NumberUtils.toDouble((String) totalTaxDataList.get(0).get("AMT"), 0D);
		}
		if(totalTaxDataList.size() > 1) {
			totalSales.taxSalesAmount = NumberUtils.toDouble((String) totalTaxDataList.get(1).get("AMT"), 0D);
			totalSales.taxAmount = NumberUtils.toDouble((String) totalTaxDataList.get(1).get("TAX"), 0D);
		}

		// Example: sales of 95000 plus a forced partial void sum of 2000 give a totalAmount of
		// 97000.
		totalSales.totalAmount = totalSales.totalSalesAmount + totalSales.forcePartialVoidAmount;
	}
	
	/**
	 * Builds group 4 from the raw query results and from forcePartialVoid, so bindForcePartialVoid
	 * must already have run. Missing map keys or non-numeric values give 0.
	 */
	public void bindCashSettlement() {		
		cashSettlement = new CashSettlement();
		// 1. 오픈금액
		if(cashierInDataList.size() == 1){
			// Opening cash is read only when the cashier-in query returns exactly one row; zero
			// rows or several rows leave it at 0.
			cashSettlement.cashierIn = NumberUtils.toDouble((String) cashierInDataList.get(0).get("OPEN_CASH_TAMT"), 0D);
		}
		// 2. 현금 결제 총합
		double tempCash = 0D;
		String paymentSection = "", appType="";
		String amt = "";
		for(Map<String, Object> item : salesDataByTypeList){
			paymentSection = MapUtils.getString(item, "PAYMENT_SECTION", "");
			appType = MapUtils.getString(item, "APP_TYPE", "");
			amt = MapUtils.getString(item, "AMT", "0");
			
			// Cash sales take the PY100 rows with APP_TYPE 1, 2 or 3, the same rows that
			// bindTenderFromSaleInfo splits between cash and cashBill.
			if("PY100".equals(paymentSection) && ("1".equals(appType) ||"2".equals(appType) || "3".equals(appType))) {
				tempCash += NumberUtils.toDouble(amt);
			}
		}
		
		cashSettlement.cashhouseaccount = NumberUtils.toDouble(MapUtils.getString(cashHouseAccountMap, "PAYAMT", "0"), 0D);
		cashSettlement.payin =  NumberUtils.toDouble(MapUtils.getString(cashInOutMap, "CASHIN", "0"), 0D);
		cashSettlement.payout =  NumberUtils.toDouble(MapUtils.getString(cashInOutMap, "CASHOUT", "0"), 0D);
		cashSettlement.voidcash =  NumberUtils.toDouble(MapUtils.getString(cashVoidMap, "AMT", "0"), 0D);
		
		// The cash void is added back as a positive amount. For example, tempCash 30000 with
		// voidcash of -2000 or 2000 gives cashsales of 32000.
		cashSettlement.cashsales = tempCash + Math.abs(cashSettlement.voidcash);
		
		// Only the cash and cash-receipt forced voids count toward cash settlement; the card and
		// other tenders go to their own groups.
		cashSettlement.cashForcePartialVoid =  forcePartialVoid.cashPartialVoidAmount + forcePartialVoid.cashbillPartialVoidAmount;
	}
	
	/**
	 * Row 0 of getCardCalcData supplies approvals and row 1 cancellations; when there are fewer
	 * rows, the missing figures stay 0.
	 */
	public void bindCardSettlement(){
		cardSettlement = new CardSettlement();
		int length = cardSalesList.size();
		if(length > 0)
		{
			cardSettlement.approveCardQty = NumberUtils.toInt(MapUtils.getString(cardSalesList.get(0), "QTY", "0"), 0);
			cardSettlement.approveCardAmount = NumberUtils.toDouble(MapUtils.getString(cardSalesList.get(0), "PAYAMT", "0"), 0D);
		}
		if(length > 1)
		{
			cardSettlement.cancelCardQty = NumberUtils.toInt(MapUtils.getString(cardSalesList.get(1), "QTY", "0"), 0);
			cardSettlement.cancelCardAmount = NumberUtils.toDouble(MapUtils.getString(cardSalesList.get(1), "PAYAMT", "0"), 0D);
		}
		cardSettlement.cardForcePartialVoidQty = forcePartialVoid.cardPartialVoidCnt;
		cardSettlement.cardForcePartialVoidAmount = forcePartialVoid.cardPartialVoidAmount;
		// Example: 10 approvals, 2 cancellations and 1 forced partial void give 7.
		cardSettlement.cardSalesQty = cardSettlement.approveCardQty - cardSettlement.cancelCardQty - cardSettlement.cardForcePartialVoidQty;
		// Amounts are added with their stored signs while quantities are subtracted. Approvals of
		// 50000, cancellations stored as -8000 and a forced void stored as -3000 give 39000.
		cardSettlement.cardSalesAmount = cardSettlement.approveCardAmount + cardSettlement.cancelCardAmount + cardSettlement.cardForcePartialVoidAmount; 
	}
	
	/**
	 * Sorts each getSalesDataByType row into one tender by PAYMENT_SECTION and APP_TYPE, adds its
	 * amount, and moves that tender's count up or down. Rows that match no branch change no tender
	 * figure. After the loop, the cash and cash-receipt forced partial void amounts are added, so
	 * bindForcePartialVoid must run first. dgbUPayVoid is recreated here as well.
	 */
	public void bindTenderFromSaleInfo(){
		tenderFromSaleInfo = new TenderFromSaleInfo();
		dgbUPayVoid = new DGBUPayVoid();
		String paymentSection = "", appType="", paymentTamt="", data8="";
		for(Map<String, Object> item : salesDataByTypeList){
			for ( String keyName : item.keySet() ) {
				Log.d(TAG, "keyName=>" + keyName);
			}
			paymentSection = MapUtils.getString(item, "PAYMENT_SECTION", "");
			appType = MapUtils.getString(item, "APP_TYPE", "");
			paymentTamt = MapUtils.getString(item, "AMT", "0");
			data8 = MapUtils.getString(item, "DATA8", "0");
			double amt = NumberUtils.toDouble(paymentTamt, 0D);
			
			Log.d(TAG, "paymentSection=>" + paymentSection );
			Log.d(TAG, "appType=>" + appType );
			Log.d(TAG, "amt=>" + amt );
			
			 // Plain cash is counted by the sign of the amount, not by APP_TYPE. Rows of +10000,
			 // +5000 and -3000 give cash 12000 and cashCnt 1, and a zero amount also lowers the
			 // count.
			 if("PY100".equals(paymentSection) && "3".equals(appType)){
				tenderFromSaleInfo.cash += amt;
				
				if ( amt > 0 )
					tenderFromSaleInfo.cashCnt += 1;
				else
					tenderFromSaleInfo.cashCnt -= 1;
				
			} else if("PY100".equals(paymentSection) && ("1".equals(appType) || "2".equals(appType))){
				tenderFromSaleInfo.cashBill += amt;
				
				// For the remaining tenders, APP_TYPE 1 raises the count and any other accepted
				// type lowers it.
				if ( "1".equals(appType) )
					tenderFromSaleInfo.cashBillCnt += 1;
				else
					tenderFromSaleInfo.cashBillCnt -= 1;
			} else if("PY101".equals(paymentSection)){
				// Card rows are accepted for every APP_TYPE, and only type 1 raises the count.
				tenderFromSaleInfo.card += amt;
				
				if ( "1".equals(appType) )
					tenderFromSaleInfo.cardCnt += 1;
				else
					tenderFromSaleInfo.cardCnt -= 1;
				
			} else if("PY115".equals(paymentSection) && ("1".equals(appType) || "2".equals(appType))){
				tenderFromSaleInfo.simplePay += amt;
				
				if ( "1".equals(appType) )
					tenderFromSaleInfo.simplePayCnt += 1;
				else
					tenderFromSaleInfo.simplePayCnt -= 1;
				
				// A simple-pay cancel row whose DATA8 converts to 32 is also tallied into group 8,
				// on top of the simple-pay figures.
				if(NumberConvertUtil.convertStringToInt(data8) == 32 && "2".equals(appType)) {
					dgbUPayVoid.dgbUPayVoidCnt += 1;
					dgbUPayVoid.dgbUPayVoidAmount += amt;
				}
				
			} else if("PY114".equals(paymentSection) && ("1".equals(appType) || "2".equals(appType))){
				tenderFromSaleInfo.appCard += amt;
				
				if ( "1".equals(appType) )
					tenderFromSaleInfo.appCardCnt += 1;
				else
					tenderFromSaleInfo.appCardCnt -= 1;
				
			} else if("PY105".equals(paymentSection) && ("3".equals(appType) || "4".equals(appType))){
				tenderFromSaleInfo.point += amt;
				
				if ( "3".equals(appType) )
					tenderFromSaleInfo.PointCnt += 1;
				else
					tenderFromSaleInfo.PointCnt -= 1;
				
			}
			// Recomputed after each row, so it always equals the sum of the six tender amounts;
			// with no rows it stays 0 until the forced void amounts are added.
			tenderFromSaleInfo.total = tenderFromSaleInfo.cash + tenderFromSaleInfo.cashBill + tenderFromSaleInfo.card + tenderFromSaleInfo.simplePay + tenderFromSaleInfo.appCard + tenderFromSaleInfo.point;
		}
		
		// Example: cash of 12000 with a cash forced void of 1000 becomes 13000, and total grows by
		// that 1000 plus the cash-receipt forced void.
		tenderFromSaleInfo.cash = tenderFromSaleInfo.cash + forcePartialVoid.cashPartialVoidAmount;
		tenderFromSaleInfo.cashBill = tenderFromSaleInfo.cashBill + forcePartialVoid.cashbillPartialVoidAmount;
		tenderFromSaleInfo.total = tenderFromSaleInfo.total + forcePartialVoid.cashPartialVoidAmount + forcePartialVoid.cashbillPartialVoidAmount;
		
		Log.d(TAG, "tenderFromSaleInfo=>" + tenderFromSaleInfo.toString());
	}
	
	/**
	 * Pairs unitList with the visible CU denominations from BasD, sorted by BasSno. Entry 0 is a
	 * directly entered cash amount, and entry i above 0 is the count for denomination i-1, whose
	 * face value is its Data1. The balance difference needs cashSettlement from
	 * bindCashSettlement.
	 */
	public void bindCashUnit(){
		cashUnit = new CashUnit();
		
		QueryBuilder<BasD> query = mDefaultApp.getDaoSession().getBasDDao().queryBuilder();
		// Keeps rows with code CU and a Data1 value that are not hidden, meaning Hide is null or
		// not true. Their order must match the positions used in unitList.
		List<BasD> basDs = query.where(BasDDao.Properties.BasCode.eq("CU"), BasDDao.Properties.Data1.isNotNull())
                .whereOr(BasDDao.Properties.Hide.isNull(), BasDDao.Properties.Hide.notEq(true))
                .orderAsc(BasDDao.Properties.BasSno)
                .list();
		
		cashUnitRowList = new ArrayList<CashUnitRow>();
		
		CashUnitRow row;
		// This totalUnitamt is a local variable, separate from the field of the same name.
		double unitAmt = 0D, totalUnitamt = 0D;
		double subAmt = 0D, currencyUnit = 0D;
		for(int i = 0; i < unitList.size(); i++){
			// An empty entry produces no row but still uses up its index, so later counts stay
			// aligned with basDs.
			if(StringUtils.isEmpty(unitList.get(i))) continue;
			
			row = new CashUnitRow();
			
			if(i == 0){
				row.setUnitName("현금");
				row.setCount("");
				// A non-numeric entry 0 throws NumberFormatException, which ends in bindAllData's
				// catch.
				unitAmt = Double.parseDouble(unitList.get(i));
				row.setAmount(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(NumberUtils.toDouble(unitList.get(i))));
			} 
			else{
				// If unitList has more entries than the number of denominations plus one, this
				// call throws IndexOutOfBoundsException.
				subAmt = Double.parseDouble(basDs.get(i-1).getData1());
				currencyUnit = Double.parseDouble(unitList.get(i));
				row.setUnitName(basDs.get(i-1).getName());
				row.setCount(String.valueOf((int)currencyUnit));

				// Example: a count of 3 for a denomination whose Data1 is 10000 gives a row amount
				// of 30000.
				Double temp1 = monetaryCalc.setValue(currencyUnit)
						.multiply(subAmt)
						.getValue();
				
				row.setAmount(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(temp1));
				
				totalUnitamt = monetaryCalc.setValue(totalUnitamt).add(temp1).getValue();
			}
			
			cashUnitRowList.add(row);
		}
		
		// 현금 직접 입력값이 있으면 그 값을, 없으면 권종별 합계를 사용
		cashUnit.totalAmount = unitAmt > 0 ? unitAmt : totalUnitamt;
		
		// Example: entries "", "3", "2" with face values 50000 and 10000 give 170000, and against
		// a SubTotal of 165000 the difference is 5000. If entry 0 were "200000", that amount would
		// be used instead and the difference would be 35000.
		cashUnit.balanceDifference = monetaryCalc.setValue(cashUnit.totalAmount)
				.subtract(cashSettlement.SubTotal()).getValue();
		
		Log.d(TAG, "unitList=>" + unitList.toString() );
		Log.d(TAG, "cashUnitRowList=>" + cashUnitRowList.toString() );
	}
	
	/**
	 * Needs bindTenderFromSaleInfo, bindCashSettlement and bindForcePartialVoid to have run.
	 * voidcash is negated, so a void of -2000 adds 2000. Example: cash total 13000, voidcash
	 * -2000, payin 5000, cashierIn 100000 and a cash forced void of 1000 give 121000.
	 */
	public void bindEstimateBalance() {
		estimatedBalanceDetailData = new EstimateBalanceDetailData();
		
		estimatedBalanceDetailData.Cash = tenderFromSaleInfo.getTotalCashAmount() + cashSettlement.voidcash*-1 + cashSettlement.payin + cashSettlement.cashierIn + forcePartialVoid.cashPartialVoidAmount + forcePartialVoid.cashbillPartialVoidAmount;
	}
	
	/**
	 * Folds the getForcePartialVoid rows into per-tender counts and amounts. CNT is summed instead
	 * of counting rows, so one row can stand for several voids, and a missing CNT counts 0.
	 */
	public void bindForcePartialVoid(){
		forcePartialVoid = new ForcePartialVoid();

		String paymentSection = "";
		String paymentTamt = "";
		String appType = "";
		for(Map<String, Object> item: forcePartialVoidList){
			for ( String keyName : item.keySet() ) {
				Log.d(TAG, "keyName=>" + keyName);
			}
			paymentSection = MapUtils.getString(item, "PAYMENT_SECTION", "");
			paymentTamt = MapUtils.getString(item, "PAYAMT", "0");
			appType = MapUtils.getString(item, "APP_TYPE", "");
			
			double amt = NumberUtils.toDouble(paymentTamt, 0D);
			int CNT = MapUtils.getIntValue(item, "CNT", 0);
			
			Log.d(TAG, "paymentSection=>" + paymentSection );
			Log.d(TAG, "cnt=>" + CNT );
			Log.d(TAG, "amt=>" + amt );

			if("PY100".equals(paymentSection))
			{
				// Within PY100, APP_TYPE 1 or 2 goes to cash receipt, and any other value,
				// including an empty one, goes to plain cash.
				if ( appType.equals("1") ||  appType.equals("2") ) {
					forcePartialVoid.cashbillPartialVoidAmount += amt;
					forcePartialVoid.cashbillPartialVoidCnt += CNT;
				} else {
					forcePartialVoid.cashPartialVoidAmount += amt;
					forcePartialVoid.cashPartialVoidCnt += CNT;
				}
			}
			else if("PY101".equals(paymentSection))
			{
				forcePartialVoid.cardPartialVoidAmount += amt;
				forcePartialVoid.cardPartialVoidCnt += CNT;
			}
			else if("PY115".equals(paymentSection))
			{
				forcePartialVoid.simplePartialVoidAmount += amt;
				forcePartialVoid.simplePartialVoidCnt += CNT;
			}
			else if("PY114".equals(paymentSection))
			{
				forcePartialVoid.appCardPartialVoidAmount += amt;
				forcePartialVoid.appCardPartialVoidCnt += CNT;
			}
			
			// Every row adds to the sums, so a section such as PY105 counts only here. Example: a
			// PY100 type 3 row for 1000 with CNT 1 and a PY101 row for 4000 with CNT 2 give cash
			// 1000, card 4000, a sum of 5000 and a sum count of 3.
			forcePartialVoid.sumPartialVoidAmount += amt;
			forcePartialVoid.sumPartialVoidCnt += CNT;
		}
	}
	
	/**
	 * Live-mode confirm: records the cashier-out with isSettlementProcess false and then offers to
	 * print. Any exception is only logged; if it comes after CashieroutProcess, the cashier-out
	 * stays recorded and the print prompt is skipped.
	 */
	@Click(R.id.cashierout_ok_btn)
	public void onOkBtn(){
		isSettlementProcess = false;
		try {
			doCashierOutProcess();     	

			showCashierOutKRPopup();
		} catch(Exception e) {
			Log.e(TAG, "e", e);
		}
	}
	
	/**
	 * Report-mode print button. It prints from the figures computed by the last bindAllData run,
	 * and failures are only logged.
	 */
	@Click(R.id.print_btn)
	public void onPrintBtn(){
		try {
			printCashierOutKR();
		} 
		catch(Exception e) {
			Log.e(TAG, "e", e);
		}
	}
	
	/**
	 * Turns the net tender counts and amounts into one CashierBankDetailPaymnt per tender code and
	 * passes them, with the stored closing values, to cashierBL.CashieroutProcess. Cash and cash
	 * receipt are merged under PY100. The dialog is then dismissed with isShown reset so a later
	 * init runs in full, and the caller's callback fires last.
	 */
	private void doCashierOutProcess() throws Exception {		// no settlement before, just do cashier out process
		
		List<CashierBankDetailPaymnt> cbDetailPaymentList = new ArrayList<CashierBankDetailPaymnt>();
		// If tenderFromSaleInfo was never built, the list stays empty and no detail rows are sent.
		if (tenderFromSaleInfo != null) {
			CashierBankDetailPaymnt cbDetailPaymentCashBill = new CashierBankDetailPaymnt();
			cbDetailPaymentCashBill.setPaymentSection("PY100");
			// Example: cashCnt 1 and cashBillCnt 2 with amounts 13000 and 7000 give one PY100 row
			// with count 3 and amount 20000.
			cbDetailPaymentCashBill.setPaymentCnt(tenderFromSaleInfo.cashCnt + tenderFromSaleInfo.cashBillCnt);			
			cbDetailPaymentCashBill.setPaymentTamt(tenderFromSaleInfo.cash + tenderFromSaleInfo.cashBill);
			cbDetailPaymentList.add(cbDetailPaymentCashBill);
			
			CashierBankDetailPaymnt cbDetailPaymentCard = new CashierBankDetailPaymnt();
			cbDetailPaymentCard.setPaymentSection("PY101");			
			cbDetailPaymentCard.setPaymentCnt(tenderFromSaleInfo.cardCnt);
			cbDetailPaymentCard.setPaymentTamt(tenderFromSaleInfo.card);
			cbDetailPaymentList.add(cbDetailPaymentCard);
			
			CashierBankDetailPaymnt cbDetailPaymentSimplePay = new CashierBankDetailPaymnt();
			cbDetailPaymentSimplePay.setPaymentSection("PY115");			
			cbDetailPaymentSimplePay.setPaymentCnt(tenderFromSaleInfo.simplePayCnt);
			cbDetailPaymentSimplePay.setPaymentTamt(tenderFromSaleInfo.simplePay);
			cbDetailPaymentList.add(cbDetailPaymentSimplePay);
			
			CashierBankDetailPaymnt cbDetailPaymentAppCard = new CashierBankDetailPaymnt();
			cbDetailPaymentAppCard.setPaymentSection("PY114");			
			cbDetailPaymentAppCard.setPaymentCnt(tenderFromSaleInfo.appCardCnt);
			cbDetailPaymentAppCard.setPaymentTamt(tenderFromSaleInfo.appCard);
			cbDetailPaymentList.add(cbDetailPaymentAppCard);
			
			CashierBankDetailPaymnt cbDetailPaymentPoint = new CashierBankDetailPaymnt();
			cbDetailPaymentPoint.setPaymentSection("PY105");			
			cbDetailPaymentPoint.setPaymentCnt(tenderFromSaleInfo.PointCnt);
			cbDetailPaymentPoint.setPaymentTamt(tenderFromSaleInfo.point);
			cbDetailPaymentList.add(cbDetailPaymentPoint);
		}
		
		// totalUnitamt here is the field set by setCashierOutParam, not the total computed in
		// bindCashUnit.
		mDefaultApp.cashierBL.CashieroutProcess(cashdrawSection, unitList, inputType, totalUnitamt, rema, accountCode, posCode, isSettlementProcess, isEndOfDay, cbDetailPaymentList);
		isShown = false;
		dismiss();
		
		doCallback();
	}					
	
	/**
	 * Asks whether to print after the cashier-out. OK prints from the figures this instance still
	 * holds, and Cancel only closes the prompt.
	 */
	private void showCashierOutKRPopup() {		
		MessageDlgFragment msgDlg = MessageDlgFragment_.builder().build();
		msgDlg.setTitleName(LanguageUtil.getInstance().get(5465));
		TextView tv = makeContentsView();

		tv.setText(LanguageUtil.getInstance().get(5746));
		msgDlg.setContnetsView(tv);
		msgDlg.setCancelBtnVisibility(View.VISIBLE);
		msgDlg.setOkBtnTxt(LanguageUtil.getInstance().get(5108));
		msgDlg.setCancelBtnTxt(LanguageUtil.getInstance().get(5109));
		msgDlg.show(getFragmentManager(), "MSG_DLG_TAG");
		
		// msgDlg is captured by both anonymous callbacks, which requires it to be effectively
		// final.
		msgDlg.setCallbackOk(new ICallback<Void>() {
			@Override
			public void call(Void result) throws Exception {				
				msgDlg.dismiss();
				printCashierOutKR();
			}
		});
		
		msgDlg.setCallbackCancel(new ICallback<Void>() {
			@Override
			public void call(Void result) throws Exception {				
				msgDlg.dismiss();
			}
		});	
	}

	/**
	 * Builds the prompt body as centred black text at 32sp that fills its parent, created on the
	 * application context.
	 */
	private TextView makeContentsView() {
		TextView tv = new TextView(mDefaultApp.getApplicationContext());
		tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT ));
		tv.setGravity(Gravity.CENTER);
		tv.setTextColor(getResources().getColor(R.color.black));
		tv.setTextSize(32);
		tv.setText(LanguageUtil.getInstance().get(5746));

		return tv;
	}
	
	/**
	 * Collects the derived figures into a parameter map for the XML print template "CashierOut".
	 * Keys starting with @ carry single formatted strings, and the other keys carry row lists.
	 * Needs cashieroutReportData from init and the group objects from bindAllData; a null one
	 * throws into the caller's catch.
	 */
	private void printCashierOutKR() {
		Map<String,Object> params=new HashMap<String,Object>();

		List<CashierOutReportByCashiersInfo> cashierinfolist=new ArrayList<CashierOutReportByCashiersInfo>();
		
		CashierOutReportByCashiersInfo info=new CashierOutReportByCashiersInfo();
		info.setPosIDnTray(CashierOutReportPopupFragment.cashieroutReportData.getPosIDnTray());
		info.setCashierName(CashierOutReportPopupFragment.cashieroutReportData.getCashierName());
		info.setSignInTime(CashierOutReportPopupFragment.cashieroutReportData.getSignInTime());
		info.setSignOutTime(CashierOutReportPopupFragment.cashieroutReportData.getSignOutTime());
		cashierinfolist.add(info);
		
		//가져온데이터 셋해주기, 변환은 xml에서 처리

		//1. 기본정보
		params.put("cashierinfolist", cashierinfolist);
		
		//2. 판매정보
		params.put("@itemsalesamount",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(totalSales.totalGrossSales));		// 총 판매금액
      	params.put("@refundamount",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(totalSales.totalVoid));				// 환불금액
      	params.put("@discount",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(totalSales.totalDiscount)); 				// 할인금액
      	params.put("@salesamount",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(totalSales.totalSalesAmount)); 		// 실판매금액
      	params.put("@notaxsales",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(totalSales.noTaxSalesAmount)); 		// 미부가세물품판매금액
      	params.put("@taxsales",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(totalSales.taxSalesAmount)); 			// 부가세물품판매금액
      	params.put("@taxamount",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(totalSales.taxAmount)); 				// 부가세금액
      	params.put("@saleacrefund",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(totalSales.forcePartialVoidAmount)); // SALE AC REFUND
		params.put("@totalsales",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(totalSales.totalOrderSales)); 		// 총 매출금액 = 총판매금액 + 환불금액
		
		//3. 결제정보
      	params.put("@manual_cash_amount",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(tenderFromSaleInfo.cash)); 			// 현금
      	params.put("@cashbill_amount",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(tenderFromSaleInfo.cashBill));		// 현금영수증
      	params.put("@card_amount",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(tenderFromSaleInfo.card));			// 신용카드
      	params.put("@simplepay_amount",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(tenderFromSaleInfo.simplePay));  // 간편결제
      	params.put("@appcard_amount",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(tenderFromSaleInfo.appCard)); 	// 앱카드수금
      	params.put("@point_amount",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(tenderFromSaleInfo.point)); 		// 포인트수금
      	params.put("@totalpayment",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(tenderFromSaleInfo.total)); 		// 결제합계
		
      	//4. 현금시재
      	params.put("cashUnitList", mDefaultApp.basBL.getCashUnitList());
      	
      	// The cashUnitList key above comes from basBL instead of the BasD query in bindCashUnit,
      	// while this key carries the rows bindCashUnit built.
      	params.put("cashierinunitrowlist", cashUnitRowList);
      	
      	params.put("userInput", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashUnit.amountUserInput));
		params.put("@actualamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashUnit.totalAmount));
		params.put("@balancedifference",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashUnit.balanceDifference)); 
		
		//5. 현금정산
		params.put("@beginningbalance",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashSettlement.cashierIn)); 			// 인수금
		params.put("@cashsalesamount",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashSettlement.cashsales)); 			// 현금매출액
		params.put("@refundcash",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashSettlement.voidcash));
		params.put("@saleacrefundcash",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashSettlement.cashForcePartialVoid));		// SALE AC REFUND
		params.put("@housecash",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashSettlement.cashhouseaccount)); 		// 하우스계정현금
		params.put("@cashin",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashSettlement.payin));						// 입금
		params.put("@cashout",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashSettlement.payout));					// 출금
		params.put("@totalcash",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashSettlement.SubTotal())); 				// 합계현금
		
		//6. 카드정산
		
		Log.d(TAG, "========================================================================================================");
		Log.d(TAG, "cardSettlement.approveCardQty=>" + cardSettlement.approveCardQty + "/" + LanguageUtil.getInstance().cultureMng.numberFormat(cardSettlement.approveCardQty) );
		Log.d(TAG, "cardSettlement.cancelcardqty=>" + cardSettlement.cancelCardQty + "/" + LanguageUtil.getInstance().cultureMng.numberFormat(cardSettlement.cancelCardQty));
		Log.d(TAG, "========================================================================================================");
		
		
		// Quantities go through the currency formatter as doubles, so they print in the same
		// number format as the amounts.
		params.put("@approvecardqty", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol((double)cardSettlement.approveCardQty));
		params.put("@approvecardamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cardSettlement.approveCardAmount));			// 승인카드
		params.put("@cancelcardqty", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol((double)cardSettlement.cancelCardQty));			// 취소카드
		params.put("@cancelcardamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cardSettlement.cancelCardAmount)); 
		params.put("@saleaccancelcardqty", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol((double)cardSettlement.cardForcePartialVoidQty));	// SALE AC REFUND CARD
		params.put("@saleaccancelcardamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cardSettlement.cardForcePartialVoidAmount));  	// SALE AC REFUND CARD
		params.put("@cardtotalamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cardSettlement.cardSalesAmount));													// 합계카드
		
		String u_cardCompany = "";
		String u_qty = "";
		String u_paymentTra = "";
		BigDecimal d_totalAmount = new BigDecimal("0"); 
		int i_cardunitcount = 0;
		
		CardUnitRow item=null;
		List<CardUnitRow> cardUnitRowList = new ArrayList<CardUnitRow>();
		
		// Totals the card company rows here. A non-numeric QTY counts 0, while PAYAMT goes into a
		// BigDecimal, which throws on a non-numeric value. Example: rows with 3 for 30000 and 2
		// for 12000 give a count of 5 and 42000.
		for(Map<String, Object> model: cardTypeDataList){
			u_cardCompany = MapUtils.getString(model, "CARD_COMPANY_NAME", "");
			u_qty = MapUtils.getString(model, "QTY", "0");
			u_paymentTra = MapUtils.getString(model, "PAYAMT", "0");
			
			i_cardunitcount += NumberUtils.toInt(u_qty);			// 전체 카드수
			d_totalAmount = d_totalAmount.add(new BigDecimal(u_paymentTra));
			
			item = new CardUnitRow(u_cardCompany, u_qty, 
					LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.valueOf(NumberUtils.toDouble(u_paymentTra))));
			
			cardUnitRowList.add(item);
		}
		//unitrowlist		
		params.put("cardunitrowlist", cardUnitRowList);
		params.put("@cardunittotalcount", String.valueOf(i_cardunitcount));
		params.put("@cardunittotalamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(d_totalAmount.doubleValue()));
		
		//8. 승인 강취소 
		params.put("@cashforcepartialvoidqty", String.valueOf(forcePartialVoid.cashPartialVoidCnt+forcePartialVoid.cashbillPartialVoidCnt));
		params.put("@cashforcepartialvoidamount",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(forcePartialVoid.cashPartialVoidAmount + forcePartialVoid.cashbillPartialVoidAmount));
		params.put("@cardforcepartialvoidqty", String.valueOf(forcePartialVoid.cardPartialVoidCnt));
		params.put("@cardforcepartialvoidamount",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(forcePartialVoid.cardPartialVoidAmount));
		params.put("@simpleforcepartialvoidqty", String.valueOf(forcePartialVoid.simplePartialVoidCnt));
		params.put("@simpleforcepartialvoidamount",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(forcePartialVoid.simplePartialVoidAmount));
		params.put("@appcardforcepartialvoidqty", String.valueOf(forcePartialVoid.appCardPartialVoidCnt));
		params.put("@appcardforcepartialvoidamount",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(forcePartialVoid.appCardPartialVoidAmount));
		params.put("@sumforcepartialvoidqty",  String.valueOf(forcePartialVoid.sumPartialVoidCnt));
		params.put("@sumforcepartialvoidamount",  LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(forcePartialVoid.sumPartialVoidAmount));
		
		
		// The group 8 keys are added only when at least one such void exists; otherwise the
		// template gets no value for them.
		if( dgbUPayVoid.dgbUPayVoidCnt > 0){
			params.put("@dgbupayvoidqty", String.valueOf(dgbUPayVoid.dgbUPayVoidCnt));
			params.put("@dgbupayvoidamount",LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(dgbUPayVoid.dgbUPayVoidAmount));
		}
		
		// The printed time is the current time, not the session's close time.
		params.put("@datetime", LanguageUtil.getInstance().cultureMng.datetimeToLocaleFormatString(new Date(), 2, 2));
		
		
		// Print failures are logged and not shown to the user.
		try {
			mDeviceCtrl.getXmlPrintService().executePrint("CashierOut", params);
		} catch (Exception e) {
			Log.e(TAG, "e", e);
		}
	}
	
	// init() runs only once while the dialog is shown
	private boolean isShown = false;
	/**
	 * Runs after the parameters are set and the views are injected. It loads the header data,
	 * picks report or live mode, writes zeros and then runs bindAllData. Report mode takes the
	 * header from the stored CashierBank; live mode has reportBL build it from unitList. exitBtn
	 * and doCashierOutProcess clear isShown so the next show runs it again.
	 */
	public void init() {
		if(isShown == true) return;
		isShown = true;
		Log.d(TAG, "init() ::: " );
		
		mDeviceCtrl = DeviceController.getInstance();

		initLang();		
		try {
			if( !StringUtils.isEmpty(this.hdate) && !StringUtils.isEmpty(this.hno) && !StringUtils.isEmpty(this.cashdrawSection) ) {
				String hid = this.hdate + "_" + this.hno + "_" + this.cashdrawSection;
				CashierBank cashierBank;
				try {
					// A failed lookup, or a missing employee, POS or drawer-section record, is
					// printed. cashieroutReportData then either keeps its earlier value or is left
					// partly filled.
					cashierBank = mDefaultApp.cashierBL.getCashierBankById(hid);
					
					CashierOutReportPopupFragment.cashieroutReportData  = new CashierOutReport();
					CashierOutReportPopupFragment.cashieroutReportData .setCashierName(cashierBank.getEmp().getName0());
					CashierOutReportPopupFragment.cashieroutReportData .setPosIDnTray(
							cashierBank.getPos().getName()
							.concat(" / ")
							.concat(cashierBank.getCashdrawSectionInfo().getName()));
					CashierOutReportPopupFragment.cashieroutReportData .setSignInTime(cashierBank.getOpenDate());
					CashierOutReportPopupFragment.cashieroutReportData .setSignOutTime(cashierBank.getCloseDate());
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				CashierOutReportPopupFragment.cashieroutReportData = mDefaultApp.reportBL.createCashierOutReportData(unitList, false, false);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The header views are written only when data exists; otherwise they keep their previous
		// text.
		if (CashierOutReportPopupFragment.cashieroutReportData  != null) {
			cashierNameValue.setText(CashierOutReportPopupFragment.cashieroutReportData .getCashierName());
			posIDnTrayValue.setText(CashierOutReportPopupFragment.cashieroutReportData .getPosIDnTray());
			signInTimeValue.setText(LanguageUtil.getInstance().cultureMng.datetimeToLocaleFormatString(CashierOutReportPopupFragment.cashieroutReportData .getSignInTime(), 2, 2));
			signOutTimeValue.setText(LanguageUtil.getInstance().cultureMng.datetimeToLocaleFormatString
					(CashierOutReportPopupFragment.cashieroutReportData .getSignOutTime(), 2, 2));
		} 	
		
		// Report mode shows only the print button, and live mode shows only the OK button.
		if( !StringUtils.isEmpty(this.hdate) && !StringUtils.isEmpty(this.hno) && !StringUtils.isEmpty(this.cashdrawSection) ) {
			cashierout_ok_btn.setVisibility(View.GONE);
			print_btn.setVisibility(View.VISIBLE);
		} else {
			cashierout_ok_btn.setVisibility(View.VISIBLE);
			print_btn.setVisibility(View.GONE);
		}
		
		// Zero values are written first, and bindAllData then overwrites them with the computed
		// figures.
		initBindAllData();
		bindAllData();		
		
		// Prevent Back Key Press
		setCancelable(false);		
	}
	
	/**
	 * Closes without recording anything; resetting isShown lets the next init run in full.
	 */
	@Click({R.id.cashierout_cancel_btn})
	public void exitBtn(){
		isShown = false;
		dismiss();
	}
	
	/**
	 * The context must be a DefaultActivity whose application is a DefaultApp, or the casts throw
	 * ClassCastException. aBatis is taken from that activity on every call.
	 */
	private void initFragment(Context mContext) {
     	this.mContext = mContext;
     	this.mDefaultActivity = (DefaultActivity) mContext;
     	this.mDefaultApp = (DefaultApp) mDefaultActivity.getApplication();
     	this.aBatis = mDefaultActivity.aBatis;
	}
	
	/**
	 * The value views are registered with -1 and the labels with text ids through initViewLang.
	 * posIDnTray is then given two looked-up strings joined by " / ".
	 */
	private void initLang() {
		// NonLang
		new LangItem(posIDnTrayValue, -1);
	    new LangItem(signInTimeValue, -1);
	    new LangItem(signOutTimeValue, -1);	    	    
	    new LangItem(cashierNameValue, -1);    	    
	    
	    //Screen Name
	    LanguageUtil.getInstance().initViewLang(
		    		new LangItem(tvTitle, 5393),
		    		new LangItem(posIDnTray, -1),
		    		new LangItem(cashierName, 5375),
		    		new LangItem(signInTime, 5400),
		    		new LangItem(signOutTime, 5401)
		    );

		     // sub label
		 posIDnTray.setText(
		    		 			LanguageUtil.getInstance().get(1620)
					    		.concat(" / ")
					    		.concat(LanguageUtil.getInstance().get(5391))
		     );			
	}
	
	/**
	 * Prepares live mode: clearing hdate and hno makes the report-mode test in init and
	 * bindBaseData fail. The closing values are kept for CashieroutProcess, and this must be
	 * called before init.
	 */
	public void setCashierOutParam(
			String cashdrawSection, List<String> cashUnitList, 
			String inputType, Double totalUnitamt, String rema,
			String accountCode, String posCode, boolean isSettlement,
			boolean isEndOfDay, AuthResponse response) {
		this.hdate = "";
		this.hno = "";
		this.cashdrawSection = cashdrawSection;
		this.unitList = cashUnitList;
		this.inputType = inputType;
		this.totalUnitamt = totalUnitamt;
		this.rema = rema;
		this.accountCode = accountCode;
		this.posCode = posCode;
		this.isSettlement = isSettlement;
		this.isEndOfDay = isEndOfDay;
		this.mResponse = response;
	}
	
	/**
	 * Prepares report mode for a stored session; hdate, hno and cashdrawSection must all be
	 * non-empty. The live-mode closing fields are left as they were on the shared instance.
	 */
	public void setCashierOutParamForReport(String hdate, String hno, List<String> cashUnitList, String posCode, String cashdrawSection ) {
		this.unitList = cashUnitList;
		this.hdate = hdate;
		this.hno = hno;
		this.posCode = posCode;
		this.cashdrawSection = cashdrawSection;
	}
	
}
