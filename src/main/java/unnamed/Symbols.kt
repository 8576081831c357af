package unnamed

/** Distinct marker symbols, each a new unique object. */
object Symbols {
    @JvmField
    val UNINITIALIZED = Symbol("UNINITIALIZED")
    @JvmField
    val NULL = Symbol("NULL")
    @JvmField
    val DONE = Symbol("DONE")
}
