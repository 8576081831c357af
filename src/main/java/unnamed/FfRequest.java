package unnamed;

import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * The bottom ad-loader pool that AdPoolManager.getFfFactory() hands out (AdCacheManager3): the members
 * AdCacheManager3 implements.
 */
public interface FfRequest {

    AdLoader loadAdOnce(String positionId);

    AdLoader fetchAd(String positionId, boolean safe);

    boolean hasLoader(String positionId, boolean safe);

    int countLoaders2(String positionId, boolean safe);

    AdLoader loadAd(String tag, String positionId, int timeout);

    Set<AdEntry> getLoaders2(String positionId);

    void removeLoaders(String positionId);

    void storeLoader(String tag, AdLoader loader);

    void updateLoaders(String tag, AdLoaderPool pool);

    String dumpKey(String positionId);

    AdLoader[] loadAdsBatch(String tag, @Nullable AdLoader bidResult, boolean useCache);

    Set<AdEntry> getLoadersByFlag(String tag, boolean safe);

    void addLoader2(String tag, AdLoader loader);

    Collection<? extends SortedSet<AdEntry>> getAllLoaderSets2();

    void putLoader(String tag, AdLoader loader);

    AdLoader loadAdWithOptions(String positionId, @Nullable AdLoader bidResult, boolean useCache, boolean safe);
}
