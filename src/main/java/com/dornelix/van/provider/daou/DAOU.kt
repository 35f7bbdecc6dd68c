package com.dornelix.van.provider.daou

import android.app.Activity
import android.util.Log

import com.dornelix.van.R
import com.dornelix.van.base.VANBase
import com.dornelix.van.model.cash.CashRequest
import com.dornelix.van.model.cash.CashResponse
import com.dornelix.van.model.creditcard.CreditCardRequest
import com.dornelix.van.model.creditcard.CreditCardResponse
import com.dornelix.van.provider.daou.model.DaouRequest
import com.dornelix.van.provider.daou.model.DaouResponse
import com.dornelix.van.util.Util
import com.dornelix.van.util.isExist

/**
 * Integrated POS Device Interface
 */
class DAOU(activity: Activity) : VANBase(activity) {

    private val TAG = javaClass.simpleName

    /**
     * One handler serves every request, and each request replaces its single POS callback, so a
     * new request started before the previous result arrives takes over that result.
     */
    private val daouHandler: DAOUHandler = DAOUHandler(activity, launcherUtil)

    /**
     * Request Credit Card Approval
     * <br></br>If the transaction is successful in the callback function, errCode is 0, and the result data is properly set.
     * <br></br>An unsuccessful transaction has a nonzero errCode, and the errMsg is specified.
     *
     * @param  data     : Credit card transaction information
     * @param  callback : Function to be executed after the credit card processing result is received
     */
    override fun approvalCreditCard(data: CreditCardRequest, callback: (CreditCardResponse) -> Unit) {
        // "0100" selects approval in requestCredit; the matching cancel code is "0400".
        requestCredit("0100", data, callback)
    }

    /**
     * Request Cancellation of a Credit Card Approval
     * <br></br>If the transaction is successful in the callback function, errCode is 0, and the result data is properly set.
     * <br></br>An unsuccessful transaction has a nonzero errCode, and the errMsg is specified.
     *
     * @param  data     : Credit card transaction cancellation information
     * @param  callback : Function to be executed after the credit card processing result is received
     */
    override fun cancelCreditCard(data: CreditCardRequest, callback: (CreditCardResponse) -> Unit) {
        requestCredit("0400", data, callback)
    }

    /**
     * Execute credit card transaction
     */
    private fun requestCredit(reqType: String, request: CreditCardRequest, callback: (CreditCardResponse) -> Unit) {

        // Without a terminal id nothing is sent to the device and the callback runs at once with
        // errCode 99.
        if (vanDeviceNum.isEmpty()) {
            val msg = activity.getString(R.string.check_terminal_id)
            callback.invoke(CreditCardResponse(99, msg))
            return
        }

        /// Set callback function
        daouHandler.posCallback = { response ->
            /// handle transaction result
            handleCreditResponse(response, callback)
        }

        val daouRequest = DaouRequest()
        daouRequest.transId = reqType
        daouRequest.terminalId = vanDeviceNum

        /// Set installment plan period
        daouRequest.installmentMonths = request.installment.toString()

        /// Set payment amount
        daouRequest.transAmount = request.paymentAmount.toString()

        // Only approvals send the service, VAT and tax-free breakdown; cancellations send the
        // original approval date and number instead.
        when (daouRequest.transId) {
            /// Credit card transaction
            "0100" -> {
                /// Set transaction amount details
                daouRequest.serviceCharge = request.serviceAmount.toString()
                daouRequest.surtax = request.vatAmount.toString()
                daouRequest.taxExempt = request.freeAmount.toString()
            }
            /// Cancellation
            "0400" -> {
                /// Request cancels a previously approved transaction as is,
                val authDate: String = request.authDate.substring(0, 8)
                daouRequest.orgApprovalDate = authDate
                daouRequest.orgApprovalNo = request.authNumber
            }
        }

        daouHandler.requestCredit(daouRequest)
    }

