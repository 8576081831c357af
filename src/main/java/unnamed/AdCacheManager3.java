package unnamed;

import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;

/**
 * 广告缓存管理器。
 */
public final class AdCacheManager3 extends LoaderCache implements FfRequest {

    public AdCacheManager3() {
        logTag = logTag + ContentProviderInitializer.decrypt("");
    }

    /**
     * 配置检查 - 直接返回 false
     */
    @Override
    public boolean isConfigEnabled() {
        return false;
    }

    @Override
    public void onLoaderCountChanged(int currentCount) {
        DebugLogger2.logLongMessage(logTag, ContentProviderInitializer.decrypt(""));
        BottomAdPoolManager.getInstance().loadPool();
    }

    @Override
    public AdLoader loadAdOnce(String positionId) {
        return pollLoader(LoaderQuery.Companion.of(ContentProviderInitializer.decrypt("") + positionId).consume(false).bidResult(null).useCache(true).safe(true).build());
    }

    @Override
    public AdLoader fetchAd(String positionId, boolean safe) {
        return pollLoader(LoaderQuery.Companion.of(ContentProviderInitializer.decrypt("") + positionId).consume(true).bidResult(null).useCache(false).safe(safe).build());
    }

    @Override
    public boolean hasLoader(String positionId, boolean safe) {
        return hasReadyLoaders(ContentProviderInitializer.decrypt("") + positionId, safe);
    }

    @Override
    public int countLoaders2(String positionId, boolean safe) {
        return countLoaders(ContentProviderInitializer.decrypt("") + positionId, safe);
    }

    @Override
    public AdLoader loadAd(String tag, String positionId, int timeout) {
        return findLoader(ContentProviderInitializer.decrypt("") + tag, positionId, timeout);
    }

    @Override
    public Set<AdEntry> getLoaders2(String positionId) {
        return getLoaders(ContentProviderInitializer.decrypt("") + positionId);
    }

    @Override
    public void removeLoaders(String positionId) {
        clearLoaders(ContentProviderInitializer.decrypt("") + positionId);
    }

    @Override
    public void storeLoader(String tag, AdLoader loader) {
        removeLoader(ContentProviderInitializer.decrypt("") + tag, loader);
    }

    @Override
    public void updateLoaders(String tag, AdLoaderPool pool) {
        putLoaders(ContentProviderInitializer.decrypt("") + tag, pool.getLoaders(tag));
    }

    @Override
    public String dumpKey(String positionId) {
        String key = ContentProviderInitializer.decrypt("") + positionId;
        StringBuilder sb = new StringBuilder(ContentProviderInitializer.decrypt(""));
        NavigableSet<AdEntry> loaders = loaderPools.get(key);
        if (loaders == null) {
            return sb.toString();
        }
        sb.append(ContentProviderInitializer.decrypt(""));
        sb.append(key);
        sb.append(ContentProviderInitializer.decrypt(""));
        for (AdEntry pair : loaders) {
            sb.append(pair.loader.getSourceInfo());
            sb.append(ContentProviderInitializer.decrypt(""));
        }
        return sb.toString();
    }

    @Override
    public AdLoader[] loadAdsBatch(String tag, @Nullable AdLoader bidResult, boolean useCache) {
        return pollLoaderPair(LoaderQuery.Companion.of(ContentProviderInitializer.decrypt("") + tag).consume(true).bidResult(bidResult).useCache(useCache).safe(true).build());
    }

    @Override
    public Set<AdEntry> getLoadersByFlag(String tag, boolean safe) {
        return getLoaderSet(ContentProviderInitializer.decrypt("") + tag, safe);
    }

    @Override
    public void addLoader2(String tag, AdLoader loader) {
        loader.markCached();
        addLoader(ContentProviderInitializer.decrypt("") + tag, loader);
    }

    public AdCacheManager3(String tag) {
        super(tag);
    }

    @Override
    public Collection<? extends SortedSet<AdEntry>> getAllLoaderSets2() {
        return getAllLoaderSets();
    }

    @Override
    public void putLoader(String tag, AdLoader loader) {
        addLoader2(tag, loader);
    }

    @Override
    public AdLoader loadAdWithOptions(String positionId, @Nullable AdLoader bidResult, boolean useCache, boolean safe) {
        return pollLoader(LoaderQuery.Companion.of(ContentProviderInitializer.decrypt("") + positionId).consume(true).bidResult(bidResult).useCache(useCache).safe(safe).build());
    }


}
