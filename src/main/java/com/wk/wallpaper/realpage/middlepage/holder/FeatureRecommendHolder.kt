/*
 * Wires the vip, daily and charge icons of a recommendation row, and each tap is logged with
 * EventTracker before the page is left. The vip icon opens a URL built by WallpaperConfig through
 * Navigator, while the daily and charge icons build ARouter routes. The vip icon is hidden when
 * BuildCodeChecks reports true, and the bound data is never read.
 */
package com.wk.wallpaper.realpage.middlepage.holder

import com.alibaba.android.arouter.launcher.ARouter
import com.telravik.tool.base.ext.hide
import com.wk.wallpaper.databinding.AdapterLazyHomeListItemFeatureRecommendBinding
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import unnamed.BuildCodeChecks
import unnamed.EventTracker
import unnamed.Navigator
import unnamed.StringDecoder
import unnamed.WallpaperConfig

class FeatureRecommendHolder(val binding: AdapterLazyHomeListItemFeatureRecommendBinding) : BasePaperHolder(binding.root) {
    override fun bind(data: AdapterData<*>) {
            // There is no branch that shows the icon again, so in every other case its visibility
            // comes from the layout or an earlier bind.
            if (BuildCodeChecks.isRestrictedChannelClear()){
            binding.vipIcon.hide()
        }
        // setOnClickListener replaces any earlier listener, so rebinding a recycled holder never
        // stacks duplicate handlers.
        binding.vipIcon.setOnClickListener {
            EventTracker.trackPageClick(
                StringDecoder.decode(
                    ""
                ), StringDecoder.decode("")
            )
            // The second argument is null, and the resulting string is opened by Navigator with
            // the flag set to true.
            val url = WallpaperConfig.buildBrandShareText(StringDecoder.decode(""), null)
            Navigator.open(binding.root.context, url, true)
        }
        binding.dailyIcon.setOnClickListener {
            EventTracker.trackPageClick(
                StringDecoder.decode(
                    ""),
                StringDecoder.decode(""))
            ARouter.getInstance().build(
                StringDecoder.decode(
                    ""))
                .navigation()
        }
        binding.chargeIcon.setOnClickListener {
            EventTracker.trackPageClick(
                StringDecoder.decode(
                    ""), StringDecoder.decode(""))
            ARouter.getInstance().build(
                StringDecoder.decode(
                    ""))
                .navigation()
        }
    }
}
