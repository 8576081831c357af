/*
 * Returns the device advertising ID, looked up once through Google Play services and cached in a
 * volatile static. The preferences key google_aid holds a stored copy that serves as the fallback
 * and is rewritten when the ID changes.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class AdvertisingIdCache {

    public static volatile String advertisingId;

    public static String fetchAdvertisingId (Context context, PreferenceStore wCache) {
        String temp = null;
        // Double-checked locking: the unlocked check skips the lock once a value is cached, and
        // the recheck stops a second waiting thread from repeating the lookup. An empty result is
        // stored as empty, so later calls try again.
        if (TextUtils.isEmpty(advertisingId)) {
            synchronized (AdvertisingIdCache.class) {
                if (!TextUtils.isEmpty(advertisingId)) {
                    return advertisingId;
                }
                try {
                    final AdvertisingIdClient.Info addr = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    if (addr != null) {
                        temp = addr.getId();
                    }
                } catch (Throwable e) {
                    // A missing Play services library is ignored silently. Other failures are
                    // printed, and the stored copy is used instead.
                    if (e instanceof ClassNotFoundException || e instanceof NoClassDefFoundError) {
                    } else {
                        e.printStackTrace();
                    }
                }
                if (TextUtils.isEmpty(temp)) {
                    temp = wCache.sharedPreferences.getString("google_aid", null);
                } else {
                    String oldTemp = wCache.sharedPreferences.getString("google_aid", null);
                    if (!TextUtils.equals(oldTemp, temp) && !TextUtils.isEmpty(temp) && context != null) {
                        wCache.sharedPreferences.edit().putString("google_aid", temp).apply();
                    }
                }
                advertisingId = temp;
            }
        }
        return advertisingId;
    }
}
