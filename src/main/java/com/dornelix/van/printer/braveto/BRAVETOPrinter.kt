/*
 * Converts styled text into BRAVETO marker strings and collects them in msg until startPrint moves
 * the finished message into a FIFO queue. Queued messages are sent to the BRAVETO app one per
 * activity launch. initialize must run before any other call, because it sets up the lateinit
 * buffer and queue. A Timer task polls every 500 ms and launches the next message only while
 * VANHelper's isVanPrinterRunning flag is false, setting the flag before it launches. The task
 * cancels itself once the queue is empty, and a later startPrint schedules a new task on the same
 * Timer.
 */
package com.dornelix.van.printer.braveto

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.util.Log
import com.dornelix.van.VANHelper
import com.dornelix.van.base.PrinterBase
import com.dornelix.van.printer.FontStyle
import com.dornelix.van.util.isEmpty
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

/**
 * Buffers styled text into one message per startPrint call and hands queued messages to the BRAVETO
 * app one at a time on a background timer.
 */
class BRAVETOPrinter(activity: Activity) : PrinterBase(activity) {
    /**
     * The message currently being built; it is reset to "" each time startPrint queues it.
     */
    private lateinit var msg:String
    private lateinit var msgQueue: ArrayDeque<String>
    /**
     * The Timer is created once and kept. The task field is set to null when polling stops, which
     * is how startPrint tells whether a task is already running.
     */
    private var msgQueueTimer : Timer? = null
    private var msgQueueTimerTask: TimerTask? = null

    private val TAG = BRAVETOPrinter::class.java.simpleName

    override fun initialize() {
        msg = ""
        msgQueue = ArrayDeque()
        Log.i(TAG, "initialize is called.")
    }

    override fun addPrintData(str: String?, fontStyle: FontStyle?) {
        val text = convertFontStyle(str, fontStyle)
        // Init is added only when nothing has been buffered since the last startPrint.
        if (msg.isEmpty()) {
            msg += BRAVETOCommand.Init()
        }
        msg += text
    }

    override fun startPrint() {
        Log.i(TAG, "startPrint")
        // Queue the finished message and clear the buffer so that later calls start a new message.
        msgQueue.add(msg)
        msg = ""
        if(msgQueueTimer == null) {
            msgQueueTimer = Timer()
        }
        // Only one polling task is scheduled at a time; it first runs immediately, then every 500
        // ms.
        if(msgQueueTimerTask == null) {
            msgQueueTimerTask = getMsgQueueTimerTask()
            msgQueueTimer?.schedule(msgQueueTimerTask!!, 0, 500)
            Log.i(TAG, "msgQueueTimerTask 생성! ${msgQueueTimerTask}")
        }
    }

    private fun getMsgQueueTimerTask(): TimerTask {
        return object:TimerTask(){
            override fun run() {
                // The flag is set before launching so later ticks skip while a print is in
                // progress. Nothing in this class clears it after a successful launch; only the
                // exception path in startPrintReal does.
                if(msgQueue.size > 0 && !VANHelper.getInstance().isVanPrinterRunning) {
                    VANHelper.getInstance().isVanPrinterRunning = true
                    startPrintReal()
                }
                // This is checked after sending, so the tick that sends the last message also
                // stops the task.
                if(msgQueue.size == 0){
                    Log.w(TAG, "getMsgQueueTimerTask 중지")
                    if(msgQueueTimerTask != null) {
                        msgQueueTimerTask?.cancel()
                        msgQueueTimerTask = null
                    }
                }
            }
        }
    }

    private fun startPrintReal(){
        Log.i(TAG, "startPrintReal")
        try {
            val intent = Intent()
            // The launcher category is added only below Android 13 (TIRAMISU).
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
            val cName = ComponentName(BRAVETOCommand.PackageName, BRAVETOCommand.ClassName)
            intent.component = cName
            intent.setPackage(activity.packageName)
            intent.addFlags(Intent.FLAG_FROM_BACKGROUND)
            val strArray =
                HashMap<String, String>() // BRAVETO 앱에 전달할 요청 데이터

            strArray["TrdType"] = "Print"

            // removeFirst makes delivery FIFO, so messages print in the order startPrint queued
            // them.
            strArray["Print"] = msgQueue.removeFirst()

            Log.i(TAG, "BRAVETO 요청 hashMap = $strArray")
            intent.putExtra("hashMap", strArray)
            intent.type = "text/plane"
            VANHelper.getInstance().writeLog("BRAVETO 프린트 요청 $strArray")
            // The result comes back through the activity under VANHelper.REQUEST_VAN_PRINTER.
            activity.startActivityForResult(intent, VANHelper.REQUEST_VAN_PRINTER)
        }catch (e:Exception){
            Log.e(TAG, "BRAVETOPrinter 프린트 요청 Exception = ${e.message}")
            VANHelper.getInstance().isVanPrinterRunning = false
        }
    }

    override fun cutPaper() {
        Log.i(TAG, "cutPaper")
    }

    override fun lineFeed(line: Int) {
        // A negative count adds nothing; a count of zero still appends the bold-off and
        // default-font markers.
        if(line < 0)return
        msg += BRAVETOCommand.Font_Bold(0)
        msg += BRAVETOCommand.Font_Default(0)
        for (i in 0 until line) {
            msg += BRAVETOCommand.Font_LF()
        }
    }

    override fun release() {
        Log.i(TAG, "release")
    }

    private
    fun convertFontStyle(str:String?, fontStyle:FontStyle?):String {
        // Null text returns "", and a null style falls through to every else branch: left
        // alignment, bold off, default size. For example, "Hi" with center alignment and bold
        // produces Font_Sort_C Font_Bold_1 Font_Default_0 Hi Font_Bold_0 Font_Default_0 Font_LF,
        // all joined without separators.
        if(str == null) return ""
        val K_ALIGN = when(fontStyle?.align){
            FontStyle.ALIGN_LEFT -> BRAVETOCommand.Font_Sort("L")
            FontStyle.ALIGN_CENTER -> BRAVETOCommand.Font_Sort("C")
            FontStyle.ALIGN_RIGHT -> BRAVETOCommand.Font_Sort("R")
            else -> BRAVETOCommand.Font_Sort("L")
        }
        val K_TEXTTYPE = when(fontStyle?.textType){
            FontStyle.TEXT_TYPE_BOLD -> BRAVETOCommand.Font_Bold(1)
            else -> BRAVETOCommand.Font_Bold(0)
        }
        // Only FONT_SIZE_VERTICAL maps to a size marker (Font_Size_H); every other size prints at
        // the default size.
        val K_FONTSIZE = when(fontStyle?.fontSize){
            FontStyle.FONT_SIZE_VERTICAL -> BRAVETOCommand.Font_Size("H")
            else -> BRAVETOCommand.Font_Default(0)
        }
        // When reverse is 1 the characters are reversed, so "abc" prints as "cba".
        val txt = if(fontStyle?.reverse == 1) {
            str.reversed()
        }else str

        return K_ALIGN + K_TEXTTYPE + K_FONTSIZE + txt  + BRAVETOCommand.Font_Bold(0) + BRAVETOCommand.Font_Default(0) + BRAVETOCommand.Font_LF()
    }
}
