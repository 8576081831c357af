/*
 * Keeps per-key pools of loaded ad loaders and hands them out on request. Each pool is a
 * concurrent sorted set of AdEntry wrappers stored in loaderPools. addLoader and storeLoaders put
 * entries in, tag their cache mode and trim a pool to a configured cap. pollLoader and
 * pollLoaderPair pick one or two usable loaders, can steer toward a requested source or sub-source
 * through selectBestEntry, and mark their picks used unless the request is a peek. Most reads
 * first call cleanExpired, which drops expired or invalid entries, reports them, and calls
 * onLoaderCountChanged when a pool ends up empty.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableSet;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Abstract only in its declaration. onLoaderCountChanged is an empty public hook that subclasses
 * may override, and all pool handling lives in this class.
 */
public abstract class AdPoolManager {

    /**
     * Prefix passed to every DebugLogger2.logText call. The named constructor extends it, so
     * instances built with a name log under a distinct tag.
     */
    public      String                                    logTag       = StringDecoder.decode("");
    /**
     * When true, trimLoaderSet returns at once, so pools are no longer capped by the configured
     * maximum.
     */
    public      boolean                                   disabled     = false;
    /**
     * One pool per key, usually a position id. findAlternativeEntry also looks pools up by source
     * key and placement id. addLoader and storeLoaders cast this field to ConcurrentHashMap to use
     * putIfAbsent, so the field must keep that concrete type. ConcurrentHashMap never stores null
     * values, so get returns null only when the key is absent.
     */
    public final Map<String, NavigableSet<AdEntry>>             loaderPools = new ConcurrentHashMap<>();

    public AdPoolManager() {
    }

    // The given name is appended to the log tag.
    public AdPoolManager(String name) {
        // Field initializers run before this body, so logTag already holds its default prefix when
        // the name is appended.
        logTag = logTag + StringDecoder.decode("") + name;
    }

    /**
     * Called by cleanExpired and pollLoader only when removals left a pool empty. The argument is
     * the priority of the last loader those loops looked at, which is not necessarily a loader
     * that was removed.
     */
    public void onLoaderCountChanged(int i) {
    }

    /**
     * The static getters delegate to the nested Factories holder. Its shared instances are created
     * on the first access to Factories and not when this class loads.
     */
    public static EfRequest getEfFactory() {
        return Factories.getEfFactory();
    }

    public static FfRequest getFfFactory() {
        return Factories.getFfFactory();
    }

    public static HfRequest getHfFactory() {
        return Factories.getHfFactory();
    }

    public static AdManager3 getIfFactory() {
        return Factories.getIfFactory();
    }

    /**
     * Holder for one shared instance of each request type. The JVM runs its static initialization
     * once and in a thread-safe way, so every caller gets the same four objects.
     */
    public static class Factories {

        private static final AdManager3 ifFactory = new AdLoaderManager();
        private static final HfRequest hfFactory = new HfRequestImpl();
        private static final EfRequest efFactory = new EfRequestImpl();
        private static final FfRequest ffFactory = new AdCacheManager3();

        private Factories() {
        }

        public static AdManager3 getIfFactory() {
            return ifFactory;
        }

        public static FfRequest getFfFactory() {
            return ffFactory;
        }

        public static HfRequest getHfFactory() {
            return hfFactory;
        }

        public static EfRequest getEfFactory() {
            return efFactory;
        }
    }

    private boolean hasReadyLoader(String source) {
        if (source == null) {
            return false;
        }
        if (!loaderPools.containsKey(source)) {
            return false;
        }
        NavigableSet<AdEntry> set = loaderPools.get(source);
        if (set != null && !set.isEmpty()) {
            cleanExpired(set);
        }
        List<AdEntry> readyEntries = new ArrayList<>();
        if (set != null) {
            for (AdEntry entry : set) {
                AdLoader load = entry.loader;
                if (load != null && load.getUseCount() > 0) {
                    readyEntries.add(entry);
                }
            }
        }
        boolean isEmpty = readyEntries.isEmpty();
        return !isEmpty;
    }

    /**
     * Builds a new AdLoaderManager on each call, with the tag added after a fixed prefix.
     * getIfFactory instead returns the single shared one.
     */
    public static AdManager3 createIfRequest(String tag) {
        return new AdLoaderManager(StringDecoder.decode("") + tag);
    }

    /**
     * Creates a separate HfRequestImpl for each name, unlike the shared instance from
     * getHfFactory.
     */
    public static HfRequest createHfRequest(String name) {
        return new HfRequestImpl(name, true);
    }

    /**
     * Creates a new AdCacheManager3 per source, keyed by a prefixed source string, instead of the
     * shared getFfFactory instance.
     */
    public static FfRequest createSourceRequest(String source) {
        return new AdCacheManager3(StringDecoder.decode("") + source);
    }


    /**
     * Returns current unchanged unless the request names a source id or source key. Otherwise it
     * collects the other entries that are live, pass the idle filter and, in strict mode, are not
     * cache ads, and that share current's eCPM. It then sorts current and those peers by how well
     * they match the target and returns the best one. With no peers, current comes back as is.
     */
    private AdEntry selectBestEntry(AdRequest3 request, AdEntry current, NavigableSet<AdEntry> set) {
        String placement = request.getPositionId();
        String targetAdvertSource = request.getSourceId();
        String targetSubSource = request.getSourceKey();
        boolean skipFilter = request.isSkipFilter();
        boolean isStrict = request.isStrict();

        if (!TextUtils.isEmpty(targetAdvertSource) || !TextUtils.isEmpty(targetSubSource)) {

            List<AdEntry> orderedAdEntries = new ArrayList<>();
            // The peer test below compares eCPM values with exact double equality against this
            // price. Only entries at exactly current's price can replace it.
            double basePrice = current.loader.getEcpm();

            for (AdEntry entry : set) {
                AdLoader loader = entry.loader;
                // The identity check keeps current out of the scan, because it is inserted
                // separately at the head of the candidate list.
                if (loader != null && !entry.isExpired() && !loader.isInvalid() && entry != current) {
                    // An entry takes part when skipFilter is set, when isConfigEnabled is false,
                    // or when its loader is not idle (used or reserved). Idle loaders are only
                    // logged and skipped, and they do not end the scan.
                    if (skipFilter || !isConfigEnabled() || !isIdleLoader(loader)) {

                        // Strict requests skip cache ads with continue rather than break, so a
                        // cache ad at a different price does not end the run of equal prices.
                        if (isStrict && loader.isCacheAd()) {
                            continue;
                        }

                        // The scan ends at the first qualifying entry whose price differs. For
                        // example, with current at 5.0 and later entries at 5.0, 5.0 and 4.0, the
                        // list becomes [current, e1, e2] and the 4.0 entry stops the loop.
                        if (basePrice == loader.getEcpm()) {
                            // Current goes in once, at the front, and only when at least one peer
                            // qualifies. With no peers the list stays empty and the else branch
                            // below keeps current.
                            if (orderedAdEntries.size() == 0) {
                                orderedAdEntries.add(current);
                            }
                            orderedAdEntries.add(entry);
                        } else {
                            break;
                        }
                    } else {
                        DebugLogger2.logText(logTag,
                                StringDecoder.decode("")
                                        + placement + StringDecoder.decode("") + loader.getAdPositionId()
                                        + StringDecoder.decode("")
                                        + (loader.getAdHandler() == null ? "" : loader.getAdHandler().getPlacementId())
                                        + StringDecoder.decode(""));
                    }
                }
            }

            if (orderedAdEntries.size() > 0) {
                // Ordering: an exact source-name match comes first, then a sub-source match, and
                // ties inside a group go to the smaller timestamp. For example, with target source
                // A, entries (B, t=10), (A, t=30) and (A, t=20) sort to A@20, A@30, B@10. The
                // comparator never returns 0, so equal timestamps are ordered arbitrarily.
                Collections.sort(orderedAdEntries, (entry1, entry2) -> {
                    // getSourceName is called on the loader and equals is called on its result, so
                    // every candidate loader needs a non-null source name here. The sub-source
                    // name is null-checked.
                    boolean match1 = entry1.loader.getSourceName().equals(targetAdvertSource);
                    boolean match2 = entry2.loader.getSourceName().equals(targetAdvertSource);

                    boolean subMatch1 = entry1.loader.getSubSourceName() != null
                            && entry1.loader.getSubSourceName().equals(targetSubSource);
                    boolean subMatch2 = entry2.loader.getSubSourceName() != null
                            && entry2.loader.getSubSourceName().equals(targetSubSource);

                    if (match1 && match2) {
                        return entry1.getTimestamp() < entry2.getTimestamp() ? -1 : 1;
                    } else if (match1) {
                        return -1;
                    } else if (match2) {
                        return 1;
                    } else if (subMatch1 && subMatch2) {
                        return entry1.getTimestamp() < entry2.getTimestamp() ? -1 : 1;
                    } else if (subMatch1) {
                        return -1;
                    } else if (subMatch2) {
                        return 1;
                    } else {
                        return entry1.getTimestamp() < entry2.getTimestamp() ? -1 : 1;
                    }
                });

                logSortedLoaders(orderedAdEntries, placement, targetAdvertSource, targetSubSource);

                // The head of the sorted list replaces current. It may still be current itself
                // when current matches best or has the earliest timestamp in its group.
                current = orderedAdEntries.get(0);
                DebugLogger2.logText(logTag,
                        StringDecoder.decode("")
                                + placement + StringDecoder.decode("")
                                + current.loader.getSourceName() + StringDecoder.decode("")
                                + current.loader.getAdPositionId());
            } else {
                DebugLogger2.logText(logTag,
                        StringDecoder.decode("")
                                + placement + StringDecoder.decode("")
                                + current.loader.getAdPositionId());
            }
        }
        return current;
    }

