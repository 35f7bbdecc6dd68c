/*
 * Gson reads a point card transaction reply into a numeric code, a message and one
 * PointCardTransactionResponseInfo; toString prints them by reflection, one per line.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Reply to a point card add, redeem, sale or refund.
 */
public class PointCardIssueResponse {
    /**
     * Primitive int, so a missing key reads as 0.
     */
    @SerializedName("ResponseCode")
    private int ResponseCode;
    @SerializedName("Message")
    private String Message;
    /**
     * Null when the reply carries no PointCard object; the same type comes back for every point
     * card operation, so callers read it the same way for each.
     */
    @SerializedName("PointCard")
    private PointCardTransactionResponseInfo PointCard;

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

    public PointCardTransactionResponseInfo getPointCard() {
        return PointCard;
    }

    public void setPointCard(PointCardTransactionResponseInfo pointCard) {
        PointCard = pointCard;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
