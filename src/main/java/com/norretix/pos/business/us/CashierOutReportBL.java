/*
 * Builds cashier-out report figures as strings: totals and counts of SaleAC rows per payment
 * section, plus a total of item sale amounts for the business date. Data come from the SaleBL and
 * BasBL singletons captured at construction, so getInstance(context, session) must be the first
 * call. On the no-argument path they stay null, and every figure falls back to its zero value
 * through the catch. Each fixed getter maps one payment type to a section code from PY100 to PY105
 * and delegates to the shared sum or count routine.
 */
package com.norretix.pos.business.us;

import android.content.Context;

import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.BaseBL;
import com.norretix.pos.dao.DaoSession;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleItem;
import com.norretix.pos.util.MonetaryCalculator;

import java.util.List;

public class CashierOutReportBL extends BaseBL {
    // Singleton
    private static volatile CashierOutReportBL singleton = null;

    // BL
    private BasBL _basBL;
    private SaleBL _saleBL;

    private DaoSession _daoSession;

    private CashierOutReportBL() {
        super();
    }

    private CashierOutReportBL(Context context, DaoSession daoSession) {
        super(context, daoSession);
        // Takes whatever instances these getters return at construction time; they are not fetched
        // again later.
        _basBL = BasBL.getInstance();
        _daoSession = daoSession;
        _saleBL = SaleBL.getInstance();
    }

    // Singleton Function
    public static CashierOutReportBL getInstance() {
        if (singleton == null) {
            synchronized (CashierOutReportBL.class) {
                if (singleton == null) {
                    singleton = new CashierOutReportBL();
                }
            }
        }
        return singleton;
    }

    public static CashierOutReportBL getInstance(Context context, DaoSession daoSession) {

        if (singleton == null) {
            synchronized (CashierOutReportBL.class) {
                if (singleton == null) {
                    singleton = new CashierOutReportBL(context, daoSession);
                }
            }
        }
        return singleton;
    }

    // Get Single Data Function
    public String subview_a_SUM_ByPaymentSection(String paySno) {
        try {
            // A null or empty list, or any exception, falls through to the zero result below.
            List<SaleAC> list = _saleBL.getSaleACListByPaymentSection(paySno);

            if (list != null && list.size() > 0) {

                // Accumulates in MonetaryCalculator rather than float arithmetic. For example,
                // payments of 10.50 and 4.25 give a value of 14.75, whose string form comes from
                // that class.
                MonetaryCalculator result = new MonetaryCalculator();

                // get amount sum
                for (SaleAC _do : list) {

                    result.add(_do.getPayamt());
                }

                return result.getValue().toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The zero result is built through the same class, so its string format matches the
        // non-empty case.
        return new MonetaryCalculator(0.00).getValue().toString();
    }

    public String subview_a_Count_ByPaymentSection(String paySno) {
        try {
            List<SaleAC> list = _saleBL.getSaleACListByPaymentSection(paySno);

            if (list != null && list.size() > 0) {
                // Counts SaleAC rows returned for the section. For example, three rows give "3".
                return String.valueOf(list.size());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // "0" covers null, empty and failed lookups alike.
        return "0";
    }

    // get cash amount
    public String subview_a_getCash() {
        return subview_a_SUM_ByPaymentSection("PY100");
    }

    // get cash count
    public String subview_a_getCashCount() {
        return subview_a_Count_ByPaymentSection("PY100");
    }

    // get check amount
    public String subview_a_getCheck() {
        return subview_a_SUM_ByPaymentSection("PY102");
    }

    // get check count
    public String subview_a_getCheckCount() {
        return subview_a_Count_ByPaymentSection("PY102");
    }

    // get card amount
    public String subview_a_getCard() {
        return subview_a_SUM_ByPaymentSection("PY101");
    }

    // get card count
    public String subview_a_getCardCount() {
        return subview_a_Count_ByPaymentSection("PY101");
    }

    // get gift card amount
    public String subview_a_getGiftCard() {
        return subview_a_SUM_ByPaymentSection("PY103");
    }

    // get gift card count
    public String subview_a_getGiftCount() {
        return subview_a_Count_ByPaymentSection("PY103");
    }

    // get house account amount
    public String subview_a_getHouseAccount() {
        return subview_a_SUM_ByPaymentSection("PY104");
    }

    // get house account count
    public String subview_a_getHouseAccountCount() {
        return subview_a_Count_ByPaymentSection("PY104");
    }

    // get point amount
    public String subview_a_getPoint() {
        return subview_a_SUM_ByPaymentSection("PY105");
    }

    // get point count
    public String subview_a_getPointCount() {
        return subview_a_Count_ByPaymentSection("PY105");
    }

    // get item sales amount
    public String subview_a_getItemSalesAmount() {
        try {
            // Items are filtered by the business date from BasBL rather than by payment section.
            String hdate = _basBL.getHDATE();
            List<SaleItem> list = _saleBL.getSaleItemListByHDate(hdate);

            if (list != null && list.size() > 0) {

                MonetaryCalculator result = new MonetaryCalculator();

                // get amount sum
                for (SaleItem _do : list) {

                    // Sums each item's amount field; the payment amount is not involved here.
                    result.add(_do.getAmt());
                }

                return result.getValue().toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return new MonetaryCalculator(0.00).getValue().toString();
    }
}
