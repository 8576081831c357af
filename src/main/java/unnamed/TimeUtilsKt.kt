package unnamed

// Version-annotated hooks; their bodies are intentionally empty.
@SinceKotlin("1.4")
fun experimentalTick() {
}

@SinceKotlin("1.1")
fun stableMarker() {
}

@SinceKotlin("1.1")
fun compatMarker() {
}
