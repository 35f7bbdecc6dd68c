/*
 * Builds the cashier-out report. It picks which cashier banks to cover: every bank of the POS's
 * last bank day at end of day, the POS's last bank on a reprint, or otherwise the bank open for
 * the current employee. For that time window it loads sale headers, cash drawer logs and house
 * account payments. Sales are totalled per payment section into A, cash movements and refunds into
 * B, and opening cash into C, and from these D, the expected register contents, is derived. The
 * caller's counted cash forms E, F is E minus D, and flex gift card sales are tallied separately
 * by card status.
 */
package com.norretix.pos.business;

import android.content.Context;

import com.norretix.pos.Configs;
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

public class ReportBL extends BaseBL {

    static String TAG = "ReportBL";

    /**
     * Volatile so the double-checked locking in getInstance never publishes a reference to a
     * half-built instance.
     */
    private volatile static ReportBL instance;

    /**
     * Collaborating business singletons used by the report method; only the two-argument
     * constructor sets them, while the no-argument one leaves them null.
     */
    private CashierBL cashierBL;
    private SaleBL saleBL;
    private BasBL basBL;
    private CustomerBL customerBL;

    /**
     * Used for every monetary sum below: each chain starts with setValue, then applies add,
     * subtract or multiply and reads getValue, so no sum depends on a value left by an earlier
     * chain.
     */
    private MonetaryCalculator monetaryCalc;

    /**
     * Leaves the collaborators and monetaryCalc unset; reached only through the no-argument
     * getInstance.
     */
    private ReportBL() {
        super();
    }

    /**
     * Looks up the other business singletons once, through their no-argument getInstance, and
     * gives this instance its own calculator.
     */
    private ReportBL(Context context, DaoSession daoSession) {
        super(context, daoSession);

        cashierBL = CashierBL.getInstance();
        saleBL = SaleBL.getInstance();
        basBL = BasBL.getInstance();
        customerBL = CustomerBL.getInstance();

        monetaryCalc = new MonetaryCalculator();
    }

