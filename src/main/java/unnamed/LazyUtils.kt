@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.reflect.KProperty

@kotlin.internal.InlineOnly
inline operator fun <T> Lazy<T>.getValue(o: Any?, d: KProperty<*>): T = value

fun <T> lazyOf(value: T): Lazy<T> = InitializedLazyImpl(value)
