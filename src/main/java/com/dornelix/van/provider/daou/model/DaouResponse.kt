package com.dornelix.van.provider.daou.model

/**
 * Every field is a mutable String that defaults to empty, so a missing value shows up as "" rather
 * than null and callers must check for blank. receiptNo alone starts as "0000". Because it is a
 * data class, equality and copy() cover all these fields.
 */
data class DaouResponse(
    var errorCode: String = "",  // 결과전문코드
    var transId: String = "",   // 서비스코드
    var businessCode: String = "",  // 업무코드
    var terminalId: String = "",    // 단말기 ID
    var receiptNo: String = "0000", // 고객 접수번호
    var responseCode: String = "",  // 응답코드
    var responseInfo: String = "",  // 응답정보
    var transDate: String = "", // 거래일자
    var transUniqueNo: String = "", // 거래고유번호
    var approvalNo: String = "",    // 승인번호
    var cardNo: String = "",    // 신용카드 번호
    var approvalAmount: String = "",    // 승인금액
    var displayMsg: String = "",        // 화면 출력 메시지
    var issuerInfo: String = "",        // 발급사 정보
    var issuerCode: String = "",        // 발급사 코드
    var issuerName: String = "",        // 발급사 명
    var purchaserInfo: String = "",     // 매입사 정보
    var purchaseCode: String = "",      // 매입사 코드
    var purchaseName: String = "",      // 매입사 명
    var merchantNo: String = "",        // 가맹점번호
    var cardType: String = "",          // 카드종류코드
    var transType: String = "",         // 거래구분코드
    var outputMsg: String = "",         // 단말기 출력용 메시지
    var prevTransNo: String = "",       // 원 거래 시 거래고유번호
    var pointInfo: String = "",         // 포인트 정보
)
