/*
 * Turns the payment requests of the VAN base into KSNET transaction requests and turns each KSNET
 * reply back into the caller's response type. Every public operation first stores a reply handler
 * in the shared `ksnetHandler.intentCallback` and only then starts the request, so the handler is
 * in place when the reply arrives. Card and cash go straight to `requestTransaction`. Easy-pay may
 * first run the barcode/QR reader, then reuses that slot for the payment request sent through
 * `requestTransactionForEasyPay`. Replies pass through one of the three `callback*` mappers before
 * reaching the caller.
 */
package com.dornelix.van.provider.ksnet.vcat

import android.app.Activity
import android.util.Log
import com.dornelix.van.base.VANBase
import com.dornelix.van.model.cash.CashRequest
import com.dornelix.van.model.cash.CashResponse
import com.dornelix.van.model.creditcard.CreditCardRequest
import com.dornelix.van.model.creditcard.CreditCardResponse
import com.dornelix.van.model.easypay.EasyPayRequest
import com.dornelix.van.model.easypay.EasyPayResponse
import com.dornelix.van.provider.ksnet.model.KsnetRequest
import com.dornelix.van.provider.ksnet.model.KsnetResponse
import com.dornelix.van.util.Util

/**
 * Each instance owns one handler and one callback slot, so only one request can be pending at a
 * time; starting another replaces the earlier reply handler.
 */
class KSNET(activity: Activity) : VANBase(activity) {

    companion object {
        /**
         * Log tag, used only when the barcode/QR reader result is logged.
         */
        private const val TAG = "KSNET"
    }

    /**
     * Built from the activity and the `launcherUtil` inherited from `VANBase`; every request and
     * every reply in this class goes through this handler.
     */
    private val ksnetHandler = KSNETHandler(activity, launcherUtil)

    /**
     * Approval sends "IC" with "1" in the second slot, while the cancel below sends "IC" with "0"
     * and adds the original approval number and date.
     */
    override fun approvalCreditCard(data: CreditCardRequest, callback: (CreditCardResponse) -> Unit) {
        // The handler is assigned before `requestTransaction` so the reply is sent to
        // `callbackCreditCard` with this request's data.
        ksnetHandler.intentCallback = { ksnetResponse: KsnetResponse -> callbackCreditCard(data, ksnetResponse, callback) }

        // Installment is zero-padded to two digits (3 becomes "03"). The net amount is payment
        // minus VAT minus service, e.g. 11000 - 1000 - 0 = "10000". The timestamp drops the first
        // two characters of `Util.yyyyMMddHHmmss()`, giving the yyMMddHHmmss form noted inline.
        val intentRequest = KsnetRequest(
                "IC",
                "1",
                String.format("%02d", data.installment),   // installment
                data.paymentAmount.toString(),  // paymentAmount
                data.vatAmount.toString(),  // vatAmount
                data.serviceAmount.toString(),  // serviceAmount
                (data.paymentAmount - data.vatAmount - data.serviceAmount).toString(),  // amount excluding VAT and service
                data.freeAmount.toString(),  // freeAmount
                vanDeviceNum,  // vanDeviceNum
                null,
                null,
                Util.yyyyMMddHHmmss().substring(2),  // yyMMddHHmmss
                data.depositAmount.toString(),  // depositAmount
                null,
                null,
                null,
                null,
                null)

        // Must come after the callback assignment above; the reply is delivered to whatever
        // handler is stored when it arrives.
        ksnetHandler.requestTransaction(intentRequest)
    }

    override fun cancelCreditCard(data: CreditCardRequest, callback: (CreditCardResponse) -> Unit) {
        ksnetHandler.intentCallback = { ksnetResponse: KsnetResponse -> callbackCreditCard(data, ksnetResponse, callback) }

        // `authDate.substring(0, 6)` requires at least six characters; a shorter or empty date
        // throws `StringIndexOutOfBoundsException` before any request is sent.
        val intentRequest = KsnetRequest(
                "IC",
                "0",
                String.format("%02d", data.installment),   // installment
                data.paymentAmount.toString(),  // paymentAmount
                data.vatAmount.toString(),  // vatAmount
                data.serviceAmount.toString(),  // serviceAmount
                (data.paymentAmount - data.vatAmount - data.serviceAmount).toString(),  // amount excluding VAT and service
                data.freeAmount.toString(),  // freeAmount
                vanDeviceNum,  // vanDeviceNum
                data.authNumber,
                data.authDate.substring(0, 6),  // yyMMdd
                Util.yyyyMMddHHmmss().substring(2),  // yyMMddHHmmss
                data.depositAmount.toString(),  // depositAmount
                null,
                null,
                null,
                null,
                null)

        ksnetHandler.requestTransaction(intentRequest)
    }

