package com.dornelix.van.provider.secta9ine

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import com.dornelix.van.R
import com.dornelix.van.VANHelper
import com.dornelix.van.model.easypay.EasyPayType
import com.dornelix.van.provider.secta9ine.model.Secta9ineRequest
import com.dornelix.van.provider.secta9ine.model.Secta9ineResponse
import com.dornelix.van.util.LauncherUtil
import com.dornelix.van.util.createStrFromOffset
import com.dornelix.van.util.fillLeadingZero
import com.dornelix.van.util.fillTrailingSpace
import java.net.URLEncoder
import java.nio.charset.Charset

/**
 * The activity supplies string resources and the toast context, and launcherUtil carries each
 * request intent and returns the result intent to the matching parser.
 */
class Secta9ineHandler (private val activity: Activity, private val launcherUtil: LauncherUtil) {
    private val TAG = Secta9ineHandler::class.java.simpleName
    /**
     * This is the single sink for every parsed response from all three transaction kinds; reading
     * it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var posCallback : (Secta9ineResponse) -> Unit

    // 신용계열 거래 요청
    fun requestCredit(request: Secta9ineRequest) {
        // Only failures raised while preparing or starting the launch land in this catch; then no
        // response is produced and the user sees the agent-app message instead.
        try {
            // The request object is changed in place, so passing the same request twice adds the
            // prefix twice; the 8-character literal plus a 9-wide padded value gives 17 characters
            // inside the 300-wide addInfo2 slot.
            if(request.addInfo2.isNotEmpty()) {
                request.addInfo2 = "0013DPSC${fillLeadingZero(request.addInfo2, 9)}"
            }

            VANHelper.getInstance().writeLog(request.toString())
            // The lambda gets the result intent, which the parser accepts as null.
            launcherUtil.startActivityResultLauncher(createRequestIntent(createCreditReqData(request))) { intent ->
                val response = parseCreditResponseIntent(intent)
                // None of the parsers reads an amount from the reply, so the response amount is
                // always the amount that was requested.
                response.amount = request.amount

                VANHelper.getInstance().writeLog(response.toString())
                posCallback.invoke(response)
            }
        } catch (e: Exception) {
            VANHelper.getInstance().writeLog(activity.getString(R.string.fail_request_credit))
            VANHelper.getInstance().exceptionLog(e)
            Toast.makeText(activity, activity.getString(R.string.check_agent_app_message), Toast.LENGTH_SHORT).show()
        }
    }

    // Scheme 요청용 String 생성
    private fun createCreditReqData(request: Secta9ineRequest) = StringBuilder().apply {
        // Field order and widths fix the positional layout: the widths add up to 1507 characters,
        // so a padded value longer than its width would shift every later field.
        append(fillTrailingSpace(request.tranType, 2))
        append(fillTrailingSpace(request.termId, 10))
        // Numeric fields go through fillLeadingZero while text fields go through
        // fillTrailingSpace.
        append(fillLeadingZero(request.installment, 2))
        append(fillLeadingZero(request.amount, 9))
        append(fillLeadingZero(request.service, 9))
        append(fillLeadingZero(request.tax, 9))
        append(fillTrailingSpace(request.apprNum, 12))
        append(fillTrailingSpace(request.apprDate, 6))
        append(fillTrailingSpace(request.reserved, 6))
        append(fillTrailingSpace(request.signOption, 1))
        append(fillTrailingSpace(request.specialCardOption, 1))
        append(fillTrailingSpace(request.addInfo, 12))
        append(fillTrailingSpace(request.compInfo, 8))
        append(fillTrailingSpace(request.seqNum, 6))
        append(fillTrailingSpace(request.productCode, 6))
        append(fillTrailingSpace(request.securityLevel, 1))
        append(fillTrailingSpace(request.userInfo, 13))
        append(fillTrailingSpace(request.domain, 40))
        append(fillTrailingSpace(request.addBarcodeInfo, 1024))
        append(fillTrailingSpace(request.compServerIp, 20))
        append(fillTrailingSpace(request.mallBizNum, 10))
        append(fillTrailingSpace(request.addInfo2, 300))
    }.toString()

    // 신용계열 거래 결과 수신 데이터 파싱
    private fun parseCreditResponseIntent(intent: Intent?) = Secta9ineResponse().apply {
        // A null intent leaves a default response, which the caller then gives only the amount.
        intent?.let {
            // A missing recv_code becomes -1, so it takes the error branch below.
            val recvCode = it.getIntExtra("recv_code", -1)
            val recvData = it.getStringExtra("recv_data") ?: ""
            if(recvCode > 0) {
                // Offsets are byte positions in the EUC-KR encoding, where a Korean character
                // takes two bytes, so slicing the String by characters would misplace fields.
                val data = recvData.toByteArray(Charset.forName("EUC-KR"))
                tranType = data.createStrFromOffset(0, 2)
                termId = data.createStrFromOffset(2, 10)
                this.recvCode = data.createStrFromOffset(12, 4)
                posEntryMode = data.createStrFromOffset(16, 2)
                cardNo = data.createStrFromOffset(18, 20)
                apprDate = data.createStrFromOffset(38, 10)
                apprNum = data.createStrFromOffset(48, 12)
                // Name and message fields are decoded back as EUC-KR text, while the other fields
                // use the helper's default.
                issueName = data.createStrFromOffset(60, 16, "EUC-KR")
                issueCode = data.createStrFromOffset(76, 2)
                purchaseName = data.createStrFromOffset(78, 16, "EUC-KR")
                purchaseCode = data.createStrFromOffset(94, 2)
                merchantNo = data.createStrFromOffset(96, 15)
                sendType = data.createStrFromOffset(111, 2)
                msg1 = data.createStrFromOffset(113, 32, "EUC-KR")
                msg2 = data.createStrFromOffset(145, 32, "EUC-KR")
                msg3 = data.createStrFromOffset(177, 32, "EUC-KR")
                msg4 = data.createStrFromOffset(209, 32, "EUC-KR")
                this.reserved = data.createStrFromOffset(241, 6)
                securityLevel = data.createStrFromOffset(247, 1)
                // After the fixed 248-byte header, the remaining bytes up to 300 form addInfo; for
                // a 400-byte reply that is min(152, 300) = 152 bytes.
                this.addInfo = data.createStrFromOffset(248, Math.min(data.size - 248, 300))
            } else {
                // A code of zero or below means there is no record to slice, so the numeric code
                // and the raw text are kept as they came.
                this.recvCode = recvCode.toString()
                msg1 = recvData
            }
        }
    }

    // 현금영수증 거래 요청
    fun requestCash(request: Secta9ineRequest) {
        try {
            // These two fields are always overwritten, so caller-supplied values for them never
            // reach the agent.
            request.cashCancelReason = "1"
            request.keyIn = "Y"
            VANHelper.getInstance().writeLog(request.toString())
            launcherUtil.startActivityResultLauncher(createRequestIntent(createCashReqData(request))) { intent ->
                val response = parseCashResponseIntent(intent)
                response.amount = request.amount

                VANHelper.getInstance().writeLog(response.toString())
                posCallback.invoke(response)
            }
        } catch (e: Exception) {
            VANHelper.getInstance().writeLog(activity.getString(R.string.fail_request_cash))
            VANHelper.getInstance().exceptionLog(e)
            Toast.makeText(activity, activity.getString(R.string.check_agent_app_message), Toast.LENGTH_SHORT).show()
        }
    }

    private fun createCashReqData(request: Secta9ineRequest) = StringBuilder().apply {
        // The cash layout adds up to 210 characters and shares the first six slots with the credit
        // layout.
        append(fillTrailingSpace(request.tranType, 2))
        append(fillTrailingSpace(request.termId, 10))
        // cashTranType occupies the 2-wide slot that holds installment in the credit layout.
        append(fillLeadingZero(request.cashTranType, 2))
        append(fillLeadingZero(request.amount, 9))
        append(fillLeadingZero(request.service, 9))
        append(fillLeadingZero(request.tax, 9))
        append(fillTrailingSpace(request.apprNum, 12))
        append(fillTrailingSpace(request.apprDate, 6))
        append(fillTrailingSpace(request.cashCancelReason, 1))
        append(fillTrailingSpace(request.reserved, 67))
        append(fillTrailingSpace(request.keyIn, 1))
        append(fillTrailingSpace(request.addInfo, 12))
        append(fillTrailingSpace(request.compInfo, 8))
        append(fillTrailingSpace(request.seqNum, 6))
        append(fillTrailingSpace(request.productCode, 6))
        append(fillTrailingSpace(request.merchantId, 2))
        append(fillTrailingSpace(request.merchantField, 30))
        append(fillTrailingSpace(request.keyInInfo, 18))
    }.toString()

    private fun parseCashResponseIntent(intent: Intent?) = Secta9ineResponse().apply {
        // The cash reply has no issuer, purchaser or merchant fields, so the messages start at
        // offset 60 instead of 113.
        intent?.let {
            val recvCode = it.getIntExtra("recv_code", -1)
            Log.d(TAG, "recvCode: $recvCode")
            val recvData = it.getStringExtra("recv_data") ?: ""
            Log.d(TAG, "recvData: $recvData")
            if(recvCode > 0) {
                val data = recvData.toByteArray(Charset.forName("EUC-KR"))
                tranType = data.createStrFromOffset(0, 2)
                termId = data.createStrFromOffset(2, 10)
                this.recvCode = data.createStrFromOffset(12, 4)
                posEntryMode = data.createStrFromOffset(16, 2)
                cardNo = data.createStrFromOffset(18, 20)
                apprDate = data.createStrFromOffset(38, 10)
                apprNum = data.createStrFromOffset(48, 12)
                msg1 = data.createStrFromOffset(60, 32, "EUC-KR")
                msg2 = data.createStrFromOffset(92, 32, "EUC-KR")
                msg3 = data.createStrFromOffset(124, 32, "EUC-KR")
                msg4 = data.createStrFromOffset(156, 32, "EUC-KR")
                // The fixed part ends at byte 188, and addInfo takes the remaining bytes, capped
                // at 300.
                this.addInfo = data.createStrFromOffset(188, Math.min(data.size - 188, 300))
            } else {
                this.recvCode = recvCode.toString()
                msg1 = recvData
            }
        }
    }

    // 간편결제 거래 요청
    fun requestEasyPay(request: Secta9ineRequest) {
        try {
            // compInfo and multiBusYN are forced for every easy-pay request, whatever the caller
            // set.
            request.compInfo = "SSAM"
            request.multiBusYN = "N"
            // Same addInfo2 prefixing as in requestCredit, applied in place before serialising.
            if(request.addInfo2.isNotEmpty()) {
                request.addInfo2 = "0013DPSC${fillLeadingZero(request.addInfo2, 9)}"
            }

            VANHelper.getInstance().writeLog(request.toString())
            launcherUtil.startActivityResultLauncher(createRequestIntent(createEasyPayReqData(request))) { intent ->
                val response = parseEasyPayResponseIntent(intent)
                response.amount = request.amount

                VANHelper.getInstance().writeLog(response.toString())
                posCallback.invoke(response)
            }
        } catch (e: Exception) {
            VANHelper.getInstance().writeLog(activity.getString(R.string.fail_request_easy_pay))
            VANHelper.getInstance().exceptionLog(e)
            Toast.makeText(activity, activity.getString(R.string.check_agent_app_message), Toast.LENGTH_SHORT).show()
        }
    }

    private fun createEasyPayReqData(request: Secta9ineRequest) = StringBuilder().apply {
        // The easy-pay layout adds up to 1500 characters and places compInfo, seqNum and the
        // 1024-wide barcode before the amounts.
        append(fillTrailingSpace(request.tranType, 2))
        append(fillTrailingSpace(request.termId, 10))
        append(fillTrailingSpace(request.compInfo, 8))
        append(fillTrailingSpace(request.seqNum, 6))
        append(fillTrailingSpace(request.paymentBarcode, 1024))
        append(fillLeadingZero(request.installment, 2))
        append(fillLeadingZero(request.amount, 9))
        append(fillLeadingZero(request.service, 9))
        append(fillLeadingZero(request.tax, 9))
        // apprNum is 20 wide here instead of 12, and apprDate is zero-padded rather than
        // space-padded.
        append(fillTrailingSpace(request.apprNum, 20))
        append(fillLeadingZero(request.apprDate, 6))
        // The one-byte slot here carries the multi-business flag.
        append(fillTrailingSpace(request.multiBusYN, 1))
        append(fillTrailingSpace(request.signOption, 1))
        append(fillTrailingSpace(request.addInfo2, 300))
        append(fillTrailingSpace(request.reserved, 93))
    }.toString()

    private fun parseEasyPayResponseIntent(intent: Intent?) = Secta9ineResponse().apply {
        intent?.let {
            val recvCode = it.getIntExtra("recv_code", -1)
            Log.d(TAG, "recvCode: $recvCode")
            val recvData = it.getStringExtra("recv_data") ?: ""
            Log.d(TAG, "recvData: $recvData")
            if(recvCode > 0) {
                val data = recvData.toByteArray(Charset.forName("EUC-KR"))
                tranType = data.createStrFromOffset(0, 2)
                termId = data.createStrFromOffset(2, 10)
                // The extra 1-byte status field moves recvCode to offset 13, so the later offsets
                // differ from the credit reply.
                status = data.createStrFromOffset(12, 1)
                this.recvCode = data.createStrFromOffset(13, 4)
                easyPayType = data.createStrFromOffset(17, 3)
                cardNo = data.createStrFromOffset(20, 30)
                apprDate = data.createStrFromOffset(50, 10)
                apprNum = data.createStrFromOffset(60, 20)
                issueCode = data.createStrFromOffset(80, 7)
                issueName = data.createStrFromOffset(87, 16, "EUC-KR")
                purchaseCode = data.createStrFromOffset(103, 7)
                purchaseName = data.createStrFromOffset(110, 16, "EUC-KR")
                merchantNo = data.createStrFromOffset(126, 20)
                sendType = data.createStrFromOffset(146, 2)
                msg1 = data.createStrFromOffset(148, 32, "EUC-KR")
                msg2 = data.createStrFromOffset(180, 32, "EUC-KR")
                msg3 = data.createStrFromOffset(212, 32, "EUC-KR")
                msg4 = data.createStrFromOffset(244, 32, "EUC-KR")
                // actualAmount and discountAmount are read as raw 9-byte strings with no numeric
                // conversion.
                actualAmount = data.createStrFromOffset(276, 9)
                discountAmount = data.createStrFromOffset(285, 9)
                // addInfo here has a fixed 300-byte width, which puts payType at 294 + 300 = 594
                // and the last field at 616 to 624.
                addInfo = data.createStrFromOffset(294, 300)
                payType = data.createStrFromOffset(594, 2)
                payTitle = data.createStrFromOffset(596, 20, "EUC-KR")
                tax = data.createStrFromOffset(616, 9)
            } else {
                this.recvCode = recvCode.toString()
                msg1 = recvData
            }
        }
    }

    // 간편결제 결제수단 코드를 EasyPayType 순번 문자열로 변환
    fun convertPayTypeForLib(payType: String, subType: String): String {
        // The result is the ordinal of an EasyPayType constant as a string, so reordering that
        // enum changes every value returned here.
        Log.d(TAG, "payType: $payType, subType: $subType")
        return when(payType) {
            "AC" -> EasyPayType.APP_CARD.ordinal.toString()
            "KP" -> if (subType == "CR") EasyPayType.KAKAO_PAY.ordinal.toString() else if(subType == "MN") EasyPayType.KAKAO_MONEY.ordinal.toString() else EasyPayType.KAKAO_PAY.ordinal.toString()
            "NP" -> EasyPayType.NAVER_PAY.ordinal.toString()
            "QE" -> EasyPayType.ETC.ordinal.toString()
            "QK" -> EasyPayType.ETC.ordinal.toString()
            "TO" -> if (subType == "CR") EasyPayType.TOSS_CARD.ordinal.toString() else if(subType == "MN") EasyPayType.TOSS_MONEY.ordinal.toString() else EasyPayType.TOSS_ACCOUNT.ordinal.toString()
            "ZP" -> EasyPayType.ZERO_PAY.ordinal.toString()
            else -> "CARD"
        }
    }

    // 요청 Intent 생성
    private fun createRequestIntent(tranData: String): Intent = Intent().apply {
        // The whole record travels in the URI of an ACTION_VIEW intent, so the o2vcat scheme
        // decides which app handles it.
        action = Intent.ACTION_VIEW
        data = StringBuilder().apply {
            append("o2vcat://tran")
            append("?call_type=")
            append(URLEncoder.encode("1", "UTF-8"))
            append("&req_msg=")
            // URLEncoder turns the padding spaces into plus signs and encodes the text as UTF-8,
            // while replies are sliced as EUC-KR bytes.
            append(URLEncoder.encode(tranData, "UTF-8"))
        }.toString().let { Uri.parse(it) }
    }
}
