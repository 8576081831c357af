/*
 * Keeps a pool of preloaded ads filled for each ad position type, and decides whether a source may
 * use a position. A config comes in through updateConfig or setPoolConfig. loadPool may first
 * refresh the high-ECPM config from the remote side, then loadAds walks the pool items one at a
 * time through loadItems and loadFirstItem. Each item sends one ad request, and the walk moves on
 * from that request's success or failure callback. A per-position count of open requests (under a
 * read-write lock), a loading flag and a delay flag stop rounds from overlapping. If a round ends
 * with a position still short, another round is scheduled after a delay, up to maxCacheCount times
 * in a row.
 */
package unnamed;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.ad.data.BottomAdPoolConfig;
import com.xiang.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BottomAdPoolManager {
    private static final BottomAdPoolManager INSTANCE;
    private static final String TAG = StringDecoder.decode("");
    private static final int RETRY_DELAY_MS = 30_000;
    /**
     * Not a cache size itself: updateConfig adds it to each position's minimum to get the retry
     * limit in maxCacheCount.
     */
    private static final int MIN_CACHE_COUNT = 2;
    public static final int DEFAULT_CACHE_COUNT = 2;

    /**
     * Position types taken only from the success list, rebuilt on every config change;
     * retryIfNeeded checks only these.
     */
    private final Set<Integer> adPositionTypes = new HashSet<>();

    /**
     * Counts requests sent for a position key and not yet answered. The key is the position type
     * as a decimal string. It goes up before loadAd and down in either callback, always under
     * cacheLock.
     */
    private final Map<String, Integer> failureCounts = new HashMap<>();

    /**
     * Retry rounds scheduled in a row because some position stayed short. It is reset to 0 once
     * every position is satisfied or the limit is reached.
     */
    private final AtomicInteger failCount = new AtomicInteger(0);

    /**
     * True while an item chain is running. It is cleared only when loadItems finds the list empty,
     * so loadAds will not start a second chain.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    
    /**
     * Retry limit used by scheduleRetry. updateConfig only ever raises it.
     */
    private int maxCacheCount = DEFAULT_CACHE_COUNT;

    private BottomAdPoolConfig poolConfig;

    /**
     * True from scheduleReset until the delayed callback runs. While it is set, loadAds refuses to
     * start.
     */
    private boolean delayPending = false;

    public static BottomAdPoolManager getInstance() {
        return INSTANCE;
    }

    /**
     * Builds a fresh list each round, success items first and then error items, so the removals
     * during a chain never touch the config's own lists.
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> collectConfigItems(BottomAdPoolConfig config) {
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = new LinkedList<>();
        if (config.poolConfigs != null && !config.poolConfigs.isEmpty()) {
            items.addAll(config.poolConfigs);
        }

        if (config.errorPoolConfigs != null && !config.errorPoolConfigs.isEmpty()) {
            items.addAll(config.errorPoolConfigs);
        }
        return items;
    }

    /**
     * A key with no entry starts at 1.
     */
    private void incrementCount(String positionKey) {
        cacheLock.writeLock().lock();
        try {
            Integer count = failureCounts.get(positionKey);
            count = count != null ? count + 1 : 1;
            failureCounts.put(positionKey, count);
        } finally {
            cacheLock.writeLock().unlock();
        }
    }

    private void decrementCount(String positionKey) {
        cacheLock.writeLock().lock();
        try {
            Integer count = failureCounts.get(positionKey);
            // Clamped so the count never drops below zero.
            count = Math.max(0, count - 1);
            failureCounts.put(positionKey, count);
        } finally {
            cacheLock.writeLock().unlock();
        }
    }

    /**
     * Example: with a minimum of 2 and two requests already open for this key, 2 >= 2 is true and
     * the item is skipped.
     */
    private boolean isMinCacheReached(String positionKey, int positionType) {
        cacheLock.readLock().lock();
        try {
            Integer currentCount = failureCounts.get(positionKey);
            int current = currentCount != null ? currentCount : 0;
            int minRequired = getMinCacheCount(positionType);
            return current >= minRequired;
        } finally {
            cacheLock.readLock().unlock();
        }
    }

    private boolean isDelayPending() {
        return delayPending;
    }

    /**
     * Sets the flag before posting, so any loadAds call during the wait returns early. After
     * delayMillis the callback clears the flag and runs loadPool again. The log shows the delay in
     * seconds, for example 30000 becomes 30.
     */
    private void scheduleReset(long delayMillis) {
        delayPending = true;
        ThreadUtils.runDelayed(this::onResetDelayExpired, delayMillis);
        DebugLogger2.logLongMessage(TAG, StringDecoder.decode("") + delayMillis / 1000 + StringDecoder.decode(""));
    }

    private boolean isLoading() {
        return loading.get();
    }

    /**
     * Rebuilds the pool config from the high-ECPM bean's two lists. Example: positions with
     * minimums 1 and 3 give 3 and 5, so a starting maxCacheCount of 2 becomes 5. A smaller config
     * later never lowers it.
     */
    public void updateConfig(HighEcpmPositionConfigBean config) {
        if (config == null) {
            return;
        }
        this.poolConfig = new BottomAdPoolConfig(config.bottomAdPoolConfigs, config.errorBottomAdPoolConfigs);
        DebugLogger2.logLongMessage(TAG, StringDecoder.decode(""));
        recordPositionTypes(poolConfig);
        for (Integer adPositionType : adPositionTypes) {
            int minRequired = getMinCacheCount(adPositionType);
            int newMax = minRequired + MIN_CACHE_COUNT;
            maxCacheCount = Math.max(maxCacheCount, newMax);
        }
    }

    /**
     * Returns HighEcpmPositionManager's expiry check on the cached config. When it is true,
     * loadPool fetches the remote config before loading.
     */
    private boolean isHighEcpmEnabled() {
        HighEcpmPositionConfigBean config = AdConfigCache.loadHighEcpmConfig();
        return HighEcpmPositionManager.getInstance().isConfigExpired(config);
    }

    /**
     * Example with maxCacheCount 2: the first short round gives 1, so a new round is scheduled in
     * 30 seconds. The next short round gives 2, so the counter resets and no further round is
     * scheduled until loadPool or loadAds is called again.
     */
    private void scheduleRetry() {
        int currentFail = failCount.incrementAndGet();
        if (currentFail >= maxCacheCount) {
            DebugLogger2.logIfEnabled(TAG, StringDecoder.decode("") +
                    maxCacheCount +
                    StringDecoder.decode(""));
            failCount.set(0);
            return;
        }

        scheduleReset(RETRY_DELAY_MS);
        DebugLogger2.logLongMessage(TAG, StringDecoder.decode("") + currentFail + StringDecoder.decode("") + maxCacheCount);
    }

    /**
     * The loop does not stop at the first short position, so shouldLoadPosition runs (and logs)
     * for every type. Any one short position is enough to schedule a retry.
     */
    private void retryIfNeeded() {
        DebugLogger2.logLongMessage(TAG, StringDecoder.decode(""));
        boolean needRetry = false;
        for (Integer entry : adPositionTypes) {
            if (shouldLoadPosition(entry)) {
                needRetry = true;
            }
        }
        if (needRetry) {
            scheduleRetry();
        } else {
            DebugLogger2.logText(TAG, StringDecoder.decode(""));
            failCount.set(0);
        }
    }

    /**
     * Ends the round when nothing is left: it clears loading and then decides whether to retry.
     * Otherwise it marks loading and handles the list head.
     */
    private void loadItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> configItems) {
        if (configItems == null || configItems.isEmpty()) {
            loading.set(false);
            DebugLogger2.logLongMessage(TAG, StringDecoder.decode(""));
            retryIfNeeded();
            return;
        }
        loading.set(true);
        loadFirstItem(configItems);
    }

    /**
     * Handles the head item. It either skips it and goes straight on to the rest of the list, or
     * sends one request whose callback carries the chain on to the rest.
     */
    private void loadFirstItem(List<BottomAdPoolConfig.BottomAdPoolConfigItem> configItems) {
        BottomAdPoolConfig.BottomAdPoolConfigItem currentItem = configItems.get(0);
        int positionType = currentItem.getAdPositionType();
        String poolId = currentItem.getAdPoolId();
        DebugLogger2.logLongMessage(TAG, StringDecoder.decode("") + poolId + StringDecoder.decode("") + positionType);
        String positionKey = String.valueOf(positionType);
        boolean shouldLoadPosition = shouldLoadPosition(positionType);
        // Skips the item when the position already has enough cached loaders, or when enough
        // requests are already open for it.
        if (!shouldLoadPosition || isMinCacheReached(positionKey, positionType)) {
            String reason = shouldLoadPosition ? StringDecoder.decode("") : StringDecoder.decode("");
            DebugLogger2.logText(TAG, StringDecoder.decode("") + reason + StringDecoder.decode("") + poolId + StringDecoder.decode("") + positionType);
            // The skip path calls loadItems again directly, so a long run of skipped items goes
            // one stack frame deeper per item.
            configItems.remove(currentItem);
            loadItems(configItems);
            return;
        }
        // Counted before the request so that isMinCacheReached sees it while the request is open.
        incrementCount(positionKey);
        XYAdRequest request = new XYAdRequest(poolId);
        // Both callbacks do the same thing: release the open-request count and continue with the
        // same list. The chain goes on whether the ad loaded or failed.
        XYAdHandler adLoader = new XYAdHandler(SdkFacade.getApp(), request, new AdConfig(), new AdLoadListener2() {

            @Override
            public void onAdFailed(String error) {
                super.onAdFailed(error);
                decrementCount(positionKey);
                DebugLogger2.logText(TAG, StringDecoder.decode("") + poolId + StringDecoder.decode("") + positionType);
                loadItems(configItems);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                decrementCount(positionKey);
                DebugLogger2.logText(TAG, StringDecoder.decode("") + poolId + StringDecoder.decode("") + positionType);
                loadItems(configItems);
            }
        });
        adLoader.loadAd(new AdRequestItem(currentItem));
        // The listener holds this same list object, so this removal shrinks the list that the
        // callbacks continue with.
        configItems.remove(currentItem);
        DebugLogger2.logText(TAG, StringDecoder.decode("") + poolId + StringDecoder.decode("") + positionType);
    }

    /**
     * The flag is cleared before loadPool; otherwise loadAds would see the delay still pending and
     * return early.
     */
    private void onResetDelayExpired() {
        delayPending = false;
        DebugLogger2.logLongMessage(TAG, StringDecoder.decode(""));
        loadPool();
    }

    /**
     * Returns early if there is no config, if a retry delay is waiting, or if a chain is already
     * running. Only then does it build the item list for a new chain.
     */
    public void loadAds() {
        if (poolConfig == null) {
            DebugLogger2.logIfEnabled(TAG, StringDecoder.decode(""));
            return;
        }
        if (isDelayPending()) {
            DebugLogger2.logIfEnabled(TAG, StringDecoder.decode(""));
            return;
        }
        if (isLoading()) {
            DebugLogger2.logIfEnabled(TAG, StringDecoder.decode(""));
            return;
        }
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> configItems = collectConfigItems(poolConfig);
        if (!configItems.isEmpty()) {
            loadItems(configItems);
        } else {
            DebugLogger2.logIfEnabled(TAG, StringDecoder.decode(""));
        }
    }

    /**
     * Unlike updateConfig, this leaves maxCacheCount unchanged.
     */
    public void setPoolConfig(BottomAdPoolConfig poolConfig) {
        if (poolConfig == null) {
            return;
        }
        this.poolConfig = poolConfig;
        DebugLogger2.logLongMessage(TAG, StringDecoder.decode(""));
        recordPositionTypes(poolConfig);
    }

    private void recordPositionTypes(BottomAdPoolConfig config) {
        List<BottomAdPoolConfig.SuccessPositionConfigItem> successItems = config.poolConfigs;
        // Cleared first so that types from a previous config do not stay in the set.
        adPositionTypes.clear();
        if (successItems != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem posConfig : successItems) {
                int posType = posConfig.getAdPositionType();
                adPositionTypes.add(posType);
                DebugLogger2.logLongMessage(TAG, StringDecoder.decode("") + posType);
            }
        }
    }

    /**
     * Asks the loader cache for the number of loaders it holds under the type's string key,
     * passing false as given.
     */
    private int getConfiguredCount(int positionType) {
        return LoaderCache.getFfFactory().countLoaders2(String.valueOf(positionType), false);
    }

    /**
     * The first matching success item gives minCacheAdCount. A type found only in the error list,
     * or not found at all, gets 0.
     */
    private int getMinCacheCount(int positionType) {
        if (poolConfig != null && poolConfig.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem item : poolConfig.poolConfigs) {
                if (positionType == item.getAdPositionType()) {
                    int minCount = item.minCacheAdCount;
                    DebugLogger2.logLongMessage(TAG, StringDecoder.decode("") + positionType + StringDecoder.decode("") + minCount);
                    return minCount;
                }
            }
        }
        if (poolConfig != null && poolConfig.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem item : poolConfig.errorPoolConfigs) {
                if (positionType == item.getAdPositionType()) {
                    DebugLogger2.logIfEnabled(TAG, StringDecoder.decode("") + item.getAdPoolId() + StringDecoder.decode("") + item.errorMsg + StringDecoder.decode(""));
                    return 0;
                }
            }
        }
        DebugLogger2.logLongMessage(TAG, StringDecoder.decode("") + positionType + StringDecoder.decode(""));
        return 0;
    }

    /**
     * Example: 1 cached loader and a minimum of 2 means load. With a minimum of 0 (an error-list
     * or unknown type), a count of zero or more means the position is not loaded.
     */
    private boolean shouldLoadPosition(int positionType) {
        int configuredCount = getConfiguredCount(positionType);
        int minRequired = getMinCacheCount(positionType);
        boolean shouldLoad = configuredCount < minRequired;
        DebugLogger2.logLongMessage(TAG, StringDecoder.decode("") + positionType + StringDecoder.decode("") + configuredCount + StringDecoder.decode("") + minRequired + StringDecoder.decode("") + shouldLoad);
        return shouldLoad;
    }

    /**
     * Whether or not the remote fetch succeeds, loadAds runs afterwards. Only the wait before
     * loading differs.
     */
    public void loadPool() {
        boolean isHighEcpmEnabled = isHighEcpmEnabled();
        if (isHighEcpmEnabled) {
            DebugLogger2.logIfEnabled(TAG, StringDecoder.decode(""));
            HighEcpmPositionManager.getInstance().fetchRemoteConfig(new ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {

                @Override
                public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                    loadAds();
                }

                @Override
                public void onError(String message) {
                    loadAds();
                }
            });
        } else {
            loadAds();
        }
    }

    static {
        INSTANCE = new BottomAdPoolManager();
    }

    private BottomAdPoolManager() {
    }

    /**
     * Returns true when there is no bean or no position rules.
     */
    public boolean isPositionAllowed(String sourceId, PositionConfigBean positionConfigBean) {
        AdConfig5 positionGroup5 = AdConfigCache.loadPositionGroup();
        if (positionConfigBean == null || positionGroup5 == null || positionGroup5.positionRules == null || positionGroup5.positionRules.size() == 0) {
            DebugLogger2.logIfEnabled(TAG, StringDecoder.decode(""));
            return true;
        }
        // Only in debug builds: writes every rule's type and source ids into one log line.
        if (SdkFacade.isDebug()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            for (AdConfig5.AdPositionRule rule : positionGroup5.positionRules) {
                sb.append(StringDecoder.decode(""));
                sb.append(rule.positionType);
                sb.append(StringDecoder.decode(""));
                if (rule.sourceIds != null) {
                    for (String id : rule.sourceIds) {
                        sb.append(id);
                        sb.append(StringDecoder.decode(""));
                    }
                }
                sb.append(StringDecoder.decode(""));
            }
            DebugLogger2.logLongMessage(TAG, sb.toString());
        }
        int currentPositionType = positionConfigBean.getAdPositionType();
        // The first rule whose type matches decides the result. A rule with no source ids gives
        // true, and if no rule matches the result is also true.
        for (AdConfig5.AdPositionRule adPositonrule : positionGroup5.positionRules) {
            if (currentPositionType == adPositonrule.positionType) {
                if (adPositonrule.sourceIds == null || adPositonrule.sourceIds.isEmpty()) {
                    DebugLogger2.logLongMessage(TAG, StringDecoder.decode("") + currentPositionType + StringDecoder.decode(""));
                    return true;
                }
                // True when sourceId is absent from the rule's list, false when it is present.
                boolean isBlock = !adPositonrule.sourceIds.contains(sourceId);
                DebugLogger2.logLongMessage(TAG, StringDecoder.decode("") + sourceId + StringDecoder.decode("") + currentPositionType + StringDecoder.decode("") + isBlock);
                return isBlock;
            }
        }
        DebugLogger2.logLongMessage(TAG, StringDecoder.decode("") + currentPositionType + StringDecoder.decode(""));
        return true;
    }
}
