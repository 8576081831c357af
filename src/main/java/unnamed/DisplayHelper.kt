package unnamed

import android.content.res.Resources
import android.util.DisplayMetrics

/** The screen's display metrics and density (for the widget module's DensityUtil). */
object DisplayHelper {
    @JvmStatic
    fun getDisplayMetrics(): DisplayMetrics = Resources.getSystem().displayMetrics

    @JvmStatic
    fun getDensity(): Float = getDisplayMetrics().density
}
