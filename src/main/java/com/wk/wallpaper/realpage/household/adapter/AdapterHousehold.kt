/*
 * Shows SettingInfo entries as rows, each with a "position of total" label, a thumbnail loaded
 * from sourceUrlSmall, an action button and a delete icon. setItems replaces the whole list by
 * copying it into a private backing list and redrawing every row, and items exposes that same list
 * read-only. Taps are not handled here but passed out through the two constructor callbacks: the
 * button passes on the item unless its wheelState is 2, and the delete icon passes on the item
 * with the position it was bound at.
 */
package com.wk.wallpaper.realpage.household.adapter

import android.graphics.Color
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telravik.tool.base.ext.setShapeBackground
import com.braravel.room.data.SettingInfo
import com.wk.wallpaper.R
import unnamed.DensityUtil2
import unnamed.ImageLoader
import unnamed.ImageOptions
import unnamed.ImageOptions2
import unnamed.ImageTransforms
import unnamed.StringDecoder

class AdapterHousehold(
    val onSettingListener: (SettingInfo) -> Unit,
    val onDeleteListener: (SettingInfo, Int) -> Unit,
) :
    RecyclerView.Adapter<AdapterHousehold.viewHolde>() {

    /**
     * Owned by the adapter; setItems copies the caller's elements in, so later edits to the
     * caller's list only show after another setItems.
     */
    private val mutableItems = ArrayList<SettingInfo>()

    /**
     * A read-only view of the backing list, not a snapshot, so it reflects the latest setItems.
     */
    val items: List<SettingInfo>
        get() = mutableItems

    /**
     * Looks up the row's child views once per inflated row, so binding can reuse them.
     */
    inner class viewHolde(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var numText: TextView = itemView.findViewById(R.id.tv_num)

        var bottomButton: TextView = itemView.findViewById(R.id.tv_bottom_btn)

        var delImage: ImageView = itemView.findViewById(R.id.iv_del_img)

        var itemImage: ImageView = itemView.findViewById(R.id.iv_item_img)

    }

    /**
     * Requests the small image at the row's current width and height with quality 80, using the
     * default drawable for both placeholder and error.
     */
    private fun loadImage(itemView: View, info: SettingInfo) {
        ImageLoader.fromView(itemView)
            .load(info.sourceUrlSmall).applyDefaults()
            .placeholder(ImageOptions2.defaultDrawable())
            .error(ImageOptions2.defaultDrawable())
            .resize(itemView.width, itemView.height)
            .applyOptions(ImageOptions().apply { quality(80) })
            .transition(ImageTransforms.defaultTransition()).let {
                // Devices below Android O load a smaller fixed-size image
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    // This second resize replaces the row-size target, so older devices decode at
                    // a fixed 160 by 240 dp instead and bypass the memory cache.
                    it.resize(
                        DensityUtil2.toPx(160f),
                        DensityUtil2.toPx(240f)
                    ).skipMemoryCache(true)
                } else {
                    it
                }
            }.into(itemView.findViewById<ImageView>(R.id.iv_item_img))
    }

    override fun getItemCount(): Int {
        return mutableItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolde {
        val inflate =
            LayoutInflater.from(parent.context).inflate(
                R.layout.adapter_household,
                parent, false
            )

        return viewHolde(inflate)
    }

    override fun onBindViewHolder(holder: viewHolde, position: Int) {
        val info = items[position]
        // The label is a decoded prefix, the 1-based position, a decoded separator and the total
        // count, parsed as HTML; the third of five items yields 3 and 5 in those slots.
        holder.numText.text = Html.fromHtml(
            StringDecoder.decode("") + (position + 1) +
                StringDecoder.decode("") + items.size
        )
        loadImage(holder.itemView, info)
        // wheelState 2 gets one text, colour and shape, and every other state gets the other; both
        // branches set all three, so a recycled row never keeps the previous item's style.
        if (info.wheelState == 2) {
            holder.bottomButton.setText(StringDecoder.decode(""))
            holder.bottomButton.setTextColor(Color.parseColor(StringDecoder.decode("")))
            holder.bottomButton.setShapeBackground(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        } else {
            holder.bottomButton.setText(StringDecoder.decode(""))
            holder.bottomButton.setTextColor(Color.parseColor(StringDecoder.decode("")))
            holder.bottomButton.setShapeBackground(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        }
        // Listeners are reassigned on every bind, so each captures the info of the row currently
        // shown.
        holder.bottomButton.setOnClickListener {
            // Items in state 2 do not react to the button
            if (info.wheelState != 2) {
                onSettingListener(info)
            }
        }
        holder.delImage.setOnClickListener {
            // Reports the position this holder was bound at, together with its item.
            onDeleteListener(info, position)
        }
    }

    /**
     * A full replace with notifyDataSetChanged rebinds all rows; an empty list clears the display.
     */
    fun setItems(list: List<SettingInfo>) {
        mutableItems.clear()
        mutableItems.addAll(list)
        notifyDataSetChanged()
    }

}
