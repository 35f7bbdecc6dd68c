/*
 * Holds one discount applied to an order item: a name, a section code, a type code and an amount.
 */
package com.norretix.pos.models.order;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class OrderItemDiscount {
    private String Name;
    private String DiscountSection;
    private String DiscountType;
    private Double DiscountAmt;

    /**
     * Leaves the three text fields null but sets DiscountAmt to 0.0. A fresh discount can
     * therefore be unboxed and added to totals without a null check, and it contributes nothing.
     */
    public OrderItemDiscount(){
        Name = null;
        DiscountSection = null;
        DiscountType = null;
        DiscountAmt = 0.0;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDiscountSection() {
        return DiscountSection;
    }

    public void setDiscountSection(String discountSection) {
        DiscountSection = discountSection;
    }

    public String getDiscountType() {
        return DiscountType;
    }

    public void setDiscountType(String discountType) {
        DiscountType = discountType;
    }

    public Double getDiscountAmt() {
        return DiscountAmt;
    }

    public void setDiscountAmt(Double discountAmt) {
        DiscountAmt = discountAmt;
    }

    @Override
    public String toString() {
        // reflectionToString prints all four fields, one per line.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}
