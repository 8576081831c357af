/*
 * Holder for an ad slot in the middle paper list that also shows a wallpaper record. bind shows
 * the record's image, title, type badges and click handler, and resets adClosed when the holder
 * moves to a new adapter position. startLoading shows a placeholder and schedules loadAd 150 ms
 * later on the main thread, which builds a fresh ad handler for the data's adPosition and renders
 * into flAdContainer. When an ad loads into an empty container, rlAd is shown and the placeholder
 * hidden; on error, failure or close, notifyAdExposed shows rlItem, hides rlAd and reports the
 * record. bind must run before startLoading, since loadAd reads adapterData.
 */
package com.wk.wallpaper.realpage.middlepage.holder

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import com.telravik.tool.base.ext.gone
import com.telravik.tool.base.ext.onClick
import com.telravik.tool.base.ext.visible
import com.wk.wallpaper.bean.WallPaperSourceBean.RecordsBean
import com.wk.wallpaper.databinding.AdapterHolderMiddleAdBinding
import com.wk.wallpaper.realpage.middlepage.adapter.MiddlePaperAdapter
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.component.views.style.INativeAdRender
import com.xiang.yun.major.adcore.core.XYAdHandler
import unnamed.AdConfig
import unnamed.AdCreateCallback
import unnamed.AdError2
import unnamed.AdLoadListener2
import unnamed.AdRenderer
import unnamed.BuildCodeChecks
import unnamed.DebugFlag
import unnamed.DensityUtil2
import unnamed.ImageLoader
import unnamed.ImageOptions
import unnamed.Logger
import unnamed.ImageDefaults
import unnamed.StringDecoder
import unnamed.ThreadUtils2

class AdHolder(val binding: AdapterHolderMiddleAdBinding , val adapter: MiddlePaperAdapter ): BasePaperHolder(binding.root) {

    /**
     * Time in milliseconds of the latest startLoading call.
     */
    private var lastLoadTime = 0L
    // 为 true 时跳过加载广告
    private var pendingLoad: Boolean = false
    // 是否关闭了广告
    private var adClosed = false

    /**
     * Set only in bind; loadAd and notifyAdExposed read it, so calling them before bind throws.
     */
    private lateinit var adapterData: AdapterData<*>

    // 广告具柄
    private var adHandler: XYAdHandler? = null
    // 数据位置
    private var previousAttachedPosition = -1

    override fun bind(adapterData: AdapterData<*>) {
        // 绑定数据
        this.adapterData = adapterData
        // Only a change of position resets adClosed; for example a holder rebound at 5 after 3
        // clears it, but a rebind at the same position keeps it.
        if (adapterPosition != previousAttachedPosition) {
            previousAttachedPosition = adapterPosition
            // 如果复用改成没关闭
            adClosed = false
        }

        if (DebugFlag.isEnabled()) {
            binding.tvPositionName.setVisibility(View.VISIBLE)
            binding.tvPositionName.setText("" + adapterPosition)
        }

        // Null data returns early and leaves the previous image and title; non-null data of
        // another type fails the cast.
        val data = adapterData.getData() as RecordsBean? ?: return

        // 加载图片
        loadImage(data)
        // 更新UI
        updateVisibility(data)
        // 绑定内容
        bindContent(data)
    }

