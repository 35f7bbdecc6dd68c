/*
 * Builds fixed-width credit-card and cash payment telegrams from a JtnetRequest, sends them
 * through JTNetPosManager.jtdmProcess, and turns the reply bytes back into a JtnetResponse handed
 * to intentCallback. A request first runs setCreditRequest or setCashRequest to fill in generated
 * ids and blank slots. It then runs getCreditTelegram or createCashTelegram to pad and join the
 * fields, and the result goes to jtdmProcess. The reply, or a substitute error when an exception
 * is caught, is packed into an Intent under the three key fields and passed to responseJtnet.
 * responseJtnet reads the status byte, picks the credit or cash parser by message type and calls
 * intentCallback, so intentCallback must be assigned before any request is made.
 */
package com.dornelix.van.provider.jtnet

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.widget.Toast
import com.dornelix.van.R
import com.dornelix.van.VANHelper
import com.dornelix.van.provider.jtnet.model.JtnetRequest
import com.dornelix.van.provider.jtnet.model.JtnetResponse
import com.dornelix.van.util.ByteArrayUtil
import net.jt.pos.sdk.JTNetPosManager

/**
 * Holds the Activity only for string resources and toasts; apart from the shared callback it keeps
 * no per-transaction state, so the same instance can serve both credit and cash requests.
 */
class JTNETHandler(val activity: Activity) {
    private val TAG = this::class.java.simpleName

    /**
     * Built on first use by either set...Request method, and supplies the message id, the message
     * date and the signature flag.
     */
    private val jtnetUtil: JTNETUtil by lazy { JTNETUtil() }

    /**
     * Receives every result, success or failure; it is lateinit, so calling a request method
     * before assigning it fails with UninitializedPropertyAccessException when responseJtnet
     * invokes it, even from the catch blocks.
     */
    lateinit var intentCallback: (JtnetResponse) -> Unit

    /**
     * These keys connect the Intent built in requestCreditCard and requestCash to responseJtnet;
     * resultCode 0 means responseData carries the raw reply, and any other value is reported as
     * the response code with resultMsg as its message.
     */
    private val resultCodeKey: String = "resultCode"
    private val resultMsgKey: String = "resultMsg"
    private val responseDataKey: String = "responseData"

    /* ================================================================================================ */
    /* 신용카드 */
    /* ================================================================================================ */
    /**
     * 신용승인, 신용취소 지불요청
     * @param data  jtnet request data
     */
    fun requestCreditCard(data: JtnetRequest) {
        // Any exception thrown before or while calling jtdmProcess, including a
        // NumberFormatException from non-numeric amounts in setCreditRequest, ends in the catch
        // below and is reported with resultCode 99.
        try {
            Log.i(TAG, "신용카드 거래 요청")

            // Must run before getCreditTelegram, which indexes additionalInfo[0],
            // additionalInfo[1] and reserved[0] and reads the messageId, messageDate and
            // signatureProcessing set here.
            setCreditRequest(data)

            VANHelper.getInstance().writeLog(data.toString())

            val contract = getCreditTelegram(data)
            with(JTNetPosManager.getInstance()) {
                // The reply arrives in the Message bundle under RESPONSE_MSG and is forwarded with
                // resultCode 0 even when it is null; responseJtnet turns a null or empty array
                // into responseCode 99 with the no-response message.
                jtdmProcess(data.requestCode, contract) { msg: android.os.Message ->
                    val resultData = msg.data
                    val contractAddr = resultData.getByteArray("RESPONSE_MSG")

                    val responseIntent = Intent()
                    responseIntent.putExtra(resultCodeKey, 0)
                    responseIntent.putExtra(resultMsgKey, "")
                    responseIntent.putExtra(responseDataKey, contractAddr)
                    responseJtnet(responseIntent)
                }
            }
        } catch (e: Exception) {
            VANHelper.getInstance().writeLog(activity.getString(R.string.fail_request_credit))
            VANHelper.getInstance().exceptionLog(e)
            Toast.makeText(activity, activity.getString(R.string.check_agent_app_message), Toast.LENGTH_SHORT).show()

            // No responseData is put here, so responseJtnet takes its non-zero branch and reports
            // responseCode "99" with the check-agent title as the message.
            val responseIntent = Intent()
            responseIntent.putExtra(resultCodeKey, 99)
            responseIntent.putExtra(resultMsgKey, activity.getString(R.string.check_agent_app_title))
            responseJtnet(responseIntent)
        }
    }