    override fun approvalCash(data: CashRequest, callback: (CashResponse) -> Unit) {
        ksnetHandler.intentCallback = { ksnetResponse: KsnetResponse -> callbackCash(data, ksnetResponse, callback) }

        // The third slot carries the receipt type with a leading "0" on approval, e.g. cashType 1
        // gives "01"; the cancel below prefixes "1" instead, giving "11".
        val intentRequest = KsnetRequest(
                "HK",
                "1",
                "0" + data.cashType.toString(),   // cashReceiptType
                data.paymentAmount.toString(),  // paymentAmount
                data.vatAmount.toString(),  // vatAmount
                data.serviceAmount.toString(),  // serviceAmount
                (data.paymentAmount - data.vatAmount - data.serviceAmount).toString(),  // amount excluding VAT and service
                data.freeAmount.toString(),  // freeAmount
                vanDeviceNum,
                null,
                null,
                Util.yyyyMMddHHmmss().substring(2),  // yyMMddHHmmss
                data.depositAmount.toString(),  // depositAmount
                null,
                null,
                null,
                null,
                null)

        ksnetHandler.requestTransaction(intentRequest)
    }

    override fun cancelCash(data: CashRequest, callback: (CashResponse) -> Unit) {
        ksnetHandler.intentCallback = { ksnetResponse: KsnetResponse -> callbackCash(data, ksnetResponse, callback) }

        // Same layout as cash approval, except the "0" operation flag, the "1"-prefixed receipt
        // type and the original approval number and yyMMdd date.
        val intentRequest = KsnetRequest(
                "HK",
                "0",
                "1" + data.cashType.toString(),   // cashReceiptType
                data.paymentAmount.toString(),  // paymentAmount
                data.vatAmount.toString(),  // vatAmount
                data.serviceAmount.toString(),  // serviceAmount
                (data.paymentAmount - data.vatAmount - data.serviceAmount).toString(),  // amount excluding VAT and service
                data.freeAmount.toString(),  // freeAmount
                vanDeviceNum,
                data.authNumber,
                data.authDate.substring(0, 6),  // yyMMdd
                Util.yyyyMMddHHmmss().substring(2),  // yyMMddHHmmss
                data.depositAmount.toString(),  // depositAmount
                null,
                null,
                null,
                null,
                null)

        ksnetHandler.requestTransaction(intentRequest)
    }

    /**
     * An empty `barcodeQr` means the code has not been scanned yet, so the reader runs first and
     * the payment is sent from its callback; otherwise the payment is sent at once.
     */
    override fun approvalEasyPay(data: EasyPayRequest, callback: (EasyPayResponse) -> Unit) {

        if (data.barcodeQr.isEmpty()) {
            requestBarcodeQrReader {
                when (it.errorCode) {
                    0 -> {
                        // Error code 0 is treated as a successful scan; the `!!` throws if the
                        // reader reports 0 without a code or type. The values are written into the
                        // caller's request object, so they stay on `data` after this call.
                        data.barcodeQr = it.barcodeQr!!
                        data.barcodeQrType = it.barcodeQrType!!
                        innerApprovalEasyPay(data, callback)
                    }

                    // Reader code 99 is passed on with the reader's message and every other
                    // response field null, and no payment request is made.
                    99 -> {
                        callback(EasyPayResponse(99, it.errorMsg,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null))
                    }

                    else -> {
                        // Any other reader result is reported as -1 with an empty message.
                        callback(EasyPayResponse(-1, "",
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null))
                    }
                }
            }
        } else {
            innerApprovalEasyPay(data, callback)
        }
    }

