// Stand-in for the KuaiShou (com.kwad) splash ad (no loader of the stand-in ever hands one out).
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.Map;

public interface KsSplashScreenAd {
    View getView(Context context, SplashScreenAdInteractionListener listener);
    Map<String, Object> getMediaExtraInfo();
    int getECPM();
    void setBidEcpm(int ecpm);

    interface SplashScreenAdInteractionListener {
        default void onAdClicked() { }
        default void onAdShowError(int code, String extra) { }
        default void onAdShowEnd() { }
        default void onAdShowStart() { }
        default void onSkippedAd() { }
        default void onDownloadTipsDialogShow() { }
        default void onDownloadTipsDialogDismiss() { }
        default void onDownloadTipsDialogCancel() { }
    }
}
