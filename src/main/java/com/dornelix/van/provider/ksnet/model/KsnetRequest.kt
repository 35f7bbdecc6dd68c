package com.dornelix.van.provider.ksnet.model

/**
 * KSNET Request 공통 파라미터
 */
data class KsnetRequest(
    val transType: String = "",
    val inTranCode: String = "",
    val inInstallment: String = "",
    val inTotAmt: String = "",
    val inVatAmt: String = "",
    val inSvcAmt: String = "",
    val inSupplyAmt: String = "",
    val inFreeAmt: String = "",
    val inCatId: String = "",
    val inOrgAuthNo: String = "",
    val inOrgAuthDate: String = "",
    val inPosSerialNo: String = "",
    val inDepositAmt: String = "",
    val inTransCodeForTerminal: String = "",
    val cashReceiptTypeForTerminal: String = "",
    val cashReceiptCancelForTerminal: String = "",
    val barcodeQr: String = "",
    val barcodeQrType: String = ""
)
