/*
 * Names the fixed strings exchanged with KIS: MessageType gives the transaction code for each
 * operation, and the two property enums give the intent keys for request inputs and response
 * outputs. KIS reads MessageType through getInTranCode().
 */
package com.dornelix.van.provider.kis

class KISUtil {
    private val TAG = javaClass.simpleName

    /**
     * Each constant carries a two-letter code; KIS sends it as inTranCode for credit and cash and
     * as inSecondTranCode for easy pay.
     */
    public enum class MessageType(private val inTranCode: String) {
        APPROVAL_CREDIT_CARD("D1"),     // 신용승인
        CANCEL_CREDIT_CARD("D2"),       // 신용취소

        APPROVAL_CASH("H1"),            // 현금승인
        CANCEL_CASH("H2"),              // 현금취소

        QR_PAY("FE"),                   // QR
        APPROVAL_EASY_PAY("AC"),        // 간편결제 승인
        CANCEL_EASY_PAY("RR");          // 간편결제 취소

        fun getInTranCode(): String {
            return inTranCode
        }
    }

    /**
     * intentKey is the extra name that is actually exchanged; it mostly equals the constant name,
     * but inFullScreenMode maps to "inFullScreenFlag", so code must read intentKey rather than
     * name.
     */
    public enum class RequestPropertyName(val intentKey: String) {
        inTestMode("inTestMode"),       // Y : 가상기

        inTranCode("inTranCode"),
        inResultType("inResultType"),
        inCatId("inCatId"),
        inTotAmt("inTotAmt"),
        inVatAmt("inVatAmt"),
        inSvcAmt("inSvcAmt"),
        inInstallment("inInstallment"),
        inOrgAuthNo("inOrgAuthNo"),
        inOrgAuthDate("inOrgAuthDate"),
        inVankey("inVankey"),
        inBarcodeNumber("inBarcodeNumber"),
        inWCC("inWCC"),
        inCardNo("inCardNo"),
        inConnectToCat("inConnectToCat"),
        inFullScreenMode("inFullScreenFlag"),
        inCashAuthType("inCashAuthType"),

        inSecondTranCode("inSecondTranCode");
    }

    /**
     * Here too some keys differ from their constant names: outInstallment, outVankey and
     * outTradeNum map to "outInstallMent", "outVanKey" and "outTradeNumber".
     */
    public enum class ResponsePropertyName(val intentKey: String) {
        outReplyCode("outReplyCode"),
        outReplyMsg1("outReplyMsg1"),
        outReplyMsg2("outReplyMsg2"),
        outCatId("outCatId"),
        outWCC("outWCC"),
        outTotAmt("outTotAmt"),
        outVatAmt("outVatAmt"),
        outSvcAmt("outSvcAmt"),
        outInstallment("outInstallMent"),
        outAuthNo("outAuthNo"),
        outAuthDate("outAuthDate"),
        outAccepterCode("outAccepterCode"),
        outAccepterName("outAccepterName"),
        outIssuerCode("outIssuerCode"),
        outIssuerName("outIssuerName"),
        outMerchantRegNo("outMerchantRegNo"),
        outVankey("outVanKey"),
        outSerialNo("outSerialNo"),
        outSignYn("outSignYn"),
        outPosSerialNo(""),
        outCardNo("outCardNo"),
        outCardGubun("outCardGubun"),
        outCardBrand("outCardBrand"),
        outSafeCardICData("outSafeCardICData"),
        outTradeNum("outTradeNumber"),
        outBarcodeNumber("outBarcodeNumber"),
        outPayType("outPayType");
    }
}
