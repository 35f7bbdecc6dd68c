/*
 * Adapts the card, cash and easy-pay approval and cancellation calls of VANBase to a
 * Secta9ineHandler. Each public method picks a transaction type code and hands it to a request
 * builder for its payment kind. The builder stops early when vanDeviceNum is empty, sets a
 * posCallback on the shared handler, copies the request fields into a Secta9ineRequest as strings
 * and sends it. When the handler answers, the matching handle method turns recvCode into a numeric
 * result code, copies the reply fields into the library response and calls the caller's callback.
 * The handler holds one posCallback, so each new request replaces the callback of any request
 * still waiting.
 */
package com.dornelix.van.provider.secta9ine

import android.app.Activity
import com.dornelix.van.R
import com.dornelix.van.base.VANBase
import com.dornelix.van.model.cash.CashRequest
import com.dornelix.van.model.cash.CashResponse
import com.dornelix.van.model.creditcard.CreditCardRequest
import com.dornelix.van.model.creditcard.CreditCardResponse
import com.dornelix.van.model.easypay.EasyPayRequest
import com.dornelix.van.model.easypay.EasyPayResponse
import com.dornelix.van.provider.secta9ine.model.Secta9ineRequest
import com.dornelix.van.provider.secta9ine.model.Secta9ineResponse
import com.dornelix.van.util.Util

class Secta9ine(activity: Activity) :  VANBase(activity) {

    private val TAG = this.javaClass.simpleName
    /**
     * One handler serves all three payment kinds; it is built with the activity and the
     * launcherUtil that this class uses but does not declare.
     */
    private val secta9ineHandler = Secta9ineHandler(activity, launcherUtil)

    /**
     * Approval and cancellation share one builder and differ only in the type code: card uses S0
     * and S1, cash C0 and C1, easy pay E0 and E1.
     */
    override fun approvalCreditCard(data: CreditCardRequest, callback: (CreditCardResponse) -> Unit) {
        requestCredit("S0", data, callback)
    }

    override fun cancelCreditCard(data: CreditCardRequest, callback: (CreditCardResponse) -> Unit) {
        requestCredit("S1", data, callback)
    }

    private fun requestCredit(reqType: String, request: CreditCardRequest, callback: (CreditCardResponse) -> Unit) {
        // With no terminal number nothing is sent to the handler, and the callback runs at once
        // with code 99 and the check_agent_app_title text.
        if (vanDeviceNum.isEmpty()) {
            return callback(CreditCardResponse(99, activity.getString(R.string.check_agent_app_title)))
        }

        // The callback must be set before the request is sent, because the handler reports the
        // result only through posCallback.
        secta9ineHandler.posCallback = { result -> handleCreditResponse(result, callback) }

        val secta9ineRequest = Secta9ineRequest()
        secta9ineRequest.tranType = reqType
        secta9ineRequest.termId = vanDeviceNum
        // Numbers become decimal strings through templates, so a paymentAmount of 10000 is sent as
        // "10000".
        secta9ineRequest.installment = "${request.installment}"
        secta9ineRequest.amount = "${request.paymentAmount}"
        secta9ineRequest.service = "${request.serviceAmount}"
        secta9ineRequest.tax = "${request.vatAmount}"
        // Only a cancellation carries the original approval number and date, which together
        // identify the sale being reversed.
        if (secta9ineRequest.tranType == "S1") {
            secta9ineRequest.apprNum = request.authNumber
            // Only the first six characters of authDate are sent; a date shorter than six
            // characters makes substring throw before the request goes out.
            secta9ineRequest.apprDate = request.authDate.substring(0, 6)
        }
        // A deposit of zero or less leaves addInfo2 unset rather than sending "0".
        if (request.depositAmount > 0) {
            secta9ineRequest.addInfo2 = "${request.depositAmount}"
        }

        secta9ineHandler.requestCredit(secta9ineRequest)
    }

    /**
     * Runs when the handler answers and builds the card result from the handler's reply.
     */
    private fun handleCreditResponse(response: Secta9ineResponse, callback: (CreditCardResponse) -> Unit) {
        val code: Int
        val desc: String

        // Code 0 means approved and keeps msg1 as it is; -301 maps to -1; any other code maps to
        // 9. For example, recvCode "1234" with msg1 "X" gives code 9 and the text "[1234] X".
        if (response.recvCode == "0000") {
            code = 0
            desc = response.msg1
        } else if (response.recvCode == "-301") {
            code = -1
            desc = "[${response.recvCode}] ${response.msg1}"
        } else {
            code = 9
            desc = "[${response.recvCode}] ${response.msg1}"
        }

        val result = CreditCardResponse(code, desc)
        // The reply amount is a string and is turned back into a number with Util.parseAmt.
        result.paymentAmount = Util.parseAmt(response.amount)
        result.authNumber = response.apprNum
        result.authDate = response.apprDate
        result.merchantNumber = response.merchantNo
        result.issueCode = response.issueCode
        result.issueCard = response.issueName
        result.purchaseCode = response.purchaseCode
        result.purchaseCard = response.purchaseName
        result.terminalID = response.termId
        result.cardNumber = response.cardNo

        callback(result)
    }

