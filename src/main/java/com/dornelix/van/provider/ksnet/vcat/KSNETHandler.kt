/*
 * Sends card payment, easy-pay and barcode/QR reader requests to an external agent app and turns
 * its replies into KsnetResponse objects. Each request method builds a byte telegram with Telegram
 * and puts it, with its length, in an explicit Intent. The card and easy-pay methods also log the
 * request. The Intent goes to LauncherUtil, and the result Intent comes back through a lambda to
 * the matching parser. Every outcome, including launch failures, null results and parse
 * exceptions, reaches the caller through intentCallback, so that property must be assigned before
 * any request. Local failures are reported as errorCode 99.
 */
package com.dornelix.van.provider.ksnet.vcat

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.dornelix.van.VANHelper
import com.dornelix.van.model.easypay.EasyPayType
import com.dornelix.van.provider.ksnet.Telegram
import com.dornelix.van.provider.ksnet.model.KsnetRequest
import com.dornelix.van.provider.ksnet.model.KsnetResponse
import com.dornelix.van.util.LauncherUtil
import com.dornelix.van.util.isExist

/**
 * Keeps no per-request state: context is used only for the toast on launch failure, and
 * launcherUtil only to start the agent and receive its result.
 */
class KSNETHandler(
    private val context: Context,
    private val launcherUtil: LauncherUtil
) {
    companion object {
        private const val TAG = "KSNETHandler"
    }
    /**
     * Gets every response from all three request flows. Because it is lateinit, reading it before
     * assignment throws UninitializedPropertyAccessException, and that includes the catch blocks
     * that report launch failures.
     */
    lateinit var intentCallback: (KsnetResponse) -> Unit

    /**
     * 결제 요청.
     */
    fun requestTransaction(data: KsnetRequest) {

        // The telegram is built before the try block, so an exception from makeTelegram goes to
        // the caller instead of reaching intentCallback.
        val mRequestTelegram = Telegram.makeTelegram(
            data.transType,
            data.inTranCode,
            data.inCatId,
            data.inInstallment,
            data.inTotAmt,
            data.inSvcAmt,
            data.inVatAmt,
            data.inSupplyAmt,
            data.inFreeAmt,
            data.inPosSerialNo,
            data.inOrgAuthDate,
            data.inOrgAuthNo
        )

        val componentName =
            ComponentName("com.ksnet.kscat_a", "com.ksnet.kscat_a.PaymentIntentActivity")

        // Assigning flags with = replaces any earlier flags. The explicit component alone decides
        // the target activity; the action and category do not select it.
        val intent = Intent(Intent.ACTION_MAIN)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.component = componentName
        intent.putExtra("Telegram", mRequestTelegram)
        // The byte count is sent as a separate int extra next to the array itself.
        intent.putExtra("TelegramLength", mRequestTelegram.size)

        // Only logging and launching are guarded here. The result arrives later in the lambda, and
        // responseDataParsing has its own try/catch.
        try {
            VANHelper.getInstance().writeLog(data.toString())
            launcherUtil.startActivityResultLauncher(intent) { activityResult ->
                // Activity 결과를 처리합니다.
                responseDataParsing(activityResult)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                context,
                "AGENT 앱을 확인해주세요.",
                Toast.LENGTH_SHORT
            ).show()
            intentCallback.invoke(
                KsnetResponse(errorCode = 99, errorMsg = "AGENT 앱 확인")
            )
        }
    }


    private fun responseDataParsing(data: Intent?) {
        try {
            if (data == null) {
                intentCallback.invoke(
                    KsnetResponse(
                        errorCode = 99,
                        errorMsg = "응답 데이터 NULL"
                    )
                )
                return
            }
            // A missing "result" extra gives -1, which falls to the else branch below and yields
            // errorCode 9. errorCode starts at -1 and errorMsg starts empty until the when block
            // sets them.
            val resultCode = data.getIntExtra("result", -1)
            var ksnetResponse = KsnetResponse(
                result = resultCode,
                message1 = data.getStringExtra("message1"),
                message2 = data.getStringExtra("message2"),
                responseTelegram = data.getByteArrayExtra("responseTelegram"),
                errorCode = -1,
                errorMsg = ""
            )


            // Unlike the easy-pay parser, this one parses the telegram whenever it is present,
            // whatever the result code, so the parsed fields can be filled for failure results
            // too.
            val recvByte = ksnetResponse.responseTelegram
            if (recvByte != null) {
                ksnetResponse = Telegram.parsingData(ksnetResponse, recvByte)
            }

            when (ksnetResponse.result) {
                0 -> {
                    // For result 0 the parsed status decides. "O" gives errorCode 0 with message1
                    // as errorMsg, which becomes the text "null" through toString if message1 is
                    // null. Any other status gives 9 with the parsed ksnetResult, msg1 and msg2.
                    if (ksnetResponse.status == "O") {
                        ksnetResponse.errorCode = 0
                        ksnetResponse.errorMsg = ksnetResponse.message1.toString()
                    } else {
                        ksnetResponse.errorCode = 9
                        ksnetResponse.errorMsg =
                            "[${ksnetResponse.ksnetResult}] ${ksnetResponse.msg1} ${ksnetResponse.msg2}"
                    }
                }

                // Example: result 1004 with message1 "A" and message2 "B" gives errorCode -1 and
                // errorMsg "[1004] A B".
                1000, 1004 -> {
                    ksnetResponse.errorCode = -1
                    ksnetResponse.errorMsg =
                        "[${ksnetResponse.result}] ${ksnetResponse.message1} ${ksnetResponse.message2}"
                }

                else -> {
                    ksnetResponse.errorCode = 9
                    // Uses the Intent's messages when isExist accepts message1. Otherwise it falls
                    // back to the fields parsed from the telegram, which hold KsnetResponse
                    // defaults if no telegram came back.
                    if (isExist(ksnetResponse.message1)) {
                        ksnetResponse.errorMsg =
                            "[${ksnetResponse.result}] ${ksnetResponse.message1} ${ksnetResponse.message2}"
                    } else {
                        ksnetResponse.errorMsg =
                            "[${ksnetResponse.ksnetResult}] ${ksnetResponse.msg1} ${ksnetResponse.msg2}"
                    }
                }
            }

            // Logs the final response right before delivery, so the log holds the same object the
            // callback receives.
            VANHelper.getInstance().writeLog(ksnetResponse.toString())
            intentCallback.invoke(ksnetResponse)
        } catch (e: Exception) {
            // An exception from reading extras, from Telegram parsing or from the mapping above is
            // reported as errorCode 99 with a fixed message.
            e.printStackTrace()
            intentCallback.invoke(
                KsnetResponse(
                    errorCode = 99,
                    errorMsg = "데이터 파싱 에러"
                )
            )
        }
    }


    /**
     * Follows the same flow as responseDataParsing, but parsingDataForEasyPay runs only when the
     * result is 0. Result 0 alone yields errorCode 0, with no status check.
     */
    private fun responseDataParsingForEasyPay(data: Intent?) {
        try {
            if(data ==null) {
                intentCallback.invoke(
                    KsnetResponse(
                        errorCode = 99,
                        errorMsg = "응답 데이터 NULL"
                    )
                )
                return
            }
            val resultCode = data.getIntExtra("result", -1)

            var ksnetResponse = KsnetResponse(
                result = resultCode,
                message1 = data.getStringExtra("message1"),
                message2 = data.getStringExtra("message2"),
                responseTelegram = data.getByteArrayExtra("responseTelegram"),
                errorCode = -1,
                errorMsg = ""
            )

            // 정상 응답일 때만 전문을 파싱합니다.
            if (ksnetResponse.result == 0 && ksnetResponse.responseTelegram != null) {
                val recvByte = ksnetResponse.responseTelegram
                ksnetResponse = Telegram.parsingDataForEasyPay(ksnetResponse, recvByte!!)
            }

            // Every non-zero result other than 1000 and 1004 uses the Intent's messages. For
            // example, result -1 with no messages gives errorCode 9 and errorMsg "[-1] null null".
            when (ksnetResponse.result) {
                0 -> {
                    ksnetResponse.errorCode = 0
                    ksnetResponse.errorMsg = ksnetResponse.message1.toString()
                }

                1000, 1004 -> {
                    ksnetResponse.errorCode = -1
                    ksnetResponse.errorMsg =
                        "[${ksnetResponse.result}] ${ksnetResponse.message1} ${ksnetResponse.message2}"
                }

                else -> {
                    ksnetResponse.errorCode = 9
                    ksnetResponse.errorMsg =
                        "[${ksnetResponse.result}] ${ksnetResponse.message1} ${ksnetResponse.message2}"
                }
            }

            VANHelper.getInstance().writeLog(ksnetResponse.toString())
            intentCallback.invoke(ksnetResponse)

        } catch (e: Exception) {
            e.printStackTrace()
            intentCallback.invoke(
                KsnetResponse(
                    errorCode = 99,
                    errorMsg = "데이터 파싱 에러"
                )
            )
        }
    }

    /**
     * 간편결제 승인 요청
     */
    fun requestTransactionForEasyPay(data: KsnetRequest) {

        // Takes the same fields as makeTelegram plus barcodeQr and barcodeQrType. It is built
        // outside the try, so its exceptions reach the caller.
        val mRequestTelegram = Telegram.makeTelegramForEasyPay(
            data.transType,
            data.inTranCode,
            data.inCatId,
            data.inInstallment,
            data.inTotAmt,
            data.inSvcAmt,
            data.inVatAmt,
            data.inSupplyAmt,
            data.inFreeAmt,
            data.inPosSerialNo,
            data.inOrgAuthDate,
            data.inOrgAuthNo,
            data.barcodeQr,
            data.barcodeQrType
        )

        val componentName =
            ComponentName("com.ksnet.kscat_a", "com.ksnet.kscat_a.PaymentIntentActivity")
        val intent = Intent(Intent.ACTION_MAIN)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.component = componentName
        intent.putExtra("Telegram", mRequestTelegram)
        intent.putExtra("TelegramLength", mRequestTelegram.size)

        // A launch failure shows the same toast and reports errorCode 99, as in the card flow.
        try {
            VANHelper.getInstance().writeLog(data.toString())
            launcherUtil.startActivityResultLauncher(intent) { activityResult ->
                // Activity 결과를 처리합니다.
                responseDataParsingForEasyPay(activityResult)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                context,
                "AGENT 앱을 확인해주세요.",
                Toast.LENGTH_SHORT
            ).show()
            intentCallback.invoke(
                KsnetResponse(
                    errorCode = 99,
                    errorMsg = "AGENT 앱 확인",
                )
            )
        }
    }

    /*
    //KSNet 바코드 QR 리더기 파라미터
    */
    fun requestBarcodeQrReader() {

        // Takes no KsnetRequest, builds only the "BQ" sub-function telegram, and does not write
        // the request to the log.
        val requestTelegram = Telegram.makeTelegramSubFunc("BQ")

        val componentName =
            ComponentName("com.ksnet.kscat_a", "com.ksnet.kscat_a.PaymentIntentActivity")
        val intent = Intent(Intent.ACTION_MAIN)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.component = componentName
        intent.putExtra("Telegram", requestTelegram)
        intent.putExtra("TelegramLength", requestTelegram!!.size)

        try {
            // The result is handled inline rather than in a separate parser, and the response is
            // not logged before delivery.
            launcherUtil.startActivityResultLauncher(intent) { activityResult ->
                if (activityResult == null) {
                    intentCallback.invoke(
                        KsnetResponse(
                            errorCode = 99,
                            errorMsg = "응답 데이터 NULL"
                        )
                    )
                    return@startActivityResultLauncher
                }
                // Activity 결과를 처리합니다.
                val resultCode = activityResult.getIntExtra("result", -1)

                var ksnetResponse = KsnetResponse(
                    result = resultCode,
                    message1 = activityResult.getStringExtra("message1"),
                    message2 = activityResult.getStringExtra("message2"),
                    responseTelegram = activityResult.getByteArrayExtra("responseTelegram"),
                    errorCode = -1,
                    errorMsg = ""
                )

                when (ksnetResponse.result) {
                    // Result 0 leaves errorCode at -1 and errorMsg empty unless
                    // parsingDataForBarcodeQr sets them. Result 0 and result 1000 can therefore
                    // both come out with errorCode -1.
                    0 -> {
                        if (ksnetResponse.responseTelegram != null) {
                            val responseTelegram = ksnetResponse.responseTelegram
                            ksnetResponse =
                                Telegram.parsingDataForBarcodeQr(ksnetResponse, responseTelegram!!)
                        }
                    }

                    // Both non-zero branches replace the response with a new KsnetResponse holding
                    // only errorCode and errorMsg, so result, messages and telegram are dropped.
                    // Only 1000 maps to -1 here: result 1004 with messages "A" and "B" gives
                    // errorCode 99 and "[1004] A B".
                    1000 -> {
                        ksnetResponse = KsnetResponse(
                            errorCode = -1,
                            errorMsg = "[${ksnetResponse.result}] ${ksnetResponse.message1} ${ksnetResponse.message2}"
                        )
                    }

                    else -> {
                        ksnetResponse = KsnetResponse(
                            errorCode = 99,
                            errorMsg = "[${ksnetResponse.result}] ${ksnetResponse.message1} ${ksnetResponse.message2}"
                        )
                    }
                }
                intentCallback.invoke(ksnetResponse)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                context,
                "AGENT 앱을 확인해주세요.",
                Toast.LENGTH_SHORT
            ).show()

            intentCallback.invoke(
                KsnetResponse(
                    errorCode = 99,
                    errorMsg = "AGENT 앱 확인",
                )
            )
        }
    }

    /**
     * payType 코드를 EasyPayType 순번 문자열로 변경
     */
    fun convertPayType(payType: String?): String {
        // Trims before matching, so " ZP " maps the same as "ZP", and null or unknown codes give
        // ETC. The result is the constant's ordinal as a string, so reordering EasyPayType
        // constants changes what is returned. For example, a code mapped to the first declared
        // constant returns "0".
        return when (payType?.trim()) {
            "KKOMC" -> EasyPayType.KAKAO_PAY.ordinal.toString()
            "KKOMM" -> EasyPayType.KAKAO_MONEY.ordinal.toString()
            "ZP" -> EasyPayType.ZERO_PAY.ordinal.toString()
            "AL" -> EasyPayType.ALI_PAY.ordinal.toString()
            "WXKR" -> EasyPayType.WECHAT_PAY.ordinal.toString()
            "APP" -> EasyPayType.APP_CARD.ordinal.toString()
            else -> EasyPayType.ETC.ordinal.toString()
        }
    }
}
