// Stand-in for the KuaiShou (com.kwad) draw (full-screen feed) ad (no loader of the stand-in ever hands one out).
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.Map;

public interface KsDrawAd {
    View getDrawView(Context context);
    void setAdInteractionListener(AdInteractionListener listener);
    Map<String, Object> getMediaExtraInfo();
    int getECPM();
    void setBidEcpm(int ecpm);

    interface AdInteractionListener {
        default void onAdClicked() { }
        default void onAdShow() { }
        default void onVideoPlayStart() { }
        default void onVideoPlayPause() { }
        default void onVideoPlayResume() { }
        default void onVideoPlayEnd() { }
        default void onVideoPlayError() { }
    }
}
