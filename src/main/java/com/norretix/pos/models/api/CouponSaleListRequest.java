/*
 * Sends a batch of CouponSaleInfo entries under one POS ID and store code; CouponSaleRequest is
 * the single-entry counterpart.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class CouponSaleListRequest {

    @SerializedName("PosID")
    private String PosID;

    @SerializedName("StoreCode")
    private String StoreCode;


    /**
     * The one PosID and StoreCode cover every entry. The setter stores the list it is given, so
     * later changes to the caller's list show up here.
     */
    @SerializedName("CouponList")
    private List<CouponSaleInfo> CouponList;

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

    public List<CouponSaleInfo> getCouponList() {
        return CouponList;
    }

    public void setCouponList(List<CouponSaleInfo> couponList) {
        CouponList = couponList;
    }

    @Override
    public String toString() {
        // Prints the list through its own toString, which uses each CouponSaleInfo's multi-line
        // output.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
