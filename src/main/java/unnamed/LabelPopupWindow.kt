package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wk.wallpaper.R
import com.wk.wallpaper.realpage.home.adapter.LazyLabelAdapter

/**
 * The drop-down of all wallpaper labels on the home tab (the "more" button): the layout given
 * (layout_all_label) with the labels in its list; closes on its close button and on the dimmed area.
 */
class LabelPopupWindow(context: Context, layoutId: Int, adapter: LazyLabelAdapter) : PopupWindow(context) {

    init {
        isOutsideTouchable = true
        isFocusable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(null)
        contentView = LayoutInflater.from(context).inflate(layoutId, null, false)
        contentView.findViewById<RecyclerView>(R.id.rv_list)?.apply {
            layoutManager = GridLayoutManager(context, 4)
            setAdapter(adapter)
        }
        contentView.findViewById<View>(R.id.tv_close)?.setOnClickListener { dismiss() }
        contentView.findViewById<View>(R.id.ll_bg)?.setOnClickListener { dismiss() }
    }

    override fun showAsDropDown(anchor: View) {
        val frame = Rect()
        anchor.getWindowVisibleDisplayFrame(frame)
        val visible = Rect()
        anchor.getGlobalVisibleRect(visible)
        height = frame.bottom - visible.bottom
        super.showAsDropDown(anchor)
    }
}
