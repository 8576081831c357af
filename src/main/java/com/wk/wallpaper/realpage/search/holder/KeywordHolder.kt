package com.wk.wallpaper.realpage.search.holder

import android.view.View
import com.wk.wallpaper.databinding.AdapterHolderSearchKeywordItemBinding
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import com.wk.wallpaper.realpage.middlepage.holder.BaseHolder
import unnamed.EventBus2
import unnamed.StringDecoder

/** A hot keyword of the search page (PaperBaseAdapter): its rank and text; a tap searches for it. */
class KeywordHolder(val binding: AdapterHolderSearchKeywordItemBinding) : BaseHolder(binding.root) {

    override fun bind(data: AdapterData<*>) {
        val keyword = data.data.toString()
        binding.tvIndex.text = (adapterPosition + 1).toString()
        binding.tvKeyward.text = keyword
        binding.ivHot.visibility = if (adapterPosition < 3) View.VISIBLE else View.GONE
        binding.root.setOnClickListener { EventBus2.post(StringDecoder.decode(""), keyword) }
    }
}
