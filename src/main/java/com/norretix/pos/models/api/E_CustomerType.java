/*
 * Customer source, Cloud or Flex, with codes 0 and 1 returned by getCode.
 */
package com.norretix.pos.models.api;

public enum E_CustomerType {
    Cloud(0), Flex(1);

    Integer code = 0;

    E_CustomerType(Integer _code) {
        code = _code;
    }

    public Integer getCode() {
        return code;
    }
}
