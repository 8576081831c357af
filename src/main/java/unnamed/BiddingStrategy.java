package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class BiddingStrategy implements AdStrategy, OriginInfo {
    private String logTag;
    private final String TAG;
    private final AdLoadController controller;
    private final XYAdHandler adHandler;
    private final AtomicBoolean started;
    private long requestStartTime;
    private volatile boolean beanReceived;
    private volatile boolean timedOut;
    private final Runnable timeoutRunnable;

    public BiddingStrategy(AdLoadController controller) {
        this.controller = controller;
        this.TAG = controller.tag;
        this.adHandler = controller.handler;
        this.started = new AtomicBoolean(false);
        this.timedOut = false;
        this.timeoutRunnable = () -> onTimeout();
    }

    @Override
    public Runnable getStartTask() {
        return () -> startRequest();
    }

    @Override
    public boolean shouldContinue() {
        logTag = controller.logPrefix;
        if (controller.parent2 == null) markAllDone();
        Logger2.logLongMessage(TAG, logTag + StringCipher.decrypt(""));

        if (controller.isStopped()) {
            Logger2.logText(TAG, logTag + StringCipher.decrypt(""));
            markAllDone();
            loadNextOrFinish();
            return false;
        }
        return true;
    }

    private void startRequest() {
        controller.biddingMode = true;
        Logger2.logText(TAG, logTag + StringCipher.decrypt(""));
        startLoading();
    }

    @Override
    public void startLoading() {
        if (!started.compareAndSet(false, true)) return;
        Map<String, Double> expectedIncomes = computeSourceScores();
        new XYAdHandler.BiddingRecorder(controller.handler).recordStart();
        controller.loadHandler.postDelayed(timeoutRunnable, TIMEOUT_MS);
        requestAds(expectedIncomes, this);
    }

    private Map<String, Double> computeSourceScores() {
        Map<String, Double> expectedIncomesAll = new HashMap<>();
        AdLoader loader = controller.head;
        double maxBestScore = 0;
        double expectedIncome;
        String maxBestOriginType = StringCipher.decrypt("");

        while (loader != null) {
            if (loader.isBidding() || loader.isServerBidding()) {
                String originType = loader.getSource().getSourceType();
                if (loader.isLoadSucceed() || loader.isCache) {
                    expectedIncome = loader.getEcpm();
                } else {
                    expectedIncome = -1;
                }

                if (!expectedIncomesAll.containsKey(originType)) {
                    expectedIncomesAll.put(originType, expectedIncome);
                } else {
                    Double orDefault = expectedIncomesAll.get(originType);
                    if (orDefault == null) {
                        orDefault = -1D;
                    }
                    if (expectedIncome > orDefault) {
                        expectedIncomesAll.put(originType, expectedIncome);
                    }
                }

                if (expectedIncome > maxBestScore) {
                    maxBestScore = expectedIncome;
                    maxBestOriginType = originType;
                }
            }
            loader = loader.getNextLoader();
        }
        reportBestSource(maxBestScore, maxBestOriginType, controller.adKey);

        return expectedIncomesAll;
    }

    public void requestAds(Map<String, Double> expectedIncomes, OriginInfo originInfo) {
        if (AppContext.isDebug()) {
            Logger2.logLongMessage(TAG, logTag + StringCipher.decrypt("") + toJson(expectedIncomes));
        }
        ReportData reportData = ReportData.builder().sceneId(controller.sceneId).unitId(controller.unitId).adKey(controller.adKey).userAgent(controller.handler.getUserAgent()).session(controller.handler.getSession()).count(1).breakdown(expectedIncomes).origin(originInfo).build();
        requestStartTime = SystemClock.uptimeMillis();
        PositionRequester.get(controller.context).request(reportData);
    }

    private void reportBestSource(double maxBestScore, String maxBestOriginType, String adKey) {
        new XYAdHandler.BiddingRecorder(adHandler).recordBest(maxBestScore, maxBestOriginType, adKey);
    }

    private String toJson(Map<?, ?> expectedIncomes) {
        if (expectedIncomes != null && Logger2.isEnabled()) {
            return JSON.toJSONString(expectedIncomes);
        }
        return "";
    }

    private void onTimeout() {
        onFailed(500, StringCipher.decrypt(""));
        timedOut = true;
    }

    private void markAllDone() {
        controller.configMissing = true;
        controller.hasConfig = true;
    }

    @Override
    public void onStart() {
        if (!controller.paused) {
            controller.paused = true;
            Logger2.logLongMessage(TAG, logTag + StringCipher.decrypt(""));
            startLoading();
        }
    }

    @Override
    public void onBeanLoaded(PositionConfigBean configBean) {
        Logger2.logLongMessage(TAG, logTag + StringCipher.decrypt(""));
        controller.loadHandler.removeCallbacks(timeoutRunnable);
        if (timedOut) {
            Logger2.logLongMessage(TAG, logTag + StringCipher.decrypt(""));
            return;
        }
        if (configBean != null && configBean.getAdConfig() != null && configBean.getAdConfig().size() != 0) {
            if (controller.parent2 instanceof AdDisplayParent) {
                Logger2.logLongMessage(TAG, logTag + StringCipher.decrypt(""));
                beanReceived = true;
                long now = SystemClock.uptimeMillis();
                long elapsed = now - requestStartTime;
                AdDisplayParent dislayParent = (AdDisplayParent) controller.parent2;
                dislayParent.setElapsed(elapsed);
                dislayParent.setBean(configBean);
                loadNextOrFinish();
            } else {
                Logger2.logLongMessage(TAG, logTag + StringCipher.decrypt(""));
                onFailed(-500, StringCipher.decrypt(""));
            }
        } else {
            Logger2.logLongMessage(TAG, logTag + StringCipher.decrypt(""));
            onFailed(-500, StringCipher.decrypt(""));
        }
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        Logger2.logLongMessage(TAG, logTag + StringCipher.decrypt("") +
                errorCode + StringCipher.decrypt("") + errorMsg);
        controller.loadHandler.removeCallbacks(timeoutRunnable);
        if (timedOut) return;
        if (adHandler == null) return;
        if (adHandler.isDestroyed()) return;
        long now = SystemClock.uptimeMillis();
        AdTracker tracker = new AdTracker();
        tracker.setHandlerId(adHandler.hashCode());
        tracker.setAdKey(controller.adKey);
        tracker.setRequestId(adHandler.getRequestId());
        tracker.setStartTime(requestStartTime);
        tracker.setEndTime(now);
        tracker.setProvider(StringCipher.decrypt(""));
        tracker.setErrorCode(errorCode);
        tracker.setErrorMessage(errorMsg);
        tracker.setSourceName(StringCipher.decrypt(""));
        tracker.setTraceId(adHandler.getTraceId());
        tracker.setStatus(4);
        AdStatistics.report(tracker);

        loadNextOrFinish();
    }

    @Override
    public void loadNextOrFinish() {
        if (controller.parent2 != null && isBeanReceived()) {
            Logger2.logLongMessage(TAG, logTag + StringCipher.decrypt(""));
            controller.parent2.display();
            return;
        }
        if (!isBeanReceived()) {
            Logger2.logText(TAG, logTag + StringCipher.decrypt(""));
        } else {
            Logger2.logText(TAG, logTag + StringCipher.decrypt(""));
        }
        controller.filled = false;
        markAllDone();
        if (controller.adSwitchOn) controller.scheduleBidding();
        else controller.scheduleLoad();
    }

    private boolean isBeanReceived() {
        return beanReceived;
    }

    @Override
    public void onLoaderAttached() {
        boolean filledResult = false;
        AdLoader ready = controller.findBestReadyLoader();
        if (ready != null) {
            filledResult = true;
        }
        controller.filled = filledResult;
        if (!filledResult) controller.clearHead(true);
        // 执行下一个流程
        controller.scheduleBidding();
    }

    public static final int TIMEOUT_MS = 5000;
}
