/*
 * Loads ad positions from a fetched preload config a few at a time, and lets later requests reuse
 * cached ad loaders. requestPreload drops a call while its requesting flag is set; otherwise it
 * fetches the config and hands it to processPreLoad. processPreLoad starts at most adLoadQueueSize
 * loads, and each finished load, success or failure, pulls the next waiting config, so only a few
 * loads run at once. A loadingKeys set, guarded by a read-write lock, stops both the preload path
 * and loadAdFromRequest from starting a second load for the same key. When the waiting and active
 * lists are both empty and pushBid is true, HighEcpmPositionManager is told to load, once until
 * restartPreload clears the flag.
 */
package unnamed;

import android.text.TextUtils;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.data.PreLoadBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告预加载器
 * <p>
 * 根据预加载配置逐个加载广告位，限制同时加载的数量，并用加载key集合避免重复加载。
 * </p>
 */
public class AdPreloader2 {
    private static final String LOG_TAG = StringDecoder.decode("");

    // 正在加载的广告key集合
    private final Set<String> loadingKeys = new HashSet<>();
    // 活动的广告配置列表
    private final List<PreLoadBean.AdConfigBean> activeConfigs = new CopyOnWriteArrayList<>();

    // 线程安全相关
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    // 状态标记（原子操作）
    private final AtomicBoolean preloadStarted = new AtomicBoolean(false);   // 加载是否已启动
    /**
     * Set by requestPreload before the fetch and cleared only in the fetch's onError callback.
     */
    private final AtomicBoolean requesting = new AtomicBoolean(false);        // 是否正在请求配置
    /**
     * Read only by release(), where it limits the body to a single run for the life of the
     * singleton.
     */
    private final AtomicBoolean released = new AtomicBoolean(false);          // 是否已释放

    // 队列大小（从预加载配置获取）
    private int maxQueueSize = 3;

    /**
     * 触发预加载
     * <p>
     * 标记预加载已启动，并通知高ECPM位置管理器加载待处理项
     * </p>
     */
    private void triggerPreload() {
        // compareAndSet lets only the first caller since startup or since restartPreload reach
        // HighEcpmPositionManager, so two callbacks that both find the queue empty trigger it
        // once.
        if (preloadStarted.compareAndSet(false, true)) {
            DebugLogger2.logD(LOG_TAG, StringDecoder.decode(""));
            // 通知高ECPM位置管理器加载待处理项
            HighEcpmPositionManager.getInstance().loadSpecifiedItemsCount(maxQueueSize);
        }
    }

    /**
     * 处理预加载配置（核心方法）
     *
     * @param bean    预加载配置信息
     * @param pushBid 队列清空后是否触发预加载
     */
    private void processPreLoad(PreLoadBean bean, boolean pushBid) {
        // 检查SDK是否初始化
        if (!SdkFacade.isInited()) {
            // Without an initialized SDK the fetched config is discarded and nothing is loaded.
            DebugLogger2.logW(null,
                StringDecoder.decode("")
                    + AdPreloader2.class.getCanonicalName() + StringDecoder.decode(""));
            return;
        }

        // 更新队列大小配置
        this.maxQueueSize = bean.adLoadQueueSize;
        DebugLogger2.logD(
            AdPreloader2.LOG_TAG,
            StringDecoder.decode("")
                + this.maxQueueSize
        );

        // 获取广告位置列表
        List<PreLoadBean.AdConfigBean> adConfigs = bean.positionList;

        DebugLogger2.logD(
            AdPreloader2.LOG_TAG,
            StringDecoder.decode("")
                + adConfigs.toString()
        );

        // 检查队列是否有数据
        if (adConfigs.isEmpty()) {
            // An empty position list goes straight to onQueueEmpty, so with pushBid true and no
            // active loads the high-ECPM manager is triggered at once.
            DebugLogger2.logD(
                AdPreloader2.LOG_TAG,
                StringDecoder.decode("")
            );
            // 处理队列为空的情况
            onQueueEmpty(pushBid);
            return;
        }

        // 计算要加载的广告数量（取配置列表和队列大小的较小值）
        int loadCount = adConfigs.size() < this.maxQueueSize
            ? adConfigs.size()
            : this.maxQueueSize;

        // 逐个加载广告配置
        for (int i = 0; i < loadCount; i++) {
            // loadCount is the smaller of list size and queue size. loadAdConfig removes the head
            // config in every branch, and when it skips a cached or already-loading config it
            // recurses into the next one, so one iteration can drain several entries; this check
            // ends the loop once the list is exhausted. Example: five configs, queue size 3, none
            // cached: iterations start configs 1, 2 and 3, and configs 4 and 5 wait for completion
            // callbacks.
            if (adConfigs.isEmpty()) {
                return; // 列表为空则提前退出
            }
            // Always the head, because the previous call removed its config from the list.
            PreLoadBean.AdConfigBean adConfig = adConfigs.get(0);
            // 加载当前广告配置
            loadAdConfig(adConfigs, adConfig, pushBid);
        }
    }

