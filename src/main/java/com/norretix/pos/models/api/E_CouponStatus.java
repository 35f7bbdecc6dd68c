/*
 * Coupon states with codes 0, 99 and 98, so ordinal() does not match getCode().
 */
package com.norretix.pos.models.api;

public enum E_CouponStatus {
    Actived(0), Disposal(99), UseDone(98);

    Integer code = 0;

    E_CouponStatus(Integer _code) {
        code = _code;
    }

    public Integer getCode() {
        return code;
    }
}
