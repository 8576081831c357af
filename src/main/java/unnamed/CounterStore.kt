package unnamed

/** The key-value store ({@link MmkvStorage}) under the name some screens use. */
typealias CounterStore = MmkvStorage
