package unnamed

/** The name the code gives Kotlin's Unit (the return type of its callbacks). */
typealias UnitInstance = Unit
