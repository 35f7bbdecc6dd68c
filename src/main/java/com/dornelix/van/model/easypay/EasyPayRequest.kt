/*
 * Holds one payment request's amounts, installment count, approval number and date, and barcode or
 * QR data in mutable fields, so callers can fill it in step by step.
 */
package com.dornelix.van.model.easypay

/**
 * Equality, hashing and copy() cover all fourteen properties, since each is declared in the
 * primary constructor.
 */
data class EasyPayRequest(
    var installment: Int = 0,
    var paymentAmount: Int = 0,
    var vatAmount: Int = 0,
    var freeAmount: Int = 0,
    var serviceAmount: Int = 0,
    var depositAmount: Int = 0,
    var authNumber: String = "",
    var authDate: String = "",
    var barcodeQr: String = "",
    var barcodeQrType: String = "",
    var easyPayType: String = "",
    var easyPayTypeSub: String = "",
    var payDiscount: Int = 0,
    var transUniqueNumber: String = ""
)
