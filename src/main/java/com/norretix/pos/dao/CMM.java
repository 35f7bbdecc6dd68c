/*
 * Plain record of per-customer values for a Yyyymm period string: four Double figures, a card
 * number and an Sd string. It has no DAO session and no relations, so it only holds data. createId
 * derives _id from the customer code and the period.
 */
package com.norretix.pos.dao;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class CMM{
    private String _id;
    private String CustomerCode;
    private String Yyyymm;
    /**
     * The Cmm values are boxed Doubles, so each one can be null independently.
     */
    private Double Cmm13;
    private Double Cmm23;
    private Double Cmm15;
    private Double Cmm25;
    private String CardNo;
    private String Sd;

    public CMM() {
    }

    public CMM(String _id) {
        this._id = _id;
    }

    /**
     * Takes every field in declaration order.
     */
    public CMM(String _id, String CustomerCode, String Yyyymm, Double Cmm13, Double Cmm23, Double Cmm15, Double Cmm25, String CardNo, String Sd) {
        this._id = _id;
        this.CustomerCode = CustomerCode;
        this.Yyyymm = Yyyymm;
        this.Cmm13 = Cmm13;
        this.Cmm23 = Cmm23;
        this.Cmm15 = Cmm15;
        this.Cmm25 = Cmm25;
        this.CardNo = CardNo;
        this.Sd = Sd;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(String CustomerCode) {
        this.CustomerCode = CustomerCode;
    }

    public String getYyyymm() {
        return Yyyymm;
    }

    public void setYyyymm(String Yyyymm) {
        this.Yyyymm = Yyyymm;
    }

    public Double getCmm13() {
        return Cmm13;
    }

    public void setCmm13(Double Cmm13) {
        this.Cmm13 = Cmm13;
    }

    public Double getCmm23() {
        return Cmm23;
    }

    public void setCmm23(Double Cmm23) {
        this.Cmm23 = Cmm23;
    }

    public Double getCmm15() {
        return Cmm15;
    }

    public void setCmm15(Double Cmm15) {
        this.Cmm15 = Cmm15;
    }

    public Double getCmm25() {
        return Cmm25;
    }

    public void setCmm25(Double Cmm25) {
        this.Cmm25 = Cmm25;
    }

    public String getCardNo() {
        return CardNo;
    }

    public void setCardNo(String CardNo) {
        this.CardNo = CardNo;
    }

    public String getSd() {
        return Sd;
    }

    public void setSd(String Sd) {
        this.Sd = Sd;
    }

// KEEP METHODS - put your custom methods here
    @Override
    public String toString() {
    	// Reflection prints every field, one per line.
    	return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public void createId() {
    	// For example, CustomerCode "C1" and Yyyymm "P1" give "C1_P1"; a null part appears as the
    	// text "null", so createId should follow setting both fields.
    	String _id = this.getCustomerCode() + "_" + this.getYyyymm();
    	this.set_id(_id);
    }
// KEEP METHODS END

}
