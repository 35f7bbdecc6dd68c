package com.dornelix.van.provider.kcp.model

/**
 * KCP API 응답 데이터 모델.
 */
data class KcpResponse(
    var paymentMethod: String = "",
    var result: String = "",
    var message: String = "",
    var msData: String = "",
    var txType: String = "",
    var txNo: String = "",
    var txDt: String = "",
    var appNo: String = "",
    var oName: String = "",
    var mName: String = "",
    var mtelno: String = "",
    var mAddr: String = "",
    var transNo: String = "",
    var ccCd: String = "",
    var ccName: String = "",
    var acCode: String = "",
    var acName: String = "",
    var mchtNo: String = "",
    var atType: String = "",
    var cardGbn: String = "",
    var totAmt: String = ""
)
