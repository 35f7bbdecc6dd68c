/*
 * Maps generic credit card and cash approval or cancel requests onto KftcRequest fields and passes
 * them to a shared KFTCHandler, then turns the KftcResponse it returns into a CreditCardResponse
 * or CashResponse for the caller. Each request method first replaces the handler's posCallback and
 * only then calls requestTransaction, so a response is delivered to the callback set by the most
 * recent request. The credit and cash paths share the same response-code mapping: "000" gives 0,
 * an empty code gives 99, and any other code gives 9.
 */
package com.dornelix.van.provider.kftc

import android.app.Activity
import android.util.Log
import com.dornelix.van.R
import com.dornelix.van.base.VANBase
import com.dornelix.van.model.cash.CashRequest
import com.dornelix.van.model.cash.CashResponse
import com.dornelix.van.model.creditcard.CreditCardRequest
import com.dornelix.van.model.creditcard.CreditCardResponse
import com.dornelix.van.provider.kftc.model.KftcRequest
import com.dornelix.van.provider.kftc.model.KftcResponse
import com.dornelix.van.util.Util

/**
 * @class KFTC
 * @brief KFTC 결제 클래스
 */
class KFTC(activity: Activity) : VANBase(activity) {

    private val TAG = javaClass.simpleName

    /**
     * One handler is reused for every transaction of this instance, so its posCallback is shared
     * state that each request overwrites.
     */
    private val kftcHandler = KFTCHandler(activity, launcherUtil)

    override fun approvalCreditCard(data: CreditCardRequest, callback: (response: CreditCardResponse) -> Unit) {
        requestCredit("A0", data, callback)
    }

    override fun cancelCreditCard(data: CreditCardRequest, callback: (response: CreditCardResponse) -> Unit) {
        requestCredit("A4", data, callback)
    }

    private fun requestCredit(reqType: String, data: CreditCardRequest, callback: (response: CreditCardResponse) -> Unit) {
        // Set before requestTransaction so that the handler already has a target when the response
        // arrives.
        kftcHandler.posCallback = {
            handleCreditResponse(it, callback)
        }

        val request = KftcRequest()
        request.code = reqType
        // The installment count is sent as text, for example 3 becomes "3".
        request.creditMonth = "" + data.installment

        when (request.code) {
            "A0" -> {
                // The net price excludes VAT, service fee and tax-free amount, for example 11000 -
                // 1000 - 0 - 0 = 10000.
                request.price = "${data.paymentAmount - data.vatAmount - data.serviceAmount - data.freeAmount}"
                request.tax = "${data.vatAmount}"
                request.servFee = "${data.serviceAmount}"
                request.taxFree = "${data.freeAmount}"
            }
            "A4" -> {
                // A cancellation sends the full amount together with the original approval number
                // and part of its date.
                request.price = "${data.paymentAmount}"
                request.approvalNo = data.authNumber
                // Keeps the characters at indices 2 to 5 of the original approval date and throws
                // if authDate is shorter than six characters.
                request.tranDate = data.authDate.substring(2, 6)
            }
        }

        kftcHandler.requestTransaction(request)
    }

