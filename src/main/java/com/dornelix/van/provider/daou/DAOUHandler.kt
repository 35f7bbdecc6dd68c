/*
 * Sends card and cash-receipt payment requests to an external agent app and turns its replies into
 * DaouResponse objects for the POS. requestCredit and requestCash each stamp a transaction type,
 * build a fixed-width text message and wrap it in an explicit Intent with createRequestIntent.
 * They launch it through LauncherUtil. When the result Intent comes back, the matching parser
 * slices the EUC-KR bytes at fixed offsets, and the result is logged and passed to posCallback.
 * Failures while sending show a toast, and failures while parsing return an error response with
 * code "99".
 */
package com.dornelix.van.provider.daou

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.dornelix.van.R
import com.dornelix.van.VANHelper
import com.dornelix.van.provider.daou.model.DaouRequest
import com.dornelix.van.provider.daou.model.DaouResponse
import com.dornelix.van.util.ByteArrayUtil
import com.dornelix.van.util.LauncherUtil
import com.dornelix.van.util.fillLeadingZero
import com.dornelix.van.util.fillTrailingSpace
import com.dornelix.van.util.isExist
import java.nio.charset.Charset

/**
 * Holds the Activity only for string resources and toasts, and the LauncherUtil only to start the
 * agent and receive its result Intent.
 */
