/*
 * Holds one flat record that Gson reads from or writes to JSON, each private field bound by
 * @SerializedName to a key spelled exactly like the field. Values go in through the setters, or by
 * reflection when Gson fills the object, and come out through the getters. No method checks,
 * converts or derives a value, so whatever is set is exactly what gets serialized. The first five
 * keys, STORE_CODE through SNO, also open each of the other three classes in this package shown
 * here. toString renders every field as multi-line text.
 */
package com.norretix.pos.models.api.upsync;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Gson creates instances through the implicit no-argument constructor, so adding a constructor
 * with parameters and no no-arg one changes how Gson builds the object.
 */
public class uSyncSALE_AC_REFUND {
    @SerializedName("STORE_CODE")
    private String STORE_CODE;

    /**
     * HDATE is a plain String, so Gson passes its text through exactly as received, with no date
     * parsing or format check.
     */
    @SerializedName("HDATE")
    private String HDATE;

    @SerializedName("SALENUM")
    private String SALENUM;

    @SerializedName("POS_CODE")
    private String POS_CODE;

    /**
     * SNO is a primitive int: JSON without this key leaves it at 0, and output always writes it,
     * while the boxed fields below stay null when absent and are left out of output under Gson's
     * default of not serializing nulls.
     */
    @SerializedName("SNO")
    private int SNO;

    @SerializedName("PAYMENT_POS_CODE")
    private String PAYMENT_POS_CODE;

    @SerializedName("CASHDRAW_SECTION")
    private String CASHDRAW_SECTION;

    @SerializedName("PAYMENT_SECTION")
    private String PAYMENT_SECTION;

    @SerializedName("IDTYPE")
    private String IDTYPE;

    @SerializedName("IDSTR")
    private String IDSTR;

    @SerializedName("APP_TYPE")
    private String APP_TYPE;

    @SerializedName("APP_NUM")
    private String APP_NUM;

    /**
     * APP_DATE, like HDATE and EXPDATE, is carried as text, unlike MOD_DATE, which is a real Date.
     */
    @SerializedName("APP_DATE")
    private String APP_DATE;

    /**
     * A boxed Double, so a missing amount stays null rather than 0.0; an input of 12.5 reads back
     * as 12.5, and a whole amount such as 10 is written out as 10.0.
     */
    @SerializedName("PAYAMT")
    private Double PAYAMT;

    @SerializedName("EXPDATE")
    private String EXPDATE;

    /**
     * Boxed Integer, so an absent INMM (null) stays distinct from an explicit 0, unlike SNO.
     */
    @SerializedName("INMM")
    private Integer INMM;

    @SerializedName("CARDNAME")
    private String CARDNAME;

    @SerializedName("CARD_COMPANY_SECTION")
    private String CARD_COMPANY_SECTION;

    @SerializedName("CARD_COMPANY_NAME")
    private String CARD_COMPANY_NAME;

    @SerializedName("CARD_COMPANY_NO")
    private String CARD_COMPANY_NO;

    @SerializedName("IN_CODE")
    private String IN_CODE;

    @SerializedName("IN_NAME")
    private String IN_NAME;

    @SerializedName("CARDSWIP")
    private String CARDSWIP;

    @SerializedName("PRETIP")
    private Double PRETIP;

    /**
     * The only java.util.Date here; Gson converts it with its default date format unless the Gson
     * instance is built with another, so both sides of the exchange must use the same format.
     */
    @SerializedName("MOD_DATE")
    private Date MOD_DATE;

    @SerializedName("MOD_EMP")
    private String MOD_EMP;

    public String getSTORE_CODE() {
        return STORE_CODE;
    }

    public void setSTORE_CODE(String STORE_CODE) {
        this.STORE_CODE = STORE_CODE;
    }

    public String getHDATE() {
        return HDATE;
    }

    public void setHDATE(String HDATE) {
        this.HDATE = HDATE;
    }

    public String getSALENUM() {
        return SALENUM;
    }

    public void setSALENUM(String SALENUM) {
        this.SALENUM = SALENUM;
    }

    public String getPOS_CODE() {
        return POS_CODE;
    }

    public void setPOS_CODE(String POS_CODE) {
        this.POS_CODE = POS_CODE;
    }

    public int getSNO() {
        return SNO;
    }

    public void setSNO(int SNO) {
        this.SNO = SNO;
    }

    public String getPAYMENT_POS_CODE() {
        return PAYMENT_POS_CODE;
    }

