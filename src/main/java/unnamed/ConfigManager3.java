/*
 * Reads and writes ad settings and show counters as fastjson strings in MMKV stores opened through
 * KeyValueStore, and keeps an in-process position-config map and blocked-position set. Most keys
 * live in the COUNTER_CACHE_ID store, while per-position configs are keyed by ad position in the
 * POSITION_CACHE_ID store. Most loaders report a parse failure through StatisticsReporter and can
 * return null, but the three counter loaders always return an object with non-null maps. Savers
 * swallow exceptions, and counter saves and savePositionConfigAsync run on background threads. The
 * methods at the end forward to those above under other names.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.xiang.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 *
 * 广告相关 Key-Value 缓存的读写，基于 {@link MMKV}。
 * <ul>
 *     <li><code>loadXxx()</code>：同步读取，多数在解析失败时上报 ErrorInfo，并返回默认值或 null。</li>
 *     <li><code>saveXxx()</code>：写入时忽略异常，部分方法在后台线程执行。</li>
 *     <li><code>savePositionGroup</code>：同时写入线上配置与离线缓存。</li>
 * </ul>
 *
 */
public class ConfigManager3 {

    public static class PositionShowCounter {                                                   // 计数快照：每个ad位 当前显示数量 快照
        /**
         * The name attributes fix the keys in the stored JSON, so the Java fields can be renamed
         * freely, but changing a name orphans counts already saved.
         */
        @JSONField(name = "adPositionCurrentShowCountMap")                                      // 结构：{<adPosition, showCount> }
        public ConcurrentHashMap<String, Integer> positionShowCounts;                           // key=adPosition value=show数
        @JSONField(name = "creationTime")     
        public long creationTime;                                                               // 创建时间戳 毫秒
    }

    public static class TypeShowCounter {
        /**
         * Three independent maps keyed by ad type; loadTypeCounter replaces any one that is
         * missing without touching the others.
         */
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCounts;                         // 当日：按广告 type 累计数量
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCounts;                         // 总计：按广告 type 累计数量
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountsExcludingBingomobi;       // 当日：排除 Bingomobi 后的按 type 数量
        @JSONField(name = "creationTime")
        public long creationTime;                                                               // 创建时间戳 毫秒
    }

    public static class DailySourceCounter {
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> sourceShowCounts;                             // 渠道当日展示数 key=sourceId value=count
        @JSONField(name = "creationTime")
        public long creationTime;                                                               // 创建时间戳 毫秒
    }

    /**
     * Store id shared by the three counters, the ad config, its offline copy, the high-eCPM config
     * and the encrypted source-id config.
     */
    private static final String COUNTER_CACHE_ID = StringDecoder.decode("");
    private static final String AD_CONFIG_KEY = StringDecoder.decode("");            // 用于写入线上返回

    private static final String CACHED_CONFIG_KEY = StringDecoder.decode("");            // 缓存一份配置用于离线兜底


    private static final String POSITION_COUNTER_KEY = StringDecoder.decode("");

