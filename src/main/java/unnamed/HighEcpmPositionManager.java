/*
 * Keeps high-eCPM ad positions filled. It gets the position list from a remote config or the saved
 * copy, queues the items, starts ad requests for them, and schedules each position again after its
 * request finishes. loadSpecifiedItemsCount fills pendingItems and starts up to a given number of
 * requests. Each completion callback then pulls the next queued item, so those requests run as
 * chains until the queue empties and the preloader is released. loadPosition and requestPosition
 * load one position outside the queue. activePoolIds skips position types with a request in
 * flight, while loadingPositions and retryCounts allow one pending retry per position, with a
 * delay that grows per retry.
 */
package unnamed;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 高ECPM位置管理器 - 管理高ECPM位置配置和广告加载
 */
public final class HighEcpmPositionManager {

    private static final String TAG = StringDecoder.decode("");

    /**
     * 待加载的高ECPM位置配置列表
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();

    /**
     * 正在请求广告的位置集合
     */
    private final Set<String> activePoolIds = new HashSet<>();

    /**
     * 重试次数映射：位置类型 -> 重试次数
     */
    private final Map<String, Integer> retryCounts = new HashMap<>();

    /**
     * 已安排重试的位置集合
     */
    private final Set<String> loadingPositions = Collections.synchronizedSet(new HashSet<>());

    /**
     * 读写锁，用于保证活跃池ID集合的线程安全
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * 单例实例持有者
     */
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, that is on the first getInstance call;
         * JVM class initialization makes this creation happen once.
         */
        private static final HighEcpmPositionManager INSTANCE = new HighEcpmPositionManager();

        public static HighEcpmPositionManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 获取单例实例
     */
    public static HighEcpmPositionManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 加载广告
     */
    private void loadAdForItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // The position type as a string is the key for activePoolIds, retryCounts,
        // loadingPositions and the AdPoolManager loader check; the pool id only addresses the ad
        // request.
        String posId = String.valueOf(item.getAdPositionType());
        String poolId = item.getAdPoolId();