    /**
     * Builds one multi-line log message for the sorted candidates. The header holds the placement
     * and the two targets, and each row holds an entry's source name, sub-source name, position
     * id, source type, current eCPM and timestamp. It only writes to the log.
     */
    private void logSortedLoaders(List<AdEntry> orderedAdEntries, String placement, String targetAdvertSource, String
            targetSubSource) {
        StringBuilder buffer = new StringBuilder();
        buffer.append(StringDecoder.decode(""))
                .append(placement).append(StringDecoder.decode("")).append(
                StringDecoder.decode("")).append(
                targetAdvertSource).append(StringDecoder.decode("")).append(targetSubSource).append(
                StringDecoder.decode(""))
                .append(
                StringDecoder.decode(""));
        new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA);
        for (AdEntry entry : orderedAdEntries) {
            buffer.append(StringDecoder.decode(""))
                    .append(
                    StringDecoder.decode(""))
                    .append(
                            entry.loader.getSourceName())
                    .append(
                            StringDecoder.decode(""))
                    .append(
                            entry.loader.getSubSourceName())
                    .append(
                            StringDecoder.decode(""))
                    .append(
                            entry.loader.getAdPositionId())
                    .append(
                            StringDecoder.decode(""))
                    .append(
                            entry.loader.getSource().getSourceType())
                    .append(
                            StringDecoder.decode(""))
                    .append(
                            entry.loader.getCurrentEcpm())
                    .append(
                            StringDecoder.decode(""))
                    .append(
                            entry.getTimestamp())
                    .append(
                            StringDecoder.decode(""))
                    .append(
                            StringDecoder.decode(""));
        }
        buffer.append(StringDecoder.decode(""));

