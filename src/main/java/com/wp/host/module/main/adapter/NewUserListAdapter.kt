/*
 * Fills a RecyclerView with wallpaper records, inflating each row from dialog_new_user_item and
 * binding it in three steps: the image, the 4D type badge, then the title with its pay and
 * selected flags. replaceItems swaps the whole backing list and redraws every row. getItems hands
 * out that same list instance. A tap on a row's image goes to the optional listener with the bound
 * position and also sends a click event.
 */
package com.wp.host.module.main.adapter

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wp.host.R
import com.wp.host.databinding.DialogNewUserItemBinding

import unnamed.DensityUtil2
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.ImageOptions
import unnamed.ImageTransforms
import unnamed.StringDecoder

/**
 * 描述：新用户列表
 */
class NewUserListAdapter : RecyclerView.Adapter<NewUserListAdapter.viewHolder>() {
    /**
     * Backing list, changed in place by replaceItems, so a list obtained from getItems sees later
     * replacements.
     */
    private var items: ArrayList<WallPaperSourceBean.RecordsBean> = arrayListOf()

    /**
     * Clearing before adding makes the new list a full replacement, not an append;
     * notifyDataSetChanged then rebinds every visible row.
     */
    fun replaceItems(list: List<WallPaperSourceBean.RecordsBean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Stays null until set; clicks before that only send the tracking event.
     */
    private var listener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * 绑定 标题 & 角标
     */
    private fun bindTitleAndFlags(
        binding: DialogNewUserItemBinding,
        bean: WallPaperSourceBean.RecordsBean
    ) {
        binding.run {
            tvTitle.text = bean.title ?: ""
            // The pay badge shows only when isPayEnable is true, and the selection mark follows
            // isSelected on every bind, so recycled rows never keep a stale state.
            tvTitleImg.visibility = if (bean.isPayEnable) View.VISIBLE else View.GONE
            if (bean.isSelected) {
                ivSel.visibility = View.VISIBLE
            } else {
                ivSel.visibility = View.GONE
            }
        }
    }

    /**
     * 绑定图片
     */
    private fun loadImage(
        dialogNewUserItemBinding: DialogNewUserItemBinding,
        itemView: View,
        bean: WallPaperSourceBean.RecordsBean
    ) {
        // Requests the small source image sized to the row root's current width and height, with
        // one placeholder for both loading and failure, quality 80 and the default transform.
        var requestBuilder = ImageLoader.with(itemView).load(bean.sourceUrlSmall).applyDefaultOptions()
            .placeholder(R.drawable.icon_common_placeholder)
            .error(R.drawable.icon_common_placeholder)
            .resize(dialogNewUserItemBinding.root.width, dialogNewUserItemBinding.root.height)
            .applyOptions(
                ImageOptions().quality(80)
            )
            .transform(ImageTransforms.defaultTransform())

        // Android 8.0 以下设备限定尺寸
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Below API 26 the size is replaced by a fixed 164 x 260 dp, converted to pixels, and
            // compat mode is turned on.
            requestBuilder = requestBuilder.resize(DensityUtil2.dp2px(164f), DensityUtil2.dp2px(260f))
                .compatMode(true)
        }
        requestBuilder.into(dialogNewUserItemBinding.ivItemImg)
    }


    /**
     * 绑定 4D icon
     */
    private fun bindTypeBadge(
        binding: DialogNewUserItemBinding,
        bean: WallPaperSourceBean.RecordsBean
    ) {
        // Only type 10 shows the 4D icon; type 1 and every other value hide it.
        when (bean.type) {
            10 -> {
                binding.ivSmallIcon4d.visibility = View.VISIBLE
            }

            1 -> {
                binding.ivSmallIcon4d.visibility = View.GONE
            }

            else -> {
                binding.ivSmallIcon4d.visibility = View.GONE
            }
        }
    }

    override fun onBindViewHolder(holder: viewHolder, position: Int) {
        // The position must fall inside items, which changes only through replaceItems and its
        // full refresh.
        val bean = items[position]
        holder.binding.run {
            loadImage(this, holder.itemView, bean)
            bindTypeBadge(this, bean)
            bindTitleAndFlags(this, bean)

            // The listener captures the position at bind time.
            ivItemImg.setOnClickListener {
                listener?.onItemClick(position)

                // The tracked label gets a one-based index, so position 0 is reported as 1.
                EventTracker.trackPopClick(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + (position + 1)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolder {
        // Inflating with attachToRoot false leaves adding the view to the parent to RecyclerView.
        return viewHolder(
            DialogNewUserItemBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.dialog_new_user_item, parent, false)
            )
        )
    }

    fun getItems() = items

    /**
     * Keeps the binding so onBindViewHolder reaches the row's views directly.
     */
    inner class viewHolder(itemView: DialogNewUserItemBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        var binding: DialogNewUserItemBinding = itemView
    }
}
