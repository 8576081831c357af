package unnamed;

/** The debug setting that DebugFlag reads: the value saved on the debug page (empty when none is saved). */
public final class DebugSettings {
    private DebugSettings() {
    }

    public static String getSavedValue() {
        return MmkvStorage.getString(StringDecoder.decode(""), "");
    }

    /** The device id, platform id, Android id and channel the debug page may set instead of the real ones. */
    public static String getDebugDeviceId() {
        return MmkvStorage.getString(StringDecoder.decode(""), "");
    }

    public static String getDebugPlatformId() {
        return MmkvStorage.getString(StringDecoder.decode(""), "");
    }

    public static String getDebugAndroidId() {
        return MmkvStorage.getString(StringDecoder.decode(""), "");
    }

    public static String getChannelOverride() {
        return MmkvStorage.getString(StringDecoder.decode(""), "");
    }
}
