// Stand-in for the Pangle/CSJ rewarded video (no loader of the stand-in ever hands one out).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

public interface TTRewardVideoAd {
    void setRewardAdInteractionListener(RewardAdInteractionListener listener);
    void setDownloadListener(Object downloadListener);
    void showRewardVideoAd(Activity activity);
    long getExpirationTimestamp();
    Map<String, Object> getMediaExtraInfo();

    interface RewardAdInteractionListener {
        default void onAdShow() { }
        default void onAdVideoBarClick() { }
        default void onAdClose() { }
        default void onVideoComplete() { }
        default void onVideoError() { }
        default void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) { }
        default void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) { }
        default void onSkippedVideo() { }
    }
}