    /**
     * handle transaction result
     */
    private fun handleCreditResponse(response: DaouResponse, callback: (CreditCardResponse) -> Unit) {
        /// VAN 결과 코드값에 따른 callback 전달값 설정
        var errCode: Int
        var errMsg: String
        when (response.errorCode) {
            /// 실행 결과
            "98" -> {
                // Codes "98" and the listed cancel or parameter codes map to -1, apart from the 9
                // used for other failures; the message uses errorCode and responseInfo rather than
                // responseCode.
                errCode = -1
                errMsg = "[${response.errorCode}] ${response.responseInfo}"
            }
            /// 메뉴 취소
            "0004",
            /// 취소 : 전문 수신이 완료되지 않음
            "0046",
            /// IC파라미터 전송성공
            "0054",
            /// IC파라미터 전송실패
            "0055",
            "K990" -> {
                errCode = -1
                errMsg = "[${response.errorCode}] ${response.responseInfo}"
            }
            /// 실행 결과
            "1000",
            "2000" -> {
                // Completion codes alone do not mean approval: success also needs business code
                // "10", response code "0000" and a present approval number, otherwise errCode is 9
                // with the device's display message.
                if ("10" == response.businessCode && "0000" == response.responseCode && response.approvalNo.isExist()) {
                    errCode = 0
                    errMsg = "[${response.responseCode}] ${response.displayMsg}"
                }
                else {
                    errCode = 9
                    errMsg = "[${response.responseCode}] ${response.displayMsg}"
                }
            }
            else -> {
                // Any unlisted errorCode counts as a failure with errCode 9.
                errCode = 9
                errMsg = "[${response.errorCode}] ${response.responseInfo}"
            }
        }

        // Response fields are copied whatever errCode is, so on a failure they carry whatever the
        // device returned.
        val creditRes = CreditCardResponse(errCode, errMsg).apply {

            /// Set VAN Response data order by VAN Response
            paymentAmount = Util.parseAmt(response.approvalAmount)
            authNumber = response.approvalNo
            authDate = response.transDate
            merchantNumber = response.merchantNo

            issueCode = response.issuerCode
            issueCard = response.issuerName

            purchaseCode = response.purchaseCode
            purchaseCard = response.purchaseName

            terminalID = response.terminalId
            cardNumber = response.cardNo
        }

        /// VAN result callback
        callback.invoke(creditRes)
    }

    /**
     * Request Cash Transaction
     * <br></br>If the transaction is successful in the callback function, errCode is 0, and the result data is properly set.
     * <br></br>An unsuccessful transaction has a nonzero errCode, and the errMsg is specified.
     *
     * @param  data     : Cash transaction information
     * @param  callback : Function to be executed after the cash processing result is received
     */
    override fun approvalCash(data: CashRequest, callback: (CashResponse) -> Unit) {
        // "0200" selects approval in requestCash and in getCashType; the matching cancel code is
        // "0420".
        requestCash("0200", data, callback)
    }

    /**
     * Request Cancellation of a Cash Approval
     * <br></br>If the transaction is successful in the callback function, errCode is 0, and the result data is properly set.
     * <br></br>An unsuccessful transaction has a nonzero errCode, and the errMsg is specified.
     *
     * @param  data     : Cash processing cancellation information
     * @param  callback : Function to be executed after the cash processing result is received
     */
    override fun cancelCash(data: CashRequest, callback: (CashResponse) -> Unit) {
        requestCash("0420", data, callback)
    }

