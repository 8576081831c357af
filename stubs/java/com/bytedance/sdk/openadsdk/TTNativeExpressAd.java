// Stand-in for the Pangle/CSJ express ad (no loader of the stand-in ever hands one out).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import java.util.Map;

public interface TTNativeExpressAd {
    View getExpressAdView();
    void render();
    void destroy();
    void setCanInterruptVideoPlay(boolean can);
    void setDownloadListener(Object downloadListener);
    void setExpressInteractionListener(AdInteractionListener listener);
    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);
    void showInteractionExpressAd(Activity activity);
    Map<String, Object> getMediaExtraInfo();

    interface ExpressAdInteractionListener {
        default void onAdClicked(View view, int type) { }
        default void onAdShow(View view, int type) { }
        default void onRenderFail(View view, String msg, int code) { }
        default void onRenderSuccess(View view, float width, float height) { }
    }

    interface AdInteractionListener extends ExpressAdInteractionListener {
        default void onAdDismiss() { }
    }
}
