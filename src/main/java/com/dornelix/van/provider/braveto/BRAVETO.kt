/*
 * Bridges the library's generic payment calls to a separate payment agent app, reached through a
 * BRAVETOHandler that sends requests and returns replies. initialize copies the terminal number,
 * business number and stored serial number into VanConfigs, then either downloads merchant data or
 * opens a dialog so the user can enter the missing values. Each approve or cancel method first
 * puts its own lambda into the handler's single responseCallback slot. It then either fails at
 * once with code 99 when the device number is empty, or builds a positional BravetoRequest and
 * passes it to requestTransaction. Replies go through callbackCreditCard, callbackCash or
 * callbackEasyPay, which turn the answer code into 0, -1 or 9 and copy the reply fields into the
 * library's response model.
 */
package com.dornelix.van.provider.braveto

import android.app.Activity
import android.os.Build
import android.util.Log
import android.widget.Toast
import com.dornelix.van.R
import com.dornelix.van.base.VANBase
import com.dornelix.van.dialog.VanConfigDialog
import com.dornelix.van.model.cash.CashRequest
import com.dornelix.van.model.cash.CashResponse
import com.dornelix.van.model.creditcard.CreditCardRequest
import com.dornelix.van.model.creditcard.CreditCardResponse
import com.dornelix.van.model.easypay.EasyPayRequest
import com.dornelix.van.model.easypay.EasyPayResponse
import com.dornelix.van.provider.braveto.model.BravetoRequest
import com.dornelix.van.provider.braveto.model.BravetoResponse
import com.dornelix.van.util.PackageUtil
import com.dornelix.van.util.VanConfigs
import com.dornelix.van.util.VanSharedPreferences
import com.dornelix.van.util.isExist
import java.util.Locale

/**
 * BRAVETO VAN 처리
 *
 */
class BRAVETO(activity: Activity) : VANBase(activity) {
    val TAG: String = javaClass.simpleName
    /**
     * Checked with PackageUtil.hasPackage in initialize; if the package is missing, no download or
     * dialog is attempted.
     */
    private val BRAVETO_PACKAGE_NAME = "com.braveto.androidpos"

    /**
     * Holds one responseCallback at a time, so each request method must reassign it before
     * sending; otherwise a reply would be routed to the previous request's callback.
     */
    private val bravetoHandler: BRAVETOHandler = BRAVETOHandler(activity, launcherUtil)
    /**
     * Null whenever no dialog is open; the dismiss listener resets it, which lets
     * showMerchantDownloadDialog open at most one dialog at a time.
     */
    private var configDialog: VanConfigDialog? = null

    override fun initialize() {
        // VanConfigs is shared state that downloadMerchant reads later, so it must be filled
        // before any download call.
        VanConfigs.vanTerminalId = vanDeviceNum
        VanConfigs.vanBusinessNum = vanBusinessNum
        // Falls back to an empty string when no serial was saved under "serialNum" in the
        // "vanLibrary" preferences; the isExist check below decides whether that value is usable.
        VanConfigs.vanSerialNum = VanSharedPreferences(activity, "vanLibrary")
                .getString("serialNum", "")

        // When the agent is not installed, only a warning is logged and the method returns without
        // any user prompt.
        if (PackageUtil().hasPackage(activity, BRAVETO_PACKAGE_NAME)) {
            Log.i(TAG, "BRAVETO VAN Agent 존재")
            //서버에 요청전 필수정보 모두 존재하는지 체크
            if (VanConfigs.vanTerminalId.isExist() && VanConfigs.vanBusinessNum.isExist() && VanConfigs.vanSerialNum.isExist()) {
                downloadMerchant()  //식별코드로 가맹점 다운로드
            } else {
                showMerchantDownloadDialog()
            }
        } else {
            Log.w(TAG, "BRAVETO VAN Agent 존재하지 않음..")
        }
    }

