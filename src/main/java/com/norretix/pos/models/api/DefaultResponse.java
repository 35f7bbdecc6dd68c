/*
 * Common result envelope: a success flag plus an exception message and trace, read by Gson from
 * upper-case JSON keys.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class DefaultResponse {
    @SerializedName("ISSUCCESS")
    private boolean Issuccess;
    @SerializedName("EXCEPTIONMESSAGE")
    private String Exceptionmessage;
    /**
     * The key is spelled EXCEPTIONITRACE, and the accessors call it ExceptionITrace.
     */
    @SerializedName("EXCEPTIONITRACE")
    private String Exceptionitrace;

    /**
     * If the ISSUCCESS key is absent, the primitive stays at false.
     */
    public boolean getIsSuccess() {
        return Issuccess;
    }

    /**
     * Takes a Boolean but stores a primitive, so passing null throws a NullPointerException on
     * unboxing.
     */
    public void setIsSuccess(Boolean isSuccess) {
        this.Issuccess = isSuccess;
    }


    public String getExceptionMessage() {
        return Exceptionmessage;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this.Exceptionmessage = exceptionMessage;
    }


    public String getExceptionITrace() {
        return Exceptionitrace;
    }

    public void setExceptionITrace(String exceptionITrace) {
        this.Exceptionitrace = exceptionITrace;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
