/*
 * Adapts a java.util.Enumeration to a Kotlin Iterator by delegating hasNext and next to
 * hasMoreElements and nextElement.
 */
package unnamed

import java.util.Enumeration

/**
 * Wraps this enumeration as an iterator.
 */
fun <T> Enumeration<T>.iterator(): Iterator<T> {
    return object : Iterator<T> {
        override fun hasNext(): Boolean = this@iterator.hasMoreElements()
        override fun next(): T = this@iterator.nextElement()
    }
}
