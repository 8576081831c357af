/*
 * Displays one page in a WebView, using the address passed to the constructor (kept in the
 * arguments, so a fragment the system re-creates has it too), and loads it once the host activity
 * is created. HomeActivity builds two of these for its second and third tabs.
 */
package com.pelmetor.degen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.fragment.app.Fragment

import com.bashfu.degen.R
import com.google.base.ProUtils

class WebFragment() : Fragment() {

    constructor(webUrl: String) : this() {
        arguments = Bundle().apply { putString("webUrl", webUrl) }
    }

    val webUrl: String get() = requireArguments().getString("webUrl")!!

    private var rootView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_web, container, false)
        return rootView
    }

    /**
     * Reads the rootView stored by onCreateView, which runs earlier. ProUtils.setupWebView receives the
     * context, the view and false before loadUrl is called.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val webView = rootView?.findViewById<WebView>(R.id.web)
        ProUtils.setupWebView(requireContext(), webView, false)
        webView?.loadUrl(webUrl)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
