/*
 * Shows wallpaper records as thumbnail cards in a RecyclerView. setItems swaps in a new list and
 * redraws every item. Each bind loads the record's small source image into iv_item_img. Taps on
 * ll_add are sent to addItemClickListener with that record.
 */
package com.wk.wallpaper.realpage.household.adapter

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.wk.wallpaper.R
import com.wk.wallpaper.bean.WallPaperSourceBean

import unnamed.DensityUtil2
import unnamed.ImageLoader
import unnamed.ImageOptions
import unnamed.ImageTransitions
import unnamed.placeholderDrawable

class AdapterHotWallPaper(
        val addItemClickListener: (album: WallPaperSourceBean.RecordsBean) -> Unit
) :
    RecyclerView.Adapter<AdapterHotWallPaper.viewHolder>() {

    private var items = ArrayList<WallPaperSourceBean.RecordsBean>()

    /**
     * Returns the backing list itself, so its contents change whenever setItems runs.
     */
    fun getItems(): List<WallPaperSourceBean.RecordsBean> {
        return items
    }

    inner class viewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var addLayout = itemView.findViewById<LinearLayout>(R.id.ll_add)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolder {
        val inflate = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_hot_wallpaper, parent, false)
        return viewHolder(inflate)
    }

    /**
     * The list is cleared before the copy, so passing in the result of getItems leaves the adapter
     * empty.
     */
    fun setItems(list: List<WallPaperSourceBean.RecordsBean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: viewHolder, position: Int) {
        val albumInfo = items[position]
        val itemView = holder.itemView
        loadImage(itemView, albumInfo)

        // The listener is set again on every bind, so a recycled holder reports the record it
        // currently shows.
        holder.addLayout.setOnClickListener {
            addItemClickListener.invoke(albumInfo)
        }
    }

    private fun loadImage(view: View, albumInfo: WallPaperSourceBean.RecordsBean) {
        var builder = ImageLoader.with(view)
                .load(albumInfo.sourceUrlSmall)
                .centerCrop()
                .placeholder(placeholderDrawable())
                .error(placeholderDrawable())
                .override(view.width, view.height)
                .applyOptions(ImageOptions().apply {
                    quality(80)
                })
                .transition(ImageTransitions.crossFade())
        // Below Android O, the request is resized to a fixed 160 by 240 dp, which replaces the
        // view-size override, and it skips the memory cache.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder = builder.override(DensityUtil2.dp2px(160f), DensityUtil2.dp2px(240f))
                .skipMemoryCache(true)
        }
        builder.into(view.findViewById<ImageView>(R.id.iv_item_img))
    }
}
