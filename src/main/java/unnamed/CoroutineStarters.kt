/*
 * Starts coroutines and continuations through their interceptor and sends any exception thrown
 * while starting to a completion continuation as a failed Result, so it does not reach the caller.
 * Each starter creates the coroutine unintercepted, wraps it with intercepted() and resumes it
 * with a successful Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Resumes this continuation through its interceptor.
 * If starting it throws, [fatalCompletion] is resumed with the exception instead.
 */
fun Continuation<Unit>.startCoroutineCatching(fatalCompletion: Continuation<*>) {
    try {
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        fatalCompletion.resumeWith(Result.failure(e))
    }
}

/**
 * Starts this block as a cancellable coroutine with the given [receiver].
 * If starting it throws, [completion] is resumed with the exception.
 */
fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    try {
        // The coroutine runs with receiver as its R, and onCancellation is handed unchanged to
        // resumeCancellableWith.
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
    }
}

/**
 * Runs [block]; if it throws, [completion] is resumed with the exception.
 */
private inline fun runSafely(completion: Continuation<*>, block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
    }
}

/**
 * Works like startCoroutineCancellable but takes no receiver and no onCancellation handler, and
 * start failures still go to completion.
 */
@InternalCoroutinesApi
fun <T> (suspend () -> T).startCoroutineInternal(
    completion: Continuation<T>
) {
    try {
        createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
    }
}
