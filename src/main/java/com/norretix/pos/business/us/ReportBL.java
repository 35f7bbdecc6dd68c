/*
 * Builds the data for a cashier sign-out report from stored cashier banks, sales, cash drawer
 * logs, house-account payments and a list of counted cash. A lazily created singleton holds the
 * business-logic helpers and one MonetaryCalculator, and every sum in the report goes through that
 * calculator. createCashierOutReportData first picks the cashier banks and the date range, then
 * gathers the sales in that range. It then fills the sections in order: payments (A), other
 * activity (B), beginning and estimated balance (C/D), counted amount (E), difference (F) and gift
 * card summary. Later sections reuse totals from earlier ones, so the steps must keep this order.
 */
package com.norretix.pos.business.us;

import android.content.Context;

import com.norretix.pos.business.BasBL;
import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.business.BaseBL;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.CashdrawLog;
import com.norretix.pos.dao.CashierBank;
import com.norretix.pos.dao.CustomerAc;
import com.norretix.pos.dao.DaoSession;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleFlexgift;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.dao.SaleItem;
import com.norretix.pos.dao.SaleTip;
import com.norretix.pos.models.api.E_GiftCardStatus;
import com.norretix.pos.models.report.CashUnitRow;
import com.norretix.pos.models.report.CashierOutReport;
import com.norretix.pos.models.report.CashierOutReportByActualBalance;
import com.norretix.pos.models.report.CashierOutReportByBalanceDifference;
import com.norretix.pos.models.report.CashierOutReportByBeginBalance;
import com.norretix.pos.models.report.CashierOutReportByCashiersInfo;
import com.norretix.pos.models.report.CashierOutReportByGiftCardSummary;
import com.norretix.pos.models.report.CashierOutReportByOtherActivity;
import com.norretix.pos.models.report.CashierOutReportByPaymentSection;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.MonetaryCalculator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class ReportBL extends BaseBL{
	static String TAG = "ReportBL";
	
	/**
	 * Volatile so that the double-checked locking in both getInstance overloads never hands out a
	 * partly built instance.
	 */
	private static volatile ReportBL singleton = null;
	private CashierBL cashierBL;
	private SaleBL saleBL;
	private BasBL basBL;
	private CustomerBL customerBL;
	/**
	 * One calculator serves the whole report. Each sum starts with setValue on it, so the running
	 * value of one chain is never carried into the next.
	 */
	private MonetaryCalculator monetaryCalc;
	
	private ReportBL(Context context, DaoSession daoSession) {
		super(context, daoSession);
		cashierBL = CashierBL.getInstance();
		saleBL = SaleBL.getInstance();
		basBL = BasBL.getInstance();
		customerBL = CustomerBL.getInstance();
		monetaryCalc = new MonetaryCalculator();
	}

	/**
	 * Leaves the helpers and the calculator unset. An instance made here cannot build a report, so
	 * the two-argument getInstance has to create the singleton first.
	 */
	private ReportBL() {}
	
	/**
	 * Returns whatever instance exists. If none exists yet, it creates one through the helper-less
	 * constructor.
	 */
	public static ReportBL getInstance(){
        if(singleton == null){
            synchronized (ReportBL.class) {
                if(singleton == null) {
                    singleton = new ReportBL();
                }
            }
        }
        return singleton;
    }
	
	/**
	 * Creates the instance only on the first call. Context and session passed on later calls are
	 * ignored once the singleton exists.
	 */
	public static ReportBL getInstance(Context context, DaoSession daoSession) {
		if (singleton == null) {
			synchronized (ReportBL.class) {
				if (singleton == null) {
					singleton = new ReportBL(context, daoSession);
				}
			}
		}
		return singleton;
	}

	/**
	 * amountList holds the counted drawer contents: index 0 is a directly entered cash total, and
	 * each later index is a count for one cash unit. isAllCashier covers every bank opened on the
	 * latest bank's hdate; otherwise a single bank is used. Runtime failures from lookups or
	 * number parsing propagate to the caller.
	 */
	public CashierOutReport createCashierOutReportData(List<String> amountList, boolean isAllCashier, boolean isLastCashier) throws Exception{
		CashierOutReport cashierOutReport = new CashierOutReport();
		
		Double a_total = 0.0;
		Double a_it = 0.0;
		Double a_id = 0.0;
		
		Double tax1 = 0.0;
		Double tax2 = 0.0;
		Double tax3 = 0.0;
		Double a_discount = 0.0;
		Double a_gratuity = 0.0;
		Double a_tip_tax = 0.0;
		
		// The undivided letters a_a, a_c and a_e collect refund payments and feed section B. The
		// suffixed names collect non-refund payments per payment section, and each _cnt counts the
		// payment rows added to its total.
		Double a_a=0.0;
		Double a_a_cash=0.0;
		Integer a_a_cash_cnt=0;
		Double a_b=0.0;
		Double a_b_check=0.0;
		Integer a_b_check_cnt=0;
		Double a_c=0.0;
		Double a_c_card=0.0;
		Integer a_c_card_cnt=0;
		Double a_c_a_card=0.0;
		Integer a_c_a_card_cnt=0;
		Double a_c_b_offline_card=0.0;
		Integer a_c_b_offline_card_cnt=0;
		Double a_d=0.0;
		Double a_d_debit=0.0;
		Integer a_d_debit_cnt=0;
		Double a_e=0.0;
		Double a_e_giftcard=0.0;
		Integer a_e_giftcard_cnt=0;
		Double a_f=0.0;
		Double a_f_houseaccount=0.0;
		Integer a_f_houseaccount_cnt=0;
		Double a_g=0.0;
		Double a_g_point=0.0;
		Integer a_g_point_cnt=0;
		Double a_h=0.0;
		Double a_h_1=0.0;
		Integer a_h_1_cnt=0;
		Double a_h_2=0.0;
		Integer a_h_2_cnt=0;
		Double a_h_3=0.0;
		Integer a_h_3_cnt=0;
		
		Double a_sum = 0.0;
		Double a_abcd_total = 0.0;
		// payments of gift card sales
		Double d_e1_cash = 0.0;
		Double d_e2_check = 0.0;
		Double d_e3_card = 0.0;
		
		// Gift card item amounts are split by the card status stored on the sale item, counting
		// one per item.
		double a_gc_recharge = 0.0d;
		double a_gc_disposal = 0.0d;;
		double a_gc_activation = 0.0d;;
		int a_gc_recharge_cnt = 0;
		int a_gc_activation_cnt = 0;
		int a_gc_disposal_cnt = 0;
		
		//report data
		CashierOutReportByPaymentSection arps = new CashierOutReportByPaymentSection();
		CashierOutReportByOtherActivity aros = new CashierOutReportByOtherActivity();
		CashierOutReportByBeginBalance brbs = new CashierOutReportByBeginBalance();
		CashierOutReportByActualBalance aras = new CashierOutReportByActualBalance();
		CashierOutReportByBalanceDifference abds = new CashierOutReportByBalanceDifference();
		CashierOutReportByGiftCardSummary acard = new CashierOutReportByGiftCardSummary();
        List<CashierOutReportByCashiersInfo>  ocbList = new ArrayList<>();
		
		List<SaleH> headList=new ArrayList<>();
		List<CashierBank> cashierBanks = new ArrayList<>();
		String strEmpName="";
		String strPosTray="";
		// Both bounds start at the current time. The all-cashier path lowers StartAt to the
		// earliest bank open date and keeps EndAt at now.
		Date StartAt = new Date();
		Date EndAt = new Date();
		StartAt = new Date();
		EndAt = new Date();
		Date SignInAt;
		CashierBank currentCashierBank = null;
		if(isAllCashier) {
			//1. cashier data
			CashierBank lastCashierBank = cashierBL.getCashierBankLast(Configs.getPosCode());
			// Every bank on the same hdate as the POS's last bank is included. An empty result
			// makes the get at the end of this branch throw.
			cashierBanks = cashierBL.getCashierInListByHdate(lastCashierBank.getHdate(), Configs.getPosCode());
			//2. list data
			for (CashierBank cb : cashierBanks
					) {
				// Each bank adds only its own employee's sales between that bank's open and close
				// dates.
				List<SaleH> listForDate = saleBL.getEmpSaleHListBetweenDate(cb.getOpenDate(), cb.getCloseDate(), cb.getEmpCode());
				if (listForDate != null && listForDate.size() > 0) {
					for (SaleH sh : listForDate
							) {
						headList.add(sh);
					}
				}
			}
			//3. all cashier info data
			int ciBankCnt = cashierBanks.size();
			for (int k = 0; k < ciBankCnt; k++) {
				CashierOutReportByCashiersInfo ocb = new CashierOutReportByCashiersInfo();
				CashierBank ciBank = cashierBanks.get(k);
				// Keeps the earliest open date, because StartAt later bounds the house-account
				// query. For example, banks opened at 09:00 and 14:00 leave StartAt at 09:00.
				if (ciBank.getOpenDate().before(StartAt)) StartAt = ciBank.getOpenDate();
				ocb.setCashierName(ciBank.getEmp().getName0());
				ocb.setPosIDnTray( ciBank.getPos().getName().concat(" / ").concat(ciBank.getCashdrawSectionInfo().getName()));
				ocb.setSignInTime(ciBank.getOpenDate());
				ocb.setSignOutTime(ciBank.getCloseDate());
				ocbList.add(ocb);
			}
			
			// Picks the last bank in the list as the report's heading cashier. Its open date
			// becomes the sign-in time, while EndAt stays at now.
			CashierBank cb = cashierBanks.get((int)(cashierBanks.size() > 0 ? cashierBanks.size()-1 : 0));
			strEmpName = cb.getEmp().getName0();
			strPosTray = cb.getPos().getName().concat(" / ").concat(cb.getCashdrawSectionInfo().getName());
			SignInAt = cb.getOpenDate();
		}else {
			// isLastCashier takes the POS's latest bank. Otherwise it takes the signed-in
			// employee's open bank. Either way, sales are read from the bank's open date until
			// its close date, or now while it is open, for the bank's employee.
			currentCashierBank = isLastCashier?cashierBL.getCashierBankLast(Configs.getPosCode()):cashierBL.getCashierIn(Configs.getPosCode(), Configs.getEmpCode());
			StartAt = currentCashierBank.getOpenDate();
			if (isLastCashier && currentCashierBank.getCloseDate() != null) EndAt = currentCashierBank.getCloseDate();
			SignInAt = StartAt;
			headList = saleBL.getEmpSaleHListBetweenDate(StartAt, EndAt, currentCashierBank.getEmpCode());
			strEmpName = currentCashierBank.getEmp().getName0();
			strPosTray = currentCashierBank.getPos().getName().concat(" / ").concat(currentCashierBank.getCashdrawSectionInfo().getName());
			CashierOutReportByCashiersInfo ocb = new CashierOutReportByCashiersInfo();
			ocb.setCashierName(strEmpName);
			ocb.setPosIDnTray(strPosTray);
			ocb.setSignInTime(StartAt);
			ocb.setSignOutTime(EndAt);
			ocbList.add(ocb);
		}
		cashierOutReport.setCashierName(strEmpName);
		cashierOutReport.setPosIDnTray(strPosTray);
		cashierOutReport.setSignInTime(SignInAt);
		cashierOutReport.setSignOutTime(EndAt);
		//4. A section data
		for (SaleH sh : headList) {
			//cancelType V 는 제외한다
			if((sh.getCancelType() != null && sh.getCancelType().equals("V") ) )
				continue;
			// Pre-tip taxes, the three tax slots, discount and gratuity are summed per sale
			// header. They do not depend on how the sale was paid.
			a_tip_tax = monetaryCalc.setValue(a_tip_tax).add(sh.getPretipTax0() ).add(sh.getPretipTax1()).add(sh.getPretipTax2()).getValue();
			tax1 = monetaryCalc.setValue(tax1).add(sh.getTax0() ).getValue();
			tax2 = monetaryCalc.setValue(tax2).add(sh.getTax1() ).getValue();
			tax3 = monetaryCalc.setValue(tax3).add(sh.getTax2() ).getValue();
			a_discount = monetaryCalc.setValue(a_discount).add(sh.getDiscountTamt() ).getValue();
			a_gratuity = monetaryCalc.setValue(a_gratuity).add(sh.getPretip() ).getValue();
			List<SaleItem> siList =sh.getSaleItems();			
			for (SaleItem si : siList) {
				// Items with code 100000 never reach the item sales and discount totals. They go
				// through their SaleFlexgift record instead.
				if(!si.getItemCode().equals("100000")) {
					a_it = monetaryCalc.setValue(a_it).add(si.getAmt())
	    					.getValue();
					a_id = monetaryCalc.setValue(a_id).add(si.getDiscountAmt())
						.getValue();
				}else {
					SaleFlexgift sg = si.getSaleFlexgiftInfo();
					if(sg != null) {
					// The switch runs only when the item has a SaleFlexgift record and the sale
					// has at least one payment row.
					E_GiftCardStatus status = E_GiftCardStatus.getFromInteger(sg.getStatus());
					List<SaleAC> acList = sh.getSaleACs();
					if(acList != null && acList.size() > 0) {
					// Every gift card item on the sale adds its own amount to the total for its
					// status. A sale with no payments adds nothing and does not bump the count.
					switch(status) {
					case Actived:
						++a_gc_recharge_cnt;
						a_gc_recharge = monetaryCalc.setValue(a_gc_recharge).add(si.getAmt()).getValue();
						break;
					case NotActived:
						++a_gc_activation_cnt;
						a_gc_activation = monetaryCalc.setValue(a_gc_activation).add(si.getAmt()).getValue();
						break;
					default:
						++a_gc_disposal_cnt;
						a_gc_disposal = monetaryCalc.setValue(a_gc_disposal).add(si.getAmt()).getValue();
						break;
					}
					}
					}
				}
			}
			List<SaleAC> acList = sh.getSaleACs();
			// The first item decides how the whole sale's payments are counted. If it is not code
			// 100000, the payments feed section A. Otherwise, and also when the sale has no items,
			// only the payment sections PY100, PY101 and PY102 feed the d_e buckets.
			if(siList != null && siList.size() > 0 && !siList.get(0).getItemCode().equals("100000")) {
				for (SaleAC ac : acList) {
					if(ac.getPaymentSection().equals("PY100") ){
						// A sale counts as a refund when it has cancel type R and no cancel link.
						// Only PY100, PY101 and PY103 keep a separate refund total. Other payment
						// sections add refund rows to their normal totals.
						if(sh.getCancelLink() == null && sh.getCancelType() != null && sh.getCancelType().equals("R")) {
							//refund
							a_a = monetaryCalc.setValue(a_a).add(ac.getPayamt()).getValue();
						}else {
							a_a_cash = monetaryCalc.setValue(a_a_cash).add(ac.getPayamt()).getValue();
							a_a_cash_cnt++;
						}
					}
					else if(ac.getPaymentSection().equals("PY101") ){
						if(sh.getCancelLink() == null && sh.getCancelType() != null && sh.getCancelType().equals("R")) {
							//refund
							a_c = monetaryCalc.setValue(a_c).add(ac.getPayamt()).getValue();
						}else {
							a_c_card = monetaryCalc.setValue(a_c_card).add(ac.getPayamt()).getValue();
							a_c_card_cnt++;
							//appType 1: 온라인, 그 외: 오프라인
							if( ac.getAppType().equals("1") ) {
								a_c_a_card = monetaryCalc.setValue(a_c_a_card).add(ac.getPayamt()).getValue();
								a_c_a_card_cnt++;
							}else {
								a_c_b_offline_card = monetaryCalc.setValue(a_c_b_offline_card).add(ac.getPayamt()).getValue();
								a_c_b_offline_card_cnt++;
							}
						}
					}else if(ac.getPaymentSection().equals("PY111") ){
						a_d_debit = monetaryCalc.setValue(a_d_debit).add(ac.getPayamt()).getValue();
						a_d_debit_cnt++;
					}
					else if(ac.getPaymentSection().equals("PY102") ){
						a_b_check = monetaryCalc.setValue(a_b_check).add(ac.getPayamt()).getValue();
						a_b_check_cnt++;
					}
					else if(ac.getPaymentSection().equals("PY103") ){
						if(sh.getCancelLink() == null && sh.getCancelType() != null && sh.getCancelType().equals("R")) {
							//refund
							a_e = monetaryCalc.setValue(a_e).add(ac.getPayamt()).getValue();
						}else {
							a_e_giftcard = monetaryCalc.setValue(a_e_giftcard).add(ac.getPayamt()).getValue();
							a_e_giftcard_cnt++;
						}
					}
					else if(ac.getPaymentSection().equals("PY104") ){
						a_f_houseaccount = monetaryCalc.setValue(a_f_houseaccount).add(ac.getPayamt()).getValue();
						a_f_houseaccount_cnt++;
					}
					else if(ac.getPaymentSection().equals("PY105") ){
						a_g_point = monetaryCalc.setValue(a_g_point).add(ac.getPayamt()).getValue();
						a_g_point_cnt++;
					}
					else if(ac.getPaymentSection().equals("PY108") ){
						a_h_1 = monetaryCalc.setValue(a_h_1).add(ac.getPayamt()).getValue();
						a_h_1_cnt++;
					}
					else if(ac.getPaymentSection().equals("PY109") ){
						a_h_2 = monetaryCalc.setValue(a_h_2).add(ac.getPayamt()).getValue();
						a_h_2_cnt++;
					}
					else if(ac.getPaymentSection().equals("PY110") ){
						a_h_3 = monetaryCalc.setValue(a_h_3).add(ac.getPayamt()).getValue();
						a_h_3_cnt++;
					}

					// Tip Logic add
					if (ac.getSaleTip() != null) {
						// A tip always raises gratuity. It is also added to the PY100 or PY101
						// totals by its own payment section, without changing any count. A PY101
						// tip is added only when its appType is 1 or 3.
						SaleTip st = ac.getSaleTip();
						a_gratuity = monetaryCalc.setValue(a_gratuity).add(st.getPayamt()).getValue();

						if ("PY100".equals(st.getPaymentSection())) {
							a_a_cash = monetaryCalc.setValue(a_a_cash).add(st.getPayamt()).getValue();

						} else if ("PY101".equals(st.getPaymentSection())) {
							if ("1".equals(st.getAppType()) || "3".equals(st.getAppType())) {
								a_c_card = monetaryCalc.setValue(a_c_card).add(st.getPayamt()).getValue();
							}
						}
					}
				}					
			}else {				
				// These buckets reach section D and the differences in F, but never the section A
				// totals.
				for (SaleAC ac : acList) {
					if(ac.getPaymentSection().equals("PY100") ){
						d_e1_cash = monetaryCalc.setValue(d_e1_cash).add(ac.getPayamt()).getValue();
					}
					else if(ac.getPaymentSection().equals("PY101") ){
						d_e3_card = monetaryCalc.setValue(d_e3_card).add(ac.getPayamt()).getValue();
					}					
					else if(ac.getPaymentSection().equals("PY102") ){
						d_e2_check = monetaryCalc.setValue(d_e2_check).add(ac.getPayamt()).getValue();
					}
				}
				
			}			
		}		
		// a_abcd_total covers PY100, PY102, PY101 and PY111 payments, including the tips added
		// above. a_sum then adds PY103, PY104, PY105 and the three PY108 to PY110 totals. Refund
		// totals are in neither.
		a_abcd_total = monetaryCalc.setValue(a_a_cash).add(a_b_check).add(a_c_card).add(a_d_debit).getValue();
		a_sum = monetaryCalc.setValue(a_abcd_total).add(a_e_giftcard).add(a_f_houseaccount).add(a_g_point).add(a_h_1).add(a_h_2).add(a_h_3).getValue();
		arps.set_Asum(a_sum);
		arps.set_Aabcd_total(a_abcd_total);
		arps.set_Aa_cash(a_a_cash);
		arps.set_Aa_cash_cnt(a_a_cash_cnt);
		arps.set_Ab_check(a_b_check);
		arps.set_Ab_check_cnt(a_b_check_cnt);
		arps.set_Ac_card(a_c_card);
		arps.set_Ac_card_cnt(a_c_card_cnt);
		arps.set_Aca_card(a_c_a_card);
		arps.set_Aca_card_cnt(a_c_a_card_cnt);
		arps.set_Acb_offline_card(a_c_b_offline_card);
		arps.set_Acb_offline_card_cnt(a_c_b_offline_card_cnt);
		arps.set_Ad_debit(a_d_debit);
		arps.set_Ad_debit_cnt(a_d_debit_cnt);
		arps.set_Ae_giftcard(a_e_giftcard);
		arps.set_Ae_giftcard_cnt(a_e_giftcard_cnt);
		arps.set_Af_houseaccount(a_f_houseaccount);
		arps.set_Af_houseaccount_cnt(a_f_houseaccount_cnt);
		arps.set_Ag_point(a_g_point);
		arps.set_Ag_point_cnt(a_g_point_cnt);
		arps.set_Ah_userpayment1(a_h_1);
		arps.set_Ah_usrepayment1_cnt(a_h_1_cnt);
		arps.set_Ah_userpayment2(a_h_2);
		arps.set_Ah_usrepayment2_cnt(a_h_2_cnt);
		arps.set_Ah_userpayment3(a_h_3);
		arps.set_Ah_usrepayment3_cnt(a_h_3_cnt);
		// The same a_sum is stored both as the A sum and as the A total.
		arps.set_A_total(a_sum);
		arps.set_A_itemSalesAmount(a_it);
		arps.set_A_itemDiscount(a_id);	
		arps.set_A_tax1(tax1);
		arps.set_A_tax2(tax2);
		arps.set_A_tax3(tax3);
		arps.set_A_discount(a_discount);
		arps.set_A_gratuity(a_gratuity);
		arps.set_A_tiptax(a_tip_tax);
		
		//5. other activity
		Double b_badb_cash_in_sum = 0.0;
		Double b_cash_out_sum = 0.0;
		Double b_house_cash_sum = 0.0;
		Double b_house_check_sum = 0.0;
		Double b_house_card_sum = 0.0;
		Double b_house_debit_sum = 0.0;		
		// Refunds found in section A carry over into the other-activity section here.
		Double b_refund_cash_sum = a_a;
		Double b_refund_card_sum = a_c;
		// Nothing adds to this total, so it stays 0.0.
		Double b_refund_basicgift_sum = 0.0;
		Double b_refund_flexgift_sum = a_e;
		Double b_a_cash_subtotal = 0.0;
		Double b_b_check_subtotal = 0.0;
		Double b_c_card_subtotal = 0.0;
		Double b_d_debit_subtotal = 0.0;		
		Double b_total = 0.0;
		Double b_tot = 0d;
		Double d_a_cash_total = 0d;
		Double d_b_check_total = 0d;
		Double d_c_card_total = 0d;
		Double d_d_debit_total = 0d;		
		Double c_beginning_balance = 0d;		
		List<CashdrawLog> clogList = new ArrayList<>();
		if(isAllCashier) {
			clogList = cashierBL.getCashdrawLogList();
		}else {
			clogList = cashierBL.getCashdrawLogBetween(StartAt, EndAt);
		}
		for (CashdrawLog cl : clogList) {
        	// Logs with a non-empty bank link are skipped. Input type 1 adds to cash-in and 2 to
        	// cash-out, both added as stored. Logs of any other type are ignored.
        	if(!StringUtils.isEmpty(cl.getBankLink()))
        		continue;
        	
			if(cl.getInputType().equals("1")) {
				b_badb_cash_in_sum = monetaryCalc.setValue(b_badb_cash_in_sum).add(cl.getAmt()).getValue();
			}else if(cl.getInputType().equals("2")) {
				b_cash_out_sum = monetaryCalc.setValue(b_cash_out_sum).add(cl.getAmt()).getValue();
			}
		}
		
		// In the all-cashier case StartAt is the earliest bank open date and EndAt is "now", so
		// the house-account range spans every listed bank.
		List<CustomerAc> cacList = customerBL.getCustomerAcBetween(StartAt, EndAt);
		for (CustomerAc ca : cacList) {
			if(ca.getPaymenuSection().equals("PY100")) {
				b_house_cash_sum = monetaryCalc.setValue(b_house_cash_sum).add(ca.getPayamt()).getValue();
			}else if(ca.getPaymenuSection().equals("PY102")) {
				b_house_check_sum = monetaryCalc.setValue(b_house_check_sum).add(ca.getPayamt()).getValue();
			}else if(ca.getPaymenuSection().equals("PY101")) {
				b_house_card_sum = monetaryCalc.setValue(b_house_card_sum).add(ca.getPayamt()).getValue();
			}else if(ca.getPaymenuSection().equals("PY111")) {
				b_house_debit_sum = monetaryCalc.setValue(b_house_debit_sum).add(ca.getPayamt()).getValue();
			}
		}
	
		// b_tot leaves out the flex gift refund sum. For example, cash-in 50, cash-out -20 and a
		// refund card total of -10 give 20.
		b_tot = monetaryCalc.setValue(b_badb_cash_in_sum).add(b_cash_out_sum).add(b_house_cash_sum)
				.add(b_house_check_sum).add(b_house_card_sum).add(b_house_debit_sum)
				.add(b_refund_cash_sum).add(b_refund_card_sum).getValue();
		// Cash-in, cash-out, house-account cash and cash refunds make up the cash subtotal. Card
		// house payments and card refunds make up the card subtotal.
		b_a_cash_subtotal = monetaryCalc.setValue(b_badb_cash_in_sum).add(b_cash_out_sum)
				.add(b_house_cash_sum).add(b_refund_cash_sum).getValue();
		b_c_card_subtotal = monetaryCalc.setValue(b_house_card_sum).add(b_refund_card_sum).getValue();
		b_b_check_subtotal = b_house_check_sum;
		b_d_debit_subtotal = b_house_debit_sum;		
		// b_total is the sum of the four per-tender subtotals, built from the same eight sums as
		// b_tot.
		b_total = monetaryCalc.setValue(b_a_cash_subtotal)
				.add(b_b_check_subtotal).add(b_c_card_subtotal).add(b_d_debit_subtotal).getValue();
        aros.set_B_otherActivity(b_tot);
		aros.set_B_cashInSum(b_badb_cash_in_sum);
		aros.set_B_cashOutSum(b_cash_out_sum);
		aros.set_B_houseAccountCashSum(b_house_cash_sum);
		aros.set_B_houseAccountCheckSum(b_house_check_sum);
		aros.set_B_houseAccountCardSum(b_house_card_sum);
		aros.set_B_houseAccountDebitSum(b_house_debit_sum);
		aros.set_B_refundCashSum(b_refund_cash_sum);
		aros.set_B_refundCardSum(b_refund_card_sum);
		aros.set_B_refundFlexGiftCardSum(b_refund_flexgift_sum);
		aros.set_Ba_cashSum(b_a_cash_subtotal);
		aros.set_Bb_checkSum(b_b_check_subtotal);
		aros.set_Bc_cardSum(b_c_card_subtotal);
		aros.set_Bd_debitSum(b_d_debit_subtotal);
		aros.set_B_total(b_total);
		
		//6. begin balance
		Double balance_sum = 0d;
		if(isAllCashier) {
			if(cashierBanks != null) {
				for (int k = 0; k < cashierBanks.size(); k++) {
					CashierBank in = cashierBanks.get(k);
					// Every listed bank's opening cash is summed. For example, banks opened with
					// 100 and 150 give a beginning balance of 250.
					balance_sum +=  in.getOpenCashTamt();
				}
			}
		}else {
			balance_sum = currentCashierBank.getOpenCashTamt();
		}
		c_beginning_balance = balance_sum;
		// The cash total adds the counted-by-system cash sales, the B cash subtotal and the
		// beginning balance. The other tenders add only their A and B values.
		d_a_cash_total = monetaryCalc.setValue(a_a_cash).add(b_a_cash_subtotal).add(balance_sum).getValue();
		d_b_check_total = monetaryCalc.setValue(a_b_check).add(b_b_check_subtotal).getValue();
		d_c_card_total =  monetaryCalc.setValue(a_c_card).add(b_c_card_subtotal).getValue();
		d_d_debit_total = monetaryCalc.setValue(a_d_debit).add(b_d_debit_subtotal).getValue();
		// The estimate combines section A tender totals, all other activity, the beginning balance
		// and the gift card sale payments.
		Double d_estimated_amount_in_register = monetaryCalc.setValue(a_a_cash).add(a_b_check).add(a_c_card).add(a_d_debit)
				.add(b_tot).add(balance_sum).add(d_e1_cash).add(d_e2_check).add(d_e3_card).getValue();
		// d_total adds the same parts by tender. It uses the per-tender B subtotals in place of
		// b_tot.
		Double d_total = monetaryCalc.setValue(d_a_cash_total).add(d_b_check_total)
				.add(d_c_card_total).add(d_d_debit_total).add(d_e1_cash).add(d_e2_check).add(d_e3_card).getValue();
		brbs.set_C_beginningBalance(c_beginning_balance);
		brbs.set_D_EstimatedAmountInRegister(d_estimated_amount_in_register);
		brbs.set_Da_cash(d_a_cash_total);
		brbs.set_Db_check(d_b_check_total);
		brbs.set_Dc_card(d_c_card_total);
		brbs.set_Dd_debit(d_d_debit_total);
		brbs.set_De1_cash(d_e1_cash);
		brbs.set_De2_check(d_e2_check);
		brbs.set_De3_card(d_e3_card);
		brbs.set_D_total(d_total);
		
		//7. E
		List<BasD> cashUnits = basBL.getCashUnitList();
		// Cash units are read by position from the end of this list, so its order has to match the
		// order of amountList.
		int cashUnitsCnt = cashUnits.size();
		List<CashUnitRow> cashierOutUnitRowList = new ArrayList<>();		
		Double e_ea_total_cash = 0d;		
		Double cash = 0.0d;
		
		// Empty entries produce no row and add nothing. Parsing an entry that is not a number
		// throws NumberFormatException.
		for(int i = 0; i < amountList.size(); i++){
			
			if(StringUtils.isEmpty(amountList.get(i))){
				continue;
			}
			
			CashUnitRow coUnitRow = new CashUnitRow();
			Double unitCash;
			// Index 0 is the directly entered cash total. Its row has no count, and its amount is
			// shown exactly as entered.
			if( i == 0 ) {
				coUnitRow.setUnitName( LanguageUtil.getInstance().get(1584));
				coUnitRow.setCount("");
				coUnitRow.setAmount( amountList.get(i) );
				cash =  Double.parseDouble(amountList.get(i));
				e_ea_total_cash = monetaryCalc.setValue(e_ea_total_cash).add(cash).getValue();
				unitCash = 0.0d;
			}
			else{
				// Index i maps to unit cashUnitsCnt - i, so index 1 is the last unit. With three
				// units, index 3 maps to unit 0, and an amountList longer than cashUnitsCnt + 1
				// throws. For example, a count of 4 with data1 20 gives 80.
				BasD d = cashUnits.get(cashUnitsCnt-i);
				Double unit = Double.parseDouble(d.getData1());
				Double count = Double.parseDouble(amountList.get(i));
				unitCash = monetaryCalc.setValue(count).multiply(unit).getValue();
				coUnitRow.setUnitName( d.getName() );
				// The shown count is truncated by intValue, while unitCash uses the full parsed
				// count. For example, "2.5" is shown as 2 but multiplied as 2.5.
				coUnitRow.setCount( ""+ count.intValue() );
				coUnitRow.setAmount(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol( unitCash ));
			}			
			// unit amounts are summed only when no direct cash amount was entered
			if (cash.equals(0.0d)) {
				e_ea_total_cash = monetaryCalc.setValue(e_ea_total_cash).add(unitCash).getValue();
			}
			cashierOutUnitRowList.add(coUnitRow);
				
		}
		// The actual amount uses the counted cash plus the recorded check, card and debit sales.
		// Gift card sale payments are not counted in it.
		Double e_actual_amount_in_register = monetaryCalc.setValue(e_ea_total_cash).add(a_b_check).add(a_c_card).add(a_d_debit).getValue();
		// Computed exactly as the actual amount above, so both report fields always hold the same
		// value.
		Double e_total = monetaryCalc.setValue(e_ea_total_cash).add(a_b_check).add(a_c_card).add(a_d_debit).getValue();
		aras.set_E_actualAmountInRegister(e_actual_amount_in_register);
		aras.setCashierOutUnitRowList(cashierOutUnitRowList);
		aras.set_Ea_totalCash(e_ea_total_cash);
		aras.set_Eb_totalCheck(a_b_check);
		aras.set_Ec_totalCard(a_c_card);
		aras.set_Ed_totalDebit(a_d_debit);
		aras.set_E_total(e_total);
		
		//8. F
		Double f_balance_difference = monetaryCalc.setValue(e_actual_amount_in_register).subtract(d_estimated_amount_in_register).getValue();
		// The counted cash is compared with both the expected cash total and the cash paid on gift
		// card sales.
		Double f_a_cash_difference = monetaryCalc.setValue(e_ea_total_cash).subtract(d_a_cash_total).subtract(d_e1_cash).getValue();
		// Check, card and debit compare recorded sales against their D totals. They differ only by
		// the B subtotals and the gift card sale payments.
		Double f_b_check_difference = monetaryCalc.setValue(a_b_check).subtract(d_b_check_total).subtract(d_e2_check).getValue();
		Double f_c_card_difference = monetaryCalc.setValue(a_c_card).subtract(d_c_card_total).subtract(d_e3_card).getValue();
		Double f_d_debit_difference = monetaryCalc.setValue(a_d_debit).subtract(d_d_debit_total).getValue();
		// The total difference is simply the balance difference.
		Double f_total_difference = f_balance_difference;
		abds.set_F_balanceDifference(f_balance_difference);
		abds.set_Fa_cashDifference(f_a_cash_difference);
		abds.set_Fb_checkDifference(f_b_check_difference);
		abds.set_Fc_cardDifference(f_c_card_difference);
		abds.set_Fd_debitDifference(f_d_debit_difference);
		abds.set_F_total(f_total_difference);
		
		//9. gift card
		acard.setHGiftCardActivation(a_gc_activation);
		acard.setHGiftCardActivationCnt(a_gc_activation_cnt);
		acard.setHGiftCardDisposal(a_gc_disposal);
		acard.setHGiftCardDisposalCnt(a_gc_disposal_cnt);
		acard.setHGiftCardRecharge(a_gc_recharge);
		acard.setHGiftCardRechargeCnt(a_gc_recharge_cnt);
		
		// All seven section objects are attached only at the end, after every total they depend on
		// has been computed.
		cashierOutReport.setCashierOutReportByCashiersInfoList(ocbList);
		cashierOutReport.setCashierOutReportByPaymentSection(arps);
		cashierOutReport.setCashierOutReportByOtherActivity(aros);
		cashierOutReport.setCashierOutReportByBeginBalance(brbs);
		cashierOutReport.setCashierOutReportByActualBalance(aras);
		cashierOutReport.setCashierOutReportByBalanceDifference(abds);
		cashierOutReport.setCashierOutReportByGiftCardSummary(acard);
        return cashierOutReport;
	}
}
