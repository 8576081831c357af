/*
 * Renders category labels in a RecyclerView and styles each row by its bean's isSelect flag, while
 * selectedPosition records the chosen index. A tap moves the isSelect flag from the old index to
 * the tapped one, reports the tap to the listener, and redraws all rows so that both labels
 * restyle. selectedPosition starts at 0 and is never read from the beans, so the first tap on
 * another label clears isSelect on item 0.
 */
package com.wk.wallpaper.realpage.wallpaper4d.fragment.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.Utils
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.WallPaperCategoryBean

import unnamed.StringDecoder
import unnamed.ThemeManager2

/**
 * Adapter for the category labels; keeps track of the selected label.
 */
class Lazy4dLabelAdapter(val context: Context, var items: List<WallPaperCategoryBean>?) :
    RecyclerView.Adapter<Lazy4dLabelAdapter.LabelHorizonListViewHolder>() {
    /**
     * Index of the bean that was last flagged by a tap. The click handler clears the flag at this
     * index before moving it.
     */
    var selectedPosition: Int = 0
    var listener: OnItemClickListener? = null

    class LabelHorizonListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView? = null
        var background: View? = null
        var container: RelativeLayout? = null

        init {
            this.title = itemView.findViewById<TextView>(R.id.tv_text)
            this.background = itemView.findViewById(R.id.iv_bg)
            container = itemView.findViewById<RelativeLayout>(R.id.rl_item)
        }
    }

    fun getSelectedIndex(): Int {
        return selectedPosition
    }



    fun setNonNullListener(listener: OnItemClickListener) {
        this.listener = listener
    }


    interface OnItemClickListener {
        fun onItemClick(position: Int, bean: WallPaperCategoryBean)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): LabelHorizonListViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.adapter_lazy_4d_label_item, viewGroup, false)
        return LabelHorizonListViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return if (items == null) 0 else items?.size!!
    }

    override fun onBindViewHolder(holder: LabelHorizonListViewHolder, position: Int) {
        holder.title?.text = items?.get(position)?.name
        // Styling follows the bean's own flag, not selectedPosition.
        var selected = items?.get(position)?.isSelect!!
        if (selected) {
            // Selected labels get bold text and a visible background. Both branches set the text
            // size to the same dimension, which getDimension returns in pixels, hence
            // COMPLEX_UNIT_PX.
            holder.title?.setTextColor(Color.parseColor(StringDecoder.decode("QraIHKJZ4a29+D9sO7iMmQ==")))
            holder.title?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            holder.title?.setTextSize(TypedValue.COMPLEX_UNIT_PX,Utils.getApp()?.resources?.getDimension(R.dimen.base_dp_16)!!)
            holder.background?.visibility = View.VISIBLE
        } else {
            holder.background?.visibility = View.GONE
            holder.title?.setTextColor(Color.parseColor(StringDecoder.decode("/vjPHf45+/QhrJ0kyTdc9Q==")))
            holder.title?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            holder.title?.setTextSize(TypedValue.COMPLEX_UNIT_PX,Utils.getApp()?.resources?.getDimension(R.dimen.base_dp_16)!!)
        }

        // This runs after the built-in styling, so a styler, when one is returned, can override it
        // for this row.
        ThemeManager2.getInstance().getItemStyler()?.applyStyle(holder.itemView, selected)

        holder.container?.setOnClickListener {
            // Tapping the label that is already selected skips the flag swap but still notifies
            // the listener and refreshes.
            if (selectedPosition != position) {
                items?.get(selectedPosition)?.isSelect = false
                selectedPosition = position
                items?.get(selectedPosition)?.isSelect = true
            }
                listener?.onItemClick(position, items?.get(position)!!)
                // A full refresh is used because two rows change at once: the old selection and
                // the new one.
                notifyDataSetChanged()
        }
    }
}
