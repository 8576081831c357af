package unnamed

/** A state object that names itself (ActiveState). */
internal interface StateMarker
