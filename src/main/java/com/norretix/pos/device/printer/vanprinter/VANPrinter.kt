/*
 * Adapts the app's Printer interface to the printer held by the VANHelper singleton, which every
 * call fetches again. When that printer is null, each call does nothing.
 */
package com.norretix.pos.device.printer.vanprinter

import android.content.Context
import com.norretix.pos.device.printer.FontStyle
import com.norretix.pos.device.printer.Printer
import com.dornelix.van.VANHelper

class VANPrinter: Printer {
    private val TAG = javaClass.simpleName

    override fun init(context: Context?) {
    }

    override fun addPrintData(str: String?, fontStyle: FontStyle?) {
        //변환 처리
        val align = fontStyle!!.align
        val textType = fontStyle.textType
        val fontSize = fontStyle.fontSize
        val reverse = fontStyle.reverse
        val vanFontStyle =
            com.dornelix.van.printer.FontStyle(align, textType, fontSize, reverse)

        VANHelper.getInstance().printer?.addPrintData(str ?: "", vanFontStyle)
    }

    override fun startPrint() {
        VANHelper.getInstance().printer?.startPrint()
    }

    override fun cutPaper() {
        VANHelper.getInstance().printer?.cutPaper()
    }

    override fun lineFeed(line: Int) {
        VANHelper.getInstance().printer?.lineFeed(line)
    }

    override fun release() {
        VANHelper.getInstance().printer?.release()
    }

}
