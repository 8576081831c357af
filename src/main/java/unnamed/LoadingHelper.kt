package unnamed

/** The loading dialog ({@link AdHelper2}) under the name the wallpaper controller uses. */
typealias LoadingHelper = AdHelper2
