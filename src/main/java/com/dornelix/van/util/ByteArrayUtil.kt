/*
 * Converts slices of byte buffers to trimmed strings in UTF-8, ks_c_5601-1987 or EUC-KR, and
 * encodes strings as UTF-8 after left-padding them to a fixed width. It also merges or splices
 * byte arrays into a new array sized from its inputs. Every function is a companion member marked
 * @JvmStatic, so Java callers reach it as a static method.
 */
package com.dornelix.van.util

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

import kotlin.jvm.JvmStatic

class ByteArrayUtil {
    companion object {
        @JvmStatic
        fun arrayToString(src: ByteArray, srcPos: Int, length: Int): String {
            // Copies exactly length bytes starting at srcPos; arraycopy throws
            // IndexOutOfBoundsException if srcPos plus length passes the end of src. The decoded
            // text is trimmed of leading and trailing whitespace.
            val tempByteArray = ByteArray(length)
            System.arraycopy(src, srcPos, tempByteArray, 0, length)
            return String(tempByteArray, Charset.forName("utf-8")).trim()
        }

        @JvmStatic
        fun arrayToStringCP949(src: ByteArray, srcPos: Int, length: Int): String {
            val tempByteArray = ByteArray(length)
            System.arraycopy(src, srcPos, tempByteArray, 0, length)
            return String(tempByteArray, Charset.forName("ks_c_5601-1987")).trim()
        }

        @JvmStatic
        fun arrayToStringEUCKR(src: ByteArray, srcPos: Int, length: Int): String {
            val tempByteArray = ByteArray(length)
            System.arraycopy(src, srcPos, tempByteArray, 0, length)
            return String(tempByteArray, Charset.forName("EUC-KR")).trim()
        }

        @JvmStatic
        fun makeByteArray(str: String): ByteArray {
            return str.toByteArray()
        }

        @JvmStatic
        fun makeByteArray(str: String, length: Int): ByteArray {
            // Pads with the string's own first character, so an empty str throws; for example
            // ("7", 3) gives "777".
            return makeByteArray(str, str[0], length)
        }

        @JvmStatic
        fun makeByteArray(str: String, c: Char, length: Int): ByteArray {
            // Width counts characters, not bytes, and a longer string is not cut: ("42", '0', 5)
            // gives "00042", which is five UTF-8 bytes.
            return str.padStart(length, c).toByteArray()
        }

        @JvmStatic
        fun mergeArrays(vararg arrays: ByteArray?): ByteArray {
            var totalLength = 0
            // Null entries are skipped in both passes, so destPos ends equal to totalLength; for
            // example [1,2], null, [3] gives [1,2,3].
            for (arr in arrays) {
                arr?.let { totalLength += it.size }
            }
            val mergedArrays = ByteArray(totalLength)
            var destPos = 0
            for (arr in arrays) {
                arr?.let {
                    System.arraycopy(it, 0, mergedArrays, destPos, it.size)
                    destPos += it.size
                }
            }
            return mergedArrays
        }

        @JvmStatic
        fun insertBytes(src: ByteArray?, srcPosition: Int, target: Byte): ByteArray? {
            return insertBytes(src, srcPosition, byteArrayOf(target))
        }

        @JvmStatic
        fun insertBytes(src: ByteArray?, srcPosition: Int, target: ByteArray?): ByteArray? {
            // If either side is null, the other array is returned as is, not copied.
            if (src == null) return target
            if (target == null) return src
            val bytes = ByteArray(src.size + target.size)
            // srcPosition must lie in 0..src.size; for example src [A,B,C], position 1 and target
            // [X] give [A,X,B,C].
            System.arraycopy(src, 0, bytes, 0, srcPosition)
            System.arraycopy(target, 0, bytes, srcPosition, target.size)
            System.arraycopy(
                src,
                srcPosition,
                bytes,
                srcPosition + target.size,
                src.size - srcPosition
            )
            return bytes
        }

        // Drops the last byte before decoding as EUC-KR
        @JvmStatic
        fun byteArrayToString(byteArray: ByteArray): String {
            // An empty input gives a negative size here and throws NegativeArraySizeException.
            val destBytes = ByteArray(byteArray.size - 1)
            System.arraycopy(byteArray, 0, destBytes, 0, destBytes.size)
            // Starts empty, so a caught failure returns an empty string.
            var resStr = ""
            try {
                resStr = String(destBytes, Charset.forName("EUC-KR"))
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            return resStr.trim()
        }
    }
}
