/*
 * Holds two strings that Gson maps from the keys Key and Value. Nothing ties the pair to a map, so
 * duplicate keys in a list of these are kept as sent, and toString prints both by reflection.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Key and value pair.
 */
public class KeyValue {
    @SerializedName("Key")
    private String Key;
    @SerializedName("Value")
    private String Value;

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
