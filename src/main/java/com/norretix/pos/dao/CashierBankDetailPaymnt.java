/*
 * Holds one payment line of a cashier bank record: a payment section with its count and total
 * amount, tied to the parent by Hdate, Hno and CashdrawSection. A CashierBank fetches these rows
 * by its Hdate and Hno. createId derives _id from those values plus PaymentSection. The class has
 * plain getters and setters and no session or relation handling.
 */
package com.norretix.pos.dao;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Entity mapped to table "CASHIER_BANK_DETAIL_PAYMNT".
 */
public class CashierBankDetailPaymnt {

    private String _id;
    private String Hdate;
    private String Hno;
    private String CashdrawSection;
    private String PaymentSection;
    private Integer PaymentCnt;
    private Double PaymentTamt;
    private String Sd;

    /**
     * Leaves every field null, so calling createId at this point yields "null_null_null_null".
     */
    public CashierBankDetailPaymnt() {
    }

    public CashierBankDetailPaymnt(String _id) {
        this._id = _id;
    }

    public CashierBankDetailPaymnt(String _id, String Hdate, String Hno, String CashdrawSection, String PaymentSection, Integer PaymentCnt, Double PaymentTamt, String Sd) {
        this._id = _id;
        this.Hdate = Hdate;
        this.Hno = Hno;
        this.CashdrawSection = CashdrawSection;
        this.PaymentSection = PaymentSection;
        this.PaymentCnt = PaymentCnt;
        this.PaymentTamt = PaymentTamt;
        this.Sd = Sd;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getHdate() {
        return Hdate;
    }

    public void setHdate(String Hdate) {
        this.Hdate = Hdate;
    }

    public String getHno() {
        return Hno;
    }

    public void setHno(String Hno) {
        this.Hno = Hno;
    }

    public String getCashdrawSection() {
        return CashdrawSection;
    }

    public void setCashdrawSection(String CashdrawSection) {
        this.CashdrawSection = CashdrawSection;
    }

    public String getPaymentSection() {
        return PaymentSection;
    }

    public void setPaymentSection(String PaymentSection) {
        this.PaymentSection = PaymentSection;
    }

    public Integer getPaymentCnt() {
        return PaymentCnt;
    }

    public void setPaymentCnt(Integer PaymentCnt) {
        this.PaymentCnt = PaymentCnt;
    }

    public Double getPaymentTamt() {
        return PaymentTamt;
    }

    public void setPaymentTamt(Double PaymentTamt) {
        this.PaymentTamt = PaymentTamt;
    }

    public String getSd() {
        return Sd;
    }

    public void setSd(String Sd) {
        this.Sd = Sd;
    }

    @Override
    public String toString() {
        // Prints all eight fields by reflection, one per line.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public void createId() {
        // Extends the parent's id scheme with PaymentSection: a parent id of "H1_7_A" and section
        // "C" give "H1_7_A_C", so different payment sections under one parent get different ids.
        String _id = getHdate() + "_" + getHno() + "_" + getCashdrawSection() + "_" + getPaymentSection();
        set_id(_id);
    }
}