    /**
     * Same scan-first flow as approval; only a 0 result goes on to send the cancel.
     */
    override fun cancelEasyPay(data: EasyPayRequest, callback: (EasyPayResponse) -> Unit) {
        if (data.barcodeQr.isEmpty()) {
            requestBarcodeQrReader {
                when (it.errorCode) {
                    0 -> {
                        data.barcodeQr = it.barcodeQr!!
                        data.barcodeQrType = it.barcodeQrType!!
                        innerCancelEasyPay(data, callback)
                    }

                    1 -> {
                        callback(EasyPayResponse(99, it.errorMsg,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null))
                    }

                    else -> {
                        callback(EasyPayResponse(-1, "",
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null))
                    }
                }
            }
        } else {
            innerCancelEasyPay(data, callback)
        }
    }

    /**
     * Called with a filled-in barcode either directly or from the reader callback. It replaces the
     * reader's handler with the payment handler before sending.
     */
    fun innerApprovalEasyPay(data: EasyPayRequest, callback: (EasyPayResponse) -> Unit) {
        ksnetHandler.intentCallback = { ksnetResponse: KsnetResponse -> callbackEasyPay(data, ksnetResponse, callback) }

        // Easy-pay uses "QB", sends no deposit amount and puts the scanned code and its type in
        // the last two slots.
        val intentRequest = KsnetRequest(
                "QB",
                "1",
                String.format("%02d", data.installment),   // installment
                data.paymentAmount.toString(),  // paymentAmount
                data.vatAmount.toString(),  // vatAmount
                data.serviceAmount.toString(),  // serviceAmount
                (data.paymentAmount - data.vatAmount - data.serviceAmount).toString(),  // amount excluding VAT and service
                data.freeAmount.toString(),  // freeAmount
                vanDeviceNum,
                null,
                null,
                Util.yyyyMMddHHmmss().substring(2),  // yyMMddHHmmss
                null,
                null,
                null,
                null,
                data.barcodeQr,
                data.barcodeQrType)

        // Uses the easy-pay entry of the handler rather than `requestTransaction`.
        ksnetHandler.requestTransactionForEasyPay(intentRequest)
    }

    fun innerCancelEasyPay(data: EasyPayRequest, callback: (EasyPayResponse) -> Unit) {
        ksnetHandler.intentCallback = { ksnetResponse: KsnetResponse -> callbackEasyPay(data, ksnetResponse, callback) }

        // Like the approval request, with "0" and the original approval number and date; the
        // six-character `authDate` rule applies here too.
        val intentRequest = KsnetRequest(
                "QB",
                "0",
                String.format("%02d", data.installment),   // installment
                data.paymentAmount.toString(),  // paymentAmount
                data.vatAmount.toString(),  // vatAmount
                data.serviceAmount.toString(),  // serviceAmount
                (data.paymentAmount - data.vatAmount - data.serviceAmount).toString(),  // amount excluding VAT and service
                data.freeAmount.toString(),  // freeAmount
                vanDeviceNum,
                data.authNumber,
                data.authDate.substring(0, 6),  // yyMMdd
                Util.yyyyMMddHHmmss().substring(2),  // yyMMddHHmmss
                null,
                null,
                null,
                null,
                data.barcodeQr,
                data.barcodeQrType)

        ksnetHandler.requestTransactionForEasyPay(intentRequest)
    }

    /**
     * Keeps only one handler at a time: the reader's result goes to `callback`, and the payment
     * handler is assigned later by the inner methods.
     */
    private fun requestBarcodeQrReader(callback: (ksnetResponse: KsnetResponse) -> Unit) {
        // Logs the whole reader response before passing it on unchanged.
        ksnetHandler.intentCallback = {
            Log.d(TAG, "requestBarcodeQrReader: callback = $it")
            callback(it)
        }
        // Runs after the handler assignment so the scan result cannot miss it.
        ksnetHandler.requestBarcodeQrReader()
    }

