/*
 * Turns a position's ad configuration into a tree of loading nodes and returns its root.
 * buildChain first walks the bid channel list and puts each usable loader into one shared
 * controller, whose type depends on isCascade. It then walks the normal list, grouping
 * neighbouring items of equal priority into one chain node and linking each node to the next
 * through setParent. Loaders come from createLoader, which looks up platform info and tries two
 * factories before a fallback it rejects. resolveLoaderResult adds filtering by floor price, skip
 * policy, cascade support and a show-count cap. When a controller exists it becomes the returned
 * root, observes every node and holds the first node through setParent2.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;

/**
 * 广告加载链构建工具。
 * 将配置项转换为可执行的 AdLoader 链，并决定采用级联或同层竞价结构。
 */
public class AdLoaderBuilder {

    /**
     * Per-item gate asked in a fixed order (bid, then cache, then normal) by both loader-building
     * paths. A true answer makes the caller report status 1, 2 or 3 on the loader's statistics
     * bean and drop that loader. The private constructor still allows the enclosing class to
     * create one per item.
     */
    public static final class SkipPolicy {
        private SkipPolicy() {
        }

        /**
         * Decides whether an item is dropped with status 1. The platform comparison only chooses
         * which log line is written; both branches return the same value.
         */
        public boolean shouldSkipBid(PositionConfigBean.PositionConfigItem item) {
            DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
            if (item.getAdPlatform().equals(StringDecoder.decode(""))) {
                DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
                return false;
            }
            return false;
        }

        /**
         * Decides whether an item is dropped with status 2; it is asked only after shouldSkipBid
         * has answered false.
         */
        public boolean shouldSkipCache(PositionConfigBean.PositionConfigItem item) {
            DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
            String adp = item.getAdPlatform();
            item.getAdPositionType();
            if (adp.equals(StringDecoder.decode(""))) {
                DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
                return false;
            }
            return false;
        }

        /**
         * Last of the three gates; a true answer is reported as status 3.
         */
        public boolean shouldSkipNormal(PositionConfigBean.PositionConfigItem item) {
            DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }
    }

