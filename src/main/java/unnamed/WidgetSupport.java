package unnamed;

import android.content.Context;

/**
 * Whether the app binds and renders a widget itself once it is configured (WidgetMineAct): the brands
 * on which PinAppWidgetHelper pins widgets. Draft by themeai.
 */
public final class WidgetSupport {
    private WidgetSupport() {
    }

    public static boolean isSupported(Context context) {
        return PinAppWidgetHelper.isPinSupported(context);
    }
}
