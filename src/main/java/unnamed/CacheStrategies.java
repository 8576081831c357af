package unnamed;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Disk cache strategies for image requests. */
public final class CacheStrategies {
    private CacheStrategies() {
    }

    public static DiskCacheStrategy automatic() {
        return DiskCacheStrategy.AUTOMATIC;
    }
}
