/*
 * Gson reads a package transaction reply into a numeric code, a message and one
 * PackageTransactionResponseInfo; toString prints the three by reflection, one per line.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Reply to a package issue, charge, add, sale, refund or disposal.
 */
public class PackageIssueResponse {
    /**
     * Primitive int, so a missing key reads as 0.
     */
    @SerializedName("ResponseCode")
    private int ResponseCode;
    @SerializedName("Message")
    private String Message;
    /**
     * The field is named Package, like the JSON key, while the setter's parameter is packageInfo
     * because package is a reserved word in Java; the field is null when the reply carries no
     * Package object.
     */
    @SerializedName("Package")
    private PackageTransactionResponseInfo Package;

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

    public PackageTransactionResponseInfo getPackage() {
        return Package;
    }

    public void setPackage(PackageTransactionResponseInfo packageInfo) {
        Package = packageInfo;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
