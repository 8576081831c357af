/*
 * Binds one wallpaper record into a list cell by loading its small preview image, showing a badge
 * for its type, setting its title and making a tap on the image report the item to the listener.
 * bindData runs these steps in order and then reports the shown item through listener.onItemShow.
 * The listener and pageType are shared state that is set outside this class. setImageHeight lets
 * the caller resize the cell separately from binding.
 */
package com.wk.wallpaper.realpage.wallpaper4d.fragment.holder

import android.os.Build
import com.telravik.tool.base.ext.setOnClick
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.AdapterHolder4dMiddleListItemBinding
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import unnamed.DebugFlag
import unnamed.DensityUtil2
import unnamed.ImageLoader
import unnamed.ImageOptions
import unnamed.ImageOptions2
import unnamed.ImageTransforms

class ListItemHolder(val binding: AdapterHolder4dMiddleListItemBinding) : BasePaperHolder(binding.root) {

    override fun bindData(realData: AdapterData<*>) {
        // The cast throws if the adapter puts any other kind of data in this holder, so only
        // RecordsBean entries may be bound here.
        val item = realData.getData() as WallPaperSourceBean.RecordsBean

        loadImage(item)
        updateTypeVisibility(item)
        bindTitle(item)

        listener?.onItemShow(adapterPosition, item)

        if (pageType == 1 || pageType == 2) {
        }

        // Debug position display
        if (DebugFlag.isEnabled()) {
            // The position label is only ever made visible here and never hidden, so its
            // visibility otherwise comes from the layout.
            binding.tvPositionName.visibility = android.view.View.VISIBLE
            binding.tvPositionName.setText("$adapterPosition")
        }
    }

    override fun bindDataList(dataList: ArrayList<AdapterData<*>>) {
    }

    private fun loadImage(item: WallPaperSourceBean.RecordsBean) {
        val imageUrl = item.sourceUrlSmall

        // The request is sized to the root's current width and height, which are zero until the
        // view has been laid out.
        ImageLoader.with(itemView)
            .load(imageUrl)
            .cache()
            .placeholder(ImageOptions2.defaultOptions())
            .error(ImageOptions2.defaultOptions())
            .override(binding.root.width, binding.root.height)
            .applyOptions(ImageOptions().apply { quality(80) })
            .transform(ImageTransforms.defaultTransform())
            .let { builder ->
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    // Below Android 8.0 the request asks for a fixed 164 by 260 dp size, converted
                    // to pixels, and skips the memory cache.
                    builder.override(DensityUtil2.dp(164f), DensityUtil2.dp(260f))
                        .skipMemoryCache(true)
                } else {
                    builder
                }
            }
            .into(binding.ivItemImg)
    }

    private fun updateTypeVisibility(item: WallPaperSourceBean.RecordsBean) {
        // Every branch sets both icons, so a recycled cell never keeps the badge of the item it
        // showed before: type 1 shows the small icon, type 10 shows the VIP icon, and any other
        // type hides both.
        when (item.type) {
            1 -> {
                // Show small icon, hide VIP icon
                binding.ivSmallIcon.visibility = android.view.View.VISIBLE
                binding.ivVip.visibility = android.view.View.GONE
            }
            10 -> {
                // Hide small icon, show VIP icon
                binding.ivSmallIcon.visibility = android.view.View.GONE
                binding.ivVip.visibility = android.view.View.VISIBLE
            }
            else -> {
                // Hide both icons
                binding.ivSmallIcon.visibility = android.view.View.GONE
                binding.ivVip.visibility = android.view.View.GONE
            }
        }
    }

    private fun bindTitle(item: WallPaperSourceBean.RecordsBean) {
        // A null title becomes empty text, which clears the title left by a previously bound item.
        val title = item.title ?: ""
        binding.tvTitle.setText(title)

        // The click handler is registered again on every bind and captures this item, while
        // adapterPosition is read when the tap happens.
        setOnClick(binding.ivItemImg) {
            when (pageType) {
                1, 2 -> {
                    listener?.onItemClick(adapterPosition, item)
                }
                else -> {
                    listener?.onItemClick(adapterPosition, item)
                }
            }
        }
    }

    fun setImageHeight(height: Int) {
        // The height is written into the existing layout params, which must already exist, and the
        // params are assigned back so that the view requests a new layout.
        val layoutParams = binding.itemLayout.layoutParams
        layoutParams.height = height
        binding.itemLayout.layoutParams = layoutParams
    }
}
