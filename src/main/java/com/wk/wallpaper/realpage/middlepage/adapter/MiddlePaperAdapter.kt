/*
 * Feeds a multi-type RecyclerView by mapping each AdapterData's viewType to a holder class with
 * its own layout. Unknown types, and feature-recommend rows hidden by the current build mode, get
 * an EmptyHolder instead. Items arrive through setItems, replaceItems or addItems. Each bind then
 * full-spans or sizes the holder, passes fromPage and the click callback, and binds the row's
 * data. itemWidth sets the height of list and ad holders. The attach, detach and recycle hooks
 * start or refresh ad holders and call onResume on holders.
 */
package com.wk.wallpaper.realpage.middlepage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.wk.wallpaper.R
import com.wk.wallpaper.databinding.AdapterHolderCallshowListItemBinding
import com.wk.wallpaper.databinding.AdapterHolderMiddleAdBinding
import com.wk.wallpaper.databinding.AdapterHolderMiddleBannerAdBinding
import com.wk.wallpaper.databinding.AdapterHolderMiddleChosenBinding
import com.wk.wallpaper.databinding.AdapterHolderMiddleDailyWallpaperBinding
import com.wk.wallpaper.databinding.AdapterHolderMiddleListItemBinding
import com.wk.wallpaper.databinding.AdapterHolderMiddleTouchItemBinding
import com.wk.wallpaper.databinding.AdapterLazyHomeListItemCallBinding
import com.wk.wallpaper.databinding.AdapterLazyHomeListItemFeatureRecommend110716Binding
import com.wk.wallpaper.databinding.AdapterLazyHomeListItemFeatureRecommendBinding
import com.wk.wallpaper.databinding.AdapterLazyHomeListItemRecommend110715Binding
import com.wk.wallpaper.databinding.AdapterLazyHomeListItemRecommend110731Binding
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import com.wk.wallpaper.realpage.middlepage.holder.AdHolder
import com.wk.wallpaper.realpage.middlepage.holder.BannerAdHolder
import com.wk.wallpaper.realpage.middlepage.holder.BasePaperHolder
import com.wk.wallpaper.realpage.middlepage.holder.CallshowBannerHolder
import com.wk.wallpaper.realpage.middlepage.holder.CallshowListHolder
import com.wk.wallpaper.realpage.middlepage.holder.ChosenHolder
import com.wk.wallpaper.realpage.middlepage.holder.DailyWallpaperHolder
import com.wk.wallpaper.realpage.middlepage.holder.EmptyHolder
import com.wk.wallpaper.realpage.middlepage.holder.FeatureRecommendHolder
import com.wk.wallpaper.realpage.middlepage.holder.FeatureRecommendHolder110715
import com.wk.wallpaper.realpage.middlepage.holder.FeatureRecommendHolder110716
import com.wk.wallpaper.realpage.middlepage.holder.FeatureRecommendHolder110731
import com.wk.wallpaper.realpage.middlepage.holder.ListItemHolder
import com.wk.wallpaper.realpage.middlepage.holder.TouchItemHolder
import unnamed.AccountUtil
import unnamed.BuildCodeChecks
import unnamed.Logger
import unnamed.PosterClickListener
import unnamed.StringDecoder

/**
 * fromPage is handed to every holder through setPosition on each bind. context supplies the
 * default itemWidth and the EmptyHolder.
 */
class MiddlePaperAdapter(val context: Context, val fromPage: Int) : RecyclerView.Adapter<BasePaperHolder>() {

    /**
     * getItems, getItemData and setItems all read or replace this same list reference. Edits made
     * through those references do not notify the RecyclerView.
     */
    @JvmField var items: ArrayList<AdapterData<*>> = ArrayList()
    @JvmField var callback: PosterClickListener? = null
    /**
     * Starts as the base_dp_300 dimension with its fraction dropped by toInt. It is read on each
     * bind, so a new value from setItemWidth reaches only rows bound afterwards.
     */
    @JvmField var itemWidth:Int = context.getResources().getDimension(R.dimen.base_dp_300).toInt()

    /**
     * These values must match AdapterData.viewType. VIEW_TYPE_1, VIEW_TYPE_5 and VIEW_TYPE_6 have
     * no case in onCreateViewHolder, so rows with those types get an EmptyHolder.
     */
    companion object {
        const val VIEW_TYPE_TOUCH_ITEM = 9
        const val VIEW_TYPE_FEATURE_RECOMMEND = 7
        const val VIEW_TYPE_DAILY_WALLPAPER = 8
        const val VIEW_TYPE_EMPTY = 0
        const val VIEW_TYPE_1 = 1
        const val VIEW_TYPE_LIST_ITEM = 2
        const val VIEW_TYPE_AD = 3
        const val VIEW_TYPE_CHOSEN = 4
        const val VIEW_TYPE_5 = 5
        const val VIEW_TYPE_6 = 6
        const val VIEW_TYPE_CALLSHOW_BANNER = 10
        const val VIEW_TYPE_CALLSHOW_LIST = 11
        const val VIEW_TYPE_BANNER_AD = 12
    }

    fun getItems(): ArrayList<AdapterData<*>> {
        return items
    }

