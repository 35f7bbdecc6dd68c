/*
 * Drives a cash drawer through a sysfs node file. openCashBox writes 1 to that node, and a private
 * read helper parses an integer from a file's first line.
 */
package com.norretix.pos.device

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.InputStreamReader

class CashBox {
    private val CASH_BOX_NODE = "/sys/class/cashbox_class/xc_cashbox_open"
    private val DEFAULT_VALUE_INVALID = -1

    fun openCashBox() {
        write(CASH_BOX_NODE, 1)
    }

    /**
     * Synchronized on the instance, so calls on one CashBox run one at a time; failures are
     * printed, not thrown.
     */
    @Synchronized
    private fun write(path: String, value: Int) {
        try {
            val f = File(path)
            val fw = FileWriter(f)
            fw.write(value.toString())
            fw.flush()
            fw.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Synchronized
    private fun read(path: String): Int {
        var value = DEFAULT_VALUE_INVALID
        try {
            val fis = FileInputStream(path)
            val isr = InputStreamReader(fis)
            val br = BufferedReader(isr, 1024)
            val buffer = StringBuilder()

            // Any failure leaves -1: a null line from an empty file throws at the !! and is
            // caught. Example: "temperature=42" becomes "42", which returns 42.
            var ch: String? = br.readLine()
            if(ch != null) {
                buffer.append(ch).append("\r\n")
            }
            ch = ch!!.replace("temperature=", "")
            value = ch.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }

}
