/*
 * Holds one entry of CustomerInfoMoreSaleH.SaleDList: a store code, an HDate string, an HNo
 * string, the ints SNo and LNo, and an item name and item code. It repeats the StoreCode, HDate
 * and HNo fields found on that header.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class CustomerInfoMoreSaleD {

    @SerializedName("StoreCode")
    private String StoreCode;

    /**
     * HDate is a String, not a Date, so no date parsing happens here, and its format is whatever
     * the JSON supplies.
     */
    @SerializedName("HDate")
    private String HDate;

    @SerializedName("HNo")
    private String HNo;

    @SerializedName("SNo")
    private int SNo;

    @SerializedName("LNo")
    private int LNo;

    @SerializedName("ItemName")
    private String ItemName;

    @SerializedName("ItemCode")
    private String ItemCode;

    public String getStoreCode() {
        return StoreCode;
    }

    public void setStoreCode(String storeCode) {
        StoreCode = storeCode;
    }

    public String getHDate() {
        return HDate;
    }

    /**
     * The parameter shares the field's name, so the this. prefix is required; without it the
     * assignment would only overwrite the parameter.
     */
    public void setHDate(String HDate) {
        this.HDate = HDate;
    }

    public String getHNo() {
        return HNo;
    }

    public void setHNo(String HNo) {
        this.HNo = HNo;
    }

    public int getSNo() {
        return SNo;
    }

    public void setSNo(int SNo) {
        this.SNo = SNo;
    }

    public int getLNo() {
        return LNo;
    }

    public void setLNo(int LNo) {
        this.LNo = LNo;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
