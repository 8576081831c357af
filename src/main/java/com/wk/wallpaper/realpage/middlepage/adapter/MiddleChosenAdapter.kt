/*
 * Shows a list of HomePosterBean entries in a RecyclerView, one image per row, loaded from the
 * bean's backGround value into the row's image view through ImageLoader. The list is empty until
 * setItems supplies one. After that, every row is rebound from that list.
 */
package com.wk.wallpaper.realpage.middlepage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.HomePosterBean
import com.wk.wallpaper.databinding.AdapterHolderMiddleChosenItemBinding
import unnamed.ImageLoader

class MiddleChosenAdapter: RecyclerView.Adapter<MiddleChosenAdapter.ItemHolder>() {

    class ItemHolder(val binding: AdapterHolderMiddleChosenItemBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(bean: HomePosterBean) {
            ImageLoader.with(binding.root)
                .load(bean.backGround)
                .into(binding.image)
        }
    }

    private var items: MutableList<HomePosterBean> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return ItemHolder(AdapterHolderMiddleChosenItemBinding.bind(LayoutInflater.from(parent.context).inflate(
            R.layout.adapter_holder_middle_chosen_item,parent,false)))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Keeps the caller's list object itself, not a copy. Later edits by the caller show up only
     * after another notify call. notifyDataSetChanged rebinds every visible row, because no finer
     * change information is given.
     */
    fun setItems(array: ArrayList<HomePosterBean>) {
        items = array
        notifyDataSetChanged()

    }
}
