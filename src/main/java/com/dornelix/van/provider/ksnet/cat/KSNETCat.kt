/*
 * Sends card and cash approvals and cancellations to a terminal through KSNETCatHandler, whose
 * bound service is opened in initialize and closed in destroy. Each operation first stores a
 * response callback in the handler's single intentCallback field, then builds a KsnetRequest and
 * passes it to requestTransactionForTerminal. Because that field is shared, only the callback set
 * by the most recent call is held. Handler responses are copied field by field into a
 * CreditCardResponse or a CashResponse, with paymentAmount taken from the original request.
 */
package com.dornelix.van.provider.ksnet.cat

import android.app.Activity
import androidx.annotation.Keep
import com.dornelix.van.base.VANBase
import com.dornelix.van.model.cash.CashRequest
import com.dornelix.van.model.cash.CashResponse
import com.dornelix.van.model.creditcard.CreditCardRequest
import com.dornelix.van.model.creditcard.CreditCardResponse
import com.dornelix.van.provider.ksnet.model.KsnetRequest
import com.dornelix.van.util.Util

@Keep
class KSNETCat(activity: Activity) : VANBase(activity) {
    companion object {
        const val TAG = "KSNETCat"
    }
    /**
     * One handler serves every operation of this instance and holds its single pending callback;
     * launcherUtil is inherited from VANBase.
     */
    private val ksnetHandler = KSNETCatHandler(activity, launcherUtil)

    /**
     * Binds the handler's service; destroy is the matching call that unbinds it.
     */
    override fun initialize() {
        ksnetHandler.connectBindService()
    }

    override fun destroy() {
        ksnetHandler.disconnectBindService()
    }

    override fun approvalCreditCard(
        data: CreditCardRequest,
        callback: (CreditCardResponse) -> Unit
    ) {
        // Assigned before the request is sent, so a response delivered by the handler reaches this
        // mapping. paymentAmount is echoed from the request, and every other field comes from the
        // response.
        ksnetHandler.intentCallback = { response ->
            val creditCardResponse = CreditCardResponse(
                response.errorCode,
                response.errorMsg
            ).apply {
                paymentAmount = data.paymentAmount
                authNumber = response.authNo
                authDate = response.authDate
                merchantNumber = response.merchantRegNo
                issueCode = response.issuerCode
                issueCard = response.issuerName
                purchaseCode = response.accepterCode
                purchaseCard = response.accepterName
                terminalID = response.vanKey
                cardNumber = response.cardNo
            }
            callback.invoke(creditCardResponse)
        }

        // Card methods pass "IC", and the second field is "1" for approval and "0" for
        // cancellation. The installment is zero-padded to two digits, so 3 becomes "03". The net
        // amount is payment minus VAT minus service, for example 11000 - 1000 - 0 = 10000.
        // REQ_DATE drops the first two characters of the timestamp, so a yyyyMMddHHmmss value
        // becomes yyMMddHHmmss.
        val ksnetRequest = KsnetRequest(
            "IC",
            "1",
            String.format("%02d", data.installment),
            data.paymentAmount.toString(),
            data.vatAmount.toString(),
            data.serviceAmount.toString(),
            (data.paymentAmount - data.vatAmount - data.serviceAmount).toString(),
            data.freeAmount.toString(),
            vanDeviceNum,
            REQ_DATE = Util.yyyyMMddHHmmss().substring(2),
            CASH_SVC_AMOUNT = data.depositAmount.toString(),
            CATID = "A1"
        )
        // Nothing is returned here; the outcome reaches the caller only through the intentCallback
        // set above.
        ksnetHandler.requestTransactionForTerminal(ksnetRequest)
    }

    override fun cancelCreditCard(
        data: CreditCardRequest,
        callback: (CreditCardResponse) -> Unit
    ) {
        // Same response mapping as approvalCreditCard; it replaces any callback still stored on
        // the handler.
        ksnetHandler.intentCallback = { response ->
            val creditCardResponse = CreditCardResponse(
                response.errorCode,
                response.errorMsg
            ).apply {
                paymentAmount = data.paymentAmount
                authNumber = response.authNo
                authDate = response.authDate
                merchantNumber = response.merchantRegNo
                issueCode = response.issuerCode
                issueCard = response.issuerName
                purchaseCode = response.accepterCode
                purchaseCard = response.accepterName
                terminalID = response.vanKey
                cardNumber = response.cardNo
            }
            callback.invoke(creditCardResponse)
        }

        // Besides "0" in the second field, a cancellation carries the original approval number and
        // only the first six characters of the original authDate. substring(0, 6) throws if
        // authDate is shorter than six characters.
        val ksnetRequest = KsnetRequest(
            "IC",
            "0",
            String.format("%02d", data.installment),
            data.paymentAmount.toString(),
            data.vatAmount.toString(),
            data.serviceAmount.toString(),
            (data.paymentAmount - data.vatAmount - data.serviceAmount).toString(),
            data.freeAmount.toString(),
            vanDeviceNum = vanDeviceNum,
            ORG_APPR_NO = data.authNumber,
            ORG_APPR_DATE = data.authDate.substring(0, 6),
            REQ_DATE = Util.yyyyMMddHHmmss().substring(2),
            CASH_SVC_AMOUNT = data.depositAmount.toString(),
            CATID = "B1"
        )
        // The reply arrives through the intentCallback assigned at the top of this method.
        ksnetHandler.requestTransactionForTerminal(ksnetRequest)
    }

