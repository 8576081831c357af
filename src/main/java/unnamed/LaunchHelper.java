package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Starts a launch description ({"type":..,"param":{..}}) that a protocol handler found inside a
 * jump protocol: hands it to the scene SDK like every other launch description (MessageUtil.launch).
 */
public final class LaunchHelper {
    private LaunchHelper() {
    }

    public static void launch(Context context, JSONObject launchJson) {
        MessageUtil.launch(context, launchJson.toString());
    }
}
