package unnamed;

import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * The high-ecpm ad-loader pool that AdPoolManager.getIfFactory() hands out (AdLoaderManager): the
 * members AdLoaderManager implements.
 */
public interface AdManager3 {

    AdLoader createLoader(String space, String pid, int fake);

    Set<AdEntry> getLoaders3(String space);

    boolean hasLoaders(String space);

    String dumpKey(String space);

    void removeLoaders(String space);

    Set<AdEntry> getCachedLoaders(String space, boolean doReCount);

    void addLoader3(String space, AdLoader adLoader);

    int countLoaders3(String space, boolean doReCount);

    AdLoader obtainLoader(String space, boolean isRealtime);

    AdLoader[] obtainLoaders(String space, @Nullable AdLoader loader, boolean isRealtime);

    Collection<? extends SortedSet<AdEntry>> getAllLoaderSets3();

    void putLoader(String space, AdLoader adLoader);

    void addLoadersFrom(String sourceSpace, AdLoaderPool targetSpace);

    AdLoader obtainDefaultLoader(String position);

    void storeLoader(String position, AdLoader adLoader);

    AdLoader obtainLoaderWith(String space, @Nullable AdLoader exclude, boolean isRealtime, boolean enableRetry);
}
