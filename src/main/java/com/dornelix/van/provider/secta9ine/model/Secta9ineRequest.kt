package com.dornelix.van.provider.secta9ine.model

/**
 * SECTA9INE 전송 전문 (Request)
 * - 금액/세금/봉사료 등 숫자필드도 모두 문자열로 받으며, 기본값은 빈 문자열입니다.
 */
data class Secta9ineRequest(
    var tranType: String = "",          // 거래구분
    var termId: String = "",            // 단말기ID
    var installment: String = "",       // 할부개월
    var amount: String = "",            // 거래금액
    var service: String = "",           // 봉사료
    var tax: String = "",               // 세금
    var apprNum: String = "",           // 원승인번호
    var apprDate: String = "",          // 원거래일자
    var reserved: String = "",          // 예비
    var signOption: String = "",        // 서명 옵션
    var specialCardOption: String = "", // 특수카드 옵션
    var addInfo: String = "",           // 추가거래정보
    var compInfo: String = "",          // 부가정보
    var seqNum: String = "",            // 일련번호
    var productCode: String = "",       // 상품코드
    var securityLevel: String = "",
    var userInfo: String = "",
    var domain: String = "",
    var addBarcodeInfo: String = "",
    var compServerIp: String = "",
    var mallBizNum: String = "",
    var addInfo2: String = "",
    var cashTranType: String = "",
    var cashCancelReason: String = "",
    var keyIn: String = "",             // 키인구분
    var merchantId: String = "",        // 가맹점ID
    var merchantField: String = "",     // 가맹점필드
    var keyInInfo: String = "",         // 키인정보
    var paymentBarcode: String = "",    // 결제바코드
    var multiBusYN: String = ""
)
