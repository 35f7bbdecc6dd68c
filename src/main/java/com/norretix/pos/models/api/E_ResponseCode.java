/*
 * Result codes: None is 0, Success is 1, and each other constant holds a distinct code from 999978
 * to 999999. getFromInteger turns a numeric code back into a constant.
 */
package com.norretix.pos.models.api;

public enum E_ResponseCode {
    None(0),
    Success(1),
    NotEnoughBalance(999978),
    NotEnoughPoint(999979),
    NotRegistCardNo(999980),
    FailedtoFlexpointActivation(999981),
    AlreadyDisposal(999982),
    FailedtoFlexPoint(999983),
    RequiredGiftCardInfo(999984),
    FailedtoFlexgiftTransaction(999985),
    ValidCardLength(999986),
    FaliedCustomerToFlexServer(999987),
    FaliedGetCustomerInfoFromFlexServer(999988),
    NullReferenceFromFlexServer(999989),
    FailedSaveCustomerInfo(999990),
    RequiredFlexSetting(999991),
    RequiredFlexBranchiID(999992),
    RequiredFlexCorporateID(999993),
    RequiredStoreCode(999994),
    DuplicateCardNo(999995),
    FailedGeneratorCustomerCode(999996),
    RequiredData(999997),
    Exception(999998),
    Error(999999);

    Integer code = 0;

    E_ResponseCode(Integer _code) {
        code = _code;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Scans all 24 constants in declaration order. A code such as 5 or 1000000 matches none and
     * returns None, which cannot be told apart from a real 0.
     */
    public static E_ResponseCode getFromInteger(int _code) {
        for (E_ResponseCode e : values()) {
            if (e.getCode() == _code) {
                return e;
            }
        }

        return None;
    }
}
