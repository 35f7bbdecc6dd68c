/*
 * Represents one cash-drawer log entry as a Gson data carrier: private fields bound to JSON keys
 * by @SerializedName, each with a getter and setter that pass values through unchanged. Nothing is
 * computed or validated, and every field is a reference type, so any of them can be null.
 */
package com.norretix.pos.models.api.upsync;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Unlike the cash-unit record, the fields are private, so other code must go through the
 * accessors, while Gson still reaches the fields directly by reflection.
 */
public class uSyncCASHDRAW_LOG {

    @SerializedName("STORE_CODE")
    private String STORE_CODE;
    @SerializedName("HDATE")
    private String HDATE;
    @SerializedName("HNO")
    private String HNO;
    @SerializedName("CASHDRAW_SECTION")
    private String CASHDRAW_SECTION;
    @SerializedName("POS_CODE")
    private String POS_CODE;
    @SerializedName("ACCOUNT_CODE")
    private String ACCOUNT_CODE;
    @SerializedName("INPUT_TYPE")
    private String INPUT_TYPE;
    /**
     * AMT is the only numeric field; as a boxed Double it stays null when the key is absent, and
     * Gson's default writer then leaves it out.
     */
    @SerializedName("AMT")
    private Double AMT;
    @SerializedName("REMA")
    private String REMA;
    @SerializedName("REMB")
    private String REMB;
    @SerializedName("REMC")
    private String REMC;
    @SerializedName("MASTCODE")
    private String MASTCODE;
    @SerializedName("SALE_LINK")
    private String SALE_LINK;
    @SerializedName("BANK_LINK")
    private String BANK_LINK;
    @SerializedName("MOD_EMP")
    private String MOD_EMP;
    /**
     * MOD_DATE is a java.util.Date, not a string like HDATE, so its JSON text is set by the date
     * format of whichever Gson instance converts it; the getter returns the same mutable object
     * the entry holds.
     */
    @SerializedName("MOD_DATE")
    private Date MOD_DATE;


    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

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

    public String getHNO() {
        return HNO;
    }

    public void setHNO(String HNO) {
        this.HNO = HNO;
    }

    public String getCASHDRAW_SECTION() {
        return CASHDRAW_SECTION;
    }

    public void setCASHDRAW_SECTION(String CASHDRAW_SECTION) {
        this.CASHDRAW_SECTION = CASHDRAW_SECTION;
    }

    public String getPOS_CODE() {
        return POS_CODE;
    }

    public void setPOS_CODE(String POS_CODE) {
        this.POS_CODE = POS_CODE;
    }

    public String getACCOUNT_CODE() {
        return ACCOUNT_CODE;
    }

    public void setACCOUNT_CODE(String ACCOUNT_CODE) {
        this.ACCOUNT_CODE = ACCOUNT_CODE;
    }

    public String getINPUT_TYPE() {
        return INPUT_TYPE;
    }

    public void setINPUT_TYPE(String INPUT_TYPE) {
        this.INPUT_TYPE = INPUT_TYPE;
    }

    public Double getAMT() {
        return AMT;
    }

    public void setAMT(Double AMT) {
        this.AMT = AMT;
    }

    public String getREMA() {
        return REMA;
    }

    public void setREMA(String REMA) {
        this.REMA = REMA;
    }

    public String getREMB() {
        return REMB;
    }

    public void setREMB(String REMB) {
        this.REMB = REMB;
    }

    public String getREMC() {
        return REMC;
    }

    public void setREMC(String REMC) {
        this.REMC = REMC;
    }

    public String getMASTCODE() {
        return MASTCODE;
    }

    public void setMASTCODE(String MASTCODE) {
        this.MASTCODE = MASTCODE;
    }

    public String getSALE_LINK() {
        return SALE_LINK;
    }

    public void setSALE_LINK(String SALE_LINK) {
        this.SALE_LINK = SALE_LINK;
    }

    public String getBANK_LINK() {
        return BANK_LINK;
    }

    public void setBANK_LINK(String BANK_LINK) {
        this.BANK_LINK = BANK_LINK;
    }

    public String getMOD_EMP() {
        return MOD_EMP;
    }

    public void setMOD_EMP(String MOD_EMP) {
        this.MOD_EMP = MOD_EMP;
    }

    public Date getMOD_DATE() {
        return MOD_DATE;
    }

    public void setMOD_DATE(Date MOD_DATE) {
        this.MOD_DATE = MOD_DATE;
    }
}
