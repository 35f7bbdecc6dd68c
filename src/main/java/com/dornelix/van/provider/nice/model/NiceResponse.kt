/*
 * Holds one payment-terminal response as plain text fields covering the result code and message,
 * amounts, approval, card issuer and purchaser, points, cash-receipt details and device
 * identifiers. Every field is a mutable String that starts empty, so a parser can build an empty
 * instance and then fill fields one at a time.
 */
package com.dornelix.van.provider.nice.model

/**
 * Amounts stay as unparsed strings, so arithmetic needs conversion first. An empty value means
 * either never set or received blank. Data-class equals, hashCode, toString and copy cover every
 * field.
 */
data class NiceResponse(
    var transactionCode: String = "",           // 구분디바이스TMS
    var transactionType: String = "",           // 거래구분
    var responseCode: String = "",              // 응답코드

    var transactionAmount: String = "",         // 거래금액
    var surtax: String = "",                    // 부가세
    var serviceCharge: String = "",             // 봉사료
    var installmentMonth: String = "",          // 할부개월(00:일시불)

    var approvalNo: String = "",                // 승인번호
    var approvalDate: String = "",              // 승인일시

    var issuerCode: String = "",                // 발급사코드
    var issuerName: String = "",                // 발급사명

    var purchasingCode: String = "",            // 매입사코드
    var purchasingName: String = "",            // 매입사명

    var merchantNo: String = "",                // 가맹점번호
    var approvalCatId: String = "",             // VAN 단말기번호
    var balance: String = "",                   // 잔액
    var responseMsg: String = "",               // 응답메시지
    var cardBin: String = "",                   // 카드BIN번호
    var cardType: String = "",                  // 카드타입
    var transactionNo: String = "",             // 거래번호
    var transactionSerialNo: String = "",       // 거래일련번호

    var occurrencePoint: String = "",           // 발생포인트
    var availablePoint: String = "",            // 가용포인트
    var accumulatedPoint: String = "",          // 누적포인트

    var cashbackFranchise: String = "",         // 현금영수증발행장애유무(현금영수증 가맹점아닌경우)
    var cashbackAuthorizationNo: String = "",   // 현금영수증거래(승인)번호
    var dccTransactionStatus: String = "",      // 거래통화코드

    var deviceNo: String = ""                   // 디바이스일련번호
)
