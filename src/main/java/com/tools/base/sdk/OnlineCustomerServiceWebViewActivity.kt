/*
 * Web activity for the online customer-service page. start passes the URL and a fixed title as the
 * "htmlUrl" and "title" extras. The activity also hides loading after a file-chooser request and
 * keeps an id-keyed view cache.
 */
package com.tools.base.sdk

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import com.xiang.yun.major.adcore.web.XYWebActivity

class OnlineCustomerServiceWebViewActivity : XYWebActivity() {

    companion object {
        fun start(context: Context, url: String) {
            val intent = Intent(context, OnlineCustomerServiceWebViewActivity::class.java)
            intent.putExtra("htmlUrl", url)
            intent.putExtra("title", "在线客服")
            context.startActivity(intent)
        }
    }

    val viewCache : MutableMap<Int,View> = mutableMapOf()

    override fun showFileChooser(uploadMsg: ValueCallback<Array<Uri>>?) {
        // The base handles the chooser request first, and the loading indicator is hidden
        // afterwards.
        super.showFileChooser(uploadMsg)
        hideLoading()
    }

    fun findCachedView(id: Int):View?{
        // Only non-null lookups are cached; entries remain until clearViewCache is called.
        return viewCache[id] ?: findViewById<View>(id).also { v ->
            if (v==null) return@also
            viewCache[id] = v
        }
    }

    fun clearViewCache(){
        viewCache.clear()
    }

}
