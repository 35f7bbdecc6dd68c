/*
 * Gson reads a package search reply into a numeric code, a message and a list of PackageSimple
 * rows; toString prints them by reflection in multi-line style.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Reply to a package search.
 */
public class PackageSearchResponse {
    /**
     * Primitive int, so a missing key reads as 0.
     */
    @SerializedName("ResponseCode")
    private int ResponseCode;
    @SerializedName("Message")
    private String Message;
    /**
     * Null when the reply has no PackageList key; the getter returns the stored list itself, so
     * changes to it show in this object.
     */
    @SerializedName("PackageList")
    private List<PackageSimple> PackageList;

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

    public List<PackageSimple> getPackageList() {
        return PackageList;
    }

    public void setPackageList(List<PackageSimple> packageList) {
        PackageList = packageList;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
