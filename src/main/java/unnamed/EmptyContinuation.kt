package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Scope whose coroutine context is always empty
object EmptyContinuation : CoroutineContextScope {
    override val coroutineContext: CoroutineContext
        get() = EmptyCoroutineContext
}
