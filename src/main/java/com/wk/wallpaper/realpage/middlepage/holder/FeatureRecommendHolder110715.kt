/*
 * Shows today's day and month as day/month, and when any part of the row is tapped it logs the
 * click and opens one ARouter route.
 */
package com.wk.wallpaper.realpage.middlepage.holder

import com.alibaba.android.arouter.launcher.ARouter
import com.wk.wallpaper.databinding.AdapterLazyHomeListItemRecommend110715Binding
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import java.util.Calendar
import unnamed.EventTracker
import unnamed.StringDecoder

class FeatureRecommendHolder110715(
    val binding: AdapterLazyHomeListItemRecommend110715Binding
) : BasePaperHolder(binding.root) {
    override fun bind(data: AdapterData<*>) {
        val calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, hence the +1: a MONTH value of 0 prints as 1, and neither
        // number is zero-padded.
        binding.dateTimeText.text = "${calendar.get(Calendar.DAY_OF_MONTH)}/${calendar.get(Calendar.MONTH) + 1}"
        binding.root.setOnClickListener {
            EventTracker.trackPageClick(StringDecoder.decode(
                        ""),
                    StringDecoder.decode(""))
            ARouter.getInstance().build(StringDecoder.decode(
                        ""))
                .navigation()
        }
    }

}
