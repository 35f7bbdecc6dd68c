package com.dornelix.van.provider.kcp.model

import com.dornelix.van.VANHelper

/**
 * Mutable request model for a KCP call; every field is a String so values are carried as text
 * exactly as set, and unset fields default to empty except serviceDiv ("van"), callbackUrl and
 * applicationId. For a cancel, reserved is laid out as 12-byte approval number, 8-byte YYYYMMDD
 * date and 12-byte transaction number, each left-aligned and space-padded, then 184 reserved
 * bytes, so 216 bytes in all.
 */
data class KcpRequest(

    /** 결제 수단(승인요청: 신용카드, 지불유형: 신용카드) */
    var paymentMethod: String = "",

    /** 서비스구분 */
    var serviceDiv: String = "van", // van only

    /** 사업자번호 */
    var busiNo: String = "", // Payment User's Business Number

    /** 단말기 ID */
    var termId: String = "", // KCP TID

    /** 결제서비스로 결제결과를 전달할 때 활용할 수 있는 callback url */
    var callbackUrl: String = "imuposcallback",// It is not a real URL for KCP

    /** 결제결과데이터의 무결성(위변조 여부)을 체크할 때 사용하는 application ID */
    var applicationId: String = VANHelper.APP_ID,

    /** 가맹점고유키, Unique Key for Merchant */
    var uniqueKey: String = "",

    /**
     원거래정보 데이터
     취소시 사용하는 필드로, 포함되어야 하는 요소와 해당 데이터의 크기는 다음과 같다.
     ● 원거래 승인번호(12Bytes / 좌측 정렬 – 우측 여백 Space)
     ● 원거래 거래일자(8Bytes / YYYYMMDD)
     ● 원거래 거래번호(12Bytes / 좌측 정렬 – 우측 여백 Space)
     ● 예약항목(184Bytes)
     * / - 좌측 정렬이며, 실제 사용하는 값의 길이가 기준 길이에 못 미칠 경우 우측 여백에 공백(20hex)값을 포함시킨다.
     * / - 예약 항목은 공백값을 포함하여 채운다.
     EX) - 원거래 승인번호 : 12자리(“123456      “, Hexadecimal : 31 32 33 34 35 36 20 20 20 20 20 20)
     - 원거래 거래일자 : “20160415”
     - 원거래 거래번호 : 12자리(“00000800001 ”, Hexadecimal : 30 30 30 30 30 38 30 30 30 30 31 20)
     - 예약항목 : “0000000000000000” * 12 => Hexadecimal
     */
    var reserved: String = "",

    /** 사용자데이터 */
    var userData: String = "",

    /** Complex Amount */
    var totAmt: String = "",  // 거래 총금액
    var orgAmt: String = "",  // 원금액
    var dutyAmt: String = "", // 면세금액
    var taxAmt: String = "",  // 과세금액
    var svcAmt: String = "",  // 봉사료

    /** 할부개월 */
    var insMon: String = "",

    /** 원거래의 * 경우 전달하는 원거래의 승인번호 */
    var appNo: String = "",

    /** 원거래의 * 경우 전달하는 원거래의 거래일자 */
    var txDt: String = "",

    /** 원거래의 * 경우 전달하는 원거래의 거래번호 */
    var transNo: String = "",

    /** 카드 구분 > “I”(신용카드), “E”(해외카드), “C”(수표), “L”(복지카드) */
    var cardGbn: String = "",

    var msData: String = "",

    /** 취소사유 문자열 */
    var cancelReason: String = "",

    /** 결제결과 Track2 Normal : “N”, Rolling : “R”, Card : “M”, KeyIn : “K” */
    var presentedMode: String = "",
)
