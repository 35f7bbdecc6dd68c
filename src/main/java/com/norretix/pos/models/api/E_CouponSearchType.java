/*
 * Ways to look up a coupon, each tied to a fixed integer code from 0 to 2 that getCode returns.
 */
package com.norretix.pos.models.api;

public enum E_CouponSearchType {
    CouponNo(0),
    CustomerCode(1),
    CustomerCardNo(2);

    Integer code = 0;

    E_CouponSearchType(Integer _code) {
        code = _code;
    }

    public Integer getCode() {
        return code;
    }
}
