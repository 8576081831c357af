// Stand-in for the xiang.yun scene SDK's ad handler: loads no ad. load() tells the listener
// "no ad" through onAdFailed on the main thread; show() shows nothing; nothing is ever ready.
package com.xiang.yun.major.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiang.yun.common.base.common.ad.XYAdPath;
import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import unnamed.AdConfig;
import unnamed.AdInfo2;
import unnamed.AdListener;

public class XYAdHandler extends Handler {
    public static final String NO_AD = "no ad (ad SDK stand-in)";

    private final Context context;
    private final XYAdRequest request;
    private final AdConfig adConfig;
    private AdListener listener;
    private AdLoader loader;
    private String tag;
    private boolean destroyed;
    private boolean finished;

    public XYAdHandler(Context context, XYAdRequest request) {
        this(context, request, null, null);
    }

    public XYAdHandler(Context context, XYAdRequest request, AdConfig adConfig) {
        this(context, request, adConfig, null);
    }

    public XYAdHandler(Context context, XYAdRequest request, AdConfig adConfig, AdListener listener) {
        super(Looper.getMainLooper());
        this.context = context;
        this.request = request;
        this.adConfig = adConfig;
        this.listener = listener;
    }

    public static XYAdHandler copyOf(XYAdHandler other) {
        return new XYAdHandler(other.context, other.request, other.adConfig, other.listener);
    }

    public void setAdListener(AdListener listener) { this.listener = listener; }
    public void setLoadListener(AdListener listener) { this.listener = listener; }

    /** Asks for an ad: there is none, so the listener hears onAdFailed. */
    public void load() {
        post(() -> {
            finished = true;
            AdListener l = listener;
            if (!destroyed && l != null) l.onAdFailed(NO_AD);
        });
    }

    public void loadAd() { load(); }
    /** Loads one bottom-pool item (BottomAdPoolManager). */
    public void loadAd(unnamed.AdRequestItem item) { load(); }
    public void loadPushCacheSafe() { load(); }
    public void loadCached() { load(); }
    public void loadCachedWithUpdate() { load(); }
    /** Loads again from a pooled loader, with that loader's statistics record (AdPreloader2). */
    public void reuseCachedAd(unnamed.AdStatInfo2 statisticsAdBean) { load(); }
    public void loadWithUpdate() { load(); }
    public void loadPosition() { load(); }
    public void loadVirtualPosition() { load(); }
    public void refreshAd() { load(); }

    /** Nothing is loaded, so nothing is shown. */
    public void show(Activity activity) { }
    public void showAd(Activity activity, int index) { }

    public void destroy() {
        destroyed = true;
        listener = null;
        removeCallbacksAndMessages(null);
    }

    public void destroyAd() { destroy(); }
    public void closeAd() { }
    public void pauseAd() { }
    public void resumeAd() { }
    public void trackMGet() { }
    public void trackMPrepare() { }

    // Names the host's obfuscated callers use for the same members.
    public void oo0Oo00o(AdListener listener) { setAdListener(listener); }
    public void oOO000OO() { load(); }
    public void oOoOOO0(Activity activity) { show(activity); }
    public void OoooOOo() { destroy(); }
    public void O0000(String tag) { setCustomTag(tag); }
    public void o0OOoOOO(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long first, long second) { applyHighEcpmConfig(item, first, second); }
    public AdInfo2 o0OoOooO() { return getCurrentAdInfo(); }