        DebugLogger2.logText(logTag,
                buffer.toString());
    }


    /**
     * Caps a pool at the configured maximum. Only trimmable, unused, valid entries compete for the
     * slots. Entries that are not trimmable, are already used, or are invalid are always kept, and
     * trimmable expired entries are removed. Losers over the cap are removed unless some handler
     * still holds them or their hold count is positive. All removals act directly on adEntries.
     */
    private void trimLoaderSet(NavigableSet<AdEntry> adEntries, AdLoader sampleLoader) {
        if (disabled) {
            return;
        }
        if (adEntries != null && adEntries.size() >= 1) {
            if (sampleLoader == null) {
                // With no sample loader given, the loader of the set's first entry serves as
                // sample. Only its ad handler is used, for the isHoldingLoader check on entries
                // over the cap.
                sampleLoader = adEntries.first().loader;
            }

            // The cap is read from AdConfigManager2 on every call, and a pool at or below it is
            // left alone. For example, a cap of 3 with 4 entries starts trimming, while a cap of 3
            // with 3 entries does nothing.
            int maxCount = AdConfigManager2.getInstance().getMaxRetries();
            if (adEntries.size() > maxCount) {
                ConcurrentSkipListSet<AdEntry> newAdEntries = new ConcurrentSkipListSet<>();
                List<AdEntry> freshAdEntries = new ArrayList<>();

                DebugLogger2.logLongMessage(StringDecoder.decode(""),
                        StringDecoder.decode("")
                                + maxCount + StringDecoder.decode("")
                                + adEntries.size());

                int orderNumber = 0;
                // Taken before any removal. Its loader is passed as the alternative to
                // notifyLoaderState for every entry this trim removes.
                AdEntry defaultEntry = adEntries.first();

                // Removing from a ConcurrentSkipListSet while iterating it is allowed, because its
                // iterators are weakly consistent and never throw ConcurrentModificationException.
                for (AdEntry entry : adEntries) {

                    AdLoader loader = entry.loader;

                    if (!loader.isTrimmable()) {
                        newAdEntries.add(entry);
                    } else {
                        if (entry.isExpired()) {
                            // The result is false when another thread removed the entry first. The
                            // notification below is sent either way.
                            boolean succ = adEntries.remove(entry);
                            DebugLogger2.logLongMessage(StringDecoder.decode(""),
                                    StringDecoder.decode("") + loader.getSourceName() +
                                            StringDecoder.decode("") + loader.getAdPositionId() + StringDecoder.decode("")
                                            + loader.getEcpm() + StringDecoder.decode("")
                                            + succ + StringDecoder.decode("") + Integer.toHexString(entry.hashCode()));
                            notifyLoaderState(loader, defaultEntry.loader);
                        } else {

                            // Only unused, valid trimmable entries are put into freshAdEntries to
                            // compete for slots. A used or invalid trimmable entry is kept as it
                            // is.
                            if (entry.loader.getUseCount() == 0
                                    && !entry.loader.isInvalid()) {
                                freshAdEntries.add(entry);
                            } else {
                                newAdEntries.add(entry);
                            }
                        }
                    }
                }

                // Sorts by current eCPM, highest first, then by newer timestamp. For example,
                // (3.0, t=100), (3.0, t=200) and (5.0, t=50) sort to 5.0@50, 3.0@200, 3.0@100.
                // Equal timestamps never give 0, so their order is arbitrary.
                Collections.sort(freshAdEntries, (firstEntry, secondEntry) -> {
                    int num = 0;

                    if (firstEntry.loader.getCurrentEcpm() > secondEntry.loader.getCurrentEcpm()) {
                        num = -1;
                    } else if (firstEntry.loader.getCurrentEcpm() < secondEntry.loader.getCurrentEcpm()) {
                        num = 1;
                    } else {
                        if (firstEntry.getTimestamp() > secondEntry.getTimestamp()) {
                            num = -1;
                        } else {
                            num = 1;
                        }
                    }
                    return num;
                });

                DebugLogger2.logLongMessage(StringDecoder.decode(""),
                        StringDecoder.decode("")
                                + freshAdEntries.size());

                // Only the first maxCount fresh entries keep their place outright. With a cap of 3
                // and five fresh entries, the fourth and fifth are checked for holds and removed
                // if nothing holds them.
                if (freshAdEntries.size() > maxCount) {
                    orderNumber = 0;
                    for (AdEntry entry : freshAdEntries) {

                        // orderNumber counts fresh entries only. Kept non-fresh entries do not use
                        // up slots, so the pool can end up larger than maxCount.
                        if (++orderNumber <= maxCount) {
                            newAdEntries.add(entry);
                        } else {
                            AdLoader tmpLoader = entry.loader;
                            boolean isOneId = false;

                            if (sampleLoader.getAdHandler() != null
                                    && sampleLoader.getAdHandler().isHoldingLoader(tmpLoader)) {
                                isOneId = true;
                            }

                            boolean isTwoId = (tmpLoader.getOwnerHandler() != null
                                    && tmpLoader.getOwnerHandler().isHoldingLoader(tmpLoader));
                            // An entry over the cap survives when the sample loader's handler
                            // holds it, when its own owner handler holds it, or when its hold
                            // count is above zero.
                            boolean isLoader = isOneId || isTwoId || tmpLoader.getHoldCount() > 0;
                            if (isLoader) {
                                newAdEntries.add(entry);
                                DebugLogger2.logLongMessage(StringDecoder.decode(""),
                                        StringDecoder.decode("")
                                                + tmpLoader.getSourceName() + StringDecoder.decode("") + tmpLoader.getAdPositionId()
                                                + StringDecoder.decode("") + tmpLoader.getEcpm()
                                                + StringDecoder.decode("") + Integer.toHexString(entry.hashCode()));

                            } else {
                                // The only other removal path, besides expired trimmable entries.
                                // The removed loader is reported with the default entry's loader
                                // as its alternative.
                                boolean succ = adEntries.remove(entry);
                                DebugLogger2.logLongMessage(StringDecoder.decode(""),
                                        StringDecoder.decode("")
                                                + tmpLoader.getSourceName() + StringDecoder.decode("") + tmpLoader.getAdPositionId()
                                                + StringDecoder.decode("") + tmpLoader.getEcpm()
                                                + StringDecoder.decode("") + succ + StringDecoder.decode("") + Integer.toHexString(entry.hashCode()));
                                notifyLoaderState(tmpLoader, defaultEntry.loader);
                            }
                        }
                    }
                } else {
                    // Fresh entries that fit under the cap are all kept. In that case a trim only
                    // removes expired trimmable entries.
                    newAdEntries.addAll(freshAdEntries);
                }

                if (newAdEntries.size() > 0 && newAdEntries.size() != adEntries.size()) {
                    adEntries.addAll(newAdEntries);
                }
                // Debug dump of the remaining pool. The age in seconds is
                // SystemClock.elapsedRealtime minus the entry timestamp, divided by 1000, so a
                // timestamp of 10000 read at 75000 shows 65.
                if (SdkFacade.isDebug()) {
                    for (AdEntry entry : adEntries) {
                        AdLoader tmpLoader = entry.loader;
                        DebugLogger2.logLongMessage(StringDecoder.decode(""),
                                StringDecoder.decode("")
                                        + tmpLoader.getSourceName()
                                        + StringDecoder.decode("") + tmpLoader.getAdPositionId()
                                        + StringDecoder.decode("") + Integer.toHexString(entry.hashCode())
                                        + StringDecoder.decode("")
                                        + (tmpLoader.getUseCount() == 0)
                                        + StringDecoder.decode("")
                                        + ((SystemClock.elapsedRealtime() - entry.getTimestamp()) / 1000)
                                        + StringDecoder.decode("") + tmpLoader.getCurrentEcpm());
                    }
                }
            }
        }
    }

    /**
     * Inserts one successfully loaded, valid loader into the pool for positionId. It tags the
     * loader's cache mode from its handler, stores the loader's toCacheLoader result, trims the
     * pool unless the mode is shared or global, renumbers indexes, and writes the pool back into
     * the map.
     */
    public void addLoader(String positionId, AdLoader loader) {
        if (loader == null) {
            return;
        }

        // Loaders that did not load successfully are dropped here and only logged in debug builds.
        if (!loader.isLoadSucceeded()){
            if (SdkFacade.isDebug()) {
                DebugLogger2.logText(logTag,
                        StringDecoder.decode("")
                                + positionId + StringDecoder.decode("")
                                + loader.getAdPositionId() + StringDecoder.decode("")
                                + (loader.getAdHandler() == null ? "" : loader.getAdHandler().getPlacementId())
                                + StringDecoder.decode("")
                );
            }

            return;
        }
        if (loader.isInvalid()){
            if (SdkFacade.isDebug()) {
                DebugLogger2.logText(logTag,
                        StringDecoder.decode("")
                                + positionId + StringDecoder.decode("")
                                + loader.getAdPositionId() + StringDecoder.decode("")
                                + (loader.getAdHandler() == null ? "" : loader.getAdHandler().getPlacementId())
                                + StringDecoder.decode("")
                );
            }

            return;
        }
        // Trimming stays on when there is no handler or when none of the mode checks below match.
        boolean needTrim = true;

        XYAdHandler helper = loader.getAdHandler();
        if (helper != null) {
            // The checks run in order and the first match wins, so a handler that reports normal
            // or default mode is treated as normal even if it also reports shared or global mode.
            if (helper.isNormalCacheMode() || helper.isDefaultCacheMode()) {
                loader.markNormalCache();
            } else if (helper.isSharedCacheMode()) {
                loader.markSharedCache();
                // Shared-cache and global-cache loaders are added without trimming, so these pools
                // can grow past the cap.
                needTrim = false;
            } else if (helper.isGlobalCacheMode()) {
                loader.markGlobalCache();
                needTrim = false;
            }
        }

        // The pool stores this converted loader. The original loader is still the one used as the
        // trim sample and for the isFirstSource check below.
        AdLoader fireLoader = loader.toCacheLoader();

        NavigableSet<AdEntry> oldAdEntries = null;
        // A key can vanish between containsKey and get when another thread removes it. The fresh
        // set created then is installed by the put at the end of this method.
        if (loaderPools.containsKey(positionId)) {
            oldAdEntries = loaderPools.get(positionId);
            if (oldAdEntries == null) {
                oldAdEntries = new ConcurrentSkipListSet<>();
            }
        } else {
            oldAdEntries = new ConcurrentSkipListSet<>();
            // putIfAbsent makes two threads that add to a new key at the same time share one set
            // instead of overwriting each other's.
            NavigableSet<AdEntry> existing = ((ConcurrentHashMap<String, NavigableSet<AdEntry>>) loaderPools)
                    .putIfAbsent(positionId, oldAdEntries);
            if (existing != null) {
                oldAdEntries = existing;
            }
        }
        // Added before trimming, so the new entry competes for the capped slots together with the
        // existing ones.
        oldAdEntries.add(AdEntry.of(fireLoader));

        if (SdkFacade.isDebug()) {
            DebugLogger2.logText(logTag,
                    StringDecoder.decode("")
                            + positionId + StringDecoder.decode("")
                            + fireLoader.getAdPositionId() + StringDecoder.decode("")
                            + (fireLoader.getAdHandler() == null ? "" : fireLoader.getAdHandler().getPlacementId())
                            + StringDecoder.decode(""));
        }

        if (needTrim) {
            this.trimLoaderSet(oldAdEntries, loader);
        }

        // The numbering base is 1 when the handler reports a first source and the loader has a
        // parent loader, and 0 otherwise.
        boolean isFirstSource = helper != null && helper.isFirstSource()
                && loader.getParentLoader() != null;
        updateIndexes(oldAdEntries, isFirstSource ? 1 : 0);

        if (SdkFacade.isDebug()) {
            DebugLogger2.logText(logTag,
                    StringDecoder.decode("")
                            + positionId + StringDecoder.decode("")
                            + fireLoader.getAdPositionId() + StringDecoder.decode("")
                            + fireLoader.getEcpm()
                            + StringDecoder.decode("")
                            + (fireLoader.getAdHandler() == null ? "" : fireLoader.getAdHandler().getPlacementId())
                            + StringDecoder.decode(""));
        }

        // Writes the updated set back under positionId. This puts the set in the map even when the
        // key disappeared concurrently and a fresh set was created above.
        loaderPools.put(positionId, oldAdEntries);

        if (SdkFacade.isDebug()) {
            DebugLogger2.logText(logTag,
                    StringDecoder.decode("")
                            + positionId + StringDecoder.decode("") + oldAdEntries.toString());
        }

    }

    /**
     * Gives loaders consecutive indexes in the set's iteration order, starting at first. For
     * example, three entries with first = 1 get 1, 2 and 3.
     */
    private void updateIndexes(NavigableSet<AdEntry> set, int first) {
        if (set == null) {
            return;
        }

        for (AdEntry entry : set) {
            entry.loader.setIndex(first);
            ++first;
        }
    }

    private AdLoader pickHigherPricedLoader(AdLoader loader, AdLoader other) {
        if (loader == null) {
            return other;
        }
        if (other == null) {
            return loader;
        }
        return !(loader.getCurrentEcpm() >= other.getCurrentEcpm()) ? other : loader;
    }

    /**
     * Fallback removal by loader identity, used when removeLoader's lookup by comparison fails. It
     * copies the set, drops the first entry with the same loader object, and puts a new
     * ConcurrentSkipListSet in the map in place of the old set. Holders of the old set reference
     * no longer see the map's contents.
     */
    private void removeEntry(String positionId, NavigableSet<AdEntry> set, AdEntry adEntry) {
        if (adEntry == null) {
            return;
        }

        DebugLogger2.logIfEnabled(logTag, StringDecoder.decode("")
                + adEntry.loader.getAdPositionId());

        List<AdEntry> nextEntries = new ArrayList<>(set);
        AdEntry needRemovedEntry = null;
        for (AdEntry entry : nextEntries) {
            if (entry.loader == adEntry.loader) {
                needRemovedEntry = entry;
                break;
            }
        }

        if (needRemovedEntry != null) {
            nextEntries.remove(needRemovedEntry);
        }

        // The new set re-sorts the remaining entries by AdEntry's natural ordering as they are
        // inserted.
        loaderPools.put(positionId, new ConcurrentSkipListSet<>(nextEntries));
    }


    /**
     * Looks for a matching loader and passes the negation of isConfigEnabled as ignoreIdle. When
     * isConfigEnabled is false, idle loaders count as matches.
     */
    public boolean containsLoader(String positionId, String targetAdvertSource,
                                  String targetSubSource) {
        return hasMatchingLoader(positionId, targetAdvertSource, targetSubSource, !isConfigEnabled());
    }

    /**
     * Returns false for a null id and for a missing pool or one that is empty after cleaning. In
     * targeted mode it is true when some entry matches the source or sub-source and, unless
     * ignoreIdle is set, is not idle. Otherwise ignoreIdle makes any non-empty pool count, and
     * without it some entry must have a use count above zero.
     */
    public boolean hasMatchingLoader(String positionId, String targetAdvertSource,
                                     String targetSubSource, boolean ignoreIdle) {
        if (positionId == null) {
            return false;
        }

        if (loaderPools.containsKey(positionId)) {
            NavigableSet<AdEntry> AdEntries = loaderPools.get(positionId);

            if (AdEntries != null && !AdEntries.isEmpty()) {
                cleanExpired(AdEntries);
            }

            if (AdEntries == null || AdEntries.isEmpty()) {
                return false;
            } else {

                // Targeted mode needs both conditions: the id starts with a fixed prefix, and the
                // config manager allows the target source.
                boolean targetOn = positionId.startsWith(StringDecoder.decode(""))
                        && AdConfigManager2.getInstance().isAllowed(targetAdvertSource);

                if (targetOn) {
                    for (AdEntry entry : AdEntries) {
                        AdLoader loader = entry.loader;
                        boolean tar = ignoreIdle || !isIdleLoader(loader);
                        // Since && binds tighter than ||, this reads as (source non-empty and
                        // equal) or (sub-source non-empty and equal). Only the idle test applies
                        // to both alternatives.
                        tar = tar && (!TextUtils.isEmpty(loader.getSourceName())
                                && loader.getSourceName().equals(targetAdvertSource)
                                || !TextUtils.isEmpty(loader.getSubSourceName())
                                && loader.getSubSourceName().equals(targetSubSource));
                        if (tar) {
                            return true;
                        }
                    }
                } else if (ignoreIdle){
                    return true;
                }else {
                    // Without ignoreIdle, a loader that has never been used does not make the pool
                    // count as ready.
                    for (AdEntry entry : AdEntries) {
                        if (entry.loader.getUseCount() > 0) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;

    }

    /**
     * Removes one loader from the pool for positionId. It first tries the set's own remove and
     * falls back to an identity search. A missing pool or an empty set leaves everything
     * unchanged.
     */
    public void removeLoader(String positionId, AdLoader loader) {

        // This runs before the null check, so a null positionId is still logged.
        DebugLogger2.logText(logTag, StringDecoder.decode("") + positionId);
        if (positionId == null) {
            return;
        }
        if (this.loaderPools.containsKey(positionId)) {
            NavigableSet<AdEntry> set = loaderPools.get(positionId);

            if (SdkFacade.isDebug()) {
                DebugLogger2.logText(logTag,
                        StringDecoder.decode("")
                                + positionId + StringDecoder.decode("") + set.toString());
            }
            if (!set.isEmpty()) {
                // ConcurrentSkipListSet finds elements by compareTo, so this works only when the
                // new wrapper compares equal to the stored entry. Otherwise removeEntry searches
                // by loader identity and rebuilds the pool.
                AdEntry adEntry = AdEntry.of(loader);
                boolean succ = set.remove(adEntry);
                DebugLogger2.logText(logTag,
                        StringDecoder.decode("") + succ);
                if (succ) {
                    DebugLogger2.logText(logTag,
                            StringDecoder.decode("")
                                    + positionId + StringDecoder.decode("")
                                    + loader.getAdPositionId() + StringDecoder.decode("")
                                    + (loader.getAdHandler() == null ? "" : loader.getAdHandler().getPlacementId())
                                    + StringDecoder.decode("")
                    );

                    if (SdkFacade.isDebug()) {
                        DebugLogger2.logText(logTag,
                                StringDecoder.decode("")
                                        + positionId + StringDecoder.decode("") + set.toString());
                    }
                } else {
                    removeEntry(positionId, set, adEntry);
                    if (SdkFacade.isDebug()) {
                        DebugLogger2.logText(logTag,
                                StringDecoder.decode("")
                                        + positionId + StringDecoder.decode("") + loaderPools.get(positionId).toString());
                    }
                }
            }

        }
    }

    private AdEntry findAlternativeEntry(AdEntry determineEntry) {
        String positionId = determineEntry.loader.getAdHandler() != null ?
                StringDecoder.decode("") + determineEntry.loader.getAdHandler().getPositionKey()
                : "";
        String source_id = determineEntry.loader.getAdHandler() != null ?
                StringDecoder.decode("") + determineEntry.loader.getAdHandler().getSourceKey()
                : "";
        String placementId = determineEntry.loader.getAdHandler() != null ?
                determineEntry.loader.getAdHandler().getPlacementId()
                : "";
        // A live view of the map's keys. Iteration is weakly consistent, so pools added or removed
        // during the scan may or may not be seen.
        Set<String> keysCopy = loaderPools.keySet();
        AdEntry maxPriceEntry = null;
        try {
            for (String key : keysCopy) {
                if (key.equals(positionId) || key.equals(source_id)
                        || key.equals(placementId)) {
                    NavigableSet<AdEntry> nextAdEntries = loaderPools.get(key);
                    if (nextAdEntries == null || nextAdEntries.size() == 0) {
                        continue;
                    }
                    if (maxPriceEntry == null) {
                        // first() throws NoSuchElementException when a pool empties between the
                        // size check and this call. The catch below then ends the scan and returns
                        // the best entry found so far.
                        maxPriceEntry = nextAdEntries.first();
                    } else {
                        maxPriceEntry = maxPriceEntry.loader.getCurrentEcpm()
                                >= nextAdEntries.first().loader.getCurrentEcpm() ?
                                maxPriceEntry : nextAdEntries.first();
                    }
                }
            }
        } catch (NoSuchElementException e) {
            // a set may be emptied while it is read
        }
        return maxPriceEntry;
    }

    public void cleanExpired(NavigableSet<AdEntry> nodeSet) {
        if (nodeSet == null) {
            return;
        }

        boolean needTrim = false;
        int index = -1;
        for (AdEntry node : nodeSet) {
            AdLoader loader = node.loader;
            // Updated for every visited node, so after the loop it holds the priority of the last
            // loader visited, removed or not.
            index = loader.getPriority();
            if (node.isExpired()) {
                boolean succ = nodeSet.remove(node);

                DebugLogger2.logLongMessage(StringDecoder.decode(""),
                        StringDecoder.decode("")
                                + loader.getSourceName() + StringDecoder.decode("")
                                + loader.getAdPositionId() + StringDecoder.decode("") +
                                loader.getEcpm()
                                + StringDecoder.decode("") + succ);

                if (succ) {
                    AdEntry ph = findAlternativeEntry(node);
                    AdLoader placeholder = ph != null ? ph.loader : null;
                    notifyLoaderState(node.loader, placeholder);
                    reportStatistics(loader, 1);
                } else {
                    continue;
                }
                needTrim = true;
            } else if (loader.isInvalid()) {
                boolean succ = nodeSet.remove(node);
                if (succ) {
                    reportStatistics(loader, 2);
                } else {
                    continue;
                }
                needTrim = true;

            }
        }
        // Example: a pool holding a single expired entry is emptied here, needTrim is true and the
        // size is 0, so the hook runs with that loader's priority.
        if (needTrim && nodeSet.size() == 0) {
            onLoaderCountChanged(index);
        }

    }

    /**
     * Sends a loader's statistics bean to StatisticsReporter with the given factor; callers here
     * pass 1 for expiry and 2 for invalidity. When the handler has a non-empty cache key, the bean
     * first gets a dump of that pool's position ids as trace info. A null loader does nothing.
     */
    private void reportStatistics(AdLoader loader, int factor) {
        if (loader == null) {
            return;
        }
        AdStatInfo2 bean = loader.getStatisticsAdBean();
        String via = loader.getAdHandler() != null ? loader.getAdHandler().getCacheKey()
                : null;
        if (!TextUtils.isEmpty(via)) {
            bean.setTraceInfo(dumpKey(via));
        }
        StatisticsReporter.report(bean, via, factor, loader.getAdPositionId());
    }


    /**
     * When the config manager's isDisabled flag is false, this only logs and returns. When it is
     * true, an unused loader that has a handler is passed with its alternative to
     * AdLoaderLogger.setupLoader, and a loader already used is only logged. The log lines read
     * deleteLoader in every branch, so callers must pass a non-null loader.
     */
    private void notifyLoaderState(AdLoader deleteLoader, AdLoader alternativeLoader) {

        if (!AdConfigManager2.getInstance().isDisabled()) {
            DebugLogger2.logLongMessage(StringDecoder.decode(""),
                    StringDecoder.decode("") +
                            deleteLoader.getSource().getSourceType() + StringDecoder.decode("") +
                            deleteLoader.getSourceName() + " " + deleteLoader.getAdPositionId() + " " + deleteLoader.getEcpm() +
                            StringDecoder.decode(""));

            DebugLogger2.logLongMessage(StringDecoder.decode(""),
                    StringDecoder.decode("") +
                            deleteLoader.getSourceName() + " " + deleteLoader.getAdPositionId() +
                            StringDecoder.decode("")
            );
            return;
        } else {
            DebugLogger2.logLongMessage(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }


        if (deleteLoader != null && (deleteLoader.getUseCount() == 0))     {

            DebugLogger2.logLongMessage(StringDecoder.decode(""),
                    StringDecoder.decode("") +
                            deleteLoader.getSource().getSourceType() + StringDecoder.decode("") +
                            deleteLoader.getSourceName() + " " + deleteLoader.getAdPositionId() + " " + deleteLoader.getEcpm() +
                            StringDecoder.decode(""));

            if (deleteLoader.getAdHandler() != null) {
                AdLoaderLogger.setupLoader(deleteLoader, alternativeLoader);

            } else {
                DebugLogger2.logIfEnabled(StringDecoder.decode(""),
                        StringDecoder.decode("")
                );
            }

            DebugLogger2.logLongMessage(StringDecoder.decode(""),
                    StringDecoder.decode("") +
                            deleteLoader.getSource().getSourceType() + StringDecoder.decode("") +
                            deleteLoader.getSourceName() + " " + deleteLoader.getAdPositionId() + " " + deleteLoader.getEcpm() +
                            StringDecoder.decode("")
            );
            return;
        }

        DebugLogger2.logLongMessage(StringDecoder.decode(""),
                StringDecoder.decode("") +
                        deleteLoader.getSource().getSourceType() + StringDecoder.decode("") +
                        deleteLoader.getSourceName() + " " + deleteLoader.getAdPositionId() + " " + deleteLoader.getEcpm() +
                        StringDecoder.decode("")
        );

    }

    /**
     * Returns a two-slot array of up to two usable loaders for the request's position, with unused
     * slots left null. It cleans the pool, removes expired and invalid entries it meets, skips
     * cache ads in strict mode, and takes the first two remaining entries in set order. It may
     * then reorder or replace them through selectBestEntry, and it marks them used unless the
     * request is a peek.
     */
    public AdLoader[] pollLoaderPair(AdRequest3 request) {
        String positionId = request.getPositionId();
        boolean isPeek = request.isPeek();
        String targetAdvertSource = request.getSourceId();
        String targetSubSource = request.getSourceKey();
        AdLoader fallback = request.getPreferredLoader();
        boolean isStrict = request.isStrict();

        AdLoader[] loaderPairs = new AdLoader[2];

        if (!this.loaderPools.containsKey(positionId)) {
            return loaderPairs;
        }

        AdLoader loader = null;
        NavigableSet<AdEntry> AdEntries = loaderPools.get(positionId);
        AdEntry orderedEntry = null;

        AdEntry entry = null;

        int size = 0;

        if (AdEntries != null && !AdEntries.isEmpty()) {
            cleanExpired(AdEntries);
            // Cleaning can empty the pool, and then both slots are returned as null.
            if (AdEntries.isEmpty()) {
                return loaderPairs;
            }
            Iterator<AdEntry> iterator = AdEntries.iterator();

            DebugLogger2.logText(logTag, StringDecoder.decode(""));
            // The loop stops as soon as two loaders are taken. Entries after that are neither
            // checked nor cleaned.
            while (iterator.hasNext() && size < 2) {
                DebugLogger2.logText(logTag, StringDecoder.decode("") + size);
                entry = iterator.next();
                loader = entry.loader;

                if (entry.isExpired()) {

                    if (SdkFacade.isDebug()) {
                        if (isPeek) {
                            DebugLogger2.logText(logTag,
                                    StringDecoder.decode("")
                                            + positionId + StringDecoder.decode("") + loader.getAdPositionId()
                                            + StringDecoder.decode("")
                                            + (loader.getAdHandler() == null ? "" : loader.getAdHandler().getPlacementId())
                                            + StringDecoder.decode(""));
                        } else {
                            DebugLogger2.logText(logTag,
                                    StringDecoder.decode("")
                                            + positionId + StringDecoder.decode("") + loader.getAdPositionId()
                                            + StringDecoder.decode("")
                                            + (loader.getAdHandler() == null ? "" : loader.getAdHandler().getPlacementId())
                                            + StringDecoder.decode("")
                            );
                        }
                    }

                    // Iterator.remove on a ConcurrentSkipListSet removes the last returned entry
                    // from the live pool.
                    iterator.remove();
                    notifyLoaderState(loader, null);
                    continue;
                }

                if (loader.isInvalid()) {
                    if (SdkFacade.isDebug()) {
                        if (isPeek) {
                            DebugLogger2.logText(logTag,
                                    StringDecoder.decode("")
                                            + positionId + StringDecoder.decode("")
                                            + loader.getAdPositionId() + StringDecoder.decode("")
                                            + (loader.getAdHandler() == null ? "" : loader.getAdHandler().getPlacementId())
                                            + StringDecoder.decode(""));
                        } else {
                            DebugLogger2.logText(logTag,
                                    StringDecoder.decode("")
                                            + positionId + StringDecoder.decode("") + loader.getAdPositionId()
                                            + StringDecoder.decode("")
                                            + (loader.getAdHandler() == null ? "" : loader.getAdHandler().getPlacementId())
                                            + StringDecoder.decode("")
                            );
                        }
                    }

                    iterator.remove();
                    continue;
                } else if (isStrict && loader.isCacheAd()) {
                    DebugLogger2.logLongMessage(logTag,
                            StringDecoder.decode("") +
                                    positionId + StringDecoder.decode("") + loader.getAdPositionId() +
                                    StringDecoder.decode("") + loader.getPriority() +
                                    StringDecoder.decode("") + loader.getListenerId() +
                                    StringDecoder.decode(
                                            ""
                                    )
                    );
                    // A skipped cache ad has its statistics bean incremented. The request's
                    // preferred loader is exempt and is only logged.
                    if (fallback == null || loader != fallback) {
                        StatisticsReporter.increment(loader.getStatisticsAdBean(), 1);
                    } else {
                        DebugLogger2.logLongMessage(StringDecoder.decode(""),
                                StringDecoder
                                        .decode("lLzbXXevouJ2YiqE5bEdGvKrc6Uvku3VvHFohi4VYZ4=")
                                        + loader.getSourceName() + StringDecoder.decode("") + loader.getAdPositionId()
                                        + StringDecoder.decode(
                                        ""));
                    }

                    continue;
                } else {

                    if (SdkFacade.isDebug()) {
                        if (isPeek) {
                            DebugLogger2.logText(logTag,
                                    StringDecoder.decode("")
                                            + positionId + StringDecoder.decode("") + loader.getAdPositionId()
                                            + StringDecoder.decode("")
                                            + (loader.getAdHandler() == null ? "" : loader.getAdHandler().getPlacementId())
                                            + StringDecoder.decode(""));
                        } else {
                            DebugLogger2.logText(logTag,
                                    StringDecoder.decode("")
                                            + positionId + StringDecoder.decode("") + loader.getAdPositionId()
                                            + StringDecoder.decode("")
                                            + (loader.getAdHandler() == null ? "" : loader.getAdHandler().getPlacementId())
                                            + StringDecoder.decode(""));
                        }
                    }

                    if (SdkFacade.isDebug()) {
                        DebugLogger2.logText(logTag,
                                StringDecoder.decode("")
                                        + positionId + StringDecoder.decode("") + AdEntries.toString());
                    }

                    // Each chosen loader has its statistics price reset to -1 before it is
                    // returned.
                    loader.getStatisticsAdBean().setPrice(-1d);
                    loaderPairs[size++] = loader;
                    orderedEntry = entry;
                }
            }
        }

        if (size > 0) {

            if (!TextUtils.isEmpty(targetAdvertSource)
                    || !TextUtils.isEmpty(targetSubSource)) {
                // orderedEntry is the last entry taken, so the second one when two were taken.
                // selectBestEntry therefore looks for peers at that entry's eCPM.
                AdEntry fromEntry = selectBestEntry(request, orderedEntry, AdEntries);

                AdLoader fromLoader = fromEntry.loader;
                if (size == 2) {
                    AdLoader current = loaderPairs[0];
                    AdLoader next = loaderPairs[1];
                    // Example where the best entry C is outside the pair: with A and B both at 5.0
                    // the result is [C, A], and with A at 6.0 and B at 5.0 it is [A, C]. When C is
                    // B and both prices are equal, the else branch swaps the pair to [B, A].
                    if (fromLoader != current && fromLoader != next) {
                        // 如果后面的和前面的价格一样，则放到前面
                        if (current.getEcpm() == next.getEcpm()) {
                            loaderPairs[0] = fromLoader;
                            loaderPairs[1] = current;
                        } else {
                            loaderPairs[1] = fromLoader;
                        }
                    } else {
                        // 如果在首，则不替换
                        if (current.getEcpm() == next.getEcpm()
                                && next == fromLoader) {
                            loaderPairs[0] = loaderPairs[1];
                            loaderPairs[1] = current;
                        }
                    }
                } else {
                    // With a single pick, the steered choice replaces it. It may be a different
                    // pool entry that was never taken by the loop.
                    loaderPairs[0] = fromLoader;
                }
            }
            // A peek leaves use counts unchanged, so the same loaders can be returned again by a
            // later call.
            if (!isPeek) {
                for (int i = 0; i < 2; ++i) {
                    AdLoader ad = loaderPairs[i];
                    if (ad == null) {
                        continue;
                    }
                    ad.markUsed();
                }
            }
            return loaderPairs;
        }
        return loaderPairs;
    }

    /**
     * Returns one loader for the request or null. In targeted mode only entries whose source or
     * sub-source matches are considered. For each of those, expired ones are reported, removed and
     * notified, invalid ones are reported and removed, and idle ones are skipped when filtering
     * applies. The first one left goes through selectBestEntry, is skipped if it is a cache ad in
     * strict mode, is marked used unless peeking, and is returned.
     */
    public AdLoader pollLoader(AdRequest3 request) {
        String positionId = request.getPositionId();
        boolean isPeek = request.isPeek();
        String targetAdvertSource = request.getSourceId();
        String targetSubSource = request.getSourceKey();
        AdLoader fallback = request.getPreferredLoader();
        boolean isStrict = request.isStrict();
        boolean skipFilter = request.isSkipFilter();

        if (!this.loaderPools.containsKey(positionId)) {
            return null;
        }

        AdLoader loader = null;
        NavigableSet<AdEntry> AdEntries = loaderPools.get(positionId);

        if (AdEntries != null && !AdEntries.isEmpty()) {
            // Size before cleaning. Comparing it with the size after cleaning shows whether
            // cleanExpired removed anything, and that seeds coreClean.
            int size = AdEntries.size();
            cleanExpired(AdEntries);
            if (AdEntries.isEmpty()) {
                return null;
            }

            // Same targeting rule as hasMatchingLoader: the id has the fixed prefix and the target
            // source is allowed by config.
            boolean isAllow = positionId.startsWith(StringDecoder.decode(""))
                    && AdConfigManager2.getInstance().isAllowed(targetAdvertSource);

            int CurrentSize = AdEntries.size();
            Iterator<AdEntry> iterator = AdEntries.iterator();

            int priority = -1;
            boolean coreClean = CurrentSize < size;
            // set once the preferred loader was passed over as a cache loader
            boolean fallbackSkipped = false;
            while (iterator.hasNext()) {
                AdEntry entry = iterator.next();
                loader = entry.loader;

                boolean conditions = true;
                if (isAllow) {
                    conditions = (!TextUtils.isEmpty(loader.getSourceName())
                            && loader.getSourceName().equals(targetAdvertSource))
                            || (!TextUtils.isEmpty(loader.getSubSourceName())
                            && loader.getSubSourceName().equals(targetSubSource));
                }
                if (conditions) {
                    // Recorded for every considered entry, so the count hook at the end gets the
                    // priority of the last one.
                    priority = loader.getPriority();
                    if (entry.isExpired()) {
                        if (SdkFacade.isDebug()) {
                            if (isPeek) {
                                DebugLogger2.logText(logTag,
                                        StringDecoder.decode("")
                                                + positionId + StringDecoder.decode("") + loader.getAdPositionId()
                                                + StringDecoder.decode("")
                                                + (loader.getAdHandler() == null ? "" : loader.getAdHandler().getPlacementId())
                                                + StringDecoder.decode(""));
                            } else {
                                DebugLogger2.logText(logTag,
                                        StringDecoder.decode("")
                                                + positionId + StringDecoder.decode("") + loader.getAdPositionId()
                                                + StringDecoder.decode("")
                                                + (loader.getAdHandler() == null ? "" : loader.getAdHandler().getPlacementId())
                                                + StringDecoder.decode("")
                                );
                            }
                        }

                        reportStatistics(loader, 1);
                        iterator.remove();
                        notifyLoaderState(loader, null);
                        coreClean = true;
                    } else if (loader.isInvalid()) {

                        if (SdkFacade.isDebug()) {
                            if (isPeek) {
                                DebugLogger2.logText(logTag,
                                        StringDecoder.decode("")
                                                + positionId + StringDecoder.decode("")
                                                + loader.getAdPositionId() + StringDecoder.decode("")
                                                + (loader.getAdHandler() == null ? "" : loader.getAdHandler().getPlacementId())
                                                + StringDecoder.decode(""));
                            } else {
                                DebugLogger2.logText(logTag,
                                        StringDecoder.decode("")
                                                + positionId + StringDecoder.decode("") + loader.getAdPositionId()
                                                + StringDecoder.decode("")
                                                + (loader.getAdHandler() == null ? "" : loader.getAdHandler().getPlacementId())
                                                + StringDecoder.decode(""));
                            }
                        }

                        reportStatistics(loader, 2);
                        iterator.remove();
                        coreClean = true;
                    } else {
                        DebugLogger2.logText(logTag,
                                StringDecoder.decode("")
                                        + targetAdvertSource + StringDecoder.decode("") + targetSubSource);

                        // With skipFilter off and isConfigEnabled true, unused loaders that are
                        // not reserved are passed over but left in the pool.
                        if (!skipFilter && isConfigEnabled() && isIdleLoader(loader)) {
                            DebugLogger2.logText(logTag,
                                    StringDecoder.decode("")
                                            + positionId + StringDecoder.decode("")
                                            + loader.getAdPositionId() + StringDecoder.decode("")
                                            + loader.getEcpm()
                                            + StringDecoder.decode("")
                                            + (loader.getAdHandler() == null ? "" : loader.getAdHandler().getPlacementId())
                                            + StringDecoder.decode(
                                            "")
                                    );
                            continue;
                        }

                        // Without a source id or key this returns the entry itself. With one, it
                        // may substitute an equal-priced peer that matches the target better.
                        AdEntry fromEntry = selectBestEntry(
                                request, entry, AdEntries);
                        AdLoader fromLoader = fromEntry.loader;

                        if (isStrict && fromLoader.isCacheAd()) {
                            DebugLogger2.logLongMessage(logTag,
                                    StringDecoder.decode("") +
                                            positionId + StringDecoder.decode("") + fromLoader.getAdPositionId() +
                                            StringDecoder.decode("") + fromLoader.getPriority() +
                                            StringDecoder.decode("") + fromLoader.getListenerId() +
                                            StringDecoder.decode(
                                                    ""
                                            )
                            );
                            // When the preferred loader is the cache ad being skipped, it is
                            // flagged and not counted yet. It is counted below only if a different
                            // loader is then returned.
                            if (fallback != null && fromLoader == fallback) {
                                fallbackSkipped = true;
                                continue;
                            }
                            StatisticsReporter.increment(fromLoader.getStatisticsAdBean(), 1);
                            continue;
                        }

                        // The flag is set only when fallback is non-null, so fallback can be
                        // dereferenced here.
                        if (fallbackSkipped && fromLoader != fallback) {
                            StatisticsReporter.increment(fallback.getStatisticsAdBean(), 1);
                        }
                        loader = fromLoader;

                        if (isPeek) {
                            if (SdkFacade.isDebug()) {
                                DebugLogger2.logText(logTag,
                                        StringDecoder.decode("")
                                                + positionId + StringDecoder.decode("") + loader.getAdPositionId()
                                                + StringDecoder.decode("")
                                                + (loader.getAdHandler() == null ? "" : loader.getAdHandler().getPlacementId())
                                                + StringDecoder.decode(""));
                            }
                        } else {
                            if (SdkFacade.isDebug()) {
                                DebugLogger2.logText(logTag,
                                        StringDecoder.decode("")
                                                + positionId + StringDecoder.decode("") + loader.getAdPositionId()
                                                + StringDecoder.decode("")
                                                + (loader.getAdHandler() == null ? "" : loader.getAdHandler().getPlacementId())
                                                + StringDecoder.decode("")
                                );
                            }
                        }

                        if (SdkFacade.isDebug()) {
                            DebugLogger2.logText(logTag,
                                    StringDecoder.decode("")
                                            + positionId + StringDecoder.decode("") + AdEntries.toString());
                        }

                        if (!isPeek) {
                            loader.markUsed();
                        }
                        loader.getStatisticsAdBean().setPrice(-1d);
                        return loader;
                    }

                }
            }

            // Reached only when no loader was returned. The hook runs when removals, here or in
            // cleanExpired, left the pool empty.
            if (coreClean && AdEntries.size() == 0) {
                onLoaderCountChanged(priority);
            }

        }

        return null;
    }

    /**
     * Empties the pool for positionId in place and keeps its map entry, so anyone holding the set
     * also sees it empty. Unlike cleanExpired, it sends no notifications or reports and does not
     * call the count hook.
     */
    public void clearLoaders(String positionId) {
        if (positionId == null) {
            return;
        }

        DebugLogger2.logText(logTag,
                StringDecoder.decode("")
                        + positionId + StringDecoder.decode(""));

        if (loaderPools.containsKey(positionId)) {
            NavigableSet<AdEntry> set = loaderPools.get(positionId);
            if (set != null) {
                set.clear();
                if (SdkFacade.isDebug()) {
                    DebugLogger2.logText(logTag,
                            StringDecoder.decode("")
                                    + positionId + StringDecoder.decode("") + set.toString());
                }
            }
        }

    }

    /**
     * Idle means the loader is non-null, has a use count of zero and is not reserved. A null
     * loader is never idle.
     */
    public boolean isIdleLoader(AdLoader loader) {
        return loader != null && loader.getUseCount() == 0 && !loader.isReserved();
    }


    /**
     * Lists every pool whose key starts with a fixed prefix, one block per key with the set's
     * toString and a blank line after it. dumpOtherSources lists the remaining keys.
     */
    public String dumpAdSources() {

        StringBuffer sb = new StringBuffer(StringDecoder.decode(""));
        Set<String> keysCopy = loaderPools.keySet();

        for (String key : keysCopy) {
            if (key.startsWith(StringDecoder.decode(""))) {
                Set<AdEntry> set = loaderPools.get(key);
                if (set != null) {
                    sb.append(key).append(StringDecoder.decode("")).append(set.toString()).append("\n").append("\n");
                }
            }
        }

        return sb.toString();
    }

    public String dumpOtherSources() {

        StringBuffer sb = new StringBuffer(StringDecoder.decode(""));
        Set<String> keysCopy = loaderPools.keySet();

        for (String key : keysCopy) {
            if (key.startsWith(StringDecoder.decode(""))) {
                continue;
            }

            Set<AdEntry> set = loaderPools.get(key);
            if (set != null) {
                sb.append(key).append(StringDecoder.decode("")).append(set.toString()).append("\n").append("\n");
            }
        }

        return sb.toString();
    }

    /**
     * Builds a summary of the position ids of the loaders in the pool stored under key. When no
     * pool exists, only the opening text is returned. reportStatistics uses it as trace info.
     */
    public String dumpKey(String key) {
        StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
        NavigableSet<AdEntry> set = loaderPools.get(key);
        if (set != null) {
            sb.append(StringDecoder.decode("")).append(key).append(StringDecoder.decode(""));
            for (AdEntry entry : set) {
                sb.append(entry.loader.getAdPositionId()).append(StringDecoder.decode(""));
            }
        }
        return sb.toString();
    }

    /**
     * Returns the live pool, or null when absent, without cleaning it first.
     */
    public Set<AdEntry> getLoaders(String positionId) {
        return getLoaderSet(positionId, false);
    }

    public void putLoaders(String key, Set<AdEntry> set) {
        storeLoaders(key, set, null);
    }

    /**
     * Checks readiness without a target source, so the result comes from the ignoreIdle and
     * use-count rules in hasMatchingLoader.
     */
    public boolean hasReadyLoaders(String positionId, boolean ignoreIdle) {
        return hasMatchingLoader(positionId, null, null, ignoreIdle);
    }

    public boolean hasLoader(String positionId) {
        return hasMatchingLoader(positionId, null, null, !isConfigEnabled());
    }

    /**
     * Merges a batch of entries into the pool for positionId and skips any entry contained in
     * rejectedLoaders. It creates the pool atomically when missing, trims the pool with the
     * batch's first loader as sample, and then clears the caller's set. A null or empty batch does
     * nothing. The caller's set must support clear.
     */
    public void storeLoaders(String positionId, Set<AdEntry> loaders, Set<AdEntry> rejectedLoaders) {

        DebugLogger2.logText(logTag, StringDecoder.decode("") + positionId + StringDecoder.decode(""));

        if (loaders == null || loaders.isEmpty()) {
            DebugLogger2.logText(logTag, StringDecoder.decode("") + positionId + StringDecoder.decode(""));
            return;
        }

        DebugLogger2.logText(logTag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + loaders.toString());

        NavigableSet<AdEntry> oldLoaders = loaderPools.get(positionId);
        if (oldLoaders == null) {
            oldLoaders = new ConcurrentSkipListSet<>();
            NavigableSet<AdEntry> existing = ((ConcurrentHashMap<String, NavigableSet<AdEntry>>) loaderPools)
                    .putIfAbsent(positionId, oldLoaders);
            if (existing != null) {
                oldLoaders = existing;
            }
        }

        if (rejectedLoaders == null || rejectedLoaders.size() == 0) {
            oldLoaders.addAll(loaders);
        } else {
            for (AdEntry entry : loaders) {
                // Membership uses the rejected set's own equality or ordering, not identity.
                if (!rejectedLoaders.contains(entry)) {
                    oldLoaders.add(entry);
                } else {
                    DebugLogger2.logIfEnabled(logTag,
                            StringDecoder.decode("") + positionId + StringDecoder.decode("") + entry.loader.getAdPositionId() + StringDecoder.decode(""));
                }
            }
        }

        // The batch is still full at this point, because it is cleared only afterwards, so
        // iterator().next() always finds an element.
        trimLoaderSet(oldLoaders, loaders.iterator().next().loader);
        DebugLogger2.logText(logTag,
                StringDecoder.decode("")
                        + positionId + StringDecoder.decode("") + oldLoaders.toString());

        loaders.clear();
        DebugLogger2.logText(logTag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + loaders.toString());
    }

    /**
     * Returns the config manager's isDisabled flag as it is. Callers use true to turn on the
     * idle-loader filter.
     */
    public boolean isConfigEnabled() {
        return AdConfigManager2.getInstance().isDisabled();
    }

    /**
     * Finds the first non-expired, valid loader in the pool whose listener id matches and whose
     * bidding kind fits loaderOption. It neither cleans the pool nor marks the loader used. A null
     * listener id or a missing pool gives null.
     */
    public AdLoader findLoader(String positionId, String listenerId, int loaderOption) {
        if (listenerId == null) {
            return null;
        }

        if (!loaderPools.containsKey(positionId)) {
            return null;
        }

        NavigableSet<AdEntry> nodeSet = loaderPools.get(positionId);
        if (nodeSet == null) {
            return null;
        }
        for (AdEntry node : nodeSet) {
            if (node.isExpired()) {
                continue;
            }
            AdLoader loader = node.loader;
            if (loader != null && !loader.isInvalid()) {
                if (listenerId.equals(loader.getListenerId()) && isLoaderAvailable(loader, loaderOption)) {
                    return loader;
                }
            }
        }
        return null;
    }

    /**
     * Option 1 accepts bidding or server-bidding loaders, and any other value accepts only loaders
     * that are neither.
     */
    private boolean isLoaderAvailable(AdLoader loader, int option) {
        if (option == 1) {
            return loader.isBidding() || loader.isServerBidding();
        } else {
            return !loader.isBidding() && !loader.isServerBidding();
        }
    }


    /**
     * Returns the live pool for positionId, cleaned first when filterExpired is set and the pool
     * is non-empty. It returns null for a null id or an absent key.
     */
    public Set<AdEntry> getLoaderSet(String positionId, boolean filterExpired) {
        if (positionId == null) {
            return null;
        }

        Set<AdEntry> filteredEntries = null;

        if (loaderPools.containsKey(positionId)) {
            NavigableSet<AdEntry> AdEntries = loaderPools.get(positionId);
            if (filterExpired && AdEntries != null && AdEntries.size() > 0) {
                cleanExpired(AdEntries);
            }
            filteredEntries = AdEntries;
        }

        return filteredEntries;

    }

    /**
     * Cleans the pool and then counts its non-null loaders. When filterIdle is true every loader
     * counts, and when it is false idle ones are left out. For example, three entries with one
     * idle give 3 for true and 2 for false.
     */
    public int countLoaders(String positionId, boolean filterIdle) {
        if (positionId == null) {
            return 0;
        }

        if (loaderPools.containsKey(positionId)) {
            NavigableSet<AdEntry> AdEntries = loaderPools.get(positionId);

            if (AdEntries != null && !AdEntries.isEmpty()) {
                cleanExpired(AdEntries);
            }

            List<AdEntry> filteredEntries = new ArrayList<>();
            if (AdEntries != null) {
                for (AdEntry entry : AdEntries) {
                    AdLoader loader = entry.loader;
                    if (loader != null) {
                        if (filterIdle) {
                            filteredEntries.add(entry);
                        } else if (!this.isIdleLoader(loader)) {
                            filteredEntries.add(entry);
                        }
                    }
                }
            }
            return filteredEntries.size();
        }

        return 0;

    }

    /**
     * Returns the map's live values view, so pools added or removed later show up in it.
     */
    public Collection<? extends SortedSet<AdEntry>> getAllLoaderSets() {
        return loaderPools.values();
    }
}
