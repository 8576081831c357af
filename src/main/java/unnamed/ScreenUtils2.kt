package unnamed

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import com.blankj.utilcode.util.Utils

class ScreenUtils2 {
    companion object {
        /**
         * 得到屏幕宽度
         *
         */
        fun getScreenWidth(context: Context): Int {
            return context.resources.displayMetrics.widthPixels
        }

        /**
         * 获得屏幕高度
         *
         */
        fun getScreenHeight(context: Context): Int {
            return context.resources.displayMetrics.heightPixels
        }

        fun getScreenSize(context: Context): android.util.Pair<Int, Int> {
            var widthPixels = 0
            var heightPixels = 0

            val dm = DisplayMetrics()
            val windowManager =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                windowManager.defaultDisplay.getRealMetrics(dm)
                widthPixels = dm.widthPixels
                heightPixels = dm.heightPixels
            } else {
                val display = windowManager.defaultDisplay
                // getRealMetrics is hidden before API 17, so it is called through reflection
                try {
                    val c = Class.forName("android.view.Display")
                    val method =
                            c.getMethod("getRealMetrics", DisplayMetrics::class.java)
                    method.invoke(display, dm)
                } catch (ignored: Exception) {
                    display.getMetrics(dm)
                }

                widthPixels = dm.widthPixels
                heightPixels = dm.heightPixels
            }
            return android.util.Pair(widthPixels, heightPixels)
        }

        fun getDimenPixelOffset(resId: Int): Int {
            return Utils.getApp().resources.getDimensionPixelOffset(resId)
        }


                val systemDisplayMetrics: DisplayMetrics
                    get() = Resources.getSystem().displayMetrics

                val systemDensity: Float
                    get() = Resources.getSystem().displayMetrics.density
        }
}
