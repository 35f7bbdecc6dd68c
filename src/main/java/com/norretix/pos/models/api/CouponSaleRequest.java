/*
 * Wraps a single CouponSaleInfo with its POS ID and store code, the one-entry form of
 * CouponSaleListRequest.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class CouponSaleRequest {

    @SerializedName("PosID")
    private String PosID;

    @SerializedName("StoreCode")
    private String StoreCode;


    /**
     * Holds one entry under the key Coupon, where the list request uses CouponList. It is null
     * until set.
     */
    @SerializedName("Coupon")
    private CouponSaleInfo Coupon;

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

    public CouponSaleInfo getCoupon() {
        return Coupon;
    }

    public void setCoupon(CouponSaleInfo coupon) {
        Coupon = coupon;
    }

    @Override
    public String toString() {
        // The nested Coupon prints through CouponSaleInfo.toString, so its fields appear inside
        // this output.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
