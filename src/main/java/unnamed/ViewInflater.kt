package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates item and widget layouts. */
object ViewInflater {
    /** An item view for the given parent, not attached to it. */
    @JvmStatic
    fun inflate(parent: ViewGroup, layoutId: Int): View =
        LayoutInflater.from(parent.context).inflate(layoutId, parent, false)

    /** A free-standing view (a widget's layout drawn off screen). */
    @JvmStatic
    fun inflate(context: Context, params: ViewParams): View =
        LayoutInflater.from(context).inflate(params.layoutId, null)
}
