/*
 * Gson reads a coupon reply into a numeric code, a message and one CouponTransactionResponseInfo;
 * toString prints them by reflection in multi-line style.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Reply to a coupon sale or use.
 */
public class CouponResponse {
    /**
     * Primitive int, so an absent key reads as 0.
     */
    @SerializedName("ResponseCode")
    private int ResponseCode;
    @SerializedName("Message")
    private String Message;
    /**
     * Null when the reply carries no Coupon key, so check it before reading its fields.
     */
    @SerializedName("Coupon")
    private CouponTransactionResponseInfo Coupon;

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

    public CouponTransactionResponseInfo getCoupon() {
        return Coupon;
    }

    public void setCoupon(CouponTransactionResponseInfo coupon) {
        Coupon = coupon;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
