package unnamed

/** The local-media scanner ({@link LocalMediaScanner}) under the name the album screen uses. */
typealias LocalMediaLoader = LocalMediaScanner
