package unnamed

import java.util.concurrent.TimeUnit
import kotlin.SinceKotlin
import kotlin.time.ExperimentalTime

@ExperimentalTime
@SinceKotlin("1.3")
object MonotonicTimeSource : AbstractTimeSource(timeUnit = TimeUnit.NANOSECONDS), ClockSource {
    override fun read(): Long = System.nanoTime()
    override fun toString(): String = "TimeSource(System.nanoTime())"
}
