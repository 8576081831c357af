package unnamed

/** Text comparison used on intent extras (MainActivity's deep-link check). */
object StringMatcher {
    @JvmStatic
    fun matches(text: String?, expected: String?, ignoreCase: Boolean): Boolean =
        text != null && expected != null && text.equals(expected, ignoreCase)
}
