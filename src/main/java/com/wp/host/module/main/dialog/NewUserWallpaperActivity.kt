/*
 * Shows a pick list of wallpapers for a new user and opens the chosen one. initView builds the
 * close and confirm handlers and a single-selection grid, while initData fills the same adapter,
 * first with four blank placeholders and then with records fetched over HTTP. The fetched text is
 * decoded and parsed on a disk I/O thread, then handed back to the main thread, which marks the
 * first record selected. Confirming saves the selected record, routes onward with extras and
 * closes the screen.
 */
package com.wp.host.module.main.dialog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.telravik.tool.base.activity.AbstractActivity
import com.telravik.tool.network.response.IResponse
import com.noober.background.view.BLTextView
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.realpage.middlepage.adapter.decoration.NewUserDecoration
import com.wk.wallpaper.realpage.middlepage.adapter.manager.PaperStaggeredGridLayoutManager
import com.wp.host.R
import com.wp.host.databinding.DialogNewUserBinding
import com.wp.host.module.main.adapter.NewUserListAdapter
import com.xiang.yun.encode.EncodeUtils

import kotlin.random.Random

import unnamed.ApiUrlProvider
import unnamed.EventTracker
import unnamed.HttpRequestBuilder
import unnamed.ListUtil
import unnamed.StatusBarHelper
import unnamed.StringDecoder
import unnamed.ThreadUtils2

/**
 * ARouter finds this screen by this path, so navigation requests must use the same string.
 */
@Route(path = "/launch/newUserWallpaperActivity")
class NewUserWallpaperActivity : AbstractActivity<DialogNewUserBinding>() {

    /**
     * Created in initView and shared by the click handlers and initData; every use goes through ?.
     * so calls made while it is still null are skipped.
     */
    private var adapter: NewUserListAdapter? = null

    override fun createViewBinding(inflater: LayoutInflater): DialogNewUserBinding {
        return DialogNewUserBinding.inflate(inflater)
    }

    override fun initView() {
        StatusBarHelper.setStatusBarStyle(this, false)
        adapter = NewUserListAdapter()
        findViewById<ImageView?>(R.id.iv_close)?.setOnClickListener {
            EventTracker.trackClick(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            finish()

        }
        // nextInt(4999) yields 0 to 4998, so the shown count runs from 5000 to 9998, drawn afresh
        // each time the view is set up.
        findViewById<TextView>(R.id.tv_num_text).text =
            "${Random.nextInt(4999) + 5000}" + StringDecoder.decode("")
        findViewById<BLTextView>(R.id.btn_cancel).setOnClickListener {
            EventTracker.trackClick(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            if (adapter == null) return@setOnClickListener
            // Walks the items in order and acts on the first one marked selected; if none is
            // selected, the tap only records the click event.
            for (i in 0 until adapter?.getItems()?.size!!) {
                val bean = adapter?.getItems()?.get(i)
                if (bean?.isSelected!!) {
                    // The chosen record is stored alone in a new one-item list before navigating.
                    ListUtil.saveList(mutableListOf(bean))

                    ARouter.getInstance().build(StringDecoder.decode(""))
                        .withString(
                            StringDecoder.decode(""),
                            bean.categoryId.toString()
                        )
                        .withInt(
                            StringDecoder.decode(""),
                            0
                        )
                        .withInt(
                            StringDecoder.decode(""),
                            0
                        )
                        .withBoolean(
                            StringDecoder.decode(""),
                            true
                        )
                        .withInt(StringDecoder.decode(""), bean.type)
                        .withInt(StringDecoder.decode(""), 1)
                        .withInt(
                            StringDecoder.decode(""),
                            1
                        )
                        .withString(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                        .navigation()
                    // finish and break end both the screen and the loop, so one tap saves and
                    // routes at most one record.
                    finish()
                    break
                }
            }
        }
        findViewById<RecyclerView>(R.id.rv_list).apply {
            val paperStaggeredGridLayoutManager =
                PaperStaggeredGridLayoutManager(2, 1, this)
            setLayoutManager(paperStaggeredGridLayoutManager)
            // Keeps up to 500 off-screen item views cached, so scrolling back can reuse them
            // without rebinding.
            setItemViewCacheSize(500)
            addItemDecoration(NewUserDecoration())
            setAdapter(this@NewUserWallpaperActivity.adapter)
        }

        // Only one wallpaper stays selected: clear all, then mark the clicked one
        adapter?.setOnItemClickListener(object : NewUserListAdapter.OnItemClickListener {
            // position indexes getItems directly, so it must lie within the current list.
            override fun onItemClick(position: Int) {
                for (i in 0 until adapter?.getItems()?.size!!) {
                    adapter?.getItems()?.get(i)?.isSelected = false
                }
                adapter?.getItems()?.get(position)?.isSelected = true
                // Both the old and the new selection change, so the whole list is refreshed rather
                // than a single item.
                adapter?.notifyDataSetChanged()
            }
        })
        EventTracker.trackShow(StringDecoder.decode(""))
        val scaleAnimation = ScaleAnimation(
            0.9f, 1f, 0.9f, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f,   // 使用相对值（0-1之间）定位中心点 X 坐标
            Animation.RELATIVE_TO_SELF, 0.5f) // 使用相对值（0-1之间）定位中心点 Y 坐标
        // With REVERSE and endless repeats, each 300 ms grow from 90% to full size is followed by
        // a 300 ms shrink, giving a 600 ms pulse that never stops on its own.
        scaleAnimation.duration = 300 // 动画持续时间（以毫秒为单位
        scaleAnimation.repeatCount = -1
        // 设置为无限循环缩放
        scaleAnimation.repeatMode = Animation.REVERSE
        // 设置为向后循环执行动画
        binding.cancelButton.startAnimation(scaleAnimation)

    }

    override fun initData() {
        // Four blank records fill the grid at once so the layout shows before the network answers;
        // they stay if the request fails or returns no records.
        var list = mutableListOf<WallPaperSourceBean.RecordsBean>(
            WallPaperSourceBean.RecordsBean(),
            WallPaperSourceBean.RecordsBean(),
            WallPaperSourceBean.RecordsBean(),
            WallPaperSourceBean.RecordsBean(),
        )
        adapter?.replaceItems(list)
        HttpRequestBuilder.create(ApiUrlProvider.getUrl(StringDecoder.decode("")))
            .execute(object : IResponse<String?> {
                @SuppressLint("RestrictedApi")
                override fun onSuccess(responseData: String?) {
                    // Decoding and JSON parsing run on a disk I/O thread to keep them off the main
                    // thread; only the adapter update is posted back.
                    ArchTaskExecutor.getInstance().executeOnDiskIO {
                        responseData?.apply {
                            val bean =
                                JSON.parseObject(EncodeUtils.aDe1(this), WallPaperSourceBean::class.java)
                            bean?.list?.let {
                                if (it.isNotEmpty()) {
                                    ThreadUtils2.runOnMain {
                                        // The first fetched record is preselected, so confirming
                                        // without a tap still opens a wallpaper.
                                        bean.list.get(0).isSelected = true
                                        adapter?.replaceItems(bean.list)
                                    }
                                }
                            }
                        }
                    }

                }

                // Failures are ignored; the placeholder records remain on screen.
                override fun onFailure(errorCode: String?, errorMsg: String?) {

                }

            })

    }
}
