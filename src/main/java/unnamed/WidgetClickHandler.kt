package unnamed

import android.content.Context
import android.content.Intent

/**
 * What a tap on a widget does. WidgetIntentUtils.buildHandleClickIntent names the class in the
 * tap's intent ("key_handle_class"); ClickHandler makes one (public no-argument constructor) and
 * hands it the widget's id and the intent.
 */
interface WidgetClickHandler {
    fun onClick(context: Context, widgetId: String?, intent: Intent)
}
