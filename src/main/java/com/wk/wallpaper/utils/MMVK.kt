package com.wk.wallpaper.utils

import unnamed.MmkvStorage

/** The wallpaper module's key-value store (flags, list caches), kept in the app's MMKV store. */
object MMVK {

    fun getFlag(key: String): Boolean = MmkvStorage.getBoolean(key)

    fun putBoolean(key: String, value: Boolean) = MmkvStorage.putBoolean(key, value)

    fun getInt(key: String, defValue: Int): Int = MmkvStorage.getInt(key, defValue)

    fun putInt(key: String, value: Int) = MmkvStorage.putInteger(key, value)

    fun getString(key: String): String? = MmkvStorage.getString(key)

    fun putString(key: String, value: String?) = MmkvStorage.putString(key, value)
}
