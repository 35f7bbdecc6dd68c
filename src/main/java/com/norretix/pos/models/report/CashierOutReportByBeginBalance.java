/*
 * Holds the beginning-balance section of the cashier-out report as ten Double values: the
 * beginning balance, an estimated amount in register, cash, check, card and debit figures, the
 * _De1_cash, _De2_check and _De3_card values, and a section total. Each is read and written only
 * through its own getter and setter. The class never derives one value from another, so the caller
 * must keep the total consistent with its parts.
 */
package com.norretix.pos.models.report;

public class CashierOutReportByBeginBalance {
    /**
     * All ten start at 0.0. The three De values have no label comment but are declared, defaulted
     * and exposed the same way as the rest.
     */
    private Double
                    /*
                     * C. beginning balance
                     */
            _C_beginningBalance = 0.0,

    /*
     * D. Estimated Amount in Register
     */
    _D_EstimatedAmountInRegister = 0.0,

    /*
     * Da. cash
     */
    _Da_cash = 0.0,

    /*
     * Db. check
     */
    _Db_check = 0.0,

    /*
     * Dc. card
     */
    _Dc_card = 0.0,

    /*
     * Dd. debit
     */
    _Dd_debit = 0.0,

    _De1_cash = 0.0,

    _De2_check = 0.0,

    _De3_card = 0.0,

    /*
     * D. Total
     */
    _D_total = 0.0;

    public CashierOutReportByBeginBalance(){}

    public Double get_C_beginningBalance() {
        return _C_beginningBalance;
    }

    public void set_C_beginningBalance(Double _C_beginningBalance) {
        this._C_beginningBalance = _C_beginningBalance;
    }

    public Double get_D_EstimatedAmountInRegister() {
        return _D_EstimatedAmountInRegister;
    }

    public void set_D_EstimatedAmountInRegister(Double _D_EstimatedAmountInRegister) {
        this._D_EstimatedAmountInRegister = _D_EstimatedAmountInRegister;
    }

    public Double get_Da_cash() {
        return _Da_cash;
    }

    public void set_Da_cash(Double _Da_cash) {
        this._Da_cash = _Da_cash;
    }

    public Double get_Db_check() {
        return _Db_check;
    }

    public void set_Db_check(Double _Db_check) {
        this._Db_check = _Db_check;
    }

    public Double get_Dc_card() {
        return _Dc_card;
    }

    public void set_Dc_card(Double _Dc_card) {
        this._Dc_card = _Dc_card;
    }

    public Double get_Dd_debit() {
        return _Dd_debit;
    }

    public void set_Dd_debit(Double _Dd_debit) {
        this._Dd_debit = _Dd_debit;
    }

    public Double get_De1_cash() {
        return _De1_cash;
    }

    public void set_De1_cash(Double _De1_cash) {
        this._De1_cash = _De1_cash;
    }

    public Double get_De2_check() {
        return _De2_check;
    }

    public void set_De2_check(Double _De2_check) {
        this._De2_check = _De2_check;
    }

    /**
     * Like every getter here it returns the stored boxed Double, which is null only if a caller
     * set null.
     */
    public Double get_De3_card() {
        return _De3_card;
    }

    public void set_De3_card(Double _De3_card) {
        this._De3_card = _De3_card;
    }

    public Double get_D_total() {
        return _D_total;
    }

    public void set_D_total(Double _D_total) {
        this._D_total = _D_total;
    }
}
