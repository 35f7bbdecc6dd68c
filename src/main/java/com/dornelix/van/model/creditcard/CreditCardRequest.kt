package com.dornelix.van.model.creditcard

/**
 * Every field defaults to 0 or an empty string, so a request built with no arguments is valid to
 * construct.
 */
data class CreditCardRequest(
        var installment: Int = 0, // 할부기간
        var paymentAmount: Int = 0, // 구매금액
        var vatAmount: Int = 0, // 부가세액
        var freeAmount: Int = 0, // 면세금액
        var serviceAmount: Int = 0, // 봉사료
        var depositAmount: Int = 0, // 입금(예금)금액
        var authNumber: String = "", // 승인번호
        var authDate: String = "" // 승인일시
)