    /**
     * Reads the source map from its own store; when parsing throws, the raw text is reported and
     * null is returned.
     */
    public static Map<String, String> loadStringMap() {

        HashMap hashMap = null;
        String str2 = null;
        try {
            // 读取 SOURCE_MAP_KEY 的原始字符串
            str2 = KeyValueStore.open(SOURCE_MAP_KEY).decodeString(SOURCE_MAP_KEY, null);
            // 反序列化为 Map<String,String>
            hashMap = JSON.parseObject(str2, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            // 解析失败上报错误，返回 null
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.rawValue = str2;
            errorInfo.message = StringDecoder.decode("");
            StatisticsReporter.report(errorInfo);
        }
        return hashMap;
    }
    /**
     * Memory only: the set is never persisted, so blocked positions are gone when the process
     * ends, and adding a position twice has no effect.
     */
    public static void addBlockedPosition(String adPosition) {
        blockedPositions.add(adPosition);
    }

    public static void saveAdCache(AdAutoStrategyTable ad) { // 缓存ad
        AdCacheManager.saveAdCache(ad);
    }

    /**
     * The lambda captures the object and serialises it later on the background executor, so later
     * changes to counterMap may be included, and a load right after this call can still see the
     * older JSON.
     */
    public static void saveTypeCounterAsync(TypeShowCounter counterMap) {
        BackgroundExecutor.execute(() -> {
            try {
                MMKV mmkv = KeyValueStore.open(COUNTER_CACHE_ID);
                String json = JSON.toJSONString(counterMap);
                mmkv.encode(TYPE_COUNTER_KEY, json);
            } catch (Exception ignored) {
            }
        });
    }

    /**
     * The persisted config wins. The memory copy from cachePositionInMemory is used only when
     * nothing is stored or the stored JSON fails to parse, and unlike the stored one it is not
     * flagged as coming from cache.
     */
    public static PositionConfigBean getCachedPosition(String adPosition) {             // 获取ap cache
        PositionConfigBean saved = loadPositionConfig(adPosition);
        if (saved != null) {
            return saved;
        }
        return memoryPositionCache.get(adPosition);
    }


    /**
     * Counters
     */
    private static final String TYPE_COUNTER_KEY = StringDecoder.decode("");

    /**
     * Key for the per-source daily counts inside the COUNTER_CACHE_ID store.
     */
    private static final String SOURCE_COUNTER_KEY = StringDecoder.decode("");
    /**
     * Never returns null: a missing or unparsable entry yields a new counter stamped with the
     * current time and an empty map.
     */
    public static DailySourceCounter loadDailySourceCounter() {

        DailySourceCounter dailySourceCounter = null;
        String str = null;

        try {
            // 读取 SOURCE_COUNTER_KEY 指向的 JSON
            str = KeyValueStore.open(COUNTER_CACHE_ID).decodeString(SOURCE_COUNTER_KEY);
            dailySourceCounter = JSON.parseObject(str, DailySourceCounter.class);
        } catch (Exception e) {
            // 解析失败：上报错误并走默认逻辑
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.rawValue = str;
            errorInfo.message = StringDecoder.decode("");
            StatisticsReporter.report(errorInfo);
        }
        if (dailySourceCounter == null) {
            dailySourceCounter = new DailySourceCounter();
            dailySourceCounter.creationTime = System.currentTimeMillis();
            dailySourceCounter.sourceShowCounts = new ConcurrentHashMap<>();
        }
        if (dailySourceCounter.sourceShowCounts == null) {
            dailySourceCounter.sourceShowCounts = new ConcurrentHashMap<>();
        }
        return dailySourceCounter;
    }

    /**
     * 各广告位的展示次数计数
     */
    @NonNull
    public static PositionShowCounter loadPositionCounter() {            // 获取展示次数


        PositionShowCounter positionShowCounter = null;
        String json = null;
        try {
            // 读取JSON
            json = KeyValueStore.open(COUNTER_CACHE_ID).decodeString(POSITION_COUNTER_KEY);
            // Missing or blank text skips parsing, so it produces a fresh counter without an error
            // report.
            if (!TextUtils.isEmpty(json)) {
                // 反序列化
                positionShowCounter = JSON.parseObject(json, PositionShowCounter.class);
            }
        } catch (Exception e) {                                      // 解析失败
            // 解析失败：上报错误并走默认逻辑
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.rawValue = json;
            errorInfo.message = StringDecoder.decode("");
            StatisticsReporter.report(errorInfo);
        }
        if (positionShowCounter == null) {
            positionShowCounter = new PositionShowCounter();
            // Only a freshly built counter gets the current time; a loaded one keeps its stored
            // creationTime.
            positionShowCounter.creationTime = System.currentTimeMillis();
            positionShowCounter.positionShowCounts = new ConcurrentHashMap<>();
        }
        if (positionShowCounter.positionShowCounts == null) {
            positionShowCounter.positionShowCounts = new ConcurrentHashMap<>();
        }

        return positionShowCounter;
    }

    /**
     * Overwrites any earlier config for the same position; a failed write is silent and leaves the
     * old value in place.
     */
    public static void savePositionConfig(String adPosition, PositionConfigBean config) {       // 缓存位置配置 json
        try {
            KeyValueStore.open(POSITION_CACHE_ID).encode(adPosition, JSON.toJSONString(config));                       //存放方式 adPosition->config
        } catch (Exception ignored) {
        }
    }

    /**
     * Null or empty input is ignored and leaves the previously stored value in place; otherwise
     * the text is encrypted before being written, and loadSourceIdConfigs decrypts it.
     */
    public static void saveEncryptedValue(String sourceMap) {
        if (!TextUtils.isEmpty(sourceMap)) {
            try {
                MMKV mmkv = KeyValueStore.open(COUNTER_CACHE_ID);
                String encoded = StringDecoder.encrypt(sourceMap);
                mmkv.encode(SOURCE_ID_CONFIG_KEY, encoded);     // 写入
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * May return null; only a thrown parse error is reported, together with the raw text.
     */
    public static HighEcpmPositionConfigBean loadHighEcpmConfig() { // 加载ecpm配置json
        String str2 = null;
        HighEcpmPositionConfigBean highEcpmPositionConfigBean2 = null;
        try {
            str2 = KeyValueStore.open(COUNTER_CACHE_ID).decodeString(HIGH_ECPM_KEY, null);
            highEcpmPositionConfigBean2 = JSON.parseObject(str2, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {                                             // 解析失败
            // 解析失败：上报错误并走默认逻辑
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.rawValue = str2;
            errorInfo.message = StringDecoder.decode("");
            StatisticsReporter.report(errorInfo);
        }
        return highEcpmPositionConfigBean2;
    }
    /**
     * True when no offline copy exists, when it cannot be read, or when the CachedConfig wrapper
     * reports itself expired.
     */
    public static boolean isOfflineConfigExpired() {
        CachedConfig cachedConfig = loadOfflineConfig();
        return cachedConfig == null || cachedConfig.isExpired();
    }


    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {

        try {
            MMKV mmkv = KeyValueStore.open(COUNTER_CACHE_ID);
            String json = JSON.toJSONString(highEcpmPositionConfigBean);  // 序列化json
            mmkv.encode(HIGH_ECPM_KEY, json);
        } catch (Exception ignored) {
        }
    }

    /**
     * The callback is posted to the main thread from finally, so it runs after the write attempt
     * whether or not the write threw.
     */
    public static void savePositionConfigAsync(String adPosition, PositionConfigBean config, Runnable callback) {
        ThreadUtils.runInBackground(() -> {
            try {
                KeyValueStore.open(POSITION_CACHE_ID).encode(adPosition, JSON.toJSONString(config));
            } catch (Exception ignored) {
            } finally {
                ThreadUtils.runOnMainThread(callback);
            }
        });
    }

    /**
     * Returns the stage id only when the stored config has an empty limit stage; with a limit
     * stage set, or with no stored config, it returns null.
     */
    public static String getStageIdForPosition(String adPosition) {
        PositionConfigBean config = loadPositionConfig(adPosition);
        if (config != null && TextUtils.isEmpty(config.getLimitStg())) {
            return config.getStgId();
        }
        return null;
    }

    /**
     * Uses SOURCE_MAP_KEY both as the store id and as the key inside that store, matching
     * loadStringMap.
     */
    public static void saveSourceIdMap(Map<String, String> sourceIdMap) {
        try {
            MMKV mmkv = KeyValueStore.open(SOURCE_MAP_KEY);
            // 写入 JSON
            mmkv.encode(SOURCE_MAP_KEY, JSON.toJSONString(sourceIdMap));
        } catch (Exception ignored) {
        }
    }

    public static boolean isBlockedPosition(String adPosition) {
        return blockedPositions.contains(adPosition);
    }

    public static void savePositionCounterAsync(PositionShowCounter counterMap) {
        BackgroundExecutor.execute(() -> {
            try {
                MMKV mmkv = KeyValueStore.open(COUNTER_CACHE_ID);
                String json = JSON.toJSONString(counterMap);
                mmkv.encode(POSITION_COUNTER_KEY, json);
            } catch (Exception ignored) {
            }
        });
    }

    /**
     * Same deferred background write as saveTypeCounterAsync, here under SOURCE_COUNTER_KEY.
     */
    public static void saveDailySourceCounterAsync(DailySourceCounter counter) {
        BackgroundExecutor.execute(() -> {
            try {
                KeyValueStore.open(COUNTER_CACHE_ID).encode(SOURCE_COUNTER_KEY, JSON.toJSONString(counter));
            } catch (Exception ignored) {
            }
        });
    }

    /**
     * The strategy cache itself is held by AdCacheManager; this class only forwards.
     */
    public static AdAutoStrategyTable getAdCache() {
        return AdCacheManager.getAdCache();
    }

    public static TypeShowCounter loadTypeCounter() {
        String str = null;
        TypeShowCounter typeShowCounter = null;
        try {
            MMKV mmkv = KeyValueStore.open(COUNTER_CACHE_ID);
            str = mmkv.decodeString(TYPE_COUNTER_KEY);
            typeShowCounter = JSON.parseObject(str, TypeShowCounter.class);
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.rawValue = str;
            errorInfo.message = StringDecoder.decode("");
            StatisticsReporter.report(errorInfo);
        }

        if (typeShowCounter == null) {
            typeShowCounter = new TypeShowCounter();
            typeShowCounter.creationTime = System.currentTimeMillis();
            typeShowCounter.todayTypeShowCounts = new ConcurrentHashMap<>();
            typeShowCounter.totalTypeShowCounts = new ConcurrentHashMap<>();
            typeShowCounter.todayTypeShowCountsExcludingBingomobi = new ConcurrentHashMap<>();
        }
        // 防御未初始化字段导致 NPE。
        if (typeShowCounter.todayTypeShowCounts == null) {
            typeShowCounter.todayTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (typeShowCounter.totalTypeShowCounts == null) {
            typeShowCounter.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (typeShowCounter.todayTypeShowCountsExcludingBingomobi == null) {
            typeShowCounter.todayTypeShowCountsExcludingBingomobi = new ConcurrentHashMap<>();
        }
        return typeShowCounter;
    }

    /**
     * 保存线上配置并写一份离线缓存。
     * 若 group 为空或 items 为空则忽略本次写入。
     */
    public static void savePositionGroup(AdConfig5 group) {
        if (group == null || group.items == null || group.items.isEmpty()) {
            return;
        }
        // 保存线上 Key
        try {
            // Both writes target the COUNTER_CACHE_ID store. A failure here is swallowed, so the
            // offline copy is still written afterwards.
            MMKV mmkv = KeyValueStore.open(COUNTER_CACHE_ID);
            String json = JSON.toJSONString(group);
            mmkv.encode(AD_CONFIG_KEY, json);
        } catch (Exception ignored) {
        }
        // 同时保存一份离线缓存
        saveOfflineConfig(group);
    }

    /**
     * Never persisted; getCachedPosition falls back to this map only after the stored copy.
     */
    public static void cachePositionInMemory(String adPosition, PositionConfigBean config) {  // 只缓存内存
        memoryPositionCache.put(adPosition, config);
    }

    /**
     * Also backs isFetchLimitEnabled at the end of the class.
     */
    public static boolean isAdCacheReady() {

        return AdCacheManager.isAdCacheReady();
    }

    /**
     * 将配置包装成缓存对象后写入 mmkv 的 CACHED_CONFIG_KEY
     */
    private static void saveOfflineConfig(AdConfig5 group) {
        if (group == null || group.items == null || group.items.isEmpty()) {
            return;
        }
        // Wrapping the group in CachedConfig lets isOfflineConfigExpired ask the wrapper later
        // whether the copy has expired.
        CachedConfig cached = new CachedConfig(group); // 封装一层缓存
        try {
            MMKV mmkv = KeyValueStore.open(COUNTER_CACHE_ID);
            String json = JSON.toJSONString(cached);
            mmkv.encode(CACHED_CONFIG_KEY, json);
        } catch (Exception ignored) {
        }
    }

    public static PositionConfigBean loadPositionConfig(String adPosition) {                // 加载ap
        String str = null;
        PositionConfigBean adPositionConfigBean = null;
        try {
            // decodeString(key, default)
            str = KeyValueStore.open(POSITION_CACHE_ID).decodeString(adPosition, null);
            // With no stored entry, null is returned at once, without a report and without the
            // cache flag.
            if (str == null) {
                return null;
            }
            adPositionConfigBean = JSON.parseObject(str, PositionConfigBean.class);
        } catch (Exception e) {
            // 解析失败，上报解析失败类型的 error
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.key = adPosition;
            errorInfo.rawValue = str;
            errorInfo.message = StringDecoder.decode("");
            StatisticsReporter.report(errorInfo);
        }
        if (null != adPositionConfigBean) {
            adPositionConfigBean.setConfigFromCache(true);  // 标记配置来自缓存
        }
        return adPositionConfigBean;
    }

    /**
     * Always returns a map. Entries are keyed by the upper-cased platform, entries without a
     * platform are dropped, and a later entry replaces an earlier one with the same key: platforms
     * "abc" then "ABC" leave only the second. An exception silently stops filling and keeps any
     * entries already added.
     */
    public static Map<String, AdSourceIDConfig> loadSourceIdConfigs() {
        Map<String, AdSourceIDConfig> configMap = new HashMap<String, AdSourceIDConfig>();
        try {
            MMKV mmkv = KeyValueStore.open(COUNTER_CACHE_ID);
            String jsonStr = StringDecoder.decrypt(mmkv.decodeString(SOURCE_ID_CONFIG_KEY));
            List<AdSourceIDConfig> list = JSON.parseArray(jsonStr, AdSourceIDConfig.class);
            if (list != null) {
                for (AdSourceIDConfig config : list) {
                    if (config.platform != null) {
                        configMap.put(config.platform.toUpperCase(), config);
                    }
                }
            }
        } catch (Exception e) {
        }
        return configMap;
    }

    public static void registerAdCallback(AdAutoStrategyTable.AdCallbackListener listener) {
        AdCacheManager.registerAdCallback(listener);
    }

    /**
     * Nothing is cached in memory: each call reads and parses the stored JSON again, and
     * AdSourceResolver's strategies call this for every priority lookup. May return null.
     */
    public static AdConfig5 loadPositionGroup() {   // 加载广告配置
        AdConfig5 group = null;
        String str = null;
        try {
            MMKV mmkv = KeyValueStore.open(COUNTER_CACHE_ID);
            str = mmkv.decodeString(AD_CONFIG_KEY, null);
            group = JSON.parseObject(str, AdConfig5.class);
        } catch (Exception e) {
            // 解析失败：上报
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.rawValue = str;
            errorInfo.message = StringDecoder.decode("");
            StatisticsReporter.report(errorInfo);
        }
        return group;
    }

    public static void unregisterAdCallback(AdAutoStrategyTable.AdCallbackListener listener) {
        AdCacheManager.unregisterAdCallback(listener);
    }

    /**
     * 读取离线缓存的配置
     */
    public static CachedConfig loadOfflineConfig() {
        // Failures are only logged under MMKV_ID, not reported, and yield null.
        CachedConfig cached = null;
        try {
            MMKV mmkv = KeyValueStore.open(COUNTER_CACHE_ID);
            String json = mmkv.decodeString(CACHED_CONFIG_KEY);
            cached = JSON.parseObject(json, CachedConfig.class);
        } catch (Exception e) {
            DebugLogger2.logException(MMKV_ID, e);
        }
        return cached;
    }

    /**
     * Within this class, used only as the log tag in loadOfflineConfig.
     */
    public static final String MMKV_ID = StringDecoder.decode("");


    /**
     * Store id for per-position configs, where each key is the ad position string itself.
     */
    private static final transient String POSITION_CACHE_ID = StringDecoder.decode("");








    private static final String SOURCE_MAP_KEY = StringDecoder.decode("");


    /**
     * Holds encrypted text written by saveEncryptedValue, so it must be decrypted before parsing.
     */
    private static final String SOURCE_ID_CONFIG_KEY = StringDecoder.decode("");

    private static final String HIGH_ECPM_KEY = StringDecoder.decode("");



    /**
     * Filled by cachePositionInMemory and read by getCachedPosition; it lasts only as long as the
     * process.
     */
    private static final Map<String, PositionConfigBean> memoryPositionCache = new HashMap<String, PositionConfigBean>();

    private static final Set<String> blockedPositions = new HashSet<>();

    public static final String CONFIG_KEY = StringDecoder.decode("");

    // names the callers use for the members above

    public static AdConfig5 getConfig() {
        return loadPositionGroup();
    }

    public static void saveConfig(AdConfig5 group) {
        savePositionGroup(group);
    }

    public static Map<String, String> getSavedPositions() {
        // May return null, as loadStringMap does when parsing fails.
        return loadStringMap();
    }

    public static void savePositions(Map<String, String> positions) {
        saveSourceIdMap(positions);
    }

    public static void saveStrategy(AdAutoStrategyTable strategy) {
        saveAdCache(strategy);
    }

    /** The source-id strategy text of the configuration, kept encrypted (loadSourceIdConfigs reads it). */
    public static void setStrategy(String strategy) {
        saveEncryptedValue(strategy);
    }

    public static CachedConfig getCachedConfig() {
        return loadOfflineConfig();
    }

    /** Whether strategy fetches may be skipped (AdConfigManager2.tryFetchConfig): only once strategies are at hand. */
    public static boolean isFetchLimitEnabled() {
        return isAdCacheReady();
    }
}
