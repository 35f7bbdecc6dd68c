/*
 * Holds a Daou request as eighteen mutable String fields, all defaulting to empty except
 * receiptNo, cancelReason and keyInCode.
 */
package com.dornelix.van.provider.daou.model

/**
 * Amounts are kept as plain strings with no numeric checks, and equals and copy cover every field.
 */
data class DaouRequest(
    var transId: String = "",
    var businessCode: String = "",
    var terminalId: String = "",
    var receiptNo: String = "0000",
    var terminalInfo: String = "",
    var transAmount: String = "",
    var serviceCharge: String = "",
    var surtax: String = "",
    var taxExempt: String = "",
    var orgApprovalDate: String = "",
    var orgApprovalNo: String = "",
    var merchantData: String = "",
    var installmentMonths: String = "",
    var prevTransNo: String = "",
    var cashType: String = "",
    var cancelReason: String = "1",
    var keyInCode: String = "1",
    var userInfo: String = ""
)