    /**
     * Singleton pattern
     *
     * @return instance
     */
    public static ReportBL getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating one. Whichever overload runs first decides
        // which constructor builds the single instance.
        if (instance == null) {
            synchronized (ReportBL.class) {
                if (instance == null) {
                    instance = new ReportBL();
                }
            }
        }
        return instance;
    }

    /**
     * Singleton pattern
     *
     * @return instance
     */
    public static ReportBL getInstance(Context context, DaoSession daoSession) {
        // The context and session are used only if no instance exists yet; after any overload has
        // created it, these arguments are ignored and the existing instance comes back.
        if (instance == null) {
            synchronized (ReportBL.class) {
                if (instance == null) {
                    instance = new ReportBL(context, daoSession);
                }
            }
        }
        return instance;
    }

    /**
     * unitList is the counted cash. Index 0, if not blank, is an entered cash total, and each
     * later index i is a count for the cash unit at position size − i of the cash unit list.
     * isReprint matters only when isEndOfDay is false. Parse errors, absent banks and bad indexes
     * surface to the caller as exceptions.
     */
    public CashierOutReport createCashierOutReportData(List<String> unitList, boolean isEndOfDay, boolean isReprint) throws Exception {
        // Generate Cashier Out Report Data
        CashierOutReport cashieroutReport = new CashierOutReport();
        // Declare basic variable
        Double _Aabcd_total = 0.0;
        // _Aabcd_total covers only cash, check, card and debit; _Asum adds the remaining tender
        // types, and _A_total ends up equal to _Asum.
        Double _Asum = 0.0;
        Double _A_total = 0.0;

        // A. Sales summary by payment method
        Double _Aa_cash = 0.0;
        Integer _Aa_cash_cnt = 0;
        Double _Ab_check = 0.0;
        Integer _Ab_check_cnt = 0;
        Double _Ac_card = 0.0;
        Integer _Ac_card_cnt = 0;
        Double _Aca_card = 0.0;
        Integer _Aca_card_cnt = 0;
        Double _Acb_offline_card = 0.0;
        Integer _Acb_offline_card_cnt = 0;
        Double _Ad_debit = 0.0;
        Integer _Ad_debit_cnt = 0;
        Double _Ae_giftcard = 0.0;
        Integer _Ae_giftcard_cnt = 0;
        Double _Af_houseaccount = 0.0;
        Integer _Af_houseaccount_cnt = 0;
        Double _Ag_point = 0.0;
        Integer _Ag_point_cnt = 0;
        Double _Ah_userpayment1 = 0.0;
        Integer _Ah_userpayment1_cnt = 0;
        Double _Ah_userpayment2 = 0.0;
        Integer _Ah_userpayment2_cnt = 0;
        Double _Ah_userpayment3 = 0.0;
        Integer _Ah_userpayment3_cnt = 0;
        Double _A_itemSalesAmount = 0.0;
        Double _A_itemDiscount = 0.0;
        Double tax1 = 0.0;
        Double tax2 = 0.0;
        Double tax3 = 0.0;
        Double _A_discount = 0.0;
        Double _A_gratuity = 0.0;
        Double _A_tiptax = 0.0;
        Double _A_net = 0.0;

        // B. Sales summary from other activities
        Double _B_otherActivity = 0.0;
        // Sums from activity outside sales: drawer cash in and out, house account payments per
        // tender, and refunds split off from the section A tender loop.
        Double _B_cashInSum = 0.0;
        Double _B_cashOutSum = 0.0;
        Double _B_houseAccountCashSum = 0.0;
        Double _B_houseAccountCheckSum = 0.0;
        Double _B_houseAccountCardSum = 0.0;
        Double _B_houseAccountDebitSum = 0.0;
        Double _B_refundCashSum = 0.0;
        Double _B_refundCardSum = 0.0;
        Double _B_refundFlexGiftCardSum = 0.0;
        Double _Ba_cashSum = 0.0;  // B cash in sum + B cash out sum + B house account cash sum + B refund cash sum
        Double _Bb_checkSum = 0.0;
        Double _Bc_cardSum = 0.0;
        Double _Bd_debitSum = 0.0;
        Double _B_total = 0.0;

        // C. Beginning balance
        Double _C_beginningBalance = 0.0;

        // D. Estimated amount in register
        Double _D_EstimatedAmountInRegister = 0.0;
        // Expected amount per tender: A plus B, and for cash also C.
        Double _Da_cash = 0.0;
        Double _Db_check = 0.0;
        Double _Dc_card = 0.0;
        Double _Dd_debit = 0.0;
        Double _D_total = 0.0;

        // Dde. Gift card
        Double _De1_cash = 0.0;
        Double _De2_check = 0.0;
        Double _De3_card = 0.0;

        // E. Actual amount in register
        Double _E_actualAmountInRegister = 0.0;
        // Actual amounts: cash comes from unitList, while check, card and debit are copied from
        // section A.
        Double _Ea_totalCash = 0.0;
        Double _Eb_totalCheck = 0.0;
        Double _Ec_totalCard = 0.0;
        Double _Ed_totalDebit = 0.0;
        Double _E_total = 0.0;

        // F. Balance difference
        Double _F_balanceDifference = 0.0;
        // Differences are actual minus expected, per tender and overall.
        Double _Fa_cashDifference = 0.0;
        Double _Fb_checkDifference = 0.0;
        Double _Fc_cardDifference = 0.0;
        Double _Fd_debitDifference = 0.0;
        Double _F_total = 0.0;

        // Gift card tallies by status: New for NotActived, Activa for Actived, Disposal for any
        // other status. Each counts one per gift card item.
        int flexGiftCardNewCnt = 0;
        int flexGiftCardActivaCnt = 0;
        int flexGiftCardDisposalCnt = 0;

        double flexGiftCardNewSum = 0.0;
        double flexGiftCardDisposalSum = 0.0;
        double flexGiftCardActivaSum = 0.0;


        // Create CashierOutReportByPaymentSection
        CashierOutReportByPaymentSection paymentSectionReportData = new CashierOutReportByPaymentSection();
        CashierOutReportByOtherActivity otherActivityReportData = new CashierOutReportByOtherActivity();
        CashierOutReportByBeginBalance beginBalanceReportData = new CashierOutReportByBeginBalance();
        CashierOutReportByActualBalance actualBalanceReportData = new CashierOutReportByActualBalance();
        CashierOutReportByBalanceDifference balanceDifference = new CashierOutReportByBalanceDifference();
        CashierOutReportByGiftCardSummary giftcardSummary = new CashierOutReportByGiftCardSummary();

        // One entry per cashier bank covered: one per bank of the day at end of day, exactly one
        // otherwise.
        List<CashierOutReportByCashiersInfo> cashierInfoList = new ArrayList<>();

        List<SaleH> saleHList = new ArrayList<>();
        List<CashierBank> cashierBankList = new ArrayList<>();
        /**
         * Initial Date
         */
        Date openDate = new Date();
        // openDate and closeDate both start as the moment the method runs. In end-of-day mode
        // openDate moves back to the earliest open date of the day's cashier banks.
        Date closeDate = new Date();

        // Bank whose cashier name, POS and tray label, and sign-in time head the report.
        CashierBank _cashierBank;
        String cashierName;
        String posIDnTray;
        Date signInTime;
        Date signOutTime;

        // The POS's last bank serves only to find its Hdate; every bank of that Hdate on this POS
        // is then loaded.
        if (isEndOfDay) {
            CashierBank lastBank = cashierBL.getCashierBankLast(Configs.getPosCode());
            List<CashierBank> cashierBankList1;
            cashierBankList1 = cashierBL.getCashierInListByHdate(lastBank.getHdate(), Configs.getPosCode());
            for (CashierBank cashierBank : cashierBankList1) {
                // openDate starts at now, so after the loop it holds the earliest open date among
                // the day's banks. That date later bounds the house account query.
                if (cashierBank.getOpenDate().before(openDate)) {
                    openDate = cashierBank.getOpenDate();
                }
                // Each bank adds only its own employee's sales within its own open-to-close
                // window, all appended into one list.
                List<SaleH> tmpSaleHList = saleBL.getEmpSaleHListBetweenDate(cashierBank.getOpenDate(), cashierBank.getCloseDate(), cashierBank.getEmpCode());
                if (tmpSaleHList != null && tmpSaleHList.size() > 0) {
                    for (SaleH saleH : tmpSaleHList) {
                        saleHList.add(saleH);
                    }
                }
            }
            // Second pass: one info row per bank, in list order, with the POS name and cash drawer
            // section name joined by " / ".
            for (int i = 0; i < cashierBankList1.size(); i++) {
                CashierOutReportByCashiersInfo info = new CashierOutReportByCashiersInfo();
                CashierBank cashierBank = cashierBankList1.get(i);
                info.setCashierName(cashierBank.getEmp().getName0());
                info.setPosIDnTray(cashierBank.getPos().getName().concat(" / ").concat(cashierBank.getCashdrawSectionInfo().getName()));
                info.setSignInTime(cashierBank.getOpenDate());
                info.setSignOutTime(cashierBank.getCloseDate());
                cashierInfoList.add(info);
            }
            // The list's last bank supplies the header fields. On an empty list index 0 is still
            // requested, which List.get rejects with IndexOutOfBoundsException, so end of day
            // needs at least one bank.
            _cashierBank = cashierBankList1.get(cashierBankList1.size() > 0 ? cashierBankList1.size() - 1 : 0);
            cashierName = _cashierBank.getEmp().getName0();
            posIDnTray = _cashierBank.getPos().getName().concat(" / ").concat(_cashierBank.getCashdrawSectionInfo().getName());
            signInTime = _cashierBank.getOpenDate();
            // Kept for section C, which sums the opening cash of every bank in this list.
            cashierBankList = cashierBankList1;
            // At end of day the sign-out time is the moment of the report, not a bank's close
            // date.
            signOutTime = closeDate;
        } else {
            // A reprint takes the POS's last bank whether or not it is still open; a normal
            // cash-out takes the bank open for this POS and employee.
            if (isReprint) {
                _cashierBank = cashierBL.getCashierBankLast(Configs.getPosCode());
            } else {
                _cashierBank = cashierBL.getCashierIn(Configs.getPosCode(), Configs.getEmpCode());
            }
            openDate = _cashierBank.getOpenDate();
            // The window ends at the bank's close date only for a closed bank being reprinted; in
            // every other case it runs up to now.
            if (isReprint && _cashierBank.getCloseDate() != null) {
                closeDate = _cashierBank.getCloseDate();
            }
            // Get SaleH List between cashier bank open date and its close date, or now while open
            saleHList = saleBL.getEmpSaleHListBetweenDate(openDate, closeDate, _cashierBank.getEmpCode());
            cashierName = _cashierBank.getEmp().getName0();
            posIDnTray = _cashierBank.getPos().getName().concat(" / ").concat(_cashierBank.getCashdrawSectionInfo().getName());
            signInTime = openDate;
            signOutTime = closeDate;
            CashierOutReportByCashiersInfo info = new CashierOutReportByCashiersInfo();
            info.setCashierName(cashierName);
            info.setPosIDnTray(posIDnTray);
            info.setSignInTime(signInTime);
            info.setSignOutTime(signOutTime);
            cashierInfoList.add(info);
        }
        // Header fields come from the chosen bank: the last of the day's banks at end of day,
        // otherwise the single bank.
        cashieroutReport.setCashierName(cashierName);
        cashieroutReport.setPosIDnTray(posIDnTray);
        cashieroutReport.setSignInTime(signInTime);
        cashieroutReport.setSignOutTime(signOutTime);
        /**
         * Data Handling
         */
        for (SaleH saleH : saleHList) {
            // Voided sales (cancel type V) are skipped entirely, so none of their taxes, items or
            // payments count. Other cancel types are processed; type R is diverted into the refund
            // sums for some tenders below.
            if (saleH.getCancelType() != null && saleH.getCancelType().equals("V")) { // V == Cancel
                continue;
            }
            //A. A-1. ~ A-3.
            tax1 = monetaryCalc.setValue(tax1).add(saleH.getTax0()).getValue();
            tax2 = monetaryCalc.setValue(tax2).add(saleH.getTax1()).getValue();
            tax3 = monetaryCalc.setValue(tax3).add(saleH.getTax2()).getValue();
            _A_discount = monetaryCalc.setValue(_A_discount).add(saleH.getDiscountTamt()).getValue();
            _A_gratuity = monetaryCalc.setValue(_A_gratuity).add(saleH.getPretip()).getValue();
            _A_tiptax = monetaryCalc.setValue(_A_tiptax).add(saleH.getPretipTax0()).add(saleH.getPretipTax1()).add(saleH.getPretipTax2()).getValue();

            List<SaleItem> saleItemList = saleH.getSaleItems();
            // Flex gift card items are tallied by gift card status
            for (SaleItem saleItem : saleItemList) {
                // Ordinary items feed the item sales and item discount totals. Items with the gift
                // card code go only to the gift card summary, so their amount is never part of
                // item sales.
                if (!saleItem.getItemCode().equals("100000")) {  // 100000 : Flex Gift card code
                    _A_itemSalesAmount = monetaryCalc.setValue(_A_itemSalesAmount).add(saleItem.getAmt()).getValue();
                    _A_itemDiscount = monetaryCalc.setValue(_A_itemDiscount).add(saleItem.getDiscountAmt()).getValue();
                } else {
                    SaleFlexgift saleFlexgift = saleItem.getSaleFlexgiftInfo();
                    // A gift card item is tallied only if it has flex gift info and its sale has
                    // at least one payment row. Its status comes from the stored integer through
                    // E_GiftCardStatus.getFromInteger.
                    if (saleFlexgift != null) {
                        E_GiftCardStatus status = E_GiftCardStatus.getFromInteger(saleFlexgift.getStatus());
                        List<SaleAC> saleACList = saleH.getSaleACs();
                        // The card is counted once per gift card item, and the sum adds that
                        // item's own amount.
                        if (saleACList != null && saleACList.size() > 0) {
                            // Example: a sale with a NotActived card item of 50 and an Actived
                            // item of 20 adds 1 and 50 to the new-card tally and 1 and 20 to the
                            // Activa tally.
                            switch (status) {
                                case Actived: // 儲值
                                    flexGiftCardActivaCnt++;
                                    flexGiftCardActivaSum = monetaryCalc.setValue(flexGiftCardActivaSum).add(saleItem.getAmt()).getValue();
                                    break;
                                case NotActived: // 新發卡
                                    flexGiftCardNewCnt++;
                                    flexGiftCardNewSum = monetaryCalc.setValue(flexGiftCardNewSum).add(saleItem.getAmt()).getValue();
                                    break;
                                default:  // 廢棄的卡
                                    flexGiftCardDisposalCnt++;
                                    flexGiftCardDisposalSum = monetaryCalc.setValue(flexGiftCardDisposalSum).add(saleItem.getAmt()).getValue();
                                    break;
                            }
                        }

                    }
                }
            }

            //A. A-4~A-16
            List<SaleAC> saleACList = saleH.getSaleACs();
            // The first item alone routes the whole sale. If the list is empty or its first item
            // is the gift card code, every payment goes to the De buckets, even when later items
            // are ordinary goods; otherwise every payment goes to section A.
            if (saleItemList == null || saleItemList.size() <= 0 || saleItemList.get(0).getItemCode().equals("100000")) {
                // D. D-2 Add
                for (SaleAC saleAC : saleACList) {
                    // On such a sale only cash, card and check payments are kept; other payment
                    // sections there add to no total in the report.
                    if (saleAC.getPaymentSection().equals("PY100")) {
                        _De1_cash = monetaryCalc.setValue(_De1_cash).add(saleAC.getPayamt()).getValue();
                    } else if (saleAC.getPaymentSection().equals("PY101")) {
                        _De3_card = monetaryCalc.setValue(_De3_card).add(saleAC.getPayamt()).getValue();
                    } else if (saleAC.getPaymentSection().equals("PY102")) {
                        _De2_check = monetaryCalc.setValue(_De2_check).add(saleAC.getPayamt()).getValue();
                    }
                }
            } else {
                // A. A-4 ~ A-16
                for (SaleAC saleAC : saleACList) {
                    // A refund is a sale with cancel type R and no cancel link. For cash, card and
                    // gift card tender its amount goes to the B refund sums with no count. Check,
                    // debit, house account, point and user payments count in A whatever the cancel
                    // type.
                    if (saleAC.getPaymentSection().equals("PY100")) {
                        if (saleH.getCancelLink() == null && saleH.getCancelType() != null && saleH.getCancelType().equals("R")) {
                            _B_refundCashSum = monetaryCalc.setValue(_B_refundCashSum).add(saleAC.getPayamt()).getValue();
                        } else {
                            _Aa_cash = monetaryCalc.setValue(_Aa_cash).add(saleAC.getPayamt()).getValue();
                            _Aa_cash_cnt = _Aa_cash_cnt + 1;
                        }
                    } else if (saleAC.getPaymentSection().equals("PY101")) {
                        if (saleH.getCancelLink() == null && saleH.getCancelType() != null && saleH.getCancelType().equals("R")) {
                            _B_refundCardSum = monetaryCalc.setValue(_B_refundCardSum).add(saleAC.getPayamt()).getValue();
                        } else {
                            _Ac_card = monetaryCalc.setValue(_Ac_card).add(saleAC.getPayamt()).getValue();
                            _Ac_card_cnt = _Ac_card_cnt + 1;

                            // Card payments are split by app type: exactly "1" goes to _Aca_card
                            // and any other value to _Acb_offline_card. Before tips, the two
                            // together equal _Ac_card. getAppType must be non-null here, since
                            // equals is called on it.
                            if (saleAC.getAppType().equals("1")) {
                                _Aca_card = monetaryCalc.setValue(_Aca_card).add(saleAC.getPayamt()).getValue();
                                _Aca_card_cnt = _Aca_card_cnt + 1;
                            } else {
                                _Acb_offline_card = monetaryCalc.setValue(_Acb_offline_card).add(saleAC.getPayamt()).getValue();
                                _Acb_offline_card_cnt = _Acb_offline_card_cnt + 1;
                            }
                        }
                    } else if (saleAC.getPaymentSection().equals("PY111")) {
                        _Ad_debit = monetaryCalc.setValue(_Ad_debit).add(saleAC.getPayamt()).getValue();
                        _Ad_debit_cnt = _Ad_debit_cnt + 1;
                    } else if (saleAC.getPaymentSection().equals("PY102")) {
                        _Ab_check = monetaryCalc.setValue(_Ab_check).add(saleAC.getPayamt()).getValue();
                        _Ab_check_cnt = _Ab_check_cnt + 1;
                    } else if (saleAC.getPaymentSection().equals("PY103")) {
                        if (saleH.getCancelLink() == null && saleH.getCancelType() != null && saleH.getCancelType().equals("R")) {
                            _B_refundFlexGiftCardSum = monetaryCalc.setValue(_B_refundFlexGiftCardSum).add(saleAC.getPayamt()).getValue();
                        } else {
                            _Ae_giftcard = monetaryCalc.setValue(_Ae_giftcard).add(saleAC.getPayamt()).getValue();
                            _Ae_giftcard_cnt = _Ae_giftcard_cnt + 1;
                        }
                    } else if (saleAC.getPaymentSection().equals("PY104")) {
                        _Af_houseaccount = monetaryCalc.setValue(_Af_houseaccount).add(saleAC.getPayamt()).getValue();
                        _Af_houseaccount_cnt = _Af_houseaccount_cnt + 1;
                    } else if (saleAC.getPaymentSection().equals("PY105")) {
                        _Ag_point = monetaryCalc.setValue(_Ag_point).add(saleAC.getPayamt()).getValue();
                        _Ag_point_cnt = _Ag_point_cnt + 1;
                    } else if (saleAC.getPaymentSection().equals("PY108")) {
                        // PY108 to PY110 fill the three user payment buckets. A section that
                        // matches no branch adds nothing to section A, but its tip below is still
                        // processed.
                        _Ah_userpayment1 = monetaryCalc.setValue(_Ah_userpayment1).add(saleAC.getPayamt()).getValue();
                        _Ah_userpayment1_cnt = _Ah_userpayment1_cnt + 1;
                    } else if (saleAC.getPaymentSection().equals("PY109")) {
                        _Ah_userpayment2 = monetaryCalc.setValue(_Ah_userpayment2).add(saleAC.getPayamt()).getValue();
                        _Ah_userpayment2_cnt = _Ah_userpayment2_cnt + 1;
                    } else if (saleAC.getPaymentSection().equals("PY110")) {
                        _Ah_userpayment3 = monetaryCalc.setValue(_Ah_userpayment3).add(saleAC.getPayamt()).getValue();
                        _Ah_userpayment3_cnt = _Ah_userpayment3_cnt + 1;
                    }

                    // Tips are handled for every payment of the sale, refunds included. A tip
                    // always raises gratuity. A cash tip also raises _Aa_cash, and a card tip with
                    // app type 1 or 3 raises _Ac_card. Neither changes a count, and a card tip is
                    // not split into the online and offline card sums. Other tips only raise
                    // gratuity.
                    if (saleAC.getSaleTip() != null) {
                        SaleTip saleTip = saleAC.getSaleTip();
                        _A_gratuity = monetaryCalc.setValue(_A_gratuity).add(saleTip.getPayamt()).getValue();
                        if ("PY100".equals(saleTip.getPaymentSection())) { //小費現金
                            _Aa_cash = monetaryCalc.setValue(_Aa_cash).add(saleTip.getPayamt()).getValue();
                        } else if ("PY101".equals(saleTip.getPaymentSection())) {//小費刷卡
                            if ("1".equals(saleTip.getAppType()) || "3".equals(saleTip.getAppType())) {
                                _Ac_card = monetaryCalc.setValue(_Ac_card).add(saleTip.getPayamt()).getValue();
                            }
                        }
                    }
                }
            }
        }

        // A. A-17
        _Aabcd_total = monetaryCalc.setValue(_Aa_cash).add(_Ab_check).add(_Ac_card).add(_Ad_debit).getValue();

        // A. A-18 ~ A-24
        _Asum = monetaryCalc.setValue(_Aabcd_total).add(_Ae_giftcard).add(_Af_houseaccount).add(_Ag_point).add(_Ah_userpayment1).add(_Ah_userpayment2).add(_Ah_userpayment3).getValue();

        // A. A-26
        _A_total = _Asum;

        // A. A-4~A-16 considering cardType
        paymentSectionReportData.set_Asum(_Asum);
        // Example: cash 120, check 30, card 200 and debit 50 give _Aabcd_total 400; with gift card
        // 25 and house account 75, _Asum and _A_total are 500. The refund sums are not taken off
        // here; they go into section B.
        paymentSectionReportData.set_Aabcd_total(_Aabcd_total);

        paymentSectionReportData.set_Aa_cash(_Aa_cash);
        paymentSectionReportData.set_Aa_cash_cnt(_Aa_cash_cnt);

        paymentSectionReportData.set_Ab_check(_Ab_check);
        paymentSectionReportData.set_Ab_check_cnt(_Ab_check_cnt);

        paymentSectionReportData.set_Ac_card(_Ac_card);
        paymentSectionReportData.set_Ac_card_cnt(_Ac_card_cnt);

        // Both parts fall under _Ac_card and are not added into any total again.
        paymentSectionReportData.set_Aca_card(_Aca_card);
        paymentSectionReportData.set_Aca_card_cnt(_Aca_card_cnt);
        paymentSectionReportData.set_Acb_offline_card(_Acb_offline_card);
        paymentSectionReportData.set_Acb_offline_card_cnt(_Acb_offline_card_cnt);

        paymentSectionReportData.set_Ad_debit(_Ad_debit);
        paymentSectionReportData.set_Ad_debit_cnt(_Ad_debit_cnt);

        paymentSectionReportData.set_Ae_giftcard(_Ae_giftcard);
        paymentSectionReportData.set_Ae_giftcard_cnt(_Ae_giftcard_cnt);

        paymentSectionReportData.set_Af_houseaccount(_Af_houseaccount);
        paymentSectionReportData.set_Af_houseaccount_cnt(_Af_houseaccount_cnt);

        paymentSectionReportData.set_Ag_point(_Ag_point);
        paymentSectionReportData.set_Ag_point_cnt(_Ag_point_cnt);

        paymentSectionReportData.set_Ah_userpayment1(_Ah_userpayment1);
        paymentSectionReportData.set_Ah_usrepayment1_cnt(_Ah_userpayment1_cnt);

        paymentSectionReportData.set_Ah_userpayment2(_Ah_userpayment2);
        paymentSectionReportData.set_Ah_usrepayment2_cnt(_Ah_userpayment2_cnt);

        paymentSectionReportData.set_Ah_userpayment3(_Ah_userpayment3);
        paymentSectionReportData.set_Ah_usrepayment3_cnt(_Ah_userpayment3_cnt);

        paymentSectionReportData.set_A_total(_A_total);

        // These item, tax, discount, gratuity and tip tax figures are reported beside the payment
        // totals. They feed no later section, although the tip amounts also flowed into cash and
        // card above.
        paymentSectionReportData.set_A_itemSalesAmount(_A_itemSalesAmount);
        paymentSectionReportData.set_A_itemDiscount(_A_itemDiscount);
        paymentSectionReportData.set_A_tax1(tax1);
        paymentSectionReportData.set_A_tax2(tax2);
        paymentSectionReportData.set_A_tax3(tax3);
        paymentSectionReportData.set_A_discount(_A_discount);
        paymentSectionReportData.set_A_gratuity(_A_gratuity);
        paymentSectionReportData.set_A_tiptax(_A_tiptax);


        // B. B-1 ~ B-8
        List<CashdrawLog> cashdrawLogList = new ArrayList<>();
        // End of day takes every cash drawer log returned, with no date bound. Otherwise only logs
        // between the bank's open date and closeDate are used.
        if (isEndOfDay) {
            cashdrawLogList = cashierBL.getCashdrawLogList();
        } else {
            cashdrawLogList = cashierBL.getCashdrawLogBetween(openDate, closeDate);
        }

        for (CashdrawLog cashdrawLog : cashdrawLogList) {
            // Only logs whose bank link is null or empty count, since StringUtils.isEmpty accepts
            // both. Input type 1 adds to cash in and 2 to cash out, and any other type is ignored.
            // Both are added as stored, and no sign is applied to cash out here.
            if (StringUtils.isEmpty(cashdrawLog.getBankLink())) {
                if (cashdrawLog.getInputType().equals("1")) {
                    _B_cashInSum = monetaryCalc.setValue(_B_cashInSum).add(cashdrawLog.getAmt()).getValue();
                } else if (cashdrawLog.getInputType().equals("2")) {
                    _B_cashOutSum = monetaryCalc.setValue(_B_cashOutSum).add(cashdrawLog.getAmt()).getValue();
                }
            }
        }

        // In end-of-day mode this spans from the earliest bank open date to now (see openDate above).
        List<CustomerAc> customerACList = customerBL.getCustomerAcBetween(openDate, closeDate);
        // House account payments are grouped by payment section into cash, check, card and debit;
        // any other section is ignored.
        for (CustomerAc customerAC : customerACList) {
            if (customerAC.getPaymenuSection().equals("PY100")) {
                _B_houseAccountCashSum = monetaryCalc.setValue(_B_houseAccountCashSum).add(customerAC.getPayamt()).getValue();
            } else if (customerAC.getPaymenuSection().equals("PY102")) {
                _B_houseAccountCheckSum = monetaryCalc.setValue(_B_houseAccountCheckSum).add(customerAC.getPayamt()).getValue();
            } else if (customerAC.getPaymenuSection().equals("PY101")) {
                _B_houseAccountCardSum = monetaryCalc.setValue(_B_houseAccountCardSum).add(customerAC.getPayamt()).getValue();
            } else if (customerAC.getPaymenuSection().equals("PY111")) {
                _B_houseAccountDebitSum = monetaryCalc.setValue(_B_houseAccountDebitSum).add(customerAC.getPayamt()).getValue();
            }
        }
        // B. B-9
        _B_otherActivity = monetaryCalc.setValue(_B_cashInSum).add(_B_cashOutSum).add(_B_houseAccountCashSum).add
                (_B_houseAccountCheckSum).add(_B_houseAccountCardSum).add
                (_B_houseAccountDebitSum).add(_B_refundCashSum).add(_B_refundCardSum).getValue();
        // _B_otherActivity above and _B_total add the same eight amounts, only grouped
        // differently, so they agree. The flex gift card refund sum is reported but enters
        // neither. Example: cash in 100, cash out 0, house account cash 30 and cash refunds 20
        // give _Ba_cashSum 150.
        _Ba_cashSum = monetaryCalc.setValue(_B_cashInSum).add(_B_cashOutSum).add(_B_houseAccountCashSum).add(_B_refundCashSum).getValue();
        _Bb_checkSum = _B_houseAccountCheckSum;
        _Bc_cardSum = monetaryCalc.setValue(_B_houseAccountCardSum).add(_B_refundCardSum).getValue();
        _Bd_debitSum = _B_houseAccountDebitSum;
        _B_total = monetaryCalc.setValue(_Ba_cashSum).add(_Bb_checkSum).add(_Bc_cardSum).add(_Bd_debitSum).getValue();

        otherActivityReportData.set_B_otherActivity(_B_otherActivity);
        otherActivityReportData.set_B_cashInSum(_B_cashInSum);
        otherActivityReportData.set_B_cashOutSum(_B_cashOutSum);
        otherActivityReportData.set_B_houseAccountCashSum(_B_houseAccountCashSum);
        otherActivityReportData.set_B_houseAccountCheckSum(_B_houseAccountCheckSum);
        otherActivityReportData.set_B_houseAccountCardSum(_B_houseAccountCardSum);
        otherActivityReportData.set_B_houseAccountDebitSum(_B_houseAccountDebitSum);
        otherActivityReportData.set_B_refundCashSum(_B_refundCashSum);
        otherActivityReportData.set_B_refundCardSum(_B_refundCardSum);
        otherActivityReportData.set_B_refundFlexGiftCardSum(_B_refundFlexGiftCardSum);

        otherActivityReportData.set_Ba_cashSum(_Ba_cashSum);
        otherActivityReportData.set_Bb_checkSum(_Bb_checkSum);
        otherActivityReportData.set_Bc_cardSum(_Bc_cardSum);
        otherActivityReportData.set_Bd_debitSum(_Bd_debitSum);
        otherActivityReportData.set_B_total(_B_total);


        // C. Beginning balance
        if (isEndOfDay) {
            // End of day adds the opening cash of every bank of the day with plain Double
            // addition, not the calculator. Otherwise C is the one bank's opening cash.
            if (cashierBankList != null) {
                for (int i = 0; i < cashierBankList.size(); i++)
                    _C_beginningBalance += cashierBankList.get(i).getOpenCashTamt();
            }
        } else {
            _C_beginningBalance = _cashierBank.getOpenCashTamt();
        }

        // D. D-1 ~ D-6
        _Da_cash = monetaryCalc.setValue(_Aa_cash).add(_Ba_cashSum).add(_C_beginningBalance).getValue();
        // Example: A cash 300, B cash 150 and opening cash 100 give _Da_cash 550.
        // _D_EstimatedAmountInRegister and _D_total add the same terms, because _B_otherActivity
        // equals Ba + Bb + Bc + Bd, so they agree. Gift card, house account, point and user
        // payments from A enter neither.
        _Db_check = monetaryCalc.setValue(_Ab_check).add(_Bb_checkSum).getValue();
        _Dc_card = monetaryCalc.setValue(_Ac_card).add(_Bc_cardSum).getValue();
        _Dd_debit = monetaryCalc.setValue(_Ad_debit).add(_Bd_debitSum).getValue();
        _D_EstimatedAmountInRegister = monetaryCalc.setValue(_Aa_cash).add(_Ab_check).add(_Ac_card).add(_Ad_debit).add(_B_otherActivity).add(_C_beginningBalance).add(_De1_cash).add(_De2_check).add(_De3_card).getValue();
        _D_total = monetaryCalc.setValue(_Da_cash).add(_Db_check).add(_Dc_card).add(_Dd_debit).add(_De1_cash).add(_De2_check).add(_De3_card).getValue();

        beginBalanceReportData.set_C_beginningBalance(_C_beginningBalance);
        beginBalanceReportData.set_D_EstimatedAmountInRegister(_D_EstimatedAmountInRegister);
        beginBalanceReportData.set_Da_cash(_Da_cash);
        beginBalanceReportData.set_Db_check(_Db_check);
        beginBalanceReportData.set_Dc_card(_Dc_card);
        beginBalanceReportData.set_Dd_debit(_Dd_debit);

        beginBalanceReportData.set_De1_cash(_De1_cash);
        beginBalanceReportData.set_De2_check(_De2_check);
        beginBalanceReportData.set_De3_card(_De3_card);
        beginBalanceReportData.set_D_total(_D_total);

//         E. Actual amount in register
        List<BasD> cashUnitList = basBL.getCashUnitList();
        int cashUnitListCnt = cashUnitList.size();
        List<CashUnitRow> cashUnitRowList = new ArrayList<CashUnitRow>();
        CashUnitRow cashUnitRow;

        // Holds the index-0 amount once read; it decides below whether denomination rows count
        // toward _Ea_totalCash.
        Double sequenceZeroAmt = 0.0;
        for (int i = 0; i < unitList.size(); i++) {
            // Blank entries produce no row. A blank index 0 leaves sequenceZeroAmt at 0.
            if (StringUtils.isEmpty(unitList.get(i))) {
                continue;
            }
            cashUnitRow = new CashUnitRow();
            Double _amount = 0.0;
            if (i == 0) {
                // Index 0 is an entered cash amount. It is added to the cash total and shown with
                // an empty count, its text as given, under label 1584 from LanguageUtil.
                sequenceZeroAmt = Double.parseDouble(unitList.get(i));
                _Ea_totalCash = monetaryCalc.setValue(_Ea_totalCash).add(sequenceZeroAmt).getValue();
                cashUnitRow.setUnitName(LanguageUtil.getInstance().get(1584));
                cashUnitRow.setCount("");
                cashUnitRow.setAmount(unitList.get(i));
            } else {
                // The unit value is parsed from the cash unit's data1, and the amount is count ×
                // unit. Example with two units: i = 1 reads unit 1 and i = 2 unit 0; counts 3 and
                // 2 against values 20 and 5 give 60 and 10. A non-numeric string throws
                // NumberFormatException.
                Double unit = Double.parseDouble(cashUnitList.get(cashUnitListCnt - i).getData1());
                // count is shown as an integer
                Double count = Double.parseDouble(unitList.get(i));
                _amount = monetaryCalc.setValue(count).multiply(unit).getValue();
                cashUnitRow.setUnitName(cashUnitList.get(cashUnitListCnt - i).getName());
                // intValue truncates: a count of 2.7 displays as 2, while the amount uses 2.7.
                cashUnitRow.setCount(count.intValue() + "");
                cashUnitRow.setAmount(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_amount));
            }
            // Denomination amounts reach the cash total only if index 0 is blank or zero;
            // otherwise the entered amount alone is the total and the rows are display only. In
            // the example, a blank index 0 gives 70 and an index 0 of 100 gives 100. On index 0
            // itself _amount is 0, so nothing extra is added.
            if (sequenceZeroAmt.equals(0.0)) {
                _Ea_totalCash = monetaryCalc.setValue(_Ea_totalCash).add(_amount).getValue();
            }
            cashUnitRowList.add(cashUnitRow);
        }

        // Check, card and debit are not counted but copied from section A, so only cash can differ
        // through counting.
        _Eb_totalCheck = _Ab_check;
        _Ec_totalCard = _Ac_card;
        _Ed_totalDebit = _Ad_debit;
        // Debit is included in both the actual amount and the E total.
        _E_actualAmountInRegister = monetaryCalc.setValue(_Ea_totalCash).add(_Eb_totalCheck).add(_Ec_totalCard).add(_Ed_totalDebit).getValue();
        // Same sum as _E_actualAmountInRegister.
        _E_total = monetaryCalc.setValue(_Ea_totalCash).add(_Eb_totalCheck).add(_Ec_totalCard).add(_Ed_totalDebit).getValue();

        actualBalanceReportData.set_E_actualAmountInRegister(_E_actualAmountInRegister);
        actualBalanceReportData.setCashierOutUnitRowList(cashUnitRowList);
        actualBalanceReportData.set_Ea_totalCash(_Ea_totalCash);
        actualBalanceReportData.set_Eb_totalCheck(_Eb_totalCheck);
        actualBalanceReportData.set_Ec_totalCard(_Ec_totalCard);
        actualBalanceReportData.set_Ed_totalDebit(_Ed_totalDebit);
        actualBalanceReportData.set_E_total(_E_total);

