package com.dornelix.van.provider.kis.model

// ─── KIS Request ──────────────────────────────────────────────────────────────
// 필드명은 in 접두사를 그대로 유지
data class KisRequest(
    var inTestMode        : String  = "N",
    var inTranCode        : String  = "",
    var inResultType      : String  = "0",
    var inCatId           : String  = "",
    var inTotAmt          : String  = "",
    var inVatAmt          : String  = "",
    var inSvcAmt          : String  = "",
    var inInstallment     : String  = "",
    var inOrgAuthNo       : String  = "",       // 취소 시 원거래 승인번호
    var inOrgAuthDate     : String  = "",       // 취소 시 원거래 승인일자
    var inVankey          : String  = "",
    var inBarcodeNumber   : String  = "",
    var inWCC             : String  = "K",
    var inCardNo          : String  = "",
    var inConnectToCat    : Boolean = false,
    var inFullScreenMode  : Boolean = true,
    var inCashAuthType    : String  = "",
    var inSecondTranCode  : String  = "",
)
