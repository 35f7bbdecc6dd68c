/*
 * Kotlin extension helpers for activities, strings, byte slices and Intents. The permission and
 * color helpers pass straight to ActivityCompat and ContextCompat. The string helpers treat null
 * as empty. The top-level functions at the end give Java callers the same string helpers, turning
 * null into an empty string before padding.
 */
package com.dornelix.van.util

import android.content.Intent
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import java.io.Serializable
import java.nio.charset.Charset

import kotlin.text.Charsets

private const val TAG = "Extension"

fun AppCompatActivity.checkSelfPermissionCompat(permission: String) =
    ActivityCompat.checkSelfPermission(this, permission)

fun AppCompatActivity.shouldShowRequestPermissionRationaleCompat(permission: String) =
    ActivityCompat.shouldShowRequestPermissionRationale(this, permission)

fun AppCompatActivity.requestPermissionsCompat(permissionsArray: Array<String>, requestCode: Int) {
    ActivityCompat.requestPermissions(this, permissionsArray, requestCode)
}

fun AppCompatActivity.getColorCompat(id: Int) = ContextCompat.getColor(this, id)

fun String.toSpanned(): Spanned {
    return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
}

/**
 * True only for a non-null string of length at least one; a whitespace-only string counts as
 * existing.
 */
fun String?.isExist(): Boolean {
    return (this?.isNotEmpty() == true)
}

/**
 * For a non-null String the member isEmpty wins, so this runs only where the receiver type is
 * nullable.
 */
fun String?.isEmpty(): Boolean {
    return this == null || this.length == 0
}

/**
 * An empty charName selects UTF-8; any other name goes through Charset.forName, which throws for
 * names it does not know. For example, "AB  " with offset 0 and length 4 gives "AB".
 */
fun ByteArray.createStrFromOffset(offset: Int, len: Int, charName: String = ""): String {
    return if (charName.isEmpty()) {
        String(this, offset, len, Charsets.UTF_8)
    } else {
        Log.d(TAG, "createStrFromOffset: $offset, $charName")
        String(this, offset, len, Charset.forName(charName))
    }.trim()
}

/**
 * "7".fillLeadingZero(3) gives "007"; a longer string is left unchanged.
 */
fun String.fillLeadingZero(len: Int): String {
    return this.padStart(len, '0')
}

/**
 * "AB".fillTrailingSpace(4) gives "AB  ".
 */
fun String.fillTrailingSpace(len: Int): String {
    return this.padEnd(len, ' ')
}

@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T : Serializable?> Intent.intentSerializable(key: String, clazz: Class<T>): T {
    // API 33 and later use the typed lookup; older versions use the untyped overload and cast.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getSerializableExtra(key, clazz) as T
    } else {
        this.getSerializableExtra(key) as T
    }
}

/**
 * A distinct JVM name is needed because this function and the String? extension would compile to
 * the same static signature.
 */
@JvmName("isExistStr")
fun isExist(str: String?): Boolean = str.isExist()

@JvmName("fillLeadingZeroStr")
fun fillLeadingZero(str: String?, len: Int): String = (str ?: "").fillLeadingZero(len)

@JvmName("fillTrailingSpaceStr")
fun fillTrailingSpace(str: String?, len: Int): String = (str ?: "").fillTrailingSpace(len)
