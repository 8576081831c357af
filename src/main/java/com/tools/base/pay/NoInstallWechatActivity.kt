/*
 * Shows a fixed layout whose OK view closes the activity. findCachedView fills an id-keyed view
 * cache lazily, and entries stay until clearViewCache is called.
 */
package com.tools.base.pay

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tools.base.R

/**
 * com.tools.base.pay.NoInstallWechatActivity
 * 提示没有安装微信的弹框
 */
class NoInstallWechatActivity : AppCompatActivity() {

    private var okTextView: TextView? = null
    val viewCache : MutableMap<Int,View> = mutableMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_install_wechat)
        okTextView = findViewById(R.id.tv_ok)
        okTextView?.setOnClickListener {
            this.finish()
        }
    }

    fun findCachedView(id: Int):View?{
        // A hit is returned from the map. A miss calls findViewById and stores the view only when
        // it is non-null.
        return viewCache[id] ?: findViewById<View>(id).also { v ->
            if (v==null) return@also
            viewCache[id] = v
        }
    }

    fun clearViewCache(){
        viewCache.clear()
    }

}
