package unnamed

import kotlinx.coroutines.channels.TickerMode

/** Maps [TickerMode] ordinals to branch indices. */
object TickerModeMappings {

    @JvmField
    val `$SwitchMap$kotlinx$coroutines$channels$TickerMode` = IntArray(TickerMode.values().size)

    init {
        `$SwitchMap$kotlinx$coroutines$channels$TickerMode`[TickerMode.FIXED_PERIOD.ordinal] = 1
        `$SwitchMap$kotlinx$coroutines$channels$TickerMode`[TickerMode.FIXED_DELAY.ordinal] = 2
    }
}
