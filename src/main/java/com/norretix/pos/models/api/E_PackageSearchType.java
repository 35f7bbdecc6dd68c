/*
 * Package lookup kinds, coded 0 to 2 in declaration order, with no reverse lookup.
 */
package com.norretix.pos.models.api;

public enum E_PackageSearchType {
    PackageNo(0), CustomerCode(1), CustomerCardNo(2);

    Integer code = 0;

    E_PackageSearchType(Integer _code) {
        code = _code;
    }

    public Integer getCode() {
        return code;
    }
}
