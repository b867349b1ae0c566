/*
 * Every write goes through apply, which updates the in-memory values at once and writes to disk
 * later.
 */
package com.renvovik.android.utils

import android.content.Context
import android.content.SharedPreferences
import com.renvovik.android.widget.toJson

/**
 * Key-value storage in the app's shared preferences. A null context reads as empty and writes
 * nothing.
 */
object SPUtils {

    private const val FILE_NAME = "share_data"

    private fun prefs(context: Context?): SharedPreferences? =
        context?.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /** Stores a String, Int, Boolean, Float or Long as itself, anything else as its JSON. */
    @JvmStatic
    fun put(context: Context?, key: String, value: Any?) {
        // prefs is null for a null context, so the method returns before anything changes.
        val editor = prefs(context)?.edit() ?: return
        // The stored type decides which getter can read the key: getString on a key put as Int
        // throws ClassCastException. Types not listed, such as Double or a list, are stored as
        // their Gson text, so 1.5 becomes the String "1.5".
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            // A null value removes the key instead of storing anything.
            null -> editor.remove(key)
            else -> editor.putString(key, value.toJson())
        }
        editor.apply()
    }

    @JvmStatic
    fun putString(context: Context?, key: String, value: String) {
        prefs(context)?.edit()?.putString(key, value)?.apply()
    }

    /**
     * Falls back to defaultValue both for a null context and for a missing key.
     */
    @JvmStatic
    fun getString(context: Context?, key: String, defaultValue: String): String =
        prefs(context)?.getString(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun contains(context: Context?, key: String): Boolean = prefs(context)?.contains(key) ?: false

    @JvmStatic
    fun remove(context: Context?, key: String) {
        prefs(context)?.edit()?.remove(key)?.apply()
    }
}
