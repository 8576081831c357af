package unnamed

/** The layout that ViewInflater inflates. */
data class ViewParams(val layoutId: Int)
