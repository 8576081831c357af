/*
 * Modifies the given intent in place so it targets the widget click proxy activity. It adds a
 * new-task flag, a fixed action, and extras carrying the widget id as a string and the handler
 * class's name.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.calderio.zenlerex.widget.clickhandle.WidgetHandleClickProxyActivity;

public final class WidgetIntentUtils {

    public static final Intent buildHandleClickIntent(Intent intent, Context context, int appWidgetId, Class<? extends WidgetClickHandler> handlerClass) {
        intent.setClass(context, WidgetHandleClickProxyActivity.class);
        // Needed to start an Activity from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("action_handle_click");
        intent.putExtra("widgetId", String.valueOf(appWidgetId));
        intent.putExtra("key_handle_class", handlerClass.getName());
        return intent;
    }
}
