/*
 * Pairs a CustomerInfoMoreSaleH with an int Number, which stays 0 until set. Neither field has a
 * @SerializedName, and toString prints both by reflection.
 */
package com.norretix.pos.models.api;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class ExtCustomerInfoMoreSaleH {
    private CustomerInfoMoreSaleH CustomerInfoMoreSaleH;
    private int Number;

    public void setNumber(int number) {
        this.Number = number;
    }

    public int getNumber() {
        return Number;
    }

    public void setCustomerInfoMoreSaleH(CustomerInfoMoreSaleH customerInfoMoreSaleH) {
        this.CustomerInfoMoreSaleH = customerInfoMoreSaleH;
    }

    /**
     * Returns the held object itself, not a copy, so changes made through it show up here.
     */
    public CustomerInfoMoreSaleH getCustomerInfoMoreSaleH() {
        return CustomerInfoMoreSaleH;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
