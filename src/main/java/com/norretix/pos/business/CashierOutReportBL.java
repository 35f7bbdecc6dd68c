/*
 * Figures for a cashier-out report are produced as strings: per-section totals and counts of
 * SaleAC payment records, and the item sales total for the current business date. Each getter
 * passes a fixed section code to the generic sum or count method. Those methods fetch records
 * through SaleBL and add the amounts with MonetaryCalculator. Errors and empty results both give a
 * zero value instead of an exception.
 */
package com.norretix.pos.business;

import android.content.Context;

import com.norretix.pos.dao.DaoSession;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleItem;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.MonetaryCalculator;

import java.util.List;

public class CashierOutReportBL extends BaseBL {

    // DB
    private DaoSession _daoSession;

    // INSTANCE
    private static volatile CashierOutReportBL instance = null;

    private CashierOutReportBL() {
        super();
    }


    public static CashierOutReportBL getInstance() {// get instance
        if (instance == null) {
            synchronized (CashierOutReportBL.class) {
                if (instance == null) {
                    // The no-argument path leaves _basBL and _saleBL null. The report methods then
                    // fail inside their try blocks and return zero.
                    instance = new CashierOutReportBL();
                }
            }
        }
        return instance;
    }


    public static CashierOutReportBL getInstance(Context context, DaoSession daoSession) {// get instance
        if (instance == null) {
            synchronized (CashierOutReportBL.class) {
                if (instance == null) {
                    instance = new CashierOutReportBL(context, daoSession);
                }
            }
        }
        return instance;
    }

    private BasBL _basBL;

    private SaleBL _saleBL;


    /**
     * Captures whatever BasBL and SaleBL singletons exist at construction time and keeps them for
     * the life of this instance.
     */
    private CashierOutReportBL(Context context, DaoSession daoSession) {
        super(context, daoSession);
        _basBL = BasBL.getInstance();
        _daoSession = daoSession;
        _saleBL = SaleBL.getInstance();
    }


    // 결제 섹션별 Sum
    public String subview_a_SUM_ByPaymentSection(String paymentSection) {

        //Amount payamt
        try {
            List<SaleAC> saleACList = _saleBL.getSaleACListByPaymentSection(paymentSection);

            // A null or empty list falls through to the zero result below.
            if (saleACList != null && saleACList.size() > 0) {

                MonetaryCalculator cal = new MonetaryCalculator();

                // Sum
                for (SaleAC saleAC : saleACList) {
                    // The total is accumulated in MonetaryCalculator. For example, payments of
                    // 10.50 and 4.25 give 14.75 before it is converted to text.
                    cal.add(saleAC.getPayamt());
                }

                return cal.getValue().toString();
            }

        } catch (Exception e) {
            LogHelper.exception(e);
        }
        // Zero is formatted by the same calculator, so an empty section reads the same way as a
        // real total.
        return new MonetaryCalculator(0d).getValue().toString();
    }

    // 결제 섹션별 카운트
    public String subview_a_Count_ByPaymentSection(String paymentSection) {

        try {
            List<SaleAC> saleACList = _saleBL.getSaleACListByPaymentSection(paymentSection);

            if (saleACList != null && saleACList.size() > 0) {

                // The count is the number of SaleAC payment rows in the section. For example,
                // three card payments give "3".
                return String.valueOf(saleACList.size());
            }

        } catch (Exception e) {
            LogHelper.exception(e);
        }
        return "0";
    }


    /**
     * The getters below differ only in the section code they pass. A new payment type needs its
     * own sum and count pair with its code.
     */
    public String subview_a_getCash() {
        return subview_a_SUM_ByPaymentSection("PY100");
    }

    public String subview_a_getCashCount() {
        return subview_a_Count_ByPaymentSection("PY100");
    }

    public String subview_a_getCheck() {
        return subview_a_SUM_ByPaymentSection("PY102");
    }

    public String subview_a_getCheckCount() {
        return subview_a_Count_ByPaymentSection("PY102");
    }

    public String subview_a_getCard() {
        return subview_a_SUM_ByPaymentSection("PY101");
    }

    public String subview_a_getCardCount() {
        return subview_a_Count_ByPaymentSection("PY101");
    }

    public String subview_a_getGiftCard() {
        return subview_a_SUM_ByPaymentSection("PY103");
    }

    public String subview_a_getGiftCount() {
        return subview_a_Count_ByPaymentSection("PY103");
    }

    public String subview_a_getHouseAccount() {
        return subview_a_SUM_ByPaymentSection("PY104");
    }

    public String subview_a_getHouseAccountCount() {
        return subview_a_Count_ByPaymentSection("PY104");
    }

    public String subview_a_getPoint() {
        return subview_a_SUM_ByPaymentSection("PY105");
    }

    public String subview_a_getPointCount() {
        return subview_a_Count_ByPaymentSection("PY105");
    }


    public String subview_a_getItemSalesAmount() {
        //Amount amt
        try {
            // Sale items are selected by the business date that BasBL holds.
            String hdate = _basBL.getHDATE();

            List<SaleItem> saleItemList = _saleBL.getSaleItemListByHDate(hdate);

            if (saleItemList != null && saleItemList.size() > 0) {

                MonetaryCalculator cal = new MonetaryCalculator();

                // Sum
                for (SaleItem saleItem : saleItemList) {
                    cal.add(saleItem.getAmt());
                }

                return cal.getValue().toString();
            }

        } catch (Exception e) {
            LogHelper.exception(e);
        }
        return new MonetaryCalculator(0d).getValue().toString();
    }

}
