package com.elteren.wp.localwp

import a.d.a.b_2
import a.d.a.l.m.d.b0
import a.d.a.l.m.d.l
import a.d.a.p.g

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
    mAlbums
) {

    override fun convert(holder: BaseViewHolder, item: MutableMap.MutableEntry<String, ArrayList<WallPaperSourceBean.RecordsBean>>) {
        holder.setText(R.id.tv_album, item.key + " (" + item.value.size + ")")
        b_2.D(holder.itemView.context).r(item.value[0].sourceUrlSmall)
            .a(g().P0(l(), b0(SizeUtils.dp2px(8f))))
            .i1(holder.getView<ImageView>(R.id.iv_album))
    }
}
