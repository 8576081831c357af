/*
 * Shows a full-width popup that lists albums. Picking a row passes its position to onItemClick and
 * then closes the popup. AlbumPopupViewAdapter draws the rows from mData. The close button, the
 * background area and touches outside the popup also dismiss it. The height is set only in
 * showAsDropDown, so the popup should be opened through that method.
 */
package com.elteren.wp.localwp

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.base.data.WallPaperSourceBean
import com.elteren.wp.R

import java.util.ArrayList

class AlbumPopupView(private val context: Context,
                     val mData: List<MutableMap.MutableEntry<String, ArrayList<WallPaperSourceBean.RecordsBean>>>,
                     onItemClick: (Int) -> Unit) : PopupWindow(context) {
    init {
        isOutsideTouchable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        animationStyle = 0
        setBackgroundDrawable(null)
        val view: View
        view = LayoutInflater.from(context).inflate(R.layout.layout_all_album, null, false)
        contentView = view
        val adapter = AlbumPopupViewAdapter(R.layout.layout_all_album_item, mData)
        adapter.setOnItemClickListener(OnItemClickListener { adapter, _, i ->
            onItemClick(i)
            this.dismiss()
        })
        view.findViewById<RecyclerView>(R.id.rv_list).also {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(it.context)
        }
        view.findViewById<View>(R.id.tv_close).setOnClickListener {
            this.dismiss()
        }
        view.findViewById<View>(R.id.ll_bg).setOnClickListener {
            this.dismiss()
        }
    }

    // Stretch the popup from the anchor's bottom edge down to the bottom of the visible frame.
    override fun showAsDropDown(anchor: View) {
        val frame = Rect()
        anchor.getWindowVisibleDisplayFrame(frame)
        val anchorRect = Rect()
        anchor.getGlobalVisibleRect(anchorRect)
        // For example, a visible frame bottom of 1920 and an anchor bottom of 300 give a popup
        // height of 1620 pixels.
        height = frame.bottom - anchorRect.bottom
        super.showAsDropDown(anchor)
    }
}
