package com.wk.theme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.wk.theme.databinding.AdapterThemePreviewItemBinding
import unnamed.ImageLoader

/** The theme detail's strip of preview images. */
class ThemePreviewAdapter : RecyclerView.Adapter<ThemePreviewAdapter.ViewHolder>() {

    private val items = mutableListOf<String>()

    fun replaceItems(list: List<String>?) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(AdapterThemePreviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        ImageLoader.with(holder.itemView.context).load(items[position]).into(holder.binding.ivImage)
    }

    class ViewHolder(val binding: AdapterThemePreviewItemBinding) : RecyclerView.ViewHolder(binding.root)
}
