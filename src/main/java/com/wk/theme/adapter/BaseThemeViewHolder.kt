/*
 * Open base holder whose bind() does nothing unless a subclass overrides it.
 */
package com.wk.theme.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseThemeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun bind() {
    }
}
