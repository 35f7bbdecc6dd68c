/*
 * Holds one tip record as a flat set of fields that Gson maps to and from JSON. Each field is
 * bound by @SerializedName to a key spelled exactly like the field. Every accessor only reads or
 * writes its own field, with no checks, conversion or defaults, so whatever a caller sets is what
 * gets serialized. toString lists every field through reflection, one per line, for logging.
 */
package com.norretix.pos.models.api.upsync;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class uSyncSALE_TIP {
    /**
     * The explicit key annotations fix the JSON names, so renaming a Java field leaves the wire
     * format unchanged. Editing an annotation's value does change the format.
     */
    @SerializedName("STORE_CODE")
    private String STORE_CODE;
    @SerializedName("HDATE")
    private String HDATE;
    @SerializedName("SALENUM")
    private String SALENUM;
    @SerializedName("POS_CODE")
    private String POS_CODE;
    /**
     * SNO is a primitive int, so a new object or an absent JSON key yields 0 rather than null,
     * unlike the boxed and reference fields here.
     */
    @SerializedName("SNO")
    private int SNO;
    @SerializedName("PAYMENT_SECTION")
    private String PAYMENT_SECTION;
    @SerializedName("APP_TYPE")
    private String APP_TYPE;
    @SerializedName("TIP_POS_CODE")
    private String TIP_POS_CODE;
    @SerializedName("CASHDRAW_SECTION")
    private String CASHDRAW_SECTION;
    /**
     * PAYAMT is a boxed Double and stays null until set, so a caller unboxing the result of
     * getPAYAMT must handle null first.
     */
    @SerializedName("PAYAMT")
    private Double PAYAMT;
    @SerializedName("TIP_EMP")
    private String TIP_EMP;
    @SerializedName("MOD_EMP")
    private String MOD_EMP;
    /**
     * The text form MOD_DATE takes in JSON is decided by the Gson instance that serializes this
     * object, not by this class.
     */
    @SerializedName("MOD_DATE")
    private Date MOD_DATE;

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

    public String getPAYMENT_SECTION() {
        return PAYMENT_SECTION;
    }

    public void setPAYMENT_SECTION(String PAYMENT_SECTION) {
        this.PAYMENT_SECTION = PAYMENT_SECTION;
    }

    public String getAPP_TYPE() {
        return APP_TYPE;
    }

    public void setAPP_TYPE(String APP_TYPE) {
        this.APP_TYPE = APP_TYPE;
    }

    public String getTIP_POS_CODE() {
        return TIP_POS_CODE;
    }

    public void setTIP_POS_CODE(String TIP_POS_CODE) {
        this.TIP_POS_CODE = TIP_POS_CODE;
    }

    public String getCASHDRAW_SECTION() {
        return CASHDRAW_SECTION;
    }

    public void setCASHDRAW_SECTION(String CASHDRAW_SECTION) {
        this.CASHDRAW_SECTION = CASHDRAW_SECTION;
    }

    public Double getPAYAMT() {
        return PAYAMT;
    }

    public void setPAYAMT(Double PAYAMT) {
        this.PAYAMT = PAYAMT;
    }

    public String getTIP_EMP() {
        return TIP_EMP;
    }

    public void setTIP_EMP(String TIP_EMP) {
        this.TIP_EMP = TIP_EMP;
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

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
