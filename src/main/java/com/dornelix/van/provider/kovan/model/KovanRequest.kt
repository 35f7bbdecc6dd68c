package com.dornelix.van.provider.kovan.model

/**
 * KOVAN 거래 요청 모델
 */
data class KovanRequest(
    var byActive: String = "",
    var byTran: String = "",
    var byTID: String = "",
    var byInstall: String = "",         // 할부개월수
    var byAmt: String = "",             // 거래금액
    var byOrgDate: String? = "",        // 원거래일자
    var byOrgAuth: String? = "",        // 원거래승인번호
    var byTranSerial: String = "",      // 거래일련번호
    var byIdno: String = "",
    var byTaxAmt: String = "",          // 부가세
    var bySfeeAmt: String = "",         // 봉사료
    var byFreeAmt: String = "",         // 면세금액
    var byAppCardNum: String = "",
    var bySeumGbun: String = "",
    var byBUSI: String = "",            // 가맹점 사업자번호
    var byPrintBill: String = "",
    var byOffPgToggle: String = ""
)
