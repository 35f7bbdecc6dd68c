/*
 * Whether a discount is a rate or an amount, coded 0 and 1. getFromInteger converts a code back to
 * its constant.
 */
package com.norretix.pos.models.api;

public enum E_DiscountType {
    Rate(0),
    Amount(1);

    Integer code = 0;

    E_DiscountType(Integer _code) {
        code = _code;
    }

    public Integer getCode() {
        return code;
    }

    public static E_DiscountType getFromInteger(int _code) {
        for (E_DiscountType e : values()) {
            if (e.getCode() == _code) {
                return e;
            }
        }

        // Any other code, for example 2, becomes Rate.
        return Rate;
    }
}
