/*
 * Keeps one process-wide ad configuration: a product-to-position mapping, a display sample rate,
 * forced and allowed position lists, price ratios and per-item settings. It uses these to decide
 * whether a position may show ads. initialize fills the mapping from saved values or an asset
 * file, and may schedule a remote refresh whose result goes into overrideMap. While overrideMap
 * has entries, lookups use it instead of positionMap. Configuration comes from a 30-minute cache
 * or from forceFetch, and each success or failure passes through applyConfigData, which updates
 * the fields and posts a ConfigUpdateEvent. Strategy fetches are serialized by fetchingFlag and
 * re-triggered from shouldDisplay through lastRequestTime.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.xiang.yun.major.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.xiang.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

// 注释说明：产品 ID 的映射关系
// 支持远端拉取后覆盖本地

/**
 * 广告配置管理器
 * 单例模式，负责从远端获取广告配置并管理
 */
public class AdConfigManager2 {

    // ------------------- 单例实现 -------------------
    public static class SingletonHolder {
        /**
         * Built when SingletonHolder is first initialized, so the JVM's class initialization gives
         * one lazy instance without explicit locking.
         */
        private static final AdConfigManager2 INSTANCE = new AdConfigManager2();

        private SingletonHolder() {
        }

        public static AdConfigManager2 getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 获取单例实例
     */
    public static AdConfigManager2 getInstance() {
        return SingletonHolder.getInstance();
    }


    // ------------------- 构造和初始化 -------------------
    private AdConfigManager2() {

    }


    public void reset() {

    }


    // ------------------- 内部变量 -------------------
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Filled only by remote position results. While it is non-empty, lookups read it in place of
     * positionMap, with no merge between the two maps.
     */
    private final Map<String, String> overrideMap = new HashMap<>();
    /**
     * Filled from saved positions or from the asset file, and cleared once a remote result is
     * stored in overrideMap.
     */
    private final Map<String, String> positionMap = new HashMap<>();
    /**
     * Entries are added by every applied config and never removed, so an item from an earlier
     * config stays until a later config brings the same id.
     */
    private final Map<Integer, AdConfig5.ConfigItem> itemsById = new HashMap<>();


    // 时间戳与状态
    private long lastConfigTime = -1;
    /**
     * lastConfigTime (-1 above) only allows the 12-hour config refresh in shouldDisplay once it is
     * 0 or more. For lastRequestTime, -1 means no strategy fetch has been tried, so
     * refreshIfExpired does nothing. A value of 0 marks a failed fetch that is retried at once. A
     * positive value is the elapsedRealtime of the last success or skipped fetch.
     */
    private long lastRequestTime = -1;
    /**
     * 12 h × 60 × 60 × 1000 = 43,200,000 ms, shared by the config refresh and the strategy
     * refresh.
     */
    private static final long refreshIntervalMillis = 12 * 60 * 60 * 1000L;
    private static final long minRetryMillis = 5 * 60 * 1000L;


    /**
     * Percentage threshold compared with a random draw in shouldDisplay; 100 lets every draw pass.
     */
    public int sampleRate = 100;
    /**
     * Overwritten by each applied config; getMaxRetries maps values below 1 back to 3.
     */
    public int maxRetryCount = 3;


    /**
     * Set to true only by a successful remote config fetch, never by a cache hit.
     */
    private final AtomicBoolean loadedFlag = new AtomicBoolean(false);
    /**
     * True while forceFetch waits for its callback; cleared in both callbacks and on the cache
     * path.
     */
    private final AtomicBoolean loadingFlag = new AtomicBoolean(false);
    /**
     * Guards fetchConfig so only one strategy request runs at a time; cleared by onConfigFetched
     * and onConfigError.
     */
    private final AtomicBoolean fetchingFlag = new AtomicBoolean(false);


    // 请求过的位置记录
    private static final Set<String> requestedKeys = new HashSet<>();


    // ------------------- 公共方法 -------------------

    public boolean isAdPreloadEnabled() {
        // Reads the config stored by ConfigManager3 on every call, not the fields set by
        // applyConfigData.
        AdConfig5 cfg = ConfigManager3.getConfig();
        return cfg != null && cfg.switches != null && cfg.switches.preloadEnabled;
    }

    public static boolean isPrecheckEnabled() {
        AdConfig5 cfg = ConfigManager3.getConfig();
        return cfg != null && cfg.switches != null && cfg.switches.precheckEnabled;
    }

    /**
     * Boxed result: null when there is no config or no switches, so callers must handle null.
     */
    public static Double getPriceRatioValue() {
        AdConfig5 cfg = ConfigManager3.getConfig();
        if (cfg != null && cfg.switches != null) return cfg.switches.priceRatioValue;
        return null;
    }

