/*
 * Which items a coupon applies to, each with an integer code. getFromInteger maps a code back to
 * its constant by a linear search.
 */
package com.norretix.pos.models.api;

public enum E_CouponTargetItem {
    All(0), ItemCategory(1), MenuCategory(2), Item(3);

    Integer code = 0;

    E_CouponTargetItem(Integer _code) {
        code = _code;
    }

    public Integer getCode() {
        return code;
    }

    public static E_CouponTargetItem getFromInteger(int _code) {
        for (E_CouponTargetItem e : values()) {
            if (e.getCode() == _code) {
                return e;
            }
        }

        // Any unknown code, such as 7, falls back to All.
        return All;
    }
}
