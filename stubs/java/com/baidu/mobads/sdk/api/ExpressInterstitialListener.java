// Stand-in for the Baidu (com.baidu.mobads) interstitial listener; the stand-in only ever calls onNoAd.
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    default void onADLoaded() { }
    default void onAdClick() { }
    default void onAdClose() { }
    default void onAdFailed(int code, String message) { }
    void onNoAd(int code, String message);
    default void onADExposed() { }
    default void onADExposureFailed() { }
    default void onVideoDownloadSuccess() { }
    default void onVideoDownloadFailed() { }
    default void onAdCacheSuccess() { }
    default void onAdCacheFailed() { }
    default void onLpClosed() { }
}
