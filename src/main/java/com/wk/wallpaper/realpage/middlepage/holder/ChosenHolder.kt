/*
 * Rebuilds a stack of poster item views inside binding.itemLayout on every bind, one view per
 * HomePosterBean in the bound list. Each item loads its backGround image through ImageLoader and
 * reports taps to the inherited listener with its index and bean.
 */
package com.wk.wallpaper.realpage.middlepage.holder

import android.view.LayoutInflater
import com.telravik.tool.base.ext.setClickAction
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.HomePosterBean
import com.wk.wallpaper.databinding.AdapterHolderMiddleChosenBinding
import com.wk.wallpaper.databinding.AdapterHolderMiddleChosenItemBinding
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import unnamed.ImageLoader
import unnamed.ImageOptions2

class ChosenHolder(val binding: AdapterHolderMiddleChosenBinding) :
    BasePaperHolder(binding.root) {

    override fun bind(data: AdapterData<*>) {
        // Clearing first stops a recycled holder from keeping child views left over from an
        // earlier bind.
        binding.itemLayout.removeAllViews()
        val chosenData = data.data as ArrayList<HomePosterBean>
        chosenData.forEachIndexed { index, item ->
            if (pageType != 2) {
                pageType
            }

            // With attachToRoot false, the view is not attached here; the addView call at the end
            // of the loop places it in itemLayout.
            val itemBinding = AdapterHolderMiddleChosenItemBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.root,
                false
            )

            // Only items after the first get a top padding of base_dp_7, so spacing appears only
            // between items: three posters give two gaps.
            if (index != 0) {
                itemBinding.root.setPadding(0, binding.root.resources.getDimension(R.dimen.base_dp_7).toInt(), 0, 0)
            }
            ImageLoader.with(binding.root).load(item.backGround)
                .options(ImageOptions2.defaultOptions())
                .into(itemBinding.image)
            itemBinding.root.setClickAction {
                // index is captured for each iteration, so every click reports its own position
                // and the matching bean from chosenData.
                listener?.onClick(index, chosenData[index])
                if (pageType != 2) {
                    pageType
                }
            }
            binding.itemLayout.addView(itemBinding.root)
        }
    }

}
