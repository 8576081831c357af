package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 广告加载控制器基类
 * 继承AdChainNode，负责广告加载、调度、状态管理等核心逻辑
 */
public abstract class AdLoadController extends AdChainNode implements Observer {

    public static final int PRIORITY_NONE = -1;
    public final static int PRIORITY_HIGH = 1;
    // 轮询上限
    private static final int MAX_SCAN_COUNT = 25;
    public boolean retryScheduled;
    // 原链头节点（父链）
    public AdChainNode parent2;
    // 配置缺失标记
    public boolean configMissing;
    // 主线程Handler
    public final Handler mainHandler;
    // 延迟加载消息Handler
    public final Handler loadHandler;
    public boolean loading;
    public CascadeAdManager adConfig;
    public AdLoader currentLoader;
    public boolean hasConfig;
    public boolean biddingMode;
    public boolean paused;
    private boolean settled;

    private double minPrice;

    private final Map<AdLoader, Boolean> loaderStates;

    private AdLoader retryLoader;

    private AdLoader pendingLoader;

    private AdStrategy strategy2;

    private boolean pendingShow;

    private boolean skipPreload;

    /**
     * 构造方法
     *
     * @param adSlot 广告位配置
     */
    public AdLoadController(AdConfig3 adSlot) {
        super(adSlot);
        settled = false;
        mainHandler = new Handler(Looper.getMainLooper());
        //加载消息
        loadHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what != 1)
                    return;
                AdLoader loader = (AdLoader) msg.obj;
                getLoaderStates(AdLoadController.this).put(loader, true);
                DebugLogger2.writeChunkedLog(
                        tag,
                        logPrefix + StringDecoder.decrypt("") + loader.getSource().getSourceType() + StringDecoder.decrypt("") + loader.getPositionId() + StringDecoder.decrypt(""),
                        shown
                );
            }
        };

        loaderStates = new HashMap<>();
        minPrice = -1D;
        paused = false;
    }

    /**
     * 上报加载成功状态
     */
    private void reportLoaded() {
        AdLoader activeLoader = getBestLoader();
        if (handler != null && activeLoader != null) {
            handler.addTrace(StringDecoder.decrypt("") + activeLoader.getSource().getSourceType());
            handler.addTrace(StringDecoder.decrypt("") + activeLoader.getAdType());
            handler.addTrace(StringDecoder.decrypt("") + activeLoader.getSourceId());
            handler.addTrace(StringDecoder.decrypt("") + handler.getLoadCount());
            handler.addTrace(StringDecoder.decrypt("") + activeLoader.getPositionId());
        }
        String adSourceId = activeLoader != null ? activeLoader.getPositionId() : "";
        DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt("") + adSourceId + StringDecoder.decrypt(""), shown);
        if (callback != null)
            callback.onAdLoaded();
    }

    /**
     * 完成一次加载流程（移除失败loader、重置加载状态、触发下一轮加载）
     *
     * @param failedLoader 加载失败的loader
     */
    private void finishLoad(AdLoader failedLoader) {
        if (failedLoader != null) {
            log.append(StringDecoder.decrypt(""));
            removeLoader(failedLoader);
        }
        loading = false;
        filled = false;
        skipPreload = true;
        if (adSwitchOn) {
            scheduleBidding();
        } else {
            scheduleLoad();
        }
    }

    /**
     * 确定最终广告并通知加载完成
     */
    private void onAdShown() {
        AdLoader activeLoader = getBestLoader();
        if (activeLoader != null) {
            if (activeLoader.isBidType() || activeLoader.isServerBid()) {
                switchLoader(activeLoader, currentLoader);
            }
            // 标记当前loader为已浏览
            activeLoader.markViewed();
        }
        String logStr = "";
        if (activeLoader != null) {
            logStr = StringDecoder.decrypt("") + activeLoader.getSourceName() + StringDecoder.decrypt("") + activeLoader.getPositionId() + StringDecoder.decrypt("") + activeLoader.getEcpm() + StringDecoder.decrypt("");
        }
        DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt("") + logStr, shown);
        DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
        loadAd();
        tryFillLoader(activeLoader);
        AdLoader loaderAfterUpdate = getBestLoader();
        String afterUpdateLog = "";
        if (loaderAfterUpdate != null) {
            afterUpdateLog = StringDecoder.decrypt("") + loaderAfterUpdate.getSourceName() + StringDecoder.decrypt("") + loaderAfterUpdate.getPositionId() + StringDecoder.decrypt("") + loaderAfterUpdate.getEcpm() + StringDecoder.decrypt("");
        }
        DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt("") + afterUpdateLog, shown);
        ThreadUtils.runOnMainThread(this::reportLoaded);
        loading = true;
        if (handler != null) {
            handler.notifyComplete(handlerSlot);
        }
        AdLoader finalLoader = getBestLoader();
        String finalLog = "";
        if (finalLoader != null) {
            finalLog = finalLoader.getPositionId();
        }
        DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt("") + finalLog + StringDecoder.decrypt(""), shown);
    }

    /**
     * 在广告链表中找出权重最高的可用Loader（未设置权重的Loader不参与）
     *
     * @return 最佳AdLoader，无则返回null
     */
    private AdLoader findTopLoader() {
        AdLoader loader = head;
        if (loader == null) {
            return null;
        }
        AdLoader bestLoader = null;
        while (loader != null) {
            if (!isLoaderUsable(loader)) {
                loader = loader.getNext();
                continue;
            }
            if (bestLoader == null && loader.weight != null) {
                bestLoader = loader;
            } else if (loader.weight != null && loader.weight > bestLoader.weight) {
                bestLoader = loader;
            }
            loader = loader.getNext();
        }
        return bestLoader;
    }

    /**
     * 根据价格更新应用最低价格
     */
    private void onPriceUpdate(AdSlot2 adSlot) {
        double price = adSlot.score;
        applyMinPrice(price);
    }

    /**
     * 控制广告加载和展示
     */
    private void doLoad() {
        if (loading) {
            if (currentLoader != null) {
                AdLoader loader = getBestLoader();
                if (loader == null || loader != currentLoader) {
                    if (currentLoader.getOwnerNode() != null) {
                        currentLoader.getOwnerNode().saveLoader(handlerSlot, currentLoader);
                        if (currentLoader.getAdHandler() != null) {
                            currentLoader.getAdHandler().notifyComplete(handlerSlot);
                        }
                    }
                }
            }
            return;
        }
        if (!biddingMode && !retryScheduled && !isValidChain()) {
            DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
            return;
        }
        DebugLogger2.logText(tag, logPrefix + StringDecoder.decrypt(""));
        AdLoader bestMatch = skipPreload ? null : findTopLoader();
        if (bestMatch == null) {
            DebugLogger2.logText(tag, logPrefix + StringDecoder.decrypt(""));
        } else {
            DebugLogger2.logText(tag, logPrefix + StringDecoder.decrypt("") + bestMatch.getPositionId() + StringDecoder.decrypt("") + bestMatch.getEcpm());
        }
        AdLoader rivalLoader;
        boolean preload;
        // 没有配置时，与父链最优的两个广告比较得分
        if (!hasConfig) {
            DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
            if (bestMatch != null && parent2 != null) {
                AdTracker2 bestPair = parent2.getTopPair();
                AdLoader firstLoader = bestPair.first;
                rivalLoader = bestPair.second;
                double bestMatchScore = bestMatch.getBidScore();
                if (firstLoader != null) {
                    double bestScore = firstLoader.getBidScore();
                    DebugLogger2.logText(tag, logPrefix + StringDecoder.decrypt("") + firstLoader.getPositionId() + StringDecoder.decrypt("") + bestScore);
                    if (!(bestMatchScore >= bestScore)) {
                        if (!firstLoader.loaded) {
                            if (rivalLoader == null) {
                                DebugLogger2.logText(tag, logPrefix + StringDecoder.decrypt(""));
                                firstLoader = null;
                                preload = true;
                            } else {
                                double secondBestScore = rivalLoader.getBidScore();
                                DebugLogger2.logText(tag, logPrefix + StringDecoder.decrypt("") + rivalLoader.getPositionId() + StringDecoder.decrypt("") + secondBestScore);
                                if (bestMatchScore >= secondBestScore) {
                                    DebugLogger2.logText(tag, logPrefix + StringDecoder.decrypt(""));
                                    firstLoader = rivalLoader;
                                    preload = true;
                                } else {
                                    firstLoader = null;
                                    preload = false;
                                }
                            }
                        } else {
                            firstLoader = null;
                            preload = false;
                        }
                    } else {
                        DebugLogger2.logText(tag, logPrefix + StringDecoder.decrypt(""));
                        preload = true;
                    }
                    rivalLoader = firstLoader;
                } else if (rivalLoader != null) {
                    double secondBestScore = rivalLoader.getBidScore();
                    DebugLogger2.logText(tag, logPrefix + StringDecoder.decrypt("") + rivalLoader.getPositionId() + StringDecoder.decrypt("") + secondBestScore);
                    if (bestMatchScore >= secondBestScore) {
                        DebugLogger2.logText(tag, logPrefix + StringDecoder.decrypt(""));
                        preload = true;
                    } else {
                        rivalLoader = null;
                        preload = false;
                    }
                } else {
                    preload = false;
                }
            } else {
                rivalLoader = null;
                preload = false;
            }
            if (!preload) {
                return;
            }
        } else {
            rivalLoader = null;
            preload = false;
        }
        if (bestMatch != null) {
            DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
            boolean proceed = !handler.hasFloorPrice();
            // 最低拦截价
            boolean isIntercept = handler.hasFloorPrice();
            Double floorPrice = handler.getFloorPrice();
            if (isIntercept) {
                if (floorPrice != null && bestMatch.getEcpm() < floorPrice) {
                    // 价格低于最低拦截价，改用当前缓存广告
                    DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt("") + bestMatch.sourceLabel + StringDecoder.decrypt("") + handler.getFloorPrice() + StringDecoder.decrypt(""), shown);
                    AdLoader node = bestMatch;
                    while (node != null) {
                        if (node.isBidType()) {
                            if (node.isClientBid()) {
                                node.setWinner(bestMatch);
                            } else if (node.finished && node.loaded) {
                                node.setWinner(bestMatch);
                            }
                        }
                        node = node.getNext();
                    }
                    clearHead(false);
                    filled = true;
                    pendingShow = false;
                    if (currentLoader != null) {
                        AdChainNode ownerNode = currentLoader.getOwnerNode();
                        if (ownerNode != null) {
                            log.append(StringDecoder.decrypt(""));
                            ownerNode.unlinkLoader(currentLoader, false);
                        }
                        insertLoader(currentLoader);
                    }
                } else {
                    DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt("") + handler.getFloorPrice(), shown);
                    proceed = true;
                }
            }
            if (proceed) {
                if (!preload && (!hasConfig || !configMissing)) {
                    DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt("") + bestMatch.getEcpm() + StringDecoder.decrypt("") + currentLoader.getEcpm(), shown);
                    if (bestMatch.getEcpm() >= currentLoader.getEcpm()) {
                        // 当前链表广告价格不低于缓存广告
                        DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
                        AdLoader alternativeLoader = findAlternativeLoader(bestMatch);
                        if (alternativeLoader != null && alternativeLoader.getEcpm() > currentLoader.getEcpm()) {
                            bestMatch.setRunnerUp(alternativeLoader);
                        } else {
                            bestMatch.setRunnerUp(currentLoader);
                        }
                        if (bestMatch.isBidType() && bestMatch.isClientBid()) {
                            pendingShow = true;
                        }
                        insertLoader(bestMatch);
                    } else {
                        // 当前链表广告价格比缓存广告低，上报当前缓存广告
                        DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
                        filled = true;
                        if (handler.hasFloorPrice() && handler.getFloorPrice() != null && bestMatch.getBidScore() >= handler.getFloorPrice()) {
                            DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt("") + handler.getFloorPrice(), shown);
                            log.append(StringDecoder.decrypt(""));
                            unlinkLoader(bestMatch, false);
                            bestMatch.setRunnerUp(null);
                            if (bestMatch.isClientBid()) {
                                if (!bestMatch.loaded) {
                                    loading = true;
                                    pendingLoader = bestMatch;
                                    AdLoader delayedLoader = bestMatch;
                                    mainHandler.postDelayed(() -> onRetryLoader(delayedLoader), timestamp);
                                    ((AsyncAdLoader) bestMatch).startAsyncLoad();
                                }
                            } else if (bestMatch.loaded) {
                                DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
                                saveLoader(handlerSlot, bestMatch);
                                releaseKey(bestMatch);
                            }
                        }
                        if (currentLoader != null) {
                            AdChainNode ownerNode = currentLoader.getOwnerNode();
                            if (ownerNode != null) {
                                log.append(StringDecoder.decrypt(""));
                                ownerNode.unlinkLoader(currentLoader, false);
                            }
                        }
                        insertLoader(currentLoader);
                    }
                } else {
                    if (preload) {
                        DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
                    }
                    if (hasConfig && configMissing) {
                        DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
                    }
                    AdLoader alternativeLoader = findAlternativeLoader(bestMatch);
                    bestMatch.setRunnerUp(rivalLoader == null || !rivalLoader.finished
                            || alternativeLoader != null && !(rivalLoader.getEcpm() > alternativeLoader.getEcpm()) ? alternativeLoader : rivalLoader);
                    if (bestMatch.isBidType() && bestMatch.isClientBid()) {
                        pendingShow = true;
                    }
                    insertLoader(bestMatch);
                }
            }
        } else {
            DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
            if (configMissing) {
                onNoAdAvailable();
                return;
            }
            DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt("") + unitId, shown);
            filled = true;
            if (currentLoader != null) {
                AdChainNode ownerNode = currentLoader.getOwnerNode();
                if (ownerNode != null) {
                    log.append(StringDecoder.decrypt(""));
                    ownerNode.unlinkLoader(currentLoader, false);
                }
            }
            insertLoader(currentLoader);
        }
        selectBestLoader();

        if (pendingShow) {
            DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
            AdLoader activeLoader = getActiveLoader();
            if (activeLoader == null) {
                if (!filled) {
                    DebugLogger2.logIfEnabled(tag, logPrefix + StringDecoder.decrypt(""));
                }
            } else {
                // 标记当前loader为已浏览
                activeLoader.markViewed();
            }
            // 未加载完成的异步竞价广告，先发起加载，超时后再继续
            if (activeLoader instanceof AsyncAdLoader && activeLoader.isBidType() && activeLoader.isClientBid() && !activeLoader.loaded) {
                DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
                retryLoader = activeLoader;
                loading = true;
                mainHandler.postDelayed(this::onRetryPendingLoader, timestamp);
                ((AsyncAdLoader) retryLoader).startAsyncLoad();
                retryLoader.loadTracker.setStartTime(SystemClock.uptimeMillis());
                return;
            }
        }

        AdLoader activeLoader = getBestLoader();
        if (activeLoader != null) {
            if (activeLoader.isBidType() || activeLoader.isServerBid())
                switchLoader(activeLoader, currentLoader);
            // 标记当前loader为已浏览
            activeLoader.markViewed();
        }

        loadAd();
        String logStr1 = "";
        if (activeLoader != null) {
            logStr1 = StringDecoder.decrypt("") + activeLoader.getSourceName() + StringDecoder.decrypt("") + activeLoader.getPositionId() + StringDecoder.decrypt("") + activeLoader.getEcpm() + StringDecoder.decrypt("");
        }
        DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt("") + logStr1, shown);
        DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
        tryFillLoader(activeLoader);
        AdLoader currentAd = getBestLoader();
        String logStr2 = "";
        if (currentAd != null) {
            logStr2 = StringDecoder.decrypt("") + currentAd.getSourceName() + StringDecoder.decrypt("") + currentAd.getPositionId() + StringDecoder.decrypt("") + currentAd.getEcpm() + StringDecoder.decrypt("");
        }
        DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt("") + logStr2, shown);
        // 通知当前加载的广告是加载成功
        ThreadUtils.runOnMainThread(this::notifyLoaderShown);
        loading = true;
        if (handler != null) {
            handler.notifyComplete(handlerSlot);
        }
    }

    /**
     * 输出配置缓冲区日志
     */
    private void logConfigBuffer(CascadeAdManager cascadeManager) {
        StringBuffer configBufferLog = cascadeManager != null ? cascadeManager.getLogBuffer() : null;
        if (configBufferLog != null) {
            log.append(StringDecoder.decrypt(""));
            log.append(configBufferLog);
            log.append(StringDecoder.decrypt(""));
        }
    }

    /**
     * 上报当前广告
     */
    private void reportCurrentLoader() {
        if (handler != null) {
            AdLoader activeLoader = getBestLoader();
            if (activeLoader != null) {
                handler.addTrace(StringDecoder.decrypt("") + activeLoader.getSource().getSourceType());
                handler.addTrace(StringDecoder.decrypt("") + activeLoader.getAdType());
                handler.addTrace(StringDecoder.decrypt("") + activeLoader.getSourceId());
                handler.addTrace(StringDecoder.decrypt("") + handler.getLoadCount());
                handler.addTrace(StringDecoder.decrypt("") + activeLoader.getPositionId());
            }
        }
        if (callback != null) {
            AdLoader activeLoader = getBestLoader();
            String adSourceId = activeLoader != null ? activeLoader.getPositionId() : "";
            DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt("") + adSourceId + StringDecoder.decrypt(""), shown);
            callback.onAdLoaded();
        }
    }

    /**
     * 应用最低价格，最优就绪广告达到该价格时直接展示
     *
     * @param price 最低价格
     */
    private void applyMinPrice(double price) {
        minPrice = price;
        if (loading) {
            DebugLogger2.logLongMessage(tag, logPrefix + StringDecoder.decrypt("") + price + StringDecoder.decrypt(""));
            return;
        }
        if (biddingMode) {
            DebugLogger2.logLongMessage(tag, logPrefix + StringDecoder.decrypt("") + price + StringDecoder.decrypt(""));
            return;
        }
        if (!allLoadersReady()) {
            DebugLogger2.logLongMessage(tag, logPrefix + StringDecoder.decrypt("") + price + StringDecoder.decrypt(""));
            return;
        }
        AdLoader readyLoader = findBestReadyLoader();
        if (readyLoader == null) {
            DebugLogger2.logLongMessage(tag, logPrefix + StringDecoder.decrypt("") + price + StringDecoder.decrypt(""));
            return;
        }
        if (readyLoader.getEcpm() >= price && price >= 0) {
            DebugLogger2.logLongMessage(tag, logPrefix + StringDecoder.decrypt("") + price + StringDecoder.decrypt("") + readyLoader.getEcpm() + StringDecoder.decrypt(""));
            insertLoader(readyLoader);
            onAdShown();
        } else {
            DebugLogger2.logLongMessage(tag, logPrefix + StringDecoder.decrypt("") + price + StringDecoder.decrypt("") + readyLoader.getEcpm() + StringDecoder.decrypt(""));
        }
    }

    /**
     * 发送加载消息
     */
    private void sendLoadMessage(AdLoader loader) {
        Message msg = Message.obtain(loadHandler, 1, loader);
        loadHandler.sendMessageDelayed(msg, timestamp);
    }

    /**
     * 判断所有loader是否都已结束且没有可用广告
     */
    private boolean isAllSkipped() {
        AdLoader node = head;
        while (node != null) {
            if (node.isBidType() && node.isClientBid() && node.hasBidResult()) {
                return false;
            }
            if (!node.finished) {
                return false;
            }
            if (node.loaded) {
                return false;
            }
            node = node.getNext();
        }
        return true;
    }

    private AdLoader findAlternativeLoader(AdLoader loader) {
        AdLoader alternativeLoader = head;
        AdLoader bestAlternativeLoader = null;
        if (alternativeLoader == null) {
            return null;
        }
        while (alternativeLoader != null) {
            if (alternativeLoader == loader) {
                alternativeLoader = alternativeLoader.getNext();
                continue;
            }
            if (alternativeLoader.isBidType() && alternativeLoader.isClientBid()) {
                // 有权重的客户端竞价广告直接返回
                if (bestAlternativeLoader == null && alternativeLoader.weight != null) {
                    return alternativeLoader;
                }
                if (alternativeLoader.weight != null && alternativeLoader.weight > bestAlternativeLoader.weight) {
                    return alternativeLoader;
                }
            }
            if (alternativeLoader.finished && alternativeLoader.loaded) {
                if (bestAlternativeLoader == null && alternativeLoader.weight != null) {
                    bestAlternativeLoader = alternativeLoader;
                } else if (alternativeLoader.weight != null && alternativeLoader.weight > bestAlternativeLoader.weight) {
                    bestAlternativeLoader = alternativeLoader;
                }
            }
            alternativeLoader = alternativeLoader.getNext();
        }
        return bestAlternativeLoader;
    }

    private void updateBiddingState() {
        DebugLogger2.logLongMessage(tag, logPrefix + StringDecoder.decrypt(""));
        boolean isLoadSuccess = biddingMode || allLoadersReady();
        boolean parentOnFill = (parent2 == null) || (hasConfig && adConfig == null) || ((adConfig != null) && (adConfig.isValidChain() || adConfig.completed));
        DebugLogger2.logLongMessage(tag, logPrefix + StringDecoder.decrypt("") +
                isLoadSuccess + StringDecoder.decrypt("") + parentOnFill);
        if (isLoadSuccess && parentOnFill) {
            getHandler().onLoadComplete(adKey);
            DebugLogger2.logLongMessage(tag, logPrefix + StringDecoder.decrypt(""));
        }
    }

    private void onLoadFailed() {
        if (handler != null) {
            handler.addTrace(StringDecoder.decrypt(""));
        }
        DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
        if (callback != null)
            callback.onAdFailed(StringDecoder.decrypt(""));
    }

    private void markShown(AdLoader loader) {
        loader.setHandled(true);
    }

    public static Map getLoaderStates(AdLoadController ctrl) {
        return ctrl.loaderStates;
    }


    /**
     * 在广告排序链中选出第一个要上报的loader，其余广告按竞败处理
     */
    private void selectBestLoader() {
        if (settled) {
            return;
        }
        DebugLogger2.logText(tag, logPrefix + StringDecoder.decrypt(""));
        if (head == null) {
            return;
        }
        AdLoader bestLoader = getActiveLoader();
        if (bestLoader == null) {
            return;
        }
        AdLoader node = head;
        while (node != null) {
            if (node != bestLoader && node.isBidType()) {
                if (node.isClientBid()) {
                    node.setWinner(bestLoader);
                } else if (node.finished && node.loaded) {
                    node.setWinner(bestLoader);
                }
            }
            node = node.getNext();
        }
        // 重设排序链
        clearHead(false);
        insertLoader(bestLoader);
        DebugLogger2.logText(tag, logPrefix + StringDecoder.decrypt(""));
        settled = true;
    }

    private void onRetryLoader(AdLoader loader) {
        retryScheduled = true;
        DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
        finishLoad(loader);
    }

    private void onRetryPendingLoader() {
        retryScheduled = true;
        DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
        finishLoad(retryLoader);
    }

    private void notifyLoaderShown() {
        AdLoader activeLoader = getBestLoader();
        if (handler != null && activeLoader != null) {
            handler.addTrace(StringDecoder.decrypt("") + activeLoader.getSource().getSourceType());
            handler.addTrace(StringDecoder.decrypt("") + activeLoader.getAdType());
            handler.addTrace(StringDecoder.decrypt("") + activeLoader.getSourceId());
            handler.addTrace(StringDecoder.decrypt("") + handler.getLoadCount());
            handler.addTrace(StringDecoder.decrypt("") + activeLoader.getPositionId());
        }
        String adSourceId = activeLoader != null ? activeLoader.getPositionId() : "";
        DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt("") + adSourceId + StringDecoder.decrypt(""), shown);
        if (callback != null)
            callback.onAdLoaded();
    }

    private void runBiddingRound() {
        if (loading) {
            DebugLogger2.logText(tag, logPrefix + StringDecoder.decrypt(""));
            if (getHandler() != null) {
                getHandler().notifyComplete(handlerSlot);
            }
            return;
        }
        if (!biddingMode && !isValidChain()) {
            DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
            return;
        }
        DebugLogger2.logText(tag, logPrefix + StringDecoder.decrypt(""));
        AdLoader topLoader = findTopLoader();
        AdLoader loader = findBestReadyLoader();

        if (loader == null) {
            DebugLogger2.logText(tag, logPrefix + StringDecoder.decrypt(""));
        } else {
            DebugLogger2.logText(tag, logPrefix + StringDecoder.decrypt("") + loader.getPositionId() + StringDecoder.decrypt("") + loader.getEcpm());
        }

        boolean priceReached;
        boolean keepCurrent;
        if (!hasConfig) {
            DebugLogger2.logLongMessage(tag, logPrefix + StringDecoder.decrypt(""));
            double price;
            if (minPrice >= 0 && loader != null && (price = loader.getEcpm()) >= minPrice) {
                DebugLogger2.logText(tag, logPrefix + StringDecoder.decrypt("") + price + StringDecoder.decrypt("") + minPrice + StringDecoder.decrypt(""));
                priceReached = true;
            } else {
                priceReached = false;
            }
            if (!priceReached) {
                DebugLogger2.logLongMessage(tag, logPrefix + StringDecoder.decrypt(""));
                return;
            }
            keepCurrent = false;
        } else {
            boolean hasTop = topLoader != null;
            keepCurrent = hasTop && !configMissing && currentLoader.getBidScore() > topLoader.getEcpm();
            if (keepCurrent) {
                DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt("") + currentLoader.getBidScore() + StringDecoder.decrypt("") + topLoader.getEcpm() + StringDecoder.decrypt(""), shown);
            } else if (!hasTop) {
                DebugLogger2.logLongMessage(tag, logPrefix + StringDecoder.decrypt(""));
            }
            priceReached = false;
        }
        if (keepCurrent) {
            DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt("") + currentLoader.getBidScore() + StringDecoder.decrypt("") + topLoader.getEcpm() + StringDecoder.decrypt(""), shown);
            // 当前缓存广告价格更高，重新放入链表
            filled = true;
            AdChainNode ownerNode = currentLoader.getOwnerNode();
            if (ownerNode != null) {
                log.append(StringDecoder.decrypt(""));
                ownerNode.unlinkLoader(currentLoader, false);
            }
            insertLoader(currentLoader);
        } else if (priceReached) {
            if (loader.isBidType() && loader.isClientBid()) {
                pendingShow = true;
            }
            insertLoader(loader);
        } else {
            if (!allLoadersReady() && !biddingMode) {
                DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
                return;
            }
            if (loader != null) {
                DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
                if (hasConfig && configMissing) {
                    DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
                    if (loader.isBidType() && loader.isClientBid()) {
                        pendingShow = true;
                    }
                    insertLoader(loader);
                } else {
                    DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt("") + loader.getEcpm() + StringDecoder.decrypt("") + currentLoader.getEcpm(), shown);
                    if (loader.getEcpm() >= currentLoader.getEcpm()) {
                        // 当前链表广告价格不低于缓存广告
                        DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
                        if (loader.isBidType() && loader.isClientBid()) {
                            pendingShow = true;
                        }
                        insertLoader(loader);
                    } else {
                        // 当前链表广告价格比缓存广告低，上报当前缓存广告
                        DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
                        filled = true;
                        if (currentLoader != null) {
                            AdChainNode ownerNode = currentLoader.getOwnerNode();
                            if (ownerNode != null) {
                                log.append(StringDecoder.decrypt(""));
                                ownerNode.unlinkLoader(currentLoader, false);
                            }
                        }
                        insertLoader(currentLoader);
                    }
                }
            } else {
                DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
                if (configMissing) {
                    onNoAdAvailable();
                    return;
                }
                DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt("") + unitId, shown);
                filled = true;
                if (currentLoader != null) {
                    AdChainNode ownerNode = currentLoader.getOwnerNode();
                    if (ownerNode != null) {
                        log.append(StringDecoder.decrypt(""));
                        ownerNode.unlinkLoader(currentLoader, false);
                    }
                }
                insertLoader(currentLoader);
            }
        }
        if (pendingShow) {
            filled = findBestReadyLoader() != null;
            AdLoader activeLoader = getActiveLoader();
            if (activeLoader instanceof AsyncAdLoader) {
                if (activeLoader.isBidType() && activeLoader.isClientBid()) {
                    retryLoader = activeLoader;
                }
            }
        }
        onAdShown();
    }

    /**
     * 判断所有loader是否都已结束且均未加载成功
     */
    private boolean allLoadersFailed() {
        int i = MAX_SCAN_COUNT;
        AdLoader loader = head;
        while (loader != null && i > 0) {
            if (!loader.finished) {
                return false;
            }
            if (loader.loaded) {
                return false;
            }
            i--;
            loader = loader.getNext();
        }
        if (i == 0 && DebugLogger2.isEnabled()) {
            String message = logPrefix + StringDecoder.decrypt("");
            new Throwable();
        }
        return true;
    }

    private void onConfigChanged(CascadeAdManager cascadeManager) {
        adConfig = cascadeManager;
        hasConfig = true;
        if (cascadeManager == null) {
            configMissing = true;
        } else {
            currentLoader = cascadeManager.getBestLoader();
            configMissing = currentLoader == null;
        }
        boolean ready = isValidChain();
        if (biddingMode || ready) {
            if (adSwitchOn) {
                scheduleBidding();
            } else {
                scheduleLoad();
            }
        } else {
            DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
        }
    }

    private void onLoaderLoaded2(AdLoader loader) {
        DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt("") + loader.getPositionId() + StringDecoder.decrypt(""), shown);
        if (callback != null)
            callback.onAdLoaded();
    }

    /**
     * 设置原链头
     */
    public void setParent2(AdChainNode node) {
        parent2 = node;
    }

    /**
     * 销毁控制器和相关Handler
     */
    @Override
    public void destroy() {
        super.destroy();
        if (parent2 != null) {
            parent2.destroy();
        }
        mainHandler.removeCallbacksAndMessages(null);
        loadHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 查找已加载完成的最佳Loader（按权重选取）
     *
     * @return 最佳AdLoader，无则返回null
     */
    public AdLoader findBestReadyLoader() {
        AdLoader loader = head;
        if (loader == null) {
            return null;
        }
        AdLoader bestLoader = null;
        int i = MAX_SCAN_COUNT;
        while (loader != null && i > 0) {
            if (isLoaderUsable(loader) && loader.finished && loader.loaded) {
                if (bestLoader == null && loader.weight != null) {
                    bestLoader = loader;
                } else if (loader.weight != null && loader.weight > bestLoader.weight) {
                    bestLoader = loader;
                }
            }
            i--;
            loader = loader.getNext();
        }
        if (i == 0 && DebugLogger2.isEnabled()) {
            String message = logPrefix + StringDecoder.decrypt("");
            new Throwable();
        }
        return bestLoader;
    }

    /**
     * 处理非竞价开关模式下loader的加载结果
     *
     * @param loader 加载结果的loader
     */
    public void onLoaderResult(AdLoader loader) {
        if (isEmpty()) {
            return;
        }
        if (retryLoader != null && loader == retryLoader) {
            if (retryScheduled) {
                // 已超时，忽略本次加载结果
                DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
                if (loader.isBidType() && loader.isClientBid() && loader.loaded) {
                    loaderList.add(loader);
                }
                return;
            }
            if (loader.isBidType() && loader.isClientBid()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (loader.loaded) {
                    releaseKey(loader);
                    switchLoader(loader, currentLoader);
                    AdLoader checkLoader = getBestLoader();
                    String checkLogStr = "";
                    if (checkLoader != null) {
                        checkLogStr = StringDecoder.decrypt("") + checkLoader.getSourceName() + StringDecoder.decrypt("") + checkLoader.getPositionId() + StringDecoder.decrypt("") + checkLoader.getEcpm() + StringDecoder.decrypt("");
                    }
                    DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt("") + checkLogStr, shown);
                    DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
                    tryFillLoader(checkLoader);

                    AdLoader checkLoader2 = getBestLoader();
                    String checkLogStr2 = "";
                    if (checkLoader2 != null) {
                        checkLogStr2 = StringDecoder.decrypt("") + checkLoader2.getSourceName() + StringDecoder.decrypt("") + checkLoader2.getPositionId() + StringDecoder.decrypt("") + checkLoader2.getEcpm() + StringDecoder.decrypt("");
                    }
                    DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt("") + checkLogStr2, shown);
                    ThreadUtils.runOnMainThread(this::reportCurrentLoader);
                    loading = true;
                    if (handler != null) {
                        handler.notifyComplete(handlerSlot);
                    }
                    return;
                }
                DebugLogger2.logText(tag, logPrefix + StringDecoder.decrypt("") + retryLoader.getPositionId());
                DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt("") + retryLoader.getPositionId(), shown);
                finishLoad(retryLoader);
                return;
            }
        }
        if (pendingLoader != null && loader == pendingLoader) {
            if (loader.loaded) {
                mainHandler.removeCallbacksAndMessages(null);
                saveLoader(handlerSlot, loader);
                pendingLoader = null;
                DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
            } else {
                DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
            }
            return;
        }
        if (biddingMode) {
            if (loader.isClientBid() && loader.hasBidResult() && !loader.finished) {
                long time = SystemClock.uptimeMillis();
                loader.getStatisticsAdBean().setFinishTime(time);
                if (loader.isClientBid()) {
                    loader.getStatisticsAdBean().setBidTime(time);
                }
                DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
                StatisticsReporter.report(loader.getStatisticsAdBean(), 511, StringDecoder.decrypt(""));
            } else {
                DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
            }
            tryStart();
            return;
        }
        if (isLoaderUsable(loader)) {
            if (loader.loaded) {
                releaseKey(loader);
            }
            AdLoader topLoader = findTopLoader();
            if (topLoader != null) {
                DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
                log.append(StringDecoder.decrypt(""));
                unlinkLoader(topLoader, false);
                insertLoader(topLoader);
            }
            if (isValidChain()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (topLoader != null) {
                    filled = true;
                    DebugLogger2.writeChunkedLog(tag, logPrefix + topLoader.getPositionId() + StringDecoder.decrypt("") + topLoader.getSource().getSourceType(), shown);
                }
                scheduleLoad();
            } else {
                DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
            }
            return;
        }
        if (isValidChain() && allLoadersBidded()) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            scheduleLoad();
            return;
        }
        if (isAllSkipped()) {
            mainHandler.removeCallbacksAndMessages(null);
            DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
            clearHead(true);
            release();
        }
    }

    /**
     * 调度加载，主线程调用doLoad
     */
    public void scheduleLoad() {
        ThreadUtils.postToMain(this::doLoad, false);
    }

    /**
     * loader加载成功回调，处理loader状态、竞价
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onLoaderLoaded(AdLoader loader) {
        DebugLogger2.writeChunkedLog(tag, String.format(StringDecoder.decrypt(""), logPrefix, loader.getIndex(), loader.weight, loader.getPositionId(), loader.getSource().getSourceType()), shown);
        log.append(StringDecoder.decrypt("")).append(loader.getPositionId()).append(StringDecoder.decrypt("")).append(loader.getSourceId()).append(StringDecoder.decrypt(""));
        if (adSwitchOn) {
            handleLoaderReady(loader);
        } else {
            onLoaderResult(loader);
        }
        loadAd();
        markShown(loader);
    }

    /**
     * 检查加载状态，满足条件时结束本轮加载
     */
    @Override
    public void loadAd() {
        if (adSwitchOn) {
            updateBiddingState();
            return;
        }
        AdChainNode config = adConfig;
        if (config != null) {
            if (!hasConfig) {
                DebugLogger2.logLongMessage(tag, logPrefix + StringDecoder.decrypt(""));
                return;
            }
            if (!config.isValidChain()) {
                DebugLogger2.logLongMessage(tag, logPrefix + StringDecoder.decrypt(""));
                return;
            }
        } else if (!hasConfig && !biddingMode) {
            DebugLogger2.logLongMessage(tag, logPrefix + StringDecoder.decrypt(""));
            return;
        }
        if (pendingShow) {
            if (loading && getBestLoader() != null) {
                DebugLogger2.logLongMessage(tag, logPrefix + StringDecoder.decrypt(""));
                getHandler().onLoadComplete(adKey);
                return;
            }
            if (!skipPreload) {
                DebugLogger2.logLongMessage(tag, logPrefix + StringDecoder.decrypt(""));
                return;
            }
        }
        if (biddingMode || isValidChain()) {
            DebugLogger2.logLongMessage(tag, logPrefix + StringDecoder.decrypt(""));
            getHandler().onLoadComplete(adKey);
        } else {
            DebugLogger2.logLongMessage(tag, logPrefix + StringDecoder.decrypt(""));
        }
    }

    /**
     * 获取当前可用的Loader，用于广告展示
     * <p>
     * 只有 filled=true 时才从链表头取可展示的广告
     *
     * @return 可用的AdLoader，无则返回null
     */
    public AdLoader getActiveLoader() {
        if (filled) {
            AdLoader first = head;
            if (first != null) {
                return first.findFirstReady();
            }
        }
        return null;
    }

    /**
     * 竞价开关模式下处理loader的加载结果
     */
    public void handleLoaderReady(AdLoader loader) {
        if (isEmpty()) {
            return;
        }
        boolean bidding = false;
        // 获取loader的状态 不存在是null
        Boolean isPreloadFinished = loaderStates.get(loader);

        if (loader.loaded) {
            if (loader.isClientBid() && Boolean.TRUE.equals(isPreloadFinished)) {
                bidding = true;
                loaderStates.remove(loader);
            } else if (loader.isBidType() || loader.isServerBid()) {
                if (biddingMode) {
                    bidding = true;
                }
            }
            if (bidding) {
                DebugLogger2.logIfEnabled(tag, tag + StringDecoder.decrypt("") + loader.getPositionId());
                log.append(StringDecoder.decrypt(""));
                removeLoader(loader);
                saveLoader(handlerSlot, loader);
                if (loading && handler != null) {
                    handler.notifyComplete(handlerSlot);
                }
                return;
            }
        }
        if (biddingMode) {
            if (loader.isClientBid() && loader.hasBidResult() && !loaderStates.containsKey(loader)) {
                long interactTime = SystemClock.uptimeMillis();
                loader.getStatisticsAdBean().setFinishTime(interactTime);
                if (loader.isClientBid()) {
                    loader.getStatisticsAdBean().setBidTime(interactTime);
                }
                DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
                StatisticsReporter.report(loader.getStatisticsAdBean(), 511, StringDecoder.decrypt(""));
            } else {
                DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
            }
            tryStart();
            return;
        }
        if (handler.hasFloorPrice()) {
            if (loader.isBidType()) {
                Double floorPrice = handler.getFloorPrice();
                if (loader.getEcpm() < floorPrice) {
                    // 低于最低拦截价，标记为结束且竞价失效
                    loader.finished = true;
                    loader.loaded = false;
                    loader.bidInvalid = true;
                }
            }
        }
        if (isValidChain()) {
            mainHandler.removeCallbacksAndMessages(null);
            strategy2.onChainReady();
        }


        if (!loaderStates.containsKey(loader) && loader instanceof AsyncAdLoader) {
            // 未加载的异步竞价广告先发起加载
            if (loader.isBidType() && loader.isClientBid() && !loader.loaded && !loader.bidInvalid) {
                loaderStates.put(loader, false);
                sendLoadMessage(loader);
                DebugLogger2.logLongMessage(tag, logPrefix + StringDecoder.decrypt("") + loader.getSourceName() + StringDecoder.decrypt("") + loader.getPositionId() + StringDecoder.decrypt(""));
                ((AsyncAdLoader) loader).startAsyncLoad();
                loader.loadTracker.setStartTime(SystemClock.uptimeMillis());
                return;
            }
        }

        DebugLogger2.logLongMessage(tag, logPrefix + StringDecoder.decrypt("") + loader.getSourceName() + StringDecoder.decrypt("") + loader.getPositionId() + StringDecoder.decrypt(""));
        loadHandler.removeMessages(1, loader);
        loaderStates.remove(loader);
        if (isLoaderUsable(loader)) {
            if (loader.loaded) {
                releaseKey(loader);
                log.append(StringDecoder.decrypt(""));
                unlinkLoader(loader, false);
                saveLoader(handlerSlot, loader);
                log.append(StringDecoder.decrypt(""));
                addLoader(loader);
            }
            AdLoader nextLoader = findBestReadyLoader();
            if (nextLoader != null) {
                nextLoader.setController(this);
                DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt("") + nextLoader.getPositionId() + StringDecoder.decrypt("") + nextLoader.getEcpm(), shown);
                if (!loading) {
                    log.append(StringDecoder.decrypt(""));
                    unlinkLoader(nextLoader, false);
                    insertLoader(nextLoader);
                }
            }
            if (allLoadersReady()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (nextLoader != null) {
                    filled = true;
                    DebugLogger2.writeChunkedLog(tag, logPrefix + nextLoader.getPositionId() + StringDecoder.decrypt("") + nextLoader.getSource().getSourceType() + StringDecoder.decrypt("") + nextLoader.getOwnerNode(), shown);
                }
                scheduleBidding();
            } else {
                DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
            }
            return;
        }
        if (allLoadersReady() && findBestReadyLoader() != null) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            scheduleBidding();
            return;
        }
        if (allLoadersFailed()) {
            mainHandler.removeCallbacksAndMessages(null);
            DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
            strategy2.onAllFailed();
        }
    }

    /**
     * 调度竞价，主线程调用runBiddingRound
     */
    public void scheduleBidding() {
        ThreadUtils.postToMain(this::runBiddingRound, false);
    }

    /**
     * 启动链表中所有loader的加载，并设置超时任务
     */
    @Override
    public void display() {
        loaderList.clear();
        if (!strategy2.isReady())
            return;
        AdLoader loader = head;
        DebugLogger2.logText(tag, logPrefix +
                StringDecoder.decrypt("") +
                StringDecoder.decrypt(adSwitchOn ? "" : ""));
        while (loader != null) {
            String typeLabel = StringDecoder.decrypt(loader.isServerBid() ? "" :
                    loader.isClientBid() ? "" :
                            loader.isBidType() ? "" : "");
            DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt("") + loader.getIndex() +
                    StringDecoder.decrypt("") + loader.getPositionId() +
                    StringDecoder.decrypt("") + loader.getSource().getSourceType() +
                    StringDecoder.decrypt("") + typeLabel +
                    StringDecoder.decrypt(""), shown);
            loader.startLoad();
            getHandler().onLoadStart(adKey);
            loader = loader.getNext();
        }
        mainHandler.postDelayed(strategy2.getTimeoutRunnable(), timestamp);
        new XYAdHandler.LoadStarter(handler).start();
    }

    /**
     * 判断该loader是否为可使用状态
     *
     * @param loader loader
     */
    public boolean isLoaderUsable(AdLoader loader) {
        if (loader.isBidType() && loader.isClientBid() && loader.hasBidResult() && !loader.bidInvalid) {
            return true;
        } else if (loader.finished && loader.loaded) {
            return true;
        }
        return false;
    }

    /**
     * loader就绪回调，触发竞价或加载
     */
    @Override
    public void onLoaderReady(AdLoader loader) {
        DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt("") + loader.getIndex() + StringDecoder.decrypt("") + loader.getPositionId() + StringDecoder.decrypt(""), shown);
        log.append(StringDecoder.decrypt("")).append(loader.getPositionId()).append(StringDecoder.decrypt("")).append(loader.getSourceId()).append(StringDecoder.decrypt(""));
        if (adSwitchOn) {
            handleLoaderReady(loader);
        } else {
            onLoaderResult(loader);
        }
        loadAd();
    }

    /**
     * 无可加载广告时结束本轮加载，有兜底广告则通知成功，否则通知失败
     */
    public void onNoAdAvailable() {
        loadAd();
        tryFillLoader(null);
        AdLoader fallbackLoader = getBestLoader();
        if (fallbackLoader != null) {
            started = true;
            DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
            ThreadUtils.runOnMainThread(() -> onLoaderLoaded2(fallbackLoader));
        } else {
            DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt("") + unitId, shown);
            DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt(""), shown);
            ThreadUtils.runOnMainThread(this::onLoadFailed);
        }
        loading = true;
        if (handler != null) {
            handler.notifyComplete(handlerSlot);
        }
    }

    /**
     * 返回父链头
     *
     * @return 父节点（可能为null）
     */
    public AdChainNode getParent2() {
        return parent2;
    }

    @Override
    public void release() {
        strategy2.stop();
    }

    public boolean allLoadersBidded() {
        return findTopLoader() != null;
    }

    public void onLoaderDone2(AdLoader loader) {
        if (biddingMode) {
            loader.setBidPrice(0D);
        }
        // 加载结束
        loader.markLoadEnd();
        markShown(loader);
        if (adSwitchOn) {
            handleLoaderReady(loader);
        } else {
            onLoaderResult(loader);
        }
    }

    /**
     * 判断所有ssp和缓存广告是否就绪
     */
    public boolean allLoadersReady() {
        AdLoader node = head;
        int scanCount = MAX_SCAN_COUNT;
        while (node != null && scanCount > 0) {
            Boolean isReady = loaderStates.get(node);
            boolean clientBid = node.isClientBid();

            boolean isFinished = node.finished;
            if (!isFinished) {
                if (!(clientBid && Boolean.TRUE.equals(isReady))) {
                    return false;
                }

            }
            scanCount--;
            node = node.getNext();
        }
        if (scanCount == 0 && DebugLogger2.isEnabled()) {
            String message = logPrefix + StringDecoder.decrypt("");
            new Throwable();
        }
        return true;
    }

    public void setStrategy(AdStrategy adStrategy) {
        strategy2 = adStrategy;
        pending = adStrategy instanceof PreloadStrategy || adStrategy instanceof BiddingStrategy;
    }

    /**
     * 获取最佳Loader：链表已填充时从链表取，链表为空且允许时从默认链表兜底
     *
     * @param forceFetch 是否允许从默认链表获取
     * @return 最佳AdLoader，无则返回null
     */
    @Override
    public AdLoader findBestLoader(boolean forceFetch) {
        AdLoader bestLoader = null;
        if (filled) {
            bestLoader = head;
            if (bestLoader != null) {
                return bestLoader.findShowable();
            }
            if (!forceFetch) {
                return null;
            }
            bestLoader = fetchLoaderDefault(false);
            if (bestLoader != null) {
                DebugLogger2.writeChunkedLog(tag, logPrefix + StringDecoder.decrypt("") + bestLoader.getPositionId(), shown);
                insertLoader(bestLoader);
                return getBestLoader();
            }
        }
        return null;
    }

    @Override
    public void update(Observable observable, Object data) {
        if (!(data instanceof AdSlot2)) {
            return;
        }
        AdSlot2 adSlot = (AdSlot2) data;
        String eventKey = adSlot.slotId;
        if (StringDecoder.decrypt("").equals(eventKey)) {
            // 加载触发
            DebugLogger2.logLongMessage(tag, logPrefix + StringDecoder.decrypt(""));
            if (adSwitchOn) {
                scheduleBidding();
            } else {
                scheduleLoad();
            }
            loadAd();
            return;
        }
        if (StringDecoder.decrypt("").equals(eventKey)) {
            // 更新配置返回
            logConfigBuffer(adSlot.adSource);
            onConfigChanged(adSlot.adSource);
            return;
        }
        if (StringDecoder.decrypt("").equals(eventKey)
        ) {
            DebugLogger2.logLongMessage(tag, logPrefix + StringDecoder.decrypt("") + adSlot.score);
            ThreadUtils.runOnMainThread(() -> onPriceUpdate(adSlot));
        }
    }

    public abstract void switchLoader(AdLoader loader, AdLoader currentLoader);
}
