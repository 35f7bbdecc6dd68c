/*
 * Turns the app's card, cash and easy-pay approve and cancel calls into KCP requests, hands them
 * to KCPHandler and maps each KcpResponse back into the caller's response type. Each public
 * override only picks a method string and delegates to one of three private builders. Each builder
 * checks the business and terminal numbers, registers a result handler on the shared
 * kcpHandler.posCallback and then sends the request. Because posCallback is a single field, it has
 * to be set before the handler call, and each new request replaces it.
 */
package com.dornelix.van.provider.kcp

import android.app.Activity
import com.dornelix.van.R
import com.dornelix.van.base.VANBase
import com.dornelix.van.model.cash.CashRequest
import com.dornelix.van.model.cash.CashResponse
import com.dornelix.van.model.creditcard.CreditCardRequest
import com.dornelix.van.model.creditcard.CreditCardResponse
import com.dornelix.van.model.easypay.EasyPayRequest
import com.dornelix.van.model.easypay.EasyPayResponse
import com.dornelix.van.provider.kcp.model.KcpRequest
import com.dornelix.van.provider.kcp.model.KcpResponse
import com.dornelix.van.util.Util

/**
 * Gets activity, launcherUtil, vanBusinessNum and vanDeviceNum from VANBase. The two numbers are
 * read on every request, and if either is empty the call ends with code 99.
 */
class KCP(activity: Activity) : VANBase(activity) {
    private val TAG = javaClass.simpleName

    /**
     * One handler serves every payment type: it receives each request and reports back through
     * whichever posCallback was set last.
     */
    private val kcpHandler = KCPHandler(activity, launcherUtil)

    override fun approvalCreditCard(data: CreditCardRequest, callback: (CreditCardResponse) -> Unit) {
        // The cancel branch in requestCredit is chosen by comparing against this exact text, so
        // "credit" and "creditcancel" must match it.
        requestCredit("credit", data, callback)
    }

    override fun cancelCreditCard(data: CreditCardRequest, callback: (CreditCardResponse) -> Unit) {
        requestCredit("creditcancel", data, callback)
    }

    /**
     * Builds and sends a card request. If a check fails, the callback is answered at once with
     * code 99 and a localized message, and kcpHandler is never called.
     */
    private fun requestCredit(
            reqType: String,
            request: CreditCardRequest,
            callback: (CreditCardResponse) -> Unit) {
        if(vanBusinessNum.isEmpty()) {
            val errMsg = activity.getString(R.string.check_business_num)
            callback.invoke(CreditCardResponse(resultCode = 99, resultMsg = errMsg))
            return
        } else if (vanDeviceNum.isEmpty()) {
            val errMsg = activity.getString(R.string.check_terminal_id)
            callback.invoke(CreditCardResponse(resultCode = 99, resultMsg = errMsg))
            return
        }
        // Set before kcpHandler.requestCredit so the handler's reply reaches this caller's
        // callback. A later request of any type overwrites it.
        kcpHandler.posCallback = { handleCreditResponse(it, callback) }
        val kcpRequest = KcpRequest()
        kcpRequest.paymentMethod = reqType
        kcpRequest.busiNo = vanBusinessNum
        kcpRequest.termId = vanDeviceNum
        kcpRequest.totAmt = request.paymentAmount.toString()
        // The net amount is the total minus the VAT, duty-free and service parts. For example,
        // payment 11000, VAT 1000, free 0 and service 0 give "10000". All amounts travel as
        // decimal strings.
        kcpRequest.orgAmt = (request.paymentAmount - request.vatAmount - request.freeAmount - request.serviceAmount).toString()
        kcpRequest.dutyAmt = request.freeAmount.toString()
        kcpRequest.taxAmt = request.vatAmount.toString()
        kcpRequest.svcAmt = request.serviceAmount.toString()
        kcpRequest.insMon = request.installment.toString()
        // Only a cancel carries the original approval number and date, which identify the
        // transaction being reversed.
        if(kcpRequest.paymentMethod == "creditcancel") {
            kcpRequest.appNo = request.authNumber
            kcpRequest.txDt = request.authDate
        }
        kcpHandler.requestCredit(kcpRequest)
    }

