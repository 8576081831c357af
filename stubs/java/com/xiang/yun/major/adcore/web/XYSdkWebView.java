// Stand-in for the xiang.yun scene SDK's web view: a plain WebView that keeps the page interface it is given.
package com.xiang.yun.major.adcore.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class XYSdkWebView extends WebView {
    private Object webInterface;

    public XYSdkWebView(Context context) {
        super(context);
    }

    public XYSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps the page's bridge object; the SDK's JS bridge protocol is not part of the stand-in. */
    public void setWebInterface(Object webInterface) {
        this.webInterface = webInterface;
    }
}
