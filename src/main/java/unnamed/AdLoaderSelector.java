/*
 * Picks which ad loader a position should load or show by polling up to four loader pools: cache,
 * high-eCPM, bottom and precheck. Each pool is consulted only when its configuration gate allows
 * it. The candidates are reduced to one winner by eCPM, or, in the batch variant, ordered in a
 * TreeSet. The winner is then checked against the caller's current loader (excludedObj), whose
 * eCPM and source rank it must beat. Unless the caller only peeks, the winner is marked taken.
 * getSortedLoaders instead lists every pooled entry for a position, wrapped and sorted, without
 * choosing or marking.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * description: Loader选择器
 */
public class AdLoaderSelector {

    /**
     * Null-tolerant eCPM comparison: a null side loses to any non-null loader, two nulls give
     * null, and on equal eCPM loaderA is kept, so argument order decides ties.
     */
    private static AdLoader pickBetterLoader(AdLoader loaderA, AdLoader loaderB) {
        if (loaderB != null) {
            if (loaderA == null) {
                return loaderB;
            } else {
                return loaderA.getEcpm() >= loaderB.getEcpm() ? loaderA : loaderB;
            }
        } else {
            return loaderA;
        }
    }

    /**
     * @param positionId  广告位id
     * @param adHandler   使用者
     * @param excludedObj 排除对象
     * @return 应当加载或展示的Loader
     */
    public static AdLoader selectLoader(String positionId, XYAdHandler adHandler, AdLoader excludedObj, boolean isCacheLoad) {
        // Delegates with peekOnly false, so a non-null result has already been marked taken.
        return selectBestLoader(positionId, adHandler, excludedObj, isCacheLoad, false);
    }

    /**
     * Varargs helper that skips both a null array and null elements, so a pool that returned
     * nothing or a null excludedObj adds no entry.
     */
    private static void addLoaders(Collection<AdEntry> collection, AdLoader... loaders) {
        if (loaders != null) {
            for (AdLoader loader : loaders) {
                if (loader != null) {
                    collection.add(new AdEntry(loader));
                }
            }
        }
    }

    /**
     * Collects loaders from every enabled pool without filtering or marking any of them. The cache
     * pool is keyed by the position's configured vAdPosId. The other three pools share the key
     * String.valueOf(i), so i=3 queries each of them under "3".
     */
    public static List<AdConfig4> getSortedLoaders(@NonNull String positionId, int i) {
        String originVAdPosId = null;
        PositionConfigBean cachedPosition = AdConfigCache.getCachedPosition(positionId);
        if (cachedPosition != null) {
            originVAdPosId = cachedPosition.getVAdPosId();
        }
        // Falls back to the raw positionId when there is no cached config or its vAdPosId is null
        // or empty, so the cache pool lookup always gets a key.
        if (TextUtils.isEmpty(originVAdPosId)) {
            originVAdPosId = positionId;
        }
        String precheckKey = String.valueOf(i);
        String highEcpmKey = String.valueOf(i);
        String bottomKey = String.valueOf(i);
        ArrayList list = new ArrayList();
        boolean isPositionAllowed = HighEcpmPositionManager.getInstance().isPositionAllowed(positionId, cachedPosition);
        boolean isPrecheckEnabled = AdConfigManager2.isPrecheckEnabled();
        // The cache pool is used only when a config exists and enables caching; a missing config
        // disables it.
        boolean isCacheEnabled = cachedPosition != null && cachedPosition.isEnableCache();
        boolean isPositionAllowed2 = BottomAdPoolManager.getInstance().isPositionAllowed(positionId, cachedPosition);
        // Entries are appended in the order cache, high-eCPM, bottom, precheck; the final order
        // comes only from the sort below.
        if (isCacheEnabled) {
            addLoaderItems(list, LoaderCache.getHfFactory().getEntries(originVAdPosId, true));
        }
        if (isPositionAllowed) {
            addLoaderItems(list, LoaderCache.getIfFactory().getCachedLoaders(highEcpmKey, true));
        }
        if (isPositionAllowed2) {
            addLoaderItems(list, LoaderCache.getFfFactory().getLoadersByFlag(bottomKey, true));
        }
        if (isPrecheckEnabled) {
            addLoaderItems(list, LoaderCache.getEfFactory().fetchLoaderSet(precheckKey, true));
        }
        // Entries are reordered by DistanceComparator, so pool order survives only among entries
        // that compare equal, since Collections.sort is stable.
        Collections.sort(list, new DistanceComparator());
        return list;
    }

