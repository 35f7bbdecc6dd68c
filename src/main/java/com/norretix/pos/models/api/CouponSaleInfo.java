/*
 * Describes one coupon use: the coupon number, a check number, a use count and an employee code.
 * It is sent alone inside CouponSaleRequest or in a list inside CouponSaleListRequest, and
 * toString prints every field, one per line.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class CouponSaleInfo {

    @SerializedName("CouponNo")
    private String CouponNo;

    @SerializedName("CheckNo")
    private String CheckNo;

    /**
     * A primitive int, so an unset count is sent as 0 instead of being omitted.
     */
    @SerializedName("UseCount")
    private int UseCount;

    @SerializedName("EmployeeCode")
    private String EmployeeCode;

    public String getCouponNo() {
        return CouponNo;
    }

    public void setCouponNo(String couponNo) {
        CouponNo = couponNo;
    }

    public String getCheckNo() {
        return CheckNo;
    }

    public void setCheckNo(String checkNo) {
        CheckNo = checkNo;
    }

    public int getUseCount() {
        return UseCount;
    }

    public void setUseCount(int useCount) {
        UseCount = useCount;
    }

    public String getEmployeeCode() {
        return EmployeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        EmployeeCode = employeeCode;
    }

    @Override
    public String toString() {
        // Works by reflection, so fields added later appear in the output without any change to
        // this method.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
