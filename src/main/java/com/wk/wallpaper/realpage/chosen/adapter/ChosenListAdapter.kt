/*
 * Shows a vertical list of collections, each row with a tag icon, title, description and a
 * horizontal strip of up to ten wallpapers from that collection. The host sets the data with
 * setCollectionBeans, and onBindViewHolder then passes each bean, its position and the adapter's
 * from value to ChosenViewHolder.bindData. bindData builds a fresh ChosenItemAdapter for the strip
 * and sets a row click that may record an event chosen by from, then routes to a page carrying the
 * collection's fields.
 */
package com.wk.wallpaper.realpage.chosen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.telravik.tool.base.ext.onClick
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.CollectionBean
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.LayoutChosenLinearHolderBinding
import unnamed.EventTracker
import unnamed.StringDecoder

/**
 * from is compared against decoded strings in each row's click handler to pick which page-click
 * event to record; a value that matches neither records nothing but still navigates.
 */
class ChosenListAdapter(val context: Context, val from: String) : RecyclerView.Adapter<ChosenListAdapter.ChosenViewHolder>() {
    private var collectionList: List<CollectionBean> = emptyList()
    class ChosenViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Belongs to the holder rather than to a bean, is refilled in place on each bind, and is
        // cleared only when the new bean has a non-null wallpaper list.
        private var records = ArrayList<WallPaperSourceBean.RecordsBean>()
        val binding: LayoutChosenLinearHolderBinding = LayoutChosenLinearHolderBinding.bind(itemView)

        fun bindData(collectionBean: CollectionBean?, position: Int, from: String) {
            // 设置标签图标、标题和描述
            if (position == 0)binding.ivTag.setImageResource(R.drawable.ic_chosen_hot)
            else binding.ivTag.setImageResource(R.drawable.img_topic_mark)
            binding.tvTagName.text = collectionBean?.title
            binding.tvDesc.text = collectionBean?.text
            // A new inner adapter and horizontal layout manager are created on every bind, so a
            // recycled row never keeps the previous collection's strip adapter.
            val itemAdapter = ChosenItemAdapter(itemView.context,collectionBean)
            binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerView.adapter = itemAdapter
            val wallpaperInfoDtos = collectionBean?.wallpaperInfoDtos
            if (wallpaperInfoDtos != null) {
                records.clear()
                // Keeps at most the first ten entries: for a list of 25, indices 0 to 9 are added
                // and 10 to 24 are skipped.
                for ((index,recordsBean) in wallpaperInfoDtos.withIndex()) {
                    if (index < 10) {
                        records.add(recordsBean)
                    }
                }
            }
            // With a null bean the strip adapter is attached but never given records.
            if (collectionBean != null) {
                itemAdapter.updateRecords(records, collectionBean.categoryId, collectionBean.title)
            }

            // The listener is replaced on each bind and uses the captured bean, so a click acts on
            // the collection bound most recently; a null bean makes the click do nothing.
            itemView.onClick {
                collectionBean?.run {
                    if (from == StringDecoder.decode("")){
                        EventTracker.trackPageClick(StringDecoder.decode(""), StringDecoder.decode(""))
                    }else if (from == StringDecoder.decode("")){
                        EventTracker.trackPageClick(StringDecoder.decode(""),  StringDecoder.decode(""))
                    }

                    // Navigation runs whether or not an event was tracked; title is put under two
                    // keys, next to the int 4, categoryId, backGround and text.
                    ARouter.getInstance()
                        .build(StringDecoder.decode(""))
                        .withInt(StringDecoder.decode(""), 4)
                        .withInt(StringDecoder.decode(""), categoryId)
                        .withString(StringDecoder.decode(""), title)
                        .withString(StringDecoder.decode(""), backGround)
                        .withString(StringDecoder.decode(""), title)
                        .withString(StringDecoder.decode(""), text)
                        .navigation()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChosenViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_chosen_linear_holder,parent, false)
        return ChosenViewHolder(view)
    }

    override fun getItemCount(): Int {
        return collectionList.size
    }

    override fun onBindViewHolder(holder: ChosenViewHolder, position: Int) {
        val bean = collectionList[position]
        holder.bindData(bean, position, from)
    }

    /**
     * Keeps the given list as is and redraws every row, with no item-level change detection.
     */
    fun setCollectionBeans(collectionBeans: List<CollectionBean>){
        this.collectionList = collectionBeans
        notifyDataSetChanged()
    }
}
