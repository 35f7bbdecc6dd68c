/*
 * Adapts the VANBase card, cash and easy-pay operations to a NICEHandler. Each public approve or
 * cancel method picks a transaction code and hands off to a private builder, which copies the
 * request amounts into a NiceRequest as strings. The builder then stores a closure in
 * niceHandler.posCallback and sends the request. Every request type writes that one field, so a
 * reply reaches whichever closure was stored last. The matching handle method maps the response
 * code to errorCode 0, -1 or 9, may order a restart or network cancel, copies the result fields,
 * logs the message and calls the caller's callback. Cash and easy-pay requests first fetch a cash
 * number or barcode and go out only when that step answers "1".
 */
package com.dornelix.van.provider.nice

import android.app.Activity
import com.dornelix.van.VANHelper
import com.dornelix.van.base.VANBase
import com.dornelix.van.model.cash.CashRequest
import com.dornelix.van.model.cash.CashResponse
import com.dornelix.van.model.creditcard.CreditCardRequest
import com.dornelix.van.model.creditcard.CreditCardResponse
import com.dornelix.van.model.easypay.EasyPayRequest
import com.dornelix.van.model.easypay.EasyPayResponse
import com.dornelix.van.provider.nice.model.NiceRequest
import com.dornelix.van.provider.nice.model.NiceResponse
import com.dornelix.van.util.Util

class NICE(activity: Activity) : VANBase(activity) {
    private val TAG = javaClass.simpleName

    /**
     * The single handler shared by all request types; its posCallback is overwritten on every
     * request.
     */
    private val niceHandler = NICEHandler(activity, launcherUtil)

    override fun approvalCreditCard(data: CreditCardRequest, callback: (CreditCardResponse) -> Unit) {
        // "0200" marks an approval; requestCredit tests for "0420" to decide whether to attach the
        // original approval data.
        requestCredit("0200", data, callback)
    }

    override fun cancelCreditCard(data: CreditCardRequest, callback: (CreditCardResponse) -> Unit) {
        requestCredit("0420", data, callback)
    }

    /**
     * Builds and sends a card request, with the reply delivered later through posCallback rather
     * than returned.
     */
    private fun requestCredit(reqType: String, request: CreditCardRequest, callback: (CreditCardResponse) -> Unit) {
        val niceRequest = NiceRequest()
        niceRequest.transactionCode = reqType
        niceRequest.transactionAmount = request.paymentAmount.toString()
        niceRequest.surtax = request.vatAmount.toString()
        niceRequest.serviceCharge = request.serviceAmount.toString()
        niceRequest.installmentOrCashType = request.installment.toString()
        niceRequest.dutyFreeAmount = request.freeAmount.toString()

        // Only cancellations carry the original approval number and the first six characters of
        // authDate, so authDate "1234567890" is sent as "123456", and an authDate shorter than six
        // characters throws StringIndexOutOfBoundsException.
        if (niceRequest.transactionCode == "0420") {
            niceRequest.approvalNo = request.authNumber
            niceRequest.orgTransactionDate = request.authDate.substring(0, 6)
        }

        // Set before sending so the handler has a target for the reply; the closure captures
        // niceRequest so a network cancel can resend the same data.
        niceHandler.posCallback = {
            handleCreditResponse(niceRequest, it, callback)
        }
        niceHandler.requestCredit(niceRequest)
    }

