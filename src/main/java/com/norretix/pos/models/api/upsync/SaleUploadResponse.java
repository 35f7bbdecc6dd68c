/*
 * Gson reads an upload reply into a success flag and a message; toString prints both by reflection
 * in multi-line style.
 */
package com.norretix.pos.models.api.upsync;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Reply to an upload (sales, time cards, cash drawer log, cashier in/out, refunds).
 */
public class SaleUploadResponse {
    /**
     * Primitive boolean: a reply without IsSuccess reads as false, the same as a reported failure.
     * The getter is named isSuccess, dropping the field's Is prefix.
     */
    @SerializedName("IsSuccess")
    private boolean IsSuccess;
    @SerializedName("Message")
    private String Message;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
