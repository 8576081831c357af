/*
 * Stand-in for the SensorsData SDK's SensorsDataAutoTrackHelper (not served here). The SDK's build
 * plugin put these calls into click handlers and in place of WebView.loadUrl. Clicks and tab
 * selections are recorded nowhere; loadUrl2 still loads the page, as the call it replaced did.
 */
package com.sensorsdata.analytics.android.sdk;

import android.view.View;
import android.webkit.WebView;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
    }

    public static void trackTabLayoutSelected(Object object, Object tab) {
    }

    public static void loadUrl2(Object webView, String url) {
        if (webView instanceof WebView) {
            ((WebView) webView).loadUrl(url);
        } else if (webView != null) {
            try {
                webView.getClass().getMethod("loadUrl", String.class).invoke(webView, url);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }
}