    private fun handleCreditResponse(
            response: KcpResponse,
            callback: (CreditCardResponse) -> Unit) {
        // Only the result "1" counts as success and maps to 0. Every other value maps to 9, which
        // keeps it apart from the 99 used for local setup errors.
        val errorCode = when(response.result) {
            "1" -> 0
            else -> 9
        }
        val responseMessage = response.message
        val creditResponse = CreditCardResponse(resultCode = errorCode, resultMsg = responseMessage)
        // The total comes back as text and is turned into a number by Util.parseAmt.
        creditResponse.paymentAmount = Util.parseAmt(response.totAmt)
        creditResponse.authNumber = response.appNo
        creditResponse.authDate = response.txDt
        creditResponse.merchantNumber = response.mchtNo
        creditResponse.issueCode = response.ccCd
        creditResponse.issueCard = response.ccName
        creditResponse.purchaseCode = response.acCode
        creditResponse.purchaseCard = response.acName
        // The terminal ID is copied from local configuration, not from the response.
        creditResponse.terminalID = vanDeviceNum
        creditResponse.cardNumber = response.msData
        callback.invoke(creditResponse)
    }

    override fun approvalCash(data: CashRequest, callback: (CashResponse) -> Unit) {
        requestCash("cash", data, callback)
    }

    override fun cancelCash(data: CashRequest, callback: (CashResponse) -> Unit) {
        requestCash("cashcancel", data, callback)
    }

    /**
     * Follows the same flow as requestCredit but for cash. It sends no installment months and puts
     * cashType into cardGbn instead.
     */
    private fun requestCash(
            reqType: String,
            request: CashRequest,
            callback: (CashResponse) -> Unit) {
        if(vanBusinessNum.isEmpty()) {
            val errMsg = activity.getString(R.string.check_business_num)
            callback.invoke(CashResponse(resultCode = 99, resultMsg = errMsg))
            return
        } else if (vanDeviceNum.isEmpty()) {
            val errMsg = activity.getString(R.string.check_terminal_id)
            callback.invoke(CashResponse(resultCode = 99, resultMsg = errMsg))
            return
        }
        kcpHandler.posCallback = { handleCashResponse(it, callback) }
        val kcpRequest = KcpRequest()
        kcpRequest.paymentMethod = reqType
        kcpRequest.busiNo = vanBusinessNum
        kcpRequest.termId = vanDeviceNum
        kcpRequest.totAmt = request.paymentAmount.toString()
        kcpRequest.orgAmt = (request.paymentAmount - request.vatAmount - request.freeAmount - request.serviceAmount).toString()
        kcpRequest.dutyAmt = request.freeAmount.toString()
        kcpRequest.taxAmt = request.vatAmount.toString()
        kcpRequest.svcAmt = request.serviceAmount.toString()
        kcpRequest.cardGbn = request.cashType.toString()
        // As with cards, the cancel fields are added only when the method string is exactly
        // "cashcancel".
        if(kcpRequest.paymentMethod == "cashcancel") {
            kcpRequest.appNo = request.authNumber
            kcpRequest.txDt = request.authDate
            // Only cash cancels add a fixed cancelReason of "1".
            kcpRequest.cancelReason = "1"
        }
        kcpHandler.requestCash(kcpRequest)
    }

