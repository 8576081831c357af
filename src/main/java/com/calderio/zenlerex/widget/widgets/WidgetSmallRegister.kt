/*
 * Maps string component names of small widgets to factories that each build a view holder for that
 * name, given an Android Context. A caller first checks a name with hasFactory or reads the whole
 * table through getFactories, then invokes the chosen factory with a context and component string.
 * Each factory is a stateless singleton object whose invoke passes both arguments straight into a
 * holder constructor, so every call yields a new holder. The only shared state is the factories
 * map, filled once when the object is first accessed.
 */
package com.calderio.zenlerex.widget.widgets

import android.content.Context
import com.calderio.zenlerex.widget.widgets.calendar.CalendarSmallType10Holder
import com.calderio.zenlerex.widget.widgets.calendar.CalendarSmallType11Holder
import com.calderio.zenlerex.widget.widgets.clock.LittleTextClockHolder
import com.calderio.zenlerex.widget.widgets.clock.LittleTextClockType2Holder
import com.calderio.zenlerex.widget.widgets.clock.dialclock.SmallClockHolder
import com.calderio.zenlerex.widget.widgets.gallery.SmallGalleryType4Holder
import unnamed.Calendar15Holder
import unnamed.Photo10Holder
import unnamed.Photo3Holder
import unnamed.Photo5Holder
import unnamed.Photo6Holder
import unnamed.Photo7Holder
import unnamed.Photo8Holder
import unnamed.Photo9Holder
import unnamed.Shortcut0Holder
import unnamed.Shortcut2Holder
import unnamed.ShortcutSmallType3Holder
import unnamed.Shortcut4Holder
import unnamed.Shortcut5Holder
import unnamed.Shortcut6Holder
import unnamed.Shortcut7Holder
import unnamed.SmallGalleryHolder
import unnamed.WidgetViewHolderFactory

/**
 * As a Kotlin object, this registry is created lazily on first access, and the map below is built
 * at that moment; later calls reuse the same map.
 */
object WidgetSmallRegister {

    /** Small widget component names mapped to the factory that builds their holder. */
    private val factories: HashMap<String, WidgetViewHolderFactory<Context, String, WidgetViewHolder>> = hashMapOf(
        "clock_digital"     to ClockDigitalFactory,
        "clock_digital1"    to ClockDigital1Factory,
        "calendar10"        to Calendar10Factory,
        "calendar15"        to Calendar15Factory,
        "photo"             to PhotoFactory,
        "photo3"            to Photo3Factory,
        "photo4"            to Photo4Factory,
        "photo5"            to Photo5Factory,
        "photo6"            to Photo6Factory,
        "photo7"            to Photo7Factory,
        "photo8"            to Photo8Factory,
        "photo9"            to Photo9Factory,
        "photo10"            to Photo10Factory,
        "shortcut0"          to Shortcut0HolderFactory,
        "shortcut2"          to Shortcut2HolderFactory,
        "shortcut3"          to Shortcut3HolderFactory,
        "shortcut4"          to Shortcut4HolderFactory,
        "shortcut5"          to Shortcut5HolderFactory,
        "shortcut6"          to Shortcut6HolderFactory,
        "shortcut7"          to Shortcut7HolderFactory,
    )

    /**
     * Lookup is an exact, case-sensitive key match against the 20 registered names, so "photo3"
     * returns true while "Photo3" or an empty string returns false. JvmStatic lets Java callers
     * invoke it on the class without going through INSTANCE.
     */
    @JvmStatic
    fun hasFactory(component: String): Boolean = factories.containsKey(component)

    /**
     * Returns the backing HashMap itself, typed as a read-only Map; callers see the same instance
     * rather than a copy, so iteration order follows HashMap hashing, not the declaration order
     * above.
     */
    fun getFactories(): Map<String, WidgetViewHolderFactory<Context, String, WidgetViewHolder>> = factories

    /**
     * Each factory below follows one pattern: invoke forwards context and component unchanged to a
     * holder constructor and keeps no state, so the holder alone decides what the component string
     * means.
     */
    private object Shortcut7HolderFactory : WidgetViewHolderFactory<Context, String, WidgetViewHolder> {
        override fun invoke(context: Context, component: String): WidgetViewHolder =
            Shortcut7Holder(context, component)
    }

    private object Shortcut6HolderFactory : WidgetViewHolderFactory<Context, String, WidgetViewHolder> {
        override fun invoke(context: Context, component: String): WidgetViewHolder =
            Shortcut6Holder(context, component)
    }

    private object Shortcut5HolderFactory : WidgetViewHolderFactory<Context, String, WidgetViewHolder> {
        override fun invoke(context: Context, component: String): WidgetViewHolder =
            Shortcut5Holder(context, component)
    }

    private object Shortcut4HolderFactory : WidgetViewHolderFactory<Context, String, WidgetViewHolder> {
        override fun invoke(context: Context, component: String): WidgetViewHolder =
            Shortcut4Holder(context, component)
    }

    /**
     * Registered under "shortcut3", yet builds ShortcutSmallType3Holder, while its neighbours
     * build ShortcutNHolder, so the key and holder names do not follow one scheme.
     */
    private object Shortcut3HolderFactory : WidgetViewHolderFactory<Context, String, WidgetViewHolder> {
        override fun invoke(context: Context, component: String): WidgetViewHolder =
            ShortcutSmallType3Holder(context, component)
    }

