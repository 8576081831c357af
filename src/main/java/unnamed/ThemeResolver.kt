package unnamed

import android.app.Activity
import android.content.Context

/**
 * Whether a widget is drawn for the home screen (the launcher shows it through RemoteViews) rather
 * than inside one of the app's screens: WidgetProvider fills WidgetConfig.isWidgetRemote with it,
 * the in-app preview (WidgetViewHolder.loadWidget) passes false.
 */
object ThemeResolver {
    @JvmStatic
    fun resolve(context: Context): Boolean = context !is Activity
}
