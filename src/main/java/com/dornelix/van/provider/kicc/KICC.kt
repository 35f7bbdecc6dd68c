/*
 * Converts the app's credit card, cash receipt and easy-pay requests into KiccRequest objects,
 * sends them through one KICCHandler, and turns each KiccResponse back into the app's response
 * type. Each public approve or cancel method passes a transaction type code to a private request
 * method. That method first installs a posCallback on the shared handler, then fills and sends the
 * request. Because the handler holds a single posCallback, each new request replaces the previous
 * one, so a reply is routed to whichever request was sent last. The matching handle method maps
 * the result code to a status and copies the result fields before calling the caller's callback.
 */
package com.dornelix.van.provider.kicc

import android.app.Activity

import com.dornelix.van.base.VANBase
import com.dornelix.van.model.cash.CashRequest
import com.dornelix.van.model.cash.CashResponse
import com.dornelix.van.model.creditcard.CreditCardRequest
import com.dornelix.van.model.creditcard.CreditCardResponse
import com.dornelix.van.model.easypay.EasyPayRequest
import com.dornelix.van.model.easypay.EasyPayResponse
import com.dornelix.van.provider.kicc.model.KiccRequest
import com.dornelix.van.provider.kicc.model.KiccResponse
import com.dornelix.van.util.Util

/**
 * KICC 연동 모듈
 */
internal class KICC(activity: Activity) : VANBase(activity) {
    val TAG = this.javaClass.simpleName
    /**
     * One handler, built from the inherited launcherUtil, serves every transaction kind for the
     * lifetime of this object.
     */
    private val kiccHandler: KICCHandler = KICCHandler(activity, launcherUtil)

    // 신용카드 승인
    override fun approvalCreditCard(data: CreditCardRequest, callback: (CreditCardResponse) -> Unit) {
        // "D1" is approval and "D4" is cancel; requestCredit compares against "D4" to decide
        // whether to add the original approval details.
        requestCredit("D1", data, callback)
    }

    // 신용카드 취소
    override fun cancelCreditCard(data: CreditCardRequest, callback: (CreditCardResponse) -> Unit) {
        requestCredit("D4", data, callback)
    }

    // 신용카드 요청
    private fun requestCredit(reqType: String, request: CreditCardRequest, callback: (CreditCardResponse) -> Unit) {
        // Set before requestTransaction so the reply reaches this request's callback; it
        // overwrites any callback left by an earlier request.
        kiccHandler.posCallback = { result -> handleCreditResponse(result, callback) }
        val kiccRequest = KiccRequest()
        kiccRequest.tranType = reqType
        // Amounts are sent as decimal strings produced by toString.
        kiccRequest.totalAmount = request.paymentAmount.toString()
        kiccRequest.tax = request.vatAmount.toString()
        kiccRequest.tip = request.serviceAmount.toString()
        kiccRequest.installment = request.installment.toString()

        // Only a cancel carries the original approval number and date.
        if(kiccRequest.tranType.equals("D4")) {
            kiccRequest.approvalNum = request.authNumber
            // Keeps the first six characters of authDate; an authDate shorter than six characters
            // throws StringIndexOutOfBoundsException here.
            kiccRequest.approvalDate = request.authDate.substring(0, 6)
        }

        kiccHandler.requestTransaction(kiccRequest)
    }

    // 신용카드 응답
    private fun handleCreditResponse(result: KiccResponse, callback: (CreditCardResponse) -> Unit) {
        val response: CreditCardResponse

        // "0000" gives status 0 with the bare message, "9999" gives -1, and any other code gives
        // 9; for non-success codes the message is prefixed with the code, e.g. code "1234" with
        // message "X" becomes "[1234] X".
        response = when (result.resultCode) {
            "0000" -> CreditCardResponse(0, result.resultMsg)
            "9999" -> CreditCardResponse(-1, "[${result.resultCode}] ${result.resultMsg}")
            else -> CreditCardResponse(9, "[${result.resultCode}] ${result.resultMsg}")
        }

        // Result fields are copied whatever the status, so a failed response still carries
        // whatever the handler returned.
        response.paymentAmount = Util.parseAmt(result.totalAmount)
        response.authNumber = result.approvalNum
        response.authDate = result.approvalDate
        response.merchantNumber = result.merchantNum
        response.issueCode = result.issuerCode
        response.issueCard = result.cardName
        response.purchaseCode = result.acquirerCode
        response.purchaseCard = result.acquirerName
        // The terminal ID comes from the inherited vanDeviceNum, not from the reply.
        response.terminalID = vanDeviceNum
        response.cardNumber = result.cardNum

        callback(response)
    }

    // 현금영수증 승인
    override fun approvalCash(data: CashRequest, callback: (CashResponse) -> Unit) {
        requestCash("B1", data, callback)
    }

    // 현금영수증 취소
    override fun cancelCash(data: CashRequest, callback: (CashResponse) -> Unit) {
        requestCash("B2", data, callback)
    }

