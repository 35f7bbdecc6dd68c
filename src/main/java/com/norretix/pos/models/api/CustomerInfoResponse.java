/*
 * Gson reads a single-customer reply into a numeric code, a message and one nested CustomerInfo;
 * toString prints all three by reflection, one per line.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Reply carrying one customer.
 */
public class CustomerInfoResponse {
    /**
     * Primitive int: a reply without this key reads as 0.
     */
    @SerializedName("ResponseCode")
    private int ResponseCode;
    @SerializedName("Message")
    private String Message;
    /**
     * The field's name matches its type, CustomerInfo; it is null when the reply carries no
     * customer object, so check it before reading its fields.
     */
    @SerializedName("CustomerInfo")
    private CustomerInfo CustomerInfo;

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

    public CustomerInfo getCustomerInfo() {
        return CustomerInfo;
    }

    public void setCustomerInfo(CustomerInfo customerInfo) {
        CustomerInfo = customerInfo;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
