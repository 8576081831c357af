/*
 * Maps large widget codes to holder factories; only shortcut8 is registered, and its factory
 * builds a new LargeShortcut8Holder for each context and package name.
 */
package com.calderio.zenlerex.widget.widgets

import android.content.Context
import com.calderio.zenlerex.widget.widgets.shortcut.LargeShortcut8Holder
import unnamed.WidgetViewHolderFactory

object WidgetLargeRegister {
    val factories: MutableMap<String, WidgetViewHolderFactory<Context, String, WidgetViewHolder>> =
        HashMap<String, WidgetViewHolderFactory<Context, String, WidgetViewHolder>>().apply {
            this["shortcut8"] = LargeShortcut8Factory
        }

    @JvmStatic
    operator fun contains(widgetCode: String?): Boolean {
        // A null or unregistered code gives false; because the map is mutable, codes added later
        // are found as well.
        return factories.containsKey(widgetCode)
    }

    object LargeShortcut8Factory :
        WidgetViewHolderFactory<Context, String, WidgetViewHolder> {
        override fun invoke(context: Context, packageName: String): WidgetViewHolder {
            return LargeShortcut8Holder(context, packageName)
        }
    }
}
