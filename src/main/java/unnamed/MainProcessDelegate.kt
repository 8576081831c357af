package unnamed

import android.app.Application

/**
 * Start of the main (UI) process: follows the app's lifecycle for the hot-start gate
 * (ActivityLaunchGuard) and chains the modules' protocol handlers (ModuleLaunchChain, by SPI).
 */
class MainProcessDelegate(private val app: Application) : AppDelegate {
    override fun onAppCreate() {
        AppLifecycleTracker.register(app)
        AppLifecycleTracker.addListener(ActivityLaunchGuard.getInstance())
        ModuleLaunchChain.loadLaunchHandles(app)
    }
}