    override fun approvalCash(data: CashRequest, callback: (CashResponse) -> Unit) {
        requestCash("C0", data, callback)
    }

    override fun cancelCash(data: CashRequest, callback: (CashResponse) -> Unit) {
        requestCash("C1", data, callback)
    }

    /**
     * Builds a cash request in the same order as the card one, but sends cashTranType and no
     * installment or deposit.
     */
    private fun requestCash(reqType: String, request: CashRequest, callback: (CashResponse) -> Unit) {
        if (vanDeviceNum.isEmpty()) {
            return callback(CashResponse(99, activity.getString(R.string.check_agent_app_title)))
        }

        secta9ineHandler.posCallback = { response -> handleCashResponse(response, callback) }

        val secta9ineRequest = Secta9ineRequest()
        secta9ineRequest.tranType = reqType
        secta9ineRequest.termId = vanDeviceNum
        // The cash type is sent as the string form of request.cashType.
        secta9ineRequest.cashTranType = "${request.cashType}"
        secta9ineRequest.amount = "${request.paymentAmount}"
        secta9ineRequest.service = "${request.serviceAmount}"
        secta9ineRequest.tax = "${request.vatAmount}"
        if (secta9ineRequest.tranType == "C1") {
            secta9ineRequest.apprNum = request.authNumber
            secta9ineRequest.apprDate = request.authDate.substring(0, 6)
        }

        secta9ineHandler.requestCash(secta9ineRequest)
    }

    /**
     * Uses the same result code mapping as the card reply but copies only amount, approval,
     * terminal and card number fields.
     */
    private fun handleCashResponse(response: Secta9ineResponse, callback: (CashResponse) -> Unit) {
        val code: Int
        val desc: String

        if (response.recvCode == "0000") {
            code = 0
            desc = response.msg1
        } else if (response.recvCode == "-301") {
            code = -1
            desc = "[${response.recvCode}] ${response.msg1}"
        } else {
            code = 9
            desc = "[${response.recvCode}] ${response.msg1}"
        }

        val result = CashResponse(code, desc)
        result.paymentAmount = Util.parseAmt(response.amount)
        result.authNumber = response.apprNum
        result.authDate = response.apprDate
        result.terminalID = response.termId
        result.cardNumber = response.cardNo

        callback(result)
    }

    override fun approvalEasyPay(data: EasyPayRequest, callback: (EasyPayResponse) -> Unit) {
        requestEasyPay("E0", data, callback)
    }

    override fun cancelEasyPay(data: EasyPayRequest, callback: (EasyPayResponse) -> Unit) {
        requestEasyPay("E1", data, callback)
    }

    /**
     * Builds an easy-pay request with the same fields and checks as a card request; only the type
     * codes and the handler method differ.
     */
    private fun requestEasyPay(reqType: String, request: EasyPayRequest, callback: (EasyPayResponse) -> Unit) {
        if (vanDeviceNum.isEmpty()) {
            return callback(EasyPayResponse(99, activity.getString(R.string.check_agent_app_title)))
        }

        secta9ineHandler.posCallback = { result -> handleEasyPayResponse(result, callback) }

        val secta9ineRequest = Secta9ineRequest()
        secta9ineRequest.tranType = reqType
        secta9ineRequest.termId = vanDeviceNum
        secta9ineRequest.installment = "${request.installment}"
        secta9ineRequest.amount = "${request.paymentAmount}"
        secta9ineRequest.service = "${request.serviceAmount}"
        secta9ineRequest.tax = "${request.vatAmount}"
        if (secta9ineRequest.tranType == "E1") {
            secta9ineRequest.apprNum = request.authNumber
            secta9ineRequest.apprDate = request.authDate.substring(0, 6)
        }
        if (request.depositAmount > 0) {
            secta9ineRequest.addInfo2 = "${request.depositAmount}"
        }

        secta9ineHandler.requestEasyPay(secta9ineRequest)
    }

    /**
     * Fills the same fields as a card result and also sets the pay type.
     */
    private fun handleEasyPayResponse(result: Secta9ineResponse, callback: (EasyPayResponse) -> Unit) {
        val code: Int
        val desc: String

        if (result.recvCode == "0000") {
            code = 0
            desc = result.msg1
        } else if (result.recvCode == "-301") {
            code = -1
            desc = "[${result.recvCode}] ${result.msg1}"
        } else {
            code = 9
            desc = "[${result.recvCode}] ${result.msg1}"
        }

        val response = EasyPayResponse(code, desc)
        response.paymentAmount = Util.parseAmt(result.amount)
        response.authNumber = result.apprNum
        response.authDate = result.apprDate
        response.merchantNumber = result.merchantNo
        response.issueCode = result.issueCode
        response.issueCard = result.issueName
        response.purchaseCode = result.purchaseCode
        response.purchaseCard = result.purchaseName
        response.terminalID = result.termId
        response.cardNumber = result.cardNo
        // The pay type is worked out by the handler from both easyPayType and payType of the
        // reply.
        response.payType = secta9ineHandler.convertPayTypeForLib(result.easyPayType, result.payType)

        callback(response)
    }


}