    /**
     * 根据广告位配置构建广告加载链。
     */
    public static AdChainNode buildChain(BuildParams params) {
        String scene = params.scene;
        boolean isCascade = params.isCascade;
        Context context = params.context;
        PositionConfigBean positionConfig = params.positionConfig;
        XYAdHandler adHandler = params.adHandler;
        // The position id comes from the handler, not from params, so every AdConfig3 and loader
        // built here shares the handler's id.
        String positionId = adHandler.getPositionId();
        String adTag = params.adTag;
        AdCallback callback = adHandler.getCallback();
        AdConfig session = adHandler.getAdConfig();
        XYAdRequest adRequest = params.adRequest;
        long timeout = params.timeout;
        int autoStrategyType = positionConfig.getAutoStrategyType();
        // 是否开启智能策略
        boolean autoStrategy = positionConfig.isAutoStrategy();
        // bidStrategy only allows bidding; doBid below also needs a non-empty bid list and a
        // configuration that was not served from cache.
        boolean bidStrategy = positionConfig.isBidStrategy();
        // 是否发起竞价请求(有竞价渠道 且 配置不是来自缓存)
        boolean doBid = bidStrategy
                && positionConfig.getBidConfigs() != null && positionConfig.getBidConfigs().size() > 0
                && !positionConfig.isConfigFromCache();
        // Diagnostic only. It explains, when debug logging is on, why bidding was configured but
        // not started, naming cached configuration as one cause.
        if (DebugLogger2.isEnabled() && bidStrategy && !doBid) {
            if (positionConfig.isConfigFromCache()) {
                DebugLogger2.logIfEnabled(StringDecoder.decode(""),
                        StringDecoder.decode("") + positionId + StringDecoder.decode(""));
            } else {
                DebugLogger2.logIfEnabled(StringDecoder.decode(""),
                        StringDecoder.decode("") + positionId + StringDecoder.decode(""));
            }
        }
        // 智能竞价策略ID
        String mAutoSid = positionConfig.getAutoStrategyId();
        // Gathers the loaders accepted in the normal-list loop. It is attached to the controller
        // at the end unless autoStrategy is on.
        AdLoaderCollector loaderCollector = new AdLoaderCollector(positionId);
        int adPositionType = positionConfig.getAdPositionType();
        // The per-position-type entry supplies loaderType, which goes to every loader, and
        // cacheLevel, which is stored through setTimestamp on controllers, nodes and statistics
        // beans.
        AdConfig5.ConfigItem configItem = AdConfigManager2.getInstance().getItemById(adPositionType);

        int loaderType = configItem.loaderType;
        int cacheLevel = configItem.cacheLevel;

        ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = positionConfig.getBidConfigs();
        // A null bid list becomes empty, so the bid loop below does nothing and no controller is
        // created.
        if (bidConfigs == null) {
            bidConfigs = new ArrayList<>();
        }
        ArrayList<PositionConfigBean.PositionConfigItem> configs = positionConfig.getAdConfig();
        // With bidding on, the configured normal list is replaced by one blank placeholder item.
        // Because isAutoStrategy is then true, the second loop builds exactly one loader-less node
        // (a ThirdBidChain, ThirdCacheChain or auto node) to run the bid.
        if (doBid) {
            // 如果正常走竞价，则空加入一个占位，最终发起竞价
            configs = new ArrayList<>();
            configs.add(new PositionConfigBean.PositionConfigItem());
        }
        // Channel filtering is only active in debug builds; in release builds bidFilter is null
        // and no item is filtered.
        BidFilter bidFilter = SdkFacade.isDebug() ? new DefaultBidFilter() : null;
        CacheResultChain mAdLoadController = null;
        BidResultChain mEcpmNormalLoadController = null;
        // One slot carrying the request and timeout is shared by every AdConfig3 built below, both
        // for controllers and for nodes.
        AdConfig3.AdSlot2 adSlot = new AdConfig3.AdSlot2();
        adSlot.setAdRequest(adRequest);
        adSlot.setTimeout(timeout);
        // 竞价渠道
        boolean tipFilter = false;
        // Every accepted bid loader goes into a single controller: a BidResultChain when not
        // cascading, a CacheResultChain when cascading. The controller is created lazily from the
        // first loader that can load.
        for (PositionConfigBean.PositionConfigItem item : bidConfigs) {
            if (bidFilter != null && bidFilter.shouldSkip(item)) {
                tipFilter = true;
                continue;
            }
            AdLoader adLoader = createLoader(scene, context, item, callback, session, adRequest, timeout, positionId, adHandler, loaderType);
            // A null loader means the platform info was missing or no factory matched;
            // createLoader has already reported the failure, so the item is only logged and
            // skipped.
            if (adLoader == null) {
                String platform = item.getAdPlatform();
                DebugLogger2.logMessage(null, StringDecoder.decode("") + platform);
                DebugLogger2.logMessage(null, platform + StringDecoder.decode(""));
                continue;
            }
            adLoader.setPositionConfig(positionConfig);
            DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));

            DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
            DebugLogger2.logText(StringDecoder.decode(""), item.getAdId());
            // Same three-gate order as in resolveLoaderResult; each rejection reports its own
            // status code before skipping.
            SkipPolicy policy = new SkipPolicy();
            if (policy.shouldSkipBid(item)) {
                StatisticsReporter.reportStatus(adLoader.getStatisticsAdBean(), 1);
                DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
                DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
                continue;
            }

            if (policy.shouldSkipCache(item)) {
                StatisticsReporter.reportStatus(adLoader.getStatisticsAdBean(), 2);
                DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
                DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
                continue;
            }

            if (policy.shouldSkipNormal(item)) {
                StatisticsReporter.reportStatus(adLoader.getStatisticsAdBean(), 3);
                DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
                DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
                continue;
            }

            DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
            DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
            // Loaders that cannot load are dropped without a status report.
            if (adLoader.canLoad()) {
                // Built on every accepted item but used only when the controller does not exist
                // yet. Controllers therefore carry the first accepted loader's configuration with
                // priority 0.
                AdConfig3 adConfig = new AdConfig3();
                adConfig.setHandler(adHandler);
                adConfig.setPriority(0);
                adConfig.setPositionId(positionId);
                adConfig.setAdTag(adTag);
                adConfig.setCallback(callback);
                adConfig.setContext(context);
                adConfig.setSession(session);
                adConfig.setStgId(positionConfig.getStgId());
                adConfig.setPositionType(adPositionType);
                adConfig.setScene(scene);
                adConfig.setSlot(adSlot);
                adConfig.setAutoStrategy(autoStrategy);
                adConfig.setAutoStrategyType(autoStrategyType);
                adConfig.setAutoStrategyId(mAutoSid);
                adConfig.setBidStrategy(bidStrategy);
                if (!isCascade) {

                    if (mEcpmNormalLoadController == null) {
                        mEcpmNormalLoadController = new BidResultChain(adConfig);
                        mEcpmNormalLoadController.setTimestamp(cacheLevel);
                        // Strategy choice: PreloadStrategy when autoStrategy is on, otherwise
                        // BiddingStrategy when doBid is true, otherwise EcpmNormalChain.
                        AdStrategy mAdStrategy = createEcpmChain(mEcpmNormalLoadController, autoStrategy, doBid);
                        mEcpmNormalLoadController.setStrategy(mAdStrategy);
                    }

                    mEcpmNormalLoadController.addLoader(adLoader);
                    // Copies the controller's cacheLevel value onto the loader's statistics bean
                    // so its reports match the controller.
                    adLoader.getStatisticsAdBean().setTimestamp(mEcpmNormalLoadController.getTimestamp());
                } else {
                    if (adLoader.isSupportCascade()) {
                        if (mAdLoadController == null) {
                            mAdLoadController = new CacheResultChain(adConfig);
                            mAdLoadController.setTimestamp(cacheLevel);
                            AdStrategy mAdStrategy = createEcpmChain(mAdLoadController, autoStrategy, doBid);
                            mAdLoadController.setStrategy(mAdStrategy);
                        }
                        mAdLoadController.addLoader(adLoader);
                        adLoader.getStatisticsAdBean().setTimestamp(mAdLoadController.getTimestamp());
                    } else {
                        // A cascading chain cannot hold a loader without cascade support, so the
                        // loader is marked unavailable and reported as failure 508 instead of
                        // being added.
                        adLoader.setAvailable(false);
                        StatisticsReporter.reportFailure(adLoader.getStatisticsAdBean(), 508, StringDecoder.decode(""));
                        DebugLogger2.logMessage(null, StringDecoder.decode("") + item.getAdPlatform());
                    }
                }
            }
        }
        // 普通配置项，按优先级分层构建节点链
        int befPrio = -1;
        AdChainNode firstNode = null;
        AdChainNode tln = null;
        for (PositionConfigBean.PositionConfigItem child : configs) {
            // Constant across iterations. When true, no loaders are resolved here and every item
            // maps to priority 1, so a single node is created.
            boolean isAutoStrategy = autoStrategy || doBid;
            AdLoader adLoader = null;
            if (!isAutoStrategy) {
                LoaderResult resultItem = resolveLoaderResult(params, child, configItem, bidFilter);
                // handled is true only when the debug bid filter skipped the item, which later
                // triggers the toast.
                tipFilter |= resultItem.handled;
                adLoader = resultItem.loader;
                if (adLoader != null) {
                    loaderCollector.add(adLoader);
                } else {
                    // Rejected items neither open a node nor change befPrio, so the items on
                    // either side of them can still share a node.
                    continue;
                }
            }
            int newPrio = child.getPriorityS();
            if (isAutoStrategy) {
                // 在同层级竞价的情况下，所有渠道作为同一层
                newPrio = 1;
            }
            AdChainNode tNode;
            if (befPrio != newPrio) {
                AdConfig3 adConfig = new AdConfig3();
                adConfig.setHandler(adHandler);
                adConfig.setPriority(newPrio);
                adConfig.setPositionId(positionId);
                adConfig.setAdTag(adTag);
                adConfig.setCallback(callback);
                adConfig.setContext(context);
                adConfig.setSession(session);
                adConfig.setStgId(positionConfig.getStgId());
                adConfig.setScene(scene);
                adConfig.setSlot(adSlot);
                adConfig.setPositionType(adPositionType);
                adConfig.setAutoStrategy(autoStrategy);
                adConfig.setAutoStrategyType(autoStrategyType);
                adConfig.setAutoStrategyId(mAutoSid);
                adConfig.setBidStrategy(bidStrategy);

                // Node type is picked from three switches: autoStrategy gives AutoBidChain or
                // AutoCacheChain, doBid gives ThirdBidChain or ThirdCacheChain, and neither gives
                // BidChain or NormalChain. In each pair the first is used when cascading.
                if (autoStrategy) {
                    if (isCascade) {
                        tNode = new AutoBidChain(adConfig, positionConfig);
                    } else {
                        tNode = new AutoCacheChain(adConfig, positionConfig);
                    }
                } else {
                    if (doBid) {
                        if (isCascade) {
                            tNode = new ThirdBidChain(adConfig, positionConfig);
                        } else {
                            tNode = new ThirdCacheChain(adConfig, positionConfig);
                        }
                    } else {
                        if (isCascade) {
                            tNode = new BidChain(adConfig);
                        } else {
                            tNode = new NormalChain(adConfig);
                        }
                    }
                }
                // The controller built in the bid loop, if any, observes every node, so bid
                // results and layered results meet in one place.
                AdLoadController controller = isCascade ? mAdLoadController : mEcpmNormalLoadController;
                if (controller != null) {
                    tNode.addObserver(controller);
                }
                tNode.setTimestamp(cacheLevel);
                // The first node is kept as the head, and each new node becomes the parent of the
                // one before it. With priorities 1 then 2 then 3, node1's parent is node2 and
                // node2's parent is node3.
                if (firstNode == null) {
                    firstNode = tNode;
                } else {
                    tln.setParent(tNode);
                }
                befPrio = newPrio;
            } else {
                // Same priority as the previous accepted item, so the loader joins the current
                // tail node.
                tNode = tln;
            }
            if (!isAutoStrategy && adLoader != null) {
                //同层级的收集loader
                tNode.addLoader(adLoader);
            }
            tln = tNode;
        }
        // 有渠道被过滤时给出提示
        if (tipFilter) {
            // Shown on the application context whenever any item was removed by the debug bid
            // filter, in either loop.
            Toast.makeText(SdkFacade.getApp(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
        }
        // Picks the same controller that the nodes observe; it is null when no bid loader was
        // accepted.
        AdLoadController adLoadController = isCascade ? mAdLoadController : mEcpmNormalLoadController;
        if (!autoStrategy) {
            // Only non-auto runs put loaders into the collector, so it is attached only then.
            loaderCollector.attach(adLoadController, positionId);
        }
        // 将控制节点加入渠道树
        if (adLoadController != null) {
            if (firstNode != null) {
                // Links the controller to the head of the layered chain, making the controller the
                // single entry point.
                adLoadController.setParent2(firstNode);
            }
            return adLoadController;
        } else {
            // Without a controller the head node is the root. It is null if no item produced a
            // node, for example an empty list or all loaders rejected.
            return firstNode;
        }
    }

    /**
     * 创建指定渠道的 AdLoader 并填充配置。
     */
    private static AdLoader createLoader(String scene, Context context, PositionConfigBean.PositionConfigItem item, AdCallback
            callback, AdConfig config, XYAdRequest request, long timeOut, String
                                                 positionId, XYAdHandler handler, int loaderType) {
        // The platform's registered info decides which factory can build the loader.
        String platform = item.getAdPlatform();
        AdRequest info = AdStatsManager.getInstance().getPlatformInfo(platform);
        // Unknown platform: a throwaway ErrorAdLoader is built only to obtain a statistics bean,
        // failure 501 is reported, and null is returned.
        if (info == null) {
            DebugLogger2.logMessage(null, StringDecoder.decode("") + platform);
            info = new MissingPlatformInfo(platform);
            StatisticsReporter.reportFailure(new ErrorAdLoader(context, info, item, callback, config, positionId).getStatisticsAdBean(), 501, StringDecoder.decode(""));
            return null;
        }
        AdLoader loader = createLoaderForPlatform(context, info, item, callback, config, positionId);
        // Request, timeout, handler, scene and loader type are applied before the fallback check,
        // so a rejected fallback loader's statistics bean still carries the scene.
        loader.setAdRequest(request);
        loader.setTimeout(timeOut);
        loader.setAdHandler(handler, scene);
        loader.setScene(scene);
        loader.setLoaderType(loaderType);
        loader.getStatisticsAdBean().setScene(scene);
        // 没有对应渠道实现时得到的是兜底 loader
        if (loader instanceof ErrorAdLoader) {
            StatisticsReporter.reportFailure(loader.getStatisticsAdBean(), 502, StringDecoder.decode(""));
            return null;
        } else {
            return loader;
        }
    }

    /**
     * 根据渠道信息创建指定的 AdLoader 实例。
     */
    public static AdLoader createLoaderForPlatform(Context context, AdRequest info, PositionConfigBean.PositionConfigItem child, AdListener
            listener, AdConfig config, String positionId) {
        // Two factories are tried in order and the first non-null result wins. The fallback makes
        // this method never return null.
        AdLoader loader = AdLoaderFactory.create(context, info, child, listener, config, positionId);
        if (loader != null) {
            return loader;
        }
        loader = ThirdAdLoaderFactory.createLoader(context, info, child, listener, config, positionId);
        if (loader != null) {
            return loader;
        }
        // 兜底 loader
        return new ErrorAdLoader(context, info, child, listener, config, positionId);
    }

    /**
     * 根据配置选择控制节点使用的策略
     *
     * @param adLoadController 广告控制器
     * @param autoStrategy     是否是智能策略
     * @param bidStrategy      是否发起竞价
     */
    private static AdStrategy createEcpmChain(AdLoadController adLoadController, boolean autoStrategy, boolean bidStrategy) {
        // autoStrategy takes precedence over bidding; callers pass doBid, not the raw bidStrategy
        // flag, as the third argument.
        if (autoStrategy) {
            return new PreloadStrategy(adLoadController);
        } else {
            if (bidStrategy) {
                //竞价策略
                return new BiddingStrategy(adLoadController);
            } else {
                return new EcpmNormalChain(adLoadController);
            }
        }
    }

    /**
     * 单渠道 loader 构建结果。
     */
    public static final class LoaderResult {
        /**
         * True only when the debug bid filter skipped the item; other rejections leave it false.
         */
        public boolean handled;
        /**
         * Null whenever the item was rejected; non-null only on full success.
         */
        public AdLoader loader;
        /**
         * Reason text for a rejection; it is not set when the item passes.
         */
        public String message;
    }

    /**
     * 构建并过滤单个渠道 loader 的辅助方法。
     */
    public static LoaderResult resolveLoaderResult(BuildParams params, PositionConfigBean.PositionConfigItem child, AdConfig5.ConfigItem configItem, @Nullable BidFilter bidFilter) {
        // Checks run in a fixed order and the first failure returns with loader null: debug
        // filter, floor price, loader creation, cascade support, the three skip gates, then the
        // show-count cap.
        LoaderResult result = new LoaderResult();

        String scene = params.scene;
        boolean isCascade = params.isCascade;
        Context context = params.context;
        PositionConfigBean positionConfig = params.positionConfig;
        XYAdHandler adHandler = params.adHandler;
        String positionId = adHandler.getPositionId();
        AdCallback callback = adHandler.getCallback();
        AdConfig session = adHandler.getAdConfig();
        XYAdRequest adRequest = params.adRequest;
        long timeout = params.timeout;

        int loaderType = configItem.loaderType;
        int cacheLevel = configItem.cacheLevel;

        if (bidFilter != null && bidFilter.shouldSkip(child)) {
            result.handled = true;
            result.message = StringDecoder.decode("");
            return result;
        }

        Double thirdEcpm = child.getThirdEcpm();
        // With the floor price on, an item whose third-party eCPM does not exceed the floor is
        // dropped before a loader is built. For a floor of 10.0, an eCPM of 8.5 or 10.0 is dropped
        // and 12.0 passes; if either value is null the item passes.
        if (adHandler.isFloorPriceEnabled()) {
            Double dValue = adHandler.getFloorPrice();
            if (dValue != null && thirdEcpm != null &&
                    dValue >= thirdEcpm) {
                result.message = StringDecoder.decode("") + child.getAdId()
                        + StringDecoder.decode("") + thirdEcpm + StringDecoder.decode("") + dValue + StringDecoder.decode("");
                return result;
            }
        }

        AdLoader adLoader = createLoader(scene, context, child, callback, session, adRequest, timeout, positionId, adHandler, loaderType);
        if (adLoader == null) {
            result.message = StringDecoder.decode("") + child.getAdPlatform();
            DebugLogger2.logMessage(null, result.message);
            return result;
        }

        adLoader.setPositionConfig(positionConfig);

        // Non-cascading chains accept any loader; cascading ones only accept loaders that support
        // cascade, and the else branch rejects the rest with failure 508.
        if (!isCascade || adLoader.isSupportCascade()) {
            DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
            DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
            DebugLogger2.logText(StringDecoder.decode(""), child.getAdId());
            SkipPolicy policy = new SkipPolicy();
            if (policy.shouldSkipBid(child)) {
                StatisticsReporter.reportStatus(adLoader.getStatisticsAdBean(), 1);
                DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
                DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
                result.message = StringDecoder.decode("");
                return result;
            }

            if (policy.shouldSkipCache(child)) {
                StatisticsReporter.reportStatus(adLoader.getStatisticsAdBean(), 2);
                DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
                DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
                result.message = StringDecoder.decode("");
                return result;
            }

            if (policy.shouldSkipNormal(child)) {
                StatisticsReporter.reportStatus(adLoader.getStatisticsAdBean(), 3);
                DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
                DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
                result.message = StringDecoder.decode("");
                return result;
            }

            // Reset first, so a loader is only marked limited when the cap below actually applies
            // to it.
            adLoader.setShowCountLimited(false);
            DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
            String recordShowCountKey = child.getRecordShowCountKey();
            if (recordShowCountKey == null) {
                // 未配置计数 key 则不限制
                DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode("") + recordShowCountKey);
                // The cap applies only when a count key is set, the limit is not Integer.MAX_VALUE
                // and the item's eCPM is known and at least the limit.
                int ecpmLimit = positionConfig.getEcpmLimit();
                DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode("") + ecpmLimit);

                if (ecpmLimit == Integer.MAX_VALUE) {
                    //这是一个很大的数
                    DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
                } else {
                    DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
                    DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode("") + thirdEcpm);//三方ecpm
                    if (thirdEcpm != null) {
                        // Example: a limit of 50, an eCPM of 60 and a max of 3. After 3 recorded
                        // shows the loader is dropped with status 4; after 2 it passes but stays
                        // marked as limited. An eCPM of 40 skips the cap entirely.
                        if (thirdEcpm >= ecpmLimit) {
                            DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
                            // 最多可展示的次数
                            int maxShowCount = child.getMaxShowCount();
                            DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode("") + maxShowCount);
                            // 已展示的次数
                            int showCount = ShowCountStore.getInstance().getShowCount(recordShowCountKey);
                            DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode("") + showCount);
                            // Set before the comparison; a loader that then fails the check is
                            // discarded with the result, so the flag only matters for loaders that
                            // pass.
                            adLoader.setShowCountLimited(true);
                            if (showCount >= maxShowCount) {
                                StatisticsReporter.reportStatus(adLoader.getStatisticsAdBean(), 4);
                                DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
                                DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
                                DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
                                DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
                                result.message = StringDecoder.decode("");
                                return result;
                            }

                        } else {
                            DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
                            DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                    } else {
                        DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                }
            }
            DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
            DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
            DebugLogger2.logText(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            // Cascade requested but the loader cannot cascade: marked unavailable and reported as
            // failure 508, as in the bid loop of buildChain.
            adLoader.setAvailable(false);
            StatisticsReporter.reportFailure(adLoader.getStatisticsAdBean(), 508, StringDecoder.decode(""));
            result.message = StringDecoder.decode("") + child.getAdPlatform();
            DebugLogger2.logMessage(null, result.message);
            return result;
        }
        // Accepted loaders get the position type's cacheLevel on their statistics bean, matching
        // the value set on the nodes that will hold them.
        adLoader.getStatisticsAdBean().setTimestamp(cacheLevel);

        result.loader = adLoader;
        return result;
    }

    /**
     * 构建loader需要的入参集合
     */
    public static final class BuildParams {
        /**
         * Passed to every AdConfig3 built for controllers and nodes.
         */
        public String adTag;
        /**
         * Source of the position id, callback, session config and floor price used while building.
         */
        public XYAdHandler adHandler;
        public String scene;
        public long timeout;
        public XYAdRequest adRequest;
        /**
         * Selects cascading node and controller types and requires cascade support from every
         * loader.
         */
        public boolean isCascade;
        public Context context;
        /**
         * Provides the bid and normal item lists plus the strategy flags that decide which chain
         * shape is built.
         */
        public PositionConfigBean positionConfig;
    }

}
