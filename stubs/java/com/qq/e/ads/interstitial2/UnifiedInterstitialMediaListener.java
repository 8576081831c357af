// Stand-in for the GDT (com.qq.e) ad SDK's interstitial video listener (never called: no ad plays).
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialMediaListener {
    default void onVideoInit() { }
    default void onVideoLoading() { }
    default void onVideoReady(long videoDuration) { }
    default void onVideoStart() { }
    default void onVideoPause() { }
    default void onVideoComplete() { }
    default void onVideoError(AdError adError) { }
    default void onVideoPageOpen() { }
    default void onVideoPageClose() { }
}
