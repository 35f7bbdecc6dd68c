/*
 * Connects VANBase's credit-card and cash-receipt approvals and cancellations to the JTNET SDK.
 * Each public method picks a MessageType and calls payCreditCard or payCash. That method registers
 * a response handler on the shared jtnetHandler, returns an error when no terminal ID is set, and
 * otherwise builds and sends a JtnetRequest. When jtnetHandler calls intentCallback,
 * callbackCreditCard or callbackCash turns the JtnetResponse into the app's response type. Each
 * request overwrites intentCallback, so a reply goes to whichever callback was set last.
 */
package com.dornelix.van.provider.jtnet

import android.app.Activity
import android.util.Log
import com.dornelix.van.R
import com.dornelix.van.base.VANBase
import com.dornelix.van.model.cash.CashRequest
import com.dornelix.van.model.cash.CashResponse
import com.dornelix.van.model.creditcard.CreditCardRequest
import com.dornelix.van.model.creditcard.CreditCardResponse
import com.dornelix.van.provider.jtnet.JTNETUtil.MessageType
import com.dornelix.van.provider.jtnet.model.JtnetRequest
import com.dornelix.van.provider.jtnet.model.JtnetResponse
import java.util.Locale
import net.jt.pos.sdk.JTNetPosManager

class JTNET(activity: Activity) : VANBase(activity) {

    private val TAG = javaClass.simpleName
    private val jtnetHandler = JTNETHandler(activity)

    override fun initialize() {

        Log.d(TAG, "JTNET initialize is called.")

        // JTNET 초기화
        JTNetPosManager.init(activity)
    }

    override fun approvalCreditCard(data: CreditCardRequest, callback: (CreditCardResponse) -> Unit) {
        Log.d(TAG, "신용카드 승인")
        payCreditCard(MessageType.APPROVAL_CREDIT_CARD, data, callback)
    }

    override fun cancelCreditCard(data: CreditCardRequest, callback: (CreditCardResponse) -> Unit) {
        Log.d(TAG, "신용카드 취소")
        payCreditCard(MessageType.CANCEL_CREDIT_CARD, data, callback)
    }

    private fun payCreditCard(msgType: MessageType, data: CreditCardRequest, callback: (CreditCardResponse) -> Unit) {
        // The handler is set before the terminal check and before sending, so the reply already
        // has a route. It captures the request so that paymentAmount can be copied back into the
        // result.
        jtnetHandler.intentCallback = { jtnetResponse ->
            callbackCreditCard(data, jtnetResponse, callback)
        }

        // With no terminal ID, nothing is sent and the caller gets result code 99 with a localized
        // message.
        if (vanDeviceNum.isEmpty()) {
            val errorMessage = activity.getString(R.string.check_terminal_id)
            callback(CreditCardResponse(99, errorMessage))
            return
        }

        val creditRequest = JtnetRequest().apply {
            requestCode = msgType.requestCode
            messageType = msgType.messageType
            terminalId = vanDeviceNum
            // Zero-pads the installment count to two digits, e.g. 3 becomes "03" and 12 stays
            // "12".
            installmentMonth = String.format(Locale.getDefault(), "%02d", data.installment)
            // The trade amount leaves out VAT and the service charge, which go in their own
            // fields; e.g. payment 11000, VAT 1000 and service 0 give "10000".
            tradeAmount = (data.paymentAmount - data.vatAmount - data.serviceAmount).toString()
            taxAmount = data.vatAmount.toString()
            serviceFee = data.serviceAmount.toString()
            if (msgType == MessageType.CANCEL_CREDIT_CARD) {
                // A cancellation refers to the original approval and sends only the first six
                // characters of authDate, so authDate must be at least six characters long or
                // substring throws.
                tradeDate = data.authDate.substring(0,6)
                tradeAuthNumber = data.authNumber
            }
            taxFreeAmount = data.freeAmount.toString()
        }

        jtnetHandler.requestCreditCard(creditRequest)
    }

