/*
 * Gson reads a customer search reply into a numeric code, a message and a list of CustomerSimple
 * rows, each of which is also a CustomerRow; toString prints them by reflection in multi-line
 * style.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Reply to a customer search.
 */
public class CustomerSearchResponse {
    /**
     * Primitive int, so an absent key reads as 0.
     */
    @SerializedName("ResponseCode")
    private int ResponseCode;
    @SerializedName("Message")
    private String Message;
    /**
     * Null when the key is absent, so a search caller must handle both null and an empty list; the
     * getter returns the stored list itself.
     */
    @SerializedName("CustomerList")
    private List<CustomerSimple> CustomerList;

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

    public List<CustomerSimple> getCustomerList() {
        return CustomerList;
    }

    public void setCustomerList(List<CustomerSimple> customerList) {
        CustomerList = customerList;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
