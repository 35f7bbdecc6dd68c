/*
 * Holds one entry of CustomerInfoMoreResponse.SalesList: store code, HDate and HNo strings, a
 * summary and a note, a SaleDate as a java.util.Date, and the SaleDList of CustomerInfoMoreSaleD
 * entries beneath it.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class CustomerInfoMoreSaleH {

    @SerializedName("StoreCode")
    private String StoreCode;
    @SerializedName("HDate")
    private String HDate;
    @SerializedName("HNo")
    private String HNo;
    @SerializedName("SaleSummary")
    private String SaleSummary;
    @SerializedName("SaleNote")
    private String SaleNote;
    /**
     * Typed as a Date, while HDate stays a String, and this class does nothing to keep the two
     * consistent.
     */
    @SerializedName("SaleDate")
    private Date SaleDate;
    /**
     * Null until set or until the JSON supplies the key. The setter keeps the list it is given, so
     * later changes to that list show through the getter.
     */
    @SerializedName("SaleDList")
    private List<CustomerInfoMoreSaleD> SaleDList;

    /**
     * Every setter here names its parameter after its field, so each depends on this. to assign
     * the field and not the parameter.
     */
    public void setStoreCode(String StoreCode) {
        this.StoreCode = StoreCode;
    }

    public String getStoreCode() {
        return StoreCode;
    }

    public void setHDate(String HDate) {
        this.HDate = HDate;
    }

    public String getHDate() {
        return HDate;
    }

    public void setHNo(String HNo) {
        this.HNo = HNo;
    }

    public String getHNo() {
        return HNo;
    }

    public void setSaleSummary(String SaleSummary) {
        this.SaleSummary = SaleSummary;
    }

    public String getSaleSummary() {
        return SaleSummary;
    }

    public void setSaleNote(String SaleNote) {
        this.SaleNote = SaleNote;
    }

    public String getSaleNote() {
        return SaleNote;
    }

    public void setSaleDate(Date SaleDate) {
        this.SaleDate = SaleDate;
    }

    public Date getSaleDate() {
        return SaleDate;
    }

    public void setSaleDList(List<CustomerInfoMoreSaleD> SaleDList) {
        this.SaleDList = SaleDList;
    }

    public List<CustomerInfoMoreSaleD> getSaleDList() {
        return SaleDList;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
