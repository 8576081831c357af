/*
 * Chains frames through callerFrame, and both the element and the caller may be null.
 */
package unnamed

@SinceKotlin("1.3")
interface StackTraceFrame {
    val stackTraceElement: StackTraceElement?
    val callerFrame: StackTraceFrame?
}
