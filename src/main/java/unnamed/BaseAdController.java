/*
 * Ad controller that may run a one-time strategy load before showing. tryLoadAd either uses a
 * cached strategy table at once or registers a timed callback with AdStrategyManager and waits for
 * it. On either path onLoadResult reports the ready state to the state listener, applies bid
 * results with zero weights for each configured platform, and sets strategyLoaded so the load is
 * tried only once. checkAndShow treats a pending load as shown by storing a placeholder BidResult,
 * and reportResult passes that result to the listener.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseAdController extends CascadeAdManager {
    // 日志标签
    public final String logTag = StringCodec.decode("") + tag;
    // 广告配置
    public final PositionConfigBean positionConfig;
    // 广告结果
    public BidResults.BidResult adResult;


    public BaseAdController(AdConfig3 adInfo, PositionConfigBean adConfig) {
        super(adInfo);
        controllerName = StringCodec.decode("");
        this.positionConfig = adConfig;
        ControllerRegistry.register(controllerName);
        // The handler is built last, after positionConfig is assigned and the name registered, and
        // receives this controller and getLoadCallback().
        loadHandler = new AdLoadHandler(this, adConfig, adInfo, getLoadCallback());
    }

    private void updateReadyState(boolean ready) {
        if (getStateListener() != null){
            getStateListener().onReadyChanged(adKey, ready);
        }
    }

    /**
     * Used only on the asynchronous path: delivers the result first, then ends the controller
     * through onFinish.
     */
    private void finishCallback(ConsentProvider<Boolean> callback, Boolean bidResult) {
        callback.call(bidResult);
        onFinish();
    }

    /**
     * Each configured platform gets weight 0.0; a platform listed twice keeps one key, and a null
     * config or item list yields an empty map.
     */
    private Map<String, Double> createPlatformWeights() {
        Map<String, Double> weights = new HashMap<>();
        if (positionConfig != null && positionConfig.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem item : positionConfig.getAdConfig()) {
                weights.put(item.getAdPlatform(), 0.0);
            }
        }
        return weights;
    }

    /**
     * The success flag is ignored; readiness comes from resultMap, unitId and getExtraConfig().
     * Setting strategyLoaded makes every later tryLoadAd return false.
     */
    private void onLoadResult(Boolean success) {
        updateReadyState(BidResults.hasValidResult(resultMap, unitId, getExtraConfig()));
        applyBidResults(createPlatformWeights(), this);
        strategyLoaded = true;
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public boolean checkAndShow() {
        if (tryLoadAd()) {
            // A pending strategy load counts as shown, with a placeholder result carrying zero
            // values for unitId.
            adResult = BidResults.BidResult.create(unitId, 0.0, 0.0, StringCodec.decode(""));
            return true;
        }
        return super.checkAndShow();
    }
    @Override
    public void reportResult() {
        if (getStateListener() != null){
            getStateListener().onResult(adKey, adResult);
        }
    }

    @Override
    public String getLogTag() {
        return logTag;
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public boolean checkAdsLoaded() {
        // Returns true when there is nothing to check or every entry is null, e.g. {a: null, b:
        // null} gives true while {a: null, b: r} gives false.
        if (resultMap == null || resultMap.size() == 0) {
            return true;
        }
        boolean hasBid = false;
        for (BidResults.BidResult adResult : resultMap.values()) {
            if (adResult != null) {
                hasBid = true;
                break;
            }
        }
        if (!hasBid) {
            DebugLogger2.logIfEnabled(tag, StringCodec.decode(""));
        }
        return !hasBid;
    }

    /**
     * 尝试策略加载广告
     */
    public boolean tryLoadAd() {
        // Proceeds only with the switch off, a max count of exactly 1 and no earlier strategy
        // load; e.g. maxCount 2 returns false at once.
        if (adSwitchOn || maxCount != 1 || strategyLoaded) {
            return false;
        }
        DebugLogger2.logLongMessage(tag,
                logPrefix + StringCodec.decode(""));
        ConsentProvider<Boolean> callback = this::onLoadResult;
        AdAutoStrategyTable adCache = AdConfigCache.getAdCache();
        // The asynchronous branch returns true to mean the result is still pending; the
        // synchronous branch delivers adCache != null immediately and returns false.
        if (adCache == null && !AdStrategyManager.getInstance().isLoaded()) {
            // 策略尚未加载，异步等待加载结果
            ConsentProvider<Boolean> weakRefListener = b -> finishCallback(callback, b);
            CallbackWrapper consentListener = new CallbackWrapper<>(weakRefListener);
            TimeoutCallback objectAsyncConsentProvider = new TimeoutCallback<>(consentListener, 60, false);
            // Once complete, the callback removes itself from the manager so it does not stay
            // registered.
            objectAsyncConsentProvider.setOnComplete(() -> AdStrategyManager.getInstance().removeCallback(objectAsyncConsentProvider));
            AdStrategyManager.getInstance().addCallback(objectAsyncConsentProvider);
            return true;
        } else {
            callback.call(adCache != null);
        }
        return false;
    }
}