    /**
     * 가맹점 다운로드
     */
    fun downloadMerchant() {
        Log.i(TAG, "가맹점 다운로드")
        // The handler passes an Intent, or null when the agent gave no answer, to the trailing
        // lambda; both failure paths end by reopening the config dialog.
        bravetoHandler.downloadMerchant(
            VanConfigs.vanTerminalId,
            VanConfigs.vanBusinessNum,
            VanConfigs.vanSerialNum,
        ) { intent ->
            if (intent == null) {
                Log.w(TAG, "가맹점 다운로드 BRAVETO 응답 없음")

                Toast.makeText(
                    activity,
                    activity.getString(R.string.download_merchant_fail) + activity.getString(R.string.fail_code_response_null),
                    Toast.LENGTH_SHORT,
                )
                    .show()

                showMerchantDownloadDialog()
            } else {
                // The Class-typed getSerializableExtra overload exists only from API 33, so older
                // devices use the deprecated untyped call; both cast the "hashMap" extra to a
                // String map.
                val hashMap: HashMap<String, String> = if (Build.VERSION.SDK_INT >= 33) {
                    intent.getSerializableExtra("hashMap", HashMap::class.java) as HashMap<String, String>
                } else {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra("hashMap") as HashMap<String, String>
                }
                Log.i(TAG, "가맹점 다운로드 BRAVETO 응답 hashMap = $hashMap")

                // Only the exact answer code "0000" counts as success; any other value, including
                // a missing "AnsCode" key, goes to the failure branch.
                if (hashMap["AnsCode"] == "0000") {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.download_merchant_success),
                        Toast.LENGTH_SHORT,
                    )
                        .show()
                } else {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.download_merchant_fail) + "(" + hashMap["Message"] + ")",
                        Toast.LENGTH_SHORT,
                    )
                        .show()

