/*
 * Shows a list of AppInfo entries, each row an app name beside its icon. setItems replaces the
 * whole backing list and redraws every row. onCreateViewHolder inflates the row layout, ViewHolder
 * looks up its two views once per row, and onBindViewHolder fills them from the item at the given
 * position, loading the icon through ImageLoader.
 */
package com.wk.theme.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.wk.theme.R
import unnamed.AppInfo
import unnamed.ImageLoader

class AppListAdapter : RecyclerView.Adapter<AppListAdapter.ViewHolder>() {
    /**
     * getItems hands out this same list, so edits made through it are not drawn until the adapter
     * is notified.
     */
    private val items: MutableList<AppInfo> = mutableListOf()

    /**
     * Copies the entries in rather than keeping the caller's list, so later edits to collection do
     * not reach the adapter; an empty list clears every row.
     */
    fun setItems(collection: List<AppInfo>) {
        items.clear()
        items.addAll(collection)
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // 使用 LayoutInflater 加载布局
        val inflater =
            LayoutInflater.from(parent.context)
        val view: View =
            inflater.inflate(R.layout.adapter_app_list, parent, false)
        return ViewHolder(view)
    }


    fun getItems(): MutableList<AppInfo> {
        return items
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // 获取当前位置的数据
        val data = items[position]

        holder.nameView.text = data.name
        ImageLoader.with(holder.itemView.context).load(data.icon).into(holder.imageView) // 加载图像

    }


    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        var nameView = itemView.findViewById<TextView>(R.id.tv_name)
        var imageView = itemView.findViewById<ImageView>(R.id.iv_image)
    }

}
