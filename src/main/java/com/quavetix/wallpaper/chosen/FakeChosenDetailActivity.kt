/*
 * Opens a detail screen for one chosen collection and hosts a fragment that shows it. Callers use
 * start, which puts the type, category and text values into an Intent as extras. On creation,
 * initIntentData reads them back into the fields and passes them with a fixed label string to
 * FakeChosenDetailFragment.newInstance. That fragment fills the fl_content container.
 */
package com.quavetix.wallpaper.chosen

import android.content.Intent
import android.view.LayoutInflater
import com.syteza.server.ctseligib.a.R
import com.syteza.server.ctseligib.a.databinding.ActivityChosenDetailFakeBinding
import com.blankj.utilcode.util.Utils
import com.telravik.tool.base.activity.AbstractActivity
import unnamed.StatusBarHelper

class FakeChosenDetailActivity :
    AbstractActivity<ActivityChosenDetailFakeBinding>() {

    companion object {
        fun start(
            type: Int,
            categoryName: String,
            categoryId:Int,
            backGround: String,
            title: String,
            text: String,
        ) {
            // The application context from Utils lets this be called without an Activity. Each
            // extra key here must match the key read back in initIntentData.
            val intent = Intent(Utils.getApp(), FakeChosenDetailActivity::class.java)
            intent.putExtra("type",type)
            intent.putExtra("categoryName", categoryName)
            intent.putExtra("backGround", backGround)
            intent.putExtra("title", title)
            intent.putExtra("categoryId", categoryId)
            intent.putExtra("text", text)

            // Started from the application context, so a new task is required
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            Utils.getApp().startActivity(intent)
        }
    }

    /**
     * These defaults are overwritten in initIntentData. A missing categoryId extra becomes -1
     * there, not the 1 set here.
     */
    var type: Int = -1
    var categoryId: Int = 1
    var categoryName: String = ""
    var backGround: String = ""
    var title = ""
    var text = ""
    override fun inflateBinding(inflater: LayoutInflater): ActivityChosenDetailFakeBinding {
        return ActivityChosenDetailFakeBinding.inflate(inflater)
    }

    override fun initIntentData() {
        StatusBarHelper.setStatusBarMode(this, true)
        type = intent.getIntExtra("type", -1)
        categoryId = intent.getIntExtra("categoryId", -1)
        // A string template turns a missing extra into the text "null" instead of a null
        // reference, so these fields stay non-null.
        categoryName = "${intent.getStringExtra("categoryName")}"
        backGround = "${intent.getStringExtra("backGround")}"
        title = "${intent.getStringExtra("title")}"
        text = "${intent.getStringExtra("text")}"
        val um = supportFragmentManager
        // replace swaps out any fragment already in fl_content, so repeated calls leave one
        // fragment. commitAllowingStateLoss does not throw after state is saved, but the change
        // can then be lost on recreation.
        um.beginTransaction()
            .replace(
                R.id.fl_content,
                FakeChosenDetailFragment.newInstance(
                    "专题",
                    type,
                    categoryId,
                    categoryName,
                    backGround,
                    title,
                    text
                )
            )
            .commitAllowingStateLoss()
    }

    override fun initListeners() {

    }
}
