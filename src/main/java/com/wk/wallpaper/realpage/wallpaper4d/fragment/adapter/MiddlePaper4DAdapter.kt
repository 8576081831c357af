/*
 * Backs a RecyclerView of wallpaper entries that mixes ad, chosen, list and big-list cells.
 * Positions 0 and 1 render as empty holders, position 2 is always one big cell showing the first
 * three items, and later positions take the type stored in each item. Callers load data through
 * replaceItems, resetItems or appendItems, and each of these then notifies the RecyclerView of the
 * change. Binding pushes the cell heights, fromPage and the poster listener into every holder,
 * then reports the bound record to EventTracker.
 */
package com.wk.wallpaper.realpage.wallpaper4d.fragment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.AdapterHolder4dMiddleAdBinding
import com.wk.wallpaper.databinding.AdapterHolder4dMiddleChosenBinding
import com.wk.wallpaper.databinding.AdapterHolder4dMiddleListBigItemBinding
import com.wk.wallpaper.databinding.AdapterHolder4dMiddleListItemBinding
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import com.wk.wallpaper.realpage.wallpaper4d.fragment.holder.AdHolder
import com.wk.wallpaper.realpage.wallpaper4d.fragment.holder.BasePaperHolder
import com.wk.wallpaper.realpage.wallpaper4d.fragment.holder.ChosenHolder
import com.wk.wallpaper.realpage.wallpaper4d.fragment.holder.EmptyHolder
import com.wk.wallpaper.realpage.wallpaper4d.fragment.holder.ListBigItemHolder
import com.wk.wallpaper.realpage.wallpaper4d.fragment.holder.ListItemHolder
import unnamed.EventTracker
import unnamed.PosterClickListener
import unnamed.StringDecoder

class MiddlePaper4DAdapter(val context: Context, val fromPage: Int) : RecyclerView.Adapter<BasePaperHolder>() {
    companion object {

        /**
         * Used for positions 0 and 1. Any type with no branch in onCreateViewHolder, including
         * this one and the spare values, falls back to EmptyHolder.
         */
        const val VIEW_TYPE_EMPTY = 0

        const val VIEW_TYPE_SPARE_1 = 1         //预留
        const val VIEW_TYPE_LIST_ITEM = 2       //列表样式item
        const val VIEW_TYPE_AD = 3              //广告item
        const val VIEW_TYPE_CHOSEN = 4          //精选item
        const val VIEW_TYPE_SPARE_5 = 5         //预留
        const val VIEW_TYPE_LIST_ITEM_SPARE_6 = 6         //预留
        const val VIEW_TYPE_LIST_BIG_ITEM = 7   //列表大列表item
    }

    var displayItems: ArrayList<AdapterData<*>> = ArrayList()
    var cachedItems: ArrayList<AdapterData<*>> = ArrayList()
    private var listener: PosterClickListener? = null //点击海报监听

    /**
     * Dimension resources are converted to pixels, and toInt drops the fraction. It is public, so
     * it can be changed before binding.
     */
    var listItemHeight = context.resources.getDimension(R.dimen.base_dp_198).toInt()
    private var bigItemHeight = context.resources.getDimension(R.dimen.base_dp_405).toInt()
    /**
     * Stays -1 until appendItems or resetItems sets it. It is read only when a big-item holder is
     * created, so a later change does not reach an existing holder.
     */
    private var lastAppendIndex = -1 //上次追加模块的位置

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePaperHolder {
        when (viewType) {
            VIEW_TYPE_CHOSEN -> {
                //编辑推荐
                val binding = AdapterHolder4dMiddleChosenBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.adapter_holder_4d_middle_chosen, parent, false))
                return ChosenHolder(binding)

            }

