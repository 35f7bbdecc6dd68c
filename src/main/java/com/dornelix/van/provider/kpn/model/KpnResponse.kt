package com.dornelix.van.provider.kpn.model

/**
 * KPN 거래 응답 데이터
 */
data class KpnResponse(
    
    /** 카드/현금 구분 */
    var cardCashSe: String? = null,
    
    /** 거래구분 */
    var delngSe: String? = null,
    
    /** 거래성공여부 */
    var setleSuccesAt: String? = null,
    
    /** 결제결과 메시지 */
    var setleMessage: String? = null,

    /** 에러구분 */
    var errorType: String? = null,
    
    /** 승인번호 */
    var confmNo: String? = null,
    
    /** 승인일자 */
    var confmDe: String? = null,
    
    /** 승인시간 */
    var confmTime: String? = null,
    
    /** 카드번호 */
    var cardNo: String? = null,
    
    /** 할부개월 */
    var instlmtMonth: String? = null,
    
    /** 제휴사번호 */
    var partnerNo: String? = null,
    
    /** 발급사코드 */
    var issuCmpnyCode: String? = null,
    
    /** 발급사 이름 */
    var issuCmpnyNm: String? = null,
    
    /** 매입사코드 */
    var puchasCmpnyCode: String? = null,
    
    /** 매입사 이름 */
    var puchasCmpnyNm: String? = null,
    
    /** 카드개별이름 */
    var cardNm: String? = null,
    
    /** 부가 정보 */
    var aditInfo: String? = null,
    
    /** 터미널번호 */
    var trmnlNo: String? = null,
    
    /** 사업자번호 */
    var bizrno: String? = null,
    
    /** 사업장 상호 */
    var bplcNm: String? = null,
    
    /** 사업주명 */
    var rprsntvNm: String? = null,
    
    /** 사업장 주소 */
    var bplcAdres: String? = null,
    
    /** 사업장 전화번호 */
    var bplcTelno: String? = null,
    var REFERENCE_NO: String? = null,
    //금액
    var splpc: String? = null,
    var vat: String? = null,
    var total: String? = null,
    //알리페이 응답변수
    var memberCmpnyNm:String?=null,
    var transAmntCny:String?=null,
    var exchngRate:String?=null,
    var alipayTransId:String?=null,
    var prtnrTransId:String?=null,
    var kakaoDiscount: String? = null,
    var kakaoPayType: String? = null,
    var paycoDiscount: String? = null,
    var paycoPayType: String? = null,
    var cupDeposit: String? = null,
    var tagSerial: String? = null,
    var uscMuf: String? = null,
    var payKind: String? = null,
    var appVersion: String? = null




)
