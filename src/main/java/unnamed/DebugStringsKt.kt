package unnamed

import kotlin.coroutines.Continuation

/**
 * Returns a hexadecimal string representation of the object's [identityHashCode][System.identityHashCode].
 */
internal fun Any.hexAddress(): String = Integer.toHexString(System.identityHashCode(this))

/**
 * Returns the classname without the package part.
 */
internal fun Any.classSimpleName(): String = this::class.java.simpleName

/**
 * Converts the [Continuation] to a [String] representation. A [CoroutineHolder] uses its own `toString()`,
 * any other continuation gives `toString()` + `@` + [Any.hexAddress]; if that throws it falls back to
 * the full class name + `@` + [Any.hexAddress].
 */
internal fun toDebugString(continuation: Continuation<*>): String {
    if (continuation is CoroutineHolder) return continuation.toString()
    return try {
        "$continuation@${continuation.hexAddress()}"
    } catch (e: Throwable) {
        "${continuation::class.java.name}@${continuation.hexAddress()}"
    }
}
