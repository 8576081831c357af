package unnamed;

import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;

public final class EfRequestImpl extends AdPoolManager implements EfRequest {

    public EfRequestImpl() {
        this.logTag += StringDecoder.decrypt("");
    }

    public EfRequestImpl(String logTag) {
        super(logTag);
    }

    @Override
    public void releaseAndAddLoader(String str, AdLoader adLoader) {
        adLoader.prepareForCache();
        addLoader(StringDecoder.decrypt("") + str, adLoader);
    }

    @Override
    public AdLoader getLoader(String str, String str2, int i) {
        return findLoader(StringDecoder.decrypt("") + str, str2, i);
    }

    @Override
    public Set<AdEntry> fetchLoaders(String str) {
        return getLoaders(StringDecoder.decrypt("") + str);
    }

    @Override
    public String dumpKey(String str) {
        StringBuilder sb = new StringBuilder(StringDecoder.decrypt(""));
        String decryptedKey = StringDecoder.decrypt("") + str;
        NavigableSet<AdEntry> decryptedLoaders = this.loaderPools.get(decryptedKey);
        if (decryptedLoaders != null) {
            sb.append(StringDecoder.decrypt(""));
            sb.append(decryptedKey);
            sb.append(StringDecoder.decrypt(""));
            for (AdEntry adEntry : decryptedLoaders) {
                sb.append(adEntry.loader.getDebugInfo());
                sb.append(StringDecoder.decrypt(""));
            }
        }
        return sb.toString();
    }

    @Override
    public Set<AdEntry> fetchLoaderSet(String str, boolean z) {
        return getLoaderSet(StringDecoder.decrypt("") + str, z);
    }

    @Override
    public void clearLoadersFor(String str) {
        clearLoaders(StringDecoder.decrypt("") + str);
    }

    @Override
    public boolean hasLoader(String str, @Nullable String str2, @Nullable String str3) {
        return containsLoader(StringDecoder.decrypt("") + str, str2, str3);
    }

    @Override
    public void removeLoaderFor(String str, AdLoader adLoader) {
        removeLoader(StringDecoder.decrypt("") + str, adLoader);
    }

    @Override
    public Collection<? extends SortedSet<AdEntry>> allLoaderSets() {
        return getAllLoaderSets();
    }

    @Override
    public void putLoader(String str, AdLoader adLoader) {
        releaseAndAddLoader(str, adLoader);
    }

    @Override
    public AdLoader createPoolLoader(String str, @Nullable String sourceType, @Nullable String extra) {
        return pollLoader(AdRequest3.Companion.newBuilder(StringDecoder.decrypt("") + str).setFromNetwork(false).setSourceType(sourceType).setExtra(extra).build());
    }

    @Override
    public AdLoader[] createLoaderPair(String str, @Nullable String sourceType, @Nullable String extra, @Nullable AdLoader adLoader, boolean preload) {
        return pollLoaderPair(AdRequest3.Companion.newBuilder(StringDecoder.decrypt("") + str).setFromNetwork(true).setSourceType(sourceType).setExtra(extra).setLoader(adLoader).setPreload(preload).setCacheEnabled(true).build());
    }

    @Override
    public void registerPool(String str, AdLoaderPool adLoaderPool) {
        putLoaders(StringDecoder.decrypt("") + str, adLoaderPool.getLoaders(str));
    }

    @Override
    public boolean hasLoaderForPosition(String position, String source) {
        boolean z = false;
        if (source == null) {
            return false;
        }
        String key = StringDecoder.decrypt("") + source;
        if (this.loaderPools.containsKey(key)) {
            NavigableSet<AdEntry> loaders = this.loaderPools.get(key);
            Set<AdEntry> filtered = loaders;
            if (filtered != null && !filtered.isEmpty()) {
                cleanExpired(loaders);
            }
            if (SdkFacade.isDebug()) {
                DebugLogger2.logText(this.logTag, StringDecoder.decrypt("") + key + StringDecoder.decrypt("") + filtered.toString());
            }
            // Idle loaders are skipped when the config asks for it
            if (AdConfigManager2.getInstance().isDisabled()) {
                Set<AdEntry> set = new HashSet<>();
                for (AdEntry adEntry : loaders) {
                    if (!isIdleLoader(adEntry.loader)) {
                        set.add(adEntry);
                    }
                }
                filtered = set;
            }
            Iterator<AdEntry> it = filtered.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                XYAdHandler adHandler = it.next().loader.getAdHandler();
                if (adHandler != null && adHandler.getPosition().equals(position)) {
                    z = true;
                    break;
                }
            }
        }
        return z;
    }

    @Override
    public AdLoader createLoaderWithFlags(String str, @Nullable String sourceType, @Nullable String extra, @Nullable AdLoader adLoader, boolean preload, boolean cacheEnabled) {
        return pollLoader(AdRequest3.Companion.newBuilder(StringDecoder.decrypt("") + str).setFromNetwork(true).setSourceType(sourceType).setExtra(extra).setLoader(adLoader).setPreload(preload).setCacheEnabled(cacheEnabled).build());
    }

    @Override
    public AdLoader createCachedLoader(String str, @Nullable String sourceType, @Nullable String extra, boolean cacheEnabled) {
        return pollLoader(AdRequest3.Companion.newBuilder(StringDecoder.decrypt("") + str).setFromNetwork(true).setSourceType(sourceType).setExtra(extra).setCacheEnabled(cacheEnabled).build());
    }
}