class DAOUHandler(
    private val activity: Activity,
    private val launcherUtil: LauncherUtil
) {
    /**
     * Must be assigned before any result arrives, because reading an unset lateinit property
     * throws UninitializedPropertyAccessException inside the result lambda.
     */
    lateinit var posCallback: ((response: DaouResponse) -> Unit)
    private val TAG: String = javaClass.simpleName

    /**
     * Overwrites businessCode on the caller's request object before anything else, so the logged
     * request and the message built below both carry the credit code.
     */
    fun requestCredit(request: DaouRequest) {
        try {
            // 거래구분번호
            request.businessCode = "10"

            VANHelper.getInstance().writeLog(request.toString())

            // The message string becomes the "challenge" extra of the Intent, and the credit field
            // layout is the one used here.
            val requestIntent = createRequestIntent(createCreditTran(request))
            // The lambda receives the result Intent (possibly null), which parseCreditResponse
            // turns into a DaouResponse. So posCallback gets one response for each result
            // delivered, including cancels and parse errors.
            launcherUtil.startActivityResultLauncher(requestIntent) {
                val daouResponse = parseCreditResponse(it)
                VANHelper.getInstance().writeLog(daouResponse.toString())

                posCallback(daouResponse)
            }
        } catch (e: Exception) {
            // Reached when building or launching the request throws. In that case posCallback is
            // not called from here, so the only feedback is the log and the short toast.
            VANHelper.getInstance().writeLog(activity.getString(R.string.fail_request_credit))
            VANHelper.getInstance().exceptionLog(e)

            Toast.makeText(
                activity,
                activity.getString(R.string.check_agent_app_message),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Concatenates fourteen fields in fixed order through fillTrailingSpace or fillLeadingZero
     * with the given widths. The widths sum to 4+2+8+4+14+2+12+12+12+12+8+12+42+7 = 151
     * characters, and the order must match what the agent expects.
     */
    private fun createCreditTran(daouRequest: DaouRequest): String {
        val daouRequestMessage = StringBuilder()

        daouRequestMessage.append(fillTrailingSpace(daouRequest.transId, 4))
        daouRequestMessage.append(fillTrailingSpace(daouRequest.businessCode, 2))
        daouRequestMessage.append(fillTrailingSpace(daouRequest.terminalId, 8))
        daouRequestMessage.append(fillLeadingZero(daouRequest.receiptNo, 4))
        daouRequestMessage.append(fillTrailingSpace(daouRequest.terminalInfo, 14))
        daouRequestMessage.append(fillLeadingZero(daouRequest.installmentMonths, 2))
        daouRequestMessage.append(fillTrailingSpace(daouRequest.transAmount, 12))
        daouRequestMessage.append(fillTrailingSpace(daouRequest.serviceCharge, 12))
        daouRequestMessage.append(fillTrailingSpace(daouRequest.surtax, 12))
        daouRequestMessage.append(fillTrailingSpace(daouRequest.taxExempt, 12))
        daouRequestMessage.append(fillLeadingZero(daouRequest.orgApprovalDate, 8))
        daouRequestMessage.append(fillTrailingSpace(daouRequest.orgApprovalNo, 12))
        daouRequestMessage.append(fillTrailingSpace(daouRequest.merchantData, 42))
        daouRequestMessage.append(fillLeadingZero(daouRequest.prevTransNo, 7))

        return daouRequestMessage.toString()
    }

    /**
     * Checks run from outermost to innermost: no Intent, then no or empty extras, then a missing
     * or empty "result" string. Each returns early, so the byte slicing below only ever sees a
     * non-empty string.
     */
    private fun parseCreditResponse(result: Intent?): DaouResponse {
        var daouResponse: DaouResponse

        try {
            if (result == null) {
                // A null Intent is reported with the first constructor argument "98", which keeps
                // it apart from the "99" used for missing data and parse failures.
                return DaouResponse("98", responseInfo = "사용자 취소")
            }

            val bundle = result.extras
            if (bundle == null || bundle.isEmpty) {
                return DaouResponse("99", responseInfo = "응답 데이터 NULL [bundle]")
            }

            val daouResultMessage = bundle.getString("result")
            if (daouResultMessage.isNullOrEmpty()) {
                return DaouResponse(
                    "99",
                    responseInfo = "응답 데이터 NULL [result]"
                )
            }

            // The offsets below are byte positions, so the text is encoded back to EUC-KR first.
            // There a Korean character takes two bytes, and slicing the String by characters would
            // shift every later field.
            val responseData = daouResultMessage.toByteArray(Charset.forName("EUC-KR"))
            val byteArrayUtil = ByteArrayUtil

            /** 신용카드 결제 **/
            if (responseData.size >= 1300) {
                // The full layout ends at byte 1300 (prevTransNo at 1293 plus 7), so only replies
                // at least that long are sliced field by field.
                daouResponse = DaouResponse()
                daouResponse.errorCode = byteArrayUtil.arrayToStringEUCKR(responseData, 0, 4) // 오류코드
                daouResponse.transId = byteArrayUtil.arrayToStringEUCKR(responseData, 4, 4) // 거래고유번호
                daouResponse.businessCode = byteArrayUtil.arrayToStringEUCKR(responseData, 8, 2) // 거래구분번호
                daouResponse.terminalId = byteArrayUtil.arrayToStringEUCKR(responseData, 10, 8) // 단말기번호(TID)
                daouResponse.receiptNo = byteArrayUtil.arrayToStringEUCKR(responseData, 18, 4) // 전표번호
                daouResponse.responseCode = byteArrayUtil.arrayToStringEUCKR(responseData, 22, 4) // 응답코드
                daouResponse.responseInfo = byteArrayUtil.arrayToStringEUCKR(responseData, 26, 16) // 응답정보
                daouResponse.transDate = byteArrayUtil.arrayToStringEUCKR(responseData, 42, 14) // 거래일시(YYYYMMDDHHMMSS)
                daouResponse.transUniqueNo = byteArrayUtil.arrayToStringEUCKR(responseData, 56, 12) // 거래고유번호
                daouResponse.approvalNo = byteArrayUtil.arrayToStringEUCKR(responseData, 68, 12) // 승인번호
                daouResponse.issuerInfo = byteArrayUtil.arrayToStringEUCKR(responseData, 80, 19) // 발급사 정보
                daouResponse.purchaserInfo = byteArrayUtil.arrayToStringEUCKR(responseData, 99, 20) // 매입사 정보
                daouResponse.merchantNo = byteArrayUtil.arrayToStringEUCKR(responseData, 119, 15) // 가맹점 번호
                daouResponse.cardType = byteArrayUtil.arrayToStringEUCKR(responseData, 134, 1) // 카드종류
                daouResponse.cardNo = byteArrayUtil.arrayToStringEUCKR(responseData, 135, 23) // 카드번호
                daouResponse.approvalAmount = byteArrayUtil.arrayToStringEUCKR(responseData, 158, 12) // 승인금액
                daouResponse.displayMsg = byteArrayUtil.arrayToStringEUCKR(responseData, 170, 68) // 단말기전송메시지
                daouResponse.transType = byteArrayUtil.arrayToStringEUCKR(responseData, 238, 31) // 거래유형
                daouResponse.outputMsg = byteArrayUtil.arrayToStringEUCKR(responseData, 269, 1024) // 단말기출력메시지
                daouResponse.prevTransNo = byteArrayUtil.arrayToStringEUCKR(responseData, 1293, 7) // 예비필드
                // Runs only on response code "0000". issuerInfo is split after its third
                // character: for a 19-character value, characters 0 to 2 become issuerCode and the
                // rest issuerName. A value shorter than three characters would make substring
                // throw, and the catch below would turn that into the "99" response.
                if (daouResponse.responseCode == "0000" && daouResponse.issuerInfo!!.isExist()) {
                    daouResponse.issuerCode = daouResponse.issuerInfo!!.substring(0, 3)
                    daouResponse.issuerName = daouResponse.issuerInfo!!.substring(3)
                }
                if (daouResponse.responseCode == "0000" && daouResponse.purchaserInfo!!.isExist()) {
                    // Unlike the issuer split, the first character is skipped. Characters 1 to 3
                    // become purchaseCode and everything from index 4 becomes purchaseName.
                    daouResponse.purchaseCode = daouResponse.purchaserInfo!!.substring(1, 4)
                    daouResponse.purchaseName = daouResponse.purchaserInfo!!.substring(4)
                }

            } else {
                // A shorter reply is read as an error reply. The first four bytes fill errorCode,
                // and responseInfo is cut from the start of the buffer with four bytes fewer than
                // its length.
                daouResponse = DaouResponse()
                daouResponse.errorCode = byteArrayUtil.arrayToStringEUCKR(responseData, 0, 4) // 오류코드
                daouResponse.responseInfo =
                    byteArrayUtil.arrayToStringEUCKR(responseData, 0, responseData.size - 4) // 응답정보
            }

            return daouResponse

        } catch (e: Exception) {
            VANHelper.getInstance().writeLog(activity.getString(R.string.fail_parse_daou_response))
            VANHelper.getInstance().exceptionLog(e)

            // Any exception during the checks or slicing ends here and yields errorCode "99" with
            // a resource message, so the caller still receives a response instead of an exception.
            daouResponse = DaouResponse()
            daouResponse.errorCode = "99"
            daouResponse.responseInfo = activity.getString(R.string.check_agent_app_title)
        }

        return daouResponse
    }

    /**
     * Same flow as requestCredit, but it stamps businessCode "40" and uses the cash message layout
     * and cash parser.
     */
    fun requestCash(request: DaouRequest) {
        try {
            // 거래구분번호
            request.businessCode = "40"

            VANHelper.getInstance().writeLog(request.toString())

            val requestIntent = createRequestIntent(createCashTran(request))
            launcherUtil.startActivityResultLauncher(requestIntent) {
                val daouResponse = parseCashResponse(it)
                VANHelper.getInstance().writeLog(daouResponse.toString())

                posCallback(daouResponse)
            }
        } catch (e: Exception) {
            VANHelper.getInstance().writeLog(activity.getString(R.string.fail_request_cash))
            VANHelper.getInstance().exceptionLog(e)

            Toast.makeText(
                activity,
                activity.getString(R.string.check_agent_app_message),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Follows the credit layout up to terminalInfo, then puts cashType where installment months
     * were. It drops prevTransNo and adds cancelReason, keyInCode and userInfo before
     * merchantData, for 176 characters in total.
     */
    private fun createCashTran(daouRequest: DaouRequest): String {
        val daouRequestMessage = StringBuilder()

        daouRequestMessage.append(fillTrailingSpace(daouRequest.transId, 4))
        daouRequestMessage.append(fillTrailingSpace(daouRequest.businessCode, 2))
        daouRequestMessage.append(fillTrailingSpace(daouRequest.terminalId, 8))
        daouRequestMessage.append(fillLeadingZero(daouRequest.receiptNo, 4))
        daouRequestMessage.append(fillTrailingSpace(daouRequest.terminalInfo, 14))
        daouRequestMessage.append(fillTrailingSpace(daouRequest.cashType, 2))
        daouRequestMessage.append(fillTrailingSpace(daouRequest.transAmount, 12))
        daouRequestMessage.append(fillTrailingSpace(daouRequest.serviceCharge, 12))
        daouRequestMessage.append(fillTrailingSpace(daouRequest.surtax, 12))
        daouRequestMessage.append(fillTrailingSpace(daouRequest.taxExempt, 12))
        daouRequestMessage.append(fillLeadingZero(daouRequest.orgApprovalDate, 8))
        daouRequestMessage.append(fillTrailingSpace(daouRequest.orgApprovalNo, 12))
        daouRequestMessage.append(fillTrailingSpace(daouRequest.cancelReason, 1))
        daouRequestMessage.append(fillTrailingSpace(daouRequest.keyInCode, 1))
        daouRequestMessage.append(fillTrailingSpace(daouRequest.userInfo, 30))
        daouRequestMessage.append(fillTrailingSpace(daouRequest.merchantData, 42))

        return daouRequestMessage.toString()
    }

    /**
     * Uses the same early-return checks and the same "98" and "99" error responses as
     * parseCreditResponse. Only the length threshold and the field layout after approvalNo differ.
     */
    private fun parseCashResponse(result: Intent?): DaouResponse {
        var daouResponse: DaouResponse
        try {
            if (result == null) {
                return DaouResponse("98", responseInfo = "사용자 취소")
            }

            val bundle = result.extras

            if (bundle == null || bundle.isEmpty) {
                return DaouResponse("99", responseInfo = "응답 데이터 NULL [bundle]")
            }

            val daouResultMessage = bundle.getString("result")
            if (daouResultMessage.isNullOrEmpty()) {
                return DaouResponse(
                    "99",
                    responseInfo = "응답 데이터 NULL [result]"
                )
            }

            val responseData = daouResultMessage.toByteArray(Charset.forName("EUC-KR"))
            val byteArrayUtil = ByteArrayUtil

            /** 현금영수증 **/
            if (responseData.size >= 1310) {
                // Cash replies end at byte 1310 (outputMsg at 286 plus 1024), so a reply between
                // 1300 and 1309 bytes long takes the short error branch here, even though it would
                // pass the credit threshold.
                daouResponse = DaouResponse()
                daouResponse.errorCode = byteArrayUtil.arrayToStringEUCKR(responseData, 0, 4) // 오류코드
                daouResponse.transId = byteArrayUtil.arrayToStringEUCKR(responseData, 4, 4) // 거래고유번호
                daouResponse.businessCode = byteArrayUtil.arrayToStringEUCKR(responseData, 8, 2) // 거래구분번호
                daouResponse.terminalId = byteArrayUtil.arrayToStringEUCKR(responseData, 10, 8) // 단말기번호(TID)
                daouResponse.receiptNo = byteArrayUtil.arrayToStringEUCKR(responseData, 18, 4) // 전표번호
                daouResponse.responseCode = byteArrayUtil.arrayToStringEUCKR(responseData, 22, 4) // 응답코드
                daouResponse.responseInfo = byteArrayUtil.arrayToStringEUCKR(responseData, 26, 16) // 응답정보
                daouResponse.transDate = byteArrayUtil.arrayToStringEUCKR(responseData, 42, 14) // 거래일시(YYYYMMDDHHMMSS)
                daouResponse.transUniqueNo = byteArrayUtil.arrayToStringEUCKR(responseData, 56, 12) // 거래고유번호
                daouResponse.approvalNo = byteArrayUtil.arrayToStringEUCKR(responseData, 68, 12) // 승인번호
                // From offset 80 on, this layout has no issuer, purchaser, merchant or card-type
                // fields. It carries pointInfo instead, and displayMsg and transType are one byte
                // shorter and one byte longer than in the credit layout.
                daouResponse.cardNo = byteArrayUtil.arrayToStringEUCKR(responseData, 80, 23) // 번호
                daouResponse.approvalAmount = byteArrayUtil.arrayToStringEUCKR(responseData, 103, 12) // 승인금액
                daouResponse.pointInfo = byteArrayUtil.arrayToStringEUCKR(responseData, 115, 72) // 포인트정보
                daouResponse.displayMsg = byteArrayUtil.arrayToStringEUCKR(responseData, 187, 67) // 단말기전송메시지
                daouResponse.transType = byteArrayUtil.arrayToStringEUCKR(responseData, 254, 32) // 거래유형
                daouResponse.outputMsg = byteArrayUtil.arrayToStringEUCKR(responseData, 286, 1024) // 단말기출력메시지
            } else {
                daouResponse = DaouResponse()
                daouResponse.errorCode = byteArrayUtil.arrayToStringEUCKR(responseData, 0, 4) // 오류코드
                daouResponse.responseInfo =
                    byteArrayUtil.arrayToStringEUCKR(responseData, 0, responseData.size - 4) // 응답정보
            }

            return daouResponse

        } catch (e: Exception) {
            VANHelper.getInstance().writeLog(activity.getString(R.string.fail_parse_daou_response))
            VANHelper.getInstance().exceptionLog(e)

            daouResponse = DaouResponse()
            daouResponse.errorCode = "99"
            daouResponse.responseInfo = activity.getString(R.string.check_agent_app_title)
        }

        return daouResponse
    }

    /**
     * Targets one fixed package and activity by explicit class name. If that app is missing,
     * starting the Intent fails, and the exception reaches the catch in requestCredit or
     * requestCash.
     */
    private fun createRequestIntent(tranStr: String): Intent {
        val intent = Intent()
        intent.setClassName("com.daoudata.module.daouvp", "com.daoudata.module.daouvp.PopupActivity")
        // The request travels under the "challenge" key, while both parsers read the reply from
        // the "result" key of the returned extras.
        intent.putExtra("challenge", tranStr)

        return intent
    }
}
