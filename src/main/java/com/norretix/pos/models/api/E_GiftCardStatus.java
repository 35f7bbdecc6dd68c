/*
 * Gift card states coded 0 to 3. getFromInteger finds the constant whose code equals the given
 * int, comparing after unboxing getCode().
 */
package com.norretix.pos.models.api;

public enum E_GiftCardStatus {
    None(0), Actived(1), Disposal(2), NotActived(3);

    Integer code = 0;

    E_GiftCardStatus(Integer _code) {
        code = _code;
    }

    public Integer getCode() {
        return code;
    }

    public static E_GiftCardStatus getFromInteger(int _code) {
        for (E_GiftCardStatus e : values()) {
            if (e.getCode() == _code) {
                return e;
            }
        }

        // Any unmatched code returns None.
        return None;
    }
}
