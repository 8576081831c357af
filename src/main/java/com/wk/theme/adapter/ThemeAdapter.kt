package com.wk.theme.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.wk.theme.activity.ThemeDetailAct
import com.wk.theme.databinding.AdapterThemeAdItemBinding
import com.wk.theme.databinding.AdapterThemeItemBinding
import com.wk.theme.model.bean.ThemeBean
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import unnamed.AdConfig
import unnamed.AdLoadListener2
import unnamed.ImageLoader

/** One category's theme list: theme cells (open the detail) and ad cells. */
class ThemeAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<BaseThemeViewHolder>() {

    val items = mutableListOf<AdapterData<Any>>()

    companion object {
        fun themeType() = 0
        fun adType() = 1
    }

    fun replaceItems(list: List<AdapterData<Any>>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun appendItems(list: List<AdapterData<Any>>) {
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseThemeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == adType()) AdHolder(AdapterThemeAdItemBinding.inflate(inflater, parent, false))
        else ThemeHolder(AdapterThemeItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseThemeViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is ThemeHolder -> holder.bind(item.data as ThemeBean)
            is AdHolder -> holder.bind(item.adPosition)
        }
    }

    class ThemeHolder(val binding: AdapterThemeItemBinding) : BaseThemeViewHolder(binding.root) {
        fun bind(theme: ThemeBean) {
            binding.tvTitle.text = theme.name
            ImageLoader.with(itemView.context).load(theme.preview_img).into(binding.ivImage)
            itemView.setOnClickListener { ThemeDetailAct.start(itemView.context, theme) }
        }
    }

    class AdHolder(val binding: AdapterThemeAdItemBinding) : BaseThemeViewHolder(binding.root) {
        private var adHandler: XYAdHandler? = null

        fun bind(adPosition: String?) {
            val act = itemView.context as? Activity ?: return
            adHandler?.destroy()
            val config = AdConfig()
            config.setAdContainer(binding.flAdContainer)
            val handler = XYAdHandler(act, XYAdRequest(adPosition), config)
            handler.setAdListener(object : AdLoadListener2() {
                override fun onAdLoaded() { handler.show(act) }
            })
            adHandler = handler
            handler.load()
        }
    }
}
