/*
 * Shows a row of category labels and keeps one of them marked as chosen. Each ThemeCategoryBean
 * carries its own isCheck flag, and onBindViewHolder reads it to choose between bold text with one
 * background and normal text with another. selectedPosition records which index holds that flag. A
 * tap moves the flag from the old index to the new one, passes the tapped position to
 * onItemClickListener, and redraws every row. Callers that load data with setCategories or move
 * the choice with setSelectedPosition must keep isCheck and selectedPosition in step themselves.
 */
package com.wk.theme.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telravik.tool.base.ext.applyBackground
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.wk.theme.R
import com.wk.theme.model.bean.ThemeCategoryBean
import unnamed.StringDecoder
import unnamed.UnitInstance

class LabelAdapter : RecyclerView.Adapter<LabelAdapter.viewHolder>() {
    private var categories: ArrayList<ThemeCategoryBean> = ArrayList()
    /**
     * Index of the chosen category, starting at 0. The click handler clears isCheck at this index
     * before it sets the flag on the tapped row, so it must be a valid index into categories
     * whenever a different row is tapped.
     */
    private var selectedPosition = 0
    var onItemClickListener: ((position: Int) -> UnitInstance)? = null
    fun assignOnItemClickListener(f: (position: Int) -> UnitInstance) {
        onItemClickListener = f
    }

    /**
     * Copies into the existing list and redraws; selectedPosition is left as it was.
     */
    fun updateCategories(categories: List<ThemeCategoryBean>) {
        this.categories.clear()
        this.categories.addAll(categories)
        notifyDataSetChanged()
    }

    inner class viewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView = itemView.findViewById<TextView>(R.id.tv_text)
        var itemLayout = itemView.findViewById<LinearLayout>(R.id.rl_item)
    }

    /**
     * Adopts the caller's list itself, not a copy, and does not notify, so rows refresh only on a
     * later notify call.
     */
    fun setCategories(categories: ArrayList<ThemeCategoryBean>) {
        this.categories = categories
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolder {
        val inflater =
            LayoutInflater.from(parent.context)
        return viewHolder(
            inflater.inflate(
                R.layout.adapter_label_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: viewHolder, position: Int) {
        val category = categories[position]
        //动态设置文本内容
        holder.textView.text = category.name

        // 根据选中状态设置相应的样式和背景
        if (category.isCheck) {
            // Chosen style: the text color and the five background arguments come from decoded
            // strings, and the text is bold; the else branch mirrors this with normal weight.
            holder.textView?.setTextColor(Color.parseColor(StringDecoder.decode("")))
            holder.textView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            holder.itemLayout?.run {
                applyBackground(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            }
        } else {
            holder.textView?.setTextColor(Color.parseColor(StringDecoder.decode("")))
            holder.textView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            holder.itemLayout?.run {
                applyBackground(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            }

        }


        holder.itemLayout.setOnClickListener { view ->
            fun onItemClick(position: Int) {
                // Tapping the row that is already chosen skips the swap but still reports the
                // click and redraws. Example: with selectedPosition 0, tapping 2 sets
                // categories[0].isCheck to false, selectedPosition to 2, and categories[2].isCheck
                // to true.
                if (selectedPosition != position) {
                    categories[selectedPosition].isCheck = false
                    selectedPosition = position
                    categories[position].isCheck = true
                }
                onItemClickListener?.invoke(position)
                // A full redraw is needed because both the old row and the new row change style.
                notifyDataSetChanged()
            }
            // Runs the selection logic first, then reports the click to the analytics tracker.
            onItemClick(position);SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }


    override fun getItemCount(): Int {
        return categories.size
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun getCategoryList(): ArrayList<ThemeCategoryBean> {
        return categories
    }

    fun getDataList(): List<ThemeCategoryBean> {
        return categories
    }

}