//       F. Balance difference
        _F_balanceDifference = monetaryCalc.setValue(_E_actualAmountInRegister).subtract(_D_EstimatedAmountInRegister).getValue();
        // Since E copies the A check, card and debit totals, those differences come down to minus
        // their B and gift card parts: check is −Bb − De2. Example: counted cash 600 against
        // _Da_cash 550 and gift card cash 20 gives _Fa_cashDifference 30. The four parts sum to E
        // − D_total, which equals the overall difference.
        _Fa_cashDifference = monetaryCalc.setValue(_Ea_totalCash).subtract(_Da_cash).subtract(_De1_cash).getValue();
        _Fb_checkDifference = monetaryCalc.setValue(_Eb_totalCheck).subtract(_Db_check).subtract(_De2_check).getValue();
        _Fc_cardDifference = monetaryCalc.setValue(_Ec_totalCard).subtract(_Dc_card).subtract(_De3_card).getValue();
        _Fd_debitDifference = monetaryCalc.setValue(_Ed_totalDebit).subtract(_Dd_debit).getValue();
        // Same value as _F_balanceDifference.
        _F_total = _F_balanceDifference;
        balanceDifference.set_F_balanceDifference(_F_balanceDifference);
        balanceDifference.set_Fa_cashDifference(_Fa_cashDifference);
        balanceDifference.set_Fb_checkDifference(_Fb_checkDifference);
        balanceDifference.set_Fc_cardDifference(_Fc_cardDifference);
        balanceDifference.set_Fd_debitDifference(_Fd_debitDifference);
        balanceDifference.set_F_total(_F_total);

