@file:JvmName("ExtensionKt")

package com.norretix.pos.util

import android.text.Html
import android.text.Spanned
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

fun AppCompatActivity.checkSelfPermissionCompat(permission: String) =
    ActivityCompat.checkSelfPermission(this, permission)

fun AppCompatActivity.shouldShowRequestPermissionRationaleCompat(permission: String) =
    ActivityCompat.shouldShowRequestPermissionRationale(this, permission)

fun AppCompatActivity.requestPermissionsCompat(
        permissionsArray: Array<String>, requestCode: Int) {

    ActivityCompat.requestPermissions(this, permissionsArray, requestCode)
}

@ColorInt
fun AppCompatActivity.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/**
 * Legacy mode separates block elements with blank lines.
 */
fun String.toSpanned(): Spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)

fun String?.isExist(): Boolean{
    // True only for a non-null string with at least one character; whitespace counts.
    if(this == null || this.length == 0) return false
    else return true
}

@JvmName("isExistStr")
fun isExist(str: String?): Boolean = str.isExist()

/**
 * Shadows the standard isEmpty for nullable receivers: null is treated as empty.
 */
fun String?.isEmpty(): Boolean{
    if(this == null || this.length == 0) return true
    else return false
}
