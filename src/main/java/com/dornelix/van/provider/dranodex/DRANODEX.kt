/*
 * Carries out card, cash and easy-pay approvals and cancellations for the shared VAN interface by
 * passing requests to a bound service through DRANODEXHandler. Each public entry point passes an
 * "approval" or "cancellation" deal string to a private request builder for its payment kind. The
 * builder checks the configured business and device numbers and sets the handler's posCallback to
 * the matching handle method. It then fills a DranodexRequest and sends it. When the handler
 * replies, that handle method turns the result codes into a numeric status and copies the reply
 * fields into the caller's response object. The handler's service binding is opened in initialize
 * and closed in destroy.
 */
package com.dornelix.van.provider.dranodex

import android.app.Activity
import com.dornelix.van.R
import com.dornelix.van.VANHelper
import com.dornelix.van.base.VANBase
import com.dornelix.van.model.cash.CashRequest
import com.dornelix.van.model.cash.CashResponse
import com.dornelix.van.model.creditcard.CreditCardRequest
import com.dornelix.van.model.creditcard.CreditCardResponse
import com.dornelix.van.model.easypay.EasyPayRequest
import com.dornelix.van.model.easypay.EasyPayResponse
import com.dornelix.van.provider.dranodex.model.DranodexRequest
import com.dornelix.van.provider.dranodex.model.DranodexResponse
import com.dornelix.van.util.Util

/**
 * 스마트로 VAN
 */
class DRANODEX(activity: Activity) : VANBase(activity) {
    private val TAG = javaClass.simpleName
    /**
     * The one handler is shared by all three payment kinds, and its posCallback field holds only
     * one closure at a time.
     */
    internal val dranodexHandler : DRANODEXHandler = DRANODEXHandler(activity)

    override fun initialize() {
        dranodexHandler.connectBindService()
    }

    override fun destroy() {
        dranodexHandler.disconnectBindService()
    }

    // 신용카드
    override fun approvalCreditCard(data: CreditCardRequest, callback: (CreditCardResponse) -> Unit) {
        // The deal string is stored in the request and tested again in requestCredit to decide
        // whether the original approval number and date are attached.
        requestCredit("approval", data, callback)
    }

    override fun cancelCreditCard(data: CreditCardRequest, callback: (CreditCardResponse) -> Unit) {
        requestCredit("cancellation", data, callback)
    }

    /**
     * On an empty business number or device number the caller gets code 99 with a localized
     * message and nothing reaches the handler. The business number is checked first, so when both
     * are empty only its message is returned.
     */
    private fun requestCredit(reqType: String, data: CreditCardRequest, callback: (CreditCardResponse) -> Unit) {
        if (vanBusinessNum.isEmpty()) {
            // 스마트로 사업자 번호 체크
            callback(CreditCardResponse(99, activity.getString(R.string.check_business_num)))
            return
        }
        if (vanDeviceNum.isEmpty()) {
            // 스마트로 단말기 체크
            callback(CreditCardResponse(99, activity.getString(R.string.check_terminal_id)))
            return
        }

        // This is assigned before the request is sent and replaces any earlier closure, so each
        // reply goes to the callback of the latest request of any payment kind.
        dranodexHandler.posCallback = { response ->
            handleCreditResponse(response, callback)
        }

        val req = DranodexRequest()
        req.deal = reqType
        req.businessNo = vanBusinessNum    // 가맹점 사업자 번호
        req.catId = vanDeviceNum            // Cat ID
        // Amounts, tax, tip and installment are all sent as the text from their toString form.
        req.totalAmount = data.paymentAmount.toString()  // 거래금액
        req.surtax = data.vatAmount.toString()
        req.tip = data.serviceAmount.toString()
        req.installment = data.installment.toString()
        req.cupDepositAmount = data.depositAmount.toString()

        if (req.deal == "cancellation") {
            // 취소 시
            req.approvalNo = data.authNumber    // 원거래 승인번호
            // Only the first six characters of the original authDate are sent, so authDate must
            // hold at least six characters or substring throws. A ten-character value keeps
            // characters 0 through 5.
            req.approvalDate = data.authDate.substring(0, 6)    // 원거래일자
        }
        dranodexHandler.requestCredit(req)
    }

