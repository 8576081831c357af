// Stand-in for the Pangle/CSJ ad loader: every load tells the listener it failed (onError / onSplashLoadFail) on the main thread.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public interface TTAdNative {
    int NO_AD_CODE = 20001;
    String NO_AD = "no ad (ad SDK stand-in)";

    void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener);
    void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener);
    void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener);
    void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener);
    void loadExpressDrawFeedAd(AdSlot adSlot, NativeExpressAdListener listener);
    void loadDrawFeedAd(AdSlot adSlot, DrawFeedAdListener listener);
    void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout);

    default void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener) { loadSplashAd(adSlot, listener, 3500); }

    interface RewardVideoAdListener {
        void onError(int code, String message);
        default void onRewardVideoAdLoad(TTRewardVideoAd ad) { }
        default void onRewardVideoCached() { }
        default void onRewardVideoCached(TTRewardVideoAd ad) { }
    }

    interface FullScreenVideoAdListener {
        void onError(int code, String message);
        default void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) { }
        default void onFullScreenVideoCached() { }
        default void onFullScreenVideoCached(TTFullScreenVideoAd ad) { }
    }

    interface NativeExpressAdListener {
        void onError(int code, String message);
        default void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) { }
    }

    interface DrawFeedAdListener {
        void onError(int code, String message);
        default void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) { }
    }

    interface CSJSplashAdListener {
        default void onSplashLoadSuccess() { }
        void onSplashLoadFail(CSJAdError error);
        default void onSplashRenderSuccess(CSJSplashAd ad) { }
        default void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) { }
    }

    /** The stand-in's loader: there is no ad. */
    final class NoAdNative implements TTAdNative {
        private static final Handler MAIN = new Handler(Looper.getMainLooper());

        @Override public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
            MAIN.post(() -> { if (listener != null) listener.onError(NO_AD_CODE, NO_AD); });
        }
        @Override public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
            MAIN.post(() -> { if (listener != null) listener.onError(NO_AD_CODE, NO_AD); });
        }
        @Override public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            MAIN.post(() -> { if (listener != null) listener.onError(NO_AD_CODE, NO_AD); });
        }
        @Override public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            MAIN.post(() -> { if (listener != null) listener.onError(NO_AD_CODE, NO_AD); });
        }
        @Override public void loadExpressDrawFeedAd(AdSlot adSlot, NativeExpressAdListener listener) {
            MAIN.post(() -> { if (listener != null) listener.onError(NO_AD_CODE, NO_AD); });
        }
        @Override public void loadDrawFeedAd(AdSlot adSlot, DrawFeedAdListener listener) {
            MAIN.post(() -> { if (listener != null) listener.onError(NO_AD_CODE, NO_AD); });
        }
        @Override public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
            MAIN.post(() -> { if (listener != null) listener.onSplashLoadFail(new CSJAdError(NO_AD_CODE, NO_AD)); });
        }
    }
}
