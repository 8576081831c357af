/*
 * Adapts a list of strings to rows of the given layout, writing each string into the view with id
 * keyword.
 */
package com.wk.ai

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class Text2ImgFragmentInitKeywordClosure(
    layoutResId: Int,
    data: MutableList<String>?
) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.keyword, item)
    }
}
