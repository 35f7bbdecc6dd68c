/*
 * Returns more customer details: an int response code, a message, a list of CustomerItemPurchase
 * entries and a list of CustomerInfoMoreSaleH headers, each of which holds its own
 * CustomerInfoMoreSaleD entries.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class CustomerInfoMoreResponse {


    /**
     * An int code like the one in CommonCouponSearchResponse, so it defaults to 0 when absent.
     */
    @SerializedName("ResponseCode")
    private int ResponseCode;

    @SerializedName("Message")
    private String Message;

    @SerializedName("ItemPurchaseList")
    private List<CustomerItemPurchase> ItemPurchaseList;

    /**
     * The nesting goes two levels deep, since each header here carries a SaleDList. Both levels
     * can be null and need checking before iteration.
     */
    @SerializedName("SalesList")
    private List<CustomerInfoMoreSaleH> SalesList;

    public int getResponseCode() {
        return ResponseCode;
    }

    public void setResponseCode(int responseCode) {
        ResponseCode = responseCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }


    public List<CustomerItemPurchase> getItemPurchaseList() {
        return ItemPurchaseList;
    }

    public void setItemPurchaseList(List<CustomerItemPurchase> itemPurchaseList) {
        ItemPurchaseList = itemPurchaseList;
    }

    public List<CustomerInfoMoreSaleH> getSalesList() {
        return SalesList;
    }

    public void setSalesList(List<CustomerInfoMoreSaleH> salesList) {
        SalesList = salesList;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
