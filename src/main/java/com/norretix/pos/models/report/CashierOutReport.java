/*
 * Collects one cashier-out report: the cashier name, a posIDnTray string, sign-in and sign-out
 * times, six section objects (begin balance, other activity, payment, actual balance, balance
 * difference, gift card summary) and a list of per-cashier info entries. No field has an initial
 * value and no method fills any, so each getter returns null until its setter has run. Whatever
 * builds the report must set every section it means to show before the report is read. Setters
 * keep the references they are given, so the report and its builder share the same section
 * objects, list and dates.
 */
package com.norretix.pos.models.report;

import java.util.Date;
import java.util.List;

public class CashierOutReport {
    private String cashierName;
    private String posIDnTray;
    private Date signInTime;
    private Date signOutTime;

    /**
     * Any section left unset stays null, and calling a getter on that null section throws
     * NullPointerException.
     */
    private CashierOutReportByBeginBalance cashierOutReportByBeginBalance;
    private CashierOutReportByOtherActivity cashierOutReportByOtherActivity;
    private CashierOutReportByPaymentSection cashierOutReportByPaymentSection;
    private CashierOutReportByActualBalance cashierOutReportByActualBalance;
    private CashierOutReportByBalanceDifference cashierOutReportByBalanceDifference;
    private CashierOutReportByGiftCardSummary cashierOutReportByGiftCardSummary;

    public CashierOutReportByPaymentSection getCashierOutReportByPaymentSection() {
        return cashierOutReportByPaymentSection;
    }

    public void setCashierOutReportByPaymentSection(CashierOutReportByPaymentSection cashierOutReportByPaymentSection) {
        this.cashierOutReportByPaymentSection = cashierOutReportByPaymentSection;
    }

    /**
     * Sits among the methods but is an ordinary instance field. Unlike the row list in
     * CashierOutReportByActualBalance it is not created empty, so it stays null until the setter
     * is called.
     */
    private List<CashierOutReportByCashiersInfo> cashierOutReportByCashiersInfoList;

    public CashierOutReportByOtherActivity getCashierOutReportByOtherActivity() {
        return cashierOutReportByOtherActivity;
    }

    public void setCashierOutReportByOtherActivity(CashierOutReportByOtherActivity cashierOutReportByOtherActivity) {
        this.cashierOutReportByOtherActivity = cashierOutReportByOtherActivity;
    }

    public CashierOutReportByBeginBalance getCashierOutReportByBeginBalance() {
        return cashierOutReportByBeginBalance;
    }

    public void setCashierOutReportByBeginBalance(CashierOutReportByBeginBalance cashierOutReportByBeginBalance) {
        this.cashierOutReportByBeginBalance = cashierOutReportByBeginBalance;
    }

    public CashierOutReportByActualBalance getCashierOutReportByActualBalance() {
        return cashierOutReportByActualBalance;
    }

    public void setCashierOutReportByActualBalance(CashierOutReportByActualBalance cashierOutReportByActualBalance) {
        this.cashierOutReportByActualBalance = cashierOutReportByActualBalance;
    }

    public CashierOutReportByBalanceDifference getCashierOutReportByBalanceDifference() {
        return cashierOutReportByBalanceDifference;
    }

    public void setCashierOutReportByBalanceDifference(CashierOutReportByBalanceDifference cashierOutReportByBalanceDifference) {
        this.cashierOutReportByBalanceDifference = cashierOutReportByBalanceDifference;
    }

    public CashierOutReportByGiftCardSummary getCashierOutReportByGiftCardSummary() {
        return cashierOutReportByGiftCardSummary;
    }

    public void setCashierOutReportByGiftCardSummary(CashierOutReportByGiftCardSummary cashierOutReportByGiftCardSummary) {
        this.cashierOutReportByGiftCardSummary = cashierOutReportByGiftCardSummary;
    }

    public List<CashierOutReportByCashiersInfo> getCashierOutReportByCashiersInfoList() {
        return cashierOutReportByCashiersInfoList;
    }

    /**
     * Stores the caller's list itself rather than a copy, so entries the caller adds or removes
     * afterwards show up in the report.
     */
    public void setCashierOutReportByCashiersInfoList(List<CashierOutReportByCashiersInfo> cashierOutReportByCashiersInfoList) {
        this.cashierOutReportByCashiersInfoList = cashierOutReportByCashiersInfoList;
    }

    public String getCashierName() {
        return cashierName;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public String getPosIDnTray() {
        return posIDnTray;
    }

    public void setPosIDnTray(String posIDnTray) {
        this.posIDnTray = posIDnTray;
    }

    public Date getSignInTime() {
        return signInTime;
    }

    /**
     * java.util.Date is mutable and is stored and returned as the same object, so changing a Date
     * obtained from a getter changes the report's time too.
     */
    public void setSignInTime(Date signInTime) {
        this.signInTime = signInTime;
    }

    public Date getSignOutTime() {
        return signOutTime;
    }

    public void setSignOutTime(Date signOutTime) {
        this.signOutTime = signOutTime;
    }
}
