/*
 * Creates a zero-length Array of T by casting an array of nulls.
 */
package unnamed

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
inline fun <reified T> emptyArray(): Array<T> = arrayOfNulls<T>(0) as Array<T>
