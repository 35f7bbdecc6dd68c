/*
 * Gson maps the JSON key ResultCode onto the one field, and toString prints it through reflection
 * in multi-line style.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Common reply header; ResultCode "0" means success, any other code is a language text id.
 */
public class BaseResponse {
    /**
     * Kept as a String, so a success check compares text against "0" rather than a number; an
     * absent key leaves it null.
     */
    @SerializedName("ResultCode")
    private String ResultCode;

    public String getResultCode() {
        return ResultCode;
    }

    public void setResultCode(String resultCode) {
        ResultCode = resultCode;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
