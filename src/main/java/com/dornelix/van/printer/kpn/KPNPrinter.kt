/*
 * Builds receipts as hex strings and hands them, one at a time, to an external print app through a
 * view intent. addPrintData and lineFeed append to the pending msg, and startPrint moves msg onto
 * msgQueue. If no timer task exists, startPrint starts one that polls every 500 ms. The task sends
 * the oldest receipt only while VANHelper's isVanPrinterRunning is false, and it cancels itself
 * once the queue is empty. initialize must run first because it creates msg and msgQueue.
 */
package com.dornelix.van.printer.kpn

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.dornelix.van.VANHelper
import com.dornelix.van.base.PrinterBase
import com.dornelix.van.printer.FontStyle
import com.dornelix.van.util.isEmpty
import com.dornelix.van.util.Util
import java.nio.charset.Charset
import java.util.Timer
import java.util.TimerTask
import kotlin.collections.ArrayDeque

class KPNPrinter(activity: Activity) : PrinterBase(activity) {

    private val TAG = "KPNPrinter"
    /**
     * Pending receipt as hex text; empty means nothing has been added since the last startPrint.
     */
    private lateinit var msg: String
    private var msgQueueTimer : Timer? = null
    private var msgQueueTimerTask : TimerTask? = null
    private lateinit var msgQueue: ArrayDeque<String>



    override fun initialize() {
        msg = ""
        msgQueue = ArrayDeque()
        Log.i(TAG, "initialize is called.")
    }

    override fun addPrintData(text: String?, style: FontStyle?) {
        // The first line of a new receipt gets an extra "0d", so that receipt starts with two of
        // them.
        if (msg.isEmpty()) {
            msg += "0d"
        }
        // ─ unicode 수정
        val repltext = text?.replace("─", "==")

        val encodedlocalhost = if(text == null || text.isEmpty()){
            ""
        }
        else {
            repltext?.let {
                // Null or empty text skips encoding and yields "", so only the line codes are
                // added; otherwise the KS C 5601 bytes go through Util.byteArrayToHex2.
                val charset = Charset.forName("ks_c_5601-1987")
                val euckrBytes = it.toByteArray(charset)
                val hex2 = Util.byteArrayToHex2(euckrBytes)
                hex2
            }
        }
        // Each line is "0d", an alignment code, the hex text, then "0a"; centered text gives 0d 12
        // <text> 0a.
        msg += "0d"
        msg += convertFontStyle(encodedlocalhost, style)
        msg += "0a"
    }

    override fun cutPaper() {
        Log.i(TAG, "cutPaper")
    }

    override fun lineFeed(line: Int) {
        Log.i(TAG, "lineFeed")
        // Zero or negative counts add nothing; n adds n copies of "0a".
        if (line <= 0) return
        repeat(line) {
            msg += "0a"
        }
    }

    override fun release() {
        Log.i(TAG, "release")
    }

    override fun startPrint() {
        Log.i(TAG, "startPrint")
        // Resetting msg makes later lines start a new receipt, with its own leading "0d".
        msgQueue.add(msg)
        msg = ""

        // 주기적으로 msgQueue를 확인하고 프린터가 실행 중이 아닐 경우 프린트를 처리하는 타이머 생성
        if (msgQueueTimer == null) msgQueueTimer = Timer()
        // Only one polling task is kept, so a receipt queued while a task is running waits for
        // that task's next tick.
        if (msgQueueTimerTask == null) {
            msgQueueTimerTask = getMsgQueueTimerTask()
            msgQueueTimer?.schedule(msgQueueTimerTask, 0, 500L)
            Log.i(TAG, "msgQueueTimerTask 생성! ${msgQueueTimerTask}")
        }
    }

    private fun startPrintReal() {
        Log.i(TAG, "startPrintReal")
        try {
            val prefix = "fpispkpnprint://default?callbackAppUrl=imuposcallback://print&ReceiptPrint="

            // 콜백 설정
            VANHelper.getInstance().setPrinterLauncherCallback { data ->
                VANHelper.getInstance().writeLog("프린트 응답 ${data}")

                if (data == null) return@setPrinterLauncherCallback

                data.data?.let { mIntent ->
                    val setleSuccesAt = mIntent.getQueryParameter("setleSuccesAt")
                    if (setleSuccesAt != null && setleSuccesAt == "X") {
                        // message 처리
                        val setleMessage = mIntent.getQueryParameter("setleMessage")
                        setleMessage?.let {
                            VANHelper.getInstance().showMessagePopup(setleMessage)
                        }
                    }
                }
            }


            // 프린트 실행
            val mIntent = Intent(Intent.ACTION_VIEW)
            mIntent.addCategory(Intent.CATEGORY_DEFAULT)
            mIntent.addCategory(Intent.CATEGORY_BROWSABLE)
            // Prefix, oldest queued receipt, then "11", which equals KPNCommand.PAGER_CUT;
            // removeFirst drops the receipt before the activity starts.
            mIntent.data = Uri.parse(prefix + msgQueue.removeFirst() + "11")
            activity.startActivity(mIntent)
            VANHelper.getInstance().writeLog("프린트 요청 $mIntent")
        }
        catch (e : Exception){
            Log.e(TAG, "프린트 요청 Exception = ${e.message}")
            // Clearing the flag on failure lets a later tick send the next queued receipt.
            VANHelper.getInstance().isVanPrinterRunning = false
        }

    }

    /**
     * Puts an alignment code before the hex text, using left when style is null or matches no
     * align value. Null text returns "".
     */
    private fun convertFontStyle(text : String?, style : FontStyle?) : String {
        if (text == null) return ""
        var code = KPNCommand.ALIGN_LEFT

        // align: 0 = 왼쪽, 1 = 가운데, 2 = 오른쪽
        if (style?.align == FontStyle.ALIGN_LEFT) code = KPNCommand.ALIGN_LEFT
        else if (style?.align == FontStyle.ALIGN_CENTER) code = KPNCommand.ALIGN_CENTER
        else if (style?.align == FontStyle.ALIGN_RIGHT) code = KPNCommand.ALIGN_RIGHT


        if (style?.fontSize == FontStyle.FONT_SIZE_VERTICAL) {

        }

        return "$code$text"
    }

    /**
     * @desc Timer 클래스를 사용하여 msgQueue가 비어있지 않을경우 메시지를 pop하여 프린트를 시작하는 timer task
     */
    private fun getMsgQueueTimerTask(): TimerTask {
        return object : TimerTask() {
            override fun run() {
                // queue 처리
                if (msgQueue.size > 0 && !VANHelper.getInstance().isVanPrinterRunning) {
                    VANHelper.getInstance().isVanPrinterRunning = true
                    startPrintReal()
                }

                // Checked after sending, so sending the only queued receipt ends the task on that
                // same tick; startPrint creates a new task for the next receipt.
                if (msgQueue.size == 0) {
                    Log.w(TAG, "getMsgQueueTimerTask 중지")
                    msgQueueTimerTask?.cancel()
                    msgQueueTimerTask = null
                }
            }
        }
    }

}
