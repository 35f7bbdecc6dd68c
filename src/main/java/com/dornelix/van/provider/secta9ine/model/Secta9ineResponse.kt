package com.dornelix.van.provider.secta9ine.model

/**
 * Every field is a mutable String defaulting to "", so the class can be built with no arguments
 * and filled in field by field. An unset field reads as empty, never null. Amounts and tax are
 * kept as text, so any numeric parsing or check is left to whoever reads them.
 */
data class Secta9ineResponse(
    var tranType: String = "",          // 거래구분
    var termId: String = "",            // 단말기 ID
    var recvCode: String = "",          // 응답코드
    var posEntryMode: String = "",      // 카드 입력 방식
    var cardNo: String = "",            // 카드번호
    var apprDate: String = "",          // 승인일자
    var apprNum: String = "",           // 승인번호
    var issueName: String = "",         // 발급사명
    var issueCode: String = "",         // 발급사코드
    var purchaseName: String = "",      // 매입사명
    var purchaseCode: String = "",      // 매입사코드
    var merchantNo: String = "",        // 가맹점번호
    var sendType: String = "",          // 전송 구분
    var msg1: String = "",              // 메시지1
    var msg2: String = "",              // 메시지2
    var msg3: String = "",              // 메시지3
    var msg4: String = "",              // 메시지4
    var reserved: String = "",          // 예약
    var securityLevel: String = "",     // 보안 등급
    var addInfo: String = "",           // 추가정보
    var status: String = "",
    var easyPayType: String = "",       // 간편결제 종류
    var actualAmount: String = "",      // 간편결제 실거래 금액
    var discountAmount: String = "",    // 할인 금액
    var payType: String = "",           // 결제구분
    var payTitle: String = "",          // 결제구분명
    var tax: String = "",               // 부가세
    var amount: String = ""             // 거래 금액
)
