/*
 * Swaps the arguments to invert the order, and reversed() hands back the wrapped comparator.
 */
package unnamed

import java.util.Comparator

internal class ReversedComparator<T>(val comparator: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int = comparator.compare(b, a)
    override fun reversed(): Comparator<T> = comparator
}
