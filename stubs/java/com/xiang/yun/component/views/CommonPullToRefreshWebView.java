// Stand-in for the xiang.yun scene SDK's pull-to-refresh web view: a frame holding the WebView
// (id "swipe_target", as the host's code looks it up); no pull-to-refresh.
package com.xiang.yun.component.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class CommonPullToRefreshWebView extends FrameLayout {
    private final WebView webView;

    public CommonPullToRefreshWebView(Context context) {
        this(context, null);
    }

    public CommonPullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        int id = getResources().getIdentifier("swipe_target", "id", context.getPackageName());
        webView.setId(id != 0 ? id : View.generateViewId());
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public WebView getWebView() {
        return webView;
    }
}
