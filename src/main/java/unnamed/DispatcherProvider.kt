package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors

object DispatcherProvider {

    @JvmStatic
    fun getIoDispatcher(): CoroutineDispatcher {
        return ioDispatcher
    }

    @JvmStatic
    fun io(): CoroutineDispatcher = getIoDispatcher()

    @JvmStatic
    fun background(): CoroutineDispatcher = getIoDispatcher()

    @JvmStatic
    fun getDefaultDispatcher(): CoroutineDispatcher {
        return defaultDispatcher
    }

    @JvmStatic
    fun getMainDispatcher(): MainCoroutineDispatcher {
        return Dispatchers.Main
    }

    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    @JvmStatic
    val singleThreadDispatcher: CoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    // The following hooks intentionally do nothing.
    @JvmStatic
    fun warmUp() {
    }

    @JvmStatic
    fun resetMain() {
    }

    @JvmStatic
    fun shutdownDispatchers() {
    }

    @JvmStatic
    fun resetDispatchers() {
    }
}
