// Stand-in for the Baidu (com.baidu.mobads) full-screen video: load tells the listener onAdFailed on the main thread; show does nothing.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class FullScreenVideoAd {
    public static final String NO_AD = "no ad (ad SDK stand-in)";

    private final FullScreenVideoAdListener listener;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener) {
        this(context, adPlaceId, listener, false);
    }

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) listener.onAdFailed(NO_AD); });
    }

    public void show() { }
    public String getECPMLevel() { return null; }
    public void biddingSuccess(String ecpm) { }
    public void biddingFail(String reason, HashMap<String, Object> params) { }
    public void setRequestParameters(RequestParameters parameters) { }

    public interface FullScreenVideoAdListener {
        default void onAdShow() { }
        default void onAdClick() { }
        default void onAdClose(float playScale) { }
        void onAdFailed(String message);
        default void onVideoDownloadSuccess() { }
        default void onVideoDownloadFailed() { }
        default void playCompletion() { }
        default void onAdSkip(float playScale) { }
        default void onAdLoaded() { }
    }
}