    /**
     * Unwraps each AdEntry's source into an AdConfig4; a null or empty set adds nothing.
     */
    private static void addLoaderItems(List<AdConfig4> list, Set<AdEntry> set) {
        if (set != null && set.size() != 0) {
            for (AdEntry next : set) {
                list.add(new AdConfig4(next.source));
            }
        }
    }

    /**
     * Single-winner selection. It returns null when no pool yields a loader, when the winner is
     * excludedObj itself, or when the winner does not beat the current loader. A non-null result
     * is marked taken unless peekOnly is true.
     */
    public static AdLoader selectBestLoader(String positionId, XYAdHandler adHandler, AdLoader excludedObj, boolean isCacheLoad, boolean peekOnly) {
        AdLoader highEcpmLoader;
        AdLoader precheckLoader;
        AdLoader cacheLoader;
        AdLoader bottomLoader;
        // With no current loader the bar is -1.0, so any loader with eCPM of at least -1.0 can
        // win. Its rank is -1, below every rank getLoaderRank gives a real loader, so a tie also
        // passes.
        double currentEcpm = excludedObj != null ? excludedObj.getEcpm() : -1.0d;
        PositionConfigBean cachedPosition = AdConfigCache.getCachedPosition(positionId);
        String cacheKey = adHandler.getCacheKey();
        String highEcpmKey = adHandler.getHighEcpmKey();
        String precheckKey = adHandler.getPrecheckKey();
        String bottomKey = adHandler.getBottomPoolKey();
        String logTag = adHandler.getLogTag();
        boolean isPositionAllowed = HighEcpmPositionManager.getInstance().isPositionAllowed(positionId, cachedPosition);
        if (isPositionAllowed) {
            DebugLogger2.logLongMessage(logTag, StringDecoder.decode(""));
            // Every pool query receives excludedObj and isCacheLoad along with a trailing true, so
            // each pool sees the same exclusion and load mode.
            highEcpmLoader = LoaderCache.getIfFactory().obtainLoaderWith(highEcpmKey, excludedObj, isCacheLoad, true);
            if (highEcpmLoader != null) {
                DebugLogger2.logLongMessage(logTag, StringDecoder.decode("") + highEcpmLoader.getSourceId());
                DebugLogger2.logLongMessage(logTag, StringDecoder.decode("") + highEcpmLoader.getEcpm());
            } else {
                DebugLogger2.logLongMessage(logTag, StringDecoder.decode(""));
            }
        } else {
            DebugLogger2.logLongMessage(logTag, StringDecoder.decode(""));
            highEcpmLoader = null;
        }
        if (AdConfigManager2.isPrecheckEnabled()) {
            DebugLogger2.logLongMessage(logTag, StringDecoder.decode(""));
            // The precheck pool is queried with the position id and the ad type as a string, in
            // addition to its key.
            precheckLoader = LoaderCache.getEfFactory().createLoaderWithFlags(precheckKey, positionId, String.valueOf(adHandler.getAdType()), excludedObj, isCacheLoad, true);
            if (precheckLoader != null) {
                DebugLogger2.logLongMessage(logTag, StringDecoder.decode("") + precheckLoader.getSourceId());
                DebugLogger2.logLongMessage(logTag, StringDecoder.decode("") + precheckLoader.getEcpm());
            } else {
                DebugLogger2.logLongMessage(logTag, StringDecoder.decode(""));
            }
        } else {
            DebugLogger2.logLongMessage(logTag, StringDecoder.decode(""));
            precheckLoader = null;
        }
        // Same cache gate as in getSortedLoaders: a null config means no cache candidate.
        if (cachedPosition != null && cachedPosition.isEnableCache()) {
            DebugLogger2.logLongMessage(logTag, StringDecoder.decode(""));
            cacheLoader = LoaderCache.getHfFactory().getCacheLoader(cacheKey, excludedObj, isCacheLoad, true);
            if (cacheLoader != null) {
                DebugLogger2.logLongMessage(logTag, StringDecoder.decode("") + cacheLoader.getSourceId());
                DebugLogger2.logLongMessage(logTag, StringDecoder.decode("") + cacheLoader.getEcpm());
            } else {
                DebugLogger2.logLongMessage(logTag, StringDecoder.decode(""));
            }
        } else {
            DebugLogger2.logLongMessage(logTag, StringDecoder.decode(""));
            cacheLoader = null;
        }
        if (BottomAdPoolManager.getInstance().isPositionAllowed(positionId, cachedPosition)) {
            DebugLogger2.logLongMessage(logTag, StringDecoder.decode(""));
            bottomLoader = LoaderCache.getFfFactory().loadAdWithOptions(bottomKey, excludedObj, isCacheLoad, true);
            if (bottomLoader != null) {
                DebugLogger2.logLongMessage(logTag, StringDecoder.decode("") + bottomLoader.getSourceId());
                DebugLogger2.logLongMessage(logTag, StringDecoder.decode("") + bottomLoader.getEcpm());
            } else {
                DebugLogger2.logLongMessage(logTag, StringDecoder.decode(""));
            }
        } else {
            DebugLogger2.logLongMessage(logTag, StringDecoder.decode(""));
            bottomLoader = null;
        }
        // Nesting fixes tie priority. At equal eCPM the cache loader beats high-eCPM, which beats
        // bottom, which beats precheck. For example, cache 5.0, high 5.0 and bottom 6.0 gives
        // bottom; with bottom at 5.0 the cache loader wins.
        AdLoader pickBetterLoader = pickBetterLoader(cacheLoader, pickBetterLoader(highEcpmLoader, pickBetterLoader(bottomLoader, precheckLoader)));
        if (pickBetterLoader == null) {
            return null;
        }
        // A pool may hand back the caller's own loader; that counts as no replacement.
        if (pickBetterLoader == excludedObj) {
            DebugLogger2.logLongMessage(logTag, StringDecoder.decode(""));
            return null;
        }
        double bestEcpm = pickBetterLoader.getEcpm();
        DebugLogger2.logLongMessage(logTag, StringDecoder.decode("") + pickBetterLoader.getSourceType() + StringDecoder.decode("") + pickBetterLoader.getSourceId() + StringDecoder.decode("") + bestEcpm);
        // In cache-load mode, when the current loader is reported unavailable by AdEntry, the eCPM
        // and rank checks are skipped and the winner is taken even if it is cheaper.
        if (isCacheLoad && excludedObj != null && AdEntry.isUnavailable(excludedObj)) {
            DebugLogger2.logLongMessage(logTag, StringDecoder.decode("") + bestEcpm);
        } else if (bestEcpm < currentEcpm) {
            DebugLogger2.logLongMessage(logTag, StringDecoder.decode("") + bestEcpm + StringDecoder.decode("") + currentEcpm + StringDecoder.decode(""));
            return null;
        } else {
            // On equal eCPM the winner must have a strictly higher rank than the current loader.
            // Current rank 9 (cached, no pool) against winner rank 8 (cached from the high-eCPM
            // pool) gives 9 >= 8, so null is returned.
            if (bestEcpm == currentEcpm) {
                int loaderRank = getLoaderRank(pickBetterLoader);
                if (getLoaderRank(excludedObj) >= loaderRank) {
                    DebugLogger2.logLongMessage(logTag, StringDecoder.decode("") + bestEcpm + StringDecoder.decode("") + pickBetterLoader.getSourceId() + StringDecoder.decode("") + excludedObj.getSourceId() + StringDecoder.decode(""));
                    return null;
                }
            }
        }
        // Peek mode reports the winner without marking it, so a later non-peek call can still take
        // it.
        if (!peekOnly) {
            pickBetterLoader.markTaken();
        }
        return pickBetterLoader;
    }

