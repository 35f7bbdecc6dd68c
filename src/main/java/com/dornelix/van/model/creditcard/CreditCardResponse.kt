package com.dornelix.van.model.creditcard

/**
 * Only resultCode and resultMsg always hold values; the other fields stay null unless set, so
 * callers must handle null before reading them.
 */
data class CreditCardResponse(
        var resultCode: Int = 0, // 응답코드
        var resultMsg: String = "", // 응답메시지
        var paymentAmount: Int? = null, // 결제금액
        var authNumber: String? = null, // 승인번호
        var authDate: String? = null, // 승인일시
        var merchantNumber: String? = null, // 가맹점번호
        var issueCode: String? = null, // 발급사 코드
        var issueCard: String? = null, // 발급사 명
        var purchaseCode: String? = null, // 매입사 코드
        var purchaseCard: String? = null, // 매입사 명
        var terminalID: String? = null, // 단말기ID
        var cardNumber: String? = null // 카드번호

)
