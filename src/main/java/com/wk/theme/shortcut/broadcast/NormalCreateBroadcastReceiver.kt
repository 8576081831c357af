/*
 * Receives a broadcast whose action must equal a package-prefixed expected value, reads two string
 * extras and saves them as a key/value pair in the shortcut store; any other action is only
 * logged.
 */
package com.wk.theme.shortcut.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.Utils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import unnamed.Logger
import unnamed.ShortcutStore
import unnamed.StringDecoder

/**
 * 此广播接收快捷方式创建操作，并保存传入的键值对
 */
class NormalCreateBroadcastReceiver : BroadcastReceiver() {
    companion object {
        /**
         * Built from the app's package name when the companion is first used; as a var it can be
         * replaced, and each onReceive compares against its current value.
         */
        var expectedAction: String = Utils.getApp().packageName + StringDecoder.decode("")
    }
    override fun onReceive(context: Context, intent: Intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        val action = intent.action
        Logger.log(StringDecoder.decode(""), StringDecoder.decode("")+ action)
        if (expectedAction == action) {
            val key = intent.getStringExtra(StringDecoder.decode(""))
            val value = intent.getStringExtra(StringDecoder.decode(""))
            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode("") + value)
            // If either extra is missing, nothing is saved.
            if (key != null && value != null) {
                ShortcutStore.instance.getStore().save(key, value)
            }
        }
    }
}
