/*
 * Describes a customer lookup: the customer type to search, the kind of search, the value to
 * match, and the store and POS asking for it. Gson writes each field under its @SerializedName
 * key.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class CustomerSearchRequest {
    @SerializedName("CustomerType")
    private E_CustomerType CustomerType;
    @SerializedName("SearchType")
    private int SearchType;
    @SerializedName("SearchValue")
    private String SearchValue;
    @SerializedName("StoreCode")
    private String StoreCode;
    @SerializedName("PosID")
    private String PosID;

    public E_CustomerType getCustomerType() {
        return CustomerType;
    }

    public void setCustomerType(E_CustomerType customerType) {
        CustomerType = customerType;
    }

    public int getSearchType() {
        return SearchType;
    }

    public void setSearchType(int searchType) {
        SearchType = searchType;
    }

    public String getStoreCode() {
        return StoreCode;
    }

    public void setStoreCode(String storeCode) {
        StoreCode = storeCode;
    }

    public String getPosID() {
        return PosID;
    }

    public void setPosID(String posID) {
        PosID = posID;
    }

    public String getSearchValue() {
        return SearchValue;
    }

    public void setSearchValue(String searchValue) {
        SearchValue = searchValue;
    }

    @Override
    public String toString() {
        // Lists all five fields, one per line.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