    /**
     * Turns a handler reply into a CreditCardResponse and reports it exactly once through
     * callback.
     */
    private fun handleCreditResponse(request: NiceRequest, response: NiceResponse, callback: (CreditCardResponse) -> Unit) {
        var errorCode: Int
        var errorMsg: String

        // "0000" gives 0, "-15" and "-6" give -1, and "-2", "-3", "-5" or any other code give 9;
        // failures get the message prefixed with the code, so code "-6" with message "X" becomes
        // "[-6] X".
        when (response.responseCode) {
            "0000" -> {
                errorCode = 0 // 성공
                errorMsg = response.responseMsg
            }
            "-15" -> {
                errorCode = -1
                errorMsg = "[${response.responseCode}] ${response.responseMsg}"

                // The restart is requested before the callback runs, and the caller still receives
                // errorCode -1.
                niceHandler.requestRestart()
            }
            "-6" -> {
                errorCode = -1
                errorMsg = "[${response.responseCode}] ${response.responseMsg}"
            }
            "-2", "-3", "-5" -> {
                // The network cancel reuses the original request plus the reply's deviceNo and is
                // started before the caller hears of the failure.
                errorCode = 9
                errorMsg = "[${response.responseCode}] ${response.responseMsg}"

                // 결과 불명확 시 망취소
                niceHandler.requestCancelNetwork(request, response.deviceNo)
            }
            else -> {
                errorCode = 9
                errorMsg = "[${response.responseCode}] ${response.responseMsg}"
            }
        }

        // Result fields are copied whatever the response code, so a failed response still carries
        // whatever values the handler returned.
        val creditResponse = CreditCardResponse(errorCode, errorMsg).apply {
            paymentAmount = Util.parseAmt(response.transactionAmount)
            authNumber = response.approvalNo
            authDate = response.approvalDate
            merchantNumber = response.merchantNo
            issueCode = response.issuerCode
            issueCard = response.issuerName
            purchaseCode = response.purchasingCode
            purchaseCard = response.purchasingName
            terminalID = response.approvalCatId
            cardNumber = response.cardBin
        }

        // The result message is logged before the callback so the log entry exists even if the
        // callback throws.
        VANHelper.getInstance().writeLog(creditResponse.resultMsg)
        callback(creditResponse)
    }

    override fun approvalCash(data: CashRequest, callback: (CashResponse) -> Unit) {
        // "0200" approval and "0420" cancel, the same codes as the card path.
        requestCash("0200", data, callback)
    }

    override fun cancelCash(data: CashRequest, callback: (CashResponse) -> Unit) {
        requestCash("0420", data, callback)
    }

    private fun requestCash(reqType: String, request: CashRequest, callback: (CashResponse) -> Unit) {
        val niceRequest = NiceRequest()
        niceRequest.transactionCode = reqType
        niceRequest.transactionAmount = request.paymentAmount.toString()
        niceRequest.surtax = request.vatAmount.toString()
        niceRequest.serviceCharge = request.serviceAmount.toString()
        // The cash type is shifted up by one before sending, so cashType 0 goes out as "1" and 1
        // as "2".
        niceRequest.installmentOrCashType = (request.cashType+1).toString()
        niceRequest.dutyFreeAmount = request.freeAmount.toString()

        // As on the card path, a cancel needs an authDate of at least six characters.
        if (niceRequest.transactionCode == "0420") {
            niceRequest.approvalNo = request.authNumber
            niceRequest.orgTransactionDate = request.authDate.substring(0, 6)
        }

        // This closure is stored even if the cash-number step fails and no cash request is ever
        // sent.
        niceHandler.posCallback = {
            handleCashResponse(niceRequest, it, callback)
        }
        // The cash request is sent only after requestCashNo reports responseCode "1", and its
        // responseMsg is passed on as the cash number; any other code sends nothing and reports
        // the failure straight to the callback.
        niceHandler.requestCashNo {
            if (it.responseCode == "1") {
                niceHandler.requestCash(niceRequest, it.responseMsg)
            } else {
                // Errors from the cash-number step use errorCode 9 and never pass through
                // handleCashResponse, so they skip the logging there.
                callback(CashResponse(9, "[${it.responseCode}] ${it.responseMsg}"))
            }
        }
    }

    /**
     * Unlike the card and easy-pay handlers, there is no "-6" case here, so "-6" falls to else and
     * yields 9 instead of -1.
     */
    private fun handleCashResponse(request: NiceRequest, response: NiceResponse, callback: (CashResponse) -> Unit) {
        var errorCode: Int
        var errorMsg: String

        when (response.responseCode) {
            "0000" -> {
                errorCode = 0 // 성공
                errorMsg = response.responseMsg
            }
            "-15" -> {
                errorCode = -1
                errorMsg = "[${response.responseCode}] ${response.responseMsg}"

                // As for cards, the restart runs before the caller is called back with -1.
                niceHandler.requestRestart()
            }
            "-2", "-3", "-5" -> {
                errorCode = 9
                errorMsg = "[${response.responseCode}] ${response.responseMsg}"

                // 결과 불명확 시 망취소
                niceHandler.requestCancelNetwork(request, response.deviceNo)
            }
            else -> {
                errorCode = 9
                errorMsg = "[${response.responseCode}] ${response.responseMsg}"
            }
        }

        val cashResponse = CashResponse(errorCode, errorMsg).apply {
            // Util.parseAmt converts the reply's amount string back to the numeric paymentAmount.
            paymentAmount = Util.parseAmt(response.transactionAmount)
            authNumber = response.approvalNo
            authDate = response.approvalDate
            merchantNumber = response.merchantNo
            issueCode = response.issuerCode
            issueCard = response.issuerName
            purchaseCode = response.purchasingCode
            purchaseCard = response.purchasingName
            terminalID = response.approvalCatId
            cardNumber = response.cardBin
        }

        // Logged, then delivered, in the same order as the card handler.
        VANHelper.getInstance().writeLog(cashResponse.resultMsg)
        callback(cashResponse)
    }

