/*
 * Holds one record for Gson JSON exchange: the five shared leading keys, two String fields and
 * seven Double amounts, each bound by @SerializedName to a key of the same spelling. The accessors
 * only store and return values, and no method computes one amount from another, so RATE, RATE_AMT,
 * AMT, TAMT and TAX0 to TAX2 are sent exactly as set, even if they disagree.
 */
package com.norretix.pos.models.api.upsync;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Gson builds instances through the implicit no-argument constructor, so adding a parameterized
 * constructor without a no-arg one changes how it is instantiated.
 */
public class uSyncSALE_CHARGE {
    @SerializedName("STORE_CODE")
    private String STORE_CODE;

    @SerializedName("HDATE")
    private String HDATE;

    @SerializedName("SALENUM")
    private String SALENUM;

    @SerializedName("POS_CODE")
    private String POS_CODE;

    /**
     * Primitive int, so a missing SNO reads as 0 and is always written, while every Double here
     * stays null when absent.
     */
    @SerializedName("SNO")
    private int SNO;

    @SerializedName("CHARGE_SECTION")
    private String CHARGE_SECTION;

    @SerializedName("CHARGE_TYPE")
    private String CHARGE_TYPE;

    /**
     * The Double fields are binary floating point, so a value such as 0.1 set here is written back
     * as 0.1, but sums formed by callers from these fields may carry small rounding residue.
     */
    @SerializedName("RATE")
    private Double RATE;

    @SerializedName("RATE_AMT")
    private Double RATE_AMT;

    @SerializedName("AMT")
    private Double AMT;

    @SerializedName("TAMT")
    private Double TAMT;

    /**
     * TAX0, TAX1 and TAX2 are separate keys; each one left null is omitted from Gson's default
     * output rather than sent as 0.
     */
    @SerializedName("TAX0")
    private Double TAX0;

    @SerializedName("TAX1")
    private Double TAX1;

    @SerializedName("TAX2")
    private Double TAX2;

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

    public String getCHARGE_SECTION() {
        return CHARGE_SECTION;
    }

    public void setCHARGE_SECTION(String CHARGE_SECTION) {
        this.CHARGE_SECTION = CHARGE_SECTION;
    }

    public String getCHARGE_TYPE() {
        return CHARGE_TYPE;
    }

    public void setCHARGE_TYPE(String CHARGE_TYPE) {
        this.CHARGE_TYPE = CHARGE_TYPE;
    }

    public Double getRATE() {
        return RATE;
    }

    public void setRATE(Double RATE) {
        this.RATE = RATE;
    }

    public Double getRATE_AMT() {
        return RATE_AMT;
    }

    public void setRATE_AMT(Double RATE_AMT) {
        this.RATE_AMT = RATE_AMT;
    }

    public Double getAMT() {
        return AMT;
    }

    public void setAMT(Double AMT) {
        this.AMT = AMT;
    }

    public Double getTAMT() {
        return TAMT;
    }

    public void setTAMT(Double TAMT) {
        this.TAMT = TAMT;
    }

    public Double getTAX0() {
        return TAX0;
    }

    public void setTAX0(Double TAX0) {
        this.TAX0 = TAX0;
    }

    public Double getTAX1() {
        return TAX1;
    }

    public void setTAX1(Double TAX1) {
        this.TAX1 = TAX1;
    }

    public Double getTAX2() {
        return TAX2;
    }

    public void setTAX2(Double TAX2) {
        this.TAX2 = TAX2;
    }

    @Override
    public String toString() {
        // Lists the class name, identity hash and all 14 fields by reflection, with null amounts
        // printed as <null>.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
