/*
 * Makes the whole row a single tap target that logs the click through EventTracker and then opens
 * one ARouter route, ignoring the bound data.
 */
package com.wk.wallpaper.realpage.middlepage.holder

import com.alibaba.android.arouter.launcher.ARouter
import com.wk.wallpaper.databinding.AdapterLazyHomeListItemRecommend110731Binding
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import unnamed.EventTracker
import unnamed.StringDecoder

class FeatureRecommendHolder110731(
    val binding: AdapterLazyHomeListItemRecommend110731Binding
) : BasePaperHolder(binding.root) {
    override fun bind(data: AdapterData<*>) {
        // setOnClickListener replaces any earlier listener, so a recycled holder keeps exactly one
        // handler.
        binding.root.setOnClickListener {
            EventTracker.trackPageClick(StringDecoder.decode(
                        ""), StringDecoder.decode(""))
            ARouter.getInstance().build(StringDecoder.decode(
                        ""))
                .navigation()
        }
    }

}
