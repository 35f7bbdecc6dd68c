/*
 * Holds the result of an easy-pay transaction as a mutable data class, so an instance can be
 * created empty and filled in field by field.
 */
package com.dornelix.van.model.easypay

/**
 * Every property has a default, so a no-argument constructor exists; only resultCode and resultMsg
 * are non-null.
 */
data class EasyPayResponse(
    var resultCode: Int = 0,
    var resultMsg:String = "",
    var paymentAmount: Int? = null,
    var authNumber: String? = null,
    var authDate: String? = null,
    var merchantNumber: String? = null,
    var issueCode: String? = null,
    var issueCard: String? = null,
    var purchaseCode: String? = null,
    var purchaseCard: String? = null,
    var terminalID: String? = null,
    var cardNumber: String? = null,
    var payType: String? = null,
    var payTypeSub: String? = null,
    var posSerialNo: String? = null,
    var transUniqueNumber: String? = null,
    var payDiscount: String? = null
)
