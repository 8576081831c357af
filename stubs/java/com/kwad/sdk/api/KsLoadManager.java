// Stand-in for the KuaiShou (com.kwad) ad load manager: every load tells the listener onError on the main thread; no bid token.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.List;

public interface KsLoadManager {
    int NO_AD_CODE = 40003;
    String NO_AD = "no ad (ad SDK stand-in)";

    void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener);
    void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener);
    void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener);
    void loadInterstitialAd(KsScene scene, InterstitialAdListener listener);
    void loadConfigFeedAd(KsScene scene, FeedAdListener listener);
    void loadDrawAd(KsScene scene, DrawAdListener listener);
    String getBidRequestToken(KsScene scene);

    interface SplashScreenAdListener {
        void onError(int code, String msg);
        default void onRequestResult(int adNumber) { }
        default void onSplashScreenAdLoad(@Nullable KsSplashScreenAd splashScreenAd) { }
    }

    interface RewardVideoAdListener {
        void onError(int code, String msg);
        default void onRewardVideoResult(@Nullable List<KsRewardVideoAd> adList) { }
        default void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) { }
    }

    interface FullScreenVideoAdListener {
        void onError(int code, String msg);
        default void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> adList) { }
        default void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) { }
    }

    interface InterstitialAdListener {
        void onError(int code, String msg);
        default void onRequestResult(int adNumber) { }
        default void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) { }
    }

    interface FeedAdListener {
        void onError(int code, String msg);
        default void onFeedAdLoad(@Nullable List<KsFeedAd> adList) { }
    }

    interface DrawAdListener {
        void onError(int code, String msg);
        default void onDrawAdLoad(@Nullable List<KsDrawAd> adList) { }
    }

    /** The stand-in's manager: there is no ad. */
    final class NoAdLoadManager implements KsLoadManager {
        private static final Handler MAIN = new Handler(Looper.getMainLooper());

        @Override public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
            MAIN.post(() -> { if (listener != null) listener.onError(NO_AD_CODE, NO_AD); });
        }
        @Override public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
            MAIN.post(() -> { if (listener != null) listener.onError(NO_AD_CODE, NO_AD); });
        }
        @Override public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
            MAIN.post(() -> { if (listener != null) listener.onError(NO_AD_CODE, NO_AD); });
        }
        @Override public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
            MAIN.post(() -> { if (listener != null) listener.onError(NO_AD_CODE, NO_AD); });
        }
        @Override public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
            MAIN.post(() -> { if (listener != null) listener.onError(NO_AD_CODE, NO_AD); });
        }
        @Override public void loadDrawAd(KsScene scene, DrawAdListener listener) {
            MAIN.post(() -> { if (listener != null) listener.onError(NO_AD_CODE, NO_AD); });
        }
        @Override public String getBidRequestToken(KsScene scene) { return null; }
    }
}
