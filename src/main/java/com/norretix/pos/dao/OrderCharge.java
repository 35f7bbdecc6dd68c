/*
 * Holds one charge line of an order, with a charge section, rate, amounts and three tax values, in
 * a form that both Gson and greenDAO fill. Each SerializedName annotation ties a field to a JSON
 * key of the same spelling, so renaming a field keeps its JSON key unchanged. OrderChargeDao reads
 * and writes the same fields through the getters and setters. createId derives the key from the
 * header fields and the line number, so those must be set before it is called.
 */
package com.norretix.pos.dao;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class OrderCharge {

    @SerializedName("_id")
    private String _id;
	@SerializedName("Hdate")
    private String Hdate;
	@SerializedName("Hno")
    private String Hno;
	@SerializedName("PosCode")
    private String PosCode;
	/**
	 * Sno is a primitive int, so a missing JSON value or an unset entity leaves it 0 rather than
	 * null, unlike the Double amounts, which may be null.
	 */
	@SerializedName("Sno")
    private int Sno;
	@SerializedName("ChargeSection")
    private String ChargeSection;
	@SerializedName("Rate")
    private Double Rate;
	@SerializedName("RateAmt")
    private Double RateAmt;
	@SerializedName("Amt")
    private Double Amt;
	@SerializedName("Tax0")
    private Double Tax0;
	@SerializedName("Tax1")
    private Double Tax1;
	@SerializedName("Tax2")
    private Double Tax2;
	@SerializedName("Tamt")
    private Double Tamt;

    /**
     * The no-argument constructor lets Gson and callers create an empty charge and fill it through
     * the setters.
     */
    public OrderCharge() {
    }

    public OrderCharge(String _id) {
        this._id = _id;
    }

    public OrderCharge(String _id, String Hdate, String Hno, String PosCode, int Sno, String ChargeSection, Double Rate, Double RateAmt, Double Amt, Double Tax0, Double Tax1, Double Tax2, Double Tamt) {
        this._id = _id;
        this.Hdate = Hdate;
        this.Hno = Hno;
        this.PosCode = PosCode;
        this.Sno = Sno;
        this.ChargeSection = ChargeSection;
        this.Rate = Rate;
        this.RateAmt = RateAmt;
        this.Amt = Amt;
        this.Tax0 = Tax0;
        this.Tax1 = Tax1;
        this.Tax2 = Tax2;
        this.Tamt = Tamt;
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

    public String getChargeSection() {
        return ChargeSection;
    }

    public void setChargeSection(String ChargeSection) {
        this.ChargeSection = ChargeSection;
    }

    public Double getRate() {
        return Rate;
    }

    public void setRate(Double Rate) {
        this.Rate = Rate;
    }

    public Double getRateAmt() {
        return RateAmt;
    }

    public void setRateAmt(Double RateAmt) {
        this.RateAmt = RateAmt;
    }

    public Double getAmt() {
        return Amt;
    }

    public void setAmt(Double Amt) {
        this.Amt = Amt;
    }

    public Double getTax0() {
        return Tax0;
    }

    public void setTax0(Double Tax0) {
        this.Tax0 = Tax0;
    }

    public Double getTax1() {
        return Tax1;
    }

    public void setTax1(Double Tax1) {
        this.Tax1 = Tax1;
    }

    public Double getTax2() {
        return Tax2;
    }

    public void setTax2(Double Tax2) {
        this.Tax2 = Tax2;
    }

    public Double getTamt() {
        return Tamt;
    }

    public void setTamt(Double Tamt) {
        this.Tamt = Tamt;
    }

    @Override
    public String toString() {
        // Uses reflection to print each field with its name, one per line.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public void createId() {
        // For Hdate "D1", Hno "7", PosCode "P2" and Sno 3 this gives "D1_7_P2_3". A null string
        // field appears as the text "null" in the key, and an unset Sno appears as 0.
        String _id = getHdate() + "_" + getHno() + "_" + getPosCode() + "_" + getSno();
        this.set_id(_id);
    }
}
