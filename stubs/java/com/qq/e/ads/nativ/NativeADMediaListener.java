// Stand-in for the GDT (com.qq.e) native video listener (never called: no video plays).
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADMediaListener {
    default void onVideoInit() { }
    default void onVideoLoading() { }
    default void onVideoReady() { }
    default void onVideoLoaded(int videoDuration) { }
    default void onVideoStart() { }
    default void onVideoPause() { }
    default void onVideoResume() { }
    default void onVideoCompleted() { }
    default void onVideoError(AdError adError) { }
    default void onVideoStop() { }
    default void onVideoClicked() { }
}
