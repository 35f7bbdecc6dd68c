/*
 * Holds the outcome of a point-card transaction as read from JSON: status, approval code,
 * balances, reference and a message. The balance fields are boxed Double, so a missing key stays
 * null. getPointBalance and getChangePoint turn that null into 0, while getFlexgiftBalance passes
 * it through unchanged.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class PointCardTransactionResponseInfo {
    /**
     * Primitive int, so an absent Status key reads as 0.
     */
    @SerializedName("Status")
    private int Status;

    @SerializedName("CardNo")
    private String CardNo;

    @SerializedName("ApproveCode")
    private String ApproveCode;

    @SerializedName("ExtData")
    private String ExtData;

    @SerializedName("FlexgiftBalance")
    private Double FlexgiftBalance;

    @SerializedName("PointBalance")
    private Double PointBalance;

    @SerializedName("ChangePoint")
    private Double ChangePoint;

    @SerializedName("RefNo")
    private String RefNo;

    @SerializedName("ResponseMessage")
    private String ResponseMessage;
    /**
     * Multi-line reflection dump of every field that shows the raw Double values, nulls included,
     * rather than the 0 the getters report.
     */
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
    public String getCardNo() {
        return CardNo;
    }

    public void setCardNo(String cardNo) {
        CardNo = cardNo;
    }

    public String getApproveCode() {
        return ApproveCode;
    }

    public void setApproveCode(String approveCode) {
        ApproveCode = approveCode;
    }

    public String getExtData() {
        return ExtData;
    }

    public void setExtData(String extData) {
        ExtData = extData;
    }

    public Double getFlexgiftBalance() {
        return FlexgiftBalance;
    }

    public void setFlexgiftBalance(Double flexgiftBalance) {
        FlexgiftBalance = flexgiftBalance;
    }

    public Double getPointBalance() {
        // The conditional mixes an int 0 with a Double, so it resolves to double and is boxed
        // again; for example, a missing PointBalance returns 0.0 and a value of 12.5 returns 12.5.
        return (PointBalance == null) ? 0:PointBalance;
    }

    public void setPointBalance(Double pointBalance) {
        PointBalance = pointBalance;
    }

    public Double getChangePoint() {
        // Same rule as getPointBalance: a null ChangePoint yields 0.0, so callers cannot see
        // whether the key was present.
        return (ChangePoint == null) ? 0:ChangePoint;
    }

    public void setChangePoint(Double changePoint) {
        ChangePoint = changePoint;
    }

    public String getRefNo() {
        return RefNo;
    }

    public void setRefNo(String refNo) {
        RefNo = refNo;
    }

    public String getResponseMessage() {
        return ResponseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        ResponseMessage = responseMessage;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