//       flexGiftCardSummary
        giftcardSummary.setHGiftCardActivation(flexGiftCardNewSum);
        // NotActived (new) cards fill the Activation fields, Actived cards fill the Recharge
        // fields, and every other status fills Disposal.
        giftcardSummary.setHGiftCardActivationCnt(flexGiftCardNewCnt);
        giftcardSummary.setHGiftCardDisposal(flexGiftCardDisposalSum);
        giftcardSummary.setHGiftCardDisposalCnt(flexGiftCardDisposalCnt);
        giftcardSummary.setHGiftCardRecharge(flexGiftCardActivaSum);
        giftcardSummary.setHGiftCardRechargeCnt(flexGiftCardActivaCnt);
        // Add cashierOutReport
        cashieroutReport.setCashierOutReportByCashiersInfoList(cashierInfoList);
        // Each section object filled above is attached to the report beside the cashier info list.
        cashieroutReport.setCashierOutReportByPaymentSection(paymentSectionReportData);
        cashieroutReport.setCashierOutReportByOtherActivity(otherActivityReportData);
        cashieroutReport.setCashierOutReportByBeginBalance(beginBalanceReportData);
        cashieroutReport.setCashierOutReportByActualBalance(actualBalanceReportData);
        cashieroutReport.setCashierOutReportByBalanceDifference(balanceDifference);
        cashieroutReport.setCashierOutReportByGiftCardSummary(giftcardSummary);
        return cashieroutReport;
    }

}
