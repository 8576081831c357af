/*
 * Binds each album entry to a list row. The title shows the album name and its record count, and
 * the thumbnail loads the first record's small image with center-crop and 8 dp rounded corners.
 */
package com.elteren.wp.localwp

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import android.widget.ImageView

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.base.data.WallPaperSourceBean
import com.elteren.wp.R

import java.util.ArrayList

class AlbumPopupViewAdapter(
    layoutResId: Int, mAlbums: List<MutableMap.MutableEntry<String, ArrayList<WallPaperSourceBean.RecordsBean>>>
) : BaseQuickAdapter<MutableMap.MutableEntry<String, ArrayList<WallPaperSourceBean.RecordsBean>>, BaseViewHolder>(
    layoutResId,
    mAlbums.toMutableList()
) {

    override fun convert(holder: BaseViewHolder, item: MutableMap.MutableEntry<String, ArrayList<WallPaperSourceBean.RecordsBean>>) {
        // For example, key "Camera" with 12 records shows "Camera (12)".
        holder.setText(R.id.tv_album, item.key + " (" + item.value.size + ")")
        // Each album needs at least one record, because index 0 is read without a check.
        Glide.with(holder.itemView.context).load(item.value[0].sourceUrlSmall)
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(8f))))
            .into(holder.getView<ImageView>(R.id.iv_album))
    }
}
