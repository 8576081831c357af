/*
 * Declares two private inline-only assertion helpers, one with a lazily built message and one with
 * only the condition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.internal.InlineOnly

// Both checks do nothing: the condition and the message are ignored.
@Suppress("NOTHING_TO_INLINE")
@InlineOnly
private inline fun assertLazy(value: Boolean, lazyMessage: () -> Any) {

}

@Suppress("NOTHING_TO_INLINE")
@InlineOnly
private inline fun assertEager(value: Boolean) {

}
