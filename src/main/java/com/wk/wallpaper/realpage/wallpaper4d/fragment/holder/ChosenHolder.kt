/*
 * Fills rootLayout with one inflated item per HomePosterBean in the bound data. Each item loads
 * its bean's backGround into the image and reports clicks to the listener with the item's index
 * and bean. Existing children are removed first, so binding again replaces the items instead of
 * appending to them.
 */
package com.wk.wallpaper.realpage.wallpaper4d.fragment.holder

import android.view.LayoutInflater
import com.telravik.tool.base.ext.click
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.HomePosterBean
import com.wk.wallpaper.databinding.AdapterHolder4dMiddleChosenBinding
import com.wk.wallpaper.databinding.AdapterHolderMiddleChosenItemBinding
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import unnamed.ImageLoader
import unnamed.ImageOptions2

class ChosenHolder(val binding: AdapterHolder4dMiddleChosenBinding) : BasePaperHolder(binding.root) {
    override fun bindData(data: AdapterData<*>) {
        binding.rootLayout.removeAllViews()
        // The bound data must be an ArrayList. Element types are not checked here, so a
        // non-HomePosterBean element fails only when it is read as bean.
        val list = data.data as ArrayList<HomePosterBean>
        for (i in list.indices) {
            val bean = list[i]

            if (getHolderPosition() != 2) {
                getHolderPosition()
            }

            // Passing binding.root as parent without attaching supplies layout params. The view is
            // attached explicitly to rootLayout below.
            val chosenBinding = AdapterHolderMiddleChosenItemBinding.inflate(LayoutInflater.from(binding.root.context), binding.root, false)

            // Every item after the first gets base_dp_7 of top padding. For example, with three
            // beans, items 1 and 2 are spaced and item 0 sits flush.
            if (i != 0) {
                chosenBinding.root.setPadding(0, binding.root.resources.getDimension(R.dimen.base_dp_7).toInt(), 0, 0)
            }

            ImageLoader.withView(binding.root).load(bean.backGround).applyOptions(ImageOptions2.create()).into(chosenBinding.image)

            chosenBinding.root.click {
                // i is captured for each iteration, so every item reports its own index. With no
                // listener set, a click does nothing.
                getListener()?.onPosterClick(i, list[i])
                if (getHolderPosition() != 2) {
                    getHolderPosition()
                }
            }

            binding.rootLayout.addView(chosenBinding.root)
        }
    }


    override fun bindDataList(list: ArrayList<AdapterData<*>>) {

    }

}
