/*
 * Maps one package record between Java and JSON through Gson, with each field tied by
 * @SerializedName to a key of identical spelling and exposed through plain accessors. It starts
 * with the same six fields as the other upsync classes, then adds package, item, customer, count
 * and date fields. The counts and dates are stored side by side with no link kept between them.
 * toString prints the full field set.
 */
package com.norretix.pos.models.api.upsync;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class uSyncSALE_ITEM_PACKAGE {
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
    @SerializedName("PACKAGE_NO")
    private String PACKAGE_NO;
    /**
     * STATUS is a primitive int, so a missing key reads as 0. No range of values is checked here.
     */
    @SerializedName("STATUS")
    private int STATUS;
    @SerializedName("ITEM_CODE")
    private String ITEM_CODE;
    @SerializedName("ITEM_NAME")
    private String ITEM_NAME;
    /**
     * TOTAL_COUNT, USE_COUNT and BALANCE_COUNT are set independently. With TOTAL_COUNT at 10,
     * raising USE_COUNT from 2 to 3 leaves BALANCE_COUNT at whatever was last stored, not 7, so
     * callers must keep the three consistent.
     */
    @SerializedName("TOTAL_COUNT")
    private int TOTAL_COUNT;
    @SerializedName("USE_COUNT")
    private int USE_COUNT;
    @SerializedName("BALANCE_COUNT")
    private int BALANCE_COUNT;
    @SerializedName("CUSTOMER_CODE")
    private String CUSTOMER_CODE;
    @SerializedName("CUSTOMER_NAME")
    private String CUSTOMER_NAME;
    /**
     * EXPIRE_DATE and ISSUE_DATE are Date objects, so their JSON form depends on the date settings
     * of the Gson instance in use. HDATE, by contrast, is carried as plain String text.
     */
    @SerializedName("EXPIRE_DATE")
    private Date EXPIRE_DATE;
    @SerializedName("NOTE")
    private String NOTE;
    @SerializedName("ISSUE_DATE")
    private Date ISSUE_DATE;
    /**
     * SALEAC_SNO is a boxed Integer, so it is null when absent, unlike SNO and SETITEM_SNO, which
     * fall back to 0.
     */
    @SerializedName("SALEAC_SNO")
    private Integer SALEAC_SNO;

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

    public String getPACKAGE_NO() {
        return PACKAGE_NO;
    }

    public void setPACKAGE_NO(String PACKAGE_NO) {
        this.PACKAGE_NO = PACKAGE_NO;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public String getITEM_CODE() {
        return ITEM_CODE;
    }

    public void setITEM_CODE(String ITEM_CODE) {
        this.ITEM_CODE = ITEM_CODE;
    }

    public String getITEM_NAME() {
        return ITEM_NAME;
    }

    public void setITEM_NAME(String ITEM_NAME) {
        this.ITEM_NAME = ITEM_NAME;
    }

    public int getTOTAL_COUNT() {
        return TOTAL_COUNT;
    }

    public void setTOTAL_COUNT(int TOTAL_COUNT) {
        this.TOTAL_COUNT = TOTAL_COUNT;
    }

    public int getUSE_COUNT() {
        return USE_COUNT;
    }

    public void setUSE_COUNT(int USE_COUNT) {
        this.USE_COUNT = USE_COUNT;
    }

    public int getBALANCE_COUNT() {
        return BALANCE_COUNT;
    }

    public void setBALANCE_COUNT(int BALANCE_COUNT) {
        this.BALANCE_COUNT = BALANCE_COUNT;
    }

    public String getCUSTOMER_CODE() {
        return CUSTOMER_CODE;
    }

    public void setCUSTOMER_CODE(String CUSTOMER_CODE) {
        this.CUSTOMER_CODE = CUSTOMER_CODE;
    }

    public String getCUSTOMER_NAME() {
        return CUSTOMER_NAME;
    }

    public void setCUSTOMER_NAME(String CUSTOMER_NAME) {
        this.CUSTOMER_NAME = CUSTOMER_NAME;
    }

    /**
     * Returns the held Date itself, so a caller that changes it alters this record. The same holds
     * for getISSUE_DATE and for both date setters, which keep the instance passed in.
     */
    public Date getEXPIRE_DATE() {
        return EXPIRE_DATE;
    }

    public void setEXPIRE_DATE(Date EXPIRE_DATE) {
        this.EXPIRE_DATE = EXPIRE_DATE;
    }

    public String getNOTE() {
        return NOTE;
    }

    public void setNOTE(String NOTE) {
        this.NOTE = NOTE;
    }

    public Date getISSUE_DATE() {
        return ISSUE_DATE;
    }

    public void setISSUE_DATE(Date ISSUE_DATE) {
        this.ISSUE_DATE = ISSUE_DATE;
    }

    public Integer getSALEAC_SNO() {
        return SALEAC_SNO;
    }

    public void setSALEAC_SNO(Integer SALEAC_SNO) {
        this.SALEAC_SNO = SALEAC_SNO;
    }

    @Override
    public String toString() {
        // Lists every field, null ones included, one per line via reflection.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

}
