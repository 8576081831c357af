package unnamed

/** A unique marker object of [Symbols], shown by its name. */
class Symbol(val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
