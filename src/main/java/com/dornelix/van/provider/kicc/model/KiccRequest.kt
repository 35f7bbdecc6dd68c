package com.dornelix.van.provider.kicc.model

/**
 * KICC 서버 요청 전문 데이터 클래스
 */
data class KiccRequest(
    var tranNo: String = "",
    var tranType: String = "",
    var terminalType: String = "",
    var cashAmount: String = "",
    var totalAmount: String = "",
    var tax: String = "",
    var taxOption: String = "",
    var tip: String = "",
    var tipOption: String = "",
    var installment: String = "",
    var approvalNum: String = "",
    var approvalDate: String = "",
    var password: String = "",
    var shopTid: String = "",
    var shopBizNum: String = "",
    var tranSerialNo: String = "",
    var signFlag: String = "",
    var timeOut: String = "",
    var fallbackFlag: String = "",
    var extensionOption: String = "",
    var barcodeData: String = ""
)