    /**
     * 신용카드 payload set
     * @param data
     */
    private fun setCreditRequest(data: JtnetRequest) {
        with(data){
            this.messageId = jtnetUtil.getMessageId()
            this.messageDate = jtnetUtil.getMessageDate()
            // add(index, ...) inserts rather than replaces, so any values already in these lists
            // shift to higher indexes; the telegram reads only additionalInfo 0 and 1 and reserved
            // 0, which are these blanks.
            this.additionalInfo.add(0, "")
            this.additionalInfo.add(1, "")
            this.reserved.add(0, "")
            // The three amounts are summed as Ints, e.g. tradeAmount "10000", taxAmount "1000" and
            // serviceFee "0" give 11000; each string must parse as an Int, so an empty or
            // non-numeric amount throws here.
            this.signatureProcessing = jtnetUtil.getSignatureProcessing(this.tradeAmount.toInt() + this.taxAmount.toInt() + this.serviceFee.toInt())
        }
    }

    /**
     * 전문생성
     * @param data 신용 요청 data
     * @return 신용전문
     */
    private fun getCreditTelegram(data: JtnetRequest): ByteArray {
        val byteArrays: MutableList<ByteArray> = mutableListOf()
        with(data){
            // Widths count characters. padEnd and padStart only lengthen, so a longer value passes
            // through whole and shifts every later field. toByteArray encodes as UTF-8, so a
            // field's byte width matches its character width only for single-byte characters.
            val messageType = this.messageType.padEnd(4, ' ')
            val terminalId = this.terminalId.padEnd(10, ' ')
            val messageId = this.messageId.padEnd(12, ' ')
            val messageDate = this.messageDate.padEnd(12, ' ')
            val wcc = this.wcc.padEnd(1, ' ')
            val track2 = this.track2.padEnd(100, ' ')
            // Numeric fields are zero-padded on the left, e.g. tradeAmount "11000" becomes
            // "000011000"; text fields are space-padded on the right.
            val installmentMonth = this.installmentMonth.padStart(2, '0')
            val tradeAmount = this.tradeAmount.padStart(9, '0')
            val taxAmount = this.taxAmount.padStart(9, '0')
            val serviceFee = this.serviceFee.padStart(9, '0')
            val currencyCode = this.currencyCode.padEnd(3, ' ')
            val tradeDate = this.tradeDate.padEnd(6, ' ')
            val tradeAuthNumber = this.tradeAuthNumber.padEnd(12, ' ')
            val tradeUniqueNumber = this.tradeUniqueNumber.padEnd(12, ' ')
            val fallbackInfo = this.fallbackInfo.padEnd(3, ' ')
            val paymentCode = this.paymentCode.padEnd(2, ' ')
            val serviceCode = this.serviceCode.padEnd(8, ' ')
            val taxFreeAmount = this.taxFreeAmount.padStart(9, '0')
            val password = this.password.padEnd(18, ' ')
            val gasInfo = this.gasInfo.padEnd(24, ' ')
            val subMerchantId = this.subMerchantId.padEnd(10, ' ')
            val posSerialNumber = this.posSerialNumber.padEnd(16, ' ')
            val additionalInfo1 = this.additionalInfo[0].padEnd(32, ' ')
            val additionalInfo2 = this.additionalInfo[1].padEnd(128, ' ')
            val reserved = this.reserved[0].padEnd(64, ' ')
            val signatureProcessing = this.signatureProcessing.padEnd(1, ' ')
            val carriageReturn = this.carriageReturn

            Log.d(TAG, "signatureProcessing = $signatureProcessing")

            // The order of these adds is the telegram layout; the width comments sum to 516 bytes,
            // and the carriage-return byte makes 517.
            byteArrays.add(messageType.toByteArray())//4
            byteArrays.add(terminalId.toByteArray())//10
            byteArrays.add(messageId.toByteArray())//12
            byteArrays.add(messageDate.toByteArray())//12
            byteArrays.add(wcc.toByteArray())//1
            byteArrays.add(track2.toByteArray())//100
            byteArrays.add(installmentMonth.toByteArray())//2
            byteArrays.add(tradeAmount.toByteArray())//9
            byteArrays.add(taxAmount.toByteArray())//9
            byteArrays.add(serviceFee.toByteArray())//9
            byteArrays.add(currencyCode.toByteArray())//3
            byteArrays.add(tradeDate.toByteArray())//6
            byteArrays.add(tradeAuthNumber.toByteArray())//12
            byteArrays.add(tradeUniqueNumber.toByteArray())//12
            byteArrays.add(fallbackInfo.toByteArray())//3
            byteArrays.add(paymentCode.toByteArray())//2
            byteArrays.add(serviceCode.toByteArray())//8
            byteArrays.add(taxFreeAmount.toByteArray())//9
            byteArrays.add(password.toByteArray())//18
            byteArrays.add(gasInfo.toByteArray())//24
            byteArrays.add(subMerchantId.toByteArray())//10
            byteArrays.add(posSerialNumber.toByteArray())//16
            byteArrays.add(additionalInfo1.toByteArray())//32
            byteArrays.add(additionalInfo2.toByteArray())//128
            byteArrays.add(reserved.toByteArray())//64
            byteArrays.add(signatureProcessing.toByteArray())//1
            // carriageReturn is already a byte and is appended as is, without padding or encoding.
            byteArrays.add(byteArrayOf(carriageReturn))
        }

        return ByteArrayUtil.mergeArrays(*byteArrays.toTypedArray())
    }

