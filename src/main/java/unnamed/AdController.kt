/*
 * Wraps one XYAdHandler so callers can load, show and query an ad, while each handler event is
 * logged and then passed to an optional AdCallbackHolder. When AppStartupHelper.isEnabled() is
 * true and the current ad is a rewarded video, playback starts gyroscope listening through the
 * ShakeDetector and adds one to a play counter keyed by the current timestamp. Closing that ad
 * stops the listening and reports whether a shake was stored. onShake sets a stored boolean, and
 * onAdLoaded clears a stored boolean, each through prefs. requestAd and loadWithCache share one
 * gate: a whitelisted requestId whose limit from checkShowLimit is used up gets onAdFailed and a
 * reportStats event instead of a load.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import com.xiang.yun.common.base.common.ad.XYAdPath
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.ad.data.HighEcpmPositionConfigBean
import com.xiang.yun.major.adcore.ad.loader.AdLoader
import com.xiang.yun.major.adcore.core.XYAdHandler
import com.xiang.yun.major.adcore.global.AdSourceType
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements AdProgressListener so that the ShakeDetector, created with this controller as its
 * callback, can deliver shakes to onShake.
 */
open class AdController : AdProgressListener {
    @JvmField
    var context: Context?

    @JvmField
    var requestId: String?

    @JvmField
    var prefs: PrefsStore

    /**
     * A non-null sensorManager on the detector marks that the listener is registered. onAdPlayed,
     * onAdClosed and stopShakeListening all rely on that null check, and they reset it to null
     * after unregistering.
     */
    @JvmField
    var shakeDetector: ShakeDetector

    /**
     * May be null, and setListener can replace it. Every forwarding site reads it at call time
     * through a safe call, so after a swap, events go to the new holder.
     */
    @JvmField
    var listener: AdCallbackHolder?

    @JvmField
    var adHandler: XYAdHandler?

    constructor(context: Context, request: XYAdRequest) : this(context, request, null)

    constructor(context: Context, request: XYAdRequest, adConfig: AdConfig?) : this(context, request, adConfig, null)

    constructor(context: Context, request: XYAdRequest, adConfig: AdConfig?, adCallbackHolder: AdCallbackHolder?) {
        this.context = context
        requestId = request.getRequestId()
        // This store is the one onShake, onAdLoaded and onAdClosed write and read their boolean
        // through. The counter and limit code opens its own PrefsStore instances instead.
        prefs = PrefsStore(context, StringDecoder.decode(""))
        // Passing this makes the controller the target of the detector's shake callbacks.
        this.shakeDetector = ShakeDetector.create(context, this)!!
        this.listener = adCallbackHolder
        // Each override logs, does any local bookkeeping, and only then forwards to the current
        // listener. The holder therefore sees an event after the controller's own state has
        // changed.
        val adLoadListener = object : AdLoadListener2() {
            override fun onAdShow() {
                DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""))
                listener?.onAdShow()
            }

            override fun onAdError(adError: AdError2?) {
                DebugLogger2.logText(
                    StringDecoder.decode(""),
                    if (adError != null) StringDecoder.decode("") + adError.getMessage()
                    else StringDecoder.decode("")
                )
                // Errors and failures both stop sensor listening, so a failed ad leaves no
                // gyroscope listener registered.
                stopShakeListening()
                listener?.onAdError(adError)
            }

