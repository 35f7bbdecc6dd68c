/*
 * Gson reads a gift card transaction reply into a numeric code, a message and one
 * GiftCardTransactionResponseInfo; toString prints the three by reflection, one per line.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Reply to a gift card issue, sale, refund, add or disposal.
 */
public class GiftCardIssueResponse {
    /**
     * Primitive int, so a missing key reads as 0.
     */
    @SerializedName("ResponseCode")
    private int ResponseCode;
    @SerializedName("Message")
    private String Message;
    /**
     * Null when the reply carries no GiftCard object; the same type serves every gift card
     * operation, so callers read it the same way for each.
     */
    @SerializedName("GiftCard")
    private GiftCardTransactionResponseInfo GiftCard;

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

    public GiftCardTransactionResponseInfo getGiftCard() {
        return GiftCard;
    }

    public void setGiftCard(GiftCardTransactionResponseInfo giftCard) {
        GiftCard = giftCard;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