    override fun approvalCash(
        data: CashRequest,
        callback: (CashResponse) -> Unit
    ) {
        // The cash reply is mapped into CashResponse with the same fields as the card methods.
        ksnetHandler.intentCallback = { response ->
            val cashResponse = CashResponse(
                response.errorCode,
                response.errorMsg
            ).apply {
                paymentAmount = data.paymentAmount
                authNumber = response.authNo
                authDate = response.authDate
                merchantNumber = response.merchantRegNo
                issueCode = response.issuerCode
                issueCard = response.issuerName
                purchaseCode = response.accepterCode
                purchaseCard = response.accepterName
                terminalID = response.vanKey
                cardNumber = response.cardNo
            }
            callback.invoke(cashResponse)
        }

        // Cash methods pass "HK". Approval prefixes cashType with "0", so cashType 1 gives "01",
        // while cancelCash uses "1". CASH_AUTH_FLAG is derived from cashType by the handler, and
        // CASH_OTHER_AUTH_NO is a single space here. CATID differs per operation: A1, B1, C1 and
        // D1.
        val ksnetRequest = KsnetRequest(
            "HK",
            "1",
            "0" + data.cashType,
            data.paymentAmount.toString(),
            data.vatAmount.toString(),
            data.serviceAmount.toString(),
            (data.paymentAmount - data.vatAmount - data.serviceAmount).toString(),
            data.freeAmount.toString(),
            vanDeviceNum = vanDeviceNum,
            REQ_DATE = Util.yyyyMMddHHmmss().substring(2),
            CASH_SVC_AMOUNT = data.depositAmount.toString(),
            CATID = "C1",
            CASH_AUTH_FLAG = ksnetHandler.getCashReceiptTypeForTerminal(data.cashType),
            CASH_OTHER_AUTH_NO = " "
        )
        ksnetHandler.requestTransactionForTerminal(ksnetRequest)
    }

    override fun cancelCash(
        data: CashRequest,
        callback: (CashResponse) -> Unit
    ) {
        // Replaces the handler's stored callback, so a reply to an earlier pending request would
        // be routed here.
        ksnetHandler.intentCallback = { response ->
            val cashResponse = CashResponse(
                response.errorCode,
                response.errorMsg
            ).apply {
                paymentAmount = data.paymentAmount
                authNumber = response.authNo
                authDate = response.authDate
                merchantNumber = response.merchantRegNo
                issueCode = response.issuerCode
                issueCard = response.issuerName
                purchaseCode = response.accepterCode
                purchaseCard = response.accepterName
                terminalID = response.vanKey
                cardNumber = response.cardNo
            }
            callback.invoke(cashResponse)
        }

        // Cash cancellation combines "0" in the second field, a "1" prefix on cashType, the
        // original approval number and six-character date, and CASH_OTHER_AUTH_NO "1".
        val ksnetRequest = KsnetRequest(
            "HK",
            "0",
            "1" + data.cashType,
            data.paymentAmount.toString(),
            data.vatAmount.toString(),
            data.serviceAmount.toString(),
            (data.paymentAmount - data.vatAmount - data.serviceAmount).toString(),
            data.freeAmount.toString(),
            vanDeviceNum = vanDeviceNum,
            ORG_APPR_NO = data.authNumber,
            ORG_APPR_DATE = data.authDate.substring(0, 6),
            REQ_DATE = Util.yyyyMMddHHmmss().substring(2),
            CASH_SVC_AMOUNT = data.depositAmount.toString(),
            CATID = "D1",
            CASH_AUTH_FLAG = ksnetHandler.getCashReceiptTypeForTerminal(data.cashType),
            CASH_OTHER_AUTH_NO = "1"
        )
        // The result comes back only through the callback assigned above.
        ksnetHandler.requestTransactionForTerminal(ksnetRequest)
    }
}
