package com.dornelix.van.provider.braveto.model

/**
 * BRAVETO API 요청 파라미터
 *
 * BRAVETO builds it positionally with null for an unused field; each field then reads its default.
 */
class BravetoRequest(
    trdType: String? = "",  // 거래구분
    termID: String? = "",  // 단말ID
    auDate: String? = "",  // 거래일자
    auNo: String? = "",  // 승인번호
    keyYn: String? = "",  // 키인 여부
    trdAmt: String? = "",  // 거래금액
    taxAmt: String? = "0",  // 부가세
    svcAmt: String? = "0",  // 봉사료
    taxFreeAmt: String? = "0",  // 면세금액
    month: String? = "0",  // 할부개월
    mchData: String? = "",
    trdCode: String? = "",
    tradeNo: String? = "",  // 거래번호
    compCode: String? = "",  // 업체코드
    dscYn: String? = "1",
    dscData: String? = "",
    fBYn: String? = "0",
    insYn: String? = "",
    cancelReason: String? = "",  // 취소사유
    cashNum: String? = "",
    billNo: String? = "",
    qrKind: String? = "",
    qrNo: String? = "",
    hostMchData: String? = "",
) {
    val trdType: String = trdType ?: ""
    val termID: String = termID ?: ""
    val auDate: String = auDate ?: ""
    val auNo: String = auNo ?: ""
    val keyYn: String = keyYn ?: ""
    val trdAmt: String = trdAmt ?: ""
    val taxAmt: String = taxAmt ?: "0"
    val svcAmt: String = svcAmt ?: "0"
    val taxFreeAmt: String = taxFreeAmt ?: "0"
    val month: String = month ?: "0"
    val mchData: String = mchData ?: ""
    val trdCode: String = trdCode ?: ""
    val tradeNo: String = tradeNo ?: ""
    val compCode: String = compCode ?: ""
    val dscYn: String = dscYn ?: "1"
    val dscData: String = dscData ?: ""
    val fBYn: String = fBYn ?: "0"
    val insYn: String = insYn ?: ""
    val cancelReason: String = cancelReason ?: ""
    val cashNum: String = cashNum ?: ""
    val billNo: String = billNo ?: ""
    val qrKind: String = qrKind ?: ""
    val qrNo: String = qrNo ?: ""
    val hostMchData: String = hostMchData ?: ""

    override fun toString(): String =
        "BravetoRequest(" + listOf("trdType=$trdType", "termID=$termID", "auDate=$auDate", "auNo=$auNo", "keyYn=$keyYn", "trdAmt=$trdAmt", "taxAmt=$taxAmt", "svcAmt=$svcAmt", "taxFreeAmt=$taxFreeAmt", "month=$month", "mchData=$mchData", "trdCode=$trdCode", "tradeNo=$tradeNo", "compCode=$compCode", "dscYn=$dscYn", "dscData=$dscData", "fBYn=$fBYn", "insYn=$insYn", "cancelReason=$cancelReason", "cashNum=$cashNum", "billNo=$billNo", "qrKind=$qrKind", "qrNo=$qrNo", "hostMchData=$hostMchData").joinToString(", ") + ")"
}
