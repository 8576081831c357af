/*
 * Receives a broadcast with a package-prefixed action and reads a key and a value from its extras.
 * It finds the shortcut that matches the key, writes the value into one of its fields by
 * reflection and hands the changed shortcut back to ShortcutHelper. The pair is saved to the
 * shortcut store only after that update reports success.
 */
package com.wk.theme.shortcut.special

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.Utils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import unnamed.Logger
import unnamed.ShortcutHelper
import unnamed.ShortcutStore
import unnamed.StringDecoder

/**
 * 此广播接收快捷方式创建操作，更新快捷方式后保存传入的键值对
 */
class AutoCreateBroadcastReceiver : BroadcastReceiver() {
    companion object {
        var expectedAction: String = Utils.getApp().packageName + StringDecoder.decode("")
    }

    val logTag = StringDecoder.decode("")
    override fun onReceive(context: Context, intent: Intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        val action = intent.action
        Logger.log(logTag, StringDecoder.decode("")+ action)
        if (expectedAction == action) {
            val key = intent.getStringExtra(StringDecoder.decode(""))
            val value = intent.getStringExtra(StringDecoder.decode(""))
            Logger.log(logTag, StringDecoder.decode("") + key + StringDecoder.decode("") + value)
            if (key != null && value != null) {
                // A null result, for example when no shortcut matches the key, ends handling with
                // nothing saved.
                val target = ShortcutHelper().findShortcut(context, key)
                if (target != null) {
                    try {
                        // Only fields declared on the shortcut's runtime class are found, not
                        // inherited ones. A missing field, or a field that cannot take a String,
                        // throws; the catch below logs the error and nothing is saved.
                        val declaredField = target.javaClass.getDeclaredField(StringDecoder.decode(""))
                        declaredField.isAccessible = true
                        // 通过反射改写快捷方式中的字段
                        declaredField.set(target, value)
                        // 尝试更新快捷方式
                        if (ShortcutHelper().updateShortcut(context, target)) {
                            // 保存键值对
                            ShortcutStore.instance.getStore().save(key, value)
                        }
                    } catch (e: Exception) {
                        Logger.log(logTag, StringDecoder.decode(""))
                        e.printStackTrace()
                    }
                }
            }
        }
    }

}