    private fun callbackCreditCard(data: CreditCardRequest, jtnetResponse: JtnetResponse, callback:(CreditCardResponse) -> Unit) {
        // "0000" maps to result code 0 with an empty message, "8208" maps to -1 and anything else
        // to 9; every code other than "0000" gets a message of the form "[code] text".
        val isSuccess = jtnetResponse.responseCode == "0000"
        val canPrint = jtnetResponse.responseCode == "8208"
        val resultCode = if (isSuccess) 0 else if (canPrint) -1 else 9
        val resultMessage = if (isSuccess) "" else "[${jtnetResponse.responseCode}] ${jtnetResponse.responseMessage}"

        // Approval fields are copied from the response whatever the result code; only
        // paymentAmount comes from the request.
        val resultData = CreditCardResponse(resultCode, resultMessage).apply {
            paymentAmount = data.paymentAmount
            authNumber = jtnetResponse.approvalNum
            authDate = jtnetResponse.approvalDate
            merchantNumber = jtnetResponse.merchantNum
            issueCode = jtnetResponse.issuerCode
            issueCard = jtnetResponse.issuerName
            purchaseCode = jtnetResponse.buyerCode
            purchaseCard = jtnetResponse.buyerName
            terminalID = jtnetResponse.terminalId
            cardNumber = jtnetResponse.track2Data
        }

        Log.d(TAG, "resultData = $resultData")
        callback(resultData)
    }

    override fun approvalCash(data: CashRequest, callback: (CashResponse) -> Unit) {
        Log.d(TAG, "현금 영수증 승인")
        payCash(MessageType.APPROVAL_CASH, data, callback)
    }

    override fun cancelCash(data: CashRequest, callback: (CashResponse) -> Unit) {
        Log.d(TAG, "현금 영수증 취소")
        payCash(MessageType.CANCEL_CASH, data, callback)
    }

    private fun payCash(msgType: MessageType, data: CashRequest, callback: (CashResponse) -> Unit) {
        // Same flow as payCreditCard, but cash requests carry no installment and cancellations
        // also send cancelReasonCode "1".
        jtnetHandler.intentCallback = { jtnetResponse ->
            callbackCash(data, jtnetResponse, callback)
        }

        if (vanDeviceNum.isEmpty()) {
            val errorMessage = activity.getString(R.string.check_terminal_id)
            callback(CashResponse(99, errorMessage))
            return
        }

        val cashRequest = JtnetRequest().apply {
            requestCode = msgType.requestCode
            messageType = msgType.messageType
            terminalId = vanDeviceNum
            tradeAmount = (data.paymentAmount - data.vatAmount - data.serviceAmount).toString()
            taxAmount = data.vatAmount.toString()
            serviceFee = data.serviceAmount.toString()
            if (msgType == MessageType.CANCEL_CASH) {
                // As with card cancellation, authDate must be at least six characters long.
                tradeDate = data.authDate.substring(0,6)
                tradeAuthNumber = data.authNumber
                cancelReasonCode = "1"
            }
            taxFreeAmount = data.freeAmount.toString()
        }

        jtnetHandler.requestCash(cashRequest)
    }

    private fun callbackCash(data: CashRequest, jtnetResponse: JtnetResponse, callback: (CashResponse) -> Unit) {
        // Uses the same code mapping as callbackCreditCard.
        val isSuccess = jtnetResponse.responseCode == "0000"
        val canPrint = jtnetResponse.responseCode == "8208"
        val resultCode = if (isSuccess) 0 else if(canPrint) -1 else 9
        val resultMessage = if (isSuccess) "" else "[${jtnetResponse.responseCode}] ${jtnetResponse.responseMessage}"

        // Unlike card results, cash results get no merchant, issuer or purchase fields.
        val resultData = CashResponse(resultCode, resultMessage).apply {
            paymentAmount = data.paymentAmount
            authNumber = jtnetResponse.approvalNum
            authDate = jtnetResponse.approvalDate
            terminalID = jtnetResponse.terminalId
            cardNumber = jtnetResponse.track2Data
        }

        Log.d(TAG, "resultData = $resultData")
        callback(resultData)
    }

}
