package unnamed;

import android.os.SystemClock;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/**
 * One loaded ad loader in the ad engine's pools (LoaderCache, AdCacheManager2/3, AdPoolManager):
 * the loader, when it entered the pool, and whether the pool marked it for removal.
 */
public class AdEntry implements Comparable<AdEntry> {
    public final AdLoader loader;
    /** The same loader, under the name the pool comparators use. */
    public final AdLoader item;
    public final AdLoader adBean;
    public final AdLoader source;
    private final long timestamp = SystemClock.elapsedRealtime();
    private boolean flagged;
    private boolean reported;

    public AdEntry(AdLoader loader) {
        this.loader = loader;
        this.item = loader;
        this.adBean = loader;
        this.source = loader;
    }

    public static AdEntry of(AdLoader loader) {
        return new AdEntry(loader);
    }

    /** Whether a loader can no longer show its ad. */
    public static boolean isUnavailable(AdLoader loader) {
        return loader == null || !loader.isAvailable();
    }

    public static boolean isInvalid(AdLoader loader) {
        return isUnavailable(loader);
    }

    /** Whether the strategy that loaded the loader no longer holds: it can no longer show its ad. */
    public static boolean isStrategyChanged(AdLoader loader) {
        return isUnavailable(loader);
    }

    public String getPositionId() {
        return loader.getPositionId();
    }

    public double getEcpm() {
        return loader.getEcpm();
    }

    /** Pools (ConcurrentSkipListSet) keep the highest eCPM first; equal prices keep both, the older first. */
    @Override
    public int compareTo(AdEntry other) {
        int byEcpm = Double.compare(other.getEcpm(), getEcpm());
        if (byEcpm != 0) return byEcpm;
        int byAge = Long.compare(timestamp, other.timestamp);
        return byAge != 0 ? byAge : Integer.compare(System.identityHashCode(this), System.identityHashCode(other));
    }

    public boolean isExpired() {
        return loader.isExpired();
    }

    /** When the loader entered the pool (elapsed realtime, ms). */
    public long getTimestamp() {
        return timestamp;
    }

    public long getLoadedTime() {
        return timestamp;
    }

    public long getLoadTime() {
        return timestamp;
    }

    public String getSourceName() {
        return loader.getSourceName();
    }

    public boolean isFromCache() {
        return loader.isFromCache();
    }

    public boolean isLoading() {
        return !loader.isLoaded();
    }

    /** The loader's type (AdLoader.getAdType): 1 the first kind, 2 the second. */
    public boolean isPrimaryType() {
        return loader.getAdType() == 1;
    }

    public boolean isSecondaryType() {
        return loader.getAdType() == 2;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    /** Whether the monitor reported the entry already. */
    public boolean isReported() {
        return reported;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AdEntry && ((AdEntry) o).loader == loader;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(loader);
    }
}
