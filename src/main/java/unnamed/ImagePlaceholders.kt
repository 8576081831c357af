package unnamed

/** The common placeholder image of the wallpaper lists (ImageOptions2.defaultPlaceholder). */
fun placeholderDrawable(): Int = ImageOptions2.defaultPlaceholder()
