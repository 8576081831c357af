package unnamed

/** This value, but not less than [minimum] (the callers' name for coerceAtLeast). */
fun Float.atLeast(minimum: Float): Float = coerceAtLeast(minimum)
