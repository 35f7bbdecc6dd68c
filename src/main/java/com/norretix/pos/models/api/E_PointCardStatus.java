/*
 * Point card states coded 0 to 3, matching E_GiftCardStatus constant for constant. getFromInteger
 * maps a code back to its constant.
 */
package com.norretix.pos.models.api;

public enum E_PointCardStatus {
    None(0), Actived(1), Disposal(2), NotActived(3);

    Integer code = 0;

    E_PointCardStatus(Integer _code) {
        code = _code;
    }

    public Integer getCode() {
        return code;
    }

    public static E_PointCardStatus getFromInteger(int _code) {
        for (E_PointCardStatus e : values()) {
            if (e.getCode() == _code) {
                return e;
            }
        }

        // A code with no matching constant returns None.
        return None;
    }
}
