/*
 * Drives a banner carousel in which every page shows the same bundled topic image, with a
 * placeholder drawable while loading and on error. onBindView sets the image and the click
 * listener for each page without reading the bean's fields. A click records a page event and then
 * routes by a URI parsed from a decoded string.
 */
package com.wk.wallpaper.realpage.chosen.adapter

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.HomePosterBean
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.ImageOptions
import unnamed.Logger
import unnamed.StringDecoder

/**
 * 首页Banner适配器
 * @param context 上下文
 * @param mData 数据列表
 */
class LazyHomeBannerAdapter(private val context: Context, mData: List<HomePosterBean>) :
    BannerImageAdapter<HomePosterBean>(mData) {

    /**
     * Built once per adapter and applied to every image load, so all pages share one placeholder
     * and one error drawable.
     */
    private val requestOptions: ImageOptions = ImageOptions()
        .placeholder(R.drawable.home_banner_loading_placeholder)
        .error(R.drawable.home_banner_loading_placeholder)

    /**
     * 绑定视图数据
     * @param holder 图片holder
     * @param bean 数据bean
     * @param position 当前位置
     * @param size 总数据大小
     */
    override fun onBindView(holder: BannerImageHolder, bean: HomePosterBean, position: Int, size: Int) {
        // 设置图片缩放类型
        holder.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        
        // 加载图片
        ImageLoader.with(context)
            .apply(requestOptions)
            .load(R.drawable.img_topic_banner)
            .into(holder.imageView)
            
        // 设置点击事件
        holder.imageView?.setOnClickListener { view ->
            onBannerClick(view)
        }
    }

    /**
     * Banner点击处理
     * @param view 被点击的视图
     */
    private fun onBannerClick(view: View) {
        // 记录点击事件
        EventTracker.trackPageClick(StringDecoder.decode(""), StringDecoder.decode(""))
        
        // 路由跳转，失败时记录日志
        try {
            // Any exception from parsing the URI or navigating is caught here, so it does not
            // propagate out of the click listener.
            ARouter.getInstance()
                .build(Uri.parse(StringDecoder.decode("")))
                .navigation()
        } catch (e: Exception) {
            // A null exception message is appended as the text null.
            Logger.e(StringDecoder.decode("") + e.message)
        }
    }
}
