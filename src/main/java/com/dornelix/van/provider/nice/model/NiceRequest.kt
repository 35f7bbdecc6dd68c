package com.dornelix.van.provider.nice.model

/**
 * Nice VAN 거래 요청 데이터
 */
data class NiceRequest(
    var transactionCode: String = "",           // 전문 식별자
    var transactionType: String = "",           // 거래 구분
    var wcc: String = "",                       // WCC
    var transactionAmount: String = "",         // 승인금액
    var surtax: String = "",                    // 부가세
    var serviceCharge: String = "",             // 봉사료
    var installmentOrCashType: String = "",     // 할부 또는 현금영수증 구분
    var approvalNo: String = "",                // 원거래 승인번호
    var orgTransactionDate: String = "",        // 원거래 일시
    var approvalCatId: String = "",             // 원거래 CATID
    var baseCurrencyCode: String = "",          // 통화코드
    var baseTransactionAmount: String = "",     // 통화금액
    var cashReceiptIdentityNo: String = "",     // 현금영수증 식별번호
    var dutyFreeAmount: String = "",            // 면세금액
    var transactionNo: String = "",             // 거래번호
    var filler: String = "",                    // Filler
    var residentRegistrationNo: String = "",    // 주민등록번호
    var transactionText: String = "",           // 거래명
    var typeClassification: String = "H1",      // 거래유형
    var orgTransactionNo: String = "",          // 원거래 거래번호
    var domain: String = "",                    // 도메인
    var ipAddress: String = "",                 // IP 주소
    var signData: String = ""                   // 전자서명 데이터
)
