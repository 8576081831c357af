/*
 * Lazily yields source elements whose key is new, keeping the first element for each key; seenKeys
 * grows with every distinct key.
 */
package unnamed

class DistinctByIterator2<T, K>(
    private val source: Iterator<T>,
    private val keySelector: (T) -> K
) : kotlin.collections.AbstractIterator<T>() {
    private val seenKeys = HashSet<K>()

    override fun computeNext() {
        while (source.hasNext()) {
            val next = source.next()
            val key = keySelector(next)
            if (seenKeys.add(key)) {
                setNext(next)
                return
            }
        }
        done()
    }
}
