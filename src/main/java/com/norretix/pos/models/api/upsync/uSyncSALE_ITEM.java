/*
 * Holds one sale-line record as a plain bean that Gson maps to and from JSON, with each field
 * bound by @SerializedName to a key spelled exactly like the field. Callers fill it through the
 * setters, or Gson fills the private fields by reflection, and the getters read it back. No method
 * computes, checks or links one value to another. STORE_CODE, HDATE, SALENUM, POS_CODE, SNO and
 * SETITEM_SNO also open the commission, package and modifier classes in this package. toString
 * dumps the whole record for inspection.
 */
package com.norretix.pos.models.api.upsync;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * The fields are declared below the accessors, and RAMT comes after toString. Gson matches fields
 * by their annotated names, so this placement does not change which JSON keys are read.
 */
public class uSyncSALE_ITEM {
    @SerializedName("STORE_CODE")
    private String STORE_CODE;
    /**
     * HDATE is a String, not a Date, so Gson passes its text through unchanged. MOD_DATE, by
     * contrast, goes through the date handling of whichever Gson instance is used.
     */
    @SerializedName("HDATE")
    private String HDATE;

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

    /**
     * SNO and SETITEM_SNO are primitive ints. A key missing from the JSON, or a JSON null, leaves
     * them at 0, so a real 0 cannot be told apart from an absent value.
     */
    public int getSNO() {
        return SNO;
    }

    public void setSNO(int SNO) {
        this.SNO = SNO;
    }

    public int getSETITEM_SNO() {
        return SETITEM_SNO;
    }

    public void setSETITEM_SNO(int SETITEM_SNO) {
        this.SETITEM_SNO = SETITEM_SNO;
    }

    public String getITEM_POS_CODE() {
        return ITEM_POS_CODE;
    }

    public void setITEM_POS_CODE(String ITEM_POS_CODE) {
        this.ITEM_POS_CODE = ITEM_POS_CODE;
    }

    public String getITEM_CODE() {
        return ITEM_CODE;
    }

    public void setITEM_CODE(String ITEM_CODE) {
        this.ITEM_CODE = ITEM_CODE;
    }

    public String getSETITEMCODE() {
        return SETITEMCODE;
    }

    public void setSETITEMCODE(String SETITEMCODE) {
        this.SETITEMCODE = SETITEMCODE;
    }

    public String getTAB_CODE() {
        return TAB_CODE;
    }

    public void setTAB_CODE(String TAB_CODE) {
        this.TAB_CODE = TAB_CODE;
    }

    /**
     * Every amount from QTY through SPRICE is a boxed Double and may be null. Nothing here derives
     * AMT from QTY and PRICE: a caller that sets QTY to 2 and PRICE to 5.0 must also set AMT to
     * 10.0 itself if that total is wanted.
     */
    public Double getQTY() {
        return QTY;
    }

    public void setQTY(Double QTY) {
        this.QTY = QTY;
    }

    public Double getPRICE() {
        return PRICE;
    }

    public void setPRICE(Double PRICE) {
        this.PRICE = PRICE;
    }

    public Double getSETITEM_ADD_PRICE() {
        return SETITEM_ADD_PRICE;
    }

    public void setSETITEM_ADD_PRICE(Double SETITEM_ADD_PRICE) {
        this.SETITEM_ADD_PRICE = SETITEM_ADD_PRICE;
    }

    public Double getMODIFIER_ADD_PRICE() {
        return MODIFIER_ADD_PRICE;
    }

    public void setMODIFIER_ADD_PRICE(Double MODIFIER_ADD_PRICE) {
        this.MODIFIER_ADD_PRICE = MODIFIER_ADD_PRICE;
    }

    public Double getAMT() {
        return AMT;
    }

