/*
 * Shows each banner string as an image in a banner slide through ImageLoader, with placeholder
 * options built once per adapter. Every bind also attaches a click listener that opens a page
 * built from decoded text, and sends a page-view event.
 */
package com.wk.wallpaper.realpage.home.adapter

import android.content.Context

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.wk.wallpaper.R
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.ImageOptions
import unnamed.Navigator
import unnamed.StringDecoder
import unnamed.WallpaperConfig

class LazySecInnerBannerAdapter(
    private val context: Context, mData: List<String>
) : BannerImageAdapter<String>(mData) {

    /**
     * The same drawable serves as placeholder and error image, so a failed load stays looking like
     * a pending one.
     */
    private val requestOptions: ImageOptions = ImageOptions()
        .placeholder(R.drawable.home_banner_loading_placeholder)
        .error(R.drawable.home_banner_loading_placeholder)

    override fun onBindView(holder: BannerImageHolder?, data: String?, position: Int, size: Int) {
        // The double-bang on the holder makes a null holder throw here, before the listener is
        // attached.
        ImageLoader.with(context)
            .apply(requestOptions)
            .load(data).into(holder?.imageView!!)

        // The listener ignores data and position, so every slide opens the same page.
        holder!!.imageView.apply {
            setOnClickListener { view ->
                Navigator.openPage(
                    this@LazySecInnerBannerAdapter.context,
                    WallpaperConfig.buildBrandShareText(
                        StringDecoder.decode("Teg8BfWD+UP7x5Yhfm12M2ksX4nTqpcQkNdTSWAF9YM="),
                        null
                    ),
                    true
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
        // Runs on every bind, so one event per slide bound, including rebinds.
        EventTracker.trackPageView(StringDecoder.decode("eciqeJANO79bg4f/YXsg9PPVDy8K0LxlH3uyRtAbXys="))
    }

}
