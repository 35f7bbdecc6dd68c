package com.dornelix.van.provider.braveto.model

/**
 * BRAVETO API 요청 파라미터
 */
data class BravetoRequest(
    val TrdType: String = "",       // 거래구분
    val TermID: String = "",        // 단말ID
    val AuDate: String = "",        // 거래일자
    val AuNo: String = "",          // 승인번호
    val KeyYn: String = "",         // 키인 여부
    val TrdAmt: String = "",        // 거래금액
    val TaxAmt: String = "0",       // 부가세
    val SvcAmt: String = "0",       // 봉사료
    val TaxFreeAmt: String = "0",   // 면세금액
    val Month: String = "0",        // 할부개월
    val MchData: String = "",
    val TrdCode: String = "",
    val TradeNo: String = "",       // 거래번호
    val CompCode: String = "",      // 업체코드
    val DscYn: String = "1",
    val DscData: String = "",
    val FBYn: String = "0",
    val InsYn: String = "",
    val CancelReason: String = "",  // 취소사유
    val CashNum: String = "",
    val BillNo: String = "",
    val QrKind: String = "",
    val QrNo: String = "",
    val HostMchData: String = ""
)
