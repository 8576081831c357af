package unnamed

import android.app.Application

/**
 * Runs the app's initializer at application start. hotLaunchIntervalMs is how long the app may stay
 * in the background before coming back counts as a new launch.
 */
object AppLaunchManager {
    @JvmStatic
    var hotLaunchIntervalMs: Long = 0L
        private set

    @JvmStatic
    fun init(app: Application, initializer: AppInitializer, isMainApp: Boolean, hotLaunchIntervalMs: Long) {
        this.hotLaunchIntervalMs = hotLaunchIntervalMs
        initializer.init(app)
    }
}
