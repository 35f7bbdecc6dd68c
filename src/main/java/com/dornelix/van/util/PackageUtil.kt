/*
 * Reports whether a package is installed by asking PackageManager for its info with no flags. The
 * lookup's info is logged when found, and NameNotFoundException is turned into false with an error
 * log.
 */
package com.dornelix.van.util

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log

/**
 * 패키지(관련) 기능 유틸
 */
class PackageUtil {
    private val TAG = PackageUtil::class.java.simpleName

    fun hasPackage(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0).also {
                Log.d(TAG, "package info : $it")
            }
            true
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e(TAG, "Not found package : $packageName")
            false
        }
    }
}
