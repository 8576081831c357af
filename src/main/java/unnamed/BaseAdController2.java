package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 借助加载状态跟踪器控制广告加载链的控制器
 */
public abstract class BaseAdController2 extends CascadeAdManager {
    public static final String logTag = StringDecoder.decrypt("");

    public List<LoaderEntry2> adList;
    public AdSourceStore adManager;
    public String slotId;
    public final LoaderCallback stateTracker;

    public BaseAdController2(AdContext adContext, PositionConfigBean positionConfigBean) {
        super(adContext);

        useLoaderTracker = true;

        this.stateTracker = new AdLoadScheduler(this);
    }

    @Override
    public void scheduleLoad() {
    }

    private void handleAdList(List<LoaderEntry2> adList) {
        this.adList = adList;
        stateTracker.setAdList(adList);
        finishLoading();
    }

    @Override
    public void destroy() {
        super.destroy();
        stateTracker.destroy();
        adList = null;
    }

    @Override
    public boolean canUseLoader(AdLoader loader) {
        return stateTracker.canUseLoader(loader);
    }

    @Override
    public boolean isHigherPriority(AdLoader loader, AdLoader compareLoader) {
        return stateTracker.isHigherPriority(loader, compareLoader);
    }

    @Override
    public void onLoaderLoaded(AdLoader loader) {
        stateTracker.onLoaderResultStart(loader, true);
        super.onLoaderLoaded(loader);
        stateTracker.onLoaderResultEnd(loader, true);
    }

    @Override
    public boolean isFinished() {
        return super.isFinished() || adList == null || adList.size() == 0;
    }

    /**
     * 初始化广告相关信息
     */
    public void prepareAds() {
        stateTracker.reset();
        stateTracker.bind(managerTag, positionName, getLogTag());
        adManager.bindPosition(getLogTag(), positionName);
    }

    @Override
    public void loadAd() {
        if (isDebugEnabled()) {
            DebugLogger2.logLongMessage(getLogTag(), positionName + StringDecoder.decrypt(""));
            AdLoader loader = firstLoader;
            while (loader != null) {
                String loaderState = stateTracker.getLoaderState(loader);
                DebugLogger2.logLongMessage(getLogTag(), positionName + StringDecoder.decrypt("") + loader.getSourceName() + StringDecoder.decrypt("") + loader.positionId + StringDecoder.decrypt("") + loaderState);
                loader = loader.getNextLoader();
            }
            if (currentLoader != null) {
                DebugLogger2.logText(getLogTag(), positionName + StringDecoder.decrypt("") + currentLoader.getSourceName() + StringDecoder.decrypt("") + currentLoader.positionId + StringDecoder.decrypt("") + currentLoader.getStatus() + StringDecoder.decrypt(""));
            }
            DebugLogger2.logLongMessage(getLogTag(), positionName + StringDecoder.decrypt(""));
        }
        super.loadAd();
    }

    public String getLogTag() {
        return logTag;
    }

    @Override
    public void display() {
        DebugLogger2.logLongMessage(managerTag, positionName + StringDecoder.decrypt("") + slotId + StringDecoder.decrypt(""));

        prepareAds();

        if (shouldSkip()) {
            return;
        }

        if (isLoadRequired()) {
            DebugLogger2.logIfEnabled(managerTag, slotId + StringDecoder.decrypt(""));
            onEmptyResult();
            release();
        } else {
            adManager.requestAds(this::handleAdList);
        }

    }

    @Override
    public void onLoaderReady(AdLoader loader) {
        stateTracker.onLoaderResultStart(loader, false);
        super.onLoaderReady(loader);
        stateTracker.onLoaderResultEnd(loader, false);
    }

    @Override
    public boolean isLoaderExpired(AdLoader loader) {
        return super.isLoaderExpired(loader) || loader.isExpired();
    }

    @Override
    public void onCycleStart() {
        stateTracker.onCycleStart();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    public boolean shouldSkip() {
        return false;
    }

    /**
     * 空结果回调（子类场景处理）
     */
    public void onEmptyResult() {

    }

    public void finishLoading() {
        if (isDestroyed) {
            return;
        }
        loaderRecords.clear();
        if (isFinished()) {
            DebugLogger2.logLongMessage(managerTag, positionName + StringDecoder.decrypt(""));
            release();
        } else {
            loadTrace.append(slotId).append(StringDecoder.decrypt(""));
            stateTracker.start();
            loaderQueue.head = firstLoader;
        }
    }

    /**
     * 是否可用缓存
     */
    public abstract boolean isCacheAvailable();

    /**
     * 为 true 时不发起广告请求，直接按空结果处理并释放（由子类决定）
     */
    public abstract boolean isLoadRequired();

    public boolean isDebugEnabled() {
        return DebugLogger2.isEnabled();
    }

}
