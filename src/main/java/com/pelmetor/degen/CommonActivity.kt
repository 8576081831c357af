/*
 * Same flow as AddActivity, but with a different fixed page. LocalFragment opens it from its xieyi
 * link.
 */
package com.pelmetor.degen

import android.os.Bundle
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

import com.bashfu.degen.R
import com.google.base.ProUtils
import com.google.base.ServerSettings

class CommonActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)

        val webView = findViewById<WebView>(R.id.web)
        ProUtils.setupWebView(this, webView, false)
        // The ?. call skips loading when the layout has no view with id web.
        webView?.loadUrl(ServerSettings.url("https://docs.qq.com/doc/DU1R4dlNUdmRka1FI"))
    }
}
