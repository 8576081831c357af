// Stand-in for the Baidu (com.baidu.mobads) native ad data (no loader of the stand-in ever hands one out).
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.HashMap;
import java.util.List;

public interface NativeResponse {
    String getTitle();
    String getDesc();
    String getIconUrl();
    String getImageUrl();
    List<String> getMultiPicUrls();
    String getBrandName();
    String getBaiduLogoUrl();
    String getVideoUrl();
    int getDuration();
    int getAdActionType();
    int getStyleType();
    String getECPMLevel();
    void biddingSuccess(String ecpm);
    void biddingFail(String reason, HashMap<String, Object> params);
    void recordImpression(View view);
    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener);

    interface AdInteractionListener {
        default void onADExposed() { }
        default void onADExposureFailed(int reason) { }
        default void onADStatusChanged() { }
        default void onAdClick() { }
        default void onAdUnionClick() { }
    }
}
