package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Set;

/** The cache ad-loader pool: AdPoolManager's pool under the members of {@link HfRequest}. */
public final class HfRequestImpl extends AdPoolManager implements HfRequest {

    public HfRequestImpl() {
    }

    /** A named pool (AdPoolManager.createHfRequest); the flag is the one its caller passes. */
    public HfRequestImpl(String name, boolean shared) {
        super(name);
    }

    @Override
    public Set<AdEntry> getEntries(String key, boolean filterIdle) {
        return getLoaderSet(key, filterIdle);
    }

    @Override
    public AdLoader getCacheLoader(String key, AdLoader exclude, boolean useCache, boolean safe) {
        return pollLoader(AdRequest3.Companion.newBuilder(key).setFromNetwork(true).setLoader(exclude).setPreload(useCache).setCacheEnabled(safe).build());
    }

    @Override
    public AdLoader[] getCacheLoaders(String key, AdLoader exclude, boolean useCache) {
        return pollLoaderPair(AdRequest3.Companion.newBuilder(key).setFromNetwork(true).setLoader(exclude).setPreload(useCache).setCacheEnabled(true).build());
    }

    /** Looks at the best loader under the handler's cache key without taking it (the key is per position and style). */
    @Override
    public AdLoader peekLoader(String key, String position, int adStyle, boolean safe) {
        return pollLoader(AdRequest3.Companion.newBuilder(key).setFromNetwork(true).setPreload(true).setCacheEnabled(safe).build());
    }

    /** Takes the best loader under the handler's cache key (the key is per position and style). */
    @Override
    public AdLoader takeLoader(String key, String position, int adStyle) {
        return pollLoader(AdRequest3.Companion.newBuilder(key).setFromNetwork(true).setCacheEnabled(true).build());
    }

    @Override
    public boolean hasCachedLoader(String key) {
        return hasLoader(key);
    }

    @Override
    public AdLoader getCachedLoader(String key) {
        return pollLoader(AdRequest3.Companion.newBuilder(key).setFromNetwork(true).setCacheEnabled(true).build());
    }
}
