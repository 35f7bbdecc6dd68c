package com.dornelix.van.provider.kicc.model

/**
 * KICC 응답 필드 (38종)
 */
data class KiccResponse(
    var tranNo: String = "",            // 거래번호
    var tranType: String = "",          // 거래구분
    var cardNum: String = "",           // 카드번호
    var cardName: String = "",          // 카드명
    var issuerCode: String = "",        // 발급사코드
    var totalAmount: String = "",       // 총거래금액
    var tax: String = "",               // 과세금액
    var tip: String = "",               // 봉사료
    var installment: String = "",       // 할부
    var resultCode: String = "",        // 응답코드
    var resultMsg: String = "",         // 응답메시지
    var approvalNum: String = "",       // 승인번호
    var approvalDate: String = "",      // 승인일시
    var acquirerCode: String = "",      // 매입사코드
    var acquirerName: String = "",      // 매입사명
    var ad1: String = "",               // 광고 라인1
    var ad2: String = "",               // 광고 라인2
    var merchantNum: String = "",       // 가맹점번호
    var shopTid: String = "",           // 가맹점 TID
    var shopBizNum: String = "",        // 사업자번호
    var notice: String = "",            // 공지사항
    var cashAmount: String = "",        // 현금 금액
    var tpk: String = "",               // TPK
    var tmk: String = "",               // Terminal Master Key
    var tranSerialNo: String = "",      // 거래일련번호
    var shopName: String = "",          // 가맹점명
    var shopTel: String = "",           // 가맹점전화번호
    var shopAddress: String = "",       // 가맹점주소
    var shopOwner: String = "",         // 가맹점대표자명
    var shopAsTel: String = "",         // 가맹점AS전화번호
    var dongleInfo: String = "",        // 동글이정보
    var extensionOption: String = "",   // 확장옵션
    var eventNum: String = "",          // 이벤트번호
    var signData: String = "",          // 서명 데이터
    var displayFlag: String = "",       // 표시 플래그
    var tcc: String = "",               // TCC
    var dscYn: String = "",             // DSC 여부 (Y/N)
    var version: String = ""            // 버전
)
