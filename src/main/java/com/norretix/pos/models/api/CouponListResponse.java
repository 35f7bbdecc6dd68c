/*
 * Gson reads a coupon list reply into a numeric code, a message and a list of
 * CouponTransactionResponseInfo entries; toString prints all three by reflection, one per line.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Reply to a coupon list use.
 */
public class CouponListResponse {
    /**
     * Primitive int: a missing key leaves 0, which looks the same as a sent 0.
     */
    @SerializedName("ResponseCode")
    private int ResponseCode;
    @SerializedName("Message")
    private String Message;
    /**
     * Null when the reply has no CouponList key, so callers must check before iterating; the
     * getter hands back the stored list object itself, not a copy.
     */
    @SerializedName("CouponList")
    private List<CouponTransactionResponseInfo> CouponList;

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

    public List<CouponTransactionResponseInfo> getCouponList() {
        return CouponList;
    }

    public void setCouponList(List<CouponTransactionResponseInfo> couponList) {
        CouponList = couponList;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
