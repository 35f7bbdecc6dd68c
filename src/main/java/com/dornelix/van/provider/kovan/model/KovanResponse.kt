package com.dornelix.van.provider.kovan.model

/**
 * Kovan에서 응답으로 받은 TX, RX 데이터를 담는 클래스
 */

data class KovanResponse(
    var rtn_Tran: String = "",
    var rtn_LEDCode: String = "",
    var rtn_CardBinNum: String = "",
    var rtn_Install: String = "",
    var rtn_AmountNum: String = "",
    var rtn_TaxNum: String = "",

    var rtn_SevDate: String = "",
    var rtn_SevTime: String = "",

    var rtn_Authno: String = "",
    var rtn_CreditMbrCode: String = "",
    var rtn_IssuerName: String = "",
    var rtn_PurchaseName: String = "",
    var rtn_ServerMsg1: String = "",
    var rtn_PrintMsg1: String = "",

    var rtn_IssuerCode: String = "",
    var rtn_PurchaseCode: String = "",
    var rtn_BalPoint: String = "",
    var rtn_GaPoint: String = "",
    var rtn_NuPoint: String = "",
    var rtn_CardTypeGubun: String = "",
    var rtn_VANUnqTranNum: String = "",
    var rtn_SignDataEncodingBase64: String = "",
    var rtn_byActive: String = "",
    var rtn_OrgDate: String = "",
    var rtn_OrgAuth: String = "",
    var rtn_TranSerial: String = "",

    var rtn_SfeeAmt: String = "",
    var rtn_FreeAmt: String = "",
    var rtn_AppCardNum: String = "",
    var rtn_easyAuthInfo: String = "",

    )
