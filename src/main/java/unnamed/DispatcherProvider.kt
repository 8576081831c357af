package unnamed

import kotlinx.coroutines.CoroutineDispatcher

object DispatcherProvider {

    @JvmStatic
    fun getIoDispatcher(): CoroutineDispatcher {
        return ioDispatcher
    }

    @JvmStatic
    fun getDefaultDispatcher(): CoroutineDispatcher {
        return defaultDispatcher
    }

    @JvmStatic
    fun getMainDispatcher(): MainCoroutineDispatcher {
        return MainDispatcherHolder.dispatcher
    }

    @JvmStatic
    fun getSingleThreadDispatcher(): CoroutineDispatcher {
        return singleThreadDispatcher
    }

    private val defaultDispatcher: CoroutineDispatcher = DefaultDispatcherHolder

    private val ioDispatcher: CoroutineDispatcher = IoDispatcherHolder.dispatcher

    private val singleThreadDispatcher: CoroutineDispatcher = DispatcherHolder.dispatcher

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
