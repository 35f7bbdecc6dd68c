/*
 * Holds the other-activity section of the cashier-out report as fifteen Double values: an overall
 * figure, cash-in and cash-out sums, house account sums by cash, check, card and debit, refund
 * sums for cash, card and flex gift card, per-tender sums Ba to Bd, and a section total. Each
 * field has only a plain getter and setter. No method adds the detailed sums into the per-tender
 * sums or the total, so whatever fills this object must set those results itself and keep them
 * consistent.
 */
package com.norretix.pos.models.report;

public class CashierOutReportByOtherActivity {
    /**
     * _B_otherActivity is written as 0., which Java reads as the double literal 0.0, the same
     * start value every other field here gets.
     */
    private Double
            /*
             * B. Add:  other activity
             */
            _B_otherActivity = 0.,

    /*
     * B. Add: other activity
     */
    _B_cashInSum = 0.0,
               /*
                * B. Add: other activity
                */
    _B_cashOutSum = 0.0,
            /*
             * B. Add: other activity
             */
    _B_houseAccountCashSum = 0.0,
            /*
             * B. ADD:  other activity
             */
    _B_houseAccountCheckSum = 0.0,
            /*
             * B. ADD: other activity
             */
    _B_houseAccountCardSum = 0.0,
            /*
             * B. ADD: other activity
             */
    _B_houseAccountDebitSum = 0.0,
            /*
             * B. ADD: other activity
             */
    _B_refundCashSum = 0.0,
            /*
             * B. ADD: other activity
             */
    _B_refundCardSum = 0.0,
            /*
             * B. ADD: other activity
             */
    _B_refundFlexGiftCardSum = 0.0,
/*
     * Ba.  ADD: all cash Sum.
     */
    _Ba_cashSum = 0.0,
/*
             * Bb.  ADD: Total check  Sum.
             */
    _Bb_checkSum = 0.0,
/*
             * Bc.  ADD: Total card  Sum.
             */
    _Bc_cardSum = 0.0,
/*
             * Bd.  ADD: Total debit  Sum.
             */
    _Bd_debitSum = 0.0,

/*
             * B. Total
             */
    _B_total = 0.0;

    /**
     * Adds no setup; the initialisers already set all fifteen values to 0.0.
     */
    public CashierOutReportByOtherActivity(){}

    public Double get_B_otherActivity() {
        return _B_otherActivity;
    }

    public void set_B_otherActivity(Double _B_otherActivity) {
        this._B_otherActivity = _B_otherActivity;
    }

    public Double get_B_cashInSum() {
        return _B_cashInSum;
    }

    public void set_B_cashInSum(Double _B_cashInSum) {
        this._B_cashInSum = _B_cashInSum;
    }

    public Double get_B_cashOutSum() {
        return _B_cashOutSum;
    }

    public void set_B_cashOutSum(Double _B_cashOutSum) {
        this._B_cashOutSum = _B_cashOutSum;
    }

    public Double get_B_houseAccountCashSum() {
        return _B_houseAccountCashSum;
    }

    /**
     * The four house account setters each overwrite only their own field; changing one does not
     * alter the others or any of the Ba to Bd sums.
     */
    public void set_B_houseAccountCashSum(Double _B_houseAccountCashSum) {
        this._B_houseAccountCashSum = _B_houseAccountCashSum;
    }

    public Double get_B_houseAccountCheckSum() {
        return _B_houseAccountCheckSum;
    }

    public void set_B_houseAccountCheckSum(Double _B_houseAccountCheckSum) {
        this._B_houseAccountCheckSum = _B_houseAccountCheckSum;
    }

    public Double get_B_houseAccountCardSum() {
        return _B_houseAccountCardSum;
    }

    public void set_B_houseAccountCardSum(Double _B_houseAccountCardSum) {
        this._B_houseAccountCardSum = _B_houseAccountCardSum;
    }

    public Double get_B_houseAccountDebitSum() {
        return _B_houseAccountDebitSum;
    }

    public void set_B_houseAccountDebitSum(Double _B_houseAccountDebitSum) {
        this._B_houseAccountDebitSum = _B_houseAccountDebitSum;
    }

    public Double get_B_refundCashSum() {
        return _B_refundCashSum;
    }

    /**
     * Refunds are kept in three fields, for cash, card and flex gift card; this class has no check
     * or debit refund field.
     */
    public void set_B_refundCashSum(Double _B_refundCashSum) {
        this._B_refundCashSum = _B_refundCashSum;
    }

    public Double get_B_refundCardSum() {
        return _B_refundCardSum;
    }

    public void set_B_refundCardSum(Double _B_refundCardSum) {
        this._B_refundCardSum = _B_refundCardSum;
    }

    public Double get_B_refundFlexGiftCardSum() {
        return _B_refundFlexGiftCardSum;
    }

    public void set_B_refundFlexGiftCardSum(Double _B_refundFlexGiftCardSum) {
        this._B_refundFlexGiftCardSum = _B_refundFlexGiftCardSum;
    }

    public Double get_Ba_cashSum() {
        return _Ba_cashSum;
    }

    /**
     * Ba to Bd are stored apart from the detailed B fields above, so setting a cash-in or refund
     * value leaves _Ba_cashSum unchanged.
     */
    public void set_Ba_cashSum(Double _Ba_cashSum) {
        this._Ba_cashSum = _Ba_cashSum;
    }

    public Double get_Bb_checkSum() {
        return _Bb_checkSum;
    }

    public void set_Bb_checkSum(Double _Bb_checkSum) {
        this._Bb_checkSum = _Bb_checkSum;
    }

    public Double get_Bc_cardSum() {
        return _Bc_cardSum;
    }

    public void set_Bc_cardSum(Double _Bc_cardSum) {
        this._Bc_cardSum = _Bc_cardSum;
    }

    public Double get_Bd_debitSum() {
        return _Bd_debitSum;
    }

    public void set_Bd_debitSum(Double _Bd_debitSum) {
        this._Bd_debitSum = _Bd_debitSum;
    }

    public Double get_B_total() {
        return _B_total;
    }

    /**
     * _B_total is returned exactly as last set. Since nothing updates it, it reads 0.0 until set,
     * even when other fields are non-zero.
     */
    public void set_B_total(Double _B_total) {
        this._B_total = _B_total;
    }
}
