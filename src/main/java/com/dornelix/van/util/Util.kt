/*
 * Helpers for exchanging data with a terminal agent: reading answer fields as strings and amounts,
 * making timestamp text, hex logging and byte framing. recreatePacketBySubFuncFormat builds a
 * frame by chaining insertBytes and getLRC, and each step returns a new array. The LRC covers the
 * inner length, the data and ETX, but not STX or the outer length. Nothing is stored apart from
 * the constants.
 */
package com.dornelix.van.util

import android.content.Intent
import android.util.Log

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Util {
    private const val TAG = "VANUtil"

    const val STX: Byte = 0x02
    const val ETX: Byte = 0x03

    /** A value read back from an agent: null becomes "", padding is trimmed. */
    @JvmStatic
    fun convertDataToStr(data: Any?): String {
        return data?.toString()?.trim() ?: ""
    }

    /** An amount field of an agent's answer ("000001000", " 1000", "+1000") as a number; unreadable is 0. */
    @JvmStatic
    fun parseAmt(amt: String?): Int {
        // A null input gives 0 here, and only one leading plus sign is removed.
        val s = amt?.trim()?.removePrefix("+") ?: return 0
        // Tries an integer parse first, then a decimal cut toward zero. "0001000" gives 1000,
        // "12.9" gives 12, and "abc" or blank gives 0. "3000000000" fails the integer parse and is
        // clamped to Int.MAX_VALUE by Double.toInt.
        return s.toIntOrNull() ?: s.toDoubleOrNull()?.toInt() ?: 0
    }

    @JvmStatic
    fun printIntent(intent: Intent?) {
        val extras = intent?.extras ?: run { Log.d(TAG, "printIntent: no extras"); return }
        for (key in extras.keySet()) {
            @Suppress("DEPRECATION")
            Log.d(TAG, "printIntent: $key = ${extras.get(key)}")
        }
    }

    @JvmStatic
    fun yyyyMMddHHmmss(): String = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date())

    @JvmStatic
    fun yyMMddHHmmss(): String = SimpleDateFormat("yyMMddHHmmss", Locale.US).format(Date())

    /** Inserts [target] into [src] at [position] (0 = front, src.size = end). */
    @JvmStatic
    fun insertBytes(src: ByteArray?, position: Int, target: ByteArray): ByteArray? {
        // With no source, the result is a copy of target whatever position is. Otherwise position
        // must be in 0..src.size, or arraycopy throws.
        if (src == null) return target.copyOf()
        val out = ByteArray(src.size + target.size)
        // Copies the head of src, then target, then the rest of src. For example, src [1,2,3] at
        // position 1 with target [9] gives [1,9,2,3].
        System.arraycopy(src, 0, out, 0, position)
        System.arraycopy(target, 0, out, position, target.size)
        System.arraycopy(src, position, out, position + target.size, src.size - position)
        return out
    }

    /** Longitudinal redundancy check: XOR of every byte. */
    @JvmStatic
    fun getLRC(data: ByteArray): Byte {
        var lrc = 0
        // For example, 0x30 xor 0x31 = 0x01, and an empty array gives 0.
        for (b in data) lrc = lrc xor b.toInt()
        return lrc.toByte()
    }

    /** Upper-case hex with a space between bytes (for logs). */
    @JvmStatic
    fun byteArrayToHex(data: ByteArray?): String {
        // Negative bytes still print as two digits, so -1 prints as FF.
        return data?.joinToString(" ") { String.format("%02X", it) } ?: ""
    }

    /** Lower-case hex without separators (the KPN print command text). */
    @JvmStatic
    fun byteArrayToHex2(data: ByteArray?): String {
        return data?.joinToString("") { String.format("%02x", it) } ?: ""
    }

    /**
     * A sub-function packet in the terminal's frame, as makeTelegramForTerminal frames a request:
     * length(4) + data + ETX, LRC, STX in front, then the outer length(4).
     */
    @JvmStatic
    fun recreatePacketBySubFuncFormat(packet: ByteArray?): ByteArray? {
        // Worked example for a 3-byte packet: ETX makes 4 bytes, "0004" in front makes 8, the LRC
        // of those 8 makes 9, STX makes 10, and "0010" in front gives 14 bytes. A null packet
        // becomes a single ETX byte before the same steps.
        var p = insertBytes(packet, packet?.size ?: 0, byteArrayOf(ETX))!!
        p = insertBytes(p, 0, String.format("%04d", p.size).toByteArray(Charsets.UTF_8))!!
        p = insertBytes(p, p.size, byteArrayOf(getLRC(p)))!!
        p = insertBytes(p, 0, byteArrayOf(STX))!!
        return insertBytes(p, 0, String.format("%04d", p.size).toByteArray(Charsets.UTF_8))
    }

    object HexDump {
        @JvmStatic
        fun dumpByteToHexString(data: ByteArray): String = byteArrayToHex(data)
    }
}
