/*
 * Web activity that, after the base creates its views, makes swipe_target transparent and gives
 * the web view a translucent black background. It turns off refresh and load-more when that view
 * is a SmartRefreshLayout. It also keeps an id-keyed view cache.
 */
package com.tools.base.sdk

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tools.base.R
import com.xiang.yun.component.views.CommonPullToRefreshWebView
import com.xiang.yun.major.adcore.web.XYWebActivity

class WallpaperCommonWebActivity : XYWebActivity() {

    val viewCache : MutableMap<Int,View> = mutableMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate so the views can be found. The result is used without a
        // null check.
        findViewById<View>(R.id.swipe_target).setBackgroundColor(Color.TRANSPARENT)
        (findViewById<View>(R.id.webView) as CommonPullToRefreshWebView).apply {
            // ARGB hex: alpha 0xb3 is 179 of 255, which makes the black about 70% opaque.
            setBackgroundColor(Color.parseColor("#b3000000"))
            (this as? SmartRefreshLayout?)?.apply {
                setEnableLoadMore(false)
                setEnableRefresh(false)
            }
        }
    }

    fun findCachedView(id: Int):View?{
        // Same lazy cache as elsewhere: only non-null lookups are stored.
        return viewCache[id] ?: findViewById<View>(id).also { v ->
            if (v==null) return@also
            viewCache[id] = v
        }
    }

    fun clearViewCache(){
        viewCache.clear()
    }

}