    /**
     * Tie-break rank used when eCPMs are equal; null ranks -1, below any real loader.
     */
    private static int getLoaderRank(@Nullable AdLoader adLoader) {
        int i;
        if (adLoader == null) {
            return -1;
        }
        boolean fromHighEcpmPool = adLoader.isFromHighEcpmPool();
        boolean fromPrecheckPool = adLoader.isFromPrecheckPool();
        boolean fromBottomPool = adLoader.isFromBottomPool();
        boolean cached = adLoader.isCached();
        // True only for a cached loader that did not come from any of the three pools.
        boolean cachedOnly = !fromHighEcpmPool && !fromPrecheckPool && !fromBottomPool && cached;
        if (!adLoader.isCached()) {
            i = 10;
        } else if (cachedOnly) {
            i = 9;
        } else {
            // Among cached pool loaders the rank is high-eCPM 8, precheck 7, bottom 6; a loader
            // that is not cached always ranks highest at 10.
            i = fromHighEcpmPool ? 8 : fromPrecheckPool ? 7 : fromBottomPool ? 6 : 0;
        }
        return i;
    }

    /**
     * Batch variant returning a two-slot array. Slot 0 holds the chosen loader, or null when
     * nothing qualifies. Slot 1 holds the candidate ordered just after it, or the rejected cheaper
     * candidate.
     */
    public static AdLoader[] selectBestLoaders(String positionId, XYAdHandler adHandler, AdLoader excludedObj, boolean isCacheLoad, boolean peekOnly) {
        AdLoader[] highEcpmLoaders;
        AdLoader[] precheckLoaders;
        AdLoader[] cacheLoaders;
        AdLoader[] bottomLoaders;
        // Same -1.0 bar as selectBestLoader when there is no current loader.
        double currentEcpm = excludedObj != null ? excludedObj.getEcpm() : -1.0d;
        PositionConfigBean cachedPosition = AdConfigCache.getCachedPosition(positionId);
        String cacheKey = adHandler.getCacheKey();
        String highEcpmKey = adHandler.getHighEcpmKey();
        String precheckKey = adHandler.getPrecheckKey();
        String bottomKey = adHandler.getBottomPoolKey();
        String logTag = adHandler.getLogTag();
        boolean isPositionAllowed = HighEcpmPositionManager.getInstance().isPositionAllowed(positionId, cachedPosition);
        AdEntry nextEntry = null;
        // Both slots start null; the array is returned even when every pool is empty, so callers
        // get a non-null array.
        AdLoader[] result = new AdLoader[2];
        if (isPositionAllowed) {
            DebugLogger2.logLongMessage(logTag, StringDecoder.decode(""));
            highEcpmLoaders = LoaderCache.getIfFactory().obtainLoaders(highEcpmKey, excludedObj, isCacheLoad);
            if (highEcpmLoaders == null || highEcpmLoaders[0] == null) {
                DebugLogger2.logLongMessage(logTag, StringDecoder.decode(""));
            } else {
                AdLoader highEcpmLoader = highEcpmLoaders[0];
                DebugLogger2.logLongMessage(logTag, StringDecoder.decode("") + highEcpmLoader.getSourceId());
                DebugLogger2.logLongMessage(logTag, StringDecoder.decode("") + highEcpmLoader.getEcpm());
            }
        } else {
            DebugLogger2.logLongMessage(logTag, StringDecoder.decode(""));
            highEcpmLoaders = null;
        }
        if (AdConfigManager2.isPrecheckEnabled()) {
            DebugLogger2.logLongMessage(logTag, StringDecoder.decode(""));
            precheckLoaders = LoaderCache.getEfFactory().createLoaderPair(precheckKey, positionId, String.valueOf(adHandler.getAdType()), excludedObj, isCacheLoad);
            if (precheckLoaders == null || precheckLoaders[0] == null) {
                DebugLogger2.logLongMessage(logTag, StringDecoder.decode(""));
            } else {
                AdLoader precheckLoader = precheckLoaders[0];
                DebugLogger2.logLongMessage(logTag, StringDecoder.decode("") + precheckLoader.getSourceId());
                DebugLogger2.logLongMessage(logTag, StringDecoder.decode("") + precheckLoader.getEcpm());
            }
        } else {
            DebugLogger2.logLongMessage(logTag, StringDecoder.decode(""));
            precheckLoaders = null;
        }
        if (cachedPosition == null || !cachedPosition.isEnableCache()) {
            DebugLogger2.logLongMessage(logTag, StringDecoder.decode(""));
            cacheLoaders = null;
        } else {
            DebugLogger2.logLongMessage(logTag, StringDecoder.decode(""));
            cacheLoaders = LoaderCache.getHfFactory().getCacheLoaders(cacheKey, excludedObj, isCacheLoad);
            if (cacheLoaders == null || cacheLoaders[0] == null) {
                DebugLogger2.logLongMessage(logTag, StringDecoder.decode(""));
            } else {
                AdLoader cacheLoader = cacheLoaders[0];
                DebugLogger2.logLongMessage(logTag, StringDecoder.decode("") + cacheLoader.getSourceId());
                DebugLogger2.logLongMessage(logTag, StringDecoder.decode("") + cacheLoader.getEcpm());
            }
        }
        if (BottomAdPoolManager.getInstance().isPositionAllowed(positionId, cachedPosition)) {
            DebugLogger2.logLongMessage(logTag, StringDecoder.decode(""));
            bottomLoaders = LoaderCache.getFfFactory().loadAdsBatch(bottomKey, excludedObj, isCacheLoad);
            if (bottomLoaders == null || bottomLoaders[0] == null) {
                DebugLogger2.logLongMessage(logTag, StringDecoder.decode(""));
            } else {
                AdLoader bottomLoader = bottomLoaders[0];
                DebugLogger2.logLongMessage(logTag, StringDecoder.decode("") + bottomLoader.getSourceId());
                DebugLogger2.logLongMessage(logTag, StringDecoder.decode("") + bottomLoader.getEcpm());
            }
        } else {
            DebugLogger2.logLongMessage(logTag, StringDecoder.decode(""));
            bottomLoaders = null;
        }
        // Entries are ordered by PriorityComparator. By TreeSet rules, an entry comparing equal to
        // one already present is not added, so insertion order decides which duplicate survives.
        NavigableSet navigableSet = new TreeSet(new PriorityComparator());
        addLoaders(navigableSet, cacheLoaders);
        addLoaders(navigableSet, highEcpmLoaders);
        addLoaders(navigableSet, bottomLoaders);
        addLoaders(navigableSet, precheckLoaders);
        // The best candidate is taken before excludedObj joins the set, so the current loader can
        // never be slot 0.
        AdEntry loaderEntry = !navigableSet.isEmpty() ? (AdEntry) navigableSet.first() : null;
        AdLoader bestLoader = loaderEntry != null ? loaderEntry.loader : null;
        // The current loader is added after the choice so it can still appear as the following
        // entry in slot 1.
        addLoaders(navigableSet, excludedObj);
        if (loaderEntry != null && !navigableSet.isEmpty()) {
            // higher returns the next entry strictly after the best one by PriorityComparator, or
            // null if the best is last.
            nextEntry = (AdEntry) navigableSet.higher(loaderEntry);
        }
        AdLoader nextLoader = nextEntry != null ? nextEntry.loader : null;
        result[0] = null;
        result[1] = nextLoader;
        if (bestLoader != null) {
            if (bestLoader != excludedObj) {
                double bestEcpm = bestLoader.getEcpm();
                DebugLogger2.logLongMessage(logTag, StringDecoder.decode("") + bestLoader.getSourceType() + StringDecoder.decode("") + bestLoader.getSourceId() + StringDecoder.decode("") + bestEcpm);
                // Mirrors the single-loader rule: in cache-load mode with the current loader
                // unavailable, the comparisons are skipped.
                if (!isCacheLoad || excludedObj == null || !AdEntry.isUnavailable(excludedObj)) {
                    if (bestEcpm < currentEcpm) {
                        DebugLogger2.logLongMessage(logTag, StringDecoder.decode("") + bestEcpm + StringDecoder.decode("") + currentEcpm + StringDecoder.decode(""));
                        // A cheaper best candidate is not taken; it is handed back in slot 1
                        // instead, with slot 0 left null.
                        result[1] = bestLoader;
                        return result;
                    } else if (bestEcpm == currentEcpm) {
                        int loaderRank = getLoaderRank(bestLoader);
                        // On equal eCPM the result keeps slot 0 null and slot 1 as the following
                        // entry when the current loader's rank is at least the candidate's.
                        if (getLoaderRank(excludedObj) >= loaderRank) {
                            DebugLogger2.logLongMessage(logTag, StringDecoder.decode("") + bestEcpm + StringDecoder.decode("") + bestLoader.getSourceId() + StringDecoder.decode("") + excludedObj.getSourceId() + StringDecoder.decode(""));
                            return result;
                        }
                    }
                } else {
                    DebugLogger2.logLongMessage(logTag, StringDecoder.decode("") + bestEcpm);
                }
                // As in selectBestLoader, marking happens only after every check passes and only
                // when not peeking.
                if (!peekOnly) {
                    bestLoader.markTaken();
                }
                result[0] = bestLoader;
                return result;
            }
            DebugLogger2.logLongMessage(logTag, StringDecoder.decode(""));
        }
        // Reached with no candidate, or when the best candidate is excludedObj; slot 0 stays null
        // while slot 1 may still hold the following entry.
        return result;
    }
}