    private fun handleCreditResponse(posRes: DranodexResponse, callback: (CreditCardResponse) -> Unit) {
        val errCode: Int
        val errMessage: String
        // serviceResult "0000" with responseCode "00" gives status 0 and the plain display
        // message. "0000" with any other responseCode gives 9, for example "[05] message". "0300"
        // or "0800" gives -1, and every other serviceResult gives 9, both with the service
        // description in the message.
        when (posRes.serviceResult) {
            "0000" -> {
                if (posRes.responseCode == "00") {
                    // 성공
                    errCode = 0
                    errMessage = posRes.displayMsg
                }
                else {
                    errCode = 9
                    errMessage = "[${posRes.responseCode}] ${posRes.displayMsg}"
                }
            }
            "0300", "0800" -> {
                errCode = -1
                errMessage = "[${posRes.serviceResult}] ${posRes.serviceDescription}"
            }
            else -> {
                errCode = 9
                errMessage = "[${posRes.serviceResult}] ${posRes.serviceDescription}"
            }
        }

        // Reply fields are copied whatever the status, so a failed result still carries any
        // amount, approval number or card data the reply contained.
        val posResult = CreditCardResponse(errCode, errMessage)
        posResult.paymentAmount = Util.parseAmt(posRes.totalAmount)
        posResult.authNumber = posRes.approvalNo
        posResult.authDate = posRes.approvalDate
        posResult.merchantNumber = posRes.merchantNo
        posResult.terminalID = posRes.catId
        posResult.cardNumber = posRes.cardNo

        // 발급사 정보
        if (posRes.issuerInfo.isNotEmpty()) {
            // A non-empty issuerInfo is split after its fourth character: "1234XYZ" gives code
            // "1234" and remainder "XYZ". A value shorter than four characters makes substring
            // throw. acquireInfo below is split the same way.
            posResult.issueCode = posRes.issuerInfo.substring(0, 4)
            posResult.issueCard  = posRes.issuerInfo.substring(4)
        }

        // 매입사 정보
        if (posRes.acquireInfo.isNotEmpty()) {
            posResult.purchaseCode  = posRes.acquireInfo.substring(0, 4)
            posResult.purchaseCard = posRes.acquireInfo.substring(4)
        }

        // The result message is written to the shared VANHelper log before the caller is notified.
        VANHelper.getInstance().writeLog(posResult.resultMsg)
        callback(posResult)
    }

    // 현금
    override fun approvalCash(data: CashRequest, callback: (CashResponse) -> Unit) {
        requestCash("approval", data, callback)
    }

    override fun cancelCash(data: CashRequest, callback: (CashResponse) -> Unit) {
        requestCash("cancellation", data, callback)
    }

