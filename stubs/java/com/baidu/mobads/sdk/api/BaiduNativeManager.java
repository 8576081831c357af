// Stand-in for the Baidu (com.baidu.mobads) native ad loader: loadFeedAd tells the listener onNoAd on the main thread.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class BaiduNativeManager {
    public static final int NO_AD_CODE = 3040000;
    public static final String NO_AD = "no ad (ad SDK stand-in)";

    public BaiduNativeManager(Context context, String adPlaceId) {
        this(context, adPlaceId, false);
    }

    public BaiduNativeManager(Context context, String adPlaceId, boolean cacheVideo) {
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) listener.onNoAd(NO_AD_CODE, NO_AD); });
    }

    public interface FeedAdListener {
        default void onNativeLoad(List<NativeResponse> list) { }
        default void onNativeFail(int code, String message) { }
        void onNoAd(int code, String message);
        default void onVideoDownloadSuccess() { }
        default void onVideoDownloadFailed() { }
        default void onLpClosed() { }
    }
}
