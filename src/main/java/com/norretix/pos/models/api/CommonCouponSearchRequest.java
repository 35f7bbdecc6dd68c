/*
 * Bundles the lookup keys for a combined coupon and package search: store and POS identifiers, a
 * coupon number and a package number, and customer codes and card numbers kept separately for
 * coupons and for packages. Every field is a String that stays null until set. The getters and
 * setters only read and write those fields, with no checks.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

public class CommonCouponSearchRequest {

    @SerializedName("StoreCode")
    private String StoreCode;

    @SerializedName("PosID")
    private String PosID;

    @SerializedName("CouponNo")
    private String CouponNo;

    @SerializedName("PackageNo")
    private String PackageNo;

    /**
     * The coupon and package customer codes are separate fields, so setting one does not fill the
     * other, and a value meant for both must be set on each.
     */
    @SerializedName("CouponCustomerCode")
    private String CouponCustomerCode;

    @SerializedName("PackageCustomerCode")
    private String PackageCustomerCode;

    /**
     * Card numbers also come in a coupon and a package variant, independent of each other and of
     * the customer-code fields above.
     */
    @SerializedName("CouponCustomerCardNo")
    private String CouponCustomerCardNo;

    @SerializedName("PackageCustomerCardNo")
    private String PackageCustomerCardNo;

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

    public String getCouponNo() {
        return CouponNo;
    }

    public void setCouponNo(String couponNo) {
        CouponNo = couponNo;
    }

    public String getPackageNo() {
        return PackageNo;
    }

    public void setPackageNo(String packageNo) {
        PackageNo = packageNo;
    }

    public String getCouponCustomerCode() {
        return CouponCustomerCode;
    }

    public void setCouponCustomerCode(String couponCustomerCode) {
        CouponCustomerCode = couponCustomerCode;
    }

    public String getPackageCustomerCode() {
        return PackageCustomerCode;
    }

    public void setPackageCustomerCode(String packageCustomerCode) {
        PackageCustomerCode = packageCustomerCode;
    }

    public String getCouponCustomerCardNo() {
        return CouponCustomerCardNo;
    }

    public void setCouponCustomerCardNo(String couponCustomerCardNo) {
        CouponCustomerCardNo = couponCustomerCardNo;
    }

    public String getPackageCustomerCardNo() {
        return PackageCustomerCardNo;
    }

    public void setPackageCustomerCardNo(String packageCustomerCardNo) {
        PackageCustomerCardNo = packageCustomerCardNo;
    }
}
