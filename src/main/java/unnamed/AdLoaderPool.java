package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

public interface AdLoaderPool {
    AdLoader getAdLoader(String key, String subKey, int index);

    Set<AdEntry> getLoaders(String key);

    String getLoaderKey(String key);

    Set<AdEntry> getLoadersFiltered(String key, boolean filter);

    Collection<? extends SortedSet<AdEntry>> getAllLoaders();

    void putLoader(String key, AdLoader adLoader);

    void putChildPool(String key, AdLoaderPool adLoaderPool);
}
