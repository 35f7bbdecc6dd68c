/*
 * Gift card log entry kinds, coded 0 through 4 in declaration order, with no reverse lookup.
 */
package com.norretix.pos.models.api;

public enum E_GiftCardLogType {
    Issue(0),
    Charge(1),
    Sale(2),
    Refund(3),
    Add(4);

    Integer code = 0;

    E_GiftCardLogType(Integer _code) {
        code = _code;
    }

    public Integer getCode() {
        return code;
    }
}
