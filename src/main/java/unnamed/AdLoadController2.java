/*
 * Collects statistics for one ad position's load cycle into a single StatisticsData object and
 * sends them to StatisticsReporter at three stages: request, load and winner. handleOfferResult
 * turns reporting on and, when no request id exists yet, calls recordSuccess, which stamps the
 * record time, assigns a request id and reports the request. loadAd then needs that id and a
 * non-empty ad key; it copies eCPM data, computes a chain result code by walking chain nodes
 * through their parents, and reports the load. onAdReady and onAdShown store the outcome, and
 * processHandlerResult sets the load result and usually reports the winner found by
 * resolveWinnerId. The loaded and requesting flags decide whether logRequestStart must run loadAd
 * again first.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController2 {
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAILURE = 0;
    public static final String TAG = StringDecoder.decode("");
    /**
     * Shared mutable record for the whole cycle; every callback writes into it, and getStatistics
     * exposes the same instance.
     */
    private final StatisticsData statistics;
    /**
     * Set by markLoaded whenever a request id is generated, and cleared by processHandlerResult so
     * that the next loadAd creates a fresh id.
     */
    private final AtomicBoolean loaded;
    /**
     * Set only after loadAd passes its request-id and ad-key checks, and cleared together with
     * loaded once a result is processed.
     */
    private final AtomicBoolean requesting;
    private final String positionId;
    /**
     * Uptime of the first logRequestStart since the last reset; null means no start has been
     * recorded.
     */
    private Long requestStartTime;

    public AdLoadController2(String positionId) {
        this.positionId = positionId;
        this.statistics = new StatisticsData();
        this.statistics.setPositionId(positionId);
        this.loaded = new AtomicBoolean(false);
        this.requesting = new AtomicBoolean(false);
    }
    
    /**
     * Copies position metadata and the trace id into the statistics, and must receive a non-null
     * config.
     */
    public void fillStatistics(PositionConfigBean positionConfig, String traceId) {
        statistics.setPositionId(positionId);
        statistics.setAdPosName(positionConfig.getAdPosName());
        statistics.setAdPositionType(positionConfig.getAdPositionType());
        statistics.setAdPositionTypeName(positionConfig.getAdPositionTypeName());
        statistics.setVAdPosId(positionConfig.getVAdPosId());
        statistics.setVadPosName(positionConfig.getVadPosName());
        statistics.setStgId(positionConfig.getStgId());
        statistics.setStgName(positionConfig.getStgName());
        statistics.setCrowdId(positionConfig.getCrowdId());
        statistics.setTraceId(traceId);

        // Priority comes from the last configured item
        PositionConfigBean.PositionConfigItem lastItem;
        // An empty or null ad config list gives priority 0; otherwise the last item's priority is
        // used, e.g. items with priorities 5 and 3 give 3.
        if (positionConfig.getAdConfig() != null && positionConfig.getAdConfig().size() > 0) {
            lastItem = (PositionConfigBean.PositionConfigItem) positionConfig.getAdConfig().get(positionConfig.getAdConfig().size() - 1);
        } else {
            lastItem = null;
        }
        statistics.setPriority(lastItem != null ? lastItem.getPriorityS() : 0);
    }

    /**
     * Marks the statistics as coming from the default config (config type 0), while
     * applyPositionConfig uses 1 and reset uses 2; both then set config state to 1 or 2 depending
     * on whether any ad config items exist.
     */
    public void applyDefaultConfig(PositionConfigBean positionConfig) {
        statistics.setConfigType(0);
        statistics.setAutoStrategyId(positionConfig.getAutoStrategyId());
        statistics.setAutoStrategyType(positionConfig.getAutoStrategyType());
        
        boolean hasConfig = positionConfig.getAdConfig() != null && positionConfig.getAdConfig().size() > 0;
        if (hasConfig) {
            markHasConfig();
        } else {
            markNoConfig();
        }
    }

    public void applyPositionConfig(PositionConfigBean positionConfig) {
        statistics.setConfigType(1);
        statistics.setAutoStrategyId(positionConfig.getAutoStrategyId());
        statistics.setAutoStrategyType(positionConfig.getAutoStrategyType());
        
        boolean hasConfig = positionConfig.getAdConfig() != null && positionConfig.getAdConfig().size() > 0;
        if (hasConfig) {
            markHasConfig();
        } else {
            markNoConfig();
        }
    }

    /**
     * Overwrites the auto strategy id with the bid result's strategy id only when that id is
     * non-empty and differs from the stored one.
     */
    public void updateUnitId(BidConfig.BidResult bidResult) {
        String unitId = bidResult != null ? bidResult.strategyId : null;
        if (TextUtils.isEmpty(unitId)) return;
        
        String currentUnitId = statistics.getAutoStrategyId();
        // An empty stored id always falls through to the overwrite; an equal non-empty id leaves
        // the field untouched.
        if (!TextUtils.isEmpty(currentUnitId) && unitId.equals(currentUnitId)) return;
        
        statistics.setAutoStrategyId(unitId);
    }
    
    public void markHasConfig() {
        statistics.setConfigState(1);
    }
    
    public void markNoConfig() {
        statistics.setConfigState(2);
    }

    /**
     * Clears per-request fields for a new cycle but keeps the request id, so loadAd's request-id
     * check can still pass after a reset.
     */
    public void reset() {
        statistics.setRequestTime(0L);
        requestStartTime = null;
        statistics.setConfigType(2);
        statistics.setFirstRecord(null);
        statistics.setFirstStartTime(null);
        statistics.setLoadResult(-1);
        statistics.setEcpm(0.0);
        statistics.setBidEcpm(0.0);
        statistics.setExtraEcpm(-1.0);
        statistics.setExtraSourceName("");
        statistics.setExtraSourceId("");
        statistics.setConfigState(0);
    }

    public void setRequestTime(long requestTime) {
        statistics.setRequestTime(requestTime);
    }

    /**
     * Returns a timestamp, not a difference: the recorded request start uptime if there is one,
     * otherwise the current uptime.
     */
    public long getElapsedSince(String source) {
        long endTime = requestStartTime != null ? requestStartTime : SystemClock.uptimeMillis();
        DebugLogger2.logLongMessage(TAG,
                StringDecoder.decode("")
                        + positionId
                        + StringDecoder.decode("")
                        + source
                        + StringDecoder.decode("")
                        + endTime);
        return endTime;
    }

    /**
     * Does nothing unless reporting is enabled, and may start a load through ensureLoadReady
     * before it stamps the start time.
     */
    public void logRequestStart(XYAdHandler handler, String unitId, String source) {
        AdConfig2 config = SdkFacade.getConfig();
        if (!config.isReportingEnabled()) return;
        ensureLoadReady(handler);
        
        // Only the first call after a reset fixes requestStartTime; later calls just log the
        // current uptime beside the stored start.
        if (requestStartTime == null) {
            long ts = SystemClock.uptimeMillis();
            DebugLogger2.logLongMessage(TAG,
                    StringDecoder.decode("")
                            + unitId
                            + StringDecoder.decode("")
                            + source
                            + StringDecoder.decode("")
                            + ts);
            requestStartTime = ts;
        } else {
            DebugLogger2.logLongMessage(TAG,
                    StringDecoder.decode("")
                            + unitId
                            + StringDecoder.decode("")
                            + source
                            + StringDecoder.decode("")
                            + SystemClock.uptimeMillis()
                            + StringDecoder.decode("")
                            + requestStartTime);
        }
    }

    /**
     * Main load step, and it is also reached from logRequestStart through startLoad. It needs a
     * handler whose getHandlerResult returns non-null for the first chain node's ad key.
     */
    public void loadAd(XYAdHandler handler) {
        AdLoader loader = handler.getLoader();
        AdConfig config = handler.getAdConfig();
        String adKey   = (handler.getFirstChainNode() != null)? handler.getFirstChainNode().getAdKey(): "";
        
        String adName = extractName(config);
        // Enables reporting and, on the very first load, creates the request id and reports the
        // request before the checks below run.
        handleOfferResult(STATUS_SUCCESS, adName);
        
        // Without a request id (for example when the SDK is not initialised, so no id was created)
        // nothing is recorded or reported.
        if (statistics.getRequestId() == null) {
            DebugLogger2.logLongMessage(TAG, StringDecoder.decode(""));
            DebugLogger2.logLongMessage(TAG, StringDecoder.decode(""));
            return;
        }
        
        // A missing first chain node gives an empty key, which also stops the load here.
        if (TextUtils.isEmpty(adKey)) {
            DebugLogger2.logLongMessage(TAG, StringDecoder.decode(""));
            return;
        }

        // Marks a load in flight so that ensureLoadReady does not start another one while loaded
        // is also set.
        requesting.set(true);
        
        long now = SystemClock.uptimeMillis();
        statistics.setLoadTime(now);
        if (statistics.getFirstStartTime() == null) {
            statistics.setFirstStartTime(now);
        }
        
        // Time from the request record to this load, e.g. record at 1000 ms and load at 1250 ms
        // give 250.
        long loadMs = statistics.getLoadTime() - statistics.getRecordTime();
        long startMs = statistics.getStartCost();
        DebugLogger2.logLongMessage(TAG,
                StringDecoder.decode("")
                        + loadMs
                        + StringDecoder.decode("")
                        + startMs);

        AdTracker tracker = handler.getHandlerResult(adKey).getTracker();
        
        // A tracker with an extra source id supplies all eCPM fields. Without one, the extra
        // fields reset to -1 and empty when a config exists (state 1); in any other state only the
        // extra eCPM becomes 0, and the old source fields stay as they were.
        if (tracker != null && !TextUtils.isEmpty(tracker.getExtraSourceId())) {
            statistics.setEcpm(tracker.getEcpm());
            statistics.setBidEcpm(tracker.getBidEcpm());
            statistics.setExtraEcpm(tracker.getExtraEcpm());
            statistics.setExtraSourceId(tracker.getExtraSourceId());
            statistics.setExtraSourceName(tracker.getExtraSourceName());
        } else {
            if (statistics.getConfigState() == 1) {
                statistics.setExtraEcpm(-1.0);
                statistics.setExtraSourceId("");
                statistics.setExtraSourceName("");
            } else {
                statistics.setExtraEcpm(0.0);
            }
        }
        
        // Stays false unless the handler is cached and a loader is present.
        statistics.setLoaderReady(false);

        XYAdHandler.StateChecker twrapper = new XYAdHandler.StateChecker(handler);
        
        // A cached handler skips the chain walk: state 4 means a cached result with a loader, 3
        // means cached without one, and the chain result is fixed at -2.
        if (twrapper.isCached()) {
            if (loader != null) {
                statistics.setLoaderReady(true);
                statistics.setConfigState(4);
            } else {
                statistics.setConfigState(3);
            }
            statistics.setChainResultCode(-2);
        } else {
            // Wall-clock time around the chain walk, used only for the log line below.
            long computeStart = System.currentTimeMillis();

            int resultCode = resolveChainResult(handler.getFirstChainNode());
            statistics.setChainResultCode(resultCode);

            long computeEnd = System.currentTimeMillis();

            DebugLogger2.logLongMessage(TAG,
                    StringDecoder.decode("")
                            + statistics.getChainResultCode()
                            + StringDecoder.decode("")
                            + (computeEnd - computeStart)
                            + StringDecoder.decode(""));
        }

        // Keeps the first record of the cycle until reset clears it.
        if (statistics.getFirstRecord() == null) {
            statistics.setFirstRecord(statistics.getCurrentRecord());
        }
        
        // Only when loaded was false, for example after processHandlerResult cleared it, is a new
        // request id created here before the load is reported.
        if (loaded.compareAndSet(false, true)) {
            DebugLogger2.logLongMessage(TAG,
                    StringDecoder.decode(
                            ""));
            
            markLoaded();
        }
        
        DebugLogger2.logLongMessage(TAG, StringDecoder.decode(""));
        StatisticsReporter.reportLoad(statistics);
    }

    /**
     * Success path. The loader may be null, in which case the eCPM values from loadAd are kept.
     */
    public void onAdReady(XYAdHandler handler, AdLoader loader) {
        if (statistics.getRequestId() == null || !SdkFacade.getConfig().isReportingEnabled()) {
            DebugLogger2.logLongMessage(TAG, StringDecoder.decode(""));
            return;
        }

        if (loader != null) {
            statistics.setEcpm(loader.getStatisticsAdBean().getEcpm());
            statistics.setBidEcpm(loader.getStatisticsAdBean().getBidEcpm());
        }
        
        statistics.setSuccess(true);
        statistics.setErrorCode(0);
        // A response code of 200 means processHandlerResult always lets the winner be reported on
        // this path.
        statistics.setResponseCode(200);
        statistics.setErrorMessage("");
        
        DebugLogger2.logLongMessage(TAG, StringDecoder.decode(""));

        processHandlerResult(handler);
    }

    /**
     * Failure path. The error must be non-null, and the response code is left as it was, so a
     * value of 500 from elsewhere can suppress the winner report.
     */
    public void onAdShown(XYAdHandler handler, AdLoader loader, AdError2 error) {
        if (statistics.getRequestId() == null || !SdkFacade.getConfig().isReportingEnabled()) {
            DebugLogger2.logLongMessage(TAG, StringDecoder.decode(""));
            return;
        }

        if (loader != null) {
            statistics.setEcpm(loader.getStatisticsAdBean().getEcpm());
            statistics.setBidEcpm(loader.getStatisticsAdBean().getBidEcpm());
        }
        
        statistics.setSuccess(false);
        statistics.setFailCode(error.getCode());
        statistics.setErrorMessage(error.getMessage());

        DebugLogger2.logLongMessage(TAG, StringDecoder.decode(""));

        processHandlerResult(handler);
    }

    /**
     * Decides whether to finish the cycle. The winner report is held back only when the response
     * code is 500, the ad source key is non-empty and that source's handler result is not yet
     * handled. That result is then marked handled, so a second call for the same source goes
     * ahead.
     */
    private void processHandlerResult(XYAdHandler handler) {
        boolean allowEscalation = true;
        if (statistics.getResponseCode() == 500) {
            String code = statistics.getAdSourceKey();
            if (!TextUtils.isEmpty(code)) {
                HandlerResult res = handler.getHandlerResult(code);
                allowEscalation = res.isHandled();
                if (!allowEscalation) res.setHandled(true);
            }
        }

        // The load result is updated even when the winner report is held back.
        statistics.setLoadResult(resolveChainResult(handler.getFirstChainNode()));
        
        // Clearing both flags makes the next logRequestStart trigger a new loadAd with a new
        // request id.
        if (allowEscalation) {
            requesting.set(false);
            loaded.set(false);
            applyResult(handler.getFirstChainNode());
        } else {
            DebugLogger2.logLongMessage(TAG, StringDecoder.decode(""));
        }
    }

    /**
     * Not loaded: a new request id is created first and then loadAd runs. Loaded but not
     * requesting: loadAd runs with the existing id. Both flags set: nothing happens.
     */
    private void ensureLoadReady(XYAdHandler handler) {
        boolean wasLoaded = loaded.get();
        boolean wasRequesting = requesting.get();
        
        if (!wasLoaded || !wasRequesting) {
            if (!wasLoaded) {
                DebugLogger2.logLongMessage(TAG, StringDecoder.decode(
                        ""));
                
                markLoaded();
            } else {
                DebugLogger2.logLongMessage(TAG, StringDecoder.decode(
                        ""));
            }
            startLoad(handler);
        }
    }

    private void startLoad(XYAdHandler handler) {
        DebugLogger2.logLongMessage(TAG, StringDecoder.decode(""));
        loadAd(handler);
    }

    /**
     * The failure status only turns reporting on; it never records a request.
     */
    public void onAdSourceFailed(String adName) {
        handleOfferResult(STATUS_FAILURE, adName);
        DebugLogger2.logLongMessage(TAG, StringDecoder.decode(""));
    }

    private String extractName(AdConfig cfg) { return cfg != null ? cfg.getName() : null; }

    /**
     * Returns silently when the config is null or the SDK is not initialised, and reporting then
     * keeps its current setting.
     */
    private void handleOfferResult(int status, String name) {
        AdConfig2 config = SdkFacade.getConfig();
        if (config == null || !SdkFacade.isInited()) return;
        
        // Forcing reporting on here is what lets recordSuccess pass its own check when it is
        // called from this method.
        config.setReportingEnabled(true);
        // A request is recorded only once per id; later successes with an id already set are
        // ignored.
        if (status == STATUS_SUCCESS && TextUtils.isEmpty(statistics.getRequestId())) {
            recordSuccess(name);
        }
    }

    /**
     * Each call that passes the reporting check replaces the request id with a new unique one.
     */
    public void recordSuccess(String adType) {
        if (!SdkFacade.getConfig().isReportingEnabled()) {
            DebugLogger2.logLongMessage(TAG, StringDecoder.decode(
                    ""));
            
            return;
        }
        // Start point for the load delay that loadAd computes.
        statistics.setRecordTime(SystemClock.uptimeMillis());
        
        if (!TextUtils.isEmpty(adType)) statistics.setAdType(adType);
        
        DebugLogger2.logLongMessage(TAG, StringDecoder.decode(""));
        markLoaded();
        
        StatisticsReporter.reportRequest(statistics);
    }

    /**
     * Generates a new request id and sets loaded; callers such as recordSuccess, loadAd and
     * ensureLoadReady rely on both effects.
     */
    private void markLoaded() {
        statistics.setRequestId(DeviceIdUtil.createUniqueId());
        
        DebugLogger2.logLongMessage(TAG, StringDecoder.decode("") + statistics.getRequestId());
        
        loaded.set(true);
    }

    /**
     * Returns -1 for a null chain, -2 when unwrapping gives null, 0 when a node is empty and
     * pending, a loader's source type or a node type once a started node is found, and -2 when the
     * walk ends at a node with no parent.
     */
    private int resolveChainResult(AdChainNode chainNode) {
        DebugLogger2.logMultiline(TAG, StringDecoder.decode(""));
        if (chainNode == null) {
            DebugLogger2.logMultiline(TAG, StringDecoder.decode(
                    ""));
            return -1;
        }

        // Unwrapping can replace a type-0 controller with its inner node, or with null.
        AdChainNode node = unwrapWrapper(chainNode);
        if (node == null) {
            DebugLogger2.logMultiline(TAG, StringDecoder.decode(
                    ""));
            return -2;
        }

        int resultCode = -1;
        while (true) {
            DebugLogger2.logMultiline(TAG, StringDecoder.decode("") + node.getType());

            boolean filled = node.isFilled();
            boolean stopSlots = node.isFinished();
            // A filled node stops the walk with -2.
            if (filled) {
                DebugLogger2.logMultiline(TAG, StringDecoder.decode("") + node.getType());
                resultCode = -2;
                break;
            }

            // A finished node with no parent sets -2, but the walk still ends through the null
            // parent below; a finished node with a parent just moves upward.
            if (stopSlots) {
                if (node.getParent() == null) {
                    resultCode = -2;
                    DebugLogger2.logLongMessage(TAG, StringDecoder.decode(
                            ""));
                }
                
            } else {
                // A node counts as started when its chain is not valid.
                boolean hasStarted = !node.isValidChain();
                // Checked before the started test, so an empty pending node returns 0 even if it
                // has started.
                if (node.isEmpty() && node.isPending()) {
                    resultCode = 0;
                    DebugLogger2.logMultiline(TAG, StringDecoder.decode("") + resultCode);
                    break;
                }
                
                // A pending started node reports the source type of its first unfinished loader,
                // or -2 if there is none; a non-pending one reports its own type.
                if (hasStarted) {
                    if (node.isPending()) {
                        resultCode = -2;
                        AdLoader loadFirstUnfinished = node.getFirstUnfinished();
                        if (loadFirstUnfinished != null) {
                            resultCode = loadFirstUnfinished.getSourceType();
                        }
                        DebugLogger2.logMultiline(TAG, StringDecoder.decode("") + resultCode);
                    } else {
                        resultCode = node.getType();
                        DebugLogger2.logMultiline(TAG, StringDecoder.decode("") + resultCode);
                    }
                    
                    break;
                }

                // An unstarted node with no parent ends the walk with -2.
                if (node.getParent() == null) {
                    DebugLogger2.logLongMessage(TAG, StringDecoder.decode(""));
                    resultCode = -2;
                    break;
                }
            }

            node = node.getParent();
            if (node == null) break;
        }

        return resultCode;
    }

    public void onBidResult(AdChainNode firstChainNode) {
        DebugLogger2.logLongMessage(TAG, StringDecoder.decode(
                ""));
        applyResult(firstChainNode);
    }

    /**
     * Stores the winner type and always reports it, even when the result is -1 or -2.
     */
    private void applyResult(AdChainNode firstChainNode ) {
        int winner = resolveWinnerId(firstChainNode);
        statistics.setWinnerType(winner);
        DebugLogger2.logLongMessage(TAG, StringDecoder.decode(""));
        StatisticsReporter.reportWinner(statistics);
    }

    /**
     * Walks up from the unwrapped node. Its result is -1 for a null chain or a CascadeAdAgent, -2
     * when unwrapping gives null, or the type of the first node that is bidding or filled. A
     * started node with no parent gives -1, and the walk also gives -1 when it runs out of nodes.
     */
    public int resolveWinnerId(AdChainNode chainNode) {
        DebugLogger2.logMultiline(TAG, StringDecoder.decode(""));
        if (chainNode == null) {
            DebugLogger2.logMultiline(TAG, StringDecoder.decode(""));
            return -1;
        }
        
        AdChainNode node = unwrapWrapper(chainNode);
        if (node == null) {
            DebugLogger2.logMultiline(TAG, StringDecoder.decode(""));
            return -2;
        }
        
        if (node instanceof CascadeAdAgent) {
            DebugLogger2.logMultiline(TAG, StringDecoder.decode(""));
            return -1;
        }
        
        int winner = -1;
        while (true) {
            DebugLogger2.logMultiline(TAG, StringDecoder.decode("") + node.getType());

            if (node.isBidding()) {
                winner = node.getType();
                DebugLogger2.logMultiline(TAG, StringDecoder.decode("") + winner);
                break;
            }
            
            boolean isLeaf = node.getParent() == null;
            boolean ready = node.isStarted();
            // This check runs before the filled check, so a started node with no parent returns -1
            // even if it is filled.
            if (isLeaf && ready) {
                DebugLogger2.logMultiline(TAG, StringDecoder.decode(
                        ""));
                return -1;
            }
            
            if (node.isFilled()) {
                winner = node.getType();
                DebugLogger2.logMultiline(TAG, StringDecoder.decode("") + winner);
                break;
            }

            node = node.getParent();
            if (node == null) break;
        }
        
        return winner;
    }

    // A type-0 load controller wraps the node that is actually evaluated
    private AdChainNode unwrapWrapper(AdChainNode node) {
        // Only a type-0 AdLoadController is unwrapped; any other node is evaluated as it is.
        if (node.getType() == 0 && node instanceof AdLoadController) {
            return ((AdLoadController) node).getParent2();
        }
        
        return node;
    }

    /**
     * Returns the current request id, which changes each time markLoaded runs.
     */
    public String getUnitId() {
        return statistics.getRequestId();
    }

    /**
     * Returns the live object, not a copy, so callers see later updates.
     */
    public StatisticsData getStatistics() {
        return statistics;
    }
}
