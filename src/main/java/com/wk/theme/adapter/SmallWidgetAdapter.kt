/*
 * Shows a list of theme widgets as rows with a title, a preview image and an action button whose
 * background, text colour and label depend on each widget's isCheck flag. updateWidgets refills
 * the list given to the constructor and redraws every row. Tapping a button calls the optional
 * clickListener, posts an EventBus2 event with the position when trackEnabled is set, and then
 * reports the click to the Sensors Data helper.
 */
package com.wk.theme.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telravik.tool.base.ext.applyBackground
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.wk.theme.R
import com.wk.theme.model.bean.ThemeBean
import unnamed.EventBus2
import unnamed.ImageLoader
import unnamed.StringDecoder
import unnamed.UnitInstance

class SmallWidgetAdapter(
    private val widgets: MutableList<ThemeBean.WidgetsBean>
) : RecyclerView.Adapter<SmallWidgetAdapter.ViewHolder>() {

    /**
     * Looks up the three child views once per inflated row, so binding does not search the layout
     * again.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleView: TextView = itemView.findViewById(R.id.tv_title)
        var imageView: ImageView = itemView.findViewById(R.id.iv_image)
        var buttonView: TextView = itemView.findViewById(R.id.tv_btn)
    }

    /**
     * Optional: when it is null, a tap skips the callback but is still tracked.
     */
    var clickListener:((position:Int, widget:ThemeBean.WidgetsBean)->UnitInstance)?=null//点击回调

    /**
     * Only controls the EventBus2 post; the Sensors Data call runs on every tap.
     */
    var trackEnabled = true//是否需要打点，默认true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_small_widget_item, parent, false)
        )
    }

    override fun getItemCount() = widgets.size

    /**
     * Clears and refills the same list object passed to the constructor, so the caller's list
     * changes too; notifyDataSetChanged then rebinds every row.
     */
    fun updateWidgets(list: List<ThemeBean.WidgetsBean>){
        widgets.clear()
        widgets.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Both branches set the button's background, colour and text, so a recycled row never keeps
     * the previous widget's styling.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val widget = widgets[position]
        holder.titleView.text = widget.name
        ImageLoader.with(holder.itemView.context)
            .load(widget.preview_img)
            .into(holder.imageView)
        //判断是否使用
        if (widget.isCheck){
            holder.buttonView.applyBackground(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            holder.buttonView.setTextColor(Color.parseColor(StringDecoder.decode("")))
            holder.buttonView.text=StringDecoder.decode("")
        }else{
            holder.buttonView.applyBackground(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            holder.buttonView.setTextColor(Color.parseColor(StringDecoder.decode("")))
            holder.buttonView.text=StringDecoder.decode("")
        }
        //点击数据处理
        holder.buttonView.setOnClickListener {
            // Receives the position and bean captured when this row was bound.
            clickListener?.invoke(position,widget)
            //打点
            if (trackEnabled){
                EventBus2.post(StringDecoder.decode(""),position)
            }
            //打点
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

}
