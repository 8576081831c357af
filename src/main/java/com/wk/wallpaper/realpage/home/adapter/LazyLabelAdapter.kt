/*
 * Shows wallpaper category labels in a RecyclerView, keeps one selected index, and styles each row
 * according to the build variant. The adapter holds the category list and selectedPosition.
 * onBindViewHolder reads each item's isSelect flag to pick text colour, weight, background, icon
 * and marker visibility, then passes the row to the theme styler. A tap runs onItemClick, which
 * moves the isSelect flag from the old index to the tapped one, reports the tapped item to the
 * listener and rebinds every row. The plain setters for items and position never notify
 * RecyclerView, so callers must refresh it themselves.
 */
package com.wk.wallpaper.realpage.home.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telravik.tool.base.ext.setShapeBackground
import com.telravik.tool.base.ext.setGradientShapeBackground
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.WallPaperCategoryBean

import unnamed.BuildCodeChecks
import unnamed.ImageLoader
import unnamed.StringDecoder
import unnamed.ThemeManager2

/**
 * Open, so a subclass may pass another layoutId. That layout may omit any of the ids tv_text,
 * rl_item, iv_icon or indicator, because the holder keeps each view nullable.
 */
open class LazyLabelAdapter(
    private val context: Context,
    @JvmField var items: List<WallPaperCategoryBean>?,
    private val layoutId: Int = R.layout.adapter_lazy_label_item
) : RecyclerView.Adapter<LazyLabelAdapter.LabelHorizonListViewHolder>() {

    /**
     * Starts at 0. onItemClick clears isSelect on the item at this index before moving it, so it
     * should point at the item whose flag is set.
     */
    private var selectedPosition = 0
    private var listener: OnItemSelectedListener? = null

    interface OnItemSelectedListener {
        fun onItemSelected(position: Int, item: WallPaperCategoryBean)
    }

    /**
     * Writes the same field as setOnItemSelectedListener, but this one also accepts null to detach
     * the listener.
     */
    fun setListener(listener: OnItemSelectedListener?) {
        this.listener = listener
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are created.
        return items?.size ?: 0
    }

    /**
     * Only stores the index. It changes no item's isSelect flag and refreshes no rows, so
     * selectedPosition and the flags can drift apart unless the caller updates both.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }

    /**
     * Replaces the list reference without notifying RecyclerView, so the caller has to trigger a
     * refresh.
     */
    fun setItems(items: List<WallPaperCategoryBean>?) {
        this.items = items
    }

    /**
     * Returns the same value as getSelectedPosition.
     */
    fun getSelectedIndex(): Int {
        return selectedPosition
    }

    fun getOnItemSelectedListener(): OnItemSelectedListener? {
        return listener
    }

    fun getItems(): List<WallPaperCategoryBean>? {
        return items
    }

    fun getContext(): Context {
        return context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelHorizonListViewHolder {
        // Passes parent so layout params resolve, with attachToRoot false because RecyclerView
        // attaches the row itself.
        val view = LayoutInflater.from(context).inflate(layoutId, parent, false)
        return LabelHorizonListViewHolder(view)
    }

    // Drops characters outside the allowed ranges, such as unpaired surrogate halves
    fun filterInvalidChars(input: String): String {
        // Sized to the input length because the output can only be the same length or shorter.
        val sb = StringBuilder(input.length)
        for (i in input.indices) {
            val current = input[i]
            if (isAllowedChar(current)
                || (current.isHighSurrogate() && i + 1 < input.length && input[i + 1].isLowSurrogate())
                || (current.isLowSurrogate() && i > 0 && input[i - 1].isHighSurrogate())) {
                sb.append(current)
            }
        }
        return sb.toString()
    }
    override fun onBindViewHolder(holder: LabelHorizonListViewHolder, position: Int) {
        // With a null list this returns without binding, leaving whatever the recycled view last
        // showed.
        val item = items?.get(position) ?: return
        // These two variants show the name with invalid characters stripped, while the rest set it
        // unchanged.
        if(BuildCodeChecks.isModeBuild110714()||BuildCodeChecks.isModeBuild110723()){
            holder.title?.text = filterInvalidChars(item.name)
        }else{
            holder.title?.text = item.name
        }
        // Each build variant styles the selected label differently
        if (BuildCodeChecks.isModeBuild110716()) {
            if (item.isSelect) {
                holder.title?.setTextColor(Color.parseColor(StringDecoder.decode("")))
                holder.title?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                holder.itemLayout?.setShapeBackground(
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            } else {
                holder.title?.setTextColor(Color.parseColor(StringDecoder.decode("")))
                holder.title?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                holder.itemLayout?.setShapeBackground(
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            }
        } else if (BuildCodeChecks.isModeBuild110714()) {
            if (item.isSelect) {
                holder.title?.setTextColor(Color.parseColor(StringDecoder.decode("")))
                holder.title?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                // This variant gives the selected label a gradient background, which takes one
                // more argument than the plain shape call.
                holder.itemLayout?.setGradientShapeBackground(
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode("")
                )
            } else {
                holder.title?.setTextColor(Color.parseColor(StringDecoder.decode("")))
                holder.title?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                holder.itemLayout?.setShapeBackground(
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            }
        } else if (BuildCodeChecks.isModeBuild110725()) {
            if (item.isSelect) {
                holder.title?.setTextColor(Color.parseColor(StringDecoder.decode("")))
                holder.title?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                holder.itemLayout?.setShapeBackground(
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""))
            } else {
                holder.title?.setTextColor(Color.parseColor(StringDecoder.decode("")))
                holder.title?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                // This variant clears the background of unselected labels instead of drawing a
                // shape.
                holder.itemLayout?.setBackgroundResource(0)
            }
        } else if (BuildCodeChecks.isModeBuild110723()) {
            if (item.isSelect) {
                holder.title?.setTextColor(Color.parseColor(StringDecoder.decode("")))
                holder.title?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                // Selection is shown by the check icon. INVISIBLE keeps its space, so the label
                // does not shift when selection moves.
                holder.checkIcon?.visibility = View.VISIBLE
            } else {
                holder.title?.setTextColor(Color.parseColor(StringDecoder.decode("")))
                holder.title?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                holder.checkIcon?.visibility = View.INVISIBLE
            }
        } else if (BuildCodeChecks.isModeBuild110758()) {
            if (item.isSelect) {
                holder.title?.setTextColor(Color.parseColor(StringDecoder.decode("")))
                holder.title?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                holder.checkIcon?.visibility = View.VISIBLE
                holder.itemLayout?.setShapeBackground(
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            } else {
                holder.title?.setTextColor(Color.parseColor(StringDecoder.decode("")))
                holder.itemLayout?.setShapeBackground(
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""))
                holder.title?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                holder.checkIcon?.visibility = View.INVISIBLE
            }
        } else if (BuildCodeChecks.isModeBuild110734()) {
            if (item.isSelect) {
                // This variant changes only the typeface and the indicator, so text colour comes
                // from the layout or the theme styler.
                holder.title?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                holder.indicator?.visibility = View.VISIBLE
            } else {
                holder.title?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                holder.indicator?.visibility = View.INVISIBLE
            }
        } else if (BuildCodeChecks.isModeBuild110746()) {
            if (item.isSelect) {
                // This variant changes only the text colour, leaving typeface and background as
                // the layout sets them.
                holder.title?.setTextColor(Color.parseColor(StringDecoder.decode("")))
            } else {
                holder.title?.setTextColor(Color.parseColor(StringDecoder.decode("")))
            }
        } else {
            if (item.isSelect) {
                holder.title?.setTextColor(Color.parseColor(StringDecoder.decode("")))
                holder.title?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                holder.itemLayout?.setShapeBackground(
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            } else {
                holder.title?.setTextColor(Color.parseColor(StringDecoder.decode("")))
                holder.title?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                holder.itemLayout?.setShapeBackground(
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            }
        }
        // The icon shows only when both icon values are non-empty and the build is not the 110714
        // variant. The selected state loads afterIcon and the unselected state loads beforeIcon.
        if (!TextUtils.isEmpty(item.beforeIcon)
            && !TextUtils.isEmpty(item.afterIcon)
            && !BuildCodeChecks.isModeBuild110714()) {
            holder.icon?.visibility = View.VISIBLE
            holder.icon?.let {
                val iconRes = if (item.isSelect) item.afterIcon else item.beforeIcon
                ImageLoader.with(holder.itemView.context)
                    .load(iconRes)
                    .into(it)
            }
        } else {
            // GONE rather than INVISIBLE, so a row without icons reserves no space for one.
            holder.icon?.visibility = View.GONE
        }
        // This runs after the per-variant styling, so a styler, when one is set, can override the
        // colours and backgrounds chosen above.
        ThemeManager2.getInstance().itemStyler?.applyStyle(
            holder.itemView, item.isSelect
        )
        // The click listener captures the position at bind time. Because onItemClick ends by
        // rebinding all rows, every listener is refreshed after each selection.
        holder.itemLayout?.setOnClickListener {
            onItemClick(position, it)
            // Reports the click to the analytics helper after the selection has been handled.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    @SensorsDataInstrumented
    private fun onItemClick(position: Int, view: View) {
        // Tapping the already selected label skips the flag swap but still notifies the listener
        // and rebinds. For example, with selectedPosition 2, tapping 5 sets item 2's isSelect to
        // false, sets selectedPosition to 5 and sets item 5's isSelect to true.
        if (selectedPosition != position) {
            items?.get(selectedPosition)?.isSelect = false
            selectedPosition = position
            items?.get(selectedPosition)?.isSelect = true
        }
        // Reports the new index together with the tapped item, which are the same entry once the
        // swap above has run.
        listener?.onItemSelected(selectedPosition, items?.get(position)!!)
        // Rebinds every row because both the old and the new selected rows change their look.
        notifyDataSetChanged()
    }

     private fun isAllowedChar(c: Char): Boolean {
        return c == '\u0000'  || c == '\t'  || c == '\n' || c == '\r' || c in ' ' ..'\uD7FF' || c in '\uE000' ..'\uFFFD' || c.code in 65536..1114111
    }


    /**
     * Looks up optional child views once per holder. Any field stays null when the layout lacks
     * that id, and the bind code reaches each of them through safe calls.
     */
    class LabelHorizonListViewHolder : RecyclerView.ViewHolder {
        var title: TextView?
        var itemLayout: LinearLayout? = null
        var icon: ImageView? = null
        var checkIcon: ImageView? = null
        var indicator: View? = null
        constructor(itemView: View) : super(itemView) {
            title =  itemView.findViewById(R.id.tv_text)
            itemLayout =  itemView.findViewById(R.id.rl_item)
            icon =  itemView.findViewById(R.id.iv_icon)
            indicator = itemView.findViewById(R.id.indicator)
        }
    }
}
