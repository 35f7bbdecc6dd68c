/*
 * Wraps one private SharedPreferences file named MyPrefs behind static getters and setters; init
 * must run first, because every other method reads the lateinit field.
 */
package com.norretix.pos.util

import android.content.Context
import android.content.SharedPreferences
import kotlin.jvm.JvmStatic

object PreferenceManager {
    private lateinit var sharedPreferences: SharedPreferences

    @JvmStatic
    fun init(context: Context) {
        // Later init calls keep the first instance.
        if (!::sharedPreferences.isInitialized) {
            sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        }
    }

    @JvmStatic
    fun getString(key: String, defValue: String): String {
        // Returns the stored string or defValue; toString turns the nullable platform result into
        // a non-null String.
        return sharedPreferences.getString(key, defValue).toString()
    }

    @JvmStatic
    fun setString(key: String, value: String?) {
        // A null value is ignored, which leaves any stored value unchanged instead of removing it.
        if(value == null) return
        // commit writes synchronously, and its success flag is discarded.
        sharedPreferences.edit().putString(key, value).commit()
    }

    @JvmStatic
    fun getInt(key: String, defValue: Int): Int {
        return sharedPreferences.getInt(key, defValue)
    }

    @JvmStatic
    fun setInt(key: String, value: Int?) {
        if(value == null) return
        sharedPreferences.edit().putInt(key, value).commit()
    }

    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defValue)
    }

    @JvmStatic
    fun setBoolean(key: String, value: Boolean?) {
        if(value == null) return
        sharedPreferences.edit().putBoolean(key, value).commit()
    }

    @JvmStatic
    fun clearAll() {
        sharedPreferences.edit().clear().commit()
    }
}
