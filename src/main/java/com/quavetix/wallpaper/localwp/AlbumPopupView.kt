/*
 * Shows the album groups as a full-width drop-down list, each row giving the group's name, its
 * file count and a rounded thumbnail of its first file. The constructor builds the content view,
 * the adapter and every listener once. A row tap hands its position to onItemClick before
 * dismissing, so the caller's index follows mData order. showAsDropDown sets the height so the
 * list fills the visible screen below the anchor.
 */
package com.quavetix.wallpaper.localwp

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syteza.server.ctseligib.a.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wk.wallpaper.bean.WallPaperSourceBean
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.CenterCrop
import unnamed.DensityUtils2
import unnamed.ImageOptions
import unnamed.RoundedCorners

/**
 * @param mData 分类数据映射 key是分类名称，value是文件列表
 */
class AlbumPopupView(
    private val context: Context,
    val mData: MutableList<MutableMap.MutableEntry<String, ArrayList<WallPaperSourceBean.RecordsBean>>>,
    onItemClick: (index: Int) -> Unit
) : PopupWindow(context) {

    init {
        animationStyle = 0
        isOutsideTouchable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(null)
        val window = LayoutInflater.from(context)
            .inflate(R.layout.layout_all_album, null, false)
        contentView = window
        val adapter = object : BaseQuickAdapter<MutableMap.MutableEntry<String, ArrayList<WallPaperSourceBean.RecordsBean>>, BaseViewHolder>(
                R.layout.layout_all_album_item,
                mData) {
            override fun convert(holder: BaseViewHolder, item: MutableMap.MutableEntry<String, ArrayList<WallPaperSourceBean.RecordsBean>>) {
                holder.setText(R.id.tv_album, "${item.key} (${item.value?.size})")
                // The thumbnail is the small source URL of the group's first file, center-cropped,
                // with corners rounded by 8 dp converted to pixels.
                ImageLoader.with(holder.itemView.context)
                    .load(item.value.get(0).sourceUrlSmall)
                    .applyOptions(
                        ImageOptions().transform(
                            CenterCrop(), RoundedCorners(
                                DensityUtils2.dp2px(8f)),
                        ),
                    )
                    .into(holder.getView(R.id.iv_album))
            }

        }.apply {
            // onItemClick runs before dismiss, so the caller's state is updated while the popup is
            // still showing.
            setOnItemClickListener { adapter, view, position ->
                onItemClick(position)
                dismiss()
            }
        }
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.rv_list)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // The close button records a tracking event before dismissing; the ll_bg click below
        // dismisses without tracking.
        contentView.findViewById<View>(R.id.tv_close).setOnClickListener {
            EventTracker.trackPageClick("首页", "分类_关闭")
            dismiss()
        }
        contentView.findViewById<View>(R.id.ll_bg).setOnClickListener {
            dismiss()
        }
    }

    override fun showAsDropDown(anchor: View) {
        val rect = Rect()
        anchor.getWindowVisibleDisplayFrame(rect)
        val windowRect = Rect()
        anchor.getGlobalVisibleRect(windowRect)
        // The height is the visible frame's bottom minus the anchor's on-screen bottom. For
        // example, a frame bottom of 2200 and an anchor bottom of 300 give 1900 px. It must be set
        // before super shows the popup.
        height = rect.bottom - windowRect.bottom
        super.showAsDropDown(anchor)
    }

}
