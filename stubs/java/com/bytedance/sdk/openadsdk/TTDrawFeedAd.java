// Stand-in for the Pangle/CSJ draw feed ad (no loader of the stand-in ever hands one out).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.Map;

public interface TTDrawFeedAd {
    void setCanInterruptVideoPlay(boolean can);
    void setActivityForDownloadApp(Activity activity);
    Map<String, Object> getMediaExtraInfo();
    void destroy();
}
