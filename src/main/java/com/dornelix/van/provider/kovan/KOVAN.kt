/*
 * Routes credit card, cash and easy pay approvals and cancellations through one KOVANHandler and
 * turns its replies into the shared response models. Each public method only picks a transaction
 * code and hands off to a private builder. The builder checks the terminal number, stores a reply
 * handler in kovanHandler.posCallback, fills a KovanRequest and calls requestTran. The handler's
 * reply arrives at the matching handle method, which sets result 0 for LED code "0000" and 9
 * otherwise, then copies the reply fields. posCallback is one shared slot, so each request
 * overwrites the one set by the previous request.
 */
package com.dornelix.van.provider.kovan

import android.app.Activity
import com.dornelix.van.R
import com.dornelix.van.base.VANBase
import com.dornelix.van.model.cash.CashRequest
import com.dornelix.van.model.cash.CashResponse
import com.dornelix.van.model.creditcard.CreditCardRequest
import com.dornelix.van.model.creditcard.CreditCardResponse
import com.dornelix.van.model.easypay.EasyPayRequest
import com.dornelix.van.model.easypay.EasyPayResponse
import com.dornelix.van.provider.kovan.model.KovanRequest
import com.dornelix.van.provider.kovan.model.KovanResponse
import com.dornelix.van.util.Util

class KOVAN(activity: Activity) : VANBase(activity) {
    private val TAG = javaClass.simpleName
    /**
     * Built once per instance from the activity and the inherited launcherUtil, and used by all
     * three payment kinds.
     */
    private val kovanHandler: KOVANHandler = KOVANHandler(activity, launcherUtil)

    override fun approvalCreditCard(data: CreditCardRequest, callback: (CreditCardResponse) -> Unit) {
        // "S0" marks an approval; requestCredit adds the original approval data only when the code
        // is "S1".
        requestCredit("S0", data, callback)
    }

    override fun cancelCreditCard(data: CreditCardRequest, callback: (CreditCardResponse) -> Unit) {
        requestCredit("S1", data, callback)
    }

    private fun requestCredit(reqType: String, request: CreditCardRequest, callback: (CreditCardResponse) -> Unit) {
        // With no terminal number the caller gets code 99 at once, and the handler is never
        // called.
        if (vanDeviceNum.isEmpty()) {
            callback(CreditCardResponse(99, activity.getString(R.string.check_terminal_id)))
            return
        }

        // Set before requestTran so the reply from this request is routed to this caller's
        // callback.
        kovanHandler.posCallback = { response -> handleCreditResponse(response, callback) }

        val kovanRequest = KovanRequest()
        kovanRequest.byTran = reqType
        kovanRequest.byTID = vanDeviceNum
        kovanRequest.byInstall = request.installment.toString()
        // byAmt is the amount without VAT. For example, paymentAmount 11000 and vatAmount 1000
        // give byAmt "10000" and byTaxAmt "1000". Service and free amounts are passed unchanged.
        kovanRequest.byAmt =
            (request.paymentAmount - request.vatAmount).toString()
        kovanRequest.byTaxAmt = request.vatAmount.toString()
        kovanRequest.bySfeeAmt = request.serviceAmount.toString()
        kovanRequest.byFreeAmt = request.freeAmount.toString()

        if (kovanRequest.byTran == "S1") {
            // Only the first six characters of authDate are sent. An authDate shorter than six
            // characters makes substring throw StringIndexOutOfBoundsException.
            kovanRequest.byOrgDate = request.authDate.substring(0, 6)
            kovanRequest.byOrgAuth = request.authNumber
        }

        kovanHandler.requestTran(kovanRequest)
    }

    private fun handleCreditResponse(result: KovanResponse, callback: (CreditCardResponse) -> Unit) {
        // Only the exact string "0000" counts as success. Any other code, for example "1234",
        // gives result 9 and the message "[1234] " followed by the server message.
        val response = if (result.rtn_LEDCode == "0000") {
            CreditCardResponse(0, result.rtn_ServerMsg1)
        } else {
            CreditCardResponse(
                9, "[" + result.rtn_LEDCode + "] " + result.rtn_ServerMsg1
            )
        }

        // Joins the amount and tax back together, undoing the split in the builder: 10000 + 1000
        // gives 11000. This and the fields below are copied whether the request succeeded or
        // failed.
        response.paymentAmount =
            Util.parseAmt(result.rtn_AmountNum) + Util.parseAmt(result.rtn_TaxNum)
        response.authNumber = result.rtn_Authno
        response.authDate = result.rtn_SevDate
        response.merchantNumber = result.rtn_CreditMbrCode
        response.issueCode = result.rtn_IssuerCode
        response.issueCard = result.rtn_IssuerName
        response.purchaseCode = result.rtn_PurchaseCode
        response.purchaseCard = result.rtn_PurchaseName
        // Taken from this instance's terminal number, not from the reply.
        response.terminalID = vanDeviceNum
        response.cardNumber = result.rtn_CardBinNum

        callback(response)
    }

    override fun approvalCash(data: CashRequest, callback: (CashResponse) -> Unit) {
        // Cash uses "41" to approve and "42" to cancel. Only "42" adds the original date and
        // approval number.
        requestCash("41", data, callback)
    }

    override fun cancelCash(data: CashRequest, callback: (CashResponse) -> Unit) {
        requestCash("42", data, callback)
    }

