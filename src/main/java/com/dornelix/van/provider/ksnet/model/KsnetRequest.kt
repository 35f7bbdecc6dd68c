package com.dornelix.van.provider.ksnet.model

/**
 * KSNET Request 공통 파라미터
 *
 * Built by KSNET (vcat, positional, null for an unused field) and KSNETCat (named, the terminal's
 * field names); every field reads "" where it was given null.
 */
class KsnetRequest(
    transType: String? = "",
    inTranCode: String? = "",
    inInstallment: String? = "",
    inTotAmt: String? = "",
    inVatAmt: String? = "",
    inSvcAmt: String? = "",
    inSupplyAmt: String? = "",
    inFreeAmt: String? = "",
    vanDeviceNum: String? = "",         // 단말기 번호 (inCatId)
    ORG_APPR_NO: String? = "",          // 원거래 승인번호 (inOrgAuthNo)
    ORG_APPR_DATE: String? = "",        // 원거래 승인일자 (inOrgAuthDate)
    REQ_DATE: String? = "",             // 요청일시 yyMMddHHmmss (inPosSerialNo)
    CASH_SVC_AMOUNT: String? = "",      // 보증금 (inDepositAmt)
    CATID: String? = "",                // 단말기 거래 구분 (inTransCodeForTerminal)
    CASH_AUTH_FLAG: String? = "",       // 현금영수증 발행수단구분
    CASH_OTHER_AUTH_NO: String? = "",   // 현금영수증 취소사유
    barcodeQr: String? = "",
    barcodeQrType: String? = ""
) {
    val transType: String = transType ?: ""
    val inTranCode: String = inTranCode ?: ""
    val inInstallment: String = inInstallment ?: ""
    val inTotAmt: String = inTotAmt ?: ""
    val inVatAmt: String = inVatAmt ?: ""
    val inSvcAmt: String = inSvcAmt ?: ""
    val inSupplyAmt: String = inSupplyAmt ?: ""
    val inFreeAmt: String = inFreeAmt ?: ""
    val inCatId: String = vanDeviceNum ?: ""
    val inOrgAuthNo: String = ORG_APPR_NO ?: ""
    val inOrgAuthDate: String = ORG_APPR_DATE ?: ""
    val inPosSerialNo: String = REQ_DATE ?: ""
    val inDepositAmt: String = CASH_SVC_AMOUNT ?: ""
    val inTransCodeForTerminal: String = CATID ?: ""
    val cashReceiptTypeForTerminal: String = CASH_AUTH_FLAG ?: ""
    val cashReceiptCancelForTerminal: String = CASH_OTHER_AUTH_NO ?: ""
    val barcodeQr: String = barcodeQr ?: ""
    val barcodeQrType: String = barcodeQrType ?: ""

    override fun toString(): String =
        "KsnetRequest(transType=$transType, inTranCode=$inTranCode, inInstallment=$inInstallment, inTotAmt=$inTotAmt, " +
            "inVatAmt=$inVatAmt, inSvcAmt=$inSvcAmt, inSupplyAmt=$inSupplyAmt, inFreeAmt=$inFreeAmt, inCatId=$inCatId, " +
            "inOrgAuthNo=$inOrgAuthNo, inOrgAuthDate=$inOrgAuthDate, inPosSerialNo=$inPosSerialNo, inDepositAmt=$inDepositAmt, " +
            "inTransCodeForTerminal=$inTransCodeForTerminal, cashReceiptTypeForTerminal=$cashReceiptTypeForTerminal, " +
            "cashReceiptCancelForTerminal=$cashReceiptCancelForTerminal, barcodeQr=$barcodeQr, barcodeQrType=$barcodeQrType)"
}