    /**
     * Validation and field filling follow requestCredit, except that cashType is sent instead of
     * installment and a personal ID may be fetched before sending.
     */
    private fun requestCash(reqType: String, data: CashRequest, callback: (CashResponse) -> Unit) {
        if (vanBusinessNum.isEmpty()) {
            // 스마트로 사업자 번호 체크
            callback(CashResponse(99, activity.getString(R.string.check_business_num)))
            return
        }
        if (vanDeviceNum.isEmpty()) {
            // 스마트로 단말기 체크
            callback(CashResponse(99, activity.getString(R.string.check_terminal_id)))
            return
        }

        dranodexHandler.posCallback = { response ->
            handleCashResponse(response, callback)
        }

        val req = DranodexRequest()
        req.deal = reqType
        req.businessNo = vanBusinessNum    // 가맹점 사업자 번호
        req.catId = vanDeviceNum            // Cat ID
        req.totalAmount = data.paymentAmount.toString()  // 거래금액
        req.surtax = data.vatAmount.toString()
        req.tip = data.serviceAmount.toString()
        req.cashType = data.cashType.toString()
        req.cupDepositAmount = data.depositAmount.toString()

        if (req.deal == "cancellation") {
            // 취소 시
            req.approvalNo = data.authNumber    // 원거래 승인번호
            req.approvalDate = data.authDate.substring(0, 6)    // 원거래일자
        }

        // 식별번호가 없으면 먼저 입력받은 뒤 요청
        if (req.personalId.isEmpty()) {
            // When personalId is empty, the cash request waits until the handler returns an ID. If
            // that lookup's serviceResult is not "0000", nothing is sent and the caller's callback
            // receives a failure result instead.
            dranodexHandler.requestPersonalId { res ->
                if (res.serviceResult == "0000") {
                    // The closure captures this same req, so the fetched ID is written into it
                    // just before it is sent.
                    req.personalId = res.number
                    dranodexHandler.requestCash(req)
                }
                else {
                    // This follows the status rule of the handle methods: "0300" or "0800" gives
                    // -1 and any other failing result gives 9. The message holds only the
                    // bracketed code because no reply fields are copied here.
                    val errCode = if (res.serviceResult == "0300" || res.serviceResult == "0800") -1 else 9
                    callback(CashResponse(errCode, "[${res.serviceResult}]"))
                }
            }
        }
        else {
            dranodexHandler.requestCash(req)
        }
    }

    /**
     * The status mapping and field copying match handleCreditResponse, but the result is a
     * CashResponse.
     */
    private fun handleCashResponse(posRes: DranodexResponse, callback: (CashResponse) -> Unit) {
        val errCode: Int
        val errMessage: String
        when (posRes.serviceResult) {
            "0000" -> {
                if (posRes.responseCode == "00") {
                    // 성공
                    errCode = 0
                    errMessage = posRes.displayMsg
                }
                else {
                    errCode = 9
                    errMessage = "[${posRes.responseCode}] ${posRes.displayMsg}"
                }
            }
            "0300", "0800" -> {
                errCode = -1
                errMessage = "[${posRes.serviceResult}] ${posRes.serviceDescription}"
            }
            else -> {
                errCode = 9
                errMessage = "[${posRes.serviceResult}] ${posRes.serviceDescription}"
            }
        }

        val posResult = CashResponse(errCode, errMessage)
        posResult.paymentAmount = Util.parseAmt(posRes.totalAmount)
        posResult.authNumber = posRes.approvalNo
        posResult.authDate = posRes.approvalDate
        posResult.merchantNumber = posRes.merchantNo
        posResult.terminalID = posRes.catId
        posResult.cardNumber = posRes.cardNo

        // 발급사 정보
        if (posRes.issuerInfo.isNotEmpty()) {
            posResult.issueCode = posRes.issuerInfo.substring(0, 4)
            posResult.issueCard  = posRes.issuerInfo.substring(4)
        }

        // 매입사 정보
        if (posRes.acquireInfo.isNotEmpty()) {
            posResult.purchaseCode  = posRes.acquireInfo.substring(0, 4)
            posResult.purchaseCard = posRes.acquireInfo.substring(4)
        }

        VANHelper.getInstance().writeLog(posResult.resultMsg)
        callback(posResult)
    }

    // 간편결제
    override fun approvalEasyPay(data: EasyPayRequest, callback: (EasyPayResponse) -> Unit) {
        requestEasyPay("approval", data, callback)
    }

    override fun cancelEasyPay(data: EasyPayRequest, callback: (EasyPayResponse) -> Unit) {
        requestEasyPay("cancellation", data, callback)
    }

