package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlinx.coroutines.sync.SemaphoreKt

class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) :
    Segment<SemaphoreSegment>(id, prev, pointers) {

    @JvmField
    var slots: AtomicReferenceArray<Any?> = AtomicReferenceArray<Any?>(SemaphoreKt.o0O0O0Oo())

    fun set(i: Int, value: Any?) {
        slots.set(i, value)
    }

    fun cas(i: Int, expected: Any?, value: Any?): Boolean = slots.compareAndSet(i, expected, value)
    fun get(i: Int): Any? = slots[i]

    override val maxSlots: Int
        get() = SemaphoreKt.o0O0O0Oo()

    fun markCancelled(i: Int) {
        val cancelled = SemaphoreKt.oOOOoOo0()
        slots.set(i, cancelled)
        onSlotCleaned()
    }

    fun getAndSet(i: Int, value: Any?) = slots.getAndSet(i, value)

    override fun toString() = "SemaphoreSegment[id=$id, hashCode=${hashCode()}]"
}
