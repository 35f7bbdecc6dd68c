/*
 * Reports a result for one coupon: its number, a balance count, a response message and an
 * E_CouponStatus, with a reflective multi-line toString.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class CouponTransactionResponseInfo {
    @SerializedName("CouponNo")
    private String CouponNo;

    /**
     * A primitive int, so a response without BalanceCount reads as 0, which cannot be told apart
     * from a real zero.
     */
    @SerializedName("BalanceCount")
    private int BalanceCount;

    @SerializedName("ResponseMessage")
    private String ResponseMessage;

    /**
     * An enum, unlike CouponSimple's int Status, so moving a value between the two needs an
     * explicit mapping.
     */
    @SerializedName("Status")
    private E_CouponStatus Status;

    public String getCouponNo() {
        return CouponNo;
    }

    public void setCouponNo(String couponNo) {
        CouponNo = couponNo;
    }

    public int getBalanceCount() {
        return BalanceCount;
    }

    public void setBalanceCount(int balanceCount) {
        BalanceCount = balanceCount;
    }

    public String getResponseMessage() {
        return ResponseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        ResponseMessage = responseMessage;
    }

    public E_CouponStatus getStatus() {
        return Status;
    }

    public void setStatus(E_CouponStatus status) {
        Status = status;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
