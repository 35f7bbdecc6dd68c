/*
 * Customer search kinds. CardNo carries code 4 and no constant has 3, so for CardNo the code
 * differs from ordinal().
 */
package com.norretix.pos.models.api;

public enum E_CustomerSearchType {
    None(0), CustomerName(1), Mobile(2), CardNo(4);

    Integer code = 0;

    E_CustomerSearchType(Integer _code) {
        code = _code;
    }

    public Integer getCode() {
        return code;
    }
}
