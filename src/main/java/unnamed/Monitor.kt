package unnamed

import android.app.Application

/** Watches the app from attachBaseContext on: logs any uncaught exception, then hands it on. */
class Monitor private constructor() {
    companion object {
        @JvmStatic
        val instance = Monitor()
    }

    fun attach(app: Application) {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            Logger.logError(app.packageName + ": " + error)
            previous?.uncaughtException(thread, error)
        }
    }
}
