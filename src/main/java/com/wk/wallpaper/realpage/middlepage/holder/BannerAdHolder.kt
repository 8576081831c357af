/*
 * Shows a banner ad in a list row and resizes the row around it. After bind stores the item,
 * refreshAd sizes the row from the container's current content, clears the visible flag and posts
 * loadAd to the main thread 150 ms later. loadAd builds a new XYAdHandler for the position id
 * taken from the bound data. Load and impression callbacks expand the row, while failure, error
 * and close collapse it. onResume sets the visible flag and destroys the handler, so a load still
 * pending after it does nothing.
 */
package com.wk.wallpaper.realpage.middlepage.holder

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.wk.wallpaper.databinding.AdapterHolderMiddleBannerAdBinding
import com.wk.wallpaper.realpage.middlepage.adapter.MiddlePaperAdapter
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import unnamed.AdConfig
import unnamed.AdError2
import unnamed.AdLoadListener2
import unnamed.DebugFlag
import unnamed.DensityUtils
import unnamed.Logger
import unnamed.StringDecoder
import unnamed.ThreadUtils2

class BannerAdHolder(val binding: AdapterHolderMiddleBannerAdBinding, val adapter: MiddlePaperAdapter) :
    BasePaperHolder(binding.root) {

    /**
     * Set only by bind, and loadAd turns its data into the ad position id, so bind must run before
     * a posted load fires or the lateinit read throws.
     */
    private lateinit var adapterData: AdapterData<*>
    private var adHandler: XYAdHandler? = null
    /**
     * Gate for loadAd: refreshAd clears it and onResume sets it, and loadAd does nothing while it
     * is true.
     */
    private var visible: Boolean = false
    private var lastLoadTime = 0L

    override fun bind(data: AdapterData<*>) {
        this.adapterData = data
        if (DebugFlag.isEnabled()) {
            binding.tvPositionName.visibility = View.VISIBLE
            binding.tvPositionName.text = "${adapterPosition}"
        }
    }

    private fun loadAd() {
        if (!visible) {
            // A row that already holds ad views keeps them instead of starting a new request.
            if (binding.flAdContainer.childCount > 0) {
                Logger.d(StringDecoder.decode(""), StringDecoder.decode(""))
                return
            }
            // 移除之前的广告
            binding.flAdContainer.removeAllViews()
            val adConfig = AdConfig()
            adConfig.setContainer(binding.flAdContainer)
            val posId = adapterData.data.toString()
            adHandler?.destroy()
            adHandler = XYAdHandler(binding.flAdContainer.context, XYAdRequest(posId), adConfig)
            adHandler?.setAdListener(object : AdLoadListener2() {
                override fun onAdLoaded() {
                    Logger.d(StringDecoder.decode(""), StringDecoder.decode(""))
                    // 容器仍为空时展开广告位并展示广告
                    if (binding.flAdContainer.childCount == 0) {
                        expandAd(0)
                        // The cast needs the container to live in an Activity context; any other
                        // context makes it throw.
                        adHandler?.show(binding.flAdContainer.context as Activity)
                    }
                }

                override fun onAdFailed(msg: String?) {
                    Logger.d(StringDecoder.decode(""), msg)
                    collapseAd()
                }

                override fun onAdError(ji: AdError2?) {
                    Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + ji)
                    collapseAd()
                }

                override fun onAdClicked() {
                    Logger.d(StringDecoder.decode(""), StringDecoder.decode(""))
                }

                override fun onAdClosed() {
                    Logger.d(StringDecoder.decode(""), StringDecoder.decode(""))
                    collapseAd()
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    Logger.d(StringDecoder.decode(""), StringDecoder.decode(""))
                    expandAd(0)
                }
            })
            adHandler?.load()
        }
    }

    /**
     * Hides the row with zero height and zero margins, so the list leaves no gap for a failed or
     * closed ad.
     */
    private fun collapseAd() {
        Logger.d(StringDecoder.decode(""), StringDecoder.decode(""))
        val lp = binding.itemLayout.layoutParams
        lp.height = 0
        binding.itemLayout.layoutParams = lp
        val descLp = binding.itemLayout.layoutParams as ViewGroup.MarginLayoutParams
        descLp.setMargins(0, 0, 0, 0)
        binding.itemLayout.layoutParams = descLp
    }

    /**
     * Lets the row wrap its content again with a 4 dp margin above and below, undoing collapseAd.
     */
    fun expandAd(adLoadType: Int) {
        val lp = binding.itemLayout.layoutParams
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.itemLayout.layoutParams = lp
        val descLp = binding.itemLayout.layoutParams as ViewGroup.MarginLayoutParams
        descLp.setMargins(0, DensityUtils.dp2px(4.0f), 0, DensityUtils.dp2px(4.0f))
        binding.itemLayout.layoutParams = descLp
    }

    fun refreshAd() {
        Logger.d(StringDecoder.decode(""), StringDecoder.decode(""))
        if (binding.flAdContainer.childCount < 1) collapseAd() else expandAd(0)
        visible = false
        lastLoadTime = System.currentTimeMillis()
        ThreadUtils2.postToMainDelayed({ loadAd() }, 150L)
    }

    override fun onResume() {
        super.onResume()
        Logger.d(StringDecoder.decode(""), StringDecoder.decode(""))
        visible = true
        adHandler?.destroy()
    }
}
