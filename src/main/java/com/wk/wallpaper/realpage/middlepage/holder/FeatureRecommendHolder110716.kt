/*
 * Wires the vip, daily and charge icons of a recommendation row, and each handler logs its tap
 * with EventTracker before navigating. The vip icon opens a URL from WallpaperConfig through
 * Navigator, and the other two build ARouter routes. Unlike FeatureRecommendHolder, this holder
 * never changes the vip icon's visibility, so it always appears as the layout defines it.
 */
package com.wk.wallpaper.realpage.middlepage.holder

import com.alibaba.android.arouter.launcher.ARouter
import com.wk.wallpaper.databinding.AdapterLazyHomeListItemFeatureRecommend110716Binding
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import unnamed.EventTracker
import unnamed.Navigator
import unnamed.StringDecoder
import unnamed.WallpaperConfig

class FeatureRecommendHolder110716(val binding: AdapterLazyHomeListItemFeatureRecommend110716Binding) : BasePaperHolder(binding.root) {
    override fun bind(data: AdapterData<*>) {
        // The bound data is not read, and each bind installs the same three handlers, replacing
        // the earlier ones.
        binding.vipIcon.setOnClickListener {
            EventTracker.trackPageClick(
                StringDecoder.decode(
                    ""
                ), StringDecoder.decode("")
            )
            // buildBrandShareText gets a null second argument, and its result goes to
            // Navigator.open with the flag true, the same as the vip handler in
            // FeatureRecommendHolder.
            val url = WallpaperConfig.buildBrandShareText(StringDecoder.decode(""), null)
            Navigator.open(binding.root.context, url, true)
        }
        binding.dailyIcon.setOnClickListener {
            EventTracker.trackPageClick(
                StringDecoder.decode(
                    ""
                ),
                StringDecoder.decode(""))
            // navigation() is called without a context or callback, so no fallback runs if the
            // route is not found.
            ARouter.getInstance()
                .build(
                    StringDecoder.decode(
                        ""
                    )
                ).navigation()
        }

        binding.chargeIcon.setOnClickListener {
            EventTracker.trackPageClick(
                StringDecoder.decode(
                    ""
                ), StringDecoder.decode(""))
            ARouter.getInstance()
                .build(
                    StringDecoder.decode(
                        ""
                    )
                )
                .navigation()
        }
    }
}