        // A request for this position type is already in flight, so the item is dropped rather
        // than requested twice; processNext then moves to the new head, which can recurse through
        // several active items in one call.
        if (isActivePool(posId)) {
            Logger2.logText(TAG, StringDecoder.decode("") +
                    posId + StringDecoder.decode("") + poolId);
            // 广告已存在，跳过
            pendingItems.remove(item); // 移除已处理的项
            processNext(); // 处理下一个
        } else {
            XYAdRequest request = new XYAdRequest(poolId);
            XYAdHandler handler = new XYAdHandler(SdkFacade.getApp(), request, new AdConfig());
            // 创建广告处理器，准备加载广告
            handler.oo0Oo00o(new AdLoadListener2() {

                @Override
                public void onAdLoaded() {
                    // processNext runs before removeActivePool, so a next queued item with this
                    // same position type still sees it active and is dropped. Each completion
                    // starts at most one new queued request, which keeps the chain going.
                    Logger2.logText(TAG, StringDecoder.decode("") + posId + StringDecoder.decode("") + poolId);
                    processNext();
                    removeActivePool(posId);
                    notifyListeners(handler.o0OoOooO(), item.getAdPositionType());
                    scheduleRetry(posId);
                }

                @Override
                public void onAdFailed(String msg) {
                    Logger2.logIfEnabled(TAG, StringDecoder.decode("") + posId + StringDecoder.decode("") + poolId);
                    processNext();
                    removeActivePool(posId);
                    ArrayList<PositionConfigBean.PositionConfigItem> adConfig = item.getAdConfig();
                    ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = item.getBidConfigs();
                    // A retry after failure is scheduled only when the item carries at least one
                    // ad config or bid config; with both lists null or empty, the position is not
                    // retried.
                    boolean success = (adConfig != null && !adConfig.isEmpty()) || (bidConfigs != null && !bidConfigs.isEmpty());
                    if (success) {
                        scheduleRetry(posId);
                    }
                }
            });

            Logger2.logText(TAG, StringDecoder.decode("") + posId + StringDecoder.decode("") + poolId);
            handler.O0000(StringDecoder.decode("") + poolId);
            // The item is handed to the handler together with the request start time and the last
            // config resolution time.
            handler.o0OOoOOO(item, requestStartTime, lastFailTime);
            // The item leaves the queue when its request starts, not when it completes, so
            // pendingItems.get(0) in the caller's loop already points at the next item.
            pendingItems.remove(item); // 移除已处理的项
            // Marked active after the request starts; until a callback fires, loadAdForItem and
            // loadSingleItem skip this position type.
            addActivePool(posId);
        }
    }

    /**
     * 调度广告重试
     */
    private void scheduleRetry(String posId) {
        // No retry when the ad pool already has loaders for this position type.
        if (AdPoolManager.getIfFactory().hasLoaders(posId)) return;

        // loadingPositions holds position types with a retry timer pending, so a second completion
        // while a retry waits does not stack another timer.
        if (loadingPositions.contains(posId)) {
            Logger2.logIfEnabled(TAG, StringDecoder.decode("") + posId + StringDecoder.decode(""));
            return;
        }

        // 确保重试计数存在
        int count = getRetryCount(posId);
        // getRetryCount registers 0 the first time a position is seen. Example: count 0 gives
        // (int)((ln(34 × 0.56155) × 71.45 − 180.00) × 1000), about 30730 ms; count 1 gives about
        // 32801 ms.
        int delayMs = calcRetryDelay(count);

        Logger2.logText(TAG, StringDecoder.decode("") + posId + StringDecoder.decode("") + delayMs);

        // The lambda captures count, so retryLoad stores count + 1 whatever happened in between;
        // the position is marked pending right after the timer is posted.
        ThreadUtils.runDelayed(() -> retryLoad(posId, count), delayMs);
        loadingPositions.add(posId);
    }

    /**
     * 计算重试延迟（毫秒）
     */
    public static int calcRetryDelay(int retryCount) {
        // The delay grows logarithmically: going from n to n + 1 adds 71.45 × ln((n + 35) / (n +
        // 34)) seconds, about 2.07 s from 0 to 1, and the step shrinks as n rises. The int cast
        // truncates to whole milliseconds.
        return (int) ((Math.log((retryCount + 34) * 0.5615468709932208) * 71.45003445257866 - 179.9974132387273) * 1000);
    }

    /**
     * 获取重试次数
     */
    private int getRetryCount(String posId) {
        // Treats a missing key or a null value as 0 and writes 0 back so later reads find it.
        // Counts only go up, through retryLoad; nothing in this class resets them.
        if (retryCounts.containsKey(posId)) {
            Integer count = retryCounts.get(posId);
            if (count == null) {
                retryCounts.put(posId, 0);
                return 0;
            }
            return count;
        } else {
            retryCounts.put(posId, 0);
            return 0;
        }
    }

    /**
     * 设置重试次数
     */
    private void setRetryCount(String posId, int count) {
        retryCounts.put(posId, count);
    }

    /**
     * 重试加载广告
     */
    private void retryLoad(String posId, int currentCount) {
        // Cleared first so that the load started below can schedule a fresh retry when it
        // completes.
        loadingPositions.remove(posId);
        // Rechecked because loaders may have appeared during the delay; in that case the count is
        // left unchanged.
        if (AdPoolManager.getIfFactory().hasLoaders(posId)) return;

        // Incremented before loading, so the next retry for this position waits longer. If
        // loadPosition returns early because preloading has not started, no callback runs and no
        // further retry is scheduled from here.
        setRetryCount(posId, currentCount + 1);
        loadPosition(posId);
    }

    /**
     * 检查广告池是否活跃
     */
    private boolean isActivePool(String posId) {
        try {
            // Read lock: lookups run concurrently and block only while addActivePool or
            // removeActivePool hold the write lock.
            lock.readLock().lock();
            return activePoolIds.contains(posId);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 添加活跃池
     */
    private void addActivePool(String posId) {
        // The write lock excludes readers, so isActivePool never sees the set mid-update.
        lock.writeLock().lock();
        try {
            activePoolIds.add(posId);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 移除活跃池
     */
    private void removeActivePool(String posId) {
        lock.writeLock().lock();
        try {
            activePoolIds.remove(posId);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 监听器列表，用于通知加载结果
     */
    private final List<ResultCallback<AdConfig4>> listeners = new ArrayList<>();

    /**
     * 最后加载时间
     */
    private long lastLoadTime;

    /**
     * 请求开始时间
     */
    private long requestStartTime;

    /**
     * 添加监听器
     */
    public void addListener(ResultCallback<AdConfig4> listener) {
        // Listeners are kept in registration order and duplicates are allowed, so a listener added
        // twice is notified twice.
        listeners.add(listener);
    }

    /**
     * 移除监听器
     */
    public boolean removeListener(ResultCallback<AdConfig4> listener) {
        // Removes one occurrence and reports whether one was found.
        return listeners.remove(listener);
    }

    /**
     * 检查位置是否允许加载
     */
    public boolean isPositionAllowed(String posId, PositionConfigBean config) {
        // Blocks a position only when a rule exists for its position type and that rule lists
        // posId among its source ids. Every other case returns true, including a null config, no
        // group config or an empty rule list.
        AdConfig5 adConfig = ConfigManager3.loadPositionGroup();
        if (config != null && adConfig != null && adConfig.rules != null && adConfig.rules.size() != 0) {

            // In debug builds the whole rule table is logged before it is evaluated.
            if (SdkFacade.isDebug()) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(""));
                for (AdConfig5.AdPositionRule rule : adConfig.rules) {
                    sb.append(StringDecoder.decode(""));
                    sb.append(rule.positionType);
                    sb.append(StringDecoder.decode(""));

                    List<String> sourceIds = rule.sourceIds;
                    if (sourceIds != null) {
                        for (String sourceId : sourceIds) {
                            sb.append(sourceId).append(StringDecoder.decode(""));
                        }
                    }
                    sb.append(StringDecoder.decode(""));

                }
                Logger2.logLongMessage(TAG, sb.toString());
            }

            int positionType = config.getAdPositionType();
            // The first rule whose positionType matches decides; later rules with the same type
            // are not consulted. Example: a rule for type 5 with sourceIds [a, b] returns false
            // for posId a and true for posId c.
            for (AdConfig5.AdPositionRule rule : adConfig.rules) {
                if (positionType == rule.positionType) {
                    List<String> sourceIds = rule.sourceIds;
                    if (sourceIds == null || sourceIds.isEmpty()) {
                        Logger2.logLongMessage(TAG, StringDecoder.decode("") + positionType + StringDecoder.decode(""));
                        return true;
                    } else {
                        boolean allowed = !rule.sourceIds.contains(posId);
                        Logger2.logLongMessage(TAG, StringDecoder.decode("") + posId + StringDecoder.decode("") + positionType + StringDecoder.decode("") + allowed);
                        return allowed;
                    }
                }
            }

            Logger2.logLongMessage(TAG, StringDecoder.decode("") + positionType + StringDecoder.decode(""));
            return true;

        } else {
            Logger2.logIfEnabled(TAG, StringDecoder.decode(""));
            return true;
        }
    }

    /**
     * 通知所有监听器
     */
    private void notifyListeners(AdInfo2 adInfo2, int positionType) {
        // Each listener receives its own AdConfig4 built from the handler's ad info, the fixed
        // value 2 and the position type.
        for (ResultCallback<AdConfig4> listener : listeners) {
            listener.onResult(new AdConfig4(adInfo2, 2, positionType));
        }
    }

    /**
     * 获取远程配置
     */
    public void fetchRemoteConfig(ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        // Always goes to the network, unlike fetchConfig, which reuses an unexpired cache.
        requestStartTime = System.currentTimeMillis();
        // Read before the request, so the error path falls back to this snapshot rather than
        // anything saved while the request runs.
        final HighEcpmPositionConfigBean cache = ConfigManager3.loadHighEcpmConfig();
        PositionRequester.getInstance(SdkFacade.getApp()).requestConfig(new ResultCallback2<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean config) {
                // lastLoadTime restarts the 12-hour window checked by isConfigExpired. The
                // callback runs before the config is persisted.
                lastLoadTime = System.currentTimeMillis();
                lastFailTime = System.currentTimeMillis();
                BottomAdPoolManager.getInstance().updateConfig(config);
                callback.onSuccess(mergePoolConfigs(config));
                ConfigManager3.saveHighEcpmConfig(config);
            }

            @Override
            public void onError(String msg) {
                lastFailTime = System.currentTimeMillis();
                ErrorInfo reportEvent = new ErrorInfo();
                reportEvent.key = StringDecoder.decode("");
                reportEvent.message = msg;
                StatisticsReporter.report(reportEvent);

                // With a cached copy the caller still gets onSuccess, so it cannot tell a network
                // result from a cached one; onError reaches it only when there is no cache.
                if (cache != null) {
                    Logger2.logText(TAG, StringDecoder.decode(""));
                    BottomAdPoolManager.getInstance().updateConfig(cache);
                    callback.onSuccess(mergePoolConfigs(cache));
                } else {
                    Logger2.logText(TAG, StringDecoder.decode(""));
                    callback.onError(msg);
                }
            }
        });
    }

    /**
     * 加载指定位置的广告
     */
    public void loadPosition(String posId) {
        // Nothing is loaded until AdPreloader2 reports that preloading has started.
        if (!AdPreloader2.getInstance().isPreloadStarted()) {
            Logger2.logIfEnabled(TAG, StringDecoder.decode("") + posId + StringDecoder.decode(""));
            return;
        }
        Logger2.logText(TAG, StringDecoder.decode("") + posId);
        fetchConfig(new ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> configs) {
                if (configs != null && !configs.isEmpty()) {
                    for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : configs) {
                        // Only the first item whose position type, as a string, equals posId is
                        // loaded; it goes straight to loadSingleItem and never enters
                        // pendingItems.
                        if (posId.equals(String.valueOf(item.getAdPositionType()))) {
                            loadSingleItem(item);
                            return;
                        }
                    }
                    Logger2.logText(TAG, StringDecoder.decode("") + posId + StringDecoder.decode(""));
                } else {
                    Logger2.logText(TAG, StringDecoder.decode("") + posId + StringDecoder.decode(""));
                }

            }

            @Override
            public void onError(String msg) {
                Logger2.logText(TAG, StringDecoder.decode("") + msg);
            }
        });
    }

    /**
     * 请求指定广告位
     */
    public void requestPosition(String posId) {
        // Same selection as loadPosition, but without the preload check and always with a network
        // config.
        Logger2.logText(TAG, StringDecoder.decode("") + posId);
        fetchRemoteConfig(new ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> config) {
                if (config != null && !config.isEmpty()) {
                    for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : config) {
                        if (posId.equals(String.valueOf(item.getAdPositionType()))) {
                            loadSingleItem(item);
                            return;
                        }
                    }
                    Logger2.logText(TAG, StringDecoder.decode("") + posId + StringDecoder.decode(""));
                } else {
                    Logger2.logText(TAG, StringDecoder.decode("") + posId + StringDecoder.decode(""));
                }
            }

            @Override
            public void onError(String msg) {
                Logger2.logText(TAG, StringDecoder.decode("") + msg);
            }
        });

    }

    /**
     * 检查配置是否过期
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean config) {
        // lastLoadTime starts at 0 and is set only after a successful network fetch, so the first
        // call in a process counts as expired. Example: a fetch 13 hours ago gives 46,800,000 ms,
        // above the 43,200,000 ms limit.
        long timeDiff = System.currentTimeMillis() - lastLoadTime;
        // 超过12小时或配置为null视为过期
        return timeDiff > 12 * 60 * 60 * 1000L || config == null;
    }

    /**
     * 获取配置
     */
    private void fetchConfig(ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        requestStartTime = System.currentTimeMillis();
        final HighEcpmPositionConfigBean cache = ConfigManager3.loadHighEcpmConfig();
        // A null cache counts as expired, so the else branch always has a non-null config to
        // merge.
        if (isConfigExpired(cache)) {
            PositionRequester.getInstance(SdkFacade.getApp()).requestConfig(new ResultCallback2<HighEcpmPositionConfigBean>() {
                @Override
                public void onSuccess(HighEcpmPositionConfigBean config) {
                    lastLoadTime = System.currentTimeMillis();
                    lastFailTime = System.currentTimeMillis();
                    BottomAdPoolManager.getInstance().updateConfig(config);
                    callback.onSuccess(mergePoolConfigs(config));
                    ConfigManager3.saveHighEcpmConfig(config);
                }

                @Override
                public void onError(String msg) {
                    lastFailTime = System.currentTimeMillis();
                    ErrorInfo reportEvent = new ErrorInfo();
                    reportEvent.key = StringDecoder.decode("");
                    reportEvent.message = msg;
                    StatisticsReporter.report(reportEvent);

                    if (cache != null) {
                        BottomAdPoolManager.getInstance().updateConfig(cache);
                        callback.onSuccess(mergePoolConfigs(cache));
                    } else {
                        callback.onError(msg);
                    }
                }
            });
        } else {
            // lastFailTime is also updated when the cache is used, so it marks the latest config
            // resolution of any outcome.
            lastFailTime = System.currentTimeMillis();
            BottomAdPoolManager.getInstance().updateConfig(cache);
            callback.onSuccess(mergePoolConfigs(cache));
        }
    }

    /**
     * 最后一次配置请求结束的时间
     */
    private long lastFailTime;

    /**
     * 合并配置
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> mergePoolConfigs(HighEcpmPositionConfigBean config) {
        // Items from poolConfigs come first, then errorPoolConfigs; either list may be null or
        // empty, but config itself is dereferenced and must not be null. A new ArrayList is
        // returned, so callers may remove from it, as pendingItems does.
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list = new ArrayList<>();
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> success = config.poolConfigs;
        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> failure = config.errorPoolConfigs;
        if (success != null && !success.isEmpty()) {
            list.addAll(success);
        }
        if (failure != null && !failure.isEmpty()) {
            list.addAll(failure);
        }
        return list;
    }

    /**
     * 加载指定数量的广告项
     */
    private void loadPendingItems(int count) {
        // With nothing queued, the preloader is released at once.
        if (pendingItems == null || pendingItems.isEmpty()) {
            Logger2.logText(TAG, StringDecoder.decode(""));
            AdPreloader2.getInstance().release();
            return;
        }

        // Positions whose pool already has loaders are collected in a separate list and removed
        // afterwards, so pendingItems is not modified while it is being iterated.
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> toRemove = new ArrayList<>();
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : pendingItems) {
            if (AdPoolManager.getIfFactory().hasLoaders(String.valueOf(item.getAdPositionType()))) {
                toRemove.add(item);
            }
        }
        pendingItems.removeAll(toRemove);

        if (pendingItems.isEmpty()) {
            Logger2.logText(TAG, StringDecoder.decode(""));
            AdPreloader2.getInstance().release();
            return;
        }

        // Example: with 5 items queued and count 2, two requests start and each completion pulls
        // the next one, so all five load through two chains. An iteration that hits an active
        // position may consume several items through processNext, hence the emptiness check in the
        // loop condition.
        int loadCount = Math.min(count, pendingItems.size());
        for (int i = 0; i < loadCount && !pendingItems.isEmpty(); i++) {
            loadAdForItem(pendingItems.get(0));
        }
    }

    /**
     * 加载单个广告
     */
    private void loadSingleItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        String posId = String.valueOf(item.getAdPositionType());
        String poolId = item.getAdPoolId();
        XYAdRequest request = new XYAdRequest(poolId);

        // Unlike loadAdForItem, this path neither touches pendingItems nor calls processNext; an
        // active position type is only logged and skipped.
        if (isActivePool(posId)) {
            Logger2.logText(TAG, StringDecoder.decode("") +
                    posId + StringDecoder.decode("") + poolId);
        } else {
            // The handler gets null where loadAdForItem passes an AdConfig.
            XYAdHandler handler = new XYAdHandler(SdkFacade.getApp(), request, null);
            handler.oo0Oo00o(new AdLoadListener2() {
                @Override
                public void onAdFailed(String msg) {
                    // Failures here always schedule a retry, with no check on the item's ad or bid
                    // configs.
                    Logger2.logText(TAG, StringDecoder.decode("") + poolId);
                    removeActivePool(posId);
                    scheduleRetry(posId);
                }

                @Override
                public void onAdLoaded() {
                    Logger2.logText(TAG, StringDecoder.decode("") + poolId);
                    removeActivePool(posId);
                    notifyListeners(handler.o0OoOooO(), item.getAdPositionType());
                    scheduleRetry(posId);
                }
            });

            Logger2.logText(TAG, StringDecoder.decode("") + poolId);
            handler.o0OOoOOO(item, requestStartTime, lastFailTime);
            // Marked active after the request starts, as in loadAdForItem.
            addActivePool(posId);
        }
    }

    /**
     * 处理下一个待加载项
     */
    private void processNext() {
        // Runs from each completion in loadAdForItem and from its skip path. When the queue is
        // empty the preloader is released, which can happen once per finishing chain.
        if (!pendingItems.isEmpty()) {
            loadAdForItem(pendingItems.get(0));
        } else {
            Logger2.logLongMessage(TAG, StringDecoder.decode(""));
            AdPreloader2.getInstance().release();
        }
    }

    /**
     * 加载指定数量的广告
     */
    public void loadSpecifiedItemsCount(int count) {
        Logger2.logText(TAG, StringDecoder.decode(""));
        fetchConfig(new ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> config) {
                // The merged list replaces the queue outright; items left from an earlier call are
                // discarded.
                pendingItems = config;
                loadPendingItems(count);
            }

            @Override
            public void onError(String msg) {
                Logger2.logText(TAG, StringDecoder.decode("") + msg);
            }
        });
    }
}
