/*
 * Shows a full-screen dialog that lists wallpapers in a two-column grid. Tapping one either
 * downloads it for the lock screen right away or first shows an ad and downloads once the ad
 * closes or fails. On create it fetches categories, picks one, and asks the activity-scoped view
 * model to load records. The view model's records LiveData feeds updateList, which fills the
 * adapter. The observer is attached in onStart and in loadCategories and removed in onStop, while
 * the ad handler is destroyed on dismiss or before a new ad request.
 */
package com.wk.wallpaper.realpage.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.braravel.room.Db
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.google.base.GridSpaceDecoration
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.realpage.home.vm.WallPaperCommonViewModel
import com.wk.wallpaper.realpage.household.adapter.AdapterHotWallPaper
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import java.io.File
import unnamed.AdConfig
import unnamed.AdEnabledChecker
import unnamed.AdHelper2
import unnamed.AdLoadListener2
import unnamed.DownloadCallback
import unnamed.EventTracker
import unnamed.JsonConverter
import unnamed.MmkvStorage
import unnamed.RequestHelper
import unnamed.StringDecoder
import unnamed.StringHelper
import unnamed.ThreadUtils2
import unnamed.WallpaperDownloadHelper

class HotWallPaperDialog(val activity: AppCompatActivity) :
    AppCompatDialog(activity) {
    private var page = 0
    /**
     * Serves two purposes: the third argument of every loadRecords call, and the limit that the
     * database count is checked against before a download is allowed.
     */
    private var maxRetryCount = 30
    private var adapter: AdapterHotWallPaper? = null
    /**
     * Is 1 when the stored flag is true or the stored int is above 1, otherwise 2. For example,
     * false with a stored int of 1 gives 2.
     */
    private var columns =
        if (MmkvStorage.getBoolean(StringDecoder.decode("")) ||
            MmkvStorage.getInt(StringDecoder.decode("")) > 1
        ) 1 else 2


    private var downloader = WallpaperDownloadHelper.instance
    private var adHandler: XYAdHandler? = null
    private var viewModel: WallPaperCommonViewModel
    /**
     * A single observer instance is kept so removeObserver can detach exactly what was added.
     * LiveData ignores a repeat observe of the same observer with the same owner, so observing
     * twice does not double the updates.
     */
    private val recordsObserver = Observer<List<WallPaperSourceBean.RecordsBean>?> { updateList(it) }

    /**
     * Window settings go here, before onCreate, because supportRequestWindowFeature has to run
     * before setContentView. The view model comes from the activity's provider, so it is shared
     * with that activity.
     */
    init {
        val window = window!!
        window.decorView.setPadding(0, 0, 0, 0)
        val layoutParams = window.attributes
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.setWindowAnimations(R.style.bottomShow)
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.attributes = layoutParams
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        viewModel =
            ViewModelProvider(activity).get(WallPaperCommonViewModel::class.java)
    }

    /**
     * Destroys any pending or shown ad once the dialog closes, so the ad does not outlive it.
     */
    override fun dismiss() {
        super.dismiss()
        adHandler?.destroy()
    }

    override fun onStart() {
        super.onStart()
        viewModel.records.observe(activity, recordsObserver)
    }

    override fun onStop() {
        super.onStop()
        viewModel.records.removeObserver(recordsObserver)
    }


    /**
     * Destroys any earlier handler first, so only one ad request is live at a time. The ad is
     * shown only if the dialog is still on screen when it loads. Both a closed ad and a failed ad
     * lead to the download, so the user gets the wallpaper either way.
     */
    private fun showAd(bean: WallPaperSourceBean.RecordsBean){
        adHandler?.destroy()
        // 创建XYAdRequest对象设置adspotid
        val adRequest = XYAdRequest(StringDecoder.decode(""))
        // 创建AdConfig对象设置container
        val configInfo = AdConfig().apply {
            setContainer(activity.findViewById(android.R.id.content))
        }
        // 创建XYAdHandler对象
        val xyAdHandler = XYAdHandler(activity, adRequest, configInfo)

        // 设置广告加载监听器
        xyAdHandler.setAdListener(object : AdLoadListener2() {
            override fun onAdLoaded() {
                if (isShowing) {
                    xyAdHandler.show(activity)
                }
            }

            override fun onAdClosed() {
                downloadFromDialog(bean)
            }

            override fun onAdFailed(msg: String?) {
                downloadFromDialog(bean)
            }
        })
        // 执行广告请求
        xyAdHandler.load()
        // Kept so that dismiss, or the next showAd call, can destroy this handler.
        adHandler = xyAdHandler
    }

    /**
     * Downloads to the public directory as a lock-screen wallpaper. On success, the record is
     * converted through JsonConverter and its sourceUrl is pointed at the downloaded file's
     * absolute path before saving, so the saved setting refers to the local file rather than the
     * remote URL.
     */
    private fun downloadFromDialog(bean: WallPaperSourceBean.RecordsBean) {
        val from = StringHelper.normalize(bean.sourceUrl)
        val callback = object : DownloadCallback {
            override fun onSuccess(
                record: WallPaperSourceBean.RecordsBean,
                file: File,
            ) {
                val value = JsonConverter.toObject(record, WallPaperSourceBean.RecordsBean::class.java)
                value.sourceUrl = file.absolutePath
                downloader.saveSettingInfo(
                    value,
                    1,
                    1
                )
                ToastUtils.showShort(StringDecoder.decode(""))
            }

            override fun fail() {
                ToastUtils.showShort(StringDecoder.decode(""))
            }
        }

        downloader.downloadToPublicDir(
            bean,
            callback,
            true,
            WallpaperDownloadHelper.TYPE_SET_LOCK,
            from,
        )
    }

    /**
     * Skips showing when the activity is finishing or destroyed (dismissing instead) or when it is
     * not the top activity. A BadTokenException from a stale window token is caught rather than
     * thrown.
     */
    override fun show() {
        try {
            if (activity.isFinishing || activity.isDestroyed) {
                dismiss()
                return
            }
            val topActivity = ActivityUtils.getTopActivity()
            if (activity != topActivity) {
                return
            }
            if (activity is AppCompatActivity) {
                super.show()
            }
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_hot_wallpaper)
        // Back-press and outside taps cannot cancel the dialog, so the close button is the way
        // out.
        setCancelable(false)
        adapter = AdapterHotWallPaper {
            // Counts records of types 1 and 2 off the main thread, then returns to the main thread
            // for toasts and UI. With maxRetryCount 30, a count of 30 blocks the download and a
            // count of 29 lets it go ahead.
            Db.runAsync {
                val ret = countByTypes(
                    listOf(
                        1,
                        2
                    )
                )
                ThreadUtils2.runOnMain {
                    if (ret >= maxRetryCount) {
                        ToastUtils.showShort(StringDecoder.decode(""))
                    } else {
                        if (AdEnabledChecker.shouldSkipAd()) {
                            downloadFromDialog(it)
                        } else {
                            showAd(it)
                        }
                    }
                }
            }

            EventTracker.trackPopClick(StringDecoder.decode(""), StringDecoder.decode(""))
        }
        val rv_list = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_list)!!
        val iv_close = findViewById<View>(R.id.iv_close)!!
        // The span count of 2 matches the 2 passed to the spacing decoration.
        rv_list.layoutManager = GridLayoutManager(activity, 2)
        rv_list.addItemDecoration(
            GridSpaceDecoration(
                2,
                activity.resources.getDimension(R.dimen.base_dp_8).toInt(),
                activity.resources.getDimension(R.dimen.base_dp_8).toInt(),
                activity.resources.getDimension(R.dimen.base_dp_12).toInt()
            )
        )
        rv_list.adapter = adapter
        iv_close.setOnClickListener { onCloseClicked(it) }
        loadCategories()

        EventTracker.trackPopShow(StringDecoder.decode(""))
    }


    @SensorsDataInstrumented
    private fun onCloseClicked(view: View) {
        dismiss()

        EventTracker.trackPopClick(StringDecoder.decode(""), StringDecoder.decode(""))
    }

    /**
     * Shows loading first. When the list is null or empty, loading is hidden at once because no
     * records request follows. Each category whose name matches triggers loadRecords. If nothing
     * has matched by the last index, the last category is loaded instead: with three non-matching
     * categories, index 2 is used.
     */
    private fun loadCategories() {
        AdHelper2.showLoading(activity)
        // 获取壁纸类别对象
        RequestHelper().fetchCategories(1,
            {
                if (it.isNullOrEmpty()) {
                    AdHelper2.hideLoading()
                }
                if (it != null) {
                    var matched = false
                    it?.forEachIndexed { index, category ->
                        if (StringDecoder.decode("") == category.name) {
                            matched = true
                            viewModel.loadRecords(category.id, page, maxRetryCount, 1, StringDecoder.decode(""), 1)
                        } else if (!matched && index == it.size - 1) {
                            viewModel.loadRecords(category.id, page, maxRetryCount, 1, StringDecoder.decode(""), 1)
                        }

                    }
                }
            },
            {
                // A failed fetch hides loading and shows a toast; no records are requested.
                AdHelper2.hideLoading()
                ToastUtils.showShort(StringDecoder.decode(""))
            })

        viewModel.records.observe(activity, recordsObserver)
    }

    /**
     * Hides the loading shown by loadCategories. On null it shows a toast and keeps the adapter's
     * current items; otherwise it replaces them.
     */
    private fun updateList(list: List<WallPaperSourceBean.RecordsBean>?) {
        AdHelper2.hideLoading()
        if (list == null) {
            ToastUtils.showShort(StringDecoder.decode(""))
            return
        }
        adapter?.setItems(list)
    }
}
