/*
 * Shows the current date in tvDate and turns a tap on the whole layout into a tracked ARouter
 * navigation. If the first route cannot be found, a second route is opened from the onLost
 * callback.
 */
package com.wk.wallpaper.realpage.middlepage.holder

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.wk.wallpaper.databinding.AdapterHolderMiddleDailyWallpaperBinding
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import java.text.SimpleDateFormat
import java.util.Date
import unnamed.EventTracker
import unnamed.StringDecoder

class DailyWallpaperHolder (val binding: AdapterHolderMiddleDailyWallpaperBinding) :
    BasePaperHolder(binding.root) {
    override fun bind(data: AdapterData<*>) {
        // The time is read when bind runs, and SimpleDateFormat uses the default locale, so the
        // text changes only when the holder is bound again.
        binding.tvDate.text = SimpleDateFormat(StringDecoder.decode("")).format(
            Date()
        )
        binding.layout.setOnClickListener {
            onMoreClick()
        }
    }
    private fun onMoreClick() {
        // Tracking runs before navigation starts and does not depend on whether either route
        // resolves.
        EventTracker.trackPageClick(StringDecoder.decode(
                    ""), StringDecoder.decode(""))
        // The application context from Utils.getApp() is used, so this navigation call does not
        // rely on the holder's view context.
        ARouter.getInstance().build(StringDecoder.decode(
                    ""))
            .navigation(Utils.getApp(), object : NavigationCallback {
                // ARouter calls onLost when no destination matches the first path, and the
                // fallback path is then opened without a context or callback.
                override fun onLost(postcard: Postcard?) {
                    ARouter.getInstance().build(StringDecoder.decode(
                                ""))
                        .navigation()
                }

                // The remaining callbacks need no handling here.
                override fun onArrival(postcard: Postcard?) {
                }

                override fun onFound(postcard: Postcard?) {
                }

                override fun onInterrupt(postcard: Postcard?) {
                }
            })
    }

}
