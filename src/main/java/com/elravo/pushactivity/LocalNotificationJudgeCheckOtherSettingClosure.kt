/*
 * Logs, then shows a notification with the application context for the push returned by
 * LocalNotificationJudge.getMatchedPush.
 */
package com.elravo.pushactivity

import com.blankj.utilcode.util.Utils
import unnamed.Logger
import unnamed.PushNotifier
import unnamed.StringDecoder

object LocalNotificationJudgeCheckOtherSettingClosure : () -> Unit {
    override fun invoke() {
        Logger.info(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        val matchedPush = LocalNotificationJudge.getMatchedPush()
        PushNotifier.showNotification(
            Utils.getApp(), matchedPush
        )
    }
}
