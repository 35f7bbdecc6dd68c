/*
 * Sends card and cash payment or cancellation requests to an external agent app through an
 * activity-result intent, then turns the app's reply into a KftcResponse. requestTransaction picks
 * an intent action from the request code, builds the inputData map with createRequestMap and
 * launches it through LauncherUtil. When the result returns, parseResponseIntent reads the
 * outputData map, and the response is logged and handed to posCallback. posCallback must be
 * assigned before any result arrives. If the launch fails, the failure is logged by payment type
 * and a toast is shown.
 */
package com.dornelix.van.provider.kftc

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.widget.Toast
import com.dornelix.van.R
import com.dornelix.van.VANHelper
import com.dornelix.van.provider.kftc.model.KftcRequest
import com.dornelix.van.provider.kftc.model.KftcResponse
import com.dornelix.van.util.LauncherUtil
import com.dornelix.van.util.Util
import com.dornelix.van.util.intentSerializable
import java.util.HashMap

/**
 * KFTC 통신 관련 클래스
 */
class KFTCHandler(private val activity: Activity, private val launcherUtil: LauncherUtil) {
    /**
     * Called once per returned result. Being lateinit, reading it while unassigned throws, so
     * callers set it before calling requestTransaction.
     */
    lateinit var posCallback: ((KftcResponse) -> Unit)

    private val TAG = javaClass.simpleName

