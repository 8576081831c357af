// Stand-in for the KuaiShou (com.kwad) interstitial ad (no loader of the stand-in ever hands one out).
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.Map;

public interface KsInterstitialAd {
    void setAdInteractionListener(AdInteractionListener listener);
    void showInterstitialAd(Activity activity, KsVideoPlayConfig config);
    Map<String, Object> getMediaExtraInfo();
    int getECPM();
    void setBidEcpm(int ecpm);

    interface AdInteractionListener {
        default void onAdClicked() { }
        default void onAdShow() { }
        default void onAdClosed() { }
        default void onPageDismiss() { }
        default void onVideoPlayError(int code, int extra) { }
        default void onVideoPlayEnd() { }
        default void onVideoPlayStart() { }
        default void onSkippedAd() { }
    }
}
