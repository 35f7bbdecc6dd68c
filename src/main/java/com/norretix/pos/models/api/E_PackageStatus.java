/*
 * Package states with codes 0, 1, 99 and 98. getFromInteger searches values() for the matching
 * code.
 */
package com.norretix.pos.models.api;

public enum E_PackageStatus {
    None(0), Actived(1), Disposal(99), UseDone(98);

    Integer code = 0;

    E_PackageStatus(Integer _code) {
        code = _code;
    }

    public Integer getCode() {
        return code;
    }

    public static E_PackageStatus getFromInteger(int _code) {
        for (E_PackageStatus e : values()) {
            if (e.getCode() == _code) {
                return e;
            }
        }

        // For example, 2 matches no constant and yields None.
        return None;
    }
}
