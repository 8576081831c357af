/*
 * Wraps a ShortArray so that each 16-bit element is read and written as a UShort with its bits
 * reinterpreted, so a stored -1 reads as 65535. Reads, writes and size go straight to storage, and
 * the iterator walks it from index 0.
 */
package unnamed

import java.util.NoSuchElementException

import kotlin.jvm.JvmInline

/**
 * Read-only collection over a [ShortArray] whose elements are read as [UShort] values.
 */
@JvmInline
@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
value class UShortArray
@PublishedApi
internal constructor(@PublishedApi internal val storage: ShortArray) : Collection<UShort> {

    /** Creates an array of [size] elements, all zero. */
    constructor(size: Int) : this(ShortArray(size))

    operator fun get(index: Int): UShort = storage[index].toUShort()

    operator fun set(index: Int, value: UShort) {
        storage[index] = value.toShort()
    }

    override val size: Int get() = storage.size

    override operator fun iterator(): Iterator<UShort> = ElementIterator(storage)

    class ElementIterator(private val array: ShortArray) : UShortIterator() {
        private var index = 0

        override fun hasNext() = index < array.size

        override fun nextUShort(): UShort {
            // Once every element has been consumed, throws with the failing index as its message.
            if (index >= array.size) throw NoSuchElementException(index.toString())
            return array[index++].toUShort()
        }
    }

    override fun contains(element: UShort): Boolean = storage.contains(element.toShort())

    // Elements of another type are never contained.
    override fun containsAll(elements: Collection<UShort>): Boolean {
        // The cast lets the runtime check reject elements that are not UShort. An empty collection
        // gives true.
        return (elements as Collection<*>).all { it is UShort && storage.contains(it.toShort()) }
    }

    override fun isEmpty(): Boolean = storage.size == 0
}
