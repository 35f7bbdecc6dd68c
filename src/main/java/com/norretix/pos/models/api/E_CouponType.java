/*
 * Coupon kinds coded 0 to 3, with getFromInteger turning a stored code back into a constant.
 */
package com.norretix.pos.models.api;

public enum E_CouponType {
    None(0), Specify(1), Order(2), Promotion(3);

    Integer code = 0;

    E_CouponType(Integer _code) {
        code = _code;
    }

    public Integer getCode() {
        return code;
    }

    public static E_CouponType getFromInteger(int _code) {
        for (E_CouponType e : values()) {
            if (e.getCode() == _code) {
                return e;
            }
        }

        // A code outside 0 to 3 yields None.
        return None;
    }
}
