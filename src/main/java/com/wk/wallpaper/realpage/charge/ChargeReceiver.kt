/*
 * Listens for three broadcast actions whose names are decoded at runtime. On a wallpaper-change
 * action, it reads the saved wallpaper path and a record flag, looks up the matching stored record
 * on a background thread, and posts a notification from the main thread. The other actions log and
 * track a guide step, or dismiss that notification.
 */
package com.wk.wallpaper.realpage.charge

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.braravel.room.Db
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.wk.wallpaper.bean.WallPaperSourceBean
import kotlin.jvm.internal.Ref
import unnamed.AnimationCloser
import unnamed.EventTracker
import unnamed.GuideTracker
import unnamed.Logger
import unnamed.MuteSettings
import unnamed.StringDecoder
import unnamed.StringHelper
import unnamed.ThreadUtils2

class ChargeReceiver : BroadcastReceiver() {
    private val tag = ChargeReceiver::class.java.simpleName

    companion object {
        /**
         * Process-wide flag: while true, later register calls return without adding a second
         * receiver.
         */
        private var isRegistered = false

        fun register(context: Context) {
            if (isRegistered) return
            val filter = IntentFilter().apply {
                addAction(StringDecoder.decode(""))
                addAction(StringDecoder.decode(""))
                addAction(StringDecoder.decode(""))
            }
            context.registerReceiver(ChargeReceiver(), filter)
            isRegistered = true
        }

        private fun handleRecord(
            path: Ref.ObjectRef<String?>,
            receiver: ChargeReceiver,
            context: Context
        ) {
            // The stored path is normalized into the ID used for the database lookup.
            val wallID = StringHelper.normalize(path.element)
            Logger.log(
                receiver.tag,
                StringDecoder.decode("") + wallID
            )
            // Blocking query, which is why this runs only from the background task in
            // onWallpaperChanged.
            val info = Db.runSync { findInfo(wallID, 2) }
            if (info != null) {
                val bean = Ref.ObjectRef<WallPaperSourceBean.RecordsBean>()
                // Serializing to JSON and parsing back converts the stored row into a RecordsBean
                // by matching field names.
                bean.element =
                    JSON.parseObject(JSON.toJSONString(info), WallPaperSourceBean.RecordsBean::class.java)
                Logger.log(
                    receiver.tag,
                    StringDecoder.decode("") + bean.element!!.categoryName
                )
                // UI work is posted back to the main thread. The Ref wrapper carries the parsed
                // bean into the lambda.
                ThreadUtils2.runOnMain { showRecordNotification(context, bean) }
            }
        }

        private fun showRecordNotification(
            context: Context,
            bean: Ref.ObjectRef<WallPaperSourceBean.RecordsBean>
        ) {
            AnimationCloser.showNotification(context, bean.element!!)
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        // A null intent or missing action ends handling here.
        val action = intent?.action ?: return

        // Branch labels are decoded strings compared at runtime, and the first match wins.
        when (action) {
            StringDecoder.decode("") -> {
                onWallpaperChanged(context)
            }

            StringDecoder.decode("") -> {
                Logger.log(tag, StringDecoder.decode(""))

                // Yields -1 when the extra is absent.
                val step = intent.getIntExtra(
                        StringDecoder.decode(""), -1
                )
                if (step != 2) {
                    
                }
                val guideStep = intent.getIntExtra(
                    StringDecoder.decode(""),
                    0
                )
                // A missing extra is tracked as step 0.
                GuideTracker.trackGuideStep(guideStep)
            }

            StringDecoder.decode("") -> {
                Logger.log(tag, StringDecoder.decode(""))
                AnimationCloser.dismiss()
            }
        }
    }

    private fun onWallpaperChanged(context: Context) {
        EventTracker.trackActivityState(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )

        // The path is kept in a Ref so the background lambda can capture it.
        val path = Ref.ObjectRef<String?>()
        path.element = MuteSettings.getWallpaperPath(context)
        val enabled = MuteSettings.isRecordEnabled(context)

        Logger.log(
            tag,
            StringDecoder.decode("") + path.element +
                    StringDecoder.decode("") + enabled
        )

        // TextUtils.isEmpty covers both null and "", so no lookup starts without a path or with
        // recording disabled.
        if (!TextUtils.isEmpty(path.element) && enabled) {
            ThreadUtils2.runOnBackground {
                handleRecord(path, this, context)
            }
        }
    }
}
