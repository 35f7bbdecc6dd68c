package com.dornelix.van.provider.ksnet.model

/**
 * Only errorCode and errorMsg have no default, so every construction must supply both, even on
 * success, while every other field may be left null and set afterwards through its var. Because
 * responseTelegram is a ByteArray, the generated equals and hashCode compare it by reference, not
 * content, so two responses holding identical telegram bytes in separate arrays are not equal.
 */
data class KsnetResponse(
    var result: Int? = null,       // 결과 코드
    val message1: String? = null,  // 메시지 1
    val message2: String? = null,  // 메시지 2
    var responseTelegram: ByteArray? = null,  // 응답전문
    var authNo: String? = null,  // 신용승인번호
    var authDate: String? = null,  // 신용승인일시
    var issuerCode: String? = null,  // 발행사 코드
    var issuerName: String? = null,  // 발행사명
    var accepterCode: String? = null,  // 매입사 코드
    var accepterName: String? = null,  // 매입사명
    var merchantRegNo: String? = null,  // 가맹점번호
    var cardNo: String? = null,  // 카드번호
    var vanKey: String? = null,  // VAN 키
    var notice1: String? = null,  // 공지사항1
    var notice2: String? = null,  // 공지사항2
    var errorCode: Int,  // 에러코드
    var errorMsg: String,  // 에러메시지
    var ksnetResult: String? = null,  // KSNET전용, 결과코드
    var cardResult: String? = null,  // KSNET전용, 카드사 결과코드
    var cardUniqueNumber: String? = null,  // 카드고유번호
    var msg1: String? = null,  // 메시지1
    var msg2: String? = null,  // 메시지2
    var barcodeQr: String? = null,  // 바코드 QR코드
    var barcodeQrType: String? = null,  // 바코드 QR타입
    var status: String? = null,  // 상태
    var agencyErrorCode: String? = null,  // 대행사 에러코드
    var cardType: String? = null,  // 카드 타입
    var transAuthNo: String? = null,  // Trans 승인번호
    var transUniqueNo: String? = null,  // Trans 고유번호
    var balance: String? = null,  // 카드 잔액
    var point1: String? = null,  // 포인트1
    var point2: String? = null,  // 포인트2
    var point3: String? = null,  // 포인트3
    var firmBankingCode: String? = null,  // 펌뱅킹 코드
    var firmBankingName: String? = null,  // 펌뱅킹명
    var firmBankingInfo: String? = null,  // 펌뱅킹 정보
    var reserved: String? = null,  // 예비
    var posSerialNo: String? = null  // POS 시리얼번호
)
