// Stand-in for the KuaiShou (com.kwad) feed ad (no loader of the stand-in ever hands one out).
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.Map;

public interface KsFeedAd {
    View getFeedView(Context context);
    void setAdInteractionListener(AdInteractionListener listener);
    void setVideoSoundEnable(boolean enable);
    Map<String, Object> getMediaExtraInfo();
    int getECPM();
    void setBidEcpm(int ecpm);

    interface AdInteractionListener {
        default void onAdClicked() { }
        default void onAdShow() { }
        default void onDislikeClicked() { }
        default void onDownloadTipsDialogShow() { }
        default void onDownloadTipsDialogDismiss() { }
    }
}
