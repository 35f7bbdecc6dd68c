package com.norretix.pos.payment

/**
 * VAN 결재에 사용하는 금액 정보
 */
data class VANPaymentData(
    val TotalAmount: Double,
    val Amount: Double,
    val Tax: Double,
    val NotaxAmount: Double,
    val Deposit: Double
)
