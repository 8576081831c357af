/*
 * Drives one ad slot in a RecyclerView list. showAd shows a placeholder, restores a root height
 * that an earlier failure collapsed to zero, and schedules requestAd on the main thread 150 ms
 * later. requestAd builds an AdConfig around adContainer with a render factory, creates an
 * XYAdHandler whose request is the string form of the bound data, and starts loading. The listener
 * shows the ad once it is loaded into an empty container, collapses the root to zero height on
 * load or show failure, and after display measures the ad to resize the container and placeholder.
 * bindData must have run before the delayed request fires, because requestAd reads adapterData.
 */
package com.wk.wallpaper.realpage.wallpaper4d.fragment.holder

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.wk.wallpaper.R
import com.wk.wallpaper.databinding.AdapterHolder4dMiddleAdBinding
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.component.views.style.INativeAdRender
import com.xiang.yun.major.adcore.core.XYAdHandler
import unnamed.AdConfig
import unnamed.AdCreateCallback
import unnamed.AdError2
import unnamed.AdLoadListener2
import unnamed.AdRenderCreator
import unnamed.AdRenderer
import unnamed.DebugFlag
import unnamed.ImageLoader
import unnamed.ImageOptions2
import unnamed.Logger
import unnamed.StringDecoder
import unnamed.ThreadUtils2

class AdHolder(val binding: AdapterHolder4dMiddleAdBinding) : BasePaperHolder(binding.root) {


    /**
     * Set by onRecycled and cleared by showAd. If recycling happens between showAd and the delayed
     * requestAd, the request is skipped.
     */
    private var recycled: Boolean = false
    private var loadStartTime: Long = 0
    /**
     * The last non-zero root height seen by showAd, kept so a slot collapsed to zero by a failure
     * can be restored when it is shown again.
     */
    private var rootLayoutHeight: Int? = null
    /**
     * Reading this before bindData throws UninitializedPropertyAccessException, which the delayed
     * requestAd would do.
     */
    private lateinit var adapterData: AdapterData<*>


    override fun bindData(data: AdapterData<*>) {
        adapterData = data

        // The adapter position label appears only when the debug flag is on.
        if (DebugFlag.isEnabled()) {
            binding.tvPositionName.visibility = View.VISIBLE
            binding.tvPositionName.text = adapterPosition.toString()
        }
    }

    override fun bindDataList(list: ArrayList<AdapterData<*>>) {

    }


    override fun onRecycled() {
        super.onRecycled()
        recycled = true
    }


    /**
     * Ignores index, context, group and callback, and always renders into the holder's own
     * adContainer.
     */
    private fun AdHolder.createAdRender(
        holder: AdHolder,
        index: Int,
        context: Context,
        group: ViewGroup,
        callback: AdCreateCallback<*>
    ): INativeAdRender {
        return AdRenderer(
            holder.binding.adContainer.context,
            holder.binding.adContainer);
    }

