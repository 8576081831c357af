/*
 * A row that ignores its bound data and, when tapped, records a page-click event, opens an ARouter
 * route and reports the click to Sensors Data auto-tracking.
 */
package com.wk.wallpaper.realpage.middlepage.holder

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.wk.wallpaper.databinding.AdapterLazyHomeListItemCallBinding
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import unnamed.EventTracker
import unnamed.StringDecoder

class CallshowBannerHolder(val binding: AdapterLazyHomeListItemCallBinding) : BasePaperHolder(binding.root) {

    override fun bind(data: AdapterData<*>) {
        // Set again on each bind; the new listener replaces the old one, so rebinding does not
        // stack handlers.
        binding.root.setOnClickListener { onBannerClick(it) }
    }

    @SensorsDataInstrumented
    private fun onBannerClick(it: View) {
        EventTracker.trackPageClick(StringDecoder.decode(""), StringDecoder.decode(""))
        val path = StringDecoder.decode("")
        ARouter.getInstance().build(path).navigation()
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
}
