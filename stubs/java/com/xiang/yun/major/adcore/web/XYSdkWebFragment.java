// Stand-in for the xiang.yun scene SDK's web fragment: shows its URL in an XYSdkWebView.
package com.xiang.yun.major.adcore.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class XYSdkWebFragment extends Fragment {
    private String url;
    private XYSdkWebView webView;

    public static XYSdkWebFragment newInstance() {
        return new XYSdkWebFragment();
    }

    public void setUrl(String url) {
        this.url = url;
        if (webView != null && url != null) webView.loadUrl(url);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        webView = new XYSdkWebView(inflater.getContext());
        // The host looks the web view up by the id its own layouts name.
        int id = getResources().getIdentifier("sign_fuli_webview", "id", inflater.getContext().getPackageName());
        webView.setId(id != 0 ? id : View.generateViewId());
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (url != null) webView.loadUrl(url);
        return root;
    }

    public View findView(int id) {
        View root = getView();
        return root == null ? null : root.findViewById(id);
    }

    /** Goes back in the page history; false when there is none. */
    public boolean onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
