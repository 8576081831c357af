/*
 * Subclasses supply size and positional add, set and removeAt, and AbstractList builds the rest on
 * these.
 */
package unnamed

import java.util.AbstractList

@SinceKotlin("1.1")
abstract class SimpleMutableList<E> : AbstractList<E>(), MutableList<E> {
    abstract override fun removeAt(index: Int): E
    abstract override fun set(index: Int, element: E): E
    abstract override fun add(index: Int, element: E)
    abstract override val size: Int
}