    /**
     * The error code and message are copied from the reply. The payment amount comes from the
     * original request, not the reply. The other fields are copied from the reply with no check,
     * so on failure they hold whatever the reply contains.
     */
    private fun callbackCreditCard(data: CreditCardRequest, ksnetResponse: KsnetResponse, callback: (creditCardResponse: CreditCardResponse) -> Unit) {
        // Starts with all detail fields null; the assignments below fill them in.
        val resultData = CreditCardResponse(ksnetResponse.errorCode, ksnetResponse.errorMsg,
                null, null, null, null, null, null, null, null, null, null)
        // 결제금액
        resultData.paymentAmount = data.paymentAmount
        // 승인번호
        resultData.authNumber = ksnetResponse.authNo
        // 승인일자
        resultData.authDate = ksnetResponse.authDate
        // 가맹점번호
        resultData.merchantNumber = ksnetResponse.merchantRegNo
        // 발행사코드
        resultData.issueCode = ksnetResponse.issuerCode
        // 발행사명
        resultData.issueCard = ksnetResponse.issuerName
        // 매입사코드
        resultData.purchaseCode = ksnetResponse.accepterCode
        // 매입사명
        resultData.purchaseCard = ksnetResponse.accepterName
        // TID
        resultData.terminalID = ksnetResponse.vanKey
        // 카드번호
        resultData.cardNumber = ksnetResponse.cardNo

        callback(resultData)
    }

    /**
     * Uses the same field mapping as the card mapper, including `cardNo`, only into a
     * `CashResponse`.
     */
    private fun callbackCash(data: CashRequest, ksnetResponse: KsnetResponse, callback: (cashResponse: CashResponse) -> Unit) {
        val resultData = CashResponse(ksnetResponse.errorCode, ksnetResponse.errorMsg,
                null, null, null, null, null, null, null, null, null, null)
        // 결제금액
        resultData.paymentAmount = data.paymentAmount
        // 승인번호
        resultData.authNumber = ksnetResponse.authNo
        // 승인일자
        resultData.authDate = ksnetResponse.authDate
        // 가맹점번호
        resultData.merchantNumber = ksnetResponse.merchantRegNo
        // 발행사코드
        resultData.issueCode = ksnetResponse.issuerCode
        // 발행사명
        resultData.issueCard = ksnetResponse.issuerName
        // 매입사코드
        resultData.purchaseCode = ksnetResponse.accepterCode
        // 매입사명
        resultData.purchaseCard = ksnetResponse.accepterName
        // TID
        resultData.terminalID = ksnetResponse.vanKey
        // 카드번호
        resultData.cardNumber = ksnetResponse.cardNo

        callback(resultData)
    }

    /**
     * Adds two easy-pay fields to the card mapping: the payment method, decoded by
     * `ksnetHandler.convertPayType` from the reply's `reserved` value, and the POS serial number.
     */
    private fun callbackEasyPay(data: EasyPayRequest, ksnetResponse: KsnetResponse, callback: (easyPayResponse: EasyPayResponse) -> Unit) {
        val resultData = EasyPayResponse(ksnetResponse.errorCode, ksnetResponse.errorMsg,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null)
        // 결제금액
        resultData.paymentAmount = data.paymentAmount
        // 승인번호
        resultData.authNumber = ksnetResponse.authNo
        // 승인일자
        resultData.authDate = ksnetResponse.authDate
        // 가맹점번호
        resultData.merchantNumber = ksnetResponse.merchantRegNo
        // 발행사코드
        resultData.issueCode = ksnetResponse.issuerCode
        // 발행사명
        resultData.issueCard = ksnetResponse.issuerName
        // 매입사코드
        resultData.purchaseCode = ksnetResponse.accepterCode
        // 매입사명
        resultData.purchaseCard = ksnetResponse.accepterName
        // TID
        resultData.terminalID = ksnetResponse.vanKey
        // 카드번호
        resultData.cardNumber = ksnetResponse.cardNo
        // 결제수단
        resultData.payType = ksnetHandler.convertPayType(ksnetResponse.reserved)
        // Copied as is from the reply; only the pay type goes through a conversion.
        resultData.posSerialNo = ksnetResponse.posSerialNo

        // Invoked once per reply; the caller receives the response object built here.
        callback(resultData)
    }
}