                    // The dialog's success callback calls downloadMerchant again, so a failed
                    // download can be retried until it succeeds or the user leaves the dialog.
                    showMerchantDownloadDialog()
                }
            }
        }
    }

    /**
     * 서버로 요청할 필수값이 없는경우 사용자 설정 필요
     */
    private fun showMerchantDownloadDialog() {
        // Dialog creation and display are posted to the UI thread because this method is reached
        // both from initialize and from the download reply lambda.
        activity.runOnUiThread {
            Log.i(TAG, "가맹점 다운로드 값 설정 configDialog = $configDialog")

            // If a dialog is already showing, a second call does nothing, so repeated failures do
            // not stack dialogs.
            if (configDialog == null) {
                configDialog = VanConfigDialog(
                    activity,
                    object : VanConfigDialog.CheckSuccess {
                        override fun isSuccess(tof: Boolean) {
                            Log.i(TAG, "가맹점 다운로드 값 설정 성공 여부 tof = $tof")

                            // A false result only gets logged; no download is retried.
                            if (tof) {
                                downloadMerchant()  //식별코드로 가맹점 다운로드
                            }
                        }
                    },
                )
                // Clearing the field on dismiss lets the next failure create a new dialog; without
                // it the null check above would block every later dialog.
                configDialog!!.setOnDismissListener {
                    configDialog = null
                }
                configDialog!!.setFocusAble(true)
                configDialog!!.show()
            }
        }
    }

    /**
     * 신용카드 승인요청
     *
     * @param data
     * @param callback
     */
    override fun approvalCreditCard(
        data: CreditCardRequest,
        callback: (CreditCardResponse) -> Unit,
    ) {
        Log.i(TAG, "BRAVETO 신용카드 승인요청 CreditCardRequest = $data")

        // The callback is assigned before the terminal check, so on the empty-number path it stays
        // set even though nothing is sent.
        bravetoHandler.responseCallback = { bravetoResponse ->
            callbackCreditCard(data, bravetoResponse, callback)
        }

        // An empty device number is reported synchronously with code 99 and the check_terminal_id
        // message, without contacting the agent.
        if (vanDeviceNum.isEmpty()) {
            val errorMsg = activity.getString(R.string.check_terminal_id)

            callback(CreditCardResponse(99, errorMsg))
        } else {
            val terminalNum: String = vanDeviceNum //단말기번호
            // Sends the net amount, because VAT, service and tax-free amounts go in their own
            // fields; e.g. payment 11000, VAT 1000, service 0, free 0 gives "10000".
            val amount: String = (data.paymentAmount - data.vatAmount - data.serviceAmount - data.freeAmount).toString() //결제금액
            val tax: String = data.vatAmount.toString() //VAT
            val bongSa = data.serviceAmount.toString()
            val tip: String = data.freeAmount.toString() // 면세금액
            // Installment is zero-padded to two digits: 0 becomes "00", 3 becomes "03".
            val halbu: String = String.format(Locale.getDefault(), "%02d", data.installment)

            // BravetoRequest takes 24 positional arguments, so each value's position decides its
            // field; approval leaves slots 3 and 4 null, and cancel requests fill them with the
            // original date and number.
            val intentRequest = BravetoRequest(
                "A10", terminalNum, null, null, "I", amount, tax, bongSa,
                tip, halbu, null, null, null, null, null, null, "0",
                null, null, null, null, null, null, null,
            )

            bravetoHandler.requestTransaction(intentRequest)
        }
    }

    /**
     * 신용카드 취소요청
     *
     * @param data
     * @param callback
     */
    override fun cancelCreditCard(
        data: CreditCardRequest,
        callback: (CreditCardResponse) -> Unit,
    ) {
        Log.i(TAG, "BRAVETO 신용카드 취소요청 CreditCardRequest = $data")

        bravetoHandler.responseCallback = { bravetoResponse ->
            callbackCreditCard(data, bravetoResponse, callback)
        }

        if (vanDeviceNum.isEmpty()) {
            val errorMsg = activity.getString(R.string.check_terminal_id)

            callback(CreditCardResponse(99, errorMsg))
        } else {
            val terminalNum: String = vanDeviceNum  //단말기번호
            // The original approval date and number identify the transaction to cancel; both may
            // be null if the caller did not set them.
            val dealNum: String? = data.authDate //승인날짜
            val authNum: String? = data.authNumber // 승인번호
            // Cancel sends the full paymentAmount with no VAT, service or tax-free split, unlike
            // approvalCreditCard, which sends the net amount.
            val amount: String = data.paymentAmount.toString()
            val halbu: String = String.format(Locale.getDefault(), "%02d", data.installment)

            // Differs from the approval request by the "A20" code, the filled slots 3 and 4, and
            // null tax, service and tip slots.
            val intentRequest = BravetoRequest(
                "A20", terminalNum, dealNum, authNum, "I", amount, null, null,
                null, halbu, null, null, null, null, null, null,
                "0", null, null, null, null, null, null, null,
            )

            bravetoHandler.requestTransaction(intentRequest)
        }
    }

    /**
     * 현금영수증 승인요청 (소득공제, 사업자지출증빙)
     *
     * @param data
     * @param callback
     */
    override fun approvalCash(data: CashRequest, callback: (CashResponse) -> Unit) {
        Log.i(TAG, "BRAVETO 현금 영수증 승인요청 CashRequest = $data")

        bravetoHandler.responseCallback = { bravetoResponse ->
            callbackCash(data, bravetoResponse, callback)
        }

        if (vanDeviceNum.isEmpty()) {
            val errorMsg = activity.getString(R.string.check_terminal_id)

            callback(CashResponse(99, errorMsg))
        } else {
            val terminalNum: String = vanDeviceNum //단말기번호
            // Same net calculation as the card approval; e.g. 5500 with VAT 500 and nothing else
            // gives "5000".
            val amount = (data.paymentAmount - data.vatAmount - data.serviceAmount - data.freeAmount).toString() //결제금액
            val tax: String = data.vatAmount.toString() // VAT
            val bongSa = data.serviceAmount.toString()
            val tip: String = data.freeAmount.toString() // 면세금액
            // The library's cash type is shifted up by one for the agent: 0 becomes "1" and 1
            // becomes "2".
            val cashType = (data.cashType + 1).toString()

            // Cash requests put empty strings, not null, in the installment slot and in slots 15
            // and 17.
            val intentRequest = BravetoRequest(
                "B10", terminalNum, null, null, "K", amount, tax, bongSa,
                tip, "", null, null, null, null, "", null,
                "", cashType, null, null, null, null, null, null,
            )

            bravetoHandler.requestTransaction(intentRequest)
        }
    }

    /**
     * 현금영수증 취소요청 (소득공제, 사업자지출증빙)
     *
     * @param data
     * @param callback
     */
    override fun cancelCash(data: CashRequest, callback: (CashResponse) -> Unit) {
        Log.i(TAG, "BRAVETO 현금 영수증 취소요청 CashRequest = $data")

        bravetoHandler.responseCallback = { bravetoResponse ->
            callbackCash(data, bravetoResponse, callback)
        }

        if (vanDeviceNum.isEmpty()) {
            val errorMsg = activity.getString(R.string.check_terminal_id)

            callback(CashResponse(99, errorMsg))
        } else {
            val terminalNum: String = vanDeviceNum //단말기번호
            val dealNum: String? = data.authDate //승인날짜
            val authNum: String? = data.authNumber // 승인번호
            val amount: String = data.paymentAmount.toString()
            val cashType: String = (data.cashType + 1).toString()

            // Besides the "B20" code and the original date and number, the cancel request sets
            // slot 19 to "1", which the cash approval leaves null.
            val intentRequest = BravetoRequest(
                "B20", terminalNum, dealNum, authNum, "K", amount, null, null,
                null, "", null, null, null, null, "", null,
                "", cashType, "1", null, null, null, null, null,
            )

            bravetoHandler.requestTransaction(intentRequest)
        }
    }

    /**
     * 간편결제 승인요청
     *
     * @param data
     * @param callback
     */
    override fun approvalEasyPay(data: EasyPayRequest, callback: (EasyPayResponse) -> Unit) {
        Log.i(TAG, "BRAVETO 간편결제 승인요청 EasyPayRequest = $data")

        bravetoHandler.responseCallback = { bravetoResponse ->
            callbackEasyPay(data, bravetoResponse, callback)
        }

        if (vanDeviceNum.isEmpty()) {
            val errorMsg = activity.getString(R.string.check_terminal_id)

            callback(EasyPayResponse(99, errorMsg))
        } else {
            val terminalNum: String = vanDeviceNum  //단말기번호
            val amount = (data.paymentAmount - data.vatAmount - data.serviceAmount - data.freeAmount).toString() //결제금액
            val tax = data.vatAmount.toString() //VAT
            val bongSa = data.serviceAmount.toString() //봉사료
            val tip = data.freeAmount.toString() // 면세금액
            val halbu = String.format(Locale.getDefault(), "%02d", data.installment)

            // Easy-pay approval leaves slot 5 null, where card and cash use "I" and "K", and puts
            // "UN" in slot 22.
            val intentRequest = BravetoRequest(
                "E10", terminalNum, null, null, null, amount, tax, bongSa,
                tip, halbu, null, null, null, null, null, null, null, null,
                null, null, null, "UN", "", null,
            )

            bravetoHandler.requestTransaction(intentRequest)
        }
    }

    /**
     * 간편결제 취소요청
     *
     * @param data
     * @param callback
     */
    override fun cancelEasyPay(data: EasyPayRequest, callback: (EasyPayResponse) -> Unit) {
        Log.i(TAG, "BRAVETO 간편결제 취소요청 EasyPayRequest = $data")

        bravetoHandler.responseCallback = { bravetoResponse ->
            Log.i(TAG, "간편결제_ 취소요청 리스폰스 $bravetoResponse")
            callbackEasyPay(data, bravetoResponse, callback)
        }

        if (vanDeviceNum.isEmpty()) {
            val errorMsg = activity.getString(R.string.check_terminal_id)

            callback(EasyPayResponse(99, errorMsg))
        } else {
            val terminalNum: String = vanDeviceNum  //단말기번호
            val authNum: String? = data.authNumber // 승인번호
            val authDate: String? = data.authDate //승인날짜
            val amount: String = data.paymentAmount.toString()
            val halbu: String = String.format(Locale.getDefault(), "%02d", data.installment)
            // Sent in slot 13; callbackEasyPay fills EasyPayResponse.transUniqueNumber from the
            // reply's tradeNo, so a caller can pass that value back here to cancel.
            val transUniqueNumber: String? = data.transUniqueNumber
            // The handler maps the library's easy-pay type to the agent's code, which takes slot
            // 22 where approval sends "UN".
            val payType: String = bravetoHandler.convertPayTypeForBRAVETO(data.easyPayType)

            val intentRequest = BravetoRequest(
                "E20", terminalNum, authDate, authNum, null, amount, null, null,
                null, halbu, null, null, transUniqueNumber, null, null, null, null,
                null, null, null, null, payType, "", null,
            )

            bravetoHandler.requestTransaction(intentRequest)
        }
    }

    /**
     * 신용카드 콜백 데이터 처리
     *
     * @param creditCardRequest 승인, 취소 모두의 요청시 사용한값들이 필요하므로 요청시 사용된 클래스 그대로 사용
     * @param bravetoResponse
     * @param callback
     */
    private fun callbackCreditCard(
        creditCardRequest: CreditCardRequest,
        bravetoResponse: BravetoResponse,
        callback: (CreditCardResponse) -> Unit,
    ) {
        // lateinit is satisfied because every branch below assigns errorMsg before the response is
        // built.
        lateinit var errorMsg: String
        var errorCode = 0

        if (bravetoResponse.ansCode == "0000") {
            errorCode = 0
            // On success the agent's message is kept as is; a null message becomes the text null
            // through toString.
            errorMsg = bravetoResponse.message.toString()
        } else if (bravetoResponse.ansCode == "9999") {
            // A "9999" reply is split by exact match against three localized string resources;
            // only those messages give -1, and any other "9999" text gives 9.
            if (bravetoResponse.message == activity.getString(R.string.braveto_cancel_user) || bravetoResponse.message == activity.getString(
                    R.string.braveto_time_out,
                ) ||
                bravetoResponse.message == activity.getString(R.string.braveto_cancel_sign)
            ) {
                errorCode = -1
                errorMsg = "[" + bravetoResponse.ansCode + "] " + bravetoResponse.message

                Log.e(TAG, "errorMsg 1 = $errorMsg")
            } else {
                errorCode = 9
                errorMsg = "[" + bravetoResponse.ansCode + "] " + bravetoResponse.message

                Log.e(TAG, "errorMsg 2 = $errorMsg")
            }
        } else {
            // Any other code also gives 9 with the message "[code] text"; e.g. ansCode "1234" and
            // message "x" give "[1234] x".
            errorCode = 9
            errorMsg = "[" + bravetoResponse.ansCode + "] " + bravetoResponse.message

            Log.e(TAG, "errorMsg 3 = $errorMsg")
        }

        /**
         * 리턴데이터
         */
        val resultData = CreditCardResponse(errorCode, errorMsg)

        // Reply fields are copied whatever the result code is, so failed responses may still carry
        // partial data; the amount comes from the original request, not from the reply.
        resultData.apply {
            paymentAmount = creditCardRequest.paymentAmount //결제금액

            authNumber = bravetoResponse.auNo //승인번호
            authDate = bravetoResponse.trdDate //승인일자
            merchantNumber = bravetoResponse.mchNo //가맹점번호
            issueCode = bravetoResponse.ordCd //발급사코드
            issueCard = bravetoResponse.ordNm //발급사명
            purchaseCode = bravetoResponse.inpCd //매입사코드
            purchaseCard = bravetoResponse.inpNm //매입사
            terminalID = bravetoResponse.termID //단말기번호
            cardNumber = bravetoResponse.cardNo //카드번호
        }

        Log.d(TAG, "신용카드 = $resultData")

        callback(resultData)
    }

    /**
     * 현금 영수증 콜백 데이터 처리
     *
     * @param data (승인, 취소 모두 같으므로 승인에서 구현)
     * @param bravetoResponse
     * @param callback
     */
    private fun callbackCash(
        data: CashRequest,
        bravetoResponse: BravetoResponse,
        callback: (CashResponse) -> Unit,
    ) {
        lateinit var errorMsg: String
        var errorCode = 0

        // Uses the same code mapping as callbackCreditCard: "0000" gives 0, "9999" with one of the
        // three resource messages gives -1, and everything else gives 9.
        if (bravetoResponse.ansCode == "0000") {
            errorCode = 0
            errorMsg = bravetoResponse.message.toString()
        } else if (bravetoResponse.ansCode == "9999") {
            if (bravetoResponse.message == activity.getString(R.string.braveto_cancel_user) || bravetoResponse.message == activity.getString(
                    R.string.braveto_time_out,
                ) ||
                bravetoResponse.message == activity.getString(R.string.braveto_cancel_sign)
            ) {
                errorCode = -1
                errorMsg = "[" + bravetoResponse.ansCode + "] " + bravetoResponse.message

                Log.e(TAG, "errorMsg 1 = $errorMsg")
            } else {
                errorCode = 9
                errorMsg = "[" + bravetoResponse.ansCode + "] " + bravetoResponse.message

                Log.e(TAG, "errorMsg 2 = $errorMsg")
            }
        } else {
            errorCode = 9
            errorMsg = "[" + bravetoResponse.ansCode + "] " + bravetoResponse.message

            Log.e(TAG, "errorMsg 3 = $errorMsg")
        }

        /**
         * 리턴데이터
         */
        val resultData = CashResponse(errorCode, errorMsg)

        // Fills the same fields as the card response; the amount is taken from the request.
        resultData.apply {
            paymentAmount = data.paymentAmount //결제금액

            authNumber = bravetoResponse.auNo //승인번호
            authDate = bravetoResponse.trdDate //승인일자
            merchantNumber = bravetoResponse.mchNo //가맹점번호
            issueCode = bravetoResponse.ordCd //발급사코드
            issueCard = bravetoResponse.ordNm //발급사명
            purchaseCode = bravetoResponse.inpCd //매입사코드
            purchaseCard = bravetoResponse.inpNm //매입사
            terminalID = bravetoResponse.termID //단말기번호
            cardNumber = bravetoResponse.cardNo //카드번호
        }

        Log.d(TAG, "현금 영수증 = $resultData")

        callback(resultData)
    }

    /**
     * 간편결제 콜백 데이터 처리
     *
     * @param easyPayRequest
     * @param bravetoResponse
     * @param callback
     */
    private fun callbackEasyPay(
        easyPayRequest: EasyPayRequest,
        bravetoResponse: BravetoResponse,
        callback: (EasyPayResponse) -> Unit,
    ) {
        lateinit var errorMsg: String
        var errorCode = 0

        // Uses the same answer-code mapping as the other two callbacks.
        if (bravetoResponse.ansCode == "0000") {
            errorCode = 0
            errorMsg = bravetoResponse.message.toString()
        } else if (bravetoResponse.ansCode == "9999") {
            if (bravetoResponse.message == activity.getString(R.string.braveto_cancel_user) || bravetoResponse.message == activity.getString(
                    R.string.braveto_time_out,
                ) ||
                bravetoResponse.message == activity.getString(R.string.braveto_cancel_sign)
            ) {
                errorCode = -1
                errorMsg = "[" + bravetoResponse.ansCode + "] " + bravetoResponse.message

                Log.e(TAG, "errorMsg 1 = $errorMsg")
            } else {
                errorCode = 9
                errorMsg = "[" + bravetoResponse.ansCode + "] " + bravetoResponse.message

                Log.e(TAG, "errorMsg 2 = $errorMsg")
            }
        } else {
            errorCode = 9
            errorMsg = "[" + bravetoResponse.ansCode + "] " + bravetoResponse.message

            Log.e(TAG, "errorMsg 3 = $errorMsg")
        }

        /**
         * 리턴데이터
         */
        val resultData = EasyPayResponse(errorCode, errorMsg)

        // Both stay empty strings unless qrKind matches one of the two kinds checked below.
        var typeSub = ""
        var discount = ""

        // Case-sensitive comparison on a nullable string, so a null or lower-case qrKind does not
        // match; "KP" takes the sub-type from authType.
        if (bravetoResponse.qrKind.equals("KP", ignoreCase = false)) {
            typeSub = bravetoResponse.authType.toString() //결제 구분값
            discount = bravetoResponse.disAmt.toString() //할인 금액
        }

        // For "PC" the sub-type comes from pcKind instead of authType; the discount is read the
        // same way in both cases.
        if (bravetoResponse.qrKind.equals("PC", ignoreCase = false)) {
            typeSub = bravetoResponse.pcKind.toString() // PC결제 구분값
            discount = bravetoResponse.disAmt.toString() //할인 금액
        }

        resultData.apply {
            paymentAmount = easyPayRequest.paymentAmount //결제금액

            authNumber = bravetoResponse.auNo //승인번호
            authDate = bravetoResponse.trdDate //승인일자
            merchantNumber = bravetoResponse.mchNo //가맹점번호
            issueCode = bravetoResponse.ordCd //발급사코드
            issueCard = bravetoResponse.ordNm //발급사명
            purchaseCode = bravetoResponse.inpCd //매입사코드
            purchaseCard = bravetoResponse.inpNm //매입사
            terminalID = bravetoResponse.termID //단말기번호
            cardNumber = bravetoResponse.cardNo //카드번호
            // The handler derives the library's pay type from qrKind together with authType.
            payType = bravetoHandler.convertPayTypeForLibrary(bravetoResponse.qrKind, bravetoResponse.authType) //결제수단
            payTypeSub = typeSub
            // This reply value is what cancelEasyPay later needs in its request's
            // transUniqueNumber to cancel the transaction.
            transUniqueNumber = bravetoResponse.tradeNo //가맹점 거래번호
            payDiscount = discount
        }

        Log.d(TAG, "간편결제 = $resultData")

        callback(resultData)
    }
}
