/*
 * Holds one cash-drawer log record: seventeen reference-typed fields with matching getters and
 * setters, a reflective multi-line toString, and createId, which derives the text key from three
 * fields. CashdrawLogDao reads and writes these fields by column position and uses _id as the
 * primary key. createId or set_id must therefore run before the object is stored.
 */
package com.norretix.pos.dao;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class CashdrawLog {


    /**
     * This is the primary key string. See createId for how it is formed.
     */
    private String _id;
    private String Hdate;
    private String Hno;
    private String CashdrawSection;
    private String AccountCode;
    private String PosCode;
    private String InputType;
    /**
     * The DAO stores this nullable amount as REAL and leaves the column NULL when it is null.
     */
    private Double Amt;
    private String Rema;
    private String Remb;
    private String Remc;
    private String Mastcode;
    private String ModEmp;
    /**
     * The DAO stores this value as epoch milliseconds in an INTEGER column.
     */
    private Date ModDate;
    private String SaleLink;
    private String BankLink;
    private String Sd;

    /**
     * Leaves every field null. The DAO cannot store such an object until _id and the five other
     * NOT NULL fields are set.
     */
    public CashdrawLog() {

    }

    public CashdrawLog(String _id) {
        this._id = _id;
    }

    /**
     * The argument order matches the DAO's column order. readEntity relies on that order when it
     * calls this constructor positionally.
     */
    public CashdrawLog(String _id, String Hdate, String Hno, String CashdrawSection, String AccountCode, String PosCode, String InputType, Double Amt, String Rema, String Remb, String Remc, String Mastcode, String ModEmp, Date ModDate, String SaleLink, String BankLink, String Sd) {
        this._id = _id;
        this.Hdate = Hdate;
        this.Hno = Hno;
        this.CashdrawSection = CashdrawSection;
        this.AccountCode = AccountCode;
        this.PosCode = PosCode;
        this.InputType = InputType;
        this.Amt = Amt;
        this.Rema = Rema;
        this.Remb = Remb;
        this.Remc = Remc;
        this.Mastcode = Mastcode;
        this.ModEmp = ModEmp;
        this.ModDate = ModDate;
        this.SaleLink = SaleLink;
        this.BankLink = BankLink;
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

    public String getAccountCode() {
        return AccountCode;
    }

    public void setAccountCode(String AccountCode) {
        this.AccountCode = AccountCode;
    }

    public String getPosCode() {
        return PosCode;
    }

    public void setPosCode(String PosCode) {
        this.PosCode = PosCode;
    }

    public String getInputType() {
        return InputType;
    }

    public void setInputType(String InputType) {
        this.InputType = InputType;
    }

    public Double getAmt() {
        return Amt;
    }

    public void setAmt(Double Amt) {
        this.Amt = Amt;
    }

    public String getRema() {
        return Rema;
    }

    public void setRema(String Rema) {
        this.Rema = Rema;
    }

    public String getRemb() {
        return Remb;
    }

    public void setRemb(String Remb) {
        this.Remb = Remb;
    }

    public String getRemc() {
        return Remc;
    }

    public void setRemc(String Remc) {
        this.Remc = Remc;
    }

    public String getMastcode() {
        return Mastcode;
    }

    public void setMastcode(String Mastcode) {
        this.Mastcode = Mastcode;
    }

    public String getModEmp() {
        return ModEmp;
    }

    public void setModEmp(String ModEmp) {
        this.ModEmp = ModEmp;
    }

    public Date getModDate() {
        return ModDate;
    }

    public void setModDate(Date ModDate) {
        this.ModDate = ModDate;
    }

    public String getSaleLink() {
        return SaleLink;
    }

    public void setSaleLink(String SaleLink) {
        this.SaleLink = SaleLink;
    }

    public String getBankLink() {
        return BankLink;
    }

    public void setBankLink(String BankLink) {
        this.BankLink = BankLink;
    }

    public String getSd() {
        return Sd;
    }

    public void setSd(String Sd) {
        this.Sd = Sd;
    }

    @Override
    public String toString() {
        // Reflection lists every field, so new fields appear in the output without editing this
        // method.
        return ToStringBuilder.reflectionToString(this,
                ToStringStyle.MULTI_LINE_STYLE);
    }

    /**
     * Joins Hdate, Hno and CashdrawSection with underscores: for example, A, 7 and 2 give A_7_2. A
     * null part is concatenated as the text null. Two logs that share all three parts get the same
     * key, so storing the second collides on the primary key.
     */
    public void createId() {
        String _id = this.getHdate()+"_"+this.getHno()+"_"+this.getCashdrawSection();
        this.set_id(_id);
    }
}
