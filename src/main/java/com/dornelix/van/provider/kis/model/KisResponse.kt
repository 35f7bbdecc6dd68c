package com.dornelix.van.provider.kis.model

/**
 * KIS 응답 파라미터 field 모음
 */
data class KisResponse(
    var outReplyCode: String = "",
    var outReplyMsg1: String = "",
    var outReplyMsg2: String = "",
    var outCatId: String = "",
    var outWCC: String = "",
    var outTotAmt: String = "",
    var outVatAmt: String = "",
    var outSvcAmt: String = "",
    var outInstallment: String = "",
    var outAuthNo: String = "",
    var outAuthDate: String = "",
    var outAccepterCode: String = "",
    var outAccepterName: String = "",
    var outIssuerCode: String = "",
    var outIssuerName: String = "",
    var outMerchantRegNo: String = "",
    var outVankey: String = "",
    var outSerialNo: String = "",
    var outSignYn: String = "",
    var outPosSerialNo: String = "",
    var outCardNo: String = "",
    var outCardGubun: String = "",
    var outCardBrand: String = "",
    var outSafeCardICData: String = "",
    var outTradeNum: String = "",
    var outBarcodeNumber: String = "",
    var outPayType: String = ""
)