    private fun requestAd(holder: AdHolder) {
        if (holder.recycled) {
            return
        }

        // A container that already has children means an ad is in place, so no second load is
        // started for the same slot.
        if (binding.adContainer.childCount > 0) {
            return
        }

        binding.adContainer.removeAllViews()

        val xyAdInfo = AdConfig();
        xyAdInfo.setAdContainer(holder.binding.adContainer)

        xyAdInfo.setRenderFactory(object : AdRenderCreator {
            override fun createRender(
                index: Int,
                context: Context,
                group: ViewGroup,
                callback: AdCreateCallback<*>
            ): INativeAdRender {
                return holder.createAdRender(holder, index, context, group, callback)
            }
        })
        // The request key is the bound data's toString(), so the data object's string form decides
        // which ad is requested.
        val adRequestData = holder.adapterData.data.toString()
        val xyNativeAdHandler = XYAdHandler(
            holder.binding.adContainer.context,
            XYAdRequest(adRequestData),
            xyAdInfo
        )
        xyNativeAdHandler.setAdListener(object : AdLoadListener2() {
            override fun onAdLoaded() {

                // Shows only into an empty container, so a repeated load callback cannot add a
                // second ad. The container's context must be an Activity, or the cast throws.
                if (holder.binding.adContainer.childCount == 0) {
                    xyNativeAdHandler.show(holder.binding.adContainer.context as Activity)
                }
            }

            override fun onAdShowFailed(error: AdError2?) {
                Logger.debug(
                    StringDecoder.decode("") + adRequestData,
                    StringDecoder.decode("") + error
                )
                // Zero height hides the whole slot. showAd puts the saved rootLayoutHeight back on
                // a later show.
                val lp = binding.rootLayout.layoutParams
                lp.height = 0
                binding.rootLayout.layoutParams = lp
            }

            override fun onAdShown() {
                Logger.debug(
                    StringDecoder.decode("") + adRequestData,
                    StringDecoder.decode("")
                )
                try {
                    // If the view is missing or the listener cannot be added, the exception is
                    // caught and logged, and no resizing happens.
                    val adContainer =
                        binding.rootLayout.findViewById<FrameLayout>(R.id.advanced_view_container)
                    adContainer.getViewTreeObserver().addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Removing the listener first means only the first layout pass after
                            // display resizes the slot.
                            adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this)

                            // The height is in pixels, so the 1200 and 230 limits below are pixel
                            // values, while the replacements come from dimen resources. For
                            // example, 1500 becomes base_dp_300, 200 becomes base_dp_270, and 600
                            // is kept.
                            var cal: Int = adContainer.getHeight()
                            Logger.debug(
                                StringDecoder.decode(""),
                                StringDecoder.decode("") + holder.adapterPosition +
                                    StringDecoder.decode("") + adContainer.getHeight()
                            )
                            // Clamp unusually tall or short ads to fixed heights
                            cal =
                                if (cal >= 1200) holder.itemView.getResources()
                                    .getDimension(R.dimen.base_dp_300).toInt()
                                else if (cal < 230) holder.itemView
                                    .getResources()
                                    .getDimension(R.dimen.base_dp_270).toInt()
                                else cal
                            Logger.debug(
                                StringDecoder.decode(""),
                                StringDecoder.decode("") + holder.adapterPosition +
                                    StringDecoder.decode("") + cal
                            )

                            // The container and placeholder image get the same height so both
                            // match the displayed ad.
                            var lp = binding.adContainer.layoutParams
                            lp.height = cal
                            binding.adContainer.layoutParams = lp

                            lp = binding.placeHolderImage.layoutParams
                            lp.height = cal
                            binding.placeHolderImage.layoutParams = lp


                        }
                    })
                } catch (e: Exception) {
                    Logger.error(StringDecoder.decode("") + e.message)
                }
            }

            // A load failure collapses the slot just like a show failure.
            override fun onAdFailed(errorMsg: String?) {
                Logger.debug(
                    StringDecoder.decode("") + adRequestData,
                    errorMsg
                )
                val lp = binding.rootLayout.layoutParams
                lp.height = 0
                binding.rootLayout.layoutParams = lp
            }


        })
        // Starts the load. The outcome is reported only through the listener set above.
        xyNativeAdHandler.load()
    }


    fun showAd() {

        binding.placeHolderImage.visibility = View.VISIBLE
        ImageLoader.withContext(context)
            .withOptions(ImageOptions2.create())
            .into(binding.placeHolderImage)


        // A non-zero root height is remembered. A zero height is replaced with the remembered one
        // if there is one. For example, 300 is stored, a failure sets 0, and the next showAd
        // restores 300. With nothing stored, the slot stays at zero.
        binding.rootLayout.layoutParams?.let { rootLp ->
            if (rootLp.height != 0) {
                rootLayoutHeight = rootLp.height
            } else {
                rootLayoutHeight?.let {
                    rootLp.height = it
                    binding.rootLayout.layoutParams = rootLp
                }
            }
        }

        // Re-arms the slot after a recycle so the delayed request goes ahead.
        recycled = false
        loadStartTime = System.currentTimeMillis()
        // The 150 ms delay leaves time for a recycle to set the flag first, in which case
        // requestAd returns early.
        ThreadUtils2.postToMainDelayed({ requestAd(this) }, 150)
    }
}
