/*
 * Plain data holder for one charge line of a sale. It is identified by a text _id and carries the
 * date, sale number, register code, sequence number, charge classification, amounts and three tax
 * values. It holds no DAO session, so it is stored and loaded only through SaleChargeDao, whose
 * Properties ordinals follow the same field order as the full constructor. createId builds the key
 * from Hdate, Salenum and PosCode, so those three must be set before it is called.
 */
package com.norretix.pos.dao;

import java.text.DecimalFormat;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class SaleCharge{

    private String _id; //主鍵
    private String Hdate; //日期
    /* 單號 */
    private String Salenum;
    /* 機號 */
    private String PosCode;
    /* 項次 */
    private int Sno;
    /* 費是類別 */
    private String ChargeSection;
    /* 費用名稱 */
    private String ChargeType;
    /**
     * The amounts, rate and taxes are boxed Doubles, so an unset value stays null and
     * SaleChargeDao stores it as NULL rather than 0.
     */
    private Double Amt;
    private Double Rate;
    private Double RateAmt;
    private Double Tamt;
    private Double Tax0;
    private Double Tax1;
    private Double Tax2;
    private String Sd;





    public SaleCharge() {
    }

    public SaleCharge(String _id) {
        this._id = _id;
    }

    /**
     * The argument order matches SALE_CHARGE's column order, which is the order in which
     * SaleChargeDao.readEntity passes cursor values.
     */
    public SaleCharge(String _id, String Hdate, String Salenum, String PosCode, int Sno, String ChargeSection, String ChargeType, Double Amt, Double Rate, Double RateAmt, Double Tamt, Double Tax0, Double Tax1, Double Tax2, String Sd) {
        this._id = _id;
        this.Hdate = Hdate;
        this.Salenum = Salenum;
        this.PosCode = PosCode;
        this.Sno = Sno;
        this.ChargeSection = ChargeSection;
        this.ChargeType = ChargeType;
        this.Amt = Amt;
        this.Rate = Rate;
        this.RateAmt = RateAmt;
        this.Tamt = Tamt;
        this.Tax0 = Tax0;
        this.Tax1 = Tax1;
        this.Tax2 = Tax2;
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

    public String getSalenum() {
        return Salenum;
    }

    public void setSalenum(String Salenum) {
        this.Salenum = Salenum;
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

    public String getChargeType() {
        return ChargeType;
    }

    public void setChargeType(String ChargeType) {
        this.ChargeType = ChargeType;
    }

    public Double getAmt() {
        return Amt;
    }

    public void setAmt(Double Amt) {
        this.Amt = Amt;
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

    public Double getTamt() {
        return Tamt;
    }

    public void setTamt(Double Tamt) {
        this.Tamt = Tamt;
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

    public String getSd() {
        return Sd;
    }

    public void setSd(String Sd) {
        this.Sd = Sd;
    }

    @Override
    public String toString() {
        // Reflection prints every field on its own line, including null ones.
        return ToStringBuilder.reflectionToString(this,ToStringStyle.MULTI_LINE_STYLE);
    }

    public void createId() {
        // The pattern pads to at least four digits but never cuts longer numbers: Salenum "7"
        // becomes "0007", while "12345" stays "12345".
        DecimalFormat dFormat = new DecimalFormat("0000");
        // Example: Hdate "H1", Salenum "7" and PosCode "P2" give "H1_0007_P2". When Salenum is
        // null or not a plain integer, Integer.parseInt throws NumberFormatException before set_id
        // runs, so the old id stays. A null Hdate or PosCode appears as the text "null".
        String _id = getHdate() + "_" + dFormat.format(Integer.parseInt(getSalenum())) + "_" + getPosCode();
        set_id(_id);
    }
}
