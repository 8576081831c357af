package unnamed

import android.app.Application

/** Start of the app's other processes (web, push): they show no screens, so they need nothing beyond AppInitializer. */
class ChildProcessDelegate(private val app: Application) : AppDelegate {
    override fun onAppCreate() {
    }
}
