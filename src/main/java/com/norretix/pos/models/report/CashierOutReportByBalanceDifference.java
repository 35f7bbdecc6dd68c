/*
 * Holds the balance-difference section of the cashier-out report as six Double values: an overall
 * difference, one difference each for cash, check, card and debit, and a section total, each with
 * a plain getter and setter. Nothing here computes a difference or the total; whatever the caller
 * sets is returned unchanged.
 */
package com.norretix.pos.models.report;

public class CashierOutReportByBalanceDifference {
    /**
     * All six start at 0.0, so a section that is created but never filled reads as zero rather
     * than null. A setter given null replaces that zero.
     */
    private Double

                    /*
                     * F. Balance Difference. ( final balance )
                     */
            _F_balanceDifference = 0.0,

    /*
     * Fa. cash Difference ( final cash )
     */
    _Fa_cashDifference = 0.0,

    /*
     * Fb. check Difference.
     */
    _Fb_checkDifference = 0.0,

    /*
     * Fc. card Difference
     */
    _Fc_cardDifference = 0.0,

    /*
     * Fd. debit Difference
     */
    _Fd_debitDifference = 0.0,

    /*
     * F. Total
     */
    _F_total = 0.0;

    /**
     * Adds no setup of its own; the field initialisers already give every value its starting zero.
     */
    public CashierOutReportByBalanceDifference(){}

    public Double get_F_balanceDifference() {
        return _F_balanceDifference;
    }

    public void set_F_balanceDifference(Double _F_balanceDifference) {
        this._F_balanceDifference = _F_balanceDifference;
    }

    public Double get_Fa_cashDifference() {
        return _Fa_cashDifference;
    }

    public void set_Fa_cashDifference(Double _Fa_cashDifference) {
        this._Fa_cashDifference = _Fa_cashDifference;
    }

    public Double get_Fb_checkDifference() {
        return _Fb_checkDifference;
    }

    public void set_Fb_checkDifference(Double _Fb_checkDifference) {
        this._Fb_checkDifference = _Fb_checkDifference;
    }

    public Double get_Fc_cardDifference() {
        return _Fc_cardDifference;
    }

    public void set_Fc_cardDifference(Double _Fc_cardDifference) {
        this._Fc_cardDifference = _Fc_cardDifference;
    }

    public Double get_Fd_debitDifference() {
        return _Fd_debitDifference;
    }

    public void set_Fd_debitDifference(Double _Fd_debitDifference) {
        this._Fd_debitDifference = _Fd_debitDifference;
    }

    public Double get_F_total() {
        return _F_total;
    }

    public void set_F_total(Double _F_total) {
        this._F_total = _F_total;
    }
}
