package unnamed;

import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * The ad-loader pool that AdPoolManager.getEfFactory() hands out (EfRequestImpl): the members
 * EfRequestImpl implements.
 */
public interface EfRequest {

    void releaseAndAddLoader(String str, AdLoader adLoader);

    AdLoader getLoader(String str, String str2, int i);

    Set<AdEntry> fetchLoaders(String str);

    String dumpKey(String str);

    Set<AdEntry> fetchLoaderSet(String str, boolean z);

    void clearLoadersFor(String str);

    boolean hasLoader(String str, @Nullable String str2, @Nullable String str3);

    void removeLoaderFor(String str, AdLoader adLoader);

    Collection<? extends SortedSet<AdEntry>> allLoaderSets();

    void putLoader(String str, AdLoader adLoader);

    AdLoader createPoolLoader(String str, @Nullable String sourceType, @Nullable String extra);

    AdLoader[] createLoaderPair(String str, @Nullable String sourceType, @Nullable String extra, @Nullable AdLoader adLoader, boolean preload);

    void registerPool(String str, AdLoaderPool adLoaderPool);

    boolean hasLoaderForPosition(String position, String source);

    AdLoader createLoaderWithFlags(String str, @Nullable String sourceType, @Nullable String extra, @Nullable AdLoader adLoader, boolean preload, boolean cacheEnabled);

    AdLoader createCachedLoader(String str, @Nullable String sourceType, @Nullable String extra, boolean cacheEnabled);
}
