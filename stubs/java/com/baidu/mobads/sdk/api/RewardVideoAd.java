// Stand-in for the Baidu (com.baidu.mobads) rewarded video: load tells the listener onAdFailed on the main thread; show does nothing, so no reward.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class RewardVideoAd {
    public static final String NO_AD = "no ad (ad SDK stand-in)";

    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        this(context, adPlaceId, listener, false);
    }

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) listener.onAdFailed(NO_AD); });
    }

    public void show() { }
    public String getECPMLevel() { return null; }
    public void biddingSuccess(String ecpm) { }
    public void biddingFail(String reason, HashMap<String, Object> params) { }
    public void setAppSid(String appSid) { }
    public void setUserId(String userId) { }
    public void setExtraInfo(String extraInfo) { }
    public void setDownloadAppConfirmPolicy(int policy) { }
    public void setRequestParameters(RequestParameters parameters) { }

    public interface RewardVideoAdListener {
        default void onAdShow() { }
        default void onAdClick() { }
        default void onAdClose(float playScale) { }
        void onAdFailed(String message);
        default void onVideoDownloadSuccess() { }
        default void onVideoDownloadFailed() { }
        default void playCompletion() { }
        default void onAdSkip(float playScale) { }
        default void onAdLoaded() { }
        default void onRewardVerify(boolean rewardVerify) { }
    }
}
