package com.dornelix.van.provider.kftc.model

/**
 * 결과코드
 * 거래일자
 * 수신사업자번호
 * 결제금액
 * 매출전표번호
 * 매출전표단축URL
 * 승인번호
 * 승인사업자번호
 * 단말기 결과 메시지
 * 거래일련번호
 * 할부개월수
 * 카드이름
 * 트랙2 데이터
 * 매입사코드
 * 매입사
 * 안내문구
 * 카드종류
 * 발급사
 * 발급사코드
 */
data class KftcResponse(
	var code : String = "",
	var tranDate : String = "",
	var recvCode : String = "",
	var price : String = "",
	var catId : String = "",
	var draftCapture : String = "",
	var approvalNo : String = "",
	var retailerId : String = "",
	var responseDisPlay : String = "",
	var seqNo : String = "",
	var creditMonth : String = "",
	var cardName : String = "",
	var track2Data : String = "",
	var buyingBankCode : String = "",
	var buyingBank : String = "",
	var notice : String = "",
	var cardKind : String = "",
	var issuerName : String = "",
	var issuerCode : String = "",
)
