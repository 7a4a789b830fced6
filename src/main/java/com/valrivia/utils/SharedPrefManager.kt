/*
 * Wraps the app's private preferences file, named after the package, for checking a key and
 * reading or writing long values; writes apply asynchronously.
 */
package com.valrivia.utils

import android.content.Context

class SharedPrefManager(context: Context)
{
    private val preferences = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)

    fun contain(key: String): Boolean = preferences.contains(key)

    fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

    fun putLong(key: String, value: Long)
    {
        preferences.edit().putLong(key, value).apply()
    }
}
