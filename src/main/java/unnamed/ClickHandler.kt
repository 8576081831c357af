package unnamed

import android.content.Context
import android.content.Intent

/**
 * Routes a widget tap ("action_handle_click", built by WidgetIntentUtils.buildHandleClickIntent)
 * to the WidgetClickHandler class the intent names; from PaperWidgetService and, through
 * ClickRouter, from WidgetHandleClickProxyActivity.
 */
object ClickHandler {
    @JvmStatic
    fun handle(context: Context, intent: Intent) {
        val className = intent.getStringExtra("key_handle_class") ?: return
        try {
            val handler = Class.forName(className).getDeclaredConstructor().newInstance() as WidgetClickHandler
            handler.onClick(context, intent.getStringExtra("widgetId"), intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
