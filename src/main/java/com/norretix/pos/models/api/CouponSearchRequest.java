/*
 * Carries one coupon lookup: store and POS identifiers, a search type from E_CouponSearchType and
 * a search value as text.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class CouponSearchRequest {
    @SerializedName("StoreCode")
    private String StoreCode;

    @SerializedName("PosID")
    private String PosID;

    /**
     * Typed as an enum, so only constants of E_CouponSearchType can be set. How each constant is
     * written to JSON depends on that enum, not on this class.
     */
    @SerializedName("SearchType")
    private E_CouponSearchType SearchType;

    /**
     * Stays a String whatever the search type, so any numeric value must be turned into text by
     * the caller.
     */
    @SerializedName("SearchValue")
    private String SearchValue;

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

    public E_CouponSearchType getSearchType() {
        return SearchType;
    }

    public void setSearchType(E_CouponSearchType searchType) {
        SearchType = searchType;
    }

    public String getSearchValue() {
        return SearchValue;
    }

    public void setSearchValue(String searchValue) {
        SearchValue = searchValue;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