    private object Shortcut2HolderFactory : WidgetViewHolderFactory<Context, String, WidgetViewHolder> {
        override fun invoke(context: Context, component: String): WidgetViewHolder =
            Shortcut2Holder(context, component)
    }

    private object Shortcut0HolderFactory : WidgetViewHolderFactory<Context, String, WidgetViewHolder> {
        override fun invoke(context: Context, component: String): WidgetViewHolder =
            Shortcut0Holder(context, component)
    }

    /**
     * Builds CalendarSmallType11Holder, and no key in the factories map points at this object.
     */
    private object CalendarSmallType11Factory : WidgetViewHolderFactory<Context, String, WidgetViewHolder> {
        override fun invoke(context: Context, component: String): WidgetViewHolder =
            CalendarSmallType11Holder(context, component)
    }

    private object Photo7Factory : WidgetViewHolderFactory<Context, String, WidgetViewHolder> {
        override fun invoke(context: Context, component: String): WidgetViewHolder =
            Photo7Holder(context, component)
    }

    private object Photo6Factory : WidgetViewHolderFactory<Context, String, WidgetViewHolder> {
        override fun invoke(context: Context, component: String): WidgetViewHolder =
            Photo6Holder(context, component)
    }

    /**
     * Registered as "photo4" and builds the gallery package's SmallGalleryType4Holder, written
     * with its fully qualified name although it is also imported.
     */
    private object Photo4Factory : WidgetViewHolderFactory<Context, String, WidgetViewHolder> {
        override fun invoke(context: Context, component: String): WidgetViewHolder =
            com.calderio.zenlerex.widget.widgets.gallery.SmallGalleryType4Holder(context, component)
    }

    /**
     * Registered as "calendar10" and builds CalendarSmallType10Holder from the calendar package,
     * fully qualified here as well.
     */
    private object Calendar10Factory : WidgetViewHolderFactory<Context, String, WidgetViewHolder> {
        override fun invoke(context: Context, component: String): WidgetViewHolder =
            com.calderio.zenlerex.widget.widgets.calendar.CalendarSmallType10Holder(context, component)
    }

    /**
     * Unlike the others this object is public and has no key in the factories map, so hasFactory
     * and getFactories never expose it; code can only reach it by naming
     * WidgetSmallRegister.UnmappedWidgetFactory directly, and it then builds a SmallClockHolder
     * for any component string it gets.
     */
    object UnmappedWidgetFactory : WidgetViewHolderFactory<Context, String, WidgetViewHolder> {
        override fun invoke(context: Context, component: String): WidgetViewHolder =
            SmallClockHolder(context, component)
    }

    /**
     * Registered as "clock_digital1" but builds LittleTextClockType2Holder, so the key suffix 1
     * maps to the Type2 holder.
     */
    private object ClockDigital1Factory : WidgetViewHolderFactory<Context, String, WidgetViewHolder> {
        override fun invoke(context: Context, component: String): WidgetViewHolder =
            com.calderio.zenlerex.widget.widgets.clock.LittleTextClockType2Holder(context, component)
    }

    private object Photo10Factory : WidgetViewHolderFactory<Context, String, WidgetViewHolder> {
        override fun invoke(context: Context, component: String): WidgetViewHolder =
            Photo10Holder(context, component)
    }

    private object Photo9Factory : WidgetViewHolderFactory<Context, String, WidgetViewHolder> {
        override fun invoke(context: Context, component: String): WidgetViewHolder =
            Photo9Holder(context, component)
    }

    private object Photo8Factory : WidgetViewHolderFactory<Context, String, WidgetViewHolder> {
        override fun invoke(context: Context, component: String): WidgetViewHolder =
            Photo8Holder(context, component)
    }

    private object Photo5Factory : WidgetViewHolderFactory<Context, String, WidgetViewHolder> {
        override fun invoke(context: Context, component: String): WidgetViewHolder =
            Photo5Holder(context, component)
    }

    private object Photo3Factory : WidgetViewHolderFactory<Context, String, WidgetViewHolder> {
        override fun invoke(context: Context, component: String): WidgetViewHolder =
            Photo3Holder(context, component)
    }

    /**
     * Registered as "clock_digital" and builds LittleTextClockHolder, the base text clock that
     * "clock_digital1" above varies.
     */
    private object ClockDigitalFactory : WidgetViewHolderFactory<Context, String, WidgetViewHolder> {
        override fun invoke(context: Context, component: String): WidgetViewHolder =
            LittleTextClockHolder(context, component)
    }

    /**
     * The bare "photo" key builds SmallGalleryHolder, while the numbered photo keys build
     * PhotoNHolder classes, apart from "photo4", which maps to a gallery holder.
     */
    private object PhotoFactory : WidgetViewHolderFactory<Context, String, WidgetViewHolder> {
        override fun invoke(context: Context, component: String): WidgetViewHolder =
            SmallGalleryHolder(context, component)
    }

    /**
     * Registered as "calendar15"; with "calendar10" these are the two calendar keys in the map.
     */
    private object Calendar15Factory : WidgetViewHolderFactory<Context, String, WidgetViewHolder> {
        override fun invoke(context: Context, component: String): WidgetViewHolder =
            Calendar15Holder(context, component)
    }
}
