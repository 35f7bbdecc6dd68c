/*
 * Holds one record of cash-drawer unit counts, keyed by store, date and number strings, as a plain
 * data carrier for Gson. Each field is bound to a JSON key by @SerializedName, and Gson fills and
 * reads the fields by reflection. The getters and setters only copy references in and out. There
 * is no validation, defaulting or shared state, so any field may be null after parsing and callers
 * must check before unboxing.
 */
package com.norretix.pos.models.api.upsync;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Every field is public and also has a getter and setter; both routes read and write the same
 * field, so a value set one way is seen the other way at once.
 */
public class uSyncCAHIER_BANK_UNIT {
    @SerializedName("STORE_CODE")  public String STORE_CODE ;
    @SerializedName("HDATE")  public String HDATE ;
    @SerializedName("HNO")  public String HNO ;
    @SerializedName("CASHDRAW_SECTION") public String CASHDRAW_SECTION ;
    @SerializedName("CLOSE_TYPE")  public String CLOSE_TYPE;
    /**
     * The twenty counters run from 0 to 19 with no gaps and are boxed Integer, so a key missing
     * from the JSON leaves null rather than 0, and auto-unboxing such a value, for example in a
     * sum, throws NullPointerException.
     */
    @SerializedName("CASHUNIT0_QTY") public Integer CASHUNIT0_QTY ;
    @SerializedName("CASHUNIT1_QTY") public Integer CASHUNIT1_QTY ;
    @SerializedName("CASHUNIT2_QTY") public Integer CASHUNIT2_QTY ;
    @SerializedName("CASHUNIT3_QTY") public Integer CASHUNIT3_QTY ;
    @SerializedName("CASHUNIT4_QTY") public Integer CASHUNIT4_QTY ;
    @SerializedName("CASHUNIT5_QTY") public Integer CASHUNIT5_QTY ;
    @SerializedName("CASHUNIT6_QTY") public Integer CASHUNIT6_QTY ;
    @SerializedName("CASHUNIT7_QTY") public Integer CASHUNIT7_QTY ;
    @SerializedName("CASHUNIT8_QTY") public Integer CASHUNIT8_QTY ;
    @SerializedName("CASHUNIT9_QTY") public Integer CASHUNIT9_QTY ;
    @SerializedName("CASHUNIT10_QTY") public Integer CASHUNIT10_QTY ;
    @SerializedName("CASHUNIT11_QTY") public Integer CASHUNIT11_QTY ;
    @SerializedName("CASHUNIT12_QTY") public Integer CASHUNIT12_QTY ;
    @SerializedName("CASHUNIT13_QTY") public Integer CASHUNIT13_QTY ;
    @SerializedName("CASHUNIT14_QTY") public Integer CASHUNIT14_QTY ;
    @SerializedName("CASHUNIT15_QTY") public Integer CASHUNIT15_QTY ;
    @SerializedName("CASHUNIT16_QTY") public Integer CASHUNIT16_QTY ;
    @SerializedName("CASHUNIT17_QTY") public Integer CASHUNIT17_QTY ;
    @SerializedName("CASHUNIT18_QTY") public Integer CASHUNIT18_QTY ;
    @SerializedName("CASHUNIT19_QTY") public Integer CASHUNIT19_QTY ;
    /**
     * The two amounts are boxed Double; Gson by default omits null fields when writing JSON, so an
     * unset amount is dropped from the output instead of being sent as zero.
     */
    @SerializedName("USERINPUT") public Double USERINPUT ;
    /**
     * No code here ties this amount to the counters above; nothing recomputes or checks it, so it
     * holds whatever the caller set.
     */
    @SerializedName("TAMT") public Double TAMT ;


