/*
 * Shows a screen holding the WebView from activity_web and passes it to ProUtils.setupWebView with this
 * activity and false, then loads a fixed page. LocalFragment opens it from its beian link.
 */
package com.pelmetor.degen

import android.os.Bundle
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

import com.bashfu.degen.R
import com.google.base.ProUtils
import com.google.base.ServerSettings

class AddActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)

        val webView = findViewById<WebView>(R.id.web)

        ProUtils.setupWebView(this, webView, false)

        // The ?. call skips loading when findViewById returns null.
        webView?.loadUrl(ServerSettings.url("https://beian.miit.gov.cn/"))

    }

}