    public void setPAYMENT_POS_CODE(String PAYMENT_POS_CODE) {
        this.PAYMENT_POS_CODE = PAYMENT_POS_CODE;
    }

    public String getCASHDRAW_SECTION() {
        return CASHDRAW_SECTION;
    }

    public void setCASHDRAW_SECTION(String CASHDRAW_SECTION) {
        this.CASHDRAW_SECTION = CASHDRAW_SECTION;
    }

    public String getPAYMENT_SECTION() {
        return PAYMENT_SECTION;
    }

    public void setPAYMENT_SECTION(String PAYMENT_SECTION) {
        this.PAYMENT_SECTION = PAYMENT_SECTION;
    }

    public String getIDTYPE() {
        return IDTYPE;
    }

    public void setIDTYPE(String IDTYPE) {
        this.IDTYPE = IDTYPE;
    }

    public String getIDSTR() {
        return IDSTR;
    }

    public void setIDSTR(String IDSTR) {
        this.IDSTR = IDSTR;
    }

    public String getAPP_TYPE() {
        return APP_TYPE;
    }

    public void setAPP_TYPE(String APP_TYPE) {
        this.APP_TYPE = APP_TYPE;
    }

    public String getAPP_NUM() {
        return APP_NUM;
    }

    public void setAPP_NUM(String APP_NUM) {
        this.APP_NUM = APP_NUM;
    }

    public String getAPP_DATE() {
        return APP_DATE;
    }

    public void setAPP_DATE(String APP_DATE) {
        this.APP_DATE = APP_DATE;
    }

    public Double getPAYAMT() {
        return PAYAMT;
    }

    public void setPAYAMT(Double PAYAMT) {
        this.PAYAMT = PAYAMT;
    }

    public String getEXPDATE() {
        return EXPDATE;
    }

    public void setEXPDATE(String EXPDATE) {
        this.EXPDATE = EXPDATE;
    }

    public Integer getINMM() {
        return INMM;
    }

    public void setINMM(Integer INMM) {
        this.INMM = INMM;
    }

    public String getCARDNAME() {
        return CARDNAME;
    }

    public void setCARDNAME(String CARDNAME) {
        this.CARDNAME = CARDNAME;
    }

    public String getCARD_COMPANY_SECTION() {
        return CARD_COMPANY_SECTION;
    }

    public void setCARD_COMPANY_SECTION(String CARD_COMPANY_SECTION) {
        this.CARD_COMPANY_SECTION = CARD_COMPANY_SECTION;
    }

    public String getCARD_COMPANY_NAME() {
        return CARD_COMPANY_NAME;
    }

    public void setCARD_COMPANY_NAME(String CARD_COMPANY_NAME) {
        this.CARD_COMPANY_NAME = CARD_COMPANY_NAME;
    }

    public String getCARD_COMPANY_NO() {
        return CARD_COMPANY_NO;
    }

    public void setCARD_COMPANY_NO(String CARD_COMPANY_NO) {
        this.CARD_COMPANY_NO = CARD_COMPANY_NO;
    }

    public String getIN_CODE() {
        return IN_CODE;
    }

    public void setIN_CODE(String IN_CODE) {
        this.IN_CODE = IN_CODE;
    }

    public String getIN_NAME() {
        return IN_NAME;
    }

    public void setIN_NAME(String IN_NAME) {
        this.IN_NAME = IN_NAME;
    }

    public String getCARDSWIP() {
        return CARDSWIP;
    }

    public void setCARDSWIP(String CARDSWIP) {
        this.CARDSWIP = CARDSWIP;
    }

    public Double getPRETIP() {
        return PRETIP;
    }

    public void setPRETIP(Double PRETIP) {
        this.PRETIP = PRETIP;
    }

    public Date getMOD_DATE() {
        return MOD_DATE;
    }

    /**
     * Keeps the caller's Date object itself, so later changes to that object show up through
     * getMOD_DATE and in any later serialization.
     */
    public void setMOD_DATE(Date MOD_DATE) {
        this.MOD_DATE = MOD_DATE;
    }

    public String getMOD_EMP() {
        return MOD_EMP;
    }

    public void setMOD_EMP(String MOD_EMP) {
        this.MOD_EMP = MOD_EMP;
    }

    @Override
    public String toString() {
        // Reads every declared field by reflection and prints the class name, identity hash and
        // one name=value line per field, with null shown as <null>; new fields appear here without
        // edits.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
