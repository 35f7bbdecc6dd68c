/*
 * Base for printer drivers. Every operation is an empty hook for subclasses, except adding print
 * data, which warns once through a toast that the feature is unsupported; release turns that
 * warning back on.
 */
package com.dornelix.van.base

import android.app.Activity
import android.widget.Toast
import com.dornelix.van.printer.FontStyle
import com.dornelix.van.util.LauncherUtil

abstract class PrinterBase(val activity: Activity) {
    private val TAG = this.javaClass.simpleName
    private var isAddDataStarted = false
    var launcherUtil: LauncherUtil = LauncherUtil(activity)

    open fun initialize() {

    }

    open fun addPrintData(data: String?, fontStyle: FontStyle?) {
        if(!isAddDataStarted) {
            Toast.makeText(activity, "지원하지 않는 기능입니다.", Toast.LENGTH_SHORT).show()
            isAddDataStarted = true
        }
    }

    open fun startPrint() {

    }

    open fun cutPaper() {

    }

    open fun lineFeed(cnt: Int) {

    }

    open fun release() {
        // Turns the one-time warning back on for the next print job.
        isAddDataStarted = false
    }
}