    override fun approvalEasyPay(data: EasyPayRequest, callback: (EasyPayResponse) -> Unit) {
        // Easy pay uses its own codes: "0300" to approve, and "0520", which requestEasyPay checks
        // for cancel data.
        requestEasyPay("0300", data, callback)
    }

    override fun cancelEasyPay(data: EasyPayRequest, callback: (EasyPayResponse) -> Unit) {
        requestEasyPay("0520", data, callback)
    }

    private fun requestEasyPay(reqType: String, request: EasyPayRequest, callback: (EasyPayResponse) -> Unit) {
        val niceRequest = NiceRequest()
        niceRequest.transactionCode = reqType
        niceRequest.transactionAmount = request.paymentAmount.toString()
        niceRequest.surtax = request.vatAmount.toString()
        niceRequest.serviceCharge = request.serviceAmount.toString()
        niceRequest.installmentOrCashType = request.installment.toString()
        niceRequest.dutyFreeAmount = request.freeAmount.toString()

        // The cancel test must match the "0520" code used by cancelEasyPay, not the card's "0420".
        if (niceRequest.transactionCode == "0520") {
            niceRequest.approvalNo = request.authNumber
            niceRequest.orgTransactionDate = request.authDate.substring(0, 6)
        }

        niceHandler.posCallback = {
            handleEasyPayResponse(niceRequest, it, callback)
        }
        // A barcode step comes first; only responseCode "1" continues, with responseMsg passed to
        // requestEasyPay as the barcode value.
        niceHandler.requestBarcode {
            if (it.responseCode == "1") {
                niceHandler.requestEasyPay(niceRequest, it.responseMsg)
            } else {
                // A failed barcode step reports 9 straight to the caller and leaves the stored
                // posCallback unused.
                callback(EasyPayResponse(9, "[${it.responseCode}] ${it.responseMsg}"))
            }
        }
    }

    /**
     * Uses the same code mapping as the card handler, including "-6" as -1.
     */
    private fun handleEasyPayResponse(request: NiceRequest, response: NiceResponse, callback: (EasyPayResponse) -> Unit) {
        var errorCode: Int
        var errorMsg: String

        when (response.responseCode) {
            "0000" -> {
                errorCode = 0 // 성공
                errorMsg = response.responseMsg
            }
            "-15" -> {
                errorCode = -1
                errorMsg = "[${response.responseCode}] ${response.responseMsg}"

                niceHandler.requestRestart()
            }
            "-6" -> {
                errorCode = -1
                errorMsg = "[${response.responseCode}] ${response.responseMsg}"
            }
            "-2", "-3", "-5" -> {
                errorCode = 9
                errorMsg = "[${response.responseCode}] ${response.responseMsg}"

                // 결과 불명확 시 망취소
                niceHandler.requestCancelNetwork(request, response.deviceNo)
            }
            else -> {
                errorCode = 9
                errorMsg = "[${response.responseCode}] ${response.responseMsg}"
            }
        }

        val easyPayResponse = EasyPayResponse(errorCode, errorMsg).apply {
            paymentAmount = Util.parseAmt(response.transactionAmount)
            authNumber = response.approvalNo
            authDate = response.approvalDate
            merchantNumber = response.merchantNo
            issueCode = response.issuerCode
            issueCard = response.issuerName
            purchaseCode = response.purchasingCode
            purchaseCard = response.purchasingName
            terminalID = response.approvalCatId
            cardNumber = response.cardBin
            // Only easy pay sets payType, derived from the reply's deviceNo by the handler.
            payType = niceHandler.convertPayTypeForLib(response.deviceNo)
        }

        VANHelper.getInstance().writeLog(easyPayResponse.resultMsg)
        callback(easyPayResponse)
    }
}