    private fun loadImage(bean : RecordsBean){
        var builder = ImageLoader.with(itemView)
            .load(bean.sourceUrlSmall)

        var requestBuilder = builder.placeholder()
            .override(binding.root.width, binding.root.height)
            .options(ImageOptions().apply {
                quality(80) // 按需设置质量
            })
        // Below Android O, the fixed 164x260 dp size and centerCrop replace the root-size override
        // set above.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestBuilder = requestBuilder
                .override(DensityUtil2.dp2px(164f), DensityUtil2.dp2px(260f)) // 加载尺寸
                .centerCrop(true)
        }
        requestBuilder.into(binding.ivItemImg)
    }

    private fun bindContent(bean : RecordsBean){

        // 展示标题
        binding.tvTitle.setText(bean.getTitle() ?: "")
        binding.tvTitleImg.setVisibility(if (bean.isPayEnable()) View.VISIBLE else View.GONE)

        // adapterPosition is read when the click happens, not when bind ran; with no listener the
        // click does nothing.
        binding.ivItemImg.onClick {
            if (pageType != 2 && pageType != 1) {
                pageType
            }
            listener?.onItemClick(adapterPosition , bean)
        }
    }

    private  fun updateVisibility(bean: RecordsBean) {
             // Both badges are hidden first so a reused holder does not keep a badge from its
             // previous record.
             binding.tvTouchTag.setVisibility(View.GONE)
             binding.ivSmallIcon4d.setVisibility(View.GONE)


        // Type 10 shows the 4d icon unless the build check is true, type 20 shows the touch tag,
        // and any other type shows neither.
        when (bean.type) {
            10 -> {
                if (!BuildCodeChecks.isModeBuild110750()) {
                    binding.ivSmallIcon4d.setVisibility(View.VISIBLE)
                }
            }
            20 -> binding.tvTouchTag.setVisibility(View.VISIBLE)
        }
    }

    fun startLoading(){
        Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + adClosed)
                // 显示占位图
        binding.ivPlaceHolder.setVisibility(View.VISIBLE)
        ImageLoader.with(context).loadPlaceholder(ImageDefaults.placeholder()).
                into(binding.ivPlaceHolder)

        // Cleared here so the delayed loadAd runs; if it is set to true again within the 150 ms
        // delay, the load is skipped.
        pendingLoad = false
        lastLoadTime = System.currentTimeMillis()
        // 加载广告
        ThreadUtils2.postToMainDelayed({
            // 加载广告
            loadAd(this@AdHolder)
        }, 150L)
    }

    /**
     * Only itemFrame's height changes; its width and other layout params are kept.
     */
    fun setAdHeight(height: Int) {
        val params = binding.itemFrame.getLayoutParams()
        params.height = height
        binding.itemFrame.setLayoutParams(params)
    }

    override fun onResume() {
        super.onResume()
        Logger.d(StringDecoder.decode(""), StringDecoder.decode(""))
    }

    companion object {

        // 加载广告
        private fun loadAd(holder: AdHolder){
            // A pending flag skips loading entirely.
            if (holder.pendingLoad) {
                return
            }
            // A container that already has children means an ad was added, so a repeated
            // startLoading does not request another one.
            if (holder.binding.flAdContainer.getChildCount() > 0) {
                return
            }
            holder.binding.flAdContainer.removeAllViews()
            val ai = AdConfig()
            ai.setContainer(holder.binding.flAdContainer)
            // The render factory uses only the holder, always rendering into flAdContainer with
            // its own context.
            ai.setRenderFactory { i, context, group, ca -> createNativeRender(holder, i, context, group, ca) }
            // The previous handler is destroyed before being replaced so only one handler per
            // holder stays alive.
            holder.adHandler?.destroy()
            // The request is keyed by the bound data's adPosition.
            holder.adHandler = XYAdHandler(holder.binding.flAdContainer.getContext(), XYAdRequest(holder.adapterData.adPosition), ai)

            holder.adHandler?.setAdListener(object : AdLoadListener2(){
                override fun onAdError(ji: AdError2?) {
                    Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + ji?.message())
                    holder.notifyAdExposed()
                }

                override fun onAdShow() {
                    Logger.d(StringDecoder.decode(""), StringDecoder.decode(""))
                }

                override fun onAdClosed() {
                    Logger.d(StringDecoder.decode(""), StringDecoder.decode(""))
                    // Stays true until bind sees a new adapter position.
                    holder.adClosed = true
                    holder.notifyAdExposed()
                }

                override fun onAdFailed(msg: String?) {
                    Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + msg)
                    holder.notifyAdExposed()
                }

                override fun onAdLoaded() {
                    Logger.d(StringDecoder.decode(""), StringDecoder.decode(""))
                    // 这里确认没有添加广告再执行具柄加载的动作
                    if (holder.binding.flAdContainer.getChildCount() == 0) {
                        // 显示广告容器
                        holder.binding.rlAd.visible()
                        // The container's context is cast to Activity, so a non-Activity context
                        // throws here.
                        holder.adHandler?.show(holder.binding.flAdContainer.getContext() as Activity?)
                        holder.binding.ivPlaceHolder.gone()
                    }
                }

            })
            // load is called after the listener is set so every callback reaches it.
            holder.adHandler?.load()

        }

        // 处理广告样式
        private  fun createNativeRender(
                holder: AdHolder,
                i: Int,
                context: Context?,
                group: ViewGroup?,
                ca: AdCreateCallback<*>?
        ): INativeAdRender {
            // The callback's other arguments are ignored.
            return AdRenderer(
                    holder.binding.flAdContainer.getContext(),
                    holder.binding.flAdContainer
            )
        }
    }

    // 广告失败或关闭后 显示内容并回调
    private fun notifyAdExposed() {
        Logger.d(StringDecoder.decode(""), StringDecoder.decode(""))
        // 显示内容 隐藏广告容器
        binding.rlItem.visible()
        binding.rlAd.gone()
        // Only RecordsBean data is reported, with the adapter position current at callback time;
        // with no listener nothing is reported, but the content is still shown.
        if (adapterData.getData() is RecordsBean) {
            listener?.onAdExposed(
                adapterPosition,
                adapterData.getData() as RecordsBean
            )
        }


    }
}
