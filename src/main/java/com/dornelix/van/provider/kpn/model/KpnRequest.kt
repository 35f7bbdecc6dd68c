package com.dornelix.van.provider.kpn.model

/**
 * Built by KPN with the POS-side names; KPNHandler reads the fpispkpn scheme's names below, each
 * the POS-side value ("" when unset), so no parameter is ever sent as "null".
 */
data class KpnRequest(
    val payType: String? = "",        // 카드/현금 구분 (CARD, CASH, BARCODEPAY, KAKAOPAY…)
    val state: String? = "",          // 거래 구분 (1 승인, 0 취소)
    val amt: String? = "",            // 총 금액
    val supplyAmt: String? = "",      // 공급가
    val taxAmt: String? = "",         // 부가세
    val taxFreeAmt: String? = "",     // 비과세
    val quota: String? = "",          // 할부 개월 (현금: 현금영수증 발행 구분)
    val callbackAppUrl: String = "imuposcallback://",

    // 원거래 정보
    val authNo: String? = "",
    val authDt: String? = "",
    val cashReceiptGb: String? = "",  // 현금영수증 발행 구분
    val unionPayGb: String? = "",     // 취소할 거래의 바코드 번호 (알리/위챗: 승인번호)

    // 기타
    val kakaopayGb: String? = "",
    val kakaoDisc: String? = "",
    val paycoGb: String? = "",
    val paycoDisc: String? = "",

    val REFERENCE_NO: String? = ""    // 원거래고유번호
) {
    val cardCashSe: String get() = payType ?: ""
    val delngSe: String get() = state ?: ""
    val total: String get() = amt ?: ""
    val splpc: String get() = supplyAmt ?: ""
    val vat: String get() = taxAmt ?: ""
    val taxxpt: String get() = taxFreeAmt ?: ""
    val instlmtMonth: String get() = quota ?: ""
    val aditInfo: String get() = ""
    val srcConfmNo: String get() = authNo ?: ""
    val srcConfmDe: String get() = authDt ?: ""
    val barcodeNum: String get() = unionPayGb ?: ""
    val kakaoPayType: String get() = kakaopayGb ?: ""
    val kakaoDiscount: String get() = kakaoDisc ?: ""
    val paycoPayType: String get() = paycoGb ?: ""
    val paycoDiscount: String get() = paycoDisc ?: ""
}
