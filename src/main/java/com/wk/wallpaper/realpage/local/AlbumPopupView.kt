/*
 * A full-width drop-down popup that lists albums, each row showing the album name with its record
 * count and the first record's thumbnail, centre-cropped with rounded corners. Picking a row
 * reports its index through onItemClick and then closes the popup. The close button logs a click
 * event before closing, and a tap on the ll_bg area closes it too. showAsDropDown sets the height
 * so the popup fills the space from the anchor's bottom edge to the bottom of the visible window.
 */
package com.wk.wallpaper.realpage.local

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.WallPaperSourceBean
import unnamed.CenterCrop
import unnamed.DensityUtils2
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.ImageOptions
import unnamed.RoundedCorners
import unnamed.StringDecoder

class AlbumPopupView(private val context: Context, val albums: List<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>>, onItemClick: (Int) -> Unit) : PopupWindow(context) {

    /**
     * Width spans the parent, while height is left for showAsDropDown to compute each time the
     * popup opens.
     */
    init {
        isOutsideTouchable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        animationStyle = 0
        setBackgroundDrawable(null)
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_all_album, null, false)

        val adapter = object : BaseQuickAdapter<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>, BaseViewHolder>(
            R.layout.layout_all_album_item,
            albums as MutableList<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>>
        ) {
            override fun convert(holder: BaseViewHolder, album: Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>) {
                // Row text is the key, a decoded piece, the record count and a closing
                // parenthesis.
                holder.setText(R.id.tv_album, album.key + StringDecoder.decode("") + album.value.size + ")")
                // Reads value[0], so every album needs at least one record or binding throws.
                ImageLoader.fromContext(holder.itemView.context).load(album.value[0].sourceUrlSmall)
                    .applyOptions(ImageOptions().transforms(CenterCrop(), RoundedCorners(DensityUtils2.dp2px(8f))))
                    .into(holder.getView<ImageView>(R.id.iv_album))
            }
        }
        // The position is the row's index in albums, reported before the popup closes.
        adapter.setOnItemClickListener { _, _, position ->
            onItemClick(position)
            dismiss()
        }

        contentView.findViewById<RecyclerView>(R.id.rv_list).apply {
            setAdapter(adapter)
            layoutManager = LinearLayoutManager(this.context)
        }
        contentView.findViewById<View>(R.id.tv_close).setOnClickListener {
            // The click is logged before dismissing, so the event is recorded even though the
            // popup closes right after.
            EventTracker.trackPageClick(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            dismiss()
        }
        contentView.findViewById<View>(R.id.ll_bg).setOnClickListener {
            dismiss()
        }
    }

    override fun showAsDropDown(anchor: View) {
        val rect1 = Rect()
        anchor.getWindowVisibleDisplayFrame(rect1)
        val rect2 = Rect()
        anchor.getGlobalVisibleRect(rect2)
        // For a visible frame bottom of 2000 px and an anchor bottom of 300 px, the height is 1700
        // px; it must be set before super shows the window.
        height = rect1.bottom - rect2.bottom
        super.showAsDropDown(anchor)
    }
}
