// Stand-in for the xiang.yun scene SDK's base of ad-source loaders: a loader that loads no ad and
// reports the failure to its listener.
package com.xiang.yun.major.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.core.XYAdHandler;
import com.xiang.yun.major.adcore.global.AdSourceType;

import unnamed.AdConfig;
import unnamed.AdInfo2;
import unnamed.AdListener;
import unnamed.AdCreateCallback;
import unnamed.AdRequest;
import unnamed.AdStatInfo2;

public abstract class AdLoader {
    public final Context context;
    public final AdRequest adRequest;
    public final PositionConfigBean.PositionConfigItem positionConfig;
    public final AdConfig adConfig;
    public AdListener adListener;
    public String positionId;
    public String adPositionId;
    public String logTag = "AdLoader";
    public boolean loaded;
    private XYAdHandler adHandler;

    public AdLoader(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfig,
                    AdListener adListener, AdConfig adConfig, String positionId) {
        this.context = context;
        this.adRequest = adRequest;
        this.positionConfig = positionConfig;
        this.adListener = adListener;
        this.adConfig = adConfig;
        this.positionId = positionId;
        this.adPositionId = positionId;
    }

    public AdSourceType getAdSourceType() { return AdSourceType.ERROR; }
    public AdRequest getSourceAdapter() { return adRequest; }
    public boolean isPostedEvent() { return false; }
    public void reportLoadedInfo() { }
    public boolean isVideoAd() { return false; }
    public AdInfo2 getAdInfo() { return null; }
    public XYAdHandler getAdHandler() { return adHandler; }
    public void setAdHandler(XYAdHandler adHandler) { this.adHandler = adHandler; }
    public void setAdHandler(XYAdHandler adHandler, String scene) { this.adHandler = adHandler; this.scene = scene; }
    public String getPositionId() { return positionId; }
    public boolean isLoaded() { return loaded; }

    /** Loads nothing: the loader reports that there is no ad. */
    public void load() { loadAsError(); }

    public void loadAsError() { onLoadFailed(XYAdHandler.NO_AD); }

    public void onLoadFailed(String message) {
        if (adListener != null) adListener.onAdFailed(message);
    }

    public void show(Activity activity) { }
    public void show(Activity activity, int showType) { }
    public void destroy() { adListener = null; }

    // ---- State and members the app's ad engine (unnamed/*) reads and sets on its loaders. A stand-in loader
    // never loads an ad, so it is never loaded, cached, shown or bid; the engine's chain links and tags are kept.
    // The other members typed with the engine's own classes (getOwnerNode: AdChainNode; get/setAdAgent: CascadeAdAgent;
    // setAdManager: CascadeAdManager; setController: AdLoadController; get/setLoadController: AdSwitchLoader) are not
    // here while those classes stay out of the build: naming them tied this stand-in, and every screen that shows
    // an ad through XYAdHandler, to their compile errors. They go back with those classes.
    public boolean finished;
    public boolean loadFinished;
    public boolean loadSucceed;
    public boolean loadSuccess;
    public boolean reported;
    public boolean consumed;
    public boolean bidInvalid;
    public boolean isCache;
    public Integer weight;
    public int ecpmRank;
    public String sourceLabel;
    private final AdStatInfo2 statisticsAdBean = new AdStatInfo2();
    public final AdStatInfo2 loadTracker = statisticsAdBean;

    private AdLoader next;
    private AdLoader prev;
    private AdLoader runnerUp;
    private AdLoader winner;
    private AdLoader fallbackLoader;
    private AdLoader secondaryLoader;
    private XYAdRequest xyAdRequest;
    private PositionConfigBean positionConfigBean;
    private String scene;
    private long timeout;
    private int loaderType;
    private int index;
    private double bidPrice;
    private unnamed.AdChainNode chain;
    private boolean available = true;
    private boolean handled;
    private boolean showCountLimited;
    private String showFailReason;

    public AdRequest getSource() { return adRequest; }
    public AdRequest getAdSource() { return adRequest; }
    public AdRequest getSourceConfig() { return adRequest; }
    public PositionConfigBean.PositionConfigItem getPositionConfig() { return positionConfig; }
    public void setPositionConfig(PositionConfigBean positionConfigBean) { this.positionConfigBean = positionConfigBean; }
    public XYAdRequest getAdRequest() { return xyAdRequest; }
    public void setAdRequest(XYAdRequest request) { this.xyAdRequest = request; }
    public AdStatInfo2 getStatisticsAdBean() { return statisticsAdBean; }
    public AdCreateCallback getAdCreateCallback() { return null; }
    public XYAdHandler getHandler() { return adHandler(); }
    public XYAdHandler getOwnerHandler() { return adHandler(); }
    private XYAdHandler adHandler() { return getAdHandler(); }