    public void applyHighEcpmConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long first, long second) { }

    public AdConfig getAdConfig() { return adConfig; }
    public unnamed.AdRequest getAdDisplay() { return null; }
    public AdLoader getLoader() { return loader; }
    public AdLoader getAdLoader() { return loader; }
    public void attachLoader(AdLoader loader) { this.loader = loader; }
    public AdInfo2 getCurrentAdInfo() { return null; }

    public String getPositionId() { return request == null ? null : request.getPositionId(); }
    public String getPosition() { return getPositionId(); }
    public String getPlacementId() { return getPositionId(); }
    public String getRequestId() { return request == null ? null : request.getRequestId(); }
    public String getAdTag() { return tag; }
    public String getTag() { return tag; }
    public void setCustomTag(String tag) { this.tag = tag; }
    public void setScene(String scene) { }
    public void setUserData(String data) { }
    public void setAdPath(XYAdPath path) { }
    public String getSessionId() { return null; }
    public String getTraceId() { return null; }
    public String getAdCode() { return null; }
    public String getAdSource() { return null; }
    public String getAdTitle() { return null; }
    public String getAdDescription() { return null; }
    public String getConfigValue(String key) { return null; }
    public String getExtraValue(String key) { return null; }
    public int getPriority() { return 0; }
    public int getSourceType() { return 0; }
    public int getSourceIndex(String key) { return 0; }
    public int getAdType() { return 0; }
    public int getAdStyle() { return 0; }
    public Double getEcpm() { return 0.0; }
    public Double getFloorPrice() { return null; }

    public boolean isAdEnabled() { return false; }
    public boolean isBiddingEnabled() { return false; }
    public boolean isFloorPriceEnabled() { return false; }
    public boolean hasFloorPrice() { return false; }
    public boolean isLoaded() { return false; }
    public boolean isLoading() { return false; }
    public boolean isReady() { return false; }
    public boolean isPlaying() { return false; }
    public boolean isPlayingVideo() { return false; }
    public boolean isVideoLoaded() { return false; }
    public boolean isVideoCompleted() { return false; }
    public boolean isInteractive() { return false; }
    public boolean isExpired() { return false; }
    public boolean isFinished() { return finished; }
    public boolean isDestroyed() { return destroyed; }
    public boolean needsConfigUpdate() { return false; }

    // Cache and pool keys of the SDK's ad pools: no pools here.
    public boolean canUseCache() { return false; }
    public boolean hasCache(String adKey) { return false; }
    public void removeCache(String adKey) { }
    /** The bid result of a chain round (AdChainNode.applyBidResults): no pools, nothing kept. */
    public void setBidResult(String adKey, unnamed.BidResults.BidResult result) { }
    public boolean isHoldingLoader(AdLoader loader) { return false; }
    public boolean isFirstSource() { return false; }
    public boolean isNormalCacheMode() { return false; }
    public boolean isDefaultCacheMode() { return false; }
    public boolean isSharedCacheMode() { return false; }
    public boolean isGlobalCacheMode() { return false; }
    public String getCacheKey() { return getPositionId(); }
    public String getSlotKey() { return getPositionId(); }
    public String getPositionKey() { return getPositionId(); }
    public String getSourceKey() { return getPositionId(); }
    public String getHighEcpmKey() { return getPositionId(); }
    public String getPrecheckKey() { return getPositionId(); }
    public String getBottomPoolKey() { return getPositionId(); }
    public String getPreloadKey() { return getPositionId(); }
    public String getBottomAdId() { return getPositionId(); }
    public String getLogTag() { return "XYAdHandler"; }
    public int getCacheScope() { return 0; }
    public void addTrace(String trace) { }
    public void onLoadStart(String adKey) { }
    public void onLoadComplete(String adKey) { }
    public void notifyComplete(String slot) { }
    public void onLoaderRemoved(String cacheKey, AdLoader loader) { }
    public boolean skipPreload(String adKey) { return false; }
    public void refresh(String slot) { }

    // Members the app's ad engine (unnamed/*) calls on its handler: no loader is ever held, nothing is loading.
    public unnamed.AdCallback getCallback() { return listener instanceof unnamed.AdCallback ? (unnamed.AdCallback) listener : null; }
    // (getHandlerResult: unnamed.HandlerResult, getFirstChainNode: unnamed.AdChainNode are not here
    // while those parts of the ad engine stay out of the build, as in AdLoader; they go back with them.)
    /** The first chain of this handler's load: none, as no load is ever started. */
    public unnamed.AdChainNode getChainHead() { return null; }
    public AdLoader obtainLoader(boolean maxCount, boolean auto) { return null; }
    public AdLoader findLoader(String key, String adKey, int index) { return null; }
    public void putLoader(String unitId, AdLoader loader) { }
    public void appendDebugInfo(String info) { }
    public String getConfigValue() { return null; }
    public boolean isLoading(String adKey) { return false; }
    public void markLoading(String adKey) { }
    public void finishLoad(String adKey) { }
    public void commit(String slot) { }
    public void onSlotUpdated(String slot) { }
    public int getLoadCount() { return 0; }
    public boolean isShared() { return false; }
    public String getSession() { return getSessionId(); }
    public String getUserAgent() { return null; }

    /** Helpers of the SDK's bidding and loading steps: record nothing. */
    public static class BidNotifier {
        public BidNotifier(XYAdHandler handler) { }
        public void send(Object result) { }
    }

    public static class LoadStarter {
        private final XYAdHandler handler;
        public LoadStarter(XYAdHandler handler) { this.handler = handler; }
        public void start() { if (handler != null) handler.load(); }
    }

    public static class StateChecker {
        public StateChecker(XYAdHandler handler) { }
        public boolean isCached() { return false; }
    }

    public static class BiddingRecorder {
        public BiddingRecorder(XYAdHandler handler) { }
        public void recordStart() { }
        public void recordBest(double score, String originType, String adKey) { }
    }
}
