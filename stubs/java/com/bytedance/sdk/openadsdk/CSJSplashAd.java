// Stand-in for the Pangle/CSJ splash ad (no loader of the stand-in ever hands one out).
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public interface CSJSplashAd {
    View getSplashView();
    int getInteractionType();
    Map<String, Object> getMediaExtraInfo();
    void setDownloadListener(Object downloadListener);
    void setSplashAdListener(SplashAdListener listener);
    void setSplashClickEyeListener(SplashClickEyeListener listener);
    void showSplashClickEyeView(ViewGroup container);

    interface SplashAdListener {
        default void onSplashAdShow(CSJSplashAd ad) { }
        default void onSplashAdClick(CSJSplashAd ad) { }
        default void onSplashAdClose(CSJSplashAd ad, int closeType) { }
    }

    interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);
        void onSplashClickEyeClick();
        void onSplashClickEyeClose();
    }
}
