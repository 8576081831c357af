/*
 * Hosts one WebView that loads the "url" intent extra, passes pause and resume on to it, and
 * detaches and destroys it when the activity ends.
 */
package com.google.base

import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

class CommonWebActivity : AppCompatActivity() {
    override fun finish() {
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        val webView: WebView? = findViewById(R.id.web)
        ProUtils.setupWebView(this, webView, false)
        // A missing extra becomes an empty string, so loadUrl always gets a non-null argument.
        val url = intent.getStringExtra("url") ?: ""
        webView?.loadUrl(url)
    }

    override fun onDestroy() {
        super.onDestroy()
        val webView = findViewById<WebView>(R.id.web)
        if (Build.VERSION.SDK_INT >= 15) {
            // The WebView is detached from its parent before removeAllViews and destroy run.
            val parent: ViewParent = webView.getParent()
            (parent as ViewGroup).removeView(webView)
        }
        webView.removeAllViews() //销毁
        webView.destroy()
    }

    override fun onPause() {
        super.onPause()
        findViewById<WebView>(R.id.web).onPause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<WebView>(R.id.web).onResume()
    }
}
