/*
 * Holds one request's fields as mutable strings that callers can set one by one after
 * construction.
 */
package com.dornelix.van.provider.kftc.model

/**
 * As a data class, equals, hashCode, toString and copy cover all fifteen properties.
 */
data class KftcRequest (
    var code: String = "",
    var price: String = "",
    var tax: String = "",
    var servFee: String = "",
    var taxFree: String = "",
    var creditMonth: String = "",
    var method: String = "",
    var deviceNum: String = "",
    var companyNum: String = "",
    var downloadNum: String = "",
    var transUbInfo: String = "",
    var track2Data: String = "",
    var approvalNo: String = "",
    var tranDate: String = "",
    var cashCancelFlag: String = ""
)
