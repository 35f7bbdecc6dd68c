/*
 * Whether a coupon applies to all stores or to a store, coded 0 and 1. getFromInteger reverses
 * this mapping.
 */
package com.norretix.pos.models.api;

public enum E_CouponTargetStore {
    All(0),Store(1);

    Integer code = 0;

    E_CouponTargetStore(Integer _code) {
        code=_code;
    }

    public Integer getCode() {
        return code;
    }

    public static E_CouponTargetStore getFromInteger(int _code) {
        for (E_CouponTargetStore e : values()) {
            if (e.getCode() == _code) {
                return e;
            }
        }

        // Any unknown code maps to All.
        return All;
    }
}
