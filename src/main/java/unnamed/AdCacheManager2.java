/*
 * Picks one cached ad entry for each ad source id from two groups of sorted pools and hands the
 * result to callers. A caller can ask for a single entry, or for a whole map in a refresh pass
 * that drops flagged entries. A shared filter chain decides which entries qualify: an entry passes
 * only if it is at least the configured number of minutes old, is not loading, has a price rule
 * for its source id whose minimum its eCPM meets, and has a loader that is not loading. Each
 * selector walks every pool in its sorted order and keeps the first passing entry per pool. A
 * composite selector then merges the selectors' maps by price and breaks ties by load time or by
 * flag.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

/**
 * Holds one filter chain and one selector, both built once in the constructor. Neither keeps
 * per-call state, so every call reads the pool contents and the config afresh.
 */
public class AdCacheManager2 {

    /**
     * ExpiryFilter uses this value when no config switches are loaded; 10 minutes is 600,000 ms.
     */
    public static final int DEFAULT_EXPIRY_MINUTES = 10;
    /**
     * Turns elapsed milliseconds into whole seconds for the expiry log lines, truncating, so
     * 119,999 ms logs as 119.
     */
    public static final int MILLIS_PER_SECOND = 1000;
    public static final int MILLIS_PER_MINUTE = 60_000;
    /**
     * Log tag shared by the outer class and by all the static nested filters and selectors.
     */
    private static final String TAG = StringDecoder.decode("");
    private final AdFilter filter;
    private final AdSelector selector;
    /**
     * May be null; refreshCache then still runs the selection, with its flag side effects, but
     * reports nothing.
     */
    private final SwitchListener callback;

    /**
     * Each filter calls next before its own test, so the checks run innermost first: expiry, then
     * price, then loaded state. A rejection by an inner filter skips the outer tests and their
     * logging.
     */
    public AdCacheManager2(SwitchListener callback) {
        this.callback = callback;
        // 过滤链：每个过滤器先交给下一个过滤器判断，再做自己的判断
        filter = new LoadedFilter(
                new PriceFilter(
                        new ExpiryFilter(null)));

        // SecondPoolSelector runs first. Because mergeEntry replaces only on a strictly higher
        // price or a strictly later load time, a full tie keeps the entry from the second group.
        selector = new CompositeSelector(
                new SecondPoolSelector(),
                new FirstPoolSelector()
        );
    }

    /**
     * Logs one line per map entry: a category chosen by isPrimaryType, then isSecondaryType,
     * otherwise a third choice, followed by the key, source name, position id and eCPM. Null
     * values and null loaders are skipped silently, and an empty map yields a single line instead.
     */
    private static void logCacheEntries(HashMap<Integer, AdEntry> adEntryHashMap) {
        if (adEntryHashMap.size() > 0) {
            Set<Integer> integers = adEntryHashMap.keySet();
            for (Integer k : integers) {
                AdEntry adEntry = adEntryHashMap.get(k);
                AdLoader entry = adEntry != null ? adEntry.loader : null;
                if (null != entry) {
                    String msg = StringDecoder.decode(entry.isPrimaryType() ?
                            "" :
                            entry.isSecondaryType() ?
                                    "" :
                                    "");
                    DebugLogger2.logLongMessage(TAG, StringDecoder.decode("") + msg +
                            StringDecoder.decode("") + k +
                            StringDecoder.decode("") + entry.getSourceName() +
                            StringDecoder.decode("") + entry.getPositionId() +
                            StringDecoder.decode("") + entry.getEcpm());
                }
            }
        } else {
            DebugLogger2.logLongMessage(TAG, StringDecoder.decode(""));
        }
    }

    /**
     * Public entry to the private logger; CompositeSelector calls it on every merged result.
     */
    public static void logCache(HashMap<Integer, AdEntry> cache) {
        logCacheEntries(cache);
    }