    /**
     * Swaps the list reference without any notify call. The view keeps showing the old rows until
     * the caller notifies the adapter.
     */
    fun setItems(items: ArrayList<AdapterData<*>>) {
        this.items = items
    }


    fun setItemWidth(width:Int) {
        itemWidth = width
    }

    /**
     * Acts only when the holder sits in a StaggeredGridLayoutManager. Then the row stretches
     * across all columns. Other layout params are left as they are.
     */
    fun setFullSpan(holder: RecyclerView.ViewHolder) {
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }

    /**
     * The holder-type chain is checked in order, and only the first matching branch runs. Full
     * span lets a wrap-content row take the full width of the staggered grid rather than one
     * column.
     */
    override fun onBindViewHolder(holder: BasePaperHolder, position:Int) {

        if (holder is FeatureRecommendHolder) {
            //兼容WRAP_CONTENT高度，满屏占据
            val recommendLayoutParams = holder.itemView.layoutParams
            if (recommendLayoutParams is StaggeredGridLayoutManager.LayoutParams) {
                recommendLayoutParams.isFullSpan = true
            }
        } else if (holder is FeatureRecommendHolder110716) {
            //兼容WRAP_CONTENT高度，满屏占据
            val recommendLayoutParams = holder.itemView.layoutParams
            if (recommendLayoutParams is StaggeredGridLayoutManager.LayoutParams) {
                recommendLayoutParams.isFullSpan = true
            }
        }else if (holder is FeatureRecommendHolder110731) {
            //兼容WRAP_CONTENT高度，满屏占据
            val recommendLayoutParams = holder.itemView.layoutParams
            if (recommendLayoutParams is StaggeredGridLayoutManager.LayoutParams) {
                recommendLayoutParams.isFullSpan = true
            }
        }else if (holder is ListItemHolder) {
            // List rows use itemWidth as their height. For example, setItemWidth(400) gives
            // later-bound list rows a height of 400.
            holder.setItemHeight(itemWidth)
        }else if (holder is AdHolder) {
            holder.setAdHeight(itemWidth)
        }else if (holder is CallshowBannerHolder) {
            //兼容WRAP_CONTENT高度，满屏占据
            val recommendLayoutParams = holder.itemView.layoutParams
            if (recommendLayoutParams is StaggeredGridLayoutManager.LayoutParams) {
                recommendLayoutParams.isFullSpan = true
            }
        }else if (holder is BannerAdHolder) {
            //兼容WRAP_CONTENT高度，满屏占据
            val recommendLayoutParams = holder.itemView.layoutParams
            if (recommendLayoutParams is StaggeredGridLayoutManager.LayoutParams) {
                recommendLayoutParams.isFullSpan = true

            }
            // Banner ads are both full-spanned and expanded with itemWidth. Both steps run before
            // the common setup below.
            holder.expandAd(itemWidth)
        }
        // These two calls run for every holder, EmptyHolder included, before any data is bound.
        holder.setPosition(fromPage)
        holder.setCallback(callback)
        // A position past the end of items skips bind. This matches getItemViewType, which returns
        // VIEW_TYPE_EMPTY for that position.
        if (position<items.size) {
            holder.bind(items[position])
        }
    }

