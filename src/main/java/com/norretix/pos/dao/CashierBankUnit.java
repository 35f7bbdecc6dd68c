/*
 * Holds one cash-drawer count record: the date, drawer section, close type, machine number, a
 * total, twenty per-unit quantity strings, a user-entered number and an Sd value. Every value is a
 * plain field with a getter and setter, and the class does no parsing or checking, so the
 * quantities and Tamt stay text and any conversion to numbers is left to callers. The _id key is
 * not kept up to date by itself. createId must be called after Hdate, CashdrawSection, CloseType
 * and Hno are set, and again if any of them changes, or the key will describe old values.
 */
package com.norretix.pos.dao;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class CashierBankUnit {

    /**
     * Stays null until it is passed to a constructor, set directly or built by createId.
     */
    private String _id; //日期_現金抽屜代號_狀態類型_機號
    private String Hdate;
    private String CashdrawSection;
    private String CloseType;
    private String Hno;
    // 交班總金額
    private String Tamt;
    /**
     * There are twenty quantity fields, numbered 0 through 19, each kept as a String; nothing here
     * requires them to hold digits, and any one not set is null.
     */
    private String Cashunit0Qty;
    private String Cashunit1Qty;
    private String Cashunit2Qty;
    private String Cashunit3Qty;
    private String Cashunit4Qty;
    private String Cashunit5Qty;
    private String Cashunit6Qty;
    private String Cashunit7Qty;
    private String Cashunit8Qty;
    private String Cashunit9Qty;
    private String Cashunit10Qty;
    private String Cashunit11Qty;
    private String Cashunit12Qty;
    private String Cashunit13Qty;
    private String Cashunit14Qty;
    private String Cashunit15Qty;
    private String Cashunit16Qty;
    private String Cashunit17Qty;
    private String Cashunit18Qty;
    private String Cashunit19Qty;

    /**
     * This is the only numeric field; as a boxed Double it can be null.
     */
    private Double Userinput;
    private String Sd;

    /**
     * Leaves every field null, _id included.
     */
    public CashierBankUnit() {
    }

    /**
     * Sets only the key; every other field stays null until its setter is called.
     */
    public CashierBankUnit(String _id) {
        this._id = _id;
    }

    /**
     * The arguments follow field order, so the quantities are positional: the seventh argument is
     * Cashunit0Qty and the twenty-sixth is Cashunit19Qty. Passing them in the wrong order still
     * compiles, since all of them are Strings.
     */
    public CashierBankUnit(String _id, String Hdate, String CashdrawSection, String CloseType, String Hno, String Tamt, String Cashunit0Qty, String Cashunit1Qty, String Cashunit2Qty, String Cashunit3Qty, String Cashunit4Qty, String Cashunit5Qty, String Cashunit6Qty, String Cashunit7Qty, String Cashunit8Qty, String Cashunit9Qty, String Cashunit10Qty, String Cashunit11Qty, String Cashunit12Qty, String Cashunit13Qty, String Cashunit14Qty, String Cashunit15Qty, String Cashunit16Qty, String Cashunit17Qty, String Cashunit18Qty, String Cashunit19Qty, Double Userinput, String Sd) {
        // The id is stored as given and is not checked against the four fields that createId would
        // combine.
        this._id = _id;
        this.Hdate = Hdate;
        this.CashdrawSection = CashdrawSection;
        this.CloseType = CloseType;
        this.Hno = Hno;
        this.Tamt = Tamt;
        this.Cashunit0Qty = Cashunit0Qty;
        this.Cashunit1Qty = Cashunit1Qty;
        this.Cashunit2Qty = Cashunit2Qty;
        this.Cashunit3Qty = Cashunit3Qty;
        this.Cashunit4Qty = Cashunit4Qty;
        this.Cashunit5Qty = Cashunit5Qty;
        this.Cashunit6Qty = Cashunit6Qty;
        this.Cashunit7Qty = Cashunit7Qty;
        this.Cashunit8Qty = Cashunit8Qty;
        this.Cashunit9Qty = Cashunit9Qty;
        this.Cashunit10Qty = Cashunit10Qty;
        this.Cashunit11Qty = Cashunit11Qty;
        this.Cashunit12Qty = Cashunit12Qty;
        this.Cashunit13Qty = Cashunit13Qty;
        this.Cashunit14Qty = Cashunit14Qty;
        this.Cashunit15Qty = Cashunit15Qty;
        this.Cashunit16Qty = Cashunit16Qty;
        this.Cashunit17Qty = Cashunit17Qty;
        this.Cashunit18Qty = Cashunit18Qty;
        this.Cashunit19Qty = Cashunit19Qty;
        this.Userinput = Userinput;
        this.Sd = Sd;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * 交班日期
     */
    public String getHdate() {
        return Hdate;
    }

    public void setHdate(String Hdate) {
        this.Hdate = Hdate;
    }

    public String getCashdrawSection() {
        return CashdrawSection;
    }

    public void setCashdrawSection(String CashdrawSection) {
        this.CashdrawSection = CashdrawSection;
    }

    public String getCloseType() {
        return CloseType;
    }

    public void setCloseType(String CloseType) {
        this.CloseType = CloseType;
    }

    /**
     * 表頭 / 機號
     */
    public String getHno() {
        return Hno;
    }

    public void setHno(String Hno) {
        this.Hno = Hno;
    }

    /**
     * 總金額
     */
    public String getTamt() {
        return Tamt;
    }

    public void setTamt(String Tamt) {
        this.Tamt = Tamt;
    }

    /**
     * Returns the stored text unchanged, or null if it was never set.
     */
    public String getCashunit0Qty() {
        return Cashunit0Qty;
    }

    public void setCashunit0Qty(String Cashunit0Qty) {
        this.Cashunit0Qty = Cashunit0Qty;
    }

    public String getCashunit1Qty() {
        return Cashunit1Qty;
    }

    public void setCashunit1Qty(String Cashunit1Qty) {
        this.Cashunit1Qty = Cashunit1Qty;
    }

    public String getCashunit2Qty() {
        return Cashunit2Qty;
    }

    public void setCashunit2Qty(String Cashunit2Qty) {
        this.Cashunit2Qty = Cashunit2Qty;
    }

    public String getCashunit3Qty() {
        return Cashunit3Qty;
    }

    public void setCashunit3Qty(String Cashunit3Qty) {
        this.Cashunit3Qty = Cashunit3Qty;
    }

    public String getCashunit4Qty() {
        return Cashunit4Qty;
    }

    public void setCashunit4Qty(String Cashunit4Qty) {
        this.Cashunit4Qty = Cashunit4Qty;
    }

    public String getCashunit5Qty() {
        return Cashunit5Qty;
    }

    public void setCashunit5Qty(String Cashunit5Qty) {
        this.Cashunit5Qty = Cashunit5Qty;
    }

    public String getCashunit6Qty() {
        return Cashunit6Qty;
    }

    public void setCashunit6Qty(String Cashunit6Qty) {
        this.Cashunit6Qty = Cashunit6Qty;
    }

    public String getCashunit7Qty() {
        return Cashunit7Qty;
    }

    public void setCashunit7Qty(String Cashunit7Qty) {
        this.Cashunit7Qty = Cashunit7Qty;
    }

    public String getCashunit8Qty() {
        return Cashunit8Qty;
    }

    public void setCashunit8Qty(String Cashunit8Qty) {
        this.Cashunit8Qty = Cashunit8Qty;
    }

    public String getCashunit9Qty() {
        return Cashunit9Qty;
    }

    public void setCashunit9Qty(String Cashunit9Qty) {
        this.Cashunit9Qty = Cashunit9Qty;
    }

    public String getCashunit10Qty() {
        return Cashunit10Qty;
    }

    public void setCashunit10Qty(String Cashunit10Qty) {
        this.Cashunit10Qty = Cashunit10Qty;
    }

    public String getCashunit11Qty() {
        return Cashunit11Qty;
    }

    public void setCashunit11Qty(String Cashunit11Qty) {
        this.Cashunit11Qty = Cashunit11Qty;
    }

    public String getCashunit12Qty() {
        return Cashunit12Qty;
    }

    public void setCashunit12Qty(String Cashunit12Qty) {
        this.Cashunit12Qty = Cashunit12Qty;
    }

    public String getCashunit13Qty() {
        return Cashunit13Qty;
    }

    public void setCashunit13Qty(String Cashunit13Qty) {
        this.Cashunit13Qty = Cashunit13Qty;
    }

    public String getCashunit14Qty() {
        return Cashunit14Qty;
    }

    public void setCashunit14Qty(String Cashunit14Qty) {
        this.Cashunit14Qty = Cashunit14Qty;
    }

    public String getCashunit15Qty() {
        return Cashunit15Qty;
    }

    public void setCashunit15Qty(String Cashunit15Qty) {
        this.Cashunit15Qty = Cashunit15Qty;
    }

    public String getCashunit16Qty() {
        return Cashunit16Qty;
    }

    public void setCashunit16Qty(String Cashunit16Qty) {
        this.Cashunit16Qty = Cashunit16Qty;
    }

    public String getCashunit17Qty() {
        return Cashunit17Qty;
    }

    public void setCashunit17Qty(String Cashunit17Qty) {
        this.Cashunit17Qty = Cashunit17Qty;
    }

    public String getCashunit18Qty() {
        return Cashunit18Qty;
    }

    public void setCashunit18Qty(String Cashunit18Qty) {
        this.Cashunit18Qty = Cashunit18Qty;
    }

    public String getCashunit19Qty() {
        return Cashunit19Qty;
    }

    public void setCashunit19Qty(String Cashunit19Qty) {
        this.Cashunit19Qty = Cashunit19Qty;
    }

    /**
     * May return null, so unboxing the result to a double without a check throws
     * NullPointerException.
     */
    public Double getUserinput() {
        return Userinput;
    }

    public void setUserinput(Double Userinput) {
        this.Userinput = Userinput;
    }

    public String getSd() {
        return Sd;
    }

    public void setSd(String Sd) {
        this.Sd = Sd;
    }

    @Override
    public String toString() {
        // Reflection prints each field by name on its own line, so the key and all twenty
        // quantities appear in the output.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    /**
     * Reads the four parts through their getters, so it must run after they are set.
     */
    public void createId() {

        // For Hdate "D1", CashdrawSection "2", CloseType "3" and Hno "04" the key is "D1_2_3_04";
        // a null part is joined as the text "null", for example "D1_null_3_04".
        String cashunitId = getHdate() + "_"
                + getCashdrawSection() + "_"
                + getCloseType() + "_"
                + getHno();

        // Replaces any key passed to a constructor or set earlier.
        set_id(cashunitId);
    }

}