    /**
     * The request is built as in requestCredit, installment included, and sent through the
     * handler's requestEasyPay.
     */
    private fun requestEasyPay(reqType: String, data: EasyPayRequest, callback: (EasyPayResponse) -> Unit) {
        if (vanBusinessNum.isEmpty()) {
            // 스마트로 사업자 번호 체크
            callback(EasyPayResponse(99, activity.getString(R.string.check_business_num)))
            return
        }
        if (vanDeviceNum.isEmpty()) {
            // 스마트로 단말기 체크
            callback(EasyPayResponse(99, activity.getString(R.string.check_terminal_id)))
            return
        }

        dranodexHandler.posCallback = { response ->
            handleEasyPayResponse(response, callback)
        }

        val req = DranodexRequest()
        req.deal = reqType
        req.businessNo = vanBusinessNum    // 가맹점 사업자 번호
        req.catId = vanDeviceNum            // Cat ID
        req.totalAmount = data.paymentAmount.toString()  // 거래금액
        req.surtax = data.vatAmount.toString()
        req.tip = data.serviceAmount.toString()
        req.installment = data.installment.toString()
        req.cupDepositAmount = data.depositAmount.toString()

        if (req.deal == "cancellation") {
            // 취소 시
            req.approvalNo = data.authNumber    // 원거래 승인번호
            req.approvalDate = data.authDate.substring(0, 6)    // 원거래일자
        }

        dranodexHandler.requestEasyPay(req)
    }

    /**
     * Status and common fields follow handleCreditResponse. In addition, pay type and discount are
     * taken from the reply.
     */
    private fun handleEasyPayResponse(posRes: DranodexResponse, callback: (EasyPayResponse) -> Unit) {
        val errCode: Int
        val errMessage: String
        when (posRes.serviceResult) {
            "0000" -> {
                if (posRes.responseCode == "00") {
                    // 성공
                    errCode = 0
                    errMessage = posRes.displayMsg
                }
                else {
                    errCode = 9
                    errMessage = "[${posRes.responseCode}] ${posRes.displayMsg}"
                }
            }
            "0300", "0800" -> {
                errCode = -1
                errMessage = "[${posRes.serviceResult}] ${posRes.serviceDescription}"
            }
            else -> {
                errCode = 9
                errMessage = "[${posRes.serviceResult}] ${posRes.serviceDescription}"
            }
        }

        val posResult = EasyPayResponse(errCode, errMessage)
        posResult.paymentAmount = Util.parseAmt(posRes.totalAmount)
        posResult.authNumber = posRes.approvalNo
        posResult.authDate = posRes.approvalDate
        posResult.merchantNumber = posRes.merchantNo
        posResult.terminalID = posRes.catId
        posResult.cardNumber = posRes.cardNo

        // 발급사 정보
        if (posRes.issuerInfo.isNotEmpty()) {
            posResult.issueCode = posRes.issuerInfo.substring(0, 4)
            posResult.issueCard  = posRes.issuerInfo.substring(4)
        }

        // 매입사 정보
        if (posRes.acquireInfo.isNotEmpty()) {
            posResult.purchaseCode  = posRes.acquireInfo.substring(0, 4)
            posResult.purchaseCard = posRes.acquireInfo.substring(4)
        }

        // The handler recomputes payType from the result's current payType, turned into text by
        // Util, together with the reply's subPayType. The raw subPayType is also kept unchanged in
        // payTypeSub.
        posResult.payType = dranodexHandler.convertPayTypeForLib(Util.convertDataToStr(posResult.payType), posRes.subPayType)
        posResult.payTypeSub = posRes.subPayType
        // 할인금액
        if (posRes.disCountAmount.isNotEmpty()) {
            // Converting to Int and back drops leading zeros, so "0001500" becomes "1500". The
            // text must parse as an Int or toInt throws.
            posResult.payDiscount = posRes.disCountAmount.toInt().toString()
        }

        VANHelper.getInstance().writeLog(posResult.resultMsg)
        callback(posResult)
    }
}
