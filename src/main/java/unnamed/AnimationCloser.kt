package unnamed

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.View
import android.view.WindowManager
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.realpage.local.PreviewDisplayView

/**
 * Shows the charge animation of a wallpaper record full screen over other apps (the overlay
 * permission) and closes it again.
 */
class AnimationCloser {
    companion object {
        @JvmField
        val INSTANCE = this

        private var shown: View? = null

        @JvmStatic
        fun showNotification(context: Context, bean: WallPaperSourceBean.RecordsBean) {
            close()
            val view = PreviewDisplayView(context.applicationContext)
            view.bindWallpaper(bean)
            val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else
                @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
            val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                type,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT
            )
            val windowManager = context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            try {
                windowManager.addView(view, params)
                shown = view
            } catch (e: RuntimeException) {
                Logger.e(e.toString())
            }
        }

        @JvmStatic
        fun close() {
            val view = shown ?: return
            shown = null
            (view as? PreviewDisplayView)?.release()
            val windowManager = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            try {
                windowManager.removeView(view)
            } catch (e: RuntimeException) {
                Logger.e(e.toString())
            }
        }

        @JvmStatic
        fun dismiss() = close()
    }
}
