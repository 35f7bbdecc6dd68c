/*
 * Holds a small record for Gson JSON exchange: the five shared leading keys plus ADDPOINT, each
 * bound by @SerializedName to a key of the same spelling. Setters and getters only store and
 * return values, and toString prints all six fields.
 */
package com.norretix.pos.models.api.upsync;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class uSyncSALE_ADDPOINT {
    @SerializedName("STORE_CODE")
    private String STORE_CODE;

    @SerializedName("HDATE")
    private String HDATE;

    @SerializedName("SALENUM")
    private String SALENUM;

    @SerializedName("POS_CODE")
    private String POS_CODE;

    /**
     * Primitive int, so it reads as 0 when the key is absent and is always written out.
     */
    @SerializedName("SNO")
    private int SNO;

    /**
     * Boxed Double, so a missing ADDPOINT stays null rather than 0.0, and Gson's default output
     * then leaves the key out.
     */
    @SerializedName("ADDPOINT")
    private Double ADDPOINT;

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

    public Double getADDPOINT() {
        return ADDPOINT;
    }

    public void setADDPOINT(Double ADDPOINT) {
        this.ADDPOINT = ADDPOINT;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
