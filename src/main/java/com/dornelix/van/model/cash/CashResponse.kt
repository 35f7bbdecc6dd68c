/*
 * Holds a cash transaction's result fields; resultCode and resultMsg default to 0 and an empty
 * string, while every other field stays null until assigned.
 */
package com.dornelix.van.model.cash

/**
 * A null field means it was never set, which callers can tell apart from an empty string or zero.
 */
data class CashResponse (
        var resultCode: Int = 0,
        var resultMsg: String = "",
        var paymentAmount: Int? = null,
        var authNumber: String? = null,
        var authDate: String? = null,
        var merchantNumber: String? = null,
        var issueCode: String? = null,
        var issueCard: String? = null,
        var purchaseCode: String? = null,
        var purchaseCard: String? = null,
        var terminalID: String? = null,
        var cardNumber: String? = null
)
