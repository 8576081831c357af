// Stand-in for the KuaiShou (com.kwad) rewarded video (no loader of the stand-in ever hands one out).
package com.kwad.sdk.api;

import android.app.Activity;

import com.kwad.sdk.api.model.KsExtraRewardType;

import java.util.Map;

public interface KsRewardVideoAd {
    boolean isAdEnable();
    void setRewardAdInteractionListener(RewardAdInteractionListener listener);
    void showRewardVideoAd(Activity activity, KsVideoPlayConfig config);
    Map<String, Object> getMediaExtraInfo();
    int getECPM();
    void setBidEcpm(int ecpm);

    interface RewardAdInteractionListener {
        default void onAdClicked() { }
        default void onPageDismiss() { }
        default void onVideoPlayError(int code, int extra) { }
        default void onVideoPlayEnd() { }
        default void onVideoSkipToEnd(long playDuration) { }
        default void onVideoPlayStart() { }
        default void onRewardVerify() { }
        default void onRewardStepVerify(int currentStep, int totalSteps) { }
        default void onExtraRewardVerify(@KsExtraRewardType int extraRewardType) { }
    }
}
