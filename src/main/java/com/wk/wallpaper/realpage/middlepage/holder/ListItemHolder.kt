/*
 * Binds one wallpaper record to a list cell by casting the adapter item to a RecordsBean, then
 * loading its small image, setting its type badges and filling its title and paid marker. After
 * those steps, bind reports the item to the inherited listener as shown, with adapterPosition. A
 * tap on the image reports the same record as clicked. setItemHeight is separate from bind, so the
 * caller can resize the cell on its own.
 */
package com.wk.wallpaper.realpage.middlepage.holder

import android.os.Build
import android.view.View
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.telravik.tool.base.ext.onClick
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.AdapterHolderMiddleListItemBinding
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import unnamed.BuildCodeChecks
import unnamed.DensityUtil2
import unnamed.ImageDefaults
import unnamed.ImageLoader
import unnamed.ImageOptions

class ListItemHolder(val binding: AdapterHolderMiddleListItemBinding) :
    BasePaperHolder(binding.root) {

    override fun bind(data: AdapterData<*>) {
        // An unchecked cast: binding any other payload throws ClassCastException.
        val dataBean = data.getData() as WallPaperSourceBean.RecordsBean

        loadImage(dataBean)
        updateBadgeVisibility(dataBean)
        loadInfo(dataBean)

        listener?.onItemShow(adapterPosition, dataBean)

        if (pageType == 2 || pageType == 1) {
        } else {
            pageType
        }
    }

    fun setItemHeight(height: Int) {
        // Reassigning the params object, not just changing its height, makes the view lay itself
        // out again.
        val layoutParams = binding.layout.layoutParams
        layoutParams.height = height
        binding.layout.layoutParams = layoutParams
    }

    private fun loadImage(bean: WallPaperSourceBean.RecordsBean) {
        ImageLoader.with(itemView)
            .load(bean.sourceUrlSmall)
            .centerCrop()
            .placeholder(ImageDefaults.placeholder())
            .error(ImageDefaults.placeholder())
            .override(binding.root.width, binding.root.height)
            .apply(ImageOptions().apply { encodeQuality(80) })
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .let {
                // Older devices load a fixed, smaller size
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    // On releases before O, this override replaces the earlier size with 164×260
                    // dp in pixels, and the image also stays out of the memory cache.
                    it.override(DensityUtil2.dp2px(164f), DensityUtil2.dp2px(260f))
                        .skipMemoryCache(true)
                } else {
                    it
                }
            }
            .into(binding.ivItemImg)
    }

    private fun updateBadgeVisibility(bean: WallPaperSourceBean.RecordsBean) {
        // Both badges are hidden first because holders are reused, so a badge from a previous
        // record must not stay on screen.
        binding.tvTouchTag.visibility = View.GONE
        binding.ivSmallIcon4d.visibility = View.GONE

        when (bean.type) {
            // Type 10 shows the 4D icon unless the build check returns true, type 20 shows the
            // touch tag, and any other type leaves both hidden.
            10 -> if (!BuildCodeChecks.isModeBuild110750()) binding.ivSmallIcon4d.visibility = View.VISIBLE
            20 -> binding.tvTouchTag.visibility = View.VISIBLE
        }
    }

    private fun loadInfo(data: WallPaperSourceBean.RecordsBean) {
        binding.tvTitle.text = data.title ?: ""
        // The title icon shows only for records that isPayEnable reports as paid.
        binding.tvTitleImg.visibility = if (data.isPayEnable()) View.VISIBLE else View.GONE
        
        // Each bind sets a new listener that captures this record, and adapterPosition is read at
        // tap time.
        binding.ivItemImg.onClick {
            if (pageType == 2 || pageType == 1) {
            } else {
                pageType
            }
            listener?.onItemClick(adapterPosition, data)
        }
    }
}