    public AdLoader getNext() { return next; }
    public AdLoader getNextLoader() { return next; }
    public void setNext(AdLoader next) { this.next = next; }
    public AdLoader getPrev() { return prev; }
    public void setPrev(AdLoader prev) { this.prev = prev; }
    public void setRunnerUp(AdLoader runnerUp) { this.runnerUp = runnerUp; }
    public void setWinner(AdLoader winner) { this.winner = winner; }
    public void setFallbackLoader(AdLoader loader) { this.fallbackLoader = loader; }
    public void setSecondaryLoader(AdLoader loader) { this.secondaryLoader = loader; }
    public AdLoader getParentLoader() { return null; }
    public AdLoader getCacheLoader() { return this; }
    public AdLoader toCacheLoader() { return this; }
    /** The first loader of this chain that has an ad: none, as no loader loads one. */
    public AdLoader findFirstReady() { return null; }
    public AdLoader findShowable() { return null; }
    public AdLoader getReadyLoader() { return null; }
    public AdLoader getAvailableLoader() { return null; }
    public void releaseChain() { next = null; prev = null; }
    /** The chain (unnamed.AdChainNode) this loader is linked into. */
    public unnamed.AdChainNode getChain() { return chain; }
    public void setChain(unnamed.AdChainNode chain) { this.chain = chain; }

    public double getEcpm() { return 0; }
    public double getCurrentEcpm() { return getEcpm(); }
    public double getBidScore() { return getEcpm(); }
    public double getScore() { return getEcpm(); }
    public void setBidPrice(double price) { this.bidPrice = price; }
    public int getPriority() { return 0; }
    public int getWeight() { return weight == null ? 0 : weight; }
    public int getOrder() { return index; }
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public int getUseCount() { return 0; }
    public int getHoldCount() { return 0; }
    public int getAdType() { return loaderType; }
    public int getAdStyle() { return 0; }
    public int getSourceType() { return 0; }
    public int getSourcePlatform() { return 0; }
    public void setLoaderType(int loaderType) { this.loaderType = loaderType; }
    public void setScene(String scene) { this.scene = scene; }
    public void setTimeout(long timeout) { this.timeout = timeout; }
    public void setAvailable(boolean available) { this.available = available; }
    public boolean isAvailable() { return available; }
    public void setHandled(boolean handled) { this.handled = handled; }
    public void setShowCountLimited(boolean limited) { this.showCountLimited = limited; }
    public void setShowFailReason(String reason) { this.showFailReason = reason; }

    public String getName() { return logTag; }
    public String getTypeName() { return String.valueOf(getAdSourceType()); }
    public String getSourceName() { return positionConfig == null ? null : positionConfig.getAdPlatform(); }
    public String getSubSourceName() { return null; }
    public String getPlatform() { return getSourceName(); }
    public String getSourceId() { return positionConfig == null ? null : positionConfig.getAdId(); }
    public String getSourceInfo() { return getSourceName(); }
    public String getAdPositionId() { return adPositionId; }
    public String getPlacementId() { return getSourceId(); }
    public String getListenerId() { return null; }
    public String getLoadId() { return null; }
    public String getCacheKey() { return positionId; }
    public String getDebugInfo() { return logTag + " " + positionId; }
    public String getLogInfo() { return getDebugInfo(); }
    public String getSummary() { return getDebugInfo(); }
    public String getWeightInfo() { return String.valueOf(weight); }

    public boolean canLoad() { return false; }
    public boolean isValid() { return false; }
    public boolean isInvalid() { return true; }
    public boolean isExpired() { return false; }
    public boolean isReserved() { return false; }
    public boolean isTrimmable() { return true; }
    public boolean isConsumed() { return consumed; }
    public boolean isLoadSucceed() { return loadSucceed; }
    public boolean isLoadSucceeded() { return loadSucceed; }
    public boolean isShown() { return false; }
    public boolean isShowFailed() { return showFailReason != null; }
    public boolean isCached() { return false; }
    public boolean isCacheAd() { return false; }
    public boolean isFromCache() { return false; }
    public boolean isPreloaded() { return false; }
    public boolean isFromBottomPool() { return false; }
    public boolean isFromHighEcpmPool() { return false; }
    public boolean isFromPrecheckPool() { return false; }
    public boolean isBidType() { return false; }
    public boolean isBidding() { return false; }
    public boolean isClientBid() { return false; }
    public boolean isServerBid() { return false; }
    public boolean isServerBidding() { return false; }
    public boolean hasBidResult() { return false; }
    /** A bid result handed down by the chain (AdChainNode.applyBidResults): a stand-in loader never bids. */
    public void setBidResult(unnamed.BidResults.BidResult result, unnamed.BidResults.BidResult parentResult) { }
    public boolean isSupportCascade() { return false; }
    public boolean isPrimaryType() { return false; }
    public boolean isSecondaryType() { return false; }
    public boolean isAdTypeOne() { return false; }
    public boolean isAdTypeTwo() { return false; }
    public boolean isAdTypeThree() { return false; }

    /** Starts a load: there is no ad, so the loader ends at once and reports the failure. */
    public void startLoad() { finished = true; loadFinished = true; load(); }
    public void markLoadEnd() { loadFinished = true; }
    public void recordLoadEnd() { loadFinished = true; }
    public void onShowFailed(String reason) { showFailReason = reason; }
    public void recordShowError(String reason) { showFailReason = reason; }
    public void markCached() { }
    public void markNormalCache() { }
    public void markSharedCache() { }
    public void markGlobalCache() { }
    public void prepareForCache() { }
    public void releaseCache() { }
    public void removeFromCache() { }
    public void markShown() { }
    public void markTaken() { consumed = true; }
    public void markUsed() { consumed = true; }
    public void markViewed() { }
}