    private fun requestCash(reqType: String, request: CashRequest, callback: (CashResponse) -> Unit) {
        if (vanDeviceNum.isEmpty()) {
            callback(CashResponse(99, activity.getString(R.string.check_terminal_id)))
            return
        }

        kovanHandler.posCallback = { response -> handleCashResponse(response, callback) }

        val kovanRequest = KovanRequest()
        kovanRequest.byTran = reqType
        kovanRequest.byTID = vanDeviceNum
        // For cash, the installment slot carries cashType instead of an installment count.
        kovanRequest.byInstall = request.cashType.toString()
        kovanRequest.byAmt =
            (request.paymentAmount - request.vatAmount).toString()
        kovanRequest.byTaxAmt = request.vatAmount.toString()
        kovanRequest.bySfeeAmt = request.serviceAmount.toString()
        kovanRequest.byFreeAmt = request.freeAmount.toString()

        if (kovanRequest.byTran == "42") {
            // Same six-character cut as the credit cancel, with the same exception on a shorter
            // authDate.
            kovanRequest.byOrgDate = request.authDate.substring(0, 6)
            kovanRequest.byOrgAuth = request.authNumber
        }

        kovanHandler.requestTran(kovanRequest)
    }

    private fun handleCashResponse(result: KovanResponse, callback: (CashResponse) -> Unit) {
        // Same result mapping and field copying as handleCreditResponse, but into a CashResponse.
        val response = if (result.rtn_LEDCode == "0000") {
            CashResponse(0, result.rtn_ServerMsg1)
        } else {
            CashResponse(
                9, "[" + result.rtn_LEDCode + "] " + result.rtn_ServerMsg1
            )
        }

        response.paymentAmount =
            Util.parseAmt(result.rtn_AmountNum) + Util.parseAmt(result.rtn_TaxNum)
        response.authNumber = result.rtn_Authno
        response.authDate = result.rtn_SevDate
        response.merchantNumber = result.rtn_CreditMbrCode
        response.issueCode = result.rtn_IssuerCode
        response.issueCard = result.rtn_IssuerName
        response.purchaseCode = result.rtn_PurchaseCode
        response.purchaseCard = result.rtn_PurchaseName
        response.terminalID = vanDeviceNum
        response.cardNumber = result.rtn_CardBinNum

        callback(response)
    }

    override fun approvalEasyPay(data: EasyPayRequest, callback: (EasyPayResponse) -> Unit) {
        // "Q0" approves and "Q1" cancels. The builder checks for "Q1" to attach the original
        // approval data.
        requestEasyPay("Q0", data, callback)
    }

    override fun cancelEasyPay(data: EasyPayRequest, callback: (EasyPayResponse) -> Unit) {
        requestEasyPay("Q1", data, callback)
    }

    private fun requestEasyPay(tranType: String, request: EasyPayRequest, callback: (EasyPayResponse) -> Unit) {
        if (vanDeviceNum.isEmpty()) {
            callback(EasyPayResponse(99, activity.getString(R.string.check_terminal_id)))
            return
        }

        kovanHandler.posCallback = { response -> handleEasyPayResponse(response, callback) }

        val kovanRequest = KovanRequest()
        kovanRequest.byTran = tranType
        kovanRequest.byTID = vanDeviceNum
        kovanRequest.byInstall = request.installment.toString()
        kovanRequest.byAmt =
            (request.paymentAmount - request.vatAmount).toString()
        kovanRequest.byTaxAmt = request.vatAmount.toString()
        kovanRequest.bySfeeAmt = request.serviceAmount.toString()
        kovanRequest.byFreeAmt = request.freeAmount.toString()

        if (kovanRequest.byTran == "Q1") {
            // Same six-character cut of authDate as the other cancel paths.
            kovanRequest.byOrgDate = request.authDate.substring(0, 6)
            kovanRequest.byOrgAuth = request.authNumber
        }

        kovanHandler.requestTran(kovanRequest)
    }

    private fun handleEasyPayResponse(result: KovanResponse, callback: (EasyPayResponse) -> Unit) {
        // Success and failure are decided by the same "0000" test as the credit and cash paths.
        val response = if (result.rtn_LEDCode == "0000") {
            EasyPayResponse(0, result.rtn_ServerMsg1)
        } else {
            EasyPayResponse(
                9, "[" + result.rtn_LEDCode + "] " + result.rtn_ServerMsg1
            )
        }

        response.paymentAmount =
            Util.parseAmt(result.rtn_AmountNum) + Util.parseAmt(result.rtn_TaxNum)
        response.authNumber = result.rtn_Authno
        response.authDate = result.rtn_SevDate
        response.merchantNumber = result.rtn_CreditMbrCode
        response.issueCode = result.rtn_IssuerCode
        response.issueCard = result.rtn_IssuerName
        response.purchaseCode = result.rtn_PurchaseCode
        response.purchaseCard = result.rtn_PurchaseName
        response.terminalID = vanDeviceNum
        response.cardNumber = result.rtn_CardBinNum

        // Easy pay adds two handler steps the other paths lack. The reply's easy-pay auth info
        // goes to the handler first, and then payType is set by the handler from the issuer name.
        kovanHandler.parseEasyAuthInfo(result.rtn_easyAuthInfo)
        response.payType = kovanHandler.convertPayTypeForLib(result.rtn_IssuerName)

        callback(response)
    }
}
