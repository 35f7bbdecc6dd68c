/*
 * Bridges this app to an external payment agent app by sending it intents and turning its replies
 * into NiceResponse objects. The credit, cash and easy-pay methods stamp fixed codes onto a
 * NiceRequest. createRequestTelegram serializes it into a separator-delimited string, and
 * createRequestIntent wraps that for LauncherUtil; the returned intent goes through parseResponse
 * and then to posCallback. The cash-number, barcode and restart commands send a bare keyword
 * instead, and the first two hand parseCmdResponse's result to a callback passed per call.
 * Exceptions thrown while building or launching a request are logged and shown as a short toast
 * rather than rethrown.
 */
package com.dornelix.van.provider.nice

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.widget.Toast
import com.dornelix.van.R
import com.dornelix.van.VANHelper
import com.dornelix.van.model.easypay.EasyPayType
import com.dornelix.van.provider.nice.model.NiceRequest
import com.dornelix.van.provider.nice.model.NiceResponse
import com.dornelix.van.util.LauncherUtil
import com.dornelix.van.util.Util.convertDataToStr
import com.dornelix.van.util.fillLeadingZero

class NICEHandler(
    private val activity : Activity,
    private val launcherUtil: LauncherUtil) {
    private val TAG = this.javaClass.simpleName
    /**
     * ASCII file separator (0x1C), used both to terminate request fields and to split successful
     * replies.
     */
    private val fs = 0x1C.toChar()
    /**
     * Receives parsed replies from requestCredit, requestCash and requestEasyPay; being lateinit,
     * it must be assigned before any of those results arrive or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var posCallback: (NiceResponse) -> Unit


    /**
     * Overwrites transactionType, wcc and transactionText on the caller's request object itself,
     * so those fields keep the credit values afterwards; the parsed reply goes to posCallback, not
     * to a per-call callback.
     */
    fun requestCredit(request: NiceRequest) {
        try {
            request.transactionType = "10"
            request.wcc = "I"
            request.transactionText = "HPS"
            VANHelper.getInstance().writeLog(request.toString())
            val intent = createRequestIntent(createRequestTelegram(request))
            launcherUtil.startActivityResultLauncher(intent){
                val niceResponse = parseResponse(it)
                VANHelper.getInstance().writeLog(niceResponse.toString())
                posCallback(niceResponse)
            }
        }
        catch (e: Exception){
            VANHelper.getInstance().writeLog(activity.getString(R.string.fail_request_credit))
            VANHelper.getInstance().exceptionLog(e)
            Toast.makeText(activity, activity.getString(R.string.check_agent_app_message), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Sends the keyword "REQCASHNO" as the whole payload instead of a telegram; parseCmdResponse
     * does not split the reply, so the callback sees only the return code in responseCode and the
     * raw data in responseMsg.
     */
    fun requestCashNo(callback: (NiceResponse) -> Unit) {
        try {
            val intent = createRequestIntent("REQCASHNO")
            VANHelper.getInstance().writeLog(activity.getString(R.string.request_cash_no))
            launcherUtil.startActivityResultLauncher(intent){
                val niceResponse = parseCmdResponse(it)
                VANHelper.getInstance().writeLog(activity.getString(R.string.success_request_barcode))
                callback(niceResponse)
            }
        }
        catch (e: Exception){
            VANHelper.getInstance().writeLog(activity.getString(R.string.fail_request_cash))
            VANHelper.getInstance().exceptionLog(e)
            Toast.makeText(activity, activity.getString(R.string.check_agent_app_message), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Same flow as requestCredit, but cashNo is written into cashReceiptIdentityNo, which becomes
     * the thirteenth telegram field.
     */
    fun requestCash(request: NiceRequest, cashNo : String) {
        try {
            request.transactionType = "21"
            request.wcc= "P"
            request.transactionText="HPS"
            request.cashReceiptIdentityNo = cashNo
            VANHelper.getInstance().writeLog(request.toString())
            val intent = createRequestIntent(createRequestTelegram(request))
            launcherUtil.startActivityResultLauncher(intent){
                val niceResponse = parseResponse(it)
                VANHelper.getInstance().writeLog(niceResponse.toString())
                posCallback(niceResponse)
            }
        }
        catch (e: Exception){
            VANHelper.getInstance().writeLog(activity.getString(R.string.fail_request_cash))
            VANHelper.getInstance().exceptionLog(e)
            Toast.makeText(activity, activity.getString(R.string.check_agent_app_message), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Same keyword-command flow as requestCashNo, with "REQBARCODE" as the payload and a per-call
     * callback for the unsplit reply.
     */
    fun requestBarcode(callback: (NiceResponse) -> Unit) {
        try {
            val intent = createRequestIntent("REQBARCODE")
            VANHelper.getInstance().writeLog(activity.getString(R.string.request_barcode))
            launcherUtil.startActivityResultLauncher(intent){
                val niceResponse = parseCmdResponse(it)
                VANHelper.getInstance().writeLog(activity.getString(R.string.success_request_barcode))
                callback(niceResponse)
            }
        }
        catch (e: Exception){
            VANHelper.getInstance().writeLog(activity.getString(R.string.fail_request_barcode))
            VANHelper.getInstance().exceptionLog(e)
            Toast.makeText(activity, activity.getString(R.string.check_agent_app_message), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The scanned barcode reuses the cashReceiptIdentityNo slot, and transactionText is "PRO"
     * rather than the "HPS" used for credit and cash.
     */
    fun requestEasyPay(request: NiceRequest, barcode : String) {
        try {
            request.transactionType = "10"
            request.wcc = "L"
            request.cashReceiptIdentityNo = barcode
            request.transactionText="PRO"
            VANHelper.getInstance().writeLog(request.toString())
            val intent = createRequestIntent(createRequestTelegram(request))
            launcherUtil.startActivityResultLauncher(intent){
                val niceResponse = parseResponse(it)
                VANHelper.getInstance().writeLog(niceResponse.toString())
                posCallback(niceResponse)
            }
        }
        catch (e: Exception){
            VANHelper.getInstance().writeLog(activity.getString(R.string.fail_request_easy_pay))
            VANHelper.getInstance().exceptionLog(e)
            Toast.makeText(activity, activity.getString(R.string.check_agent_app_message), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns the ordinal of the matching EasyPayType as a string, so reordering that enum changes
     * every returned value. Any code not listed, including an empty string, yields the non-numeric
     * "CARD", which callers must tell apart from the numeric results.
     */
    fun convertPayTypeForLib(payType : String) : String{
        return when(payType){
            "KKF" -> EasyPayType.KAKAO_PAY.ordinal.toString()
            "NHQ" -> EasyPayType.NAVER_PAY.ordinal.toString()
            "SG2" -> EasyPayType.SSG_PAY.ordinal.toString()
            "ZRP" -> EasyPayType.ZERO_PAY.ordinal.toString()
            "UPQ" -> EasyPayType.UNION_PAY.ordinal.toString()
            "LPY" -> EasyPayType.L_PAY.ordinal.toString()
            "APP" -> EasyPayType.APP_CARD.ordinal.toString()
            "BCQ" -> EasyPayType.BCQR.ordinal.toString()
            "ALP" -> EasyPayType.ALI_PAY.ordinal.toString()
            "WCP" -> EasyPayType.WECHAT_PAY.ordinal.toString()
            "DGB" -> EasyPayType.ETC.ordinal.toString()
            else -> "CARD"
        }
    }

    /**
     * Only transactionCode is set here: "0561" when deviceNo is "BCQ", otherwise "0421". Every
     * other field goes out as the caller left it. Unlike the payment requests, no reply is parsed
     * or forwarded to posCallback.
     */
    fun requestCancelNetwork(request: NiceRequest, deviceNo : String) {
        try {
            request.transactionCode = if(deviceNo == "BCQ") "0561" else "0421"
            VANHelper.getInstance().writeLog(request.toString())
            val intent = createRequestIntent(createRequestTelegram(request))
            launcherUtil.startActivityResultLauncher(intent){

            }
        }
        catch (e: Exception){
            VANHelper.getInstance().writeLog(activity.getString(R.string.fail_request_cancel_network))
            VANHelper.getInstance().exceptionLog(e)
            Toast.makeText(activity, activity.getString(R.string.check_agent_app_message), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Sends the keyword "RESTART"; the success line is logged whenever the launcher block runs,
     * without inspecting the returned intent.
     */
    fun requestRestart(){
        try {
            val intent = createRequestIntent("RESTART")
            VANHelper.getInstance().writeLog(activity.getString(R.string.restart_nvcat))
            launcherUtil.startActivityResultLauncher(intent){
                VANHelper.getInstance().writeLog(activity.getString(R.string.success_restart_nvcat))
            }
        }catch (e: Exception){
            VANHelper.getInstance().writeLog(activity.getString(R.string.fail_restart_nvcat))
            VANHelper.getInstance().exceptionLog(e)
            Toast.makeText(
                activity,
                activity.getString(R.string.check_agent_app_message),
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    /**
     * Concatenates the request fields in a fixed order, each followed by separators. Amounts pass
     * through fillLeadingZero with width 12, installmentOrCashType with 2 and dutyFreeAmount with
     * 9. For credit, the string begins with transactionCode, FS, "10", FS, "I", FS. Because the
     * receiver reads fields by position, adding, removing or reordering a line shifts every later
     * field.
     */
    @Suppress("UNUSED_CHANGED_VALUE")
    private fun createRequestTelegram(param: NiceRequest) : String {
        var requestTelegram = ""
        requestTelegram += addFS(param.transactionCode, 1)
        requestTelegram += addFS(param.transactionType, 1)
        requestTelegram += addFS(param.wcc, 1)
        requestTelegram += addFS(fillLeadingZero(param.transactionAmount, 12), 1)
        requestTelegram += addFS(fillLeadingZero(param.surtax, 12), 1)
        requestTelegram += addFS(fillLeadingZero(param.serviceCharge, 12), 1)
        requestTelegram += addFS(fillLeadingZero(param.installmentOrCashType, 2), 1)
        requestTelegram += addFS(param.approvalNo, 1)
        requestTelegram += addFS(param.orgTransactionDate, 1)
        requestTelegram += addFS(param.approvalCatId, 1)
        requestTelegram += addFS(param.baseCurrencyCode, 1)
        requestTelegram += addFS(param.baseTransactionAmount, 1)
        requestTelegram += addFS(param.cashReceiptIdentityNo, 1)
        // Three separators after the duty-free amount leave two empty fields before transactionNo.
        requestTelegram += addFS(fillLeadingZero(param.dutyFreeAmount, 9), 3)
        requestTelegram += addFS(param.transactionNo, 1)
        requestTelegram += addFS(param.filler, 1)
        requestTelegram += addFS(param.residentRegistrationNo, 1)
        requestTelegram += addFS(param.transactionText, 1)
        requestTelegram += addFS(param.typeClassification, 1)
        requestTelegram += addFS(param.orgTransactionNo, 1)
        requestTelegram += addFS(param.domain, 1)
        requestTelegram += addFS(param.ipAddress, 1)
        // signData is followed by six separators, which also end the telegram.
        requestTelegram += addFS(param.signData, 6)

        Log.i(TAG, "requestTelegram: $requestTelegram")
        return requestTelegram
    }

    /**
     * Appends cnt copies of the separator to inputStr. With a cnt of zero or below, the range is
     * empty and the input comes back unchanged. For example, addFS("L", 3) gives "L" followed by
     * three FS characters.
     */
    private fun addFS(inputStr: String, cnt: Int) : String {
        var addFS = inputStr
        for( i in 0 until cnt) {
            addFS += this.fs
        }
        return addFS
    }

    /**
     * Builds an implicit intent with no component, so the target is resolved by the "NICEVCAT"
     * action and the text/plain type; the telegram or keyword travels in the "NVCATSENDDATA"
     * extra.
     */
    private fun createRequestIntent(data: String): Intent {
        return Intent().apply {
            action = "NICEVCAT"
            putExtra("NVCATSENDDATA", data)
            type = "text/plain"
        }
    }

    /**
     * If the intent is null or lacks the return-code extra, the code becomes -99. If the data
     * extra is missing, responseMsg holds the localized check_agent_app_title text instead of
     * agent data.
     */
    private fun parseCmdResponse(intent: Intent?): NiceResponse {
        val returnValue = intent?.getIntExtra("NVCATRETURNCODE", -99) ?: -99
        val recvData = intent?.getStringExtra("NVCATRECVDATA") ?: activity.getString(R.string.check_agent_app_title)
        val niceResponse = NiceResponse()
        niceResponse.responseCode = returnValue.toString()
        niceResponse.responseMsg = recvData
        return niceResponse
    }

    /**
     * Uses the same -99 and fallback-text defaults as parseCmdResponse, but fully decodes the
     * reply when the agent reports success.
     */
    private fun parseResponse(intent: Intent?) : NiceResponse {
        val returnValue = intent?.getIntExtra("NVCATRETURNCODE", -99) ?: -99
        val recvData = intent?.getStringExtra("NVCATRECVDATA") ?: activity.getString(R.string.check_agent_app_title)
        val niceResponse = NiceResponse()

        Log.i(TAG, "returnValue = $returnValue, recvData = $recvData")

        // Only a return code of 1 is decoded field by field. Any other code, including -99 for a
        // missing intent, is copied as responseCode with the raw text as responseMsg.
        if (returnValue == 1) {

            // Indices 0 through 27 are read below, so a successful reply must split into at least
            // 28 pieces; a shorter one makes the indexing throw IndexOutOfBoundsException, which
            // nothing in this method catches.
            val parsingData = recvData.split(fs)
            Log.d(TAG, "parsingData: $parsingData")

            niceResponse.transactionCode = convertDataToStr(parsingData[0])
            niceResponse.transactionType = convertDataToStr(parsingData[1])
            // On success, responseCode is the third field of the reply, not the intent's return
            // code, so callers see the agent's own response code here.
            niceResponse.responseCode = convertDataToStr(parsingData[2])
            niceResponse.transactionAmount = convertDataToStr(parsingData[3])
            niceResponse.surtax = convertDataToStr(parsingData[4])
            niceResponse.serviceCharge = convertDataToStr(parsingData[5])
            niceResponse.installmentMonth = convertDataToStr(parsingData[6])
            niceResponse.approvalNo = convertDataToStr(parsingData[7])
            niceResponse.approvalDate = convertDataToStr(parsingData[8])
            niceResponse.issuerCode = convertDataToStr(parsingData[9])
            niceResponse.issuerName = convertDataToStr(parsingData[10])
            niceResponse.purchasingCode = convertDataToStr(parsingData[11])
            niceResponse.purchasingName = convertDataToStr(parsingData[12])
            niceResponse.merchantNo = convertDataToStr(parsingData[13])
            niceResponse.approvalCatId = convertDataToStr(parsingData[14])
            niceResponse.balance = convertDataToStr(parsingData[15])
            niceResponse.responseMsg = convertDataToStr(parsingData[16])
            niceResponse.cardBin = convertDataToStr(parsingData[17])
            niceResponse.cardType = convertDataToStr(parsingData[18])
            niceResponse.transactionNo = convertDataToStr(parsingData[19])
            niceResponse.transactionSerialNo = convertDataToStr(parsingData[20])
            niceResponse.occurrencePoint = convertDataToStr(parsingData[21])
            niceResponse.availablePoint = convertDataToStr(parsingData[22])
            niceResponse.accumulatedPoint = convertDataToStr(parsingData[23])
            niceResponse.cashbackFranchise = convertDataToStr(parsingData[24])
            niceResponse.cashbackAuthorizationNo = convertDataToStr(parsingData[25])
            niceResponse.dccTransactionStatus = convertDataToStr(parsingData[26])
            niceResponse.deviceNo = convertDataToStr(parsingData[27])

        } else {
            niceResponse.responseCode = returnValue.toString()
            niceResponse.responseMsg = recvData
        }

        return niceResponse
    }
}
