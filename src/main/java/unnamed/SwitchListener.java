/*
 * Listens to the ad monitor's switch (AdMonitorManager) and to the ad cache it reads
 * (AdCacheManager2 hands its refreshed cache to onCache, which is onAdsReady).
 */
package unnamed;

import java.util.HashMap;

public interface SwitchListener {
    void onStateChanged(boolean started);

    void onAdsReady(HashMap<Integer, AdEntry> ads);

    default void onCache(HashMap<Integer, AdEntry> cache) {
        onAdsReady(cache);
    }
}
