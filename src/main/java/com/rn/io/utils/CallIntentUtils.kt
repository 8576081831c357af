/*
 * Decides whether the call feature is on and hands the answer to a listener. queryCallIntent
 * returns false for an empty user id or a VIP account. When a call service is configured, it
 * serves the cached flag within an hour of the last request and otherwise asks the service and
 * stores the answer. With no service it answers true. Each branch goes through reportCall before
 * the listener runs, and the cache is the object's lastRequestTime and callEnabled fields.
 */
package com.rn.io.utils

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import org.json.JSONException
import org.json.JSONObject
import unnamed.AccountUtil
import unnamed.AppConfigHolder
import unnamed.DebugFlag
import unnamed.Logger
import unnamed.SensorsAnalyticsHelper
import unnamed.StringDecoder

object CallIntentUtils {

    private val logTag = StringDecoder.decode("""VyuSIGXGEgiJIRFpc3LU+g==""")

    /**
     * 本地缓存更新间隔 1小时
     */
    private val CACHE_INTERVAL = 1000 * 60 * 60L
    /**
     * Starting at 0 means the first query always goes to the service, because the elapsed time far
     * exceeds the interval.
     */
    private var lastRequestTime = 0L

    /**
     * Returned as the cached answer; only a non-null service response changes it.
     */
    private var callEnabled = false//默认不开启

    /**
     * Logs the message with the flag, then sends both as fields of an analytics event. A
     * JSONException is printed and swallowed, so the caller still reaches its listener.
     */
    private fun reportCall(enable: Boolean, msg: String) {
        Logger.d(logTag, msg + StringDecoder.decode("""Sl0EVK24QgGPq3R0pXOxYw==""") + enable)
        val json = JSONObject()
        try {
            json.put(StringDecoder.decode("""2NBR0k/AaYMXxJU3La0Gig=="""), enable)
            json.put(StringDecoder.decode("""KZm1DjywPH8fAgsptPrhNnjnGXPi7Rq5DGsSrRLFYmY="""), msg)
            SensorsAnalyticsHelper.trackEvent2(StringDecoder.decode("""81n3lME+3pHF0yjGObrGLw=="""), json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 查询通话开关，结果通过 listener 回调
     */
    @Synchronized
    @JvmStatic
    fun queryCallIntent(
        listener: (Boolean) -> Unit
    ) {
        // These users get false without touching the cache or the service.
        if (TextUtils.isEmpty(AccountUtil.getUserId()) || AccountUtil.isVip()) {
            if (DebugFlag.isEnabled()) {
                ToastUtils.showShort(StringDecoder.decode("""pkArJi9cOivYfS5edK/Y4X7rKYbyQrI4cJjIof6Mts85KxS05qvFd5oOKcOQLLWaKmTcxxOk4Enzkar4i+yRFCWUZpunjtJ9G1cSRwd1vRAyZfbnpBv+W/loyMrmeMYfXe/BXdQ9Vsnswi6vxRK77Q=="""))
            }

            reportCall(false, StringDecoder.decode("""a++FThLQejzkyYN/1MpNQY9OgzG6iM4PPx+l12yU16IovuK85wIG/a1bLqdE/qKq"""))
            listener.invoke(false)
            return
        }
        AppConfigHolder.instance.callService?.also { service ->
            //本地缓存处理
            val currentTime = System.currentTimeMillis()
            // Example: last request at 0 and now 1,800,000 ms gives 1,800,000 < 3,600,000, so the
            // cached flag is returned.
            if ((currentTime - lastRequestTime) < CACHE_INTERVAL) {
                reportCall(callEnabled, StringDecoder.decode("""lINq8mkXlHjUjtCkFr5iCwr52fb9lM3umh7KBJxoFH8O177foiCSmSdg8VMCnj4/gn3NTdstxRrhCxWMJSE1oA=="""))
                listener.invoke(callEnabled)
                return
            }
            // Set before the reply arrives, so calls within the hour get the old flag even while a
            // request is pending or after it returned null.
            lastRequestTime = currentTime //刷新缓存时间

            service.queryIntent { callIntent ->
                if (callIntent == null) {
                    // A null reply answers false but leaves callEnabled as it was.
                    reportCall(false, StringDecoder.decode("""k1DUn9BAkVjzLr3W5PflKVhDNq6jZLbV57RTzKjAHDY="""))
                    listener.invoke(false)
                    return@queryIntent
                }
                val enable = callIntent.getBoolean(StringDecoder.decode("""RXRcWYG2Ex8Ldc2VN5lUaw=="""))
                callEnabled = enable
                reportCall(enable, StringDecoder.decode("""FjM1VFZB7SEoxfdz8POnpe4hBLmzXL9lQMc8mioVNi0="""))
                listener.invoke(enable)
            }
        } ?: kotlin.run {
            // With no call service configured the answer is true, and the cache is not used.
            reportCall(true, StringDecoder.decode("""XlKICpQfyAQn3HhcfNQZFDz163FZ4VHRpfxlEJdjyvg="""))
            listener.invoke(true)
        }
    }
}