    fun requestTransaction(request: KftcRequest) {
        try {
            // 결제/결제 취소 요청 인텐트 생성
            val requestIntent = Intent()
            // B6 and B7 share the cash pay action, and B8 and B9 share the cash cancel action. Any
            // other code leaves the action empty, and the intent is still launched.
            requestIntent.action = when (request.code) {
                "A0" -> "android.intent.action.KFTC_PAY"
                "A4" -> "android.intent.action.KFTC_CANCEL" // payment cancel
                "B6" -> "android.intent.action.KFTC_CASH_PAY"
                "B7" -> "android.intent.action.KFTC_CASH_PAY"
                "B8" -> {
                    // The flag is set on the request itself, so createRequestMap, called below,
                    // adds CASHCANCELFLAG for both cash cancel codes.
                    request.cashCancelFlag = "1"
                    "android.intent.action.KFTC_CASH_CANCEL"
                }
                "B9" -> {
                    request.cashCancelFlag = "1"
                    "android.intent.action.KFTC_CASH_CANCEL"
                }
                else -> ""
            }
            VANHelper.getInstance().writeLog(request.toString())
            val inoutData = createRequestMap(request)
            requestIntent.putExtra("inputData", inoutData)
            // Runs the lambda only when the agent app returns a result, not when this method
            // returns.
            launcherUtil.startActivityResultLauncher(requestIntent) {
                val response = parseResponseIntent(it)
                VANHelper.getInstance().writeLog(response.toString())
                posCallback(response)
            }
        } catch (ex: Exception) {
            // The toast below is shown for every code, while a log message is written only for the
            // credit and cash codes.
            when (request.code) {
                "A0", "A4" -> {
                    VANHelper.getInstance().writeLog(activity.getString(R.string.fail_request_credit))
                }
                "B6", "B7", "B8", "B9" -> {
                    VANHelper.getInstance().writeLog(activity.getString(R.string.fail_request_cash))
                }
            }
            VANHelper.getInstance().exceptionLog(ex)
            Toast.makeText(activity, activity.getString(R.string.check_agent_app_message), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Optional fields are added only when non-empty. Payment codes always carry the three amount
     * fields, and cancel codes carry the original approval number and date.
     */
    private fun createRequestMap(request: KftcRequest): HashMap<String, String> {
        val inoutData = HashMap<String, String>()
        inoutData["CODE"] = request.code
        inoutData["PRICE"] = request.price
        if (request.creditMonth.count() > 0) inoutData["CREDITMONTH"] = request.creditMonth
        if (request.track2Data.count() > 0) inoutData["TRACK2DATA"] = request.track2Data

        if (request.cashCancelFlag.count() > 0) inoutData["CASHCANCELFLAG"] = request.cashCancelFlag
        when (request.code) {
            "A0", "B6", "B7" -> {
                // An empty tax is sent as "0", while a tax of "100" is sent unchanged. SERVFEE and
                // TAXFREE follow the same rule.
                inoutData["TAX"] = "0".takeIf { request.tax.isEmpty() } ?: request.tax
                inoutData["SERVFEE"] = "0".takeIf { request.servFee.isEmpty() } ?: request.servFee
                inoutData["TAXFREE"] = "0".takeIf { request.taxFree.isEmpty() } ?: request.taxFree
            }
            "A4" -> {
                inoutData["APPROVALNO"] = request.approvalNo
                inoutData["ORIGINDATE"] = request.tranDate
            }
            "B8" -> {
                inoutData["APPROVALNO"] = request.approvalNo
                inoutData["ORIGINDATE"] = request.tranDate
            }
            "B9" -> {
                inoutData["APPROVALNO"] = request.approvalNo
                inoutData["ORIGINDATE"] = request.tranDate
            }
            else -> {}
        }
        return inoutData
    }

    /**
     * Returns an empty KftcResponse when the intent, either map or TRANSCODE is missing. A caller
     * therefore cannot tell a missing reply from an empty one.
     */
    private fun parseResponseIntent(intent: Intent?): KftcResponse {
        val response = KftcResponse()
        if (intent == null) {
            Log.w(TAG, "responseIntent is null")
            return response
        }
        val inData = intent.intentSerializable("inputData", HashMap::class.java)
        val outData = intent.intentSerializable("outputData", HashMap::class.java)
        // Read from the intent but not used below.
        val errorMsg = intent.intentSerializable("errorMsg", HashMap::class.java)

        if (inData == null || outData == null) return response

        val transCode = Util.convertDataToStr(outData["TRANSCODE"])
        if (transCode.isEmpty()) {
            return response
        } else {
            // Characters 0 to 1 of TRANSCODE give the code, 2 to 13 give the transaction date, and
            // 14 to 16 give the receive code.
            response.code = transCode.substring(0, 2)
            response.tranDate = transCode.substring(2, 14)
            response.recvCode = transCode.substring(14, 17)
            // Each value is converted with Util.convertDataToStr, the same conversion used for
            // TRANSCODE above.
            response.price = Util.convertDataToStr(outData["PRICE"])
            response.catId = Util.convertDataToStr(outData["CATID"])
            response.draftCapture = Util.convertDataToStr(outData["DRAFTCAPTURE"])
            response.approvalNo = Util.convertDataToStr(outData["APPROVALNO"])
            response.retailerId = Util.convertDataToStr(outData["RETAILERID"])
            response.responseDisPlay = Util.convertDataToStr(outData["RESPONSEDISPLAY"])
            response.seqNo = Util.convertDataToStr(outData["SEQNO"])
            response.creditMonth = Util.convertDataToStr(outData["CREDITMONTH"])
            response.cardName = Util.convertDataToStr(outData["CARDNAME"])
            response.track2Data = Util.convertDataToStr(outData["TRACK2DATA"])
            response.buyingBankCode = Util.convertDataToStr(outData["BUYINGBANKCODE"])
            response.buyingBank = Util.convertDataToStr(outData["BUYINGBANK"])
            response.notice = Util.convertDataToStr(outData["NOTICE"])
            response.cardKind = Util.convertDataToStr(outData["CARDKIND"])
            val issuerInfo = Util.convertDataToStr(outData["ISSUER_INFO"])
            if (issuerInfo.isNotEmpty()) {
                // The first part becomes the issuer name. Dots are removed from the second part to
                // form the issuer code, so "12.34" becomes "1234".
                val issuerInfoSplit = issuerInfo.split("\u001D")
                response.issuerName = issuerInfoSplit[0]
                response.issuerCode = issuerInfoSplit[1].replace(".", "")
            }
        }
        return response
    }
}
