/*
 * Gson reads a gift card search reply into a numeric code, a message and one GiftCardSimple;
 * toString prints all three by reflection in multi-line style.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Reply to a gift card search.
 */
public class GiftCardSearchResponse {
    /**
     * Primitive int, so a missing key reads as 0.
     */
    @SerializedName("ResponseCode")
    private int ResponseCode;
    @SerializedName("Message")
    private String Message;
    /**
     * One card, not a list, unlike the customer and package searches; null when the reply has no
     * GiftCard key.
     */
    @SerializedName("GiftCard")
    private GiftCardSimple GiftCard;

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

    public GiftCardSimple getGiftCard() {
        return GiftCard;
    }

    public void setGiftCard(GiftCardSimple giftCard) {
        GiftCard = giftCard;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