    /**
     * Execute Cash transaction
     */
    private fun requestCash(reqType: String, request: CashRequest, callback: (CashResponse) -> Unit) {

        // Without a terminal id nothing is sent to the device and the callback runs at once with
        // errCode 99.
        if (vanDeviceNum.isEmpty()) {
            val msg = activity.getString(R.string.check_terminal_id)
            callback.invoke(CashResponse(99, msg))
            return
        }

        /// Set callback function
        daouHandler.posCallback = { response ->
            /// handle transaction result
            handleCashResponse(response, callback)
        }

        val daouRequest = DaouRequest()
        daouRequest.transId = reqType
        daouRequest.terminalId = vanDeviceNum

        /// Set VAN request data for VAN function codes
        daouRequest.cashType = getCashType(daouRequest.transId, request.cashType)

        /// Set payment amount
        daouRequest.transAmount = request.paymentAmount.toString()

        // Only approvals send the service, VAT and tax-free breakdown; cancellations send the
        // original approval date and number instead.
        when (daouRequest.transId) {
            /// Cash transaction
            "0200" -> {
                /// Set transaction amount details
                daouRequest.serviceCharge = request.serviceAmount.toString()
                daouRequest.surtax = request.vatAmount.toString()
                daouRequest.taxExempt = request.freeAmount.toString()
            }
            /// Cancellation
            "0420" -> {
                /// Request cancels a previously approved transaction as is,
                val authDate: String = request.authDate.substring(0, 8)
                daouRequest.orgApprovalDate = authDate
                daouRequest.orgApprovalNo = request.authNumber
            }
        }

        daouHandler.requestCash(daouRequest)
    }

    /**
     * Set VAN request data for VAN function codes
     */
    private fun getCashType(transId: String, cashType: Int): String {
        // Stays empty for an unknown transId or cashType, and the request is still sent with that
        // empty value after a warning is logged.
        var reqData = ""
        if (transId == "0200") {
            // For approval, cashType 0 maps to "1" and 1 maps to "2"; for cancellation, 0 maps to
            // "A" and 1 maps to "B".
            when (cashType) {
                /// Consumer Deduction
                0 -> reqData = "1"
                /// Business Deduction
                1 -> reqData = "2"
                else -> Log.w(TAG, "Unknown cashType")
            }
        }
        else if (transId == "0420") {
            when (cashType) {
                /// Consumer Deduction
                0 -> reqData = "A"
                /// Business Deduction
                1 -> reqData = "B"
                else -> Log.w(TAG, "Unknown cashType")
            }
        }
        else {
            Log.w(TAG, "Unknown cashType")
        }

        return reqData
    }

    /**
     * handle transaction result
     */
    private fun handleCashResponse(response: DaouResponse, callback: (CashResponse) -> Unit) {
        /// VAN 결과 코드값에 따른 callback 전달값 설정
        var errCode: Int
        var errMsg: String
        when (response.errorCode) {
            /// 실행 결과
            "98" -> {
                errCode = -1
                errMsg = "[${response.errorCode}] ${response.responseInfo}"
            }
            /// 메뉴 취소
            "0004",
            /// 취소 : 전문 수신이 완료되지 않음
            "0046",
            /// IC파라미터 전송성공
            "0054",
            /// IC파라미터 전송실패
            "0055",
            "K990" -> {
                errCode = -1
                errMsg = "[${response.errorCode}] ${response.responseInfo}"
            }
            /// 실행 결과
            "1000",
            "2000" -> {
                // Same success rule as the credit path, except the cash business code is "40"; a
                // credit result arriving here is treated as a failure.
                if ("40" == response.businessCode && "0000" == response.responseCode && response.approvalNo.isExist()) {
                    errCode = 0
                    errMsg = "[${response.responseCode}] ${response.displayMsg}"
                }
                else {
                    errCode = 9
                    errMsg = "[${response.responseCode}] ${response.displayMsg}"
                }
            }
            else -> {
                errCode = 9
                errMsg = "[${response.errorCode}] ${response.responseInfo}"
            }
        }

        val cashRes = CashResponse(errCode, errMsg).apply {

            /// Set VAN Response data order by VAN Response
            paymentAmount = Util.parseAmt(response.approvalAmount)
            authNumber = response.approvalNo
            authDate = response.transDate
            merchantNumber = response.merchantNo

            issueCode = response.issuerCode
            issueCard = response.issuerName

            purchaseCode = response.purchaseCode
            purchaseCard = response.purchaseName

            terminalID = response.terminalId
            cardNumber = response.cardNo
        }

        /// VAN result callback
        callback.invoke(cashRes)
    }

}
