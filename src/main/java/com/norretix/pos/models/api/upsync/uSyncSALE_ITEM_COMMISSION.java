/*
 * Carries one commission row as a Gson-mapped bean: each private field is bound to a JSON key of
 * the same spelling, and the accessors read and write it without checks. The first six fields,
 * STORE_CODE through SETITEM_SNO, match those of uSyncSALE_ITEM, and SEQ adds a further int.
 * toString prints the full record.
 */
package com.norretix.pos.models.api.upsync;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class uSyncSALE_ITEM_COMMISSION {
    @SerializedName("STORE_CODE")
    private String STORE_CODE;
    @SerializedName("HDATE")
    private String HDATE;
    @SerializedName("SALENUM")
    private String SALENUM;
    @SerializedName("POS_CODE")
    private String POS_CODE;
    /**
     * SNO, SETITEM_SNO and SEQ are primitive ints, so a missing key or a JSON null leaves them at
     * 0 rather than null.
     */
    @SerializedName("SNO")
    private int SNO;
    @SerializedName("SETITEM_SNO")
    private int SETITEM_SNO;
    @SerializedName("SEQ")
    private int SEQ;
    @SerializedName("EMP_CODE")
    private String EMP_CODE;
    @SerializedName("COMMISSION_TYPE")
    private String COMMISSION_TYPE;
    /**
     * The three commission values are boxed Doubles and can be null. COMMISSION_AMOUNT is not
     * derived from COMMISSION_RATE or from COMMISSION_CHARGE_AMOUNT, so each one must be set on
     * its own.
     */
    @SerializedName("COMMISSION_RATE")
    private Double COMMISSION_RATE;
    @SerializedName("COMMISSION_AMOUNT")
    private Double COMMISSION_AMOUNT;
    @SerializedName("COMMISSION_CHARGE_AMOUNT")
    private Double COMMISSION_CHARGE_AMOUNT;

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

    public int getSEQ() {
        return SEQ;
    }

    public void setSEQ(int SEQ) {
        this.SEQ = SEQ;
    }

    public String getEMP_CODE() {
        return EMP_CODE;
    }

    public void setEMP_CODE(String EMP_CODE) {
        this.EMP_CODE = EMP_CODE;
    }

    public String getCOMMISSION_TYPE() {
        return COMMISSION_TYPE;
    }

    public void setCOMMISSION_TYPE(String COMMISSION_TYPE) {
        this.COMMISSION_TYPE = COMMISSION_TYPE;
    }

    public Double getCOMMISSION_RATE() {
        return COMMISSION_RATE;
    }

    public void setCOMMISSION_RATE(Double COMMISSION_RATE) {
        this.COMMISSION_RATE = COMMISSION_RATE;
    }

    public Double getCOMMISSION_AMOUNT() {
        return COMMISSION_AMOUNT;
    }

    public void setCOMMISSION_AMOUNT(Double COMMISSION_AMOUNT) {
        this.COMMISSION_AMOUNT = COMMISSION_AMOUNT;
    }

    public Double getCOMMISSION_CHARGE_AMOUNT() {
        return COMMISSION_CHARGE_AMOUNT;
    }

    public void setCOMMISSION_CHARGE_AMOUNT(Double COMMISSION_CHARGE_AMOUNT) {
        this.COMMISSION_CHARGE_AMOUNT = COMMISSION_CHARGE_AMOUNT;
    }

    @Override
    public String toString() {
        // Prints all twelve fields in multi-line form via reflection, null ones included.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