    /**
     * 전문변환
     * @param intentResponse
     * @param recvByte
     * @param position
     */
    private fun responseCreditCard(intentResponse: JtnetResponse, recvByte: ByteArray, position: Int): JtnetResponse {
        Log.d(TAG, "recvByte size = " + recvByte.size)

        // Offsets are relative to position so the caller can skip a header; the last read is at
        // position + 1114, so recvByte must hold at least position + 1115 bytes, which is 1120
        // when called with 5.
        with(intentResponse){
            // Each field starts where the previous one ends (messageType 0..3, terminalId 4..13,
            // messageId 14..25 and so on), so changing one width means moving every later offset.
            this.messageType = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 0, 4)
            this.terminalId = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 4, 10)
            this.messageId = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 14, 12)
            this.swVersion = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 26, 10)
            this.hwVersion = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 36, 10)
            this.ktcAuthNum = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 46, 32)
            this.messageDate = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 78, 12)
            this.filler = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 90, 5)
            this.packetType = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 95, 1)
            this.responseCode = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 96, 4)
            this.responseMessage = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 100, 36)
            this.merchantNum = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 136, 15)
            this.issuerCode = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 151, 4)
            this.issuerName = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 155, 20)
            this.buyerCode = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 175, 4)
            this.buyerName = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 179, 20)
            this.cardType = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 199, 2)
            this.purchaseType = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 201, 1)
            this.emvDataOption = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 202, 1)
            this.cardStatementPrinting = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 203, 1)//1
            this.discountAmount = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 204, 9)
            this.occurrencePoint = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 213, 9)
            this.availablePoint = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 222, 9)
            this.accumulatedPoint = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 231, 9)
            this.giftBalance = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 240, 9)
            this.creditCardPoint = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 249, 9)
            this.pointInformation = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 258, 60)
            // These inserts go to the front of additionalInfo and printMessage, so anything the
            // lists already held moves behind the parsed entries.
            this.additionalInfo.add(0, ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 318, 16))
            this.additionalInfo.add(1, ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 334, 64))
            this.additionalInfo.add(2, ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 398, 128))
            this.track2Data = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 526, 20)
            this.printMessage.add(0, ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 546, 28))
            this.printMessage.add(1, ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 574, 28))
            this.printMessage.add(2, ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 602, 28))
            this.printMessage.add(3, ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 630, 28))
            this.printMessage.add(4, ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 658, 28))
            this.printMessage.add(5, ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 686, 28))
            // emvResponseData spans the 400 bytes from 714 to 1113, which leaves 1114 for the
            // carriage return.
            this.emvResponseData = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 714, 400)
            this.carriageReturn = recvByte[position + 1114]//1
        }
        return intentResponse
    }

    /* ================================================================================================ */
    /* 현금 */
    /* ================================================================================================ */
    /**
     * 현금승인, 현금취소 지불요청
     * @param data
     */
    fun requestCash(data: JtnetRequest) {
        try {
            Log.i(TAG, "현금 영수증 거래 요청")

            // Must come before createCashTelegram, which reads additionalInfo 0 to 2 and the
            // generated messageId and messageDate; unlike the credit path, no amount is parsed
            // here, so no signature flag is computed.
            setCashRequest(data)

            VANHelper.getInstance().writeLog(data.toString())

            //전문내용 생성
            val contract = createCashTelegram(data)

            with(JTNetPosManager.getInstance()) {
                // The reply is handled the same way as in requestCreditCard: the RESPONSE_MSG
                // bytes go to responseJtnet with resultCode 0.
                jtdmProcess(data.requestCode, contract) { msg: android.os.Message ->
                    val resultData = msg.data
                    val contractAddr = resultData.getByteArray("RESPONSE_MSG")

                    val responseIntent = Intent()
                    responseIntent.putExtra(resultCodeKey, 0)
                    responseIntent.putExtra(resultMsgKey, "")
                    responseIntent.putExtra(responseDataKey, contractAddr)
                    responseJtnet(responseIntent)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "requestCash error")
            e.printStackTrace()
            VANHelper.getInstance().writeLog(activity.getString(R.string.fail_request_cash))
            VANHelper.getInstance().exceptionLog(e)
            Toast.makeText(activity, activity.getString(R.string.check_agent_app_message), Toast.LENGTH_SHORT).show()

            // As in the credit path, leaving out responseData sends responseJtnet down its
            // non-zero branch, giving responseCode "99".
            val responseIntent = Intent()
            responseIntent.putExtra(resultCodeKey, 99)
            responseIntent.putExtra(resultMsgKey, activity.getString(R.string.check_agent_app_title))
            responseJtnet(responseIntent)
        }
    }

    /**
     * 현금 거래 payload set
     * @param data
     */
    private fun setCashRequest(data: JtnetRequest) {
        with(data){
            this.messageId = jtnetUtil.getMessageId()
            this.messageDate = jtnetUtil.getMessageDate()
            // Three blanks are inserted because the cash telegram has three additionalInfo fields,
            // 16, 32 and 128 characters wide.
            this.additionalInfo.add(0, "")
            this.additionalInfo.add(1, "")
            this.additionalInfo.add(2, "")
        }
    }

    /**
     * 현금 전문생성
     * @param data 현금 요청 data
     * @return 현금전문
     */
    private fun createCashTelegram(data: JtnetRequest): ByteArray {
        val byteArrays = mutableListOf<ByteArray>()
        with(data){
            // Same padding rules as getCreditTelegram. This layout drops installmentMonth,
            // currencyCode and the other credit-only fields and adds transactionType and
            // cancelReasonCode, for 381 bytes plus the carriage return, 382 in all.
            val messageType = this.messageType.padEnd(4, ' ')
            val terminalId = this.terminalId.padEnd(10, ' ')
            val messageId = this.messageId.padEnd(12, ' ')
            val messageDate = this.messageDate.padEnd(12, ' ')
            val wcc = this.wcc.padEnd(1, ' ')
            val track2 = this.track2.padEnd(100, ' ')
            val tradeAmount = this.tradeAmount.padStart(9, '0')
            val taxAmount = this.taxAmount.padStart(9, '0')
            val serviceFee = this.serviceFee.padStart(9, '0')
            val transactionType = this.transactionType.padEnd(1, ' ')
            val tradeDate = this.tradeDate.padEnd(6, ' ')
            val tradeAuthNumber = this.tradeAuthNumber.padEnd(12, ' ')
            val cancelReasonCode = this.cancelReasonCode.padEnd(1, ' ')
            val taxFreeAmount = this.taxFreeAmount.padStart(9, '0')
            val subMerchantId = this.subMerchantId.padEnd(10, ' ')
            val additionalInfo1 = this.additionalInfo[0].padEnd(16, ' ')
            val additionalInfo2 = this.additionalInfo[1].padEnd(32, ' ')
            val additionalInfo3 = this.additionalInfo[2].padEnd(128, ' ')
            val carriageReturn = this.carriageReturn

            byteArrays.add(messageType.toByteArray())
            byteArrays.add(terminalId.toByteArray())
            byteArrays.add(messageId.toByteArray())
            byteArrays.add(messageDate.toByteArray())
            byteArrays.add(wcc.toByteArray())
            byteArrays.add(track2.toByteArray())
            byteArrays.add(tradeAmount.toByteArray())
            byteArrays.add(taxAmount.toByteArray())
            byteArrays.add(serviceFee.toByteArray())
            byteArrays.add(transactionType.toByteArray())
            byteArrays.add(tradeDate.toByteArray())
            byteArrays.add(tradeAuthNumber.toByteArray())
            byteArrays.add(cancelReasonCode.toByteArray())
            byteArrays.add(taxFreeAmount.toByteArray())
            byteArrays.add(subMerchantId.toByteArray())
            byteArrays.add(additionalInfo1.toByteArray())
            byteArrays.add(additionalInfo2.toByteArray())
            byteArrays.add(additionalInfo3.toByteArray())
            byteArrays.add(byteArrayOf(carriageReturn))
        }

        return ByteArrayUtil.mergeArrays(*byteArrays.toTypedArray())
    }

    /**
     * 전문변환
     * @param intentResponse
     * @param recvByte
     * @param position
     */
    private fun responseCash(intentResponse: JtnetResponse, recvByte: ByteArray, position: Int): JtnetResponse {
        Log.d(TAG, "prefix = $position, recvByte size = ${recvByte.size}")


        with(intentResponse){
            // The header through responseMessage (offsets 0 to 135) matches responseCreditCard;
            // after it the cash layout differs and ends with the carriage return at position +
            // 639, so recvByte needs at least position + 640 bytes, 645 when called with 5.
            this.messageType = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 0, 4)
            this.terminalId = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 4, 10)
            this.messageId = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 14, 12)
            this.swVersion = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 26, 10)
            this.hwVersion = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 36, 10)
            this.ktcAuthNum = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 46, 32)
            this.messageDate = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 78, 12)
            this.filler = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 90, 5)
            this.packetType = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 95, 1)
            this.responseCode = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 96, 4)
            this.responseMessage = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 100, 36)
            this.statementTitle = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 136, 20)
            this.occurrencePoint = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 156, 9)
            this.availablePoint = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 165, 9)
            this.accumulatedPoint = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 174, 9)
            this.pointInformation = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 183, 60)
            this.additionalInfo.add(0, ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 243, 16))
            this.additionalInfo.add(1, ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 259, 64))
            this.additionalInfo.add(2, ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 323, 128))
            this.track2Data = ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 451, 20)
            this.printMessage.add(0, ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 471, 28))
            this.printMessage.add(1, ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 499, 28))
            this.printMessage.add(2, ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 527, 28))
            this.printMessage.add(3, ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 555, 28))
            this.printMessage.add(4, ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 583, 28))
            this.printMessage.add(5, ByteArrayUtil.arrayToStringEUCKR(recvByte, position + 611, 28))
            this.carriageReturn = recvByte[position + 639]//1
        }

        return intentResponse
    }

    /**
     * 거래 결과를 JtnetResponse로 변환해 intentCallback으로 전달
     * @param data 결과 intent
     */
    private fun responseJtnet(data: Intent) {

        with(data){
            // A fresh JtnetResponse is made for each call, so any field the chosen parser does not
            // set keeps its default.
            var intentResponse = JtnetResponse()
            // -1 is only the default for a missing extra; the request methods always put either 0
            // or 99.
            val resultCode = this.getIntExtra(resultCodeKey, -1)

            var preResultCode: Char = ' '
            if (resultCode == 0) {
                val recvByte = this.getByteArrayExtra(responseDataKey)
                // A null or empty reply returns early with responseCode "99" and so skips the log
                // line at the end.
                if (recvByte == null || recvByte.isEmpty()) {
                    intentResponse.responseCode = "99"
                    intentResponse.responseMessage = activity.getString(R.string.no_response)
                    intentCallback(intentResponse)
                    return
                }

                with(recvByte){
                    // Byte 0 is the status. It is converted to a char and compared with 'S' and
                    // 'E'; any other value matches neither branch, and the response goes out with
                    // default fields.
                    preResultCode = this[0].toInt().toChar()
                    Log.d(TAG, "preResultCode = $preResultCode")//S : 성공, E : 오류

                    if (preResultCode == 'E') {//E : 오류
                        // On error the code sits at offsets 5 to 8, and the message runs from 9 up
                        // to but not including the last byte; for a 50-byte reply the length is 50
                        // - 10 = 40, covering 9 to 48 and dropping byte 49.
                        intentResponse.responseCode = ByteArrayUtil.arrayToStringEUCKR(this, 5 + 0, 4)
                        intentResponse.responseMessage = ByteArrayUtil.arrayToStringEUCKR(this, 5 + 4, this.size - (5 + 4 + 1))
                    } else if (preResultCode == 'S') {//S : 성공
                        // The payload starts at offset 5, so its message type is bytes 5 to 8;
                        // both parsers are given position 5 and read their offsets from there.
                        val messageType = ByteArrayUtil.arrayToStringEUCKR(this, 5 + 0, 4)

                        // Approval and cancel share one parser per payment kind; a message type
                        // matching neither kind is not parsed, so only the defaults reach the
                        // callback.
                        if (messageType == JTNETUtil.MessageType.APPROVAL_CREDIT_CARD.messageType || messageType == JTNETUtil.MessageType.CANCEL_CREDIT_CARD.messageType) {
                            Log.d(TAG, "신용카드")
                            responseCreditCard(intentResponse, this, 5)
                        } else if (messageType == JTNETUtil.MessageType.APPROVAL_CASH.messageType || messageType == JTNETUtil.MessageType.CANCEL_CASH.messageType) {
                            Log.d(TAG, "현금")
                            responseCash(intentResponse, this, 5)
                        }

                        // For responseCode "0000", responseMessage (36 bytes in the reply) is cut
                        // into fixed slices, each trimmed: characters 0 to 11 give the approval
                        // number, 12 to 23 the approval date and 24 onward the unique number. This
                        // needs responseMessage to hold at least 24 characters.
                        if (intentResponse.responseCode == "0000") {
                            intentResponse.approvalNum = intentResponse.responseMessage.substring(0, 12).trim()
                            intentResponse.approvalDate = intentResponse.responseMessage.substring(12, 24).trim()
                            intentResponse.uniqueNum = intentResponse.responseMessage.substring(24).trim()
                        }
                    }
                }

            } else {
                // A non-zero result, e.g. 99 from a catch block, becomes responseCode "99" with
                // resultMsg as the message, or an empty string when that extra is absent.
                intentResponse.responseCode = resultCode.toString()
                intentResponse.responseMessage = this.getStringExtra(resultMsgKey) ?: ""
            }
        // Every path except the early return for a missing reply reaches this log line and the
        // callback.
        VANHelper.getInstance().writeLog("credit response = $intentResponse")
        intentCallback(intentResponse)
        }
    }
}
