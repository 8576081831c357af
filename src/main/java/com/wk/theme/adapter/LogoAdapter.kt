/*
 * Shows a list of apps in which each entry can be toggled for selection unless it is already
 * added. onBindViewHolder draws one of three states from each AppInfo. Added entries are dimmed to
 * half opacity, show an added label and hide the selection icon. Selected and unselected entries
 * are fully opaque and show a checked or unchecked icon. A tap flips isSelected on the AppInfo
 * itself and redraws only that row, so the selection lives in the items and is read back through
 * getItems.
 */
package com.wk.theme.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.wk.theme.R
import unnamed.AppInfo
import unnamed.ImageLoader

class LogoAdapter : RecyclerView.Adapter<LogoAdapter.ViewHolder>() {
    private var items = ArrayList<AppInfo>()

    fun replaceItems(newItems: List<AppInfo>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater =
            LayoutInflater.from(parent.context)
        val view: View =
            inflater.inflate(
                R.layout.adapter_logo_item,
                parent,
                false
            )
        return ViewHolder(view)

    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.nameView.text = item.name
        ImageLoader.with(holder.itemView.context).load(item.icon).into(holder.imageView)
        // Added takes priority over selected, so isSelected is not consulted for added entries.
        if (item.isAdded) {
            holder.imageView.alpha = 0.5f
            holder.nameView.alpha = 0.5f
            holder.addedLabel.alpha = 0.5f
            holder.selectedIcon.visibility = View.GONE
            holder.addedLabel.visibility = View.VISIBLE
        } else {
            if (item.isSelected) {
                // Alpha goes back to 1 because a recycled holder may still carry 0.5 from an added
                // row.
                holder.imageView.alpha = 1f
                holder.nameView.alpha = 1f
                holder.selectedIcon.visibility = View.VISIBLE
                holder.addedLabel.visibility = View.GONE
                holder.selectedIcon.setImageResource(R.mipmap.icon_logo_sel)
            } else {
                holder.imageView.alpha = 1f
                holder.nameView.alpha = 1f
                holder.selectedIcon.visibility = View.VISIBLE
                holder.addedLabel.visibility = View.GONE
                holder.selectedIcon.setImageResource(R.mipmap.icon_logo_unsel)
            }
        }

        holder.itemView.setOnClickListener { view ->
            fun onItemClick(
            ) {
                    // 如果是已添加的，就什么都不做
                    if (item.isAdded) return
                    // 反转选中状态
                    var flag = item.isSelected
                    item.isSelected = !flag
                    // Only this row rebinds, using the position captured when the row was bound.
                    notifyItemChanged(position)

            }
            onItemClick();SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }


    }

    /**
     * Keeps the caller's list itself and does not redraw, unlike replaceItems, which copies and
     * notifies.
     */
    fun setItems(newItems: ArrayList<AppInfo>) {
        this.items = newItems
    }

    fun getItems(): ArrayList<AppInfo> {
        return items
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        var selectedIcon = itemView.findViewById<ImageView>(R.id.iv_sel)
        var imageView = itemView.findViewById<ImageView>(R.id.iv_image)
        var nameView = itemView.findViewById<TextView>(R.id.tv_name)
        var addedLabel = itemView.findViewById<TextView>(R.id.tv_added)
    }


}
