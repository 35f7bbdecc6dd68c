/*
 * Holds the actual-balance section of the cashier-out report: six Double figures (amount in
 * register, totals for cash, check, card and debit, and a section total) plus a list of
 * CashUnitRow entries. Every value is set from outside; nothing here sums the rows or checks the
 * totals against each other.
 */
package com.norretix.pos.models.report;

import java.util.ArrayList;
import java.util.List;

public class CashierOutReportByActualBalance {
    /**
     * The boxed Doubles start at 0.0, so an untouched section reports zeros. Each setter accepts
     * null, though, and unboxing a null read back throws NullPointerException.
     */
    private Double
            /*
             * E. Actual Balance or Amount in Register
             */
            _E_actualAmountInRegister = 0.0,

    /*
     * Ea. Total Cash
     */
    _Ea_totalCash = 0.0,

    /*
     * Eb. Total check
     */
    _Eb_totalCheck = 0.0,

    /*
     * Ec. Total Card (Credit Card)
     */
    _Ec_totalCard = 0.0,

    /*
     * Ed. Total Debit
     */
    _Ed_totalDebit = 0.0,

    /*
     *  (E) Total
     */
    _E_total = 0.0;

    private List<CashUnitRow> cashUnitRowList;

    /**
     * Creates the row list up front so addCashierOutUnitRow works on a new object without a prior
     * set call.
     */
    public CashierOutReportByActualBalance(){
        cashUnitRowList = new ArrayList<>();
    }

    public Double get_E_actualAmountInRegister() {
        return _E_actualAmountInRegister;
    }

    public void set_E_actualAmountInRegister(Double _E_actualAmountInRegister) {
        this._E_actualAmountInRegister = _E_actualAmountInRegister;
    }

    public Double get_Ea_totalCash() {
        return _Ea_totalCash;
    }

    public void set_Ea_totalCash(Double _Ea_totalCash) {
        this._Ea_totalCash = _Ea_totalCash;
    }

    public Double get_Eb_totalCheck() {
        return _Eb_totalCheck;
    }

    public void set_Eb_totalCheck(Double _Eb_totalCheck) {
        this._Eb_totalCheck = _Eb_totalCheck;
    }

    public Double get_Ec_totalCard() {
        return _Ec_totalCard;
    }

    public void set_Ec_totalCard(Double _Ec_totalCard) {
        this._Ec_totalCard = _Ec_totalCard;
    }

    public Double get_Ed_totalDebit() {
        return _Ed_totalDebit;
    }

    public void set_Ed_totalDebit(Double _Ed_totalDebit) {
        this._Ed_totalDebit = _Ed_totalDebit;
    }

    public List<CashUnitRow> getCashierOutUnitRowList() {
        return cashUnitRowList;
    }

    /**
     * Replaces the list outright; passing null makes the next addCashierOutUnitRow throw
     * NullPointerException.
     */
    public void setCashierOutUnitRowList(List<CashUnitRow> cashUnitRowList) {
        this.cashUnitRowList = cashUnitRowList;
    }

    public void addCashierOutUnitRow(CashUnitRow cashUnitRow){
        cashUnitRowList.add(cashUnitRow);
    }

    public Double get_E_total() {
        return _E_total;
    }

    public void set_E_total(Double _E_total) {
        this._E_total = _E_total;
    }
}