            override fun onAdReward() {
                DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""))
                listener?.onAdReward()
            }

            override fun onAdPlayed() {
                DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""))
                // Sensor registration and the play counter run only for a rewarded-video ad while
                // the startup switch is on. Every other path only logs before forwarding.
                if (adHandler != null) {
                    if (AppStartupHelper.isEnabled()) {
                        val adInfo = adHandler?.getCurrentAdInfo()
                        if (adInfo != null && adInfo.getAdSource() == AdSourceType.REWARD_VIDEO) {
                            // Start listening to the gyroscope while a rewarded video plays
                            val detector = shakeDetector
                            val reference = detector.contextRef
                            // If the detector's context reference yields no context, registration
                            // is skipped, but the play counter below still increments.
                            if (reference?.get() != null) {
                                // The manager is fetched lazily on first use and again after each
                                // unregister, because the unregister steps set it back to null.
                                if (detector.sensorManager == null) {
                                    val sensorContext = detector.contextRef!!.get()!!
                                    detector.sensorManager = sensorContext.getSystemService(StringDecoder.decode("")) as SensorManager
                                }
                                val manager = detector.sensorManager!!
                                // sensor type 4 (gyroscope), delay 3 (normal)
                                manager.registerListener(detector, detector.sensorManager!!.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_NORMAL)
                            }
                            AdPreferences().setEnabled(false)
                            val prefsStore = PrefsStore(context, StringDecoder.decode(""))
                            // Read-increment-write under the key from getCurrentTimestamp(): a
                            // stored 2 becomes 3 under the same key. checkShowLimit and
                            // reportStats read the count through the same call, so a new key value
                            // starts from whatever getInt returns for an absent key.
                            val intValue = prefsStore.getInt(AppStartupHelper.getCurrentTimestamp()) + 1
                            prefsStore.setInt(AppStartupHelper.getCurrentTimestamp(), intValue)
                            DebugLogger2.logText(
                                StringDecoder.decode(""),
                                StringDecoder.decode("") + intValue
                            )
                        } else {
                            DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""))
                        }
                    } else {
                        DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""))
                    }
                } else {
                    DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""))
                }
                listener?.onAdPlayed()
            }

            override fun onAdClicked() {
                DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""))
                listener?.onAdClicked()
            }

            override fun onAdClosed() {
                DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""))
                if (adHandler != null) {
                    if (AppStartupHelper.isEnabled()) {
                        val adInfo = adHandler?.getCurrentAdInfo()
                        if (adInfo != null && adInfo.getAdSource() == AdSourceType.REWARD_VIDEO) {
                            // Stop listening to the gyroscope once the rewarded video is closed
                            val detector = shakeDetector
                            // The same unregister-then-null steps as stopShakeListening, repeated
                            // inline here.
                            val manager = detector.sensorManager
                            if (manager != null) {
                                manager.unregisterListener(detector)
                                detector.sensorManager = null
                            }
                            // Reads the stored boolean through prefs and passes it to the report
                            // below as the fourth argument.
                            val unlocked: Boolean = prefs.getBoolean(StringDecoder.decode(""), false)
                            DebugLogger2.logText(
                                StringDecoder.decode(""),
                                StringDecoder.decode("") + unlocked
                            )
                            // Only the fourth argument varies; every other argument to this report
                            // is fixed.
                            AdRewardTracker(context).reportSceneAd(false, null, false, unlocked, false, true, null, null)
                        }
                    } else {
                        DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""))
                    }
                } else {
                    DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""))
                }
                listener?.onAdClosed()
            }

            override fun onAdFailed(s: String) {
                DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode("") + s)
                stopShakeListening()
                listener?.onAdFailed(s)
            }

            override fun onAdLoaded() {
                DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""))
                // Clears a stored boolean through prefs each time an ad loads, before the holder
                // is told.
                prefs.setBoolean(StringDecoder.decode(""), false)
                listener?.onAdLoaded()
            }

            override fun onSkippedVideo() {
                DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""))
                listener?.onSkippedVideo()
            }

            override fun onAdComplete() {
                DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""))
                listener?.onAdComplete()
            }

            override fun onAdPlayFinish() {
                DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""))
                listener?.onAdPlayFinish()
            }
        }
        adHandler = XYAdHandler(context, request, adConfig, adLoadListener)
    }

    fun getAdTag(): String? {
        return adHandler?.getAdTag()
    }

    fun getPriority(): Int {
        // Each getter below falls back to a default when no handler exists: 0, false or null.
        return adHandler?.getPriority() ?: 0
    }

    fun isLoaded(): Boolean {
        return adHandler?.isLoaded() ?: false
    }

    fun isPlaying(): Boolean {
        return adHandler?.isPlaying() ?: false
    }

    fun isAdEnabled(): Boolean {
        // Unlike the other flags, this one defaults to true without a handler.
        return adHandler?.isAdEnabled() ?: true
    }

    fun isFinished(): Boolean {
        return adHandler?.isFinished() ?: false
    }

    fun isBiddingEnabled(): Boolean {
        return adHandler?.isBiddingEnabled() ?: false
    }

    fun getEcpm(): Double? {
        // Returns 0.0 when there is no handler, but passes a null ecpm from an existing handler
        // through unchanged.
        val handler = adHandler ?: return 0.0
        return handler.getEcpm()
    }

    fun applyHighEcpmConfig(item: HighEcpmPositionConfigBean.HighEcpmPositionConfigItem?, first: Long, second: Long) {
        adHandler?.applyHighEcpmConfig(item, first, second)
    }

    /**
     * The detector's axis values are only formatted into the log. The stored boolean records that
     * a shake happened, not its size.
     */
    override fun onShake(x: Int, y: Int, z: Int) {
        val message = String.format(
            StringDecoder.decode(""),
            x, y, z
        )
        DebugLogger2.logText(StringDecoder.decode(""), message)
        prefs.setBoolean(StringDecoder.decode(""), true)
    }

    /**
     * With the startup switch off, the ad loads unconditionally. Otherwise, only a whitelisted
     * requestId with a used-up limit is refused; ids that are not whitelisted always load.
     * Example: whitelisted, limit 3, count 3 gives checkShowLimit false, so onAdFailed and
     * reportStats run and nothing loads.
     */
    fun requestAd() {
        // If context or handler is null, nothing happens at all and no callback fires.
        if (context != null && adHandler != null) {
            if (!AppStartupHelper.isEnabled()) {
                adHandler?.loadAd()
                return
            }
            // The limit is evaluated even for ids that are not whitelisted, so its result can be
            // logged.
            val canShow = checkShowLimit()
            DebugLogger2.logText(
                StringDecoder.decode(""),
                StringDecoder.decode("") + AppStartupHelper.isWhitelisted(requestId)
            )
            DebugLogger2.logText(
                StringDecoder.decode(""),
                StringDecoder.decode("") + canShow
            )
            DebugLogger2.logText(
                StringDecoder.decode(""),
                StringDecoder.decode("") + requestId
            )
            if (AppStartupHelper.isWhitelisted(requestId) && !canShow) {
                val callbackHolder = listener
                // With no listener attached, the refused request produces neither the failure
                // callback nor the stats event.
                if (callbackHolder != null) {
                    callbackHolder.onAdFailed(StringDecoder.decode(""))
                    reportStats()
                }
            } else {
                adHandler?.loadAd()
            }
        }
    }

    fun showAd(activity: Activity?) {
        // Passes -1 as the index when the caller gives none.
        showAdAt(activity, -1)
    }

    fun showAdAt(activity: Activity?, i: Int) {
        adHandler?.showAd(activity, i)
    }

    fun getSourceType(): Int {
        return adHandler?.getSourceType() ?: 0
    }

    fun getSourceIndex(str: String?): Int {
        return adHandler?.getSourceIndex(str) ?: 0
    }

    /**
     * Unregisters the sensor before destroying the handler, so gyroscope listening does not
     * outlive the ad.
     */
    fun destroyAd() {
        stopShakeListening()
        adHandler?.destroyAd()
    }

    /**
     * Safe to call repeatedly: a null manager means nothing is registered. Resetting it to null
     * after unregistering lets a later onAdPlayed fetch a fresh one.
     */
    private fun stopShakeListening() {
        val manager = shakeDetector.sensorManager ?: return
        manager.unregisterListener(shakeDetector)
        shakeDetector.sensorManager = null
    }

    fun getAdDisplay(): AdRequest? {
        return adHandler?.getAdDisplay()
    }

    fun getLoader(): AdLoader? {
        return adHandler?.getLoader()
    }

    fun resumeAd() {
        adHandler?.resumeAd()
    }

    fun pauseAd() {
        adHandler?.pauseAd()
    }

    fun attachLoader(adLoader: AdLoader?) {
        adHandler?.attachLoader(adLoader)
    }

    fun prepareAd() {
        adHandler?.trackMPrepare()
    }

    fun refreshAd() {
        adHandler?.refreshAd()
    }

    fun getAdCode(): String? {
        return adHandler?.getAdCode()
    }

    fun getAdSource(): String? {
        return adHandler?.getAdSource()
    }

    fun isLoading(): Boolean {
        return adHandler?.isLoading() ?: false
    }

    fun setScene(str: String?) {
        adHandler?.setScene(str)
    }

    fun getListener(): AdCallbackHolder? {
        return listener
    }

    fun setListener(adCallbackHolder: AdCallbackHolder?) {
        listener = adCallbackHolder
    }

    fun closeAd() {
        adHandler?.closeAd()
    }

    fun getAdInfo(): AdInfo2? {
        val adHandler = this.adHandler
        // Returns the loader's AdInfo2, or null when either the handler or its loader is missing.
        if (adHandler != null && adHandler.getLoader() != null) {
            return adHandler.getLoader()!!.getAdInfo()
        }
        return null
    }

    fun isVideoLoaded(): Boolean {
        return adHandler?.isVideoLoaded() ?: false
    }

    fun hasReadyAd(): Boolean {
        return adHandler?.isReady() ?: false
    }

    fun getSessionId(): String? {
        return adHandler?.getSessionId()
    }

    fun getConfigValue(str: String?): String? {
        return adHandler?.getConfigValue(str)
    }

    fun setCustomTag(str: String?) {
        adHandler?.setCustomTag(str)
    }

    fun getExtraValue(str: String?): String? {
        return adHandler?.getExtraValue(str)
    }

    fun getAdDescription(): String? {
        return adHandler?.getAdDescription()
    }

    fun setAdPath(xYAdPath: XYAdPath?) {
        adHandler?.setAdPath(xYAdPath)
    }

    fun setUserData(str: String?) {
        adHandler?.setUserData(str)
    }

    fun getAdTitle(): String? {
        return adHandler?.getAdTitle()
    }

    fun getAdConfig(): AdConfig? {
        return adHandler?.getAdConfig()
    }

    fun getRequestId(): String? {
        return adHandler?.getRequestId()
    }

    fun isExpired(): Boolean {
        return adHandler?.isExpired() ?: false
    }

    fun isInteractive(): Boolean {
        return adHandler?.isInteractive() ?: false
    }

    fun isPlayingVideo(): Boolean {
        return adHandler?.isPlayingVideo() ?: false
    }

    fun isVideoCompleted(): Boolean {
        return adHandler?.isVideoCompleted() ?: false
    }

    fun trackRequest() {
        adHandler?.trackMGet()
    }

    /**
     * Applies the same gate and logging as requestAd, but loads through loadPushCacheSafe.
     */
    fun loadWithCache() {
        if (context != null && adHandler != null) {
            if (!AppStartupHelper.isEnabled()) {
                adHandler?.loadPushCacheSafe()
                return
            }
            val canShow = checkShowLimit()
            val whitelisted = AppStartupHelper.isWhitelisted(requestId)
            DebugLogger2.logText(
                StringDecoder.decode(""),
                StringDecoder.decode("") + whitelisted
            )
            DebugLogger2.logText(
                StringDecoder.decode(""),
                StringDecoder.decode("") + canShow
            )
            DebugLogger2.logText(
                StringDecoder.decode(""),
                StringDecoder.decode("") + requestId
            )
            if (whitelisted && !canShow) {
                val callbackHolder = listener
                if (callbackHolder != null) {
                    callbackHolder.onAdFailed(StringDecoder.decode(""))
                    reportStats()
                }
            } else {
                adHandler?.loadPushCacheSafe()
            }
        }
    }

    /**
     * Checks in a fixed order: a set blocking flag refuses, a set allowing flag permits, a limit
     * of zero or less means unlimited, and otherwise the count must be below the limit. Example:
     * limit 5 with count 4 gives true, count 5 gives false, and limit 0 gives true for any count.
     */
    fun checkShowLimit(): Boolean {
        val prefsStore = PrefsStore(context, StringDecoder.decode(""))
        // Despite its name, todayKey holds the limit that todayCount is compared against.
        val todayKey = prefsStore.getInt(StringDecoder.decode(""))
        val todayCount = prefsStore.getInt(AppStartupHelper.getCurrentTimestamp())
        val isInSpecialFlow = prefsStore.getFlag(StringDecoder.decode(""))
        val isForcedAllowed: Boolean = prefsStore.getFlag(StringDecoder.decode(""))
        // The blocking flag is tested first, so it wins even when the allowing flag is also set.
        if (isInSpecialFlow) {
            DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""))
            return false
        }
        if (isForcedAllowed) {
            DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""))
            return true
        }
        if (todayKey <= 0) {
            DebugLogger2.logText(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            return true
        }
        if (todayCount < todayKey) {
            DebugLogger2.logText(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            return true
        }
        DebugLogger2.logText(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        return false
    }

    /**
     * Copies six fields from the JSON returned by getSavedId, plus the current play count, into a
     * new object and sends it through PushHelper.trackEvent2. The optString, optInt and optBoolean
     * defaults fill missing fields with "", 0 or false.
     */
    fun reportStats() {
        val json2: JSONObject
        try {
            val prefsStore = PrefsStore(context, StringDecoder.decode(""))
            // Saved text that does not parse as JSON throws JSONException here, which skips both
            // the event and the log below.
            val json = JSONObject(AppStartupHelper.getSavedId(context))
            val textValue = json.optString(StringDecoder.decode(""), "")
            val secondTextValue = json.optString(StringDecoder.decode(""), "")
            val intValue = json.optInt(StringDecoder.decode(""), 0)
            val flagValue = json.optBoolean(StringDecoder.decode(""), false)
            val secondFlagValue = json.optBoolean(StringDecoder.decode(""), false)
            val secondIntValue = json.optInt(StringDecoder.decode(""), 0)
            val todayCount = prefsStore.getInt(AppStartupHelper.getCurrentTimestamp())
            json2 = JSONObject()
            json2.put(StringDecoder.decode(""), textValue)
            json2.put(StringDecoder.decode(""), secondTextValue)
            json2.put(StringDecoder.decode(""), intValue)
            json2.put(StringDecoder.decode(""), flagValue)
            json2.put(StringDecoder.decode(""), secondFlagValue)
            json2.put(StringDecoder.decode(""), secondIntValue)
            json2.put(StringDecoder.decode(""), todayCount)
            PushHelper.trackEvent2(StringDecoder.decode(""), json2)
        } catch (e: JSONException) {
            e.printStackTrace()
            return
        }
        // Reached only when no JSONException was thrown, so json2 is always assigned here.
        DebugLogger2.logText(
            StringDecoder.decode(""),
            StringDecoder.decode("") + json2
        )
    }
}
