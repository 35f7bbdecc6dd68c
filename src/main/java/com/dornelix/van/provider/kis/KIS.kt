/*
 * Adapts the generic VAN operations of VANBase to the KIS provider: each approval or cancel call
 * for credit card, cash or easy pay builds a KisRequest and hands it to a KISHandler, then maps
 * the KisResponse back into the library's response type. Each pay method first installs a response
 * callback on the shared kisHandler, so only the most recently started request's callback receives
 * the next response. The three callback methods repeat one reply-code mapping that yields
 * errorCode 0, -1 or 9 before the result fields are copied.
 */
package com.dornelix.van.provider.kis

import android.app.Activity
import com.dornelix.van.base.VANBase
import com.dornelix.van.model.cash.CashRequest
import com.dornelix.van.model.cash.CashResponse
import com.dornelix.van.model.creditcard.CreditCardRequest
import com.dornelix.van.model.creditcard.CreditCardResponse
import com.dornelix.van.model.easypay.EasyPayRequest
import com.dornelix.van.model.easypay.EasyPayResponse
import com.dornelix.van.provider.kis.model.KisRequest
import com.dornelix.van.provider.kis.model.KisResponse

class KIS: VANBase {
    private val TAG = javaClass.simpleName

    /**
     * Sent as inTestMode on every request: "Y" only when the inherited vanBusinessNum and
     * vanDeviceNum both equal this fixed pair, otherwise "N". Because it is lazy, it is computed
     * once on first use, and later changes to those two values are not reflected.
     */
    private val serverMode: String by lazy {
        if (vanBusinessNum == "1168143939" && vanDeviceNum == "13") "Y" else "N"
    }
    private val kisHandler: KISHandler

    /**
     * super(activity) runs before this body, so the handler receives launcherUtil as VANBase
     * leaves it after its own construction.
     */
    constructor(activity: Activity): super(activity) {
        kisHandler = KISHandler(activity, launcherUtil)
    }


    /**
     * Approval and cancel share payCredit and differ only in MessageType, which sends D1 or D2 as
     * inTranCode.
     */
    override fun approvalCreditCard(data: CreditCardRequest, callback: ((data: CreditCardResponse) -> Unit)) = payCredit(KISUtil.MessageType.APPROVAL_CREDIT_CARD, data, callback)

    override fun cancelCreditCard(data: CreditCardRequest, callback: ((data: CreditCardResponse) -> Unit)) = payCredit(KISUtil.MessageType.CANCEL_CREDIT_CARD, data, callback)

    private fun payCredit(messageType: KISUtil.MessageType, data: CreditCardRequest, callback: ((data: CreditCardResponse) -> Unit)) {
        // Overwrites any earlier callback on the shared handler; it is assigned before the request
        // is sent, so this request's reply is routed to this caller's callback.
        kisHandler.intentCallback = { kisResponse -> callbackCreditCard(kisResponse, callback) }

        val creditRequest = KisRequest()
        creditRequest.inTestMode = serverMode
        creditRequest.inTranCode = messageType.getInTranCode()
        // Amounts and installment months are sent as the decimal text of the request's values.
        creditRequest.inTotAmt = data.paymentAmount.toString()  // 결제금액
        creditRequest.inVatAmt = data.vatAmount.toString()  // 부가세금액
        creditRequest.inSvcAmt = data.serviceAmount.toString()  // 봉사료금액
        creditRequest.inInstallment = data.installment.toString()  // 할부개월수
        creditRequest.inOrgAuthNo = data.authNumber  // 원거래승인번호(취소시 필수)
        creditRequest.inOrgAuthDate = data.authDate  // 원거래일자(취소시 필수)

        kisHandler.requestCredit(creditRequest)
    }

