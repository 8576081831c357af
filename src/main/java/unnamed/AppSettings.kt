package unnamed

/**
 * Switches of the home wallpaper lists (LazyHomeSecInnerFrg): three columns (on the first tab or on
 * every tab) and the top card. Kept in the app's MMKV store under their (hidden) keys; off unless set.
 */
object AppSettings {

    @JvmStatic
    fun useThreeColumnsForFirstTab(): Boolean = MmkvStorage.getBoolean(StringDecoder.decode(""), false)

    @JvmStatic
    fun useThreeColumns(): Boolean = MmkvStorage.getBoolean(StringDecoder.decode(""), false)

    @JvmStatic
    fun isTopCardEnabled(): Boolean = MmkvStorage.getBoolean(StringDecoder.decode(""), false)
}
