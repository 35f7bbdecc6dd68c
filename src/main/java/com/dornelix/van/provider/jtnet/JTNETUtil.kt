/*
 * Helpers for JTNET message fields: a request code and message type for each operation, generated
 * IDs and timestamps, a signature flag and fixed-width padding.
 */
package com.dornelix.van.provider.jtnet

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.random.Random
import kotlin.random.nextInt

class JTNETUtil {

    private val TAG = javaClass.simpleName

    enum class Mode {
        N, AN, D
    }

    enum class MessageType(val requestCode: Int, val messageType: String) {
        APPROVAL_CREDIT_CARD(6, "1010"),    //신용카드 승인
        CANCEL_CREDIT_CARD(7, "1050"),      //신용카드 취소
        APPROVAL_CASH(8, "5010"),           //현금 승인
        CANCEL_CASH(9, "5050")              //현금 취소
    }

    /**
     * Builds "POS", today's yyMMdd date and a random number from 1 to 999 zero-padded to three
     * digits, e.g. 7 gives "007".
     */
    fun getMessageId(): String {
        val calender = Calendar.getInstance()
        calender.time = Date()
        val simpleDateFormat = SimpleDateFormat("yyMMdd", Locale.getDefault())
        val diff = Random.nextInt(IntRange(1, 999))
        return String.format("POS${simpleDateFormat.format(calender.time)}%03d", diff)
    }

    fun getMessageDate(): String {
        val format = SimpleDateFormat("yyMMddHHmmss", Locale.getDefault())
        return format.format(Date())
    }

    fun getSignatureProcessing(payAmount: Int): String {
        // The threshold is inclusive: 50000 gives "Y" and 49999 gives "N".
        return if(payAmount >= 50000) "Y" else "N"
    }

    /**
     * N pads zeros on the left ("42" at length 5 becomes "00042"), AN pads spaces on the right,
     * and D returns data unchanged; N and AN need a String.
     */
    inline fun <reified T> getModeData(data: T, mode: Mode, length: Int): T {
        return when(mode) {
            Mode.N -> (data as String).padStart(length, padChar='0') as T
            Mode.AN -> (data as String).padEnd(length, padChar=' ') as T
            Mode.D -> data
        }
    }
}