            VIEW_TYPE_LIST_BIG_ITEM -> {
                //大列表
                val binding = AdapterHolder4dMiddleListBigItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.adapter_holder_4d_middle_list_big_item, parent, false))
                // Passes the append index as it stands when the holder is created.
                return ListBigItemHolder(binding, lastAppendIndex)

            }

            VIEW_TYPE_LIST_ITEM -> {
                //列表样式
                val binding = AdapterHolder4dMiddleListItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.adapter_holder_4d_middle_list_item, parent, false))
                return ListItemHolder(binding)

            }

            VIEW_TYPE_AD -> {
                //广告模块
                val binding = AdapterHolder4dMiddleAdBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.adapter_holder_4d_middle_ad, parent, false))
                return AdHolder(binding)

            }

        }

        return EmptyHolder(context, parent)
    }


    override fun getItemCount() = displayItems.size

    override fun getItemViewType(position: Int): Int {
        //获取每个位置的item类型
        return when {
            // Position 2 is the big cell no matter what viewType the item there holds.
            position == 2 -> VIEW_TYPE_LIST_BIG_ITEM
            position > 2 -> displayItems[position].viewType
            else -> VIEW_TYPE_EMPTY
        }
    }

    override fun onViewAttachedToWindow(holder: BasePaperHolder) {
        super.onViewAttachedToWindow(holder)
        //广告item显示时展示广告
        if (holder is AdHolder) {
            holder.showAd()
        }
    }

    override fun onViewRecycled(holder: BasePaperHolder) {
        super.onViewRecycled(holder)
        // onViewDetachedFromWindow also calls onRecycled, so a holder that is detached and then
        // recycled gets the call twice.
        holder.onRecycled()
    }

    fun getDisplayItemsCopy(): ArrayList<AdapterData<*>> {
        // Returns the adapter's own list, not a new one, so a caller's edits change what is
        // displayed without any notify call.
        return displayItems
    }

    fun setPosterClickListener(listener: PosterClickListener) {
        this.listener = listener
    }

    @Synchronized
    fun replaceItems(displayItems: ArrayList<AdapterData<*>>) {
        cachedItems.clear()
        this.displayItems = displayItems
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BasePaperHolder, position: Int) {
        if (holder is ListItemHolder) {
            holder.setImageHeight(listItemHeight)
        } else if (holder is ListBigItemHolder) {
            holder.setImageHeight(bigItemHeight)
        }
        holder.setPosition(fromPage)
        holder.setListener(listener)

        if (position < displayItems.size) {
            // Only position 2 creates this holder, so the list has at least three entries and
            // indices 0 to 2 exist. The shared cachedItems list is cleared and refilled on each
            // bind.
            if (holder is ListBigItemHolder) {
                //大item中始终显示前3张图片
                cachedItems.clear()
                cachedItems.add(displayItems[0])
                cachedItems.add(displayItems[1])
                cachedItems.add(displayItems[2])
                holder.bindDataList(cachedItems)
            } else {
                //正常item传递实体类
                holder.bindData(displayItems[position])
            }

        }
        //埋点，上报当前壁纸的sourceId和id
        try {
            // Any exception skips the report silently, for example when the data is not a
            // RecordsBean.
            val bean = displayItems[position].data as WallPaperSourceBean.RecordsBean
            EventTracker.trackWallpaperActivity(StringDecoder.decode("V8Xy321DTpjtYhjgju8fiQ=="), bean.sourceId, bean.id)
        } catch (ex: Exception) {
        }
    }

    @Synchronized
    fun appendItems(list: ArrayList<AdapterData<*>>, lastAppendIndex: Int) {
        val oldSize = displayItems.size
        displayItems.addAll(list)
        this.lastAppendIndex = lastAppendIndex
        notifyItemRangeInserted(oldSize, list.size)
    }

    override fun onViewDetachedFromWindow(holder: BasePaperHolder) {
        super.onViewDetachedFromWindow(holder)
        //holder从显示转为非显示时释放
        holder.onRecycled()
    }

    @Synchronized
    fun resetItems(wallPaperList: ArrayList<AdapterData<*>>, lastAppendIndex: Int) {
        cachedItems.clear()
        // Clears the old list in place before swapping in the new one, so any caller still holding
        // the old list sees it emptied.
        this.displayItems.clear()
        this.displayItems = wallPaperList
        this.lastAppendIndex = lastAppendIndex
        notifyDataSetChanged()
    }

    /**
     * Has an effect only under a StaggeredGridLayoutManager. With other layout params it does
     * nothing.
     */
    fun makeFullSpan(holder: RecyclerView.ViewHolder) {
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }
}