    // -------------------  广告位 -------------------

    public String getPositionId(String productId) {
        // Example: positionMap {p1→a} and overrideMap {p2→b} give getPositionId("p1") = "p1",
        // because the non-empty override map hides positionMap completely. A mapped empty value
        // also falls back to productId.
        try {
            lock.readLock().lock();
            Map<String,String> map = positionMap;
            if (overrideMap != null && !overrideMap.isEmpty()) {
                map = overrideMap;
            }
            if (map != null && map.containsKey(productId)){
                String val = map.get(productId);
                return TextUtils.isEmpty(val)?productId:val;
            }
            return productId;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Uses the same map choice as getPositionId, so a product present only in positionMap reports
     * false once overrideMap has entries.
     */
    public boolean containsProduct(String productId) {
        try {
            lock.readLock().lock();
            Map<String,String> map = positionMap;
            if (overrideMap != null && !overrideMap.isEmpty()) {
                map = overrideMap;
            }
            return map != null && map.containsKey(productId);
        } finally {
            lock.readLock().unlock();
        }
    }


    // ------------------- 初始化与数据加载 -------------------

    public void initialize() {
        // The ad-source registry is initialized before positions load, and before any later
        // strategy reset in applyConfigData.
        AdSourceConfigRegistry.init();
        loadPositionsOrFallback();

        if (SdkFacade.getConfig().isPositionSyncEnabled()) {
            // The remote position request runs 3000 ms later, and only when position sync is
            // enabled in the SDK config.
            ThreadUtils.runDelayed(() -> loadRemotePositions(), 3000L);
        }
    }


    /**
     * 优先加载已保存的位置映射，没有则回退到本地
     */
    private void loadPositionsOrFallback() {
        // Saved positions are the overrideMap persisted by an earlier remote success.
        Map<String, String> saved = ConfigManager3.getSavedPositions();

        if (saved != null && !saved.isEmpty()) {
            positionMap.putAll(saved);
        } else {
            // Parsing the asset runs in the background, so right after initialize positionMap may
            // still be empty and getPositionId returns productId unchanged.
            BackgroundExecutor.execute(this::loadLocalPositions);
        }
    }


    /**
     * 从远程加载位置映射
     */
    private void loadRemotePositions() {
        // Measures request duration with uptimeMillis and reports result code 0 on success or -1
        // on error.
        AdTracker tracker = new AdTracker();
        tracker.setStartTime(SystemClock.uptimeMillis());
        PositionRequester.getInstance(SdkFacade.getApp()).requestPositions(new ResultCallback2<List<AdProdID2PosAdIDBean>>() {
            @Override
            public void onSuccess(List<AdProdID2PosAdIDBean> data) {
                // An empty list returns before reporting, so neither statistics nor maps change.
                if (data.isEmpty()) {
                    return;
                }
                tracker.setEndTime(SystemClock.uptimeMillis());
                tracker.setResultCode(0);
                StatisticsReporter.report(tracker);

                try {
                    lock.writeLock().lock();

                    // Entries are added to the existing overrideMap, so entries from earlier
                    // results remain unless the same productID overwrites them.
                    for (int i = 0; i < data.size(); i++) {
                        AdProdID2PosAdIDBean item = data.get(i);
                        overrideMap.put(item.productID, item.positionId);
                    }

                    // 覆盖 positionMap
                    if (!overrideMap.isEmpty()) {
                        // positionMap is cleared and overrideMap persisted, so the next initialize
                        // loads these entries through getSavedPositions.
                        positionMap.clear();
                        ConfigManager3.savePositions(overrideMap);
                    }

                } finally {
                    lock.writeLock().unlock();
                }
            }

            @Override
            public void onError(String error) {
                tracker.setResultCode(-1);
                tracker.setEndTime(SystemClock.uptimeMillis());
                StatisticsReporter.report(tracker);
            }
        });
    }


    /**
     * 从 assets 加载本地位置映射
     */
    private void loadLocalPositions() {
        // If parsing throws, list stays null and positionMap is left unchanged.
        String json = ResourceUtils.readAssets2String(StringCipher.decode(""));
        if (json != null) {
            List<AdProdID2PosAdIDBean> list = null;
            try {
                list = JSON.parseArray(json, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (list != null) {
                try {
                    lock.writeLock().lock();

                    for (int i = 0; i < list.size(); i++) {
                        AdProdID2PosAdIDBean item = list.get(i);
                        // A duplicate productID later in the list overwrites the earlier entry.
                        positionMap.put(item.productID, item.positionId);
                    }

                } finally {
                    lock.writeLock().unlock();
                }
            }
        }
    }


    // ------------------- 策略拉取 -------------------

    public void fetchConfig() {
        // compareAndSet lets only the first caller start a request; calls made while one is
        // pending return without fetching.
        if (fetchingFlag.compareAndSet(false, true)) {
            DebugLogger2.logLongMessage(StringCipher.decode(""),
                    StringCipher.decode(""));
            AdStrategyManager.getInstance().fetchPbFileStrategy(strategy -> {
                onConfigFetched(strategy);
            }, error -> {
                onConfigError(error);
            });
        }
    }


    /**
     * 策略拉取成功回调
     */
    private void onConfigFetched(AdAutoStrategyTable strategy) {
        if (DebugLogger2.isEnabled()) {
            DebugLogger2.logLongMessage(StringCipher.decode(""),
                    StringCipher.decode("") + ResponseSerializer.serializeStrategy(strategy));
        }

        // Clearing the flag before saving lets a new fetch start as soon as this result is
        // handled.
        fetchingFlag.set(false);
        ConfigManager3.saveStrategy(strategy);
        // Stamping the time of success makes refreshIfExpired wait a full 12 hours before fetching
        // again.
        lastRequestTime = SystemClock.elapsedRealtime();
    }


    /**
     * 策略拉取失败回调
     */
    private void onConfigError(VolleyError error) {
        DebugLogger2.logIfEnabled(StringCipher.decode(""),
                StringCipher.decode("") + error.getMessage());
        fetchingFlag.set(false);
        // Zero marks failure, and refreshIfExpired treats 0 as due, so the next shouldDisplay call
        // retries.
        lastRequestTime = 0;
    }


    // ------------------- 基础判断 -------------------

    public boolean isDisabled() {
        // After forceEnable has been called, this returns true whatever the stored config says.
        if(forceEnabled){
            DebugLogger2.logText(StatisticsReporter.LOG_TAG,
                    StringCipher.decode(""));
            return true;
        }
        AdConfig5 cfg = ConfigManager3.getConfig();
        return cfg != null && cfg.switches != null && cfg.switches.disabled;
    }
    /**
     * Set only by forceEnable and never cleared.
     */
    private boolean forceEnabled;


    // ------------------- UI 展示控制 -------------------

    /**
     * 是否允许展示当前广告位的广告
     */
    public boolean shouldDisplay(String positionId) {
        // 定时更新
        if(lastConfigTime >= 0 && SystemClock.elapsedRealtime()-lastConfigTime > refreshIntervalMillis){
            // Refetches config once more than 12 hours have passed since it was last applied; this
            // is skipped while lastConfigTime is still -1.
            forceFetch();
        }

        // The strategy refresh is checked separately from the config refresh, so both may start in
        // the same call.
        refreshIfExpired();

        // 强制展示
        if (forcedList != null && forcedList.contains(positionId)) {
            DebugLogger2.logLongMessage(StatisticsReporter.LOG_TAG, positionId + StringCipher.decode(""));
            return true;
        }

        Random random = new Random();
        // nextInt(99) yields 0 to 98. With sampleRate 30, draws 0 to 29 pass, which is 30 of 99
        // values. A rate of 100 always passes and 0 never does.
        int rand = random.nextInt(99);
        System.out.println(rand);
        DebugLogger2.logLongMessage(StatisticsReporter.LOG_TAG, positionId + StringCipher.decode("") + sampleRate);

        if (rand < sampleRate) {
            DebugLogger2.logLongMessage(StatisticsReporter.LOG_TAG, positionId + StringCipher.decode(""));
            return true;
        }

        DebugLogger2.logLongMessage(StatisticsReporter.LOG_TAG, positionId + StringCipher.decode(""));
        return false;
    }


    private void refreshIfExpired() {
        // Example: lastRequestTime -1 does not fetch, 0 fetches, and a positive value fetches once
        // more than 43,200,000 ms have elapsed.
        if (lastRequestTime == 0 || (lastRequestTime > 0 && SystemClock.elapsedRealtime() - lastRequestTime> refreshIntervalMillis)) {
            DebugLogger2.logText(StringCipher.decode(""),
                    StringCipher.decode(""));
            fetchConfig();
        }
    }


    /**
     * 开启限制时，0:00-0:10 之间或两小时内已拉取过则跳过本次策略拉取
     */
    public void tryFetchConfig() {
        // With the limit off, the request goes straight to fetchConfig.
        if (ConfigManager3.isFetchLimitEnabled()) {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // Covers 00:00 through 00:10 inclusive. The skip still stamps lastRequestTime, so
            // refreshIfExpired waits 12 hours instead of retrying.
            if (DeviceInfoHelper.isMidnightSkipEnabled() && hour == 0 && minute >= 0 && minute <= 10) {
                DebugLogger2.logLongMessage(null, StringCipher.decode(""));
                lastRequestTime = SystemClock.elapsedRealtime();
                return;
            }
            // The stored value is compared with wall-clock time. 7,200,000 ms is 2 hours, so a
            // fetch recorded 1 hour ago skips this one; a stored 0 never skips.
            long lastFetchTime = KeyValueStore.open(StringCipher.decode(""))
                    .decodeLong(StringCipher.decode(""));
            if (lastFetchTime > 0L && System.currentTimeMillis() - lastFetchTime < 7200000L) {
                DebugLogger2.logLongMessage(null, StringCipher.decode(""));
                lastRequestTime = SystemClock.elapsedRealtime();
                return;
            }
        }
        fetchConfig();
    }


    // ------------------- 缓存加载 -------------------

    public void loadFromCacheOrNetwork() {
        loadingFlag.set(true);
        CachedConfig cache = ConfigManager3.getCachedConfig();

        // The cache is fresh if saved less than 1,800,000 ms (30 minutes) ago by wall clock.
        // Example: saved 20 minutes ago applies the cache; saved 40 minutes ago falls through to
        // forceFetch.
        if (cache != null && System.currentTimeMillis() - cache.savedAt < 1800000L && cache.config != null) {
            loadingFlag.set(false);
            applyConfigData(cache.config);
            // Starts the 12-hour clock that shouldDisplay checks.
            lastConfigTime = SystemClock.elapsedRealtime();

            DebugLogger2.logLongMessage(null, StringCipher.decode(""));
        } else {
            loadingFlag.set(false);
            forceFetch();
        }
    }


    public void forceFetch() {
        loadingFlag.set(true);

        RemoteConfigLoader.getInstance(SdkFacade.getApp()).fetchConfig(new ResultCallback2<AdConfig5>() {
            @Override
            public void onSuccess(AdConfig5 data) {
                DebugLogger2.logLongMessage(StringCipher.decode(""),
                        StringCipher.decode(""));

                // The only place loadedFlag becomes true.
                loadedFlag.set(true);
                loadingFlag.set(false);
                applyConfigData(data);
                // Saved after applying, so later ConfigManager3.getConfig reads (switches, config
                // text, tag) see the new config.
                ConfigManager3.saveConfig(data);
                lastConfigTime = SystemClock.elapsedRealtime();
                AdConfig5.ConfigSwitches cfg = data.switches;
                if (cfg != null) {
                    // The tracking reporter is reinitialized with the switch values on every
                    // successful fetch.
                    TrackingReporter.init(cfg.trackingAppId, cfg.trackingAppKey, cfg.trackingChannel, cfg.trackingHost);
                }
            }

            @Override
            public void onError(String error) {
                loadingFlag.set(false);
                // On error the last stored config is applied again, so fields are refreshed and a
                // ConfigUpdateEvent is still posted.
                AdConfig5 cached = ConfigManager3.getConfig();
                applyConfigData(cached);
                lastConfigTime = 0;
            }
        });
    }


    /**
     * Copies the config into this object's fields. A null config only resets forcedList and
     * sampleRate, leaving every other field as it was.
     */
    private void applyConfigData(AdConfig5 config) {
        if (config != null) {
            forcedList = config.forcedPositions;
            // A missing sampleRate means every draw passes in shouldDisplay.
            sampleRate = config.sampleRate != null ? config.sampleRate : 100;

            AdConfig5.ConfigSwitches cfg = config.switches;
            // allowedList and useCache change only when switches are present; otherwise earlier
            // values stay.
            if (cfg != null) {
                allowedList = cfg.allowedPositions;
                useCache =  cfg.useCache;
            }

            // If the first parse throws, neither ratio changes. If only the second throws,
            // priceRatio is already updated.
            try{
                priceRatio = new BigDecimal(config.priceRatio);
                secondaryRatio = new BigDecimal(config.secondaryRatio);
            }catch (Exception e){

            }

            String strategy = config.strategy;
            configId = config.configId;

            // A non-empty strategy is stored, the source registry is reset and stats and bid type
            // are reloaded. Any exception from the reloads is ignored.
            if (!TextUtils.isEmpty(strategy)) {
                ConfigManager3.setStrategy(strategy);
                AdSourceConfigRegistry.reset();
                try {
                    AdStatsManager.getInstance().reload();
                    loadBidType();
                } catch (Exception ignored) {
                }
            }

            List<AdConfig5.ConfigItem> list = config.items;
            if (list != null && !list.isEmpty()) {
                for (AdConfig5.ConfigItem item : config.items) {
                    itemsById.put(item.id, item);
                }
            }

            AdCacheWriter.write(config);
            // Copied as given; getMaxRetries applies the lower bound.
            maxRetryCount = config.maxRetryCount;
        } else {
            forcedList = new ArrayList<>();
            sampleRate = 100;
        }

        // Posted for null configs too, so subscribers must accept a null payload.
        EventBus.getDefault().post(new ConfigUpdateEvent(config));
    }


    // ------------------- 获取器方法 -------------------

    public String getConfigText() {
        AdConfig5 cfg = ConfigManager3.getConfig();
        return cfg != null ? cfg.configText : "";
    }

    public int getMaxRetries() {
        // Example: 0 or -2 give 3, and 5 gives 5.
        return maxRetryCount < 1 ? 3 : maxRetryCount;
    }

    /**
     * Public, and replaced wholesale by each applied config.
     */
    public List<String> forcedList;

    public boolean isAllowed(String positionId) {
        if (TextUtils.isEmpty(positionId)) {
            return false;
        }

        // A null or empty allowed list rejects every position; otherwise the result is plain
        // membership.
        if (allowedList != null && allowedList.size() > 0) {
            boolean allowed = allowedList.contains(positionId);
            DebugLogger2.logLongMessage(StringCipher.decode(""),
                    StringCipher.decode("") + positionId
                    + StringCipher.decode("") + allowed);
            return allowed;
        }

        return false;
    }

    private List<String> allowedList;


    public String getConfigTag() {
        AdConfig5 cfg = ConfigManager3.getConfig();
        return cfg != null ? cfg.configTag : "";
    }


    private String configId;


    public String getConfigId() {
        return configId;
    }


    /**
     * Defaults lazily to 1 when no ratio has been parsed.
     */
    public BigDecimal getPriceRatio() {
        if(priceRatio ==null){
            priceRatio = BigDecimal.valueOf(1L);
        }
        return priceRatio;
    }
    private BigDecimal priceRatio;


    public BigDecimal getSecondaryRatio() {
        if(secondaryRatio ==null){
            secondaryRatio = BigDecimal.valueOf(1L);
        }
        return secondaryRatio;
    }
    private BigDecimal secondaryRatio;


    private Integer bidType;
    private boolean useCache;


    /**
     * Loads the bid type from the registry on first use and falls back to 1 when the registry has
     * no matching config.
     */
    public int getBidType() {
        if (bidType == null) {
            loadBidType();
        }
        if (bidType == null) {
            return 1;
        }
        return bidType;
    }

    private void loadBidType() {
        AdSourceIDConfig bidCfg = AdSourceConfigRegistry.getInstance().getConfig(StringCipher.decode(""));
        if (bidCfg != null) {
            bidType = bidCfg.bidType;
        }
    }

    // ------------------- 请求过滤 -------------------

    public void forceEnable() {
        this.forceEnabled = true;
    }


    /**
     * 针对指定 key 触发一次策略拉取，每个 key 只触发一次
     */
    public synchronized void requestFor(String key) {
        // requestedKeys is static and never cleared, so each key starts at most one fetch for the
        // life of the process.
        if (StringCipher.decode("").equals(key) || requestedKeys.contains(key)) {
            return;
        }

        // Returns without recording the key, so a later call with the same key can still trigger a
        // fetch.
        if (fetchingFlag.get()) {
            return;
        }

        if (!DeviceInfoHelper.isRequestAllowed(SdkFacade.getApp())) {
            DebugLogger2.logLongMessage(StringCipher.decode(""),
                    StringCipher.decode("") + key
                    + StringCipher.decode(""));
            return;
        }

        DebugLogger2.logIfEnabled(StringCipher.decode(""),
                StringCipher.decode("") + key
                + StringCipher.decode(""));
        // The key is recorded just before fetchConfig, only after the device check has passed.
        requestedKeys.add(key);
        fetchConfig();
    }

    public boolean isLoading() {
        return loadingFlag.get();
    }

    public AdConfig5.ConfigItem getItemById(int itemId) {
        if (itemsById.containsKey(itemId)) {
            return itemsById.get(itemId);
        } else {
            AdConfig5.ConfigItem item = null;
            return item.createDefault();
        }
    }


    public boolean isLoaded() {
        return loadedFlag.get();
    }


    /**
     * Reflects the last switches applied; it stays false until a config with switches arrives.
     */
    public boolean isUseCache() {
        return useCache;
    }
}
