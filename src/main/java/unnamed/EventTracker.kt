package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * The app's event tracker: page, pop-up and wallpaper events go to the analytics tracker
 * ({@link AnalyticsTracker}, Sensors Analytics); the post/observe members are the app's event bus
 * ({@link EventBus2}).
 */
object EventTracker {

    private fun text(value: Any?): String = value?.toString() ?: ""

    @JvmStatic
    fun track(event: String?, value: String?) {
        AnalyticsTracker.trackEvent(event, value)
    }

    @JvmStatic
    fun trackActivityState(page: String?, state: String?) = track(page, state)

    @JvmStatic
    fun trackActivityOpen(page: String?, source: String?) = track(page, source)

    @JvmStatic
    fun trackPageClick(page: String?, element: String?) = track(page, element)

    @JvmStatic
    fun trackClick(page: String?, element: String?) = track(page, element)

    @JvmStatic
    fun trackClickEvent(page: String?, element: String?) = track(page, element)

    @JvmStatic
    fun trackPopClick(pop: String?, element: String?) = track(pop, element)

    @JvmStatic
    fun trackPageShow(page: String?, element: String?) = track(page, element)

    @JvmStatic
    fun trackPageView(page: String?) = track(page, "")

    @JvmStatic
    fun trackPageView(page: String?, element: String?) = track(page, element)

    @JvmStatic
    fun trackShow(element: String?) = track(element, "")

    @JvmStatic
    fun trackPopShow(pop: String?) = track(pop, "")

    @JvmStatic
    fun trackPopShow(pop: String?, source: String?) = track(pop, source)

    @JvmStatic
    fun trackEvent(event: String?, value: Int) = track(event, value.toString())

    @JvmStatic
    fun trackEvent(event: String?, value: String?) = track(event, value)

    @JvmStatic
    fun trackWallpaperComposite(event: String?, id: Any?) = track(event, text(id))

    @JvmStatic
    fun trackPageClickWithEntrance(page: String?, element: String?, entrance: Any?) {
        AnalyticsTracker.trackEventWithLabel(page, element, text(entrance))
    }

    @JvmStatic
    fun trackPopClickWithEntrance(pop: String?, element: String?, entrance: Any?) {
        AnalyticsTracker.trackEventWithLabel(pop, element, text(entrance))
    }

    @JvmStatic
    fun trackWallpaperActivity(event: String?, sourceId: Any?, id: Any?) {
        AnalyticsTracker.trackEventWithLabel(event, text(sourceId), text(id))
    }

    @JvmStatic
    fun trackItemShow(event: String?, sourceId: Any?, id: Any?) = trackWallpaperActivity(event, sourceId, id)

    @JvmStatic
    fun trackShowPosterEvent(event: String?, sourceId: Any?, id: Any?) = trackWallpaperActivity(event, sourceId, id)

    @JvmStatic
    fun trackActivityEvent(event: String?, keyword: Any?, count: Any?, type: Any?) {
        AnalyticsTracker.trackEventWithLabel(event, text(keyword), text(count) + text(type))
    }

    @JvmStatic
    fun postInt(key: String?, value: Int) {
        EventBus2.postInt(key, value)
    }

    @JvmStatic
    fun post(key: String?, value: String?) {
        EventBus2.postString(key, value)
    }

    @JvmStatic
    fun observe(key: String?, owner: LifecycleOwner, block: (String) -> Unit) {
        // the bus holds whatever was posted under the key (ints too); the block gets its text
        EventBus2.subscribe(key, owner, Observer<Any?> { block(text(it)) })
    }

    inline fun <reified T> subscribe(key: String?, owner: LifecycleOwner, crossinline block: (T) -> Unit) {
        EventBus2.observeTyped(key, owner, T::class.java, Observer { block(it) })
    }
}
