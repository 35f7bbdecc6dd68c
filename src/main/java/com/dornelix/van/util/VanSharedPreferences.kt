/*
 * Wraps one private preferences file, reading strings with a fallback and saving strings
 * asynchronously.
 */
package com.dornelix.van.util

import android.content.Context
import android.content.SharedPreferences

class VanSharedPreferences(context: Context, prefsName: String) {
    private val TAG = javaClass.name

    /**
     * Opened on first read or write, not at construction.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    fun getString(key: String, defValue: String): String {
        return prefs.getString(key, defValue).toString()
    }

    fun applyString(key: String, saveValue: String) {
        if (isExist(saveValue))
            // apply updates the in-memory values at once and writes to disk in the background.
            prefs.edit().putString(key, saveValue).apply()
    }

}
