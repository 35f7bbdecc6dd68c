/*
 * Returns a coupon search result as an E_ResponseCode status, a message and a list of CouponSimple
 * entries, with a reflective multi-line toString.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class CouponSearchResponse {
    /**
     * An enum, not the int used in CommonCouponSearchResponse, so it is null rather than 0 when
     * the JSON omits it.
     */
    @SerializedName("ResponseCode")
    private E_ResponseCode ResponseCode;

    @SerializedName("Message")
    private String Message;

    /**
     * Null when the key is missing, which callers must tell apart from an empty list.
     */
    @SerializedName("CouponList")
    private List<CouponSimple> CouponList;

    public E_ResponseCode getResponseCode() {
        return ResponseCode;
    }

    public void setResponseCode(E_ResponseCode responseCode) {
        ResponseCode = responseCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public List<CouponSimple> getCouponList() {
        return CouponList;
    }

    public void setCouponList(List<CouponSimple> couponList) {
        CouponList = couponList;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