    @Override
    public String toString() {
        // reflectionToString walks the declared fields at run time, so a newly added field shows
        // up in the output without editing this method; MULTI_LINE_STYLE prints one field per
        // line, which here means 27 field lines between the header and the closing bracket.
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

    public String getCLOSE_TYPE() {
        return CLOSE_TYPE;
    }

    public void setCLOSE_TYPE(String CLOSE_TYPE) {
        this.CLOSE_TYPE = CLOSE_TYPE;
    }

    /**
     * The accessors for the twenty counters all follow one pattern, passing the Integer reference
     * straight through with no null check or range limit, so negative counts are stored as given.
     */
    public Integer getCASHUNIT0_QTY() {
        return CASHUNIT0_QTY;
    }

    public void setCASHUNIT0_QTY(Integer CASHUNIT0_QTY) {
        this.CASHUNIT0_QTY = CASHUNIT0_QTY;
    }

    public Integer getCASHUNIT1_QTY() {
        return CASHUNIT1_QTY;
    }

    public void setCASHUNIT1_QTY(Integer CASHUNIT1_QTY) {
        this.CASHUNIT1_QTY = CASHUNIT1_QTY;
    }

    public Integer getCASHUNIT2_QTY() {
        return CASHUNIT2_QTY;
    }

    public void setCASHUNIT2_QTY(Integer CASHUNIT2_QTY) {
        this.CASHUNIT2_QTY = CASHUNIT2_QTY;
    }

    public Integer getCASHUNIT3_QTY() {
        return CASHUNIT3_QTY;
    }

    public void setCASHUNIT3_QTY(Integer CASHUNIT3_QTY) {
        this.CASHUNIT3_QTY = CASHUNIT3_QTY;
    }

    public Integer getCASHUNIT4_QTY() {
        return CASHUNIT4_QTY;
    }

    public void setCASHUNIT4_QTY(Integer CASHUNIT4_QTY) {
        this.CASHUNIT4_QTY = CASHUNIT4_QTY;
    }

    public Integer getCASHUNIT5_QTY() {
        return CASHUNIT5_QTY;
    }

    public void setCASHUNIT5_QTY(Integer CASHUNIT5_QTY) {
        this.CASHUNIT5_QTY = CASHUNIT5_QTY;
    }

    public Integer getCASHUNIT6_QTY() {
        return CASHUNIT6_QTY;
    }

    public void setCASHUNIT6_QTY(Integer CASHUNIT6_QTY) {
        this.CASHUNIT6_QTY = CASHUNIT6_QTY;
    }

    public Integer getCASHUNIT7_QTY() {
        return CASHUNIT7_QTY;
    }

    public void setCASHUNIT7_QTY(Integer CASHUNIT7_QTY) {
        this.CASHUNIT7_QTY = CASHUNIT7_QTY;
    }

    public Integer getCASHUNIT8_QTY() {
        return CASHUNIT8_QTY;
    }

    public void setCASHUNIT8_QTY(Integer CASHUNIT8_QTY) {
        this.CASHUNIT8_QTY = CASHUNIT8_QTY;
    }

    public Integer getCASHUNIT9_QTY() {
        return CASHUNIT9_QTY;
    }

    public void setCASHUNIT9_QTY(Integer CASHUNIT9_QTY) {
        this.CASHUNIT9_QTY = CASHUNIT9_QTY;
    }

    public Integer getCASHUNIT10_QTY() {
        return CASHUNIT10_QTY;
    }

    public void setCASHUNIT10_QTY(Integer CASHUNIT10_QTY) {
        this.CASHUNIT10_QTY = CASHUNIT10_QTY;
    }

    public Integer getCASHUNIT11_QTY() {
        return CASHUNIT11_QTY;
    }

    public void setCASHUNIT11_QTY(Integer CASHUNIT11_QTY) {
        this.CASHUNIT11_QTY = CASHUNIT11_QTY;
    }

    public Integer getCASHUNIT12_QTY() {
        return CASHUNIT12_QTY;
    }

    public void setCASHUNIT12_QTY(Integer CASHUNIT12_QTY) {
        this.CASHUNIT12_QTY = CASHUNIT12_QTY;
    }

    public Integer getCASHUNIT13_QTY() {
        return CASHUNIT13_QTY;
    }

    public void setCASHUNIT13_QTY(Integer CASHUNIT13_QTY) {
        this.CASHUNIT13_QTY = CASHUNIT13_QTY;
    }

    public Integer getCASHUNIT14_QTY() {
        return CASHUNIT14_QTY;
    }

    public void setCASHUNIT14_QTY(Integer CASHUNIT14_QTY) {
        this.CASHUNIT14_QTY = CASHUNIT14_QTY;
    }

    public Integer getCASHUNIT15_QTY() {
        return CASHUNIT15_QTY;
    }

    public void setCASHUNIT15_QTY(Integer CASHUNIT15_QTY) {
        this.CASHUNIT15_QTY = CASHUNIT15_QTY;
    }

    public Integer getCASHUNIT16_QTY() {
        return CASHUNIT16_QTY;
    }

    public void setCASHUNIT16_QTY(Integer CASHUNIT16_QTY) {
        this.CASHUNIT16_QTY = CASHUNIT16_QTY;
    }

    public Integer getCASHUNIT17_QTY() {
        return CASHUNIT17_QTY;
    }

    public void setCASHUNIT17_QTY(Integer CASHUNIT17_QTY) {
        this.CASHUNIT17_QTY = CASHUNIT17_QTY;
    }

    public Integer getCASHUNIT18_QTY() {
        return CASHUNIT18_QTY;
    }

    public void setCASHUNIT18_QTY(Integer CASHUNIT18_QTY) {
        this.CASHUNIT18_QTY = CASHUNIT18_QTY;
    }

    public Integer getCASHUNIT19_QTY() {
        return CASHUNIT19_QTY;
    }

    public void setCASHUNIT19_QTY(Integer CASHUNIT19_QTY) {
        this.CASHUNIT19_QTY = CASHUNIT19_QTY;
    }

    /**
     * Like the counters, these amount accessors accept null and return it unchanged.
     */
    public Double getUSERINPUT() {
        return USERINPUT;
    }

    public void setUSERINPUT(Double USERINPUT) {
        this.USERINPUT = USERINPUT;
    }

    public Double getTAMT() {
        return TAMT;
    }

    public void setTAMT(Double TAMT) {
        this.TAMT = TAMT;
    }
}
