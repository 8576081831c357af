package unnamed;

import android.app.Activity;
import android.content.Intent;

/** The click proxy's router (WidgetHandleClickProxyActivity): hands the tap to ClickHandler. */
public final class ClickRouter {
    public static final ClickRouter handler = new ClickRouter();

    private ClickRouter() {
    }

    public void handleIntent(Activity activity, Intent intent) {
        ClickHandler.handle(activity, intent);
    }
}