    /**
     * Runs a full non-evicting selection across all pools, then looks up the entry whose loader
     * source id equals adType, because selectors key their results by source id.
     */
    @WorkerThread
    public void fetchAd(int adType, AdCallback2 callback) {
        // Passing false means flagged entries are neither preferred nor removed, and a tie in
        // price goes to the later-loaded entry.
        HashMap<Integer, AdEntry> result = selector.select(filter, false);
        AdEntry entry = result.get(adType);
        if (null == entry) {
            DebugLogger2.logLongMessage(TAG, StringDecoder.decode("") + adType +
                    StringDecoder.decode(""));
            // On a miss the callback still fires, with null meaning no entry qualified.
            ThreadUtils.post(() -> callback.onResult(null));
        } else {
            // Only the source id, the eCPM and the cache origin are copied into AdInfo2; the entry
            // itself is not handed out.
            ThreadUtils.post(() -> callback.onResult(
                    new AdInfo2(entry.loader.getSourceId(), entry.loader.getEcpm(), entry.isFromCache())
            ));
        }
    }

    /**
     * Evicting pass: a flagged entry overwrites an earlier pool's pick for its source id, and on a
     * price tie it spreads its flag to the kept entry. Every flagged entry is then removed before
     * the map reaches onCache.
     */
    @WorkerThread
    public void refreshCache() {
        HashMap<Integer, AdEntry> result = selector.select(filter, true);
        if (null != callback) {
            // The composite selector returns a new map on every path, so this fallback is only a
            // guard; onCache never receives null.
            HashMap<Integer, AdEntry> cache = null == result ? new HashMap<>() : result;
            callback.onCache(cache);
        }
    }

    /**
     * Test applied to each entry a selector scans; the scan keeps the first entry of a pool for
     * which it returns true.
     */
    public interface AdFilter {

        boolean accept(AdEntry entry);
    }

    /**
     * Base for chained filters: subclasses consult next first and apply their own test only if
     * next passed.
     */
    public abstract static class AdFilterBase implements AdFilter {
        /**
         * A null next ends the chain, and subclasses treat a missing next as a pass.
         */
        public AdFilter next;

        public AdFilterBase(AdFilter next) {
            this.next = next;
        }

        /**
         * Calls AdConfigCache.loadPositionGroup twice and returns null when no group is loaded.
         * Callers also call getConfig twice per field read, so one test may load the group several
         * times.
         */
        public AdCacheConfig.ConfigSwitches getConfig() {
            return AdConfigCache.loadPositionGroup() != null ? AdConfigCache.loadPositionGroup().switches : null;
        }
    }

    public static final class LoadedFilter extends AdFilterBase {
        public LoadedFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(AdEntry entry) {
            // This filter is outermost in the constructor's chain, so this call runs the price and
            // expiry tests first.
            boolean accept = null == next || next.accept(entry);
            if (accept) {
                // Reads the loader's own loading state, which is a separate call from the entry's
                // isLoading that ExpiryFilter checks.
                boolean loaded = !entry.loader.isLoading();
                DebugLogger2.logLongMessage(TAG,
                        StringDecoder.decode("") + entry.loader.getSourceId() +
                                StringDecoder.decode("") + entry.loader.getPositionId() +
                                StringDecoder.decode("") + entry.loader.isLoading() +
                                StringDecoder.decode("") +
                                StringDecoder.decode(loaded ? "" : ""));
                accept = loaded;
            }
            return accept;
        }
    }

    public static final class ExpiryFilter extends AdFilterBase {
        public ExpiryFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(AdEntry entry) {
            boolean accept = null == next || next.accept(entry);
            if (accept) {
                // A configured value of 0 lets any non-loading entry pass whose load time is not
                // later than now.
                int minutes = getConfig() != null ? getConfig().expiryMinutes : DEFAULT_EXPIRY_MINUTES;
                final long loadTime = entry.getLoadedTime();
                // elapsedRealtime counts from boot and includes deep sleep, so wall-clock changes
                // don't affect the age, provided getLoadedTime uses the same clock.
                final long now = SystemClock.elapsedRealtime();
                final long diff = now - loadTime;
                int sourceId = entry.loader.getSourceId();
                String posId = entry.loader.getPositionId();
                // An entry that is still loading is rejected whatever its age.
                if (entry.isLoading()) {
                    DebugLogger2.logLongMessage(TAG,
                            StringDecoder.decode("") + sourceId +
                                    StringDecoder.decode("") + posId +
                                    StringDecoder.decode("") + diff / MILLIS_PER_SECOND +
                                    StringDecoder.decode(""));
                    accept = false;
                } else {
                    // Passes only entries at least minutes old. The 1L forces long math, since an
                    // int product overflows above 35,791 minutes. With 10 minutes the limit is
                    // 600,000 ms, so an entry loaded 599,999 ms ago fails and one loaded 600,000
                    // ms ago passes.
                    accept = diff >= minutes * 1L * MILLIS_PER_MINUTE;
                    DebugLogger2.logLongMessage(TAG,
                            StringDecoder.decode("") + sourceId +
                                    StringDecoder.decode("") + posId +
                                    StringDecoder.decode("") + diff / MILLIS_PER_SECOND +
                                    StringDecoder.decode("") + minutes +
                                    StringDecoder.decode("") +
                                    StringDecoder.decode(accept ? "" : ""));
                }
            }
            return accept;
        }
    }

