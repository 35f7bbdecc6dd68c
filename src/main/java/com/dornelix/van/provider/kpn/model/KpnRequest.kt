package com.dornelix.van.provider.kpn.model

/**
 * Every field is a String defaulting to empty, so amounts and months travel as text and an unset
 * field is "" rather than null; only callbackAppUrl has a non-empty default.
 */
data class KpnRequest(
    val cardCashSe: String = "",      // 카드/현금 구분
    val delngSe: String = "",         // 거래 구분
    val total: String = "",           // 총 금액
    val splpc: String = "",           // 공급가
    val vat: String = "",             // 부가세
    val taxxpt: String = "",          // 비과세
    val instlmtMonth: String = "",    // 할부 개월
    val callbackAppUrl: String = "imuposcallback://",

    // 원거래 정보
    val aditInfo: String = "",
    val srcConfmNo: String = "",
    val srcConfmDe: String = "",

    // 기타
    val barcodeNum: String = "",      // 바코드 번호
    val cashNum: String = "",         // 현금영수증번호
    val KakaoPayType: String = "",
    val KakaoDiscount: String = "",
    val PaycoPayType: String = "",
    val PaycoDiscount: String = "",

    val REFERENCE_NO: String = ""     // 원거래고유번호
)