    private fun handleCreditResponse(kftcResponse: KftcResponse, callback: (response: CreditCardResponse) -> Unit) {
        var errCode: Int
        val errMsg: String

        // The result code is derived from recvCode alone, and the message shows the code in
        // brackets when the result is not a success.
        when (kftcResponse.recvCode) {
            "000" -> {
                errCode = 0
                errMsg = kftcResponse.responseDisPlay
            }
            // 빈 응답 코드: 에이전트 앱 미설치
            "" -> {
                errCode = 99
                errMsg = "[${errCode}] " + activity.getString(R.string.check_agent_app_title)
            }
            else -> {
                errCode = 9
                errMsg = "[${kftcResponse.recvCode}] " + kftcResponse.responseDisPlay
            }
        }

        // All transaction fields are copied on every outcome, so failed responses also carry
        // whatever values the KftcResponse holds.
        var response = CreditCardResponse(errCode, errMsg)
        response.paymentAmount = Util.parseAmt(kftcResponse.price)
        response.authNumber = kftcResponse.approvalNo
        response.authDate = kftcResponse.tranDate
        response.merchantNumber = kftcResponse.retailerId
        response.issueCode = kftcResponse.issuerCode
        response.issueCard = kftcResponse.issuerName
        response.purchaseCode = kftcResponse.buyingBankCode
        response.purchaseCard = kftcResponse.buyingBank
        // The terminal ID comes from this instance's vanDeviceNum, not from the response.
        response.terminalID = this.vanDeviceNum
        response.cardNumber = kftcResponse.track2Data

        callback(response)
    }

    override fun approvalCash(data: CashRequest, callback: (response: CashResponse) -> Unit) {
        requestCash(0, data, callback)
    }

    override fun cancelCash(data: CashRequest, callback: (response: CashResponse) -> Unit) {
        requestCash(1, data, callback)
    }

    private fun requestCash(reqType: Int, data: CashRequest, callback: (response: CashResponse) -> Unit) {
        kftcHandler.posCallback = {
            handleCashResponse(it, callback)
        }

        val request = KftcRequest()
        // The request type digit and cashType are joined into a two-character key, for example a
        // cancel (1) with cashType 1 gives "11", which maps to "B9".
        request.code = when ("${reqType}${data.cashType}") {
            "00" -> "B6"
            "01" -> "B7"
            "10" -> "B8"
            "11" -> "B9"
            else -> {
                // Any other cashType leaves the code empty, so neither branch below runs and no
                // amount fields are set before the request is sent.
                Log.w(TAG, "requestCash. wrongCode.")
                ""
            }
        }

        // B6 and B7 are the approval codes and use the net split, while B8 and B9 are the cancel
        // codes and use the full amount with the original approval data.
        when (request.code) {
            "B6", "B7" -> {
                request.price = "${data.paymentAmount - data.vatAmount - data.serviceAmount - data.freeAmount}"
                request.tax = "${data.vatAmount}"
                request.servFee = "${data.serviceAmount}"
                request.taxFree = "${data.freeAmount}"
            }
            "B8", "B9" -> {
                request.price = "${data.paymentAmount}"
                request.approvalNo = data.authNumber
                request.tranDate = data.authDate.substring(2, 6)
            }
        }

        kftcHandler.requestTransaction(request)
    }

    private fun handleCashResponse(kftcResponse: KftcResponse, callback: (response: CashResponse) -> Unit) {
        var errCode: Int
        val errMsg: String

        when (kftcResponse.recvCode) {
            "000" -> {
                errCode = 0
                errMsg = kftcResponse.responseDisPlay
            }
            // 빈 응답 코드: 에이전트 앱 미설치
            "" -> {
                errCode = 99
                errMsg = "[${errCode}] " + activity.getString(R.string.check_agent_app_title)
            }
            else -> {
                errCode = 9
                errMsg = "[${kftcResponse.recvCode}] " + kftcResponse.responseDisPlay
            }
        }

        // The same mapping as the credit response is applied here, producing a CashResponse
        // instead.
        val response = CashResponse(errCode, errMsg)
        response.paymentAmount = Util.parseAmt(kftcResponse.price)
        response.authNumber = kftcResponse.approvalNo
        response.authDate = kftcResponse.tranDate
        response.merchantNumber = kftcResponse.retailerId
        response.issueCode = kftcResponse.issuerCode
        response.issueCard = kftcResponse.issuerName
        response.purchaseCode = kftcResponse.buyingBankCode
        response.purchaseCard = kftcResponse.buyingBank
        response.terminalID = this.vanDeviceNum
        response.cardNumber = kftcResponse.track2Data

        callback(response)
    }
}