    public static final class PriceFilter extends AdFilterBase {

        public PriceFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(AdEntry entry) {
            boolean accept = null == next || next.accept(entry);
            if (accept) {
                final int sourceId = entry.loader.getSourceId();
                final double price = entry.loader.getEcpm();
                // Missing switches or a null rule list leave found false, so the entry is
                // rejected.
                final List<AdCacheConfig.AdRule> rules = getConfig() != null ? getConfig().rules : null;
                boolean found = false;
                if (rules != null) {
                    // Only the first rule whose sourceId matches is used; the break ignores later
                    // rules for the same source.
                    for (AdCacheConfig.AdRule r : rules) {
                        if (sourceId == r.sourceId) {
                            found = true;
                            // The bound is inclusive: with minEcpm 50.0, a price of 50.0 passes
                            // and 49.99 fails.
                            accept = price >= r.minEcpm;
                            DebugLogger2.logLongMessage(TAG,
                                    StringDecoder.decode("") + sourceId
                                            + StringDecoder.decode("") + entry.loader.getPositionId()
                                            + StringDecoder.decode("") + price +
                                            StringDecoder.decode("") + r.minEcpm +
                                            StringDecoder.decode("") +
                                            StringDecoder.decode(accept ? "" : ""));
                            break;
                        }
                    }
                }
                // A source with no rule is always rejected, so every servable source needs an
                // explicit rule.
                if (!found) {
                    DebugLogger2.logLongMessage(TAG, StringDecoder.decode("") + sourceId +
                            StringDecoder.decode("") + entry.loader.getPositionId() +
                            StringDecoder.decode("") + price +
                            StringDecoder.decode(""));
                    accept = false;
                }
            }
            return accept;
        }
    }

    public interface AdSelector {

        /**
         * When evict is true, flagged entries may overwrite earlier picks, and the composite
         * removes them at the end.
         */
        HashMap<Integer, AdEntry> select(AdFilter filter, boolean evict);
    }

    /**
     * Reads its pools from LoaderCache.getEfFactory.
     */
    public static final class FirstPoolSelector implements AdSelector {
        private FirstPoolSelector() {
        }