    // 현금영수증 요청
    private fun requestCash(reqType: String, request: CashRequest, callback: (CashResponse) -> Unit) {
        // Same ordering as the credit path: the callback is installed before the request is sent.
        kiccHandler.posCallback = { result -> handleCashResponse(result, callback) }

        val kiccRequest = KiccRequest()
        kiccRequest.tranType = reqType
        kiccRequest.totalAmount = request.paymentAmount.toString()
        kiccRequest.cashAmount = request.cashType.toString()
        kiccRequest.totalAmount = request.paymentAmount.toString()
        kiccRequest.tax = request.vatAmount.toString()
        kiccRequest.tip = request.serviceAmount.toString()

        // "B2" is the cash receipt cancel code; "B1" approvals skip the original approval fields.
        if(kiccRequest.tranType.equals("B2")) {
            kiccRequest.approvalNum = request.authNumber
            kiccRequest.approvalDate = request.authDate.substring(0, 6)
        }

        kiccHandler.requestTransaction(kiccRequest)
    }

    // 현금영수증 응답
    private fun handleCashResponse(result: KiccResponse, callback: (CashResponse) -> Unit) {
        val response: CashResponse

        // Same code-to-status mapping as the credit card path: 0, -1 or 9.
        response = when (result.resultCode) {
            "0000" -> CashResponse(0, result.resultMsg)
            "9999" -> CashResponse(-1, "[${result.resultCode}] ${result.resultMsg}")
            else -> CashResponse(9, "[${result.resultCode}] ${result.resultMsg}")
        }

        response.paymentAmount = Util.parseAmt(result.totalAmount)
        response.authNumber = result.approvalNum
        response.authDate = result.approvalDate
        response.merchantNumber = result.merchantNum
        response.issueCode = result.issuerCode
        response.issueCard = result.cardName
        response.purchaseCode = result.acquirerCode
        response.purchaseCard = result.acquirerName
        response.terminalID = vanDeviceNum
        response.cardNumber = result.cardNum

        callback(response)
    }

    // 간편결제 승인
    override fun approvalEasyPay(data: EasyPayRequest, callback: (EasyPayResponse) -> Unit) {
        requestEasyPay("D1", data, callback)
    }

    // 간편결제 취소
    override fun cancelEasyPay(data: EasyPayRequest, callback: (EasyPayResponse) -> Unit) {
        requestEasyPay("D4", data, callback)
    }

    // 간편결제 요청
    private fun requestEasyPay(reqType: String, request: EasyPayRequest, callback: (EasyPayResponse) -> Unit) {
        // Replaces any pending callback, as in the other request paths.
        kiccHandler.posCallback = { result -> handleEasyPayResponse(result, callback)  }

        val kiccRequest = KiccRequest()
        kiccRequest.tranType = reqType
        kiccRequest.totalAmount = request.paymentAmount.toString()
        kiccRequest.tax = request.vatAmount.toString()
        kiccRequest.tip = request.serviceAmount.toString()
        kiccRequest.installment = request.installment.toString()

        if(kiccRequest.tranType.equals("D4")) {
            kiccRequest.approvalNum = request.authNumber
            kiccRequest.approvalDate = request.authDate.substring(0, 6)
            // An easy-pay cancel also sends the transaction serial number that was returned as
            // transUniqueNumber by the approval.
            kiccRequest.tranSerialNo = request.transUniqueNumber
        }

        // This fixed extension option is sent on both approval and cancel.
        kiccRequest.extensionOption = "FRNM=SICL#"

        kiccHandler.requestTransaction(kiccRequest)
    }

    // 간편결제 응답
    private fun handleEasyPayResponse(result: KiccResponse, callback: (EasyPayResponse) -> Unit) {
        val response: EasyPayResponse

        response = when (result.resultCode) {
            "0000" -> EasyPayResponse(0, result.resultMsg)
            "9999" -> EasyPayResponse(-1, "[${result.resultCode}] ${result.resultMsg}")
            else -> EasyPayResponse(9, "[${result.resultCode}] ${result.resultMsg}")
        }

        response.paymentAmount = Util.parseAmt(result.totalAmount)
        response.authNumber = result.approvalNum
        response.authDate = result.approvalDate
        response.merchantNumber = result.merchantNum
        response.issueCode = result.issuerCode
        response.issueCard = result.cardName
        response.purchaseCode = result.acquirerCode
        response.purchaseCard = result.acquirerName
        response.terminalID = vanDeviceNum
        response.cardNumber = result.cardNum
        // The handler converts the reply's tpk value into the library's pay type.
        response.payType = kiccHandler.convertPayTypeForLib(result.tpk)
        // Returned to the caller so a later cancelEasyPay can send it back as tranSerialNo.
        response.transUniqueNumber = result.tranSerialNo

        callback(response)
    }
}
