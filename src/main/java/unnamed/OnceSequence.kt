package unnamed

import java.util.concurrent.atomic.AtomicReference

class OnceSequence<T>(sequence: ItemSequence<T>) : ItemSequence<T> {
    private val sequenceRef = AtomicReference<ItemSequence<T>?>(sequence)
    override fun iterator(): Iterator<T> = sequenceRef.getAndSet(null)?.iterator()
        ?: throw IllegalStateException("This sequence can be consumed only once.")
}
