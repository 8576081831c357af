package unnamed;

/**
 * The ad-loader pools under the name the pool classes (AdCacheManager3, AdLoaderManager) and the ad
 * chain use: AdPoolManager, with the cache pool as the default instance and the bottom pool.
 */
public abstract class LoaderCache extends AdPoolManager {

    public LoaderCache() {
    }

    public LoaderCache(String name) {
        super(name);
    }

    public static HfRequest getInstance() {
        return getHfFactory();
    }

    public static FfRequest getBottomPool() {
        return getFfFactory();
    }
}
