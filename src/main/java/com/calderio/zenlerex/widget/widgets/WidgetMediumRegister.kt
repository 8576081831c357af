/*
 * Maps medium widget codes to factories, each building a holder from a context and package name:
 * clock_digital2, calendar14, photo and shortcut1. Lookup is by exact string key, and each factory
 * creates a new holder on every invoke.
 */
package com.calderio.zenlerex.widget.widgets

import android.content.Context
import unnamed.Calendar14Holder
import unnamed.MiddleTextClockWidget
import unnamed.MediumWidgetShortcutHolder
import unnamed.MiddleWidgetHolder
import unnamed.WidgetViewHolderFactory

object WidgetMediumRegister {

    /**
     * Mutable and shared through the object, so entries added at runtime also count for contains
     * and lookups.
     */
    val factories: MutableMap<String, WidgetViewHolderFactory<Context, String, WidgetViewHolder>> =
        HashMap<String, WidgetViewHolderFactory<Context, String, WidgetViewHolder>>().apply {
            this["clock_digital2"] = ClockDigital2Factory
            this["calendar14"] = Calendar14Factory
            this["photo"] = PhotoFactory
            this["shortcut1"] = Shortcut1Factory
        }

    @JvmStatic
    operator fun contains(widgetCode: String?): Boolean {
        // Returns false for a null or unknown code.
        return factories.containsKey(widgetCode)
    }

    object Shortcut1Factory :
        WidgetViewHolderFactory<Context, String, WidgetViewHolder> {
        /**
         * shortcut1 builds a MediumWidgetShortcutHolder, a fresh instance on each call.
         */
        override fun invoke(context: Context, packageName: String): WidgetViewHolder {
            return MediumWidgetShortcutHolder(context, packageName)
        }
    }

    object ClockDigital2Factory :
        WidgetViewHolderFactory<Context, String, WidgetViewHolder> {
        override fun invoke(context: Context, packageName: String): WidgetViewHolder {
            return MiddleTextClockWidget(context, packageName)
        }
    }

    object Calendar14Factory :
        WidgetViewHolderFactory<Context, String, WidgetViewHolder> {
        override fun invoke(context: Context, packageName: String): WidgetViewHolder {
            return Calendar14Holder(context, packageName)
        }
    }

    object PhotoFactory :
        WidgetViewHolderFactory<Context, String, WidgetViewHolder> {
        override fun invoke(context: Context, packageName: String): WidgetViewHolder {
            return MiddleWidgetHolder(context, packageName)
        }
    }

}