    /**
     * Each case inflates its layout against parent with attachToRoot false, so the RecyclerView
     * attaches the view itself. AdHolder and BannerAdHolder also receive this adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePaperHolder {
        return when (viewType) {
            VIEW_TYPE_CALLSHOW_BANNER -> {
                CallshowBannerHolder(AdapterLazyHomeListItemCallBinding.bind(LayoutInflater.from(parent.context).inflate(
                    R.layout.adapter_lazy_home_list_item_call,parent,false)))
            }
            VIEW_TYPE_CALLSHOW_LIST -> {
                CallshowListHolder(AdapterHolderCallshowListItemBinding.bind(LayoutInflater.from(parent.context).inflate(
                    R.layout.adapter_holder_callshow_list_item,parent,false)))
            }
            VIEW_TYPE_LIST_ITEM -> {
                ListItemHolder(AdapterHolderMiddleListItemBinding.bind(LayoutInflater.from(parent.context).inflate(
                    R.layout.adapter_holder_middle_list_item,parent,false)))
            }
            VIEW_TYPE_AD -> {
                AdHolder(AdapterHolderMiddleAdBinding.bind(LayoutInflater.from(parent.context).inflate(
                    R.layout.adapter_holder_middle_ad,parent,false)),this)
            }
            VIEW_TYPE_BANNER_AD -> {
                BannerAdHolder(AdapterHolderMiddleBannerAdBinding.bind(LayoutInflater.from(parent.context).inflate(
                    R.layout.adapter_holder_middle_banner_ad,parent,false)),this)
            }
            VIEW_TYPE_CHOSEN -> {
                ChosenHolder(AdapterHolderMiddleChosenBinding.bind(LayoutInflater.from(parent.context).inflate(
                    R.layout.adapter_holder_middle_chosen,parent,false)))
            }
            VIEW_TYPE_DAILY_WALLPAPER -> {
                DailyWallpaperHolder(AdapterHolderMiddleDailyWallpaperBinding.bind(LayoutInflater.from(parent.context).inflate(
                    R.layout.adapter_holder_middle_daily_wallpaper,parent,false)))
            }

            VIEW_TYPE_TOUCH_ITEM -> {
                TouchItemHolder(AdapterHolderMiddleTouchItemBinding.bind(LayoutInflater.from(parent.context).inflate(
                    R.layout.adapter_holder_middle_touch_item,parent,false)))
            }
            // The build-mode checks are tested in order, and the first true one wins. If both
            // isModeBuild110716 and isModeBuild110723 are true, the 110716 holder is created. If
            // none is true, the plain FeatureRecommendHolder is used.
            VIEW_TYPE_FEATURE_RECOMMEND -> {
                if (BuildCodeChecks.isModeBuild110716()) {
                    FeatureRecommendHolder110716(AdapterLazyHomeListItemFeatureRecommend110716Binding.bind(LayoutInflater.from(parent.context).inflate(
                        R.layout.adapter_lazy_home_list_item_feature_recommend_110716,parent,false)))
                } else if (BuildCodeChecks.isModeBuild110723()) {
                    FeatureRecommendHolder110715(AdapterLazyHomeListItemRecommend110715Binding.bind(LayoutInflater.from(parent.context).inflate(
                        R.layout.adapter_lazy_home_list_item_recommend_110715,parent,false)))
                } else if (BuildCodeChecks.isModeBuild110747()) {
                    FeatureRecommendHolder110731(AdapterLazyHomeListItemRecommend110731Binding.bind(LayoutInflater.from(parent.context).inflate(
                        R.layout.adapter_lazy_home_list_item_recommend_110731,parent,false)))
                }
                else {
                    FeatureRecommendHolder(AdapterLazyHomeListItemFeatureRecommendBinding.bind(LayoutInflater.from(parent.context).inflate(
                        R.layout.adapter_lazy_home_list_item_feature_recommend,parent,false)))
                }
            }
            else -> {
                // Covers VIEW_TYPE_EMPTY, VIEW_TYPE_1, VIEW_TYPE_5, VIEW_TYPE_6 and any value not
                // listed above.
                EmptyHolder(context,parent)
            }
        }
    }

    /**
     * A feature-recommend row (viewType 7) becomes VIEW_TYPE_EMPTY in two cases. The first is
     * build mode 110714, unconditionally. The second is build mode 110716, but only when
     * AccountUtil's current value equals the decoded string. In every other case the row's own
     * viewType is returned. A position outside items also maps to VIEW_TYPE_EMPTY.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < items.size) {
            if (BuildCodeChecks.isModeBuild110716() && items[position].viewType == VIEW_TYPE_FEATURE_RECOMMEND
                && AccountUtil.getCurrentValue() == StringDecoder.decode("")) {
                return VIEW_TYPE_EMPTY
            } else if (BuildCodeChecks.isModeBuild110714() && items[position].viewType == VIEW_TYPE_FEATURE_RECOMMEND) {
                return VIEW_TYPE_EMPTY
            }
            return items[position].viewType
        }
        return VIEW_TYPE_EMPTY
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The two checks are separate ifs, not an else chain. AdHolder starts loading every time it
     * comes into view, not only on first creation. BannerAdHolder is refreshed on each attach.
     */
    override fun onViewAttachedToWindow(holder: BasePaperHolder) {
        super.onViewAttachedToWindow(holder)

        Logger.log(StringDecoder.decode(""), StringDecoder.decode(""))
        if (holder is AdHolder) {
            holder.startLoading()
        }
        if (holder is BannerAdHolder) {
            holder.refreshAd()
        }
    }



    /**
     * A holder handed back to the pool gets onResume before it is reused for another position.
     */
    override fun onViewRecycled(holder: BasePaperHolder) {
        super.onViewRecycled(holder)
        holder.onResume()
    }

    @Synchronized
    fun replaceItems(items: ArrayList<out AdapterData<*>>) {
        this.items = items as ArrayList<AdapterData<*>>
        notifyDataSetChanged()
    }

    /**
     * For example, with 10 rows, adding 4 appends them and reports an insertion at positions 10 to
     * 13. Adding an empty list reports a range of length 0.
     */
    @Synchronized
    fun addItems(items: ArrayList<out AdapterData<*>>) {
        val size = this.items.size
        // The append happens in place, so any reference obtained earlier from getItems sees the
        // new rows.
        this.items.addAll(items)
        notifyItemRangeInserted(size, items.size)
    }

    fun setCallback(callback: PosterClickListener) {
        this.callback = callback
    }

    fun getItemData(): ArrayList<AdapterData<*>> {
        return items
    }

    /**
     * Only holders still marked recyclable get onResume on detach. A holder that called
     * setIsRecyclable(false) is skipped here.
     */
    override fun onViewDetachedFromWindow(holder: BasePaperHolder) {
        super.onViewDetachedFromWindow(holder)
        Logger.log(StringDecoder.decode(""), StringDecoder.decode(""))
        if (holder.isRecyclable) {
            holder.onResume()
        }
    }
}
