package com.google.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Sets up the WebViews of the web pages (legal pages, web tabs, CommonWebActivity) so that pages
 * run their scripts and links open inside the same WebView.
 */
public final class ProUtils {

    private ProUtils() {
    }

    /**
     * Does nothing when webView is null. debuggable turns on remote debugging of web contents.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void setupWebView(Context context, WebView webView, boolean debuggable) {
        if (webView == null) {
            return;
        }
        WebView.setWebContentsDebuggingEnabled(debuggable);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient());
    }
}
