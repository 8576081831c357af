/*
 * Gives a RecyclerView a list of AdapterData entries and shows every row with the same
 * keyword-item layout inside a KeywordHolder, whose bind receives the entry at that position.
 * setItems swaps in a whole new list and redraws everything. addItems appends to the current list
 * and announces only the new range.
 */
package com.wk.wallpaper.realpage.middlepage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.wk.wallpaper.R
import com.wk.wallpaper.databinding.AdapterHolderSearchKeywordItemBinding
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import com.wk.wallpaper.realpage.middlepage.holder.BaseHolder
import com.wk.wallpaper.realpage.search.holder.KeywordHolder

class PaperBaseAdapter : RecyclerView.Adapter<BaseHolder>() {
    /**
     * The list is shared by reference: setItems keeps the caller's list without copying it, and
     * getItems hands back that same instance, so edits made to it from outside are never announced
     * to the RecyclerView.
     */
    @JvmField var items = arrayListOf<AdapterData<*>>()
    /**
     * viewType is ignored, so every position gets the same holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        val binding = AdapterHolderSearchKeywordItemBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_holder_search_keyword_item, parent, false)
        )
        return KeywordHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        holder.bind(items[position])
    }


    fun setItems(items: ArrayList<AdapterData<*>>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun addItems(list: ArrayList<AdapterData<*>>) {
        // The size is read before addAll so that it becomes the first inserted index; with 5
        // existing and 3 new entries, the range notified starts at 5 with a count of 3.
        val size = this.items.size
        this.items.addAll(list)
        notifyItemRangeInserted(size, list.size)
    }

    fun getItems(): ArrayList<AdapterData<*>> {
        return this.items
    }
}
