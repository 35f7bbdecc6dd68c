/*
 * Mutable holder for an item code with an optional maximum and minimum; the bounds are boxed
 * Integers, so either can stay null until its setter is called.
 */
package com.norretix.pos.models.modifier;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class ModifierBase {

    private String ItemCode;
    private Integer Maxvalue;
    private Integer Minvalue;

    public String getItemCode() {
        return this.ItemCode;
    }

    public void setItemCode(String ItemCode) {
        this.ItemCode = ItemCode;
    }

    public Integer getMaxvalue() {
        return this.Maxvalue;
    }

    public void setMaxvalue(Integer Maxvalue) {
        this.Maxvalue = Maxvalue;
    }

    public Integer getMinvalue() {
        return this.Minvalue;
    }

    public void setMinvalue(Integer Minvalue) {
        this.Minvalue = Minvalue;
    }

    @Override
    public String toString() {
        // Reflection lists every field by name, one per line, so new fields show up here without
        // edits.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