        @Override
        public HashMap<Integer, AdEntry> select(AdFilter filter, boolean evict) {
            // Each pool is a SortedSet, so iteration follows its comparator, and the entry kept is
            // the earliest passing one in that order.
            Collection<? extends SortedSet<AdEntry>> first = LoaderCache.getEfFactory().getPools();
            // An empty pool collection is only logged; the loops then yield an empty map.
            if (first.size() == 0) {
                DebugLogger2.logLongMessage(TAG, StringDecoder.decode(""));
            }
            HashMap<Integer, AdEntry> result = new HashMap<>();
            for (SortedSet<AdEntry> pool : first) {
                //每个池只取第一个通过过滤的广告
                for (AdEntry entry : pool) {
                    // Entries that fail the filter are skipped and the scan continues. Every
                    // filter call logs, so logging grows with the entries scanned before the first
                    // pass.
                    if (filter.accept(entry)) {
                        // The key is the loader source id, which fetchAd later looks up through
                        // its adType argument.
                        int adType = entry.loader.getSourceId();
                        // In an evicting pass a flagged entry replaces whatever an earlier pool
                        // stored for the same source id. Otherwise the first pool to supply a
                        // source id keeps it.
                        if (evict && entry.isFlagged()) {
                            DebugLogger2.logLongMessage(TAG, StringDecoder.decode("") +
                                    entry.loader.getSourceId() +
                                    StringDecoder.decode("") + entry.loader.getPositionId() +
                                    StringDecoder.decode("") + entry.loader.getEcpm() +
                                    StringDecoder.decode(""));
                            result.put(adType, entry);
                            break;
                        }
                        if (result.get(adType) == null) {
                            DebugLogger2.logLongMessage(TAG,
                                    StringDecoder.decode("") +
                                            entry.loader.getSourceId() +
                                            StringDecoder.decode("") + entry.loader.getPositionId() +
                                            StringDecoder.decode("") + entry.loader.getEcpm());
                            //加到hashMap
                            result.put(adType, entry);
                        }
                        // Stops at the first passing entry even when it was not stored, so a pool
                        // contributes at most one entry.
                        break;
                    }
                }
            }
            // Logs the final pick per source id, or a single line when nothing passed.
            if (result.size() > 0) {
                Set<Integer> integers = result.keySet();
                for (Integer k : integers) {
                    AdEntry adEntry = result.get(k);
                    AdLoader entry = adEntry != null ? adEntry.loader : null;
                    if (null != entry) {
                        DebugLogger2.logLongMessage(TAG,
                                StringDecoder.decode("") + k +
                                        StringDecoder.decode("") + entry.getPositionId() +
                                        StringDecoder.decode("") + entry.getEcpm());
                    }
                }
            } else {
                DebugLogger2.logLongMessage(TAG, StringDecoder.decode(""));
            }
            return result;
        }
    }

    /**
     * Same logic as FirstPoolSelector, but reads its pools from LoaderCache.getIfFactory.
     */
    public static final class SecondPoolSelector implements AdSelector {
        private SecondPoolSelector() {
        }

        @Override
        public HashMap<Integer, AdEntry> select(AdFilter filter, boolean evict) {
            Collection<? extends SortedSet<AdEntry>> first = LoaderCache.getIfFactory().getPools();
            if (first.size() == 0) {
                DebugLogger2.logLongMessage(TAG, StringDecoder.decode(""));
            }
            HashMap<Integer, AdEntry> result = new HashMap<>();
            for (SortedSet<AdEntry> pool : first) {
                for (AdEntry entry : pool) {
                    if (filter.accept(entry)) {
                        int adType = entry.loader.getSourceId();
                        // A flagged entry replaces an earlier pool's pick for the same source only
                        // during an evicting pass.
                        if (evict && entry.isFlagged()) {
                            DebugLogger2.logLongMessage(TAG, StringDecoder.decode("") +
                                    entry.loader.getSourceId() +
                                    StringDecoder.decode("") + entry.loader.getPositionId() +
                                    StringDecoder.decode("") + entry.loader.getEcpm() +
                                    StringDecoder.decode(""));
                            result.put(adType, entry);
                            break;
                        }
                        if (result.get(adType) == null) {
                            DebugLogger2.logLongMessage(TAG,
                                    StringDecoder.decode("") +
                                            entry.loader.getSourceId() +
                                            StringDecoder.decode("") + entry.loader.getPositionId() +
                                            StringDecoder.decode("") + entry.loader.getEcpm());
                            result.put(adType, entry);
                        }
                        break;
                    }
                }
            }
            if (result.size() > 0) {
                Set<Integer> integers = result.keySet();
                for (Integer k : integers) {
                    AdEntry adEntry = result.get(k);
                    AdLoader entry = adEntry != null ? adEntry.loader : null;
                    if (null != entry) {
                        DebugLogger2.logLongMessage(TAG,
                                StringDecoder.decode("") + k +
                                        StringDecoder.decode("") + entry.getPositionId() +
                                        StringDecoder.decode("") + entry.getEcpm());
                    }
                }
            } else {
                DebugLogger2.logLongMessage(TAG, StringDecoder.decode(""));
            }
            return result;
        }
    }

