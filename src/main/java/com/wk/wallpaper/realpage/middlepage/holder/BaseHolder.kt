/*
 * Base for list rows that keeps the item view's context and makes subclasses fill the row from one
 * AdapterData item.
 */
package com.wk.wallpaper.realpage.middlepage.holder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.wk.wallpaper.realpage.middlepage.data.AdapterData

abstract class BaseHolder(view: View) : RecyclerView.ViewHolder(view) {
    val context: Context = view.context

    var holderPosition: Int = -1

    abstract fun bind(data: AdapterData<*>)
}
