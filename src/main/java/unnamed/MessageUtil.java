/*
 * Hands the scene SDK's launch descriptions ({"type":"webview","param":{...}}) to the SDK
 * (SdkFacade.openUrl opens them in its web activity), and copies a description's page options
 * onto an Intent for the app's own web activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import java.util.Iterator;

public final class MessageUtil {
    private MessageUtil() {
    }

    public static void launch(Context context, String launchParams) {
        SdkFacade.openUrl(context, launchParams);
    }

    public static void show(Context context, String launchParams) {
        launch(context, launchParams);
    }

    public static void showMessage(Context context, String launchParams) {
        launch(context, launchParams);
    }

    /** Puts every option of the page's json on the intent as a string extra, unless already there. */
    public static void applyExtras(Intent intent, JSONObject json) {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!intent.hasExtra(key)) {
                intent.putExtra(key, json.optString(key));
            }
        }
    }

    /** Notes on the intent which kind of page (type) opened which URL. */
    public static void applyPageSource(Intent intent, String type, String url) {
        intent.putExtra("type", type);
        intent.putExtra("pageUrl", url);
    }
}
