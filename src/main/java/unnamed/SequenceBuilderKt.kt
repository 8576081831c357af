@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.BuilderInference
import kotlin.DeprecationLevel
import kotlin.ReplaceWith
import kotlin.SinceKotlin
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.internal.InlineOnly

/**
 * Deprecated alias of [buildIterator].
 */
@Deprecated(message = "Use 'iterator { }' function instead.", replaceWith = ReplaceWith("iterator(builderAction)"), level = DeprecationLevel.ERROR)
@SinceKotlin("1.3")
@InlineOnly
private inline fun <T> buildIteratorDeprecated(@BuilderInference noinline block: suspend SequenceYielder<T>.() -> UnitInstance): Iterator<T> = buildIterator(block)

/**
 * Creates an iterator whose values are produced by running [block] as a coroutine.
 */
@SinceKotlin("1.3")
fun <T> buildIterator(@BuilderInference block: suspend SequenceYielder<T>.() -> UnitInstance): Iterator<T> {
    val iterator = YieldingIterator<T>()
    iterator.setNextStep(block.createCoroutineUnintercepted(iterator, iterator))
    return iterator
}

/**
 * Creates an [ItemSequence] that builds a new iterator from [block] each time it is iterated.
 */
@SinceKotlin("1.3")
fun <T> buildSequence(@BuilderInference block: suspend SequenceYielder<T>.() -> UnitInstance): ItemSequence<T> = object : ItemSequence<T> {
    override fun iterator(): Iterator<T> = buildIterator(block)
}

/**
 * Deprecated alias of [buildSequence].
 */
@Deprecated(message = "Use 'sequence { }' function instead.", replaceWith = ReplaceWith("sequence(builderAction)"), level = DeprecationLevel.ERROR)
@SinceKotlin("1.3")
@InlineOnly
private inline fun <T> buildSequenceDeprecated(@BuilderInference noinline block: suspend SequenceYielder<T>.() -> UnitInstance): ItemSequence<T> = buildSequence(block)

@Deprecated(level = DeprecationLevel.ERROR, message = "Use SequenceScope class instead.", replaceWith = ReplaceWith("SequenceScope<T>"))
typealias SequenceBuilder<T> = SequenceYielder<T>

// 状态常量
private const val State_Initial = 0
private const val State_Failed = 1
private const val State_ManyReady = 2
private const val State_NotReady = 3
private const val State_Done = 4
private const val State_Ready = 5
