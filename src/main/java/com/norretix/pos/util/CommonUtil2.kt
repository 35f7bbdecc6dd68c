/*
 * Static Android helpers that callers reach through CommonUtil2's companion without an instance.
 * They cover installed package lookup and launch, asset and file copying, dp to pixel conversion,
 * rendering a view to a bitmap, date adjustment and hiding the soft keyboard. The methods share no
 * state beyond the log tag, so they can be called in any order. Most of them catch their expected
 * exception and return a fallback value instead of throwing.
 */
package com.norretix.pos.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

class CommonUtil2 {

    companion object {
        private val TAG = CommonUtil2::class.java.simpleName

        @JvmStatic
        fun hasPackage(context: Context, packageName: String): Boolean {
            return try {
                val packageInfo: PackageInfo = context.packageManager.getPackageInfo(packageName, 0)
                Log.d(TAG, "package info : $packageInfo")
                true
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e(TAG, "Not found package : $packageName")
                false
            }
        }

        @JvmStatic
        fun getPackageVersion(context: Context, packageName: String): String {
            return try {
                val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
                Log.d(TAG, "package info.versionName : " + packageInfo.versionName)
                // versionName may be null, and in that case an empty string is returned, just as
                // for a missing package.
                packageInfo.versionName ?: ""
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e(TAG, "Not found package : $packageName")
                ""
            }
        }

        @JvmStatic
        fun launchApp(context: Context, packageName: String) {
            // Any exception from looking up or starting the launch intent is caught here, so this
            // method always returns normally. NEW_TASK lets a non-activity context start it.
            try {
                val mainIntent =
                    context.packageManager.getLaunchIntentForPackage(packageName)
                mainIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(mainIntent)
            } catch (e: Exception) {
                Log.getStackTraceString(e)
            }
        }

        @JvmStatic
        fun loadStringFromAsset(context: Context, filename: String?): String? {
            return try {
                // A null filename throws at the non-null assertion, and that exception is not
                // caught because only IOException is handled.
                val inputStream: InputStream = context.assets.open(filename!!)
                // The buffer is sized from available() and filled with a single read, then decoded
                // as UTF-8.
                val size: Int = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                inputStream.close()
                String(buffer, Charset.forName("UTF-8"))
            } catch (e: IOException) {
                Log.getStackTraceString(e)
                null
            }
        }

        @JvmStatic
        fun copyFile(src: File, dest: File) {
            // Copies in 1024-byte chunks until read returns -1. Both streams are closed by use
            // even if a read or write throws, and the exception still propagates.
            src.inputStream().use { fis ->
                dest.outputStream().use { fos ->
                    val buf = ByteArray(1024)
                    var len: Int
                    while (fis.read(buf).also { len = it } != -1) {
                        fos.write(buf, 0, len)
                    }
                }
            }
        }


        @JvmStatic
        fun getExtension(str: String): String {
            // With no dot, lastIndexOf gives -1 and the whole string comes back: "a.tar.gz" gives
            // "gz", while "file" gives "file".
            return str.substring(str.lastIndexOf('.') + 1)
        }

        @JvmStatic
        fun convertDpToPx(context: Context, dp: Int): Int {
            val pixel =
                dp * context.resources.displayMetrics.density

            // For example, 15 dp at density 1.5 is 22.5, which rounds to 23 px.
            return pixel.roundToInt()
        }

        @JvmStatic
        fun getBitmapFromView(view: View): Bitmap? {
            // Define a bitmap with the same size as the view
            var returnedBitmap: Bitmap? = null
            // createBitmap rejects a zero width or height, so an unmeasured view skips it and null
            // is returned.
            if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                returnedBitmap = Bitmap.createBitmap(
                    view.measuredWidth,
                    view.measuredHeight, Bitmap.Config.ARGB_8888
                )
                // Bind a canvas to it
                val canvas = Canvas(returnedBitmap)
                // draw the view on the canvas
                view.draw(canvas)
            }
            // return the bitmap, or null if the view has not been measured
            return returnedBitmap
        }


        @JvmStatic
        fun printMap(data: Map<String, Any>) {
            // Writes one line per entry to standard output, such as "count 3 java.lang.Integer".
            data.forEach { println("${it.key} ${it.value} ${it.value.javaClass.name}") }
        }

        @JvmStatic
        fun getDate(longTypeDate: Long): Date {
            var date: Date
            val printDate = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            try {
                date = when {
                    // The -1 case formats and re-parses today's date, and the result's time is
                    // then set to 1000 ms since the epoch. The ParseException path returns that
                    // same value.
                    longTypeDate == -1L -> {
                        printDate.parse(printDate.format(Date()))
                            .apply { time = 1000L }
                    }
                    else -> {
                        // one hour before the given time
                        val cal = Calendar.getInstance()
                        cal.time = Date(longTypeDate)
                        // For example, a time of 10:30 becomes 09:30.
                        cal.add(Calendar.HOUR, -1)
                        cal.time
                    }
                }
            } catch (e: ParseException) {
                date = Date().apply { time = 1000L }
                Log.getStackTraceString(e)
            }
            return date
        }

        @JvmStatic
        fun hideKeyboard(activity: Activity?, view: View?) {

            // If either argument is null the call does nothing. The view's window token tells the
            // input method which window to hide the keyboard from.
            if (activity != null && view != null) {
                val imm: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }
}
