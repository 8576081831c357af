package unnamed;

import android.os.Build;
import android.view.Surface;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/** Property helpers of the SDK's analytics (AnalyticsTracker2). */
public final class PropertyHelper {
    private PropertyHelper() {
    }

    /** Puts every property of source into dest (a profile update). */
    public static void mergeProperties(JSONObject source, JSONObject dest) {
        copyProperties(source, dest);
    }

    /** Puts every property of source into dest. */
    public static void copyProperties(JSONObject source, JSONObject dest) {
        if (source == null || dest == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                dest.put(key, source.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /** The device maker. */
    public static String getDeviceInfo() {
        return Build.MANUFACTURER;
    }

    /** The screen width in the display's natural orientation. */
    public static int getScreenWidth(int rotation, int width, int height) {
        return isTurned(rotation) ? height : width;
    }

    /** The screen height in the display's natural orientation. */
    public static int getScreenHeight(int rotation, int width, int height) {
        return isTurned(rotation) ? width : height;
    }

    private static boolean isTurned(int rotation) {
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
    }
}
