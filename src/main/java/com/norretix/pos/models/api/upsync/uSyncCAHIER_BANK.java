/*
 * Carries one record of cash-drawer figures as Gson-mapped public fields: identifying strings,
 * opening and closing timestamps as Date, decimal figures as Double and counts as Integer. Gson
 * fills or emits the fields through @SerializedName keys equal to the field names. The accessors
 * above the field block read and write those same fields without checks, so both routes see
 * identical state. Every field is a reference type, so a key missing from the JSON stays null.
 * toString prints all fields by reflection in a multi-line layout.
 */
package com.norretix.pos.models.api.upsync;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class uSyncCAHIER_BANK {

    /**
     * The accessors come before the field declarations they use. Java resolves fields anywhere in
     * the class body, so this order has no effect.
     */
    public String getSTORE_CODE() {
        return STORE_CODE;
    }

    public void setSTORE_CODE(String sTORE_CODE) {
        STORE_CODE = sTORE_CODE;
    }

    /**
     * HDATE is held as a String, unlike OPEN_DATE and CLOSE_DATE, so it passes through Gson as the
     * exact text sent, with no parsing.
     */
    public String getHDATE() {
        return HDATE;
    }

    public void setHDATE(String hDATE) {
        HDATE = hDATE;
    }

    public String getHNO() {
        return HNO;
    }

    public void setHNO(String hNO) {
        HNO = hNO;
    }

    public String getCASHDRAW_SECTION() {
        return CASHDRAW_SECTION;
    }

    public void setCASHDRAW_SECTION(String cASHDRAW_SECTION) {
        CASHDRAW_SECTION = cASHDRAW_SECTION;
    }

    public String getCLOSE_TYPE() {
        return CLOSE_TYPE;
    }

    public void setCLOSE_TYPE(String cLOSE_TYPE) {
        CLOSE_TYPE = cLOSE_TYPE;
    }

    public String getPOS_CODE() {
        return POS_CODE;
    }

    public void setPOS_CODE(String pOS_CODE) {
        POS_CODE = pOS_CODE;
    }

    public String getCASHIER_TYPE() {
        return CASHIER_TYPE;
    }

    public void setCASHIER_TYPE(String cASHIER_TYPE) {
        CASHIER_TYPE = cASHIER_TYPE;
    }

    /**
     * Returns the same Date object the field holds, so a caller that mutates it changes this
     * record too.
     */
    public Date getOPEN_DATE() {
        return OPEN_DATE;
    }

    public void setOPEN_DATE(Date oPEN_DATE) {
        OPEN_DATE = oPEN_DATE;
    }

    /**
     * Getters for Double and Integer fields return the boxed value. Unboxing into double or int
     * throws NullPointerException when the JSON omitted the key.
     */
    public Double getOPEN_CASH_TAMT() {
        return OPEN_CASH_TAMT;
    }

    public void setOPEN_CASH_TAMT(Double oPEN_CASH_TAMT) {
        OPEN_CASH_TAMT = oPEN_CASH_TAMT;
    }

    public Date getCLOSE_DATE() {
        return CLOSE_DATE;
    }

    public void setCLOSE_DATE(Date cLOSE_DATE) {
        CLOSE_DATE = cLOSE_DATE;
    }

    public Double getCLOSE_CASH_TAMT() {
        return CLOSE_CASH_TAMT;
    }

    public void setCLOSE_CASH_TAMT(Double cLOSE_CASH_TAMT) {
        CLOSE_CASH_TAMT = cLOSE_CASH_TAMT;
    }

    public Double getCASH_IN_TAMT() {
        return CASH_IN_TAMT;
    }

    public void setCASH_IN_TAMT(Double cASH_IN_TAMT) {
        CASH_IN_TAMT = cASH_IN_TAMT;
    }

    public Double getCASH_OUT_TAMT() {
        return CASH_OUT_TAMT;
    }

    public void setCASH_OUT_TAMT(Double cASH_OUT_TAMT) {
        CASH_OUT_TAMT = cASH_OUT_TAMT;
    }

    public Double getPOSCASH() {
        return POSCASH;
    }

    public void setPOSCASH(Double pOSCASH) {
        POSCASH = pOSCASH;
    }

    /**
     * DIFFCASH is stored exactly as given. Nothing in this class computes it from POSCASH or the
     * other totals, so keeping those figures consistent is up to whoever sets them.
     */
    public Double getDIFFCASH() {
        return DIFFCASH;
    }

    public void setDIFFCASH(Double dIFFCASH) {
        DIFFCASH = dIFFCASH;
    }

    public String getDIFFCASH_REASON() {
        return DIFFCASH_REASON;
    }

    public void setDIFFCASH_REASON(String dIFFCASH_REASON) {
        DIFFCASH_REASON = dIFFCASH_REASON;
    }

    /**
     * Integer fields take whole JSON numbers. Gson rejects a fractional value such as 2.5 for
     * these fields with a JsonSyntaxException.
     */
    public Integer getSALES_CNT() {
        return SALES_CNT;
    }

    public void setSALES_CNT(Integer sALES_CNT) {
        SALES_CNT = sALES_CNT;
    }

    public Double getSALES_TAMT() {
        return SALES_TAMT;
    }

    public void setSALES_TAMT(Double sALES_TAMT) {
        SALES_TAMT = sALES_TAMT;
    }

    /**
     * PERPRICE is likewise an independent stored value; no code here derives it from other fields.
     */
    public Double getPERPRICE() {
        return PERPRICE;
    }

    public void setPERPRICE(Double pERPRICE) {
        PERPRICE = pERPRICE;
    }

    public Double getDISCOUNT_TAMT() {
        return DISCOUNT_TAMT;
    }

    public void setDISCOUNT_TAMT(Double dISCOUNT_TAMT) {
        DISCOUNT_TAMT = dISCOUNT_TAMT;
    }

    public Double getTIP_TAMT() {
        return TIP_TAMT;
    }

    public void setTIP_TAMT(Double tIP_TAMT) {
        TIP_TAMT = tIP_TAMT;
    }

    public Integer getCUSTOMERCNT() {
        return CUSTOMERCNT;
    }

    public void setCUSTOMERCNT(Integer cUSTOMERCNT) {
        CUSTOMERCNT = cUSTOMERCNT;
    }

    public Double getTRATE() {
        return TRATE;
    }

    public void setTRATE(Double tRATE) {
        TRATE = tRATE;
    }

    public String getEMP_CODE() {
        return EMP_CODE;
    }

    public void setEMP_CODE(String eMP_CODE) {
        EMP_CODE = eMP_CODE;
    }

    @SerializedName("STORE_CODE") public String STORE_CODE;
    @SerializedName("HDATE") public String HDATE;
    @SerializedName("HNO") public String HNO;
    @SerializedName("CASHDRAW_SECTION") public String CASHDRAW_SECTION;
    @SerializedName("CLOSE_TYPE") public String CLOSE_TYPE;
    @SerializedName("POS_CODE") public String POS_CODE;
    @SerializedName("CASHIER_TYPE") public String CASHIER_TYPE;
    /**
     * Date fields go through Gson's built-in Date handling, whose text format depends on how the
     * Gson instance in use is configured. Sender and receiver must therefore use the same setting.
     */
    @SerializedName("OPEN_DATE") public Date OPEN_DATE;
    /**
     * Double fields accept any JSON number, so an integer such as 100 arrives as 100.0.
     */
    @SerializedName("OPEN_CASH_TAMT") public Double OPEN_CASH_TAMT;
    @SerializedName("CLOSE_DATE") public Date CLOSE_DATE;
    @SerializedName("CLOSE_CASH_TAMT") public Double CLOSE_CASH_TAMT;
    @SerializedName("CASH_IN_TAMT") public Double CASH_IN_TAMT;
    @SerializedName("CASH_OUT_TAMT") public Double CASH_OUT_TAMT;
    @SerializedName("POSCASH") public Double POSCASH;
    @SerializedName("DIFFCASH") public Double DIFFCASH;
    @SerializedName("DIFFCASH_REASON") public String DIFFCASH_REASON;
    @SerializedName("SALES_CNT") public Integer SALES_CNT;
    @SerializedName("SALES_TAMT") public Double SALES_TAMT;
    @SerializedName("PERPRICE") public Double PERPRICE;
    @SerializedName("DISCOUNT_TAMT") public Double DISCOUNT_TAMT;
    @SerializedName("TIP_TAMT") public Double TIP_TAMT;
    @SerializedName("CUSTOMERCNT") public Integer CUSTOMERCNT;
    @SerializedName("TRATE") public Double TRATE;
    @SerializedName("EMP_CODE") public String EMP_CODE;

    @Override
    public String toString() {
        // Same reflective multi-line dump as uSyncBAS_D. Date fields print through their own
        // toString, and null fields print as <null>.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

}
