/*
 * Channel-backed coroutine that absorbs child cancellations caused by ChildCancelledException and
 * lets any other cause cancel itself.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.flow.internal.ChildCancelledException

class ChannelChildCoroutine<T>(
    parentContext: CoroutineContext,
    channel: CoroutineChannel<T>
) : ChannelCoroutine<T>(parentContext, channel) {
    // A child cancelled with ChildCancelledException does not cancel this coroutine.
    override fun childCancelled(cause: Throwable): Boolean {
        if (cause is ChildCancelledException) return true
        // Returns whatever cancelWithCause reports for the other causes.
        return cancelWithCause(cause)
    }
}