    /**
     * Runs its selectors in list order, merges their maps per source id, and, when evict is set,
     * removes flagged entries afterwards.
     */
    public static final class CompositeSelector implements AdSelector {

        private final List<AdSelector> selectors;

        private CompositeSelector(AdSelector... adSelectors) {
            // Arrays.asList returns a fixed-size list backed by the array, so the number of
            // selectors cannot change after construction.
            selectors = Arrays.asList(adSelectors);
        }

        @Override
        public HashMap<Integer, AdEntry> select(AdFilter filter, boolean evict) {
            HashMap<Integer, AdEntry> result = new HashMap<>();
            for (AdSelector s : selectors) {
                // A selector returning null is skipped rather than aborting the merge.
                HashMap<Integer, AdEntry> selected = s.select(filter, evict);
                if (null != selected) {
                    for (Map.Entry<Integer, AdEntry> e : selected.entrySet()) {
                        mergeEntry(result, e.getKey(), e.getValue(), evict);
                    }
                }
            }
            // Eviction runs only after every selector is merged, so a flag spread during a tie
            // also removes the entry that kept the slot.
            if (evict) {
                evictFlagged(result);
            }
            logCache(result);
            return result;
        }

        /**
         * Keeps one entry per key: a strictly higher eCPM wins, a lower one loses, and an equal
         * price is settled by the mode. Without evict, a current entry at 30.0 loaded at 1,000 ms
         * loses to a new one at 30.0 loaded at 2,000 ms. With evict and the new entry flagged,
         * current stays, becomes flagged, and is then evicted.
         */
        private void mergeEntry(HashMap<Integer, AdEntry> result, Integer key, AdEntry entry, boolean evict) {
            if (!result.containsKey(key)) {
                result.put(key, entry);
            } else {
                //key（adType） 存在,
                AdEntry current = result.get(key);
                // A missing current entry or loader counts as price 0.0, so any positive eCPM
                // replaces it.
                double currentPrice = current != null && current.loader != null ? current.loader.getEcpm() : 0.0D;
                // Double.compare orders values exactly and ranks NaN above every other value.
                int priceComparison = Double.compare(entry.loader.getEcpm(), currentPrice);
                if (priceComparison > 0) {
                    result.put(key, entry);
                } else if (priceComparison == 0) {  //价格相等
                    if (evict) {
                        if (current.isFlagged() || entry.isFlagged()) {  //任一有标志
                            // This mutates the AdEntry object taken from a pool, so the flag
                            // outlasts this selection.
                            current.setFlagged(true);
                        }
                    } else if (current.getLoadedTime() < entry.getLoadedTime()) {  //添加时间判断
                        result.put(key, entry);
                    }
                }
            }
        }

        /**
         * Gathers keys first and removes them afterwards, because removing from a HashMap while
         * iterating its entry set would throw ConcurrentModificationException.
         */
        private void evictFlagged(HashMap<Integer, AdEntry> result) {
            if (null != result && result.size() > 0) {
                List<Integer> toRemove = new ArrayList<>();
                for (Map.Entry<Integer, AdEntry> e : result.entrySet()) {
                    if (e.getValue().isFlagged()) {
                        toRemove.add(e.getKey());
                    }
                }
                if (toRemove.size() > 0) {
                    for (Integer k : toRemove) {
                        // Each removed entry is logged with its category, key, source name,
                        // position id and eCPM.
                        AdEntry adEntry = result.remove(k);   //移除
                        if (null != adEntry) {
                            AdLoader entry = adEntry.loader;  //广告 loader
                            String msg = StringDecoder.decode(entry.isPrimaryType() ?
                                    "" :
                                    entry.isSecondaryType() ?
                                            "" :
                                            "");
                            DebugLogger2.logLongMessage(TAG,
                                    StringDecoder.decode("") + msg +
                                            StringDecoder.decode("") + k +
                                            StringDecoder.decode("") + entry.getSourceName() +
                                            StringDecoder.decode("") + entry.getPositionId() +
                                            StringDecoder.decode("") + entry.getEcpm() +
                                            StringDecoder.decode(""));
                        }
                    }
                }
            }
        }
    }
}
