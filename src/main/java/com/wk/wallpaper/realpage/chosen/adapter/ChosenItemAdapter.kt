/*
 * Shows wallpaper records in a RecyclerView, followed by one placeholder record that acts as a
 * "more" entry. updateRecords appends the placeholder, keeps the list and refreshes everything.
 * onBindViewHolder binds each row, logs a tracking event and sets two click paths. The llMore
 * entry opens a category route built from collectionBean. A tap on a row saves collectionBean's
 * wallpaper list through ListUtil, then opens a route with the tapped position. LinearViewHolder
 * shows or hides the more entry and loads the thumbnail.
 */
package com.wk.wallpaper.realpage.chosen.adapter

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.telravik.tool.base.ext.onClick
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.CollectionBean
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.LayoutChosenLinearHolderItemBinding
import com.wk.wallpaper.realpage.details.vm.WallpaperViewModel
import unnamed.DensityUtil2
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.ImageOptions2
import unnamed.ImageTransforms
import unnamed.ListUtil
import unnamed.Logger
import unnamed.StringDecoder

class ChosenItemAdapter(val mContext: Context, val collectionBean: CollectionBean?) :
    RecyclerView.Adapter<ChosenItemAdapter.LinearViewHolder>() {

    /**
     * Holds the same list instance that was passed to updateRecords, so its last element is the
     * placeholder.
     */
    private var records: MutableList<WallPaperSourceBean.RecordsBean> =
        mutableListOf()

    private var pageIndex: Int = 0
    private var categoryTitle: String = ""
    private val wallpaperViewModel = WallpaperViewModel(mContext, 1)

    override fun getItemCount(): Int {
        return records.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinearViewHolder {
        return LinearViewHolder(
            LayoutInflater.from(mContext)
                .inflate(R.layout.layout_chosen_linear_holder_item, parent, false)
        )
    }

    /**
     * The caller's list is changed in place, so passing the same list again adds a second
     * placeholder. For example, 5 records give an item count of 6, and position 5 is the more
     * entry.
     */
    fun updateRecords(
        records: MutableList<WallPaperSourceBean.RecordsBean>,
        pageIndex: Int,
        title: String
    ) {
        // 末尾追加一个空项，用于显示“更多”入口
        records.add(WallPaperSourceBean.RecordsBean())
        this.records = records
        this.pageIndex = pageIndex
        this.categoryTitle = title
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: LinearViewHolder, position: Int) {
        // isLast is true only at index size - 1, which is the appended placeholder.
        holder.bindRecord(records[position], position == records.size - 1)

        // Fires on every bind, including rebinds while scrolling and the placeholder row.
        EventTracker.trackWallpaperActivity(
            StringDecoder.decode(""),
            records[position].sourceId,
            records[position].id
        )
        // The listener is reattached on each bind and does nothing when collectionBean is null;
        // the fixed 4 is passed as an int extra.
        holder.binding.llMore.setOnClickListener {
            if (collectionBean != null) ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withInt(
                    StringDecoder.decode(""),
                    4
                )
                .withInt(
                    StringDecoder.decode(""), collectionBean.categoryId
                ).withString(
                    StringDecoder.decode(""), collectionBean.title
                )
                .withString(
                    StringDecoder.decode(""), collectionBean.backGround
                )
                .withString(
                    StringDecoder.decode(""), collectionBean.title
                )
                .withString(
                    StringDecoder.decode(""), collectionBean.text
                ).navigation()
        }
        // This also applies to the placeholder row, and position is captured when the row is
        // bound.
        holder.itemView.onClick {
            try {
                ListUtil.saveList(collectionBean?.wallpaperInfoDtos)
                ARouter.getInstance()
                    .build(StringDecoder.decode(""))
                    .withString(StringDecoder.decode(""), (collectionBean?.categoryId ?: "").toString())
                    .withInt(StringDecoder.decode(""), 0)
                    .withInt(StringDecoder.decode(""), position)
                    .withInt(
                        StringDecoder.decode(""),
                        1
                    )
                    .withInt(
                        StringDecoder.decode(""),
                        records[position].type
                    )
                    .withInt(
                        StringDecoder.decode(""),
                        1
                    ).withInt(
                        StringDecoder.decode(""),
                        2
                    ).withString(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    )
                    .navigation()
            } catch (e: Exception) {
                // An exception from saving or navigating is logged with its message and not
                // rethrown, so the tap just has no effect.
                Logger.log(StringDecoder.decode("") + e.message)
            }
        }
    }




    class LinearViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: LayoutChosenLinearHolderItemBinding = LayoutChosenLinearHolderItemBinding.bind(itemView)

        fun bindRecord(
            record: WallPaperSourceBean.RecordsBean?,
            isLast: Boolean
        ) {
            // The last row only makes llMore visible; its title, VIP icon and image are left as
            // they were.
            if (isLast) {
                binding.llMore.visibility = View.VISIBLE
            } else {
                binding.llMore.visibility = View.GONE
                // A null record counts as not pay-enabled, so ivVip stays hidden.
                val freeDou: Boolean = if (record != null) record.isPayEnable else false
                binding.ivVip.visibility =
                    if (freeDou) View.VISIBLE else View.GONE
                binding.tvTitle.text = record?.title
                ImageLoader
                    .with(itemView.context)
                    .load(record?.sourceUrlSmall)
                    .centerCrop()
                    .applyOptions(ImageOptions2.defaultOptions())
                    .applyTransform(ImageTransforms.defaultTransform())
                    .let { request ->
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            // Below Android O (API 26), images are resized to 164 by 260 dp
                            // converted to pixels and skip the memory cache; newer versions load
                            // the request unchanged.
                            request.resize(
                                DensityUtil2.dpToPx(164f),
                                DensityUtil2.dpToPx(260f)
                            )
                                .skipMemoryCache(true)
                        } else request
                    }
                    .into(binding.ivItemImg)
            }
        }
    }

}
