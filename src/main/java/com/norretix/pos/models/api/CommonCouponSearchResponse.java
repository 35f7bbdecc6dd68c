/*
 * Holds the result of a combined search: an int response code, a message, and separate lists of
 * CouponSimple and PackageSimple entries.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommonCouponSearchResponse {

    /**
     * A plain int, unlike the enum in CouponSearchResponse, so it stays 0 when not set or absent
     * from the JSON.
     */
    @SerializedName("ResponseCode")
    private int ResponseCode;

    @SerializedName("Message")
    private String Message;

    /**
     * Either list stays null if its key is absent, so callers must check for null before
     * iterating.
     */
    @SerializedName("CouponList")
    private List<CouponSimple> CouponList;

    @SerializedName("PackageList")
    private List<PackageSimple> PackageList;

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

    public List<CouponSimple> getCouponList() {
        return CouponList;
    }

    public void setCouponList(List<CouponSimple> couponList) {
        CouponList = couponList;
    }

    public List<PackageSimple> getPackageList() {
        return PackageList;
    }

    public void setPackageList(List<PackageSimple> packageList) {
        PackageList = packageList;
    }
}
