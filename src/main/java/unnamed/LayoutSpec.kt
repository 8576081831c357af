package unnamed

/** The key under which LayoutViewCache keeps a widget's off-screen view: its layout and size. */
data class LayoutSpec(val layoutId: Int, val width: Int, val height: Int)