    private fun handleCashResponse(
            response: KcpResponse,
            callback: (CashResponse) -> Unit) {
        // Uses the same result mapping as handleCreditResponse and fills a CashResponse with the
        // same fields.
        val errorCode = when(response.result) {
            "1" -> 0
            else -> 9
        }
        val responseMessage = response.message
        val creditResponse = CashResponse(resultCode = errorCode, resultMsg = responseMessage)
        creditResponse.paymentAmount = Util.parseAmt(response.totAmt)
        creditResponse.authNumber = response.appNo
        creditResponse.authDate = response.txDt
        creditResponse.merchantNumber = response.mchtNo
        creditResponse.issueCode = response.ccCd
        creditResponse.issueCard = response.ccName
        creditResponse.purchaseCode = response.acCode
        creditResponse.purchaseCard = response.acName
        creditResponse.terminalID = vanDeviceNum
        creditResponse.cardNumber = response.msData
        callback.invoke(creditResponse)
    }

    override fun approvalEasyPay(data: EasyPayRequest, callback: (EasyPayResponse) -> Unit) {
        requestEasyPay("easypayment", data, callback)
    }

    override fun cancelEasyPay(data: EasyPayRequest, callback: (EasyPayResponse) -> Unit) {
        requestEasyPay("easypaymentcancel", data, callback)
    }

    /**
     * Uses the same checks and amount split as the card path, including installment months. Only
     * the method strings and the handler method differ.
     */
    private fun requestEasyPay(
            reqType: String,
            request: EasyPayRequest,
            callback: (EasyPayResponse) -> Unit) {
        if(vanBusinessNum.isEmpty()) {
            val errMsg = activity.getString(R.string.check_business_num)
            callback.invoke(EasyPayResponse(resultCode = 99, resultMsg = errMsg))
            return
        } else if (vanDeviceNum.isEmpty()) {
            val errMsg = activity.getString(R.string.check_terminal_id)
            callback.invoke(EasyPayResponse(resultCode = 99, resultMsg = errMsg))
            return
        }
        // Replaces any earlier posCallback, so only the reply to this latest request is routed to
        // this callback.
        kcpHandler.posCallback = { handEasyPayResponse(it, callback) }
        val kcpRequest = KcpRequest()
        kcpRequest.paymentMethod = reqType
        kcpRequest.busiNo = vanBusinessNum
        kcpRequest.termId = vanDeviceNum
        kcpRequest.totAmt = request.paymentAmount.toString()
        kcpRequest.orgAmt = (request.paymentAmount - request.vatAmount - request.freeAmount - request.serviceAmount).toString()
        kcpRequest.dutyAmt = request.freeAmount.toString()
        kcpRequest.taxAmt = request.vatAmount.toString()
        kcpRequest.svcAmt = request.serviceAmount.toString()
        kcpRequest.insMon = request.installment.toString()
        if(kcpRequest.paymentMethod == "easypaymentcancel") {
            kcpRequest.appNo = request.authNumber
            kcpRequest.txDt = request.authDate
        }
        kcpHandler.requestEasyPay(kcpRequest)
    }

    private fun handEasyPayResponse(
            response: KcpResponse,
            callback: (EasyPayResponse) -> Unit) {
        val errorCode = when(response.result) {
            "1" -> 0
            else -> 9
        }
        val responseMessage = response.message
        val creditResponse = EasyPayResponse(resultCode = errorCode, resultMsg = responseMessage)
        creditResponse.paymentAmount = Util.parseAmt(response.totAmt)
        creditResponse.authNumber = response.appNo
        creditResponse.authDate = response.txDt
        creditResponse.merchantNumber = response.mchtNo
        creditResponse.issueCode = response.ccCd
        creditResponse.issueCard = response.ccName
        creditResponse.purchaseCode = response.acCode
        creditResponse.purchaseCard = response.acName
        creditResponse.terminalID = vanDeviceNum
        creditResponse.cardNumber = response.msData
        // Easy-pay results also get a pay type, which kcpHandler derives from the card name in the
        // response. This is the only field the card and cash paths don't set.
        creditResponse.payType = kcpHandler.convertPayTypeForLib(response.ccName)
        callback.invoke(creditResponse)
    }
}
