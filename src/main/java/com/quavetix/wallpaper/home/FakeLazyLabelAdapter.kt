/*
 * Binds wallpaper category labels in a horizontal list, showing the selected label as black text
 * on a white rounded background and the others as translucent black text with no background.
 * Tapping a label moves the isSelect flag from the old selected index to the tapped one, updates
 * the base adapter's selected position, tells the selection listener and redraws every row.
 */
package com.quavetix.wallpaper.home

import android.content.Context
import android.graphics.Color
import com.noober.background.drawable.DrawableCreator
import com.wk.wallpaper.bean.WallPaperCategoryBean
import com.wk.wallpaper.realpage.home.adapter.LazyLabelAdapter
import unnamed.DensityUtils2

class FakeLazyLabelAdapter(
    context: Context,
    list: List<WallPaperCategoryBean>?,
    layoutId: Int
) : LazyLabelAdapter(
    context, list, layoutId
) {
    override fun onBindViewHolder(holder: LazyLabelAdapter.LabelHorizonListViewHolder, position: Int) {
        val item = items?.get(position)
        if (item != null) {
            holder.title?.text = item.name
            val isSelect: Boolean = item.isSelect
            // A new drawable is built on each bind; its start and end colours are the same, so it
            // draws as a flat white fill with 4dp corners.
            val creator = DrawableCreator.Builder()
            creator.setGradientColor(
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#FFFFFF")
            )
            creator.setGradientAngle(90)
            creator.setCornersRadius(
                DensityUtils2.dp2px(4f).toFloat(),
                DensityUtils2.dp2px(4f).toFloat(),
                DensityUtils2.dp2px(4f).toFloat(),
                DensityUtils2.dp2px(4f).toFloat()
            )
            val drawable = creator.build()
            if (isSelect) {
                holder.title?.setTextColor(Color.parseColor("#000000"))
                holder.itemLayout?.background = drawable
            } else {
                holder.title?.setTextColor(Color.parseColor("#66000000"))
                holder.itemLayout?.background = null
            }
            holder.itemLayout?.setOnClickListener {
                // Tapping the label that is already selected skips the flag swap but still calls
                // the listener and refreshes the list.
                if (getSelectedIndex() != position) {
                    val lastIndex = getSelectedIndex()
                    items?.get(lastIndex)?.isSelect = false
                    setSelectedPosition(position)
                    items?.get(getSelectedIndex())?.isSelect = true
                }
                getOnItemSelectedListener()?.onItemSelected(position, items!![position])
                // A full refresh is needed because both the old and the new selected rows change
                // their text colour and background.
                notifyDataSetChanged()
            }
        }
    }
}
