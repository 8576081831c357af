package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

// Holds a failure cause and whether it has been handled
internal open class CompletedExceptionally(
    @JvmField val cause: Throwable,
    handled: Boolean = false
) {
    @Volatile
    private var _handled: Int = if (handled) 1 else 0

    fun makeHandled(): Boolean = handledUpdater.compareAndSet(this, 0, 1)
    val isHandled: Boolean get() = _handled != 0

    override fun toString(): String = "${classSimpleName(this)}[$cause]"

    private companion object {
        // Looks up the volatile field by name
        private val handledUpdater: AtomicIntegerFieldUpdater<CompletedExceptionally> =
            AtomicIntegerFieldUpdater.newUpdater(CompletedExceptionally::class.java, "_handled")
    }
}
