/*
 * Gift card source, with Cloud coded 0 and Flex coded 1.
 */
package com.norretix.pos.models.api;

public enum E_GiftCardType {
    Cloud(0),
    Flex(1);

    Integer code = 0;

    E_GiftCardType(Integer _code) {
        code = _code;
    }

    public Integer getCode() {
        return code;
    }
}