    public void setAMT(Double AMT) {
        this.AMT = AMT;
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

    public String getDISCOUNT_SECTION() {
        return DISCOUNT_SECTION;
    }

    public void setDISCOUNT_SECTION(String DISCOUNT_SECTION) {
        this.DISCOUNT_SECTION = DISCOUNT_SECTION;
    }

    public String getDISCOUNT_TYPE() {
        return DISCOUNT_TYPE;
    }

    public void setDISCOUNT_TYPE(String DISCOUNT_TYPE) {
        this.DISCOUNT_TYPE = DISCOUNT_TYPE;
    }

    public Double getDISCOUNT_AMT() {
        return DISCOUNT_AMT;
    }

    public void setDISCOUNT_AMT(Double DISCOUNT_AMT) {
        this.DISCOUNT_AMT = DISCOUNT_AMT;
    }

    public String getCOUPON_NO() {
        return COUPON_NO;
    }

    public void setCOUPON_NO(String COUPON_NO) {
        this.COUPON_NO = COUPON_NO;
    }

    public Double getORDER_DISCOUNT() {
        return ORDER_DISCOUNT;
    }

    public void setORDER_DISCOUNT(Double ORDER_DISCOUNT) {
        this.ORDER_DISCOUNT = ORDER_DISCOUNT;
    }

    public Double getSPRICE() {
        return SPRICE;
    }

    public void setSPRICE(Double SPRICE) {
        this.SPRICE = SPRICE;
    }

    /**
     * Unlike SNO, CANCEL_SNO is a boxed Integer, so it reads back as null when the key is absent.
     * Assigning that null to an int throws NullPointerException.
     */
    public Integer getCANCEL_SNO() {
        return CANCEL_SNO;
    }

    public void setCANCEL_SNO(Integer CANCEL_SNO) {
        this.CANCEL_SNO = CANCEL_SNO;
    }

    public String getCANCEL_REASON() {
        return CANCEL_REASON;
    }

    public void setCANCEL_REASON(String CANCEL_REASON) {
        this.CANCEL_REASON = CANCEL_REASON;
    }

    public String getCANCEL_EMP() {
        return CANCEL_EMP;
    }

    public void setCANCEL_EMP(String CANCEL_EMP) {
        this.CANCEL_EMP = CANCEL_EMP;
    }

    /**
     * Returns the stored Date itself rather than a copy, so a caller that mutates the result
     * changes this record; setMOD_DATE likewise keeps the caller's instance.
     */
    public Date getMOD_DATE() {
        return MOD_DATE;
    }

    public void setMOD_DATE(Date MOD_DATE) {
        this.MOD_DATE = MOD_DATE;
    }

    public String getMOD_EMP() {
        return MOD_EMP;
    }

    public void setMOD_EMP(String MOD_EMP) {
        this.MOD_EMP = MOD_EMP;
    }

    public String getOPEN_ITEM_NAME() {
        return OPEN_ITEM_NAME;
    }

    public void setOPEN_ITEM_NAME(String OPEN_ITEM_NAME) {
        this.OPEN_ITEM_NAME = OPEN_ITEM_NAME;
    }

    public String getGROUP_ITEM_CODE() {
        return GROUP_ITEM_CODE;
    }

    public void setGROUP_ITEM_CODE(String GROUP_ITEM_CODE) {
        this.GROUP_ITEM_CODE = GROUP_ITEM_CODE;
    }

    /**
     * GROUP_ITEM_SNO is boxed like CANCEL_SNO, so it can be null, while SNO and SETITEM_SNO
     * cannot.
     */
    public Integer getGROUP_ITEM_SNO() {
        return GROUP_ITEM_SNO;
    }

    public void setGROUP_ITEM_SNO(Integer GROUP_ITEM_SNO) {
        this.GROUP_ITEM_SNO = GROUP_ITEM_SNO;
    }

    /**
     * Each field below is serialized under the literal in its annotation. Renaming the Java field
     * keeps the JSON key, but editing the literal changes the wire format for both reading and
     * writing.
     */
    @SerializedName("SALENUM")
    private String SALENUM;
    @SerializedName("POS_CODE")
    private String POS_CODE;
    @SerializedName("SNO")
    private int SNO;
    @SerializedName("SETITEM_SNO")
    private int SETITEM_SNO;
    @SerializedName("ITEM_POS_CODE")
    private String ITEM_POS_CODE;
    @SerializedName("ITEM_CODE")
    private String ITEM_CODE;
    @SerializedName("SETITEMCODE")
    private String SETITEMCODE;
    @SerializedName("TAB_CODE")
    private String TAB_CODE;
    @SerializedName("QTY")
    private Double QTY;
    @SerializedName("PRICE")
    private Double PRICE;
    @SerializedName("SETITEM_ADD_PRICE")
    private Double SETITEM_ADD_PRICE;
    @SerializedName("MODIFIER_ADD_PRICE")
    private Double MODIFIER_ADD_PRICE;
    @SerializedName("AMT")
    private Double AMT;
    @SerializedName("TAX0")
    private Double TAX0;
    @SerializedName("TAX1")
    private Double TAX1;
    @SerializedName("TAX2")
    private Double TAX2;
    @SerializedName("DISCOUNT_SECTION")
    private String DISCOUNT_SECTION;
    @SerializedName("DISCOUNT_TYPE")
    private String DISCOUNT_TYPE;
    @SerializedName("DISCOUNT_AMT")
    private Double DISCOUNT_AMT;
    @SerializedName("COUPON_NO")
    private String COUPON_NO;
    @SerializedName("ORDER_DISCOUNT")
    private Double ORDER_DISCOUNT;
    @SerializedName("SPRICE")
    private Double SPRICE;
    @SerializedName("CANCEL_SNO")
    private Integer CANCEL_SNO;
    @SerializedName("CANCEL_REASON")
    private String CANCEL_REASON;
    @SerializedName("CANCEL_EMP")
    private String CANCEL_EMP;
    @SerializedName("MOD_DATE")
    private Date MOD_DATE;
    @SerializedName("MOD_EMP")
    private String MOD_EMP;
    @SerializedName("OPEN_ITEM_NAME")
    private String OPEN_ITEM_NAME;
    @SerializedName("GROUP_ITEM_CODE")
    private String GROUP_ITEM_CODE;
    @SerializedName("GROUP_ITEM_SNO")
    private Integer GROUP_ITEM_SNO;

    @Override
    public String toString() {
        // reflectionToString lists every declared field one per line, null ones included, so a new
        // field such as RAMT shows up without any edit to this method.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public Double getRAMT() {
        return RAMT;
    }

    public void setRAMT(Double RAMT) {
        this.RAMT = RAMT;
    }

    /**
     * Although it is declared after toString, RAMT is serialized like any other field under the
     * key RAMT. Being boxed, it stays null when the key is absent.
     */
    @SerializedName("RAMT")
    private Double RAMT;

}
