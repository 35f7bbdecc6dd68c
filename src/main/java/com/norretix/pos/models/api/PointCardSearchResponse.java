/*
 * Gson reads a point card search reply into a numeric code, a message and one PointCardSimple;
 * toString prints all three by reflection in multi-line style.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Reply to a point card search.
 */
public class PointCardSearchResponse {
    /**
     * Primitive int, so a missing key reads as 0.
     */
    @SerializedName("ResponseCode")
    private int ResponseCode;
    @SerializedName("Message")
    private String Message;
    /**
     * One card, not a list; null when the reply carries no PointCard key, so check it before
     * reading its fields.
     */
    @SerializedName("PointCard")
    private PointCardSimple PointCard;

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

    public PointCardSimple getPointCard() {
        return PointCard;
    }

    public void setPointCard(PointCardSimple pointCard) {
        PointCard = pointCard;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
