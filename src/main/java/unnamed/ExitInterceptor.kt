package unnamed

import android.content.Context

/**
 * Asked by MainActivity before it shows the exit dialog on back: true when something else took the
 * back press. The app registers no such retention step, so back always reaches the exit dialog.
 */
object ExitInterceptor {
    @JvmStatic
    fun handleBackPress(context: Context): Boolean = false
}
