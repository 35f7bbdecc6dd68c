/*
 * Holds the fields of one request as plain values with no logic of its own; every property is a
 * mutable var with a default, so an instance can be created empty and filled in field by field.
 */
package com.dornelix.van.provider.jtnet.model

/**
 * Most defaults are empty strings, but carriageReturn, installmentMonth, currencyCode,
 * fallbackInfo and signatureProcessing start preset. Each instance gets fresh default lists, while
 * copy() shares the existing MutableLists.
 */
data class JtnetRequest(
    var requestCode: Int = 0,
    var messageType: String = "",
    var terminalId: String = "",
    var messageId: String = "",
    var messageDate: String = "",
    var wcc: String = "",
    var track2: String = "",
    var tradeAmount: String = "",
    var taxAmount: String = "",
    var serviceFee: String = "",
    var tradeDate: String = "",
    var tradeAuthNumber: String = "",
    var taxFreeAmount: String = "",
    var subMerchantId: String = "",
    var additionalInfo: MutableList<String> = mutableListOf(),
    var reserved: MutableList<String> = mutableListOf(),
    var carriageReturn: Byte = 0x0D,
    var installmentMonth: String = "00",
    var currencyCode: String = "KRW",
    var tradeUniqueNumber: String = "",
    var fallbackInfo: String = "Y",
    var paymentCode: String = "",
    var serviceCode: String = "",
    var password: String = "",
    var gasInfo: String = "",
    var posSerialNumber: String = "",
    var signatureProcessing: String = "N",
    var transactionType: String = "",
    var cancelReasonCode: String = ""
)
