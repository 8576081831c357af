package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Set;

/**
 * The cache ad-loader pool that AdPoolManager.getHfFactory() and LoaderCache.getInstance() hand out
 * (HfRequestImpl): the members its callers use.
 */
public interface HfRequest {

    Set<AdEntry> getEntries(String key, boolean filterIdle);

    AdLoader getCacheLoader(String key, AdLoader exclude, boolean useCache, boolean safe);

    AdLoader[] getCacheLoaders(String key, AdLoader exclude, boolean useCache);

    AdLoader peekLoader(String key, String position, int adStyle, boolean safe);

    AdLoader takeLoader(String key, String position, int adStyle);

    boolean hasCachedLoader(String key);

    AdLoader getCachedLoader(String key);
}
