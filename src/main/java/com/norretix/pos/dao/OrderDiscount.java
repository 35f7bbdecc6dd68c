/*
 * Holds one ORDER_DISCOUNT row, with each field tagged for Gson through @SerializedName so JSON
 * keys and Java fields match one to one. createId derives the _id from the order's Hdate, Hno and
 * PosCode.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Entity mapped to table "ORDER_DISCOUNT".
 */
public class OrderDiscount {

    @SerializedName("_id")
    private String _id;
    @SerializedName("Hdate")
    private String Hdate;
    @SerializedName("Hno")
    private String Hno;
    @SerializedName("PosCode")
    private String PosCode;
    /**
     * Primitive int, so it is never null and defaults to 0, matching the NOT NULL SNO column.
     */
    @SerializedName("Sno")
    private int Sno;
    @SerializedName("DiscountSection")
    private String DiscountSection;
    /**
     * Boxed Double so a missing rate or amount stays null and is stored as SQL NULL rather than 0.
     */
    @SerializedName("DiscountRate")
    private Double DiscountRate;
    @SerializedName("Amt")
    private Double Amt;
    @SerializedName("CouponNo")
    private String CouponNo;

    // KEEP FIELDS - put your custom fields here
    // KEEP FIELDS END

    public OrderDiscount() {
    }

    /**
     * Sets only the key; every other field keeps its default, including Sno at 0.
     */
    public OrderDiscount(String _id) {
        this._id = _id;
    }

    public OrderDiscount(String _id, String Hdate, String Hno, String PosCode, int Sno, String DiscountSection, Double DiscountRate, Double Amt, String CouponNo) {
        this._id = _id;
        this.Hdate = Hdate;
        this.Hno = Hno;
        this.PosCode = PosCode;
        this.Sno = Sno;
        this.DiscountSection = DiscountSection;
        this.DiscountRate = DiscountRate;
        this.Amt = Amt;
        this.CouponNo = CouponNo;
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

    public String getPosCode() {
        return PosCode;
    }

    public void setPosCode(String PosCode) {
        this.PosCode = PosCode;
    }

    public int getSno() {
        return Sno;
    }

    public void setSno(int Sno) {
        this.Sno = Sno;
    }

    public String getDiscountSection() {
        return DiscountSection;
    }

    public void setDiscountSection(String DiscountSection) {
        this.DiscountSection = DiscountSection;
    }

    public Double getDiscountRate() {
        return DiscountRate;
    }

    public void setDiscountRate(Double DiscountRate) {
        this.DiscountRate = DiscountRate;
    }

    public Double getAmt() {
        return Amt;
    }

    public void setAmt(Double Amt) {
        this.Amt = Amt;
    }

    public String getCouponNo() {
        return CouponNo;
    }

    public void setCouponNo(String CouponNo) {
        this.CouponNo = CouponNo;
    }

    @Override
    public String toString() {
        // Lists every field on its own line by reflection, so new fields show up without changes
        // here.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public void createId() {
        // Joins the three parts with underscores, e.g. Hdate "D", Hno "12" and PosCode "P1" give
        // "D_12_P1"; a null part appears as the text "null", and Sno is not part of the result.
        String _id = getHdate() + "_" + getHno() + "_" + getPosCode();
        set_id(_id);
    }
    // KEEP METHODS - put your custom methods here
    // KEEP METHODS END

}
