/*
 * Base ViewHolder that captures its view's Context at construction and keeps a caller-set
 * holderPosition, which is -1 until set and separate from RecyclerView's own adapter position.
 * Subclasses provide binding for either a single item or a whole list.
 */
package com.wk.wallpaper.realpage.wallpaper4d.fragment.holder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.wk.wallpaper.realpage.middlepage.data.AdapterData

abstract class BaseHolder(view: View) : RecyclerView.ViewHolder(view) {
    private var holderPosition: Int = -1

    fun getHolderPosition(): Int {
        return holderPosition
    }

    fun setHolderPosition(position: Int) {
        this.holderPosition = position
    }

    val context: Context

    init {
        this.context = view.getContext()
    }


    abstract fun bindDataList(dataList: ArrayList<AdapterData<*>>)
    abstract fun bindData(adapterData: AdapterData<*>)
}