    /**
     * 单例实例获取
     *
     * @return AdPreloader2单例
     */
    public static AdPreloader2 getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Called when the list is empty at config time and again after every load callback. In a
     * callback loadNextAd runs first, so if it started another load, activeConfigs is not empty
     * and no trigger happens.
     */
    private void onQueueEmpty(boolean pushBid) {
        if (pushBid && activeConfigs.isEmpty()) {
            triggerPreload();
        } else if (!pushBid) {
            // pushBid false: the queue has drained, but this run only logs and never triggers
            // preload.
            DebugLogger2.logI(LOG_TAG,
                StringDecoder.decode(""));
        } else {
            // pushBid true but loads are still active; a later callback repeats this check.
            DebugLogger2.logI(LOG_TAG,
                StringDecoder.decode(""));
        }
    }

    /**
     * 添加正在加载的广告key
     *
     * @param key 广告key
     */
    private void addLoadingKey(String key) {
        // HashSet has no synchronization of its own; every access to loadingKeys in this class
        // goes through this lock.
        lock.writeLock().lock();
        try {
            loadingKeys.add(key);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 移除正在加载的广告key
     *
     * @param key 广告key
     */
    private void removeLoadingKey(String key) {
        lock.writeLock().lock();
        try {
            loadingKeys.remove(key);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 检查广告是否正在加载
     *
     * @param key 广告key
     * @return true-正在加载，false-未加载
     */
    private boolean isLoading(String key) {
        // The read lock lets several key checks run together, but blocks while an add or remove
        // holds the write lock.
        lock.readLock().lock();
        try {
            return loadingKeys.contains(key);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 加载单个广告配置
     * <p>
     * 根据广告ID和预加载ID决定使用哪个key，检查是否已加载/正在加载，否则发起请求
     * </p>
     *
     * @param positionList 广告位置列表
     * @param adConfig     广告配置
     * @param pushBid      队列清空后是否触发预加载
     */
    private void loadAdConfig(List<PreLoadBean.AdConfigBean> positionList,
                              PreLoadBean.AdConfigBean adConfig,
                              boolean pushBid) {

        // The key prefers the preload id. adPosId "A" with vAdPosId "V" gives key "V" and a
        // loadVirtualPosition call; with vAdPosId null or empty the key is "A" and loadPosition is
        // used.
        String adId = adConfig.adPosId;          // 广告位ID
        String preLoadId = adConfig.vAdPosId;   // 预加载ID

        // 如果预加载ID为空，使用广告位ID作为key
        String key = TextUtils.isEmpty(preLoadId) ? adId : preLoadId;

        // 检查是否已经加载
        if (LoaderCache.getInstance().hasCachedLoader(key)) {
            // A loader already cached under this key means the position is ready, so the config is
            // dropped without a request.
            DebugLogger2.logD(
                AdPreloader2.LOG_TAG,
                StringDecoder.decode("")
                    + adId + StringDecoder.decode("")+ preLoadId
            );
            // 移除已加载的配置并加载下一个
            positionList.remove(adConfig);
            // Moves straight to the new head; through this recursion a skipped entry does not use
            // up one of processPreLoad's loadCount slots.
            loadNextAd(positionList, pushBid);
            return;
        }

        // 检查是否正在加载
        if (isLoading(key)) {
            // A load for this key is already running, possibly one started by loadAdFromRequest,
            // which shares loadingKeys, so this config is skipped the same way.
            DebugLogger2.logD(
                AdPreloader2.LOG_TAG,
                StringDecoder.decode("")
                    + adId + StringDecoder.decode("")+ preLoadId
            );
            // 移除正在加载的配置并加载下一个
            positionList.remove(adConfig);
            loadNextAd(positionList, pushBid);
            return;
        }

        // 标记为正在加载
        addLoadingKey(key);

        // 创建广告请求对象
        XYAdRequest xyAdRequest = new XYAdRequest(adId);

        // 创建广告处理器
        XYAdHandler adHandler = new XYAdHandler(
            SdkFacade.getApp(),
            xyAdRequest,
            new AdConfig(),
            new AdLoadListener2() {
                // Failure and success run the same steps: release the key, drop the config from
                // the active list, start the next waiting config, then check whether everything
                // has drained.
                @Override
                public void onAdFailed(String msg) {
                    super.onAdFailed(msg);
                    // 移除加载标记和配置
                    removeLoadingKey(key);
                    // The config must leave activeConfigs before onQueueEmpty runs, because that
                    // check triggers only when this list is empty.
                    activeConfigs.remove(adConfig);
                    DebugLogger2.logD(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                            + adId + StringDecoder.decode("")+ preLoadId
                    );
                    DebugLogger2.logD(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                            + activeConfigs.size() + StringDecoder.decode("")
                            + activeConfigs.toString()
                    );
                    // 加载下一个广告
                    loadNextAd(positionList, pushBid);
                    // 检查队列是否为空
                    onQueueEmpty(pushBid);
                }

                // Same release-and-advance steps as onAdFailed.
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // 移除加载标记和配置
                    removeLoadingKey(key);
                    activeConfigs.remove(adConfig);
                    DebugLogger2.logD(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                            + adId + StringDecoder.decode("")+ preLoadId
                    );
                    DebugLogger2.logD(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                            + activeConfigs.size() + StringDecoder.decode("")
                            + activeConfigs.toString()
                    );
                    // 加载下一个广告
                    loadNextAd(positionList, pushBid);
                    // 检查队列是否为空
                    onQueueEmpty(pushBid);
                }
            }
        );

        // 根据是否有预加载ID选择加载方式
        if (!TextUtils.isEmpty(preLoadId)) {
            // 有预加载ID
            adHandler.loadVirtualPosition();
        } else {
            // 无预加载ID，使用普通加载
            adHandler.loadPosition();
        }

        // 从等待列表移动到活动列表
        positionList.remove(adConfig);
        // The config leaves the waiting list and joins activeConfigs after the load call returns.
        // activeConfigs is a CopyOnWriteArrayList, so the toString calls in callbacks iterate a
        // snapshot while other loads add or remove.
        activeConfigs.add(adConfig);

        DebugLogger2.logD(
            AdPreloader2.LOG_TAG,
            StringDecoder.decode("")
                + adId + StringDecoder.decode("")+ preLoadId
        );
        DebugLogger2.logD(
            AdPreloader2.LOG_TAG,
            StringDecoder.decode("")
                + activeConfigs.size() + StringDecoder.decode("")
                + activeConfigs.toString()
        );
    }

    /**
     * 加载下一个广告
     *
     * @param positionList 广告位置列表
     * @param pushBid      队列清空后是否触发预加载
     */
    private void loadNextAd(List<PreLoadBean.AdConfigBean> positionList, boolean pushBid) {
        // Takes the current head of the waiting list, so configs start in list order; an empty
        // list ends the chain.
        if (!positionList.isEmpty()) {
            loadAdConfig(positionList, positionList.get(0), pushBid);
        }
    }

    /**
     * 使用缓存广告
     * <p>
     * 从缓存源获取广告加载器，并交给由原handler生成的新handler
     * </p>
     * <p>
     * <b>缓存获取顺序：</b>
     * <ol>
     *     <li>优先从EfFactory获取</li>
     *     <li>其次从加载器缓存获取</li>
     * </ol>
     * </p>
     *
     * @param params 原始广告处理器
     */
    public void useCachedAd(XYAdHandler params) {
        if (params == null) {
            // handler为空不处理
            return;
        }

        // 获取广告位ID
        String adPosId = params.getPositionId();
        // Reuse is allowed only when the position has a cached config with
        // isCacheNotEmptyAutoBidding set; otherwise the method returns without doing anything.
        PositionConfigBean positionBean = AdConfigCache.getCachedPosition(adPosId);
        // 检查是否允许使用缓存
        if (positionBean == null || !positionBean.isCacheNotEmptyAutoBidding()) {
            return;
        }

        // 从多个缓存源查找广告加载器
        AdLoader loader = null;

        // 第一顺位：从EfFactory获取
        loader = LoaderCache.getEfFactory().createCachedLoader(String.valueOf(params.getCacheScope()), params.getPositionId(), params.getCacheKey(), false);
        // The EfFactory lookup is keyed by the cache scope as a string, the position id and the
        // cache key. The LoaderCache fallback below is keyed only by the handler's preload key.
        if (loader != null) {
            DebugLogger2.logI(AdPreloader2.LOG_TAG,
                StringDecoder.decode(""));
        } else {
            DebugLogger2.logI(AdPreloader2.LOG_TAG,
                StringDecoder.decode(""));

            // 第二顺位：从加载器缓存获取
            loader = LoaderCache.getInstance().getCachedLoader(params.getPreloadKey());
            if (loader != null) {
                DebugLogger2.logI(AdPreloader2.LOG_TAG,
                    StringDecoder.decode(""));
            } else {
                DebugLogger2.logI(AdPreloader2.LOG_TAG,
                    StringDecoder.decode(""));
            }
        }

        // 如果所有缓存都未命中，直接返回
        if (loader == null) {
            return;
        }

        DebugLogger2.logD(StringDecoder.decode("")+ adPosId,
            StringDecoder.decode("")
                + loader.getSource().getSourceType() + StringDecoder.decode("")
                + loader.getPlacementId() + StringDecoder.decode("") + loader.getEcpm());

        // 使用已有handler生成新handler
        XYAdHandler handler = XYAdHandler.copyOf(params);
        // 根据加载器信息构建统计数据
        AdStatInfo2 statisticsAdBean = new AdStatInfo2();
        // The stat info takes the cached loader's placement, source type, ECPM, session id and
        // priority, and is passed to reuseCachedAd on the handler returned by copyOf.
        statisticsAdBean.setPlacementId(loader.getPlacementId());
        statisticsAdBean.setSourceType(loader.getSource().getSourceType());
        statisticsAdBean.setEcpm(loader.getEcpm());
        statisticsAdBean.setSessionId(loader.getStatisticsAdBean().getSessionId());
        statisticsAdBean.setPriority(loader.getPriority());
        DebugLogger2.logI(AdPreloader2.LOG_TAG, StringDecoder.decode("") + loader.getEcpm());

        handler.reuseCachedAd(statisticsAdBean);
    }

    /**
     * 请求预加载配置
     * <p>
     * 获取预加载配置，成功后开始加载
     * </p>
     *
     * @param pushBid 队列清空后是否触发预加载
     */
    public void requestPreload(boolean pushBid) {
        // 原子操作：防止重复请求
        if (!requesting.compareAndSet(false, true)) {
            // The requesting flag is still set, so this call returns without fetching.
            DebugLogger2.logW(AdPreloader2.LOG_TAG,
                StringDecoder.decode(""));
            return;
        }

        // 记录开始时间
        AdLogger.logStart();

        // 获取预加载配置
        PositionRequester.getInstance(SdkFacade.getApp()).fetchPreloadConfig(new ResultCallback2<PreLoadBean>() {
            // processPreLoad runs inside the fetch callback, using the pushBid captured from this
            // call.
            @Override
            public void onSuccess(PreLoadBean preLoadBean) {
                // 处理预加载配置
                processPreLoad(preLoadBean, pushBid);
            }

            // Clearing the flag on error lets a later requestPreload call try the fetch again.
            @Override
            public void onError(String msg) {
                // 请求失败，重置请求标志
                requesting.set(false);
            }
        });
    }

    /**
     * 根据请求节点加载广告
     *
     * @param rc        请求节点
     * @param showCache 是否检查缓存配置并按缓存方式加载
     */
    public void loadAdFromRequest(AdChainNode rc,boolean showCache) {
        if (rc == null) {
            DebugLogger2.logW(AdPreloader2.LOG_TAG,
                StringDecoder.decode(""));
            return;
        }
        // The unit id selects the cached position config, while rc.adKey is the duplicate-load key
        // shared with the preload path's loadingKeys.
        String adPositionId = rc.getUnitId();
        String key = rc.adKey;

        // With showCache, the load goes ahead when no cached config exists, stops when
        // isCacheEmptyAutoPush is false, and otherwise needs the handler's canUseCache. Without
        // showCache these checks are skipped.
        if (showCache){
            // 检查广告位的缓存配置
            DebugLogger2.logD(
                StringDecoder.decode("")+
                    key, rc.tag+StringDecoder.decode(""));
            PositionConfigBean cachedPosition = AdConfigCache.getCachedPosition(adPositionId);
            // A missing config does not block the load; it falls through to the loading-key check.
            if (cachedPosition==null){
                DebugLogger2.logD(
                    StringDecoder.decode("")+
                        key, rc.tag+StringDecoder.decode(""));
            }else if (!cachedPosition.isCacheEmptyAutoPush()){
                DebugLogger2.logD(
                    StringDecoder.decode("")+
                        key, rc.tag+StringDecoder.decode(""));
                return;
            } else {
                DebugLogger2.logD(
                    StringDecoder.decode("")+
                        key, rc.tag+StringDecoder.decode(""));
                if (!rc.getHandler().canUseCache()) {
                    DebugLogger2.logD(
                        StringDecoder.decode("")+
                            key, rc.tag+StringDecoder.decode(""));
                    return;
                }
            }
        } else {
            DebugLogger2.logD(
                StringDecoder.decode("")+
                    key, rc.tag+StringDecoder.decode(""));
        }

        // 本地标记避免重复加载
        if (isLoading(key)) {
            // 已在加载队列中，不处理
            DebugLogger2.logD(
                StringDecoder.decode("")+
                    key, rc.tag+StringDecoder.decode(""));
            // A load for this key is already running from one of the two paths.
            return;
        }else {
            // 标记加载状态
            addLoadingKey(key);
            DebugLogger2.logD(
                StringDecoder.decode("")+
                    key, rc.tag+StringDecoder.decode(""));

            XYAdHandler adHandler = rc.getHandler();
            // The listener is set on the handler returned by copyOf, not on rc's handler.
            // needsConfigUpdate is still asked of rc's handler.
            XYAdHandler xyAdHandler = XYAdHandler.copyOf(adHandler);
            // 设置加载监听，结束后移除加载标记
            xyAdHandler.setLoadListener(new AdLoadListener2() {
                // Either outcome releases the key so a later request can load it again; nothing
                // else is tracked for these loads.
                @Override
                public void onAdFailed(String msg) {
                    super.onAdFailed(msg);
                    removeLoadingKey(key);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    removeLoadingKey(key);
                }
            });
            // 判断是否需要更新配置
            if (adHandler.needsConfigUpdate()){
                // needsConfigUpdate and showCache pick one of four load calls: cached or plain,
                // each with or without a config update.
                if (showCache){
                    xyAdHandler.loadCachedWithUpdate();
                } else {
                    xyAdHandler.loadWithUpdate();
                }
            }else {
                if (showCache){
                    xyAdHandler.loadCached();
                } else {
                    xyAdHandler.load();
                }
            }
        }
    }

    /**
     * 预加载所有广告
     */
    public void preloadAll() {
        // Uses pushBid true, so a drained queue triggers the high-ECPM manager.
        requestPreload(true);
    }

    /**
     * 加载广告
     *
     * @see #loadAdFromRequest(AdChainNode,boolean)
     */
    public void loadAd(AdChainNode rc) {
        // Always goes through the cache-config checks of loadAdFromRequest.
        loadAdFromRequest(rc,true);
    }

    /**
     * 检查预加载是否已开始
     *
     * @return true-已开始，false-未开始
     */
    public boolean isPreloadStarted() {
        return preloadStarted.get();
    }

    /**
     * 检查是否正在请求配置
     *
     * @return true-正在请求，false-未请求
     */
    public boolean isRequesting() {
        return requesting.get();
    }

    /**
     * 手动重启预加载
     */
    public void restartPreload() {
        // Clearing the flag first lets triggerPreload notify the manager again, with maxQueueSize
        // from the last processed config, or 3 if none has been processed.
        preloadStarted.set(false);
        triggerPreload();
    }

    /**
     * 释放
     * <p>仅首次调用生效，通知底部广告池加载广告</p>
     */
    public void release() {
        // compareAndSet limits BottomAdPoolManager.loadAds to the first call; later calls do
        // nothing.
        if (released.compareAndSet(false, true)) {
            DebugLogger2.logD(AdPreloader2.LOG_TAG,
                StringDecoder.decode(""));
            BottomAdPoolManager.getInstance().loadAds();
        }
    }


    /**
     * 单例持有者（静态内部类）
     * <p>实现懒加载单例模式</p>
     */
    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialized, which the JVM does once and
         * thread-safely on the first getInstance call.
         */
        private static final AdPreloader2 INSTANCE = new AdPreloader2();

        private SingletonHolder() {
        }

        public static AdPreloader2 getInstance() {
            return SingletonHolder.INSTANCE;
        }

    }

}
