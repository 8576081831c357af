package unnamed

/** The event tracker ({@link EventTracker}) under the name some screens use. */
typealias Analytics = EventTracker
