/*
 * Holds one modifier row for Gson, with each field bound to the same-spelled JSON key and read or
 * written through unchecked accessors. It repeats the six leading fields of the other upsync
 * classes and adds TNO, NAME, two modifier codes, ADD_SECTION and ADD_PRICE.
 */
package com.norretix.pos.models.api.upsync;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class uSyncSALE_MODIFIER {
    @SerializedName("STORE_CODE")
    private String STORE_CODE;
    @SerializedName("HDATE")
    private String HDATE;
    @SerializedName("SALENUM")
    private String SALENUM;
    @SerializedName("POS_CODE")
    private String POS_CODE;
    @SerializedName("SNO")
    private int SNO;
    @SerializedName("SETITEM_SNO")
    private int SETITEM_SNO;
    /**
     * Like SNO and SETITEM_SNO, TNO is a primitive int and reads as 0 when its key is missing or
     * null.
     */
    @SerializedName("TNO")
    private int TNO;
    @SerializedName("NAME")
    private String NAME;
    @SerializedName("MODIFIER_ENTITY_CODE")
    private String MODIFIER_ENTITY_CODE;
    @SerializedName("MODIFIER_GRP_CODE")
    private String MODIFIER_GRP_CODE;
    @SerializedName("ADD_SECTION")
    private String ADD_SECTION;
    /**
     * ADD_PRICE is a boxed Double, so it is null when absent. Code that sums it must check for
     * null before unboxing, or it gets a NullPointerException.
     */
    @SerializedName("ADD_PRICE")
    private Double ADD_PRICE;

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

    public int getSETITEM_SNO() {
        return SETITEM_SNO;
    }

    public void setSETITEM_SNO(int SETITEM_SNO) {
        this.SETITEM_SNO = SETITEM_SNO;
    }

    public int getTNO() {
        return TNO;
    }

    public void setTNO(int TNO) {
        this.TNO = TNO;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getMODIFIER_ENTITY_CODE() {
        return MODIFIER_ENTITY_CODE;
    }

    public void setMODIFIER_ENTITY_CODE(String MODIFIER_ENTITY_CODE) {
        this.MODIFIER_ENTITY_CODE = MODIFIER_ENTITY_CODE;
    }

    public String getMODIFIER_GRP_CODE() {
        return MODIFIER_GRP_CODE;
    }

    public void setMODIFIER_GRP_CODE(String MODIFIER_GRP_CODE) {
        this.MODIFIER_GRP_CODE = MODIFIER_GRP_CODE;
    }

    public String getADD_SECTION() {
        return ADD_SECTION;
    }

    public void setADD_SECTION(String ADD_SECTION) {
        this.ADD_SECTION = ADD_SECTION;
    }

    public Double getADD_PRICE() {
        return ADD_PRICE;
    }

    public void setADD_PRICE(Double ADD_PRICE) {
        this.ADD_PRICE = ADD_PRICE;
    }


    @Override
    public String toString() {
        // Prints all twelve fields in multi-line form via reflection, null ones included.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