    /**
     * Maps the reply code: "0000" gives errorCode 0 with outReplyMsg1 as the message; the three
     * listed codes give -1 and any other code gives 9, both with the message "[code msg]", so
     * "77ED" with message "X" becomes -1 and "[77ED X]".
     */
    private fun callbackCreditCard(kisResponse: KisResponse, callback: ((data: CreditCardResponse) -> Unit)) {
        val errorCode: Int
        val errorMsg: String
        when (kisResponse.outReplyCode) {
            "0000" -> {
                errorCode = 0
                errorMsg = kisResponse.outReplyMsg1
            }
            "77ED","77F2","SN06" -> { // VAN타임아웃 or VAN통신장애 or VAN응답시간초과
                errorCode = -1
                errorMsg = "[${kisResponse.outReplyCode} ${kisResponse.outReplyMsg1}]"
            }
            else -> {
                errorCode = 9
                errorMsg = "[${kisResponse.outReplyCode} ${kisResponse.outReplyMsg1}]"
            }
        }

        val resultData = CreditCardResponse(errorCode, errorMsg)

        // A null or empty outTotAmt is written back into the response as "0" so toInt() yields 0;
        // any other non-numeric text makes toInt() throw NumberFormatException before the callback
        // is reached.
        kisResponse.let {
            if (it.outTotAmt.isNullOrEmpty()) it.outTotAmt = "0"
            resultData.paymentAmount = it.outTotAmt.toInt()
            resultData.authNumber = it.outAuthNo
            resultData.authDate = it.outAuthDate
            resultData.merchantNumber = it.outMerchantRegNo
            resultData.issueCode = it.outIssuerCode
            resultData.issueCard = it.outIssuerName
            resultData.purchaseCode = it.outAccepterCode
            resultData.purchaseCard = it.outAccepterName
            // terminalID comes from the inherited vanDeviceNum, not from the response.
            resultData.terminalID = vanDeviceNum
            resultData.cardNumber = it.outCardNo
        }


        callback(resultData)
    }


    /**
     * Cash approval and cancel share payCash, sending H1 or H2 as inTranCode.
     */
    override fun approvalCash(data: CashRequest, callback: (data: CashResponse) -> Unit) = payCash(KISUtil.MessageType.APPROVAL_CASH, data, callback)

    override fun cancelCash(data: CashRequest, callback: (data: CashResponse) -> Unit) = payCash(KISUtil.MessageType.CANCEL_CASH, data, callback)

    private fun payCash(messageType: KISUtil.MessageType, data: CashRequest, callback: ((data: CashResponse) -> Unit)) {
        kisHandler.intentCallback = { kisResponse -> callbackCash(kisResponse, callback) }

        val cashRequest = KisRequest()
        cashRequest.inTestMode = serverMode
        cashRequest.inTranCode = messageType.getInTranCode().toString()
        cashRequest.inTotAmt = data.paymentAmount.toString()  // 결제금액
        cashRequest.inVatAmt = data.vatAmount.toString()  // 부가세금액
        cashRequest.inSvcAmt = data.serviceAmount.toString()  // 봉사료금액
        cashRequest.inOrgAuthNo = data.authNumber // 원거래승인번호
        cashRequest.inOrgAuthDate = data.authDate  // 원거래일자
        // The cash type is sent as its toString() text under inCashAuthType.
        cashRequest.inCashAuthType = data.cashType.toString()  // 승인구분

        kisHandler.requestCash(cashRequest)
    }

    /**
     * Uses the same reply-code mapping and amount handling as callbackCreditCard; the three
     * callbacks must be changed together to keep error codes consistent across payment kinds.
     */
    private fun callbackCash(kisResponse: KisResponse, callback: (data: CashResponse) -> Unit) {
        val errorCode: Int
        val errorMsg: String
        when (kisResponse.outReplyCode) {
            "0000" -> {
                errorCode = 0
                errorMsg = kisResponse.outReplyMsg1
            }
            "77ED","77F2","SN06" -> { // VAN타임아웃 or VAN통신장애 or VAN응답시간초과
                errorCode = -1
                errorMsg = "[${kisResponse.outReplyCode} ${kisResponse.outReplyMsg1}]"
            }
            else -> {
                errorCode = 9
                errorMsg = "[${kisResponse.outReplyCode} ${kisResponse.outReplyMsg1}]"
            }
        }

        val resultData = CashResponse(errorCode, errorMsg)

        kisResponse.let {
            // As in the credit path, an empty amount is replaced by "0" in the response itself
            // before conversion.
            if (it.outTotAmt.isNullOrEmpty()) it.outTotAmt = "0"
            resultData.paymentAmount = it.outTotAmt.toInt()
            resultData.authNumber = it.outAuthNo
            resultData.authDate = it.outAuthDate
            resultData.merchantNumber = it.outMerchantRegNo
            resultData.issueCode = it.outIssuerCode
            resultData.issueCard = it.outIssuerName
            resultData.purchaseCode = it.outAccepterCode
            resultData.purchaseCard = it.outAccepterName
            resultData.terminalID = vanDeviceNum
            resultData.cardNumber = it.outCardNo
        }

        callback(resultData)
    }


