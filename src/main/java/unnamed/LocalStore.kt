package unnamed

/** The key-value store ({@link MmkvStorage}) under the name the home screen uses. */
typealias LocalStore = MmkvStorage
