package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi

// Thin entry points that forward to JobSupport and FutureSupport.

@Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
fun Job.cancelChildren() {
    JobSupport.cancelChildren(this)
}

fun Job.ensureActive() {
    JobSupport.ensureActive(this)
}

fun attachChild(parent: Job? = null): ChildHandle = JobSupport.attachChild(parent)

@Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
fun Job.cancelChildren(cause: Throwable? = null) {
    JobSupport.cancelChildren(this, cause)
}

@InternalCoroutinesApi
fun invokeOnCancellation(handler: () -> Unit): DisposableHandle = JobSupport.invokeOnCancellation(handler)

fun Job.cancelWithMessage(message: String, cause: Throwable? = null) {
    JobSupport.cancelWithMessage(this, message, cause)
}

fun CancellableTask<*>.cancelFutureOnCancel(future: Future<*>) {
    FutureSupport.cancelFutureOnCancel(this, future)
}

fun CoroutineContext.ensureContextActive() {
    JobSupport.ensureContextActive(this)
}

@Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
fun CoroutineContext.cancelContextChildren(cause: Throwable? = null) {
    JobSupport.cancelContextChildren(this, cause)
}

@Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
fun CoroutineContext.cancelContextAll() {
    JobSupport.cancelContextAll(this)
}

fun CoroutineContext.contextJob(): Job = JobSupport.contextJob(this)

fun CoroutineContext.cancelContextWith(cause: CancellationException? = null) {
    JobSupport.cancelContextWith(this, cause)
}

fun Job.attachHandle(handle: DisposableHandle): DisposableHandle = JobSupport.attachHandle(this, handle)

fun CoroutineContext.isContextActive(): Boolean = JobSupport.isContextActive(this)

@Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
@JvmName("Job")
fun createJob(parent: Job? = null): Job = JobSupport.createJob(parent)

fun CoroutineContext.cancelContextWithException(cause: CancellationException? = null) {
    JobSupport.cancelContextWithException(this, cause)
}

@Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
fun CoroutineContext.cancelContext() {
    JobSupport.cancelContext(this)
}

suspend fun Job.joinJob() {
    JobSupport.joinJob(this)
}

@Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
fun CoroutineContext.isContextCancelledBy(cause: Throwable? = null): Boolean =
    JobSupport.isContextCancelledBy(this, cause)

fun Job.cancelJobWith(cause: CancellationException? = null) {
    JobSupport.cancelJobWith(this, cause)
}

@InternalCoroutinesApi
fun Job.attachFuture(future: Future<*>): DisposableHandle = FutureSupport.attachFuture(this, future)
