// Stand-in for the xiang.yun scene SDK's web activity: shows the "htmlUrl" extra in a web view,
// with the "title" extra above it unless "showTitle" is false.
package com.xiang.yun.major.adcore.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.xiang.yun.component.views.CommonPullToRefreshWebView;

public class XYWebActivity extends Activity {
    private static final int REQUEST_FILE = 0x5a;
    private WebView webView;
    private ProgressBar loading;
    private ValueCallback<Uri[]> uploadMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (intent.getBooleanExtra("showTitle", true)) {
            TextView title = new TextView(this);
            title.setText(intent.getStringExtra("title"));
            title.setTextSize(17);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            title.setPadding(pad, pad, pad, pad);
            root.addView(title);
        }
        FrameLayout body = new FrameLayout(this);
        CommonPullToRefreshWebView frame = new CommonPullToRefreshWebView(this);
        int id = getResources().getIdentifier("webView", "id", getPackageName());
        frame.setId(id != 0 ? id : View.generateViewId());
        body.addView(frame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loading = new ProgressBar(this);
        body.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        webView = frame.getWebView();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoading();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                showFileChooser(callback);
                return true;
            }
        });
        String url = intent.getStringExtra("htmlUrl");
        if (url != null) webView.loadUrl(url);
    }

    /** Lets the user pick a file for the page's upload field. */
    public void showFileChooser(ValueCallback<Uri[]> uploadMsg) {
        uploadMessage = uploadMsg;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType("*/*");
        startActivityForResult(Intent.createChooser(pick, null), REQUEST_FILE);
    }

    public void hideLoading() {
        if (loading != null) loading.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FILE && uploadMessage != null) {
            Uri uri = resultCode == RESULT_OK && data != null ? data.getData() : null;
            uploadMessage.onReceiveValue(uri == null ? null : new Uri[]{uri});
            uploadMessage = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
