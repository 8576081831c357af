/*
 * Fills a list row from a wallpaper record. It loads the record's small image into the item image
 * and sets its title. It then reports the row position and record to the listener, which also
 * receives image taps.
 */
package com.wk.wallpaper.realpage.middlepage.holder

import android.os.Build
import com.telravik.tool.base.ext.onClick
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.AdapterHolderCallshowListItemBinding
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import unnamed.DensityUtil2
import unnamed.ImageLoader
import unnamed.ImageOptions
import unnamed.ImageOptions2
import unnamed.ImageTransforms

class CallshowListHolder(val binding: AdapterHolderCallshowListItemBinding) : BasePaperHolder(binding.root) {

    override fun bind(data: AdapterData<*>) {
        // The cast throws if the item data is not a RecordsBean.
        val bean = data.data as WallPaperSourceBean.RecordsBean
        loadImage(bean)
        bindTitle(bean)
        listener?.onPosterBound(adapterPosition, bean)
    }

    private fun loadImage(bean: WallPaperSourceBean.RecordsBean) {
        val options = ImageOptions()
        options.quality(80)
        var request = ImageLoader.with(itemView).load(bean.sourceUrlSmall)
            .centerCrop()
            .placeholder(ImageOptions2.placeholderOptions())
            .error(ImageOptions2.placeholderOptions())
            .overrideSize(binding.root.width, binding.root.height)
            .applyOptions(options)
            .transform(ImageTransforms.defaultTransform())
        // Before Android 8.0 the size is replaced by a fixed 164 by 260 dp and the image is made
        // circular.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // 低版本系统使用固定尺寸
            request = request.overrideSize(DensityUtil2.dp2px(164.0f), DensityUtil2.dp2px(260.0f)).asCircle(true)
        }
        request.into(binding.ivItemImg)
    }

    private fun bindTitle(bean: WallPaperSourceBean.RecordsBean) {
        binding.tvTitle.text = bean.title ?: ""
        // adapterPosition is read at tap time, not bind time, so the listener gets the row's
        // current position.
        binding.ivItemImg.onClick {
            listener?.onItemClick(adapterPosition, bean)
        }
    }
}