    /**
     * Easy-pay approval and cancel share payEasyPay, using the codes AC and RR.
     */
    override fun approvalEasyPay(data: EasyPayRequest, callback: (data: EasyPayResponse) -> Unit) = payEasyPay(KISUtil.MessageType.APPROVAL_EASY_PAY, data, callback)

    override fun cancelEasyPay(data: EasyPayRequest, callback: (data: EasyPayResponse) -> Unit) = payEasyPay(KISUtil.MessageType.CANCEL_EASY_PAY, data, callback)

    private fun payEasyPay(messageType: KISUtil.MessageType, data: EasyPayRequest, callback: (data: EasyPayResponse) -> Unit) {
        kisHandler.intentCallback = { kisResponse -> callbackEasyPay(kisResponse, callback) }

        val easyPayRequest = KisRequest()
        easyPayRequest.inTestMode = serverMode
        // Easy pay sends its MessageType code as inSecondTranCode and leaves inTranCode unset,
        // unlike the credit and cash paths.
        easyPayRequest.inSecondTranCode = messageType.getInTranCode()
        easyPayRequest.inTotAmt = data.paymentAmount.toString()  // 결제금액
        easyPayRequest.inVatAmt = data.vatAmount.toString()  // 부가세금액
        easyPayRequest.inSvcAmt = data.serviceAmount.toString()  // 봉사료금액
        easyPayRequest.inInstallment = data.installment.toString()  // 할부개월수
        easyPayRequest.inOrgAuthNo = data.authNumber  // 원거래승인번호(취소시 필수)
        easyPayRequest.inOrgAuthDate = data.authDate  // 원거래일자(취소시 필수)

        kisHandler.requestEasyPay(easyPayRequest)
    }

    private fun callbackEasyPay(kisResponse: KisResponse, callback: (data: EasyPayResponse) -> Unit) {
        val errorCode: Int
        val errorMsg: String
        when (kisResponse.outReplyCode) {
            "0000" -> {
                errorCode = 0
                errorMsg = kisResponse.outReplyMsg1
            }
            "77ED","77F2","SN06" -> { // VAN타임아웃 or VAN통신장애 or VAN응답시간초과
                errorCode = -1
                errorMsg = "[${kisResponse.outReplyCode} ${kisResponse.outReplyMsg1}]"
            }
            else -> {
                errorCode = 9
                errorMsg = "[${kisResponse.outReplyCode} ${kisResponse.outReplyMsg1}]"
            }
        }

        val resultData = EasyPayResponse(errorCode, errorMsg)

        kisResponse.let {
            if (it.outTotAmt.isNullOrEmpty()) it.outTotAmt = "0"
            resultData.paymentAmount = it.outTotAmt.toInt()
            resultData.authNumber = it.outAuthNo
            resultData.authDate = it.outAuthDate
            resultData.merchantNumber = it.outMerchantRegNo
            resultData.issueCode = it.outIssuerCode
            resultData.issueCard = it.outIssuerName
            resultData.purchaseCode = it.outAccepterCode
            resultData.purchaseCard = it.outAccepterName
            resultData.terminalID = vanDeviceNum
            // For easy pay, the cardNumber field carries outBarcodeNumber, and payType is the
            // handler's translation of outPayType.
            resultData.cardNumber = it.outBarcodeNumber
            resultData.payType = kisHandler.convertPayTypeForLib(it.outPayType)
        }


        callback(resultData)
    }

}
