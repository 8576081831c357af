package unnamed;

import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;

/**
 * 广告加载器复用管理器
 */
public final class AdLoaderManager extends LoaderCache implements AdManager3 {

    public AdLoaderManager() {
        super();
        logTag += StringDecoder.decrypt("");
    }

    public AdLoaderManager(String name) {
        super(name);
    }

    @Override
    public AdLoader createLoader(String space, String pid, int fake) {
        space = StringDecoder.decrypt("") + space;
        return findLoader(space, pid, fake);
    }

    @Override
    public Set<AdEntry> getLoaders3(String space) {
        space = StringDecoder.decrypt("") + space;
        return getLoaders(space);
    }

    @Override
    public boolean hasLoaders(String space) {
        space = StringDecoder.decrypt("") + space;
        return hasLoader(space);
    }

    @Override
    public String dumpKey(String space) {
        space = StringDecoder.decrypt("") + space;
        StringBuilder sb = new StringBuilder(StringDecoder.decrypt(""));

        NavigableSet<AdEntry> entries = loaderPools.get(space);
        if (entries != null) {
            sb.append(StringDecoder.decrypt(""));
            sb.append(space);
            sb.append(StringDecoder.decrypt(""));
            for (AdEntry Loaders : entries) {
                sb.append(Loaders.loader.getSummary());
                sb.append(StringDecoder.decrypt(""));
            }
        }

        return sb.toString();
    }

    @Override
    public void onLoaderCountChanged(int count) {

    }

    @Override
    public void removeLoaders(String space) {
        space = StringDecoder.decrypt("") + space;
        clearLoaders(space);
    }

    @Override
    public Set<AdEntry> getCachedLoaders(String space, boolean doReCount) {
        space = StringDecoder.decrypt("") + space;
        return getLoaderSet(space, doReCount);
    }

    @Override
    public void addLoader3(String space, AdLoader adLoader) {
        adLoader.markCached();
        space = StringDecoder.decrypt("") + space;
        addLoader(space, adLoader);
    }

    @Override
    public int countLoaders3(String space, boolean doReCount) {
        space = StringDecoder.decrypt("") + space;
        return countLoaders(space, doReCount);
    }

    @Override
    public AdLoader obtainLoader(String space, boolean isRealtime) {
        AdRequest3 adRequest = AdRequest3.Companion.builder(StringDecoder.decrypt("") + space)
                .setCache(true).setLoader(null).setRealtime(false).setRetry(isRealtime).build();
        return pollLoader(adRequest);
    }

    @Override
    public AdLoader[] obtainLoaders(String space, @Nullable AdLoader loader, boolean isRealtime) {
        AdRequest3 adRequest = AdRequest3.Companion.builder(StringDecoder.decrypt("") + space)
                .setCache(true).setBanner(null).setCallback(null).setLoader(loader).setRealtime(isRealtime).setRetry(true).build();
        return pollLoaderPair(adRequest);
    }

    @Override
    public Collection<? extends SortedSet<AdEntry>> getAllLoaderSets3() {
        return getAllLoaderSets();
    }

    @Override
    public void putLoader(String space, AdLoader adLoader) {
        addLoader3(space, adLoader);
    }

    @Override
    public void addLoadersFrom(String sourceSpace, AdLoaderPool targetSpace) {
        putLoaders(StringDecoder.decrypt("") + sourceSpace, targetSpace.getLoaders(sourceSpace));
    }

    @Override
    public AdLoader obtainDefaultLoader(String position) {
        AdRequest3 adRequest = AdRequest3.Companion.builder(StringDecoder.decrypt("") + position)
                .setCache(false).setLoader(null).setRealtime(false).build();
        return pollLoader(adRequest);
    }

    @Override
    public void storeLoader(String position, AdLoader adLoader) {
        removeLoader(StringDecoder.decrypt("") + position, adLoader);
    }

    @Override
    public AdLoader obtainLoaderWith(String space, @Nullable AdLoader exclude, boolean isRealtime, boolean enableRetry) {
        AdRequest3 adRequest = AdRequest3.Companion.builder(StringDecoder.decrypt(
                "") + space).setCache(true)
                .setLoader(exclude).setRealtime(isRealtime).setRetry(enableRetry)
                .build();
        return pollLoader(adRequest);
    }


}
