/*
 * Placeholder holder that inflates layout_empty_null into the parent without attaching it and
 * binds nothing, so its appearance comes only from that layout.
 */
package com.wk.wallpaper.realpage.middlepage.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.wk.wallpaper.R
import com.wk.wallpaper.realpage.middlepage.data.AdapterData

class EmptyHolder (context: Context, viewGroup: ViewGroup) :
    BasePaperHolder(LayoutInflater.from(context).inflate(R.layout.layout_empty_null, viewGroup, false)) {
    override fun bind(data: AdapterData<*>) {
    }

}
