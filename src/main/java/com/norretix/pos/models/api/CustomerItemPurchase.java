/*
 * Declares no fields, so Gson fills nothing into it and toString prints only the class name and
 * identity hash in multi-line style.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * One purchased item row of a customer detail reply.
 */
public class CustomerItemPurchase {

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
