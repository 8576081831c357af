// Stand-in for Google Play services' advertising-id client: there is no Play services, so no id.
package com.google.android.gms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context) {
        return null;
    }

    public static class Info {
        public String getId() { return null; }

        public boolean isLimitAdTrackingEnabled() { return true; }
    }
}
