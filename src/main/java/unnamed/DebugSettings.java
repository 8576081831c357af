package unnamed;

/** The debug setting that DebugFlag reads: the value saved on the debug page (empty when none is saved). */
public final class DebugSettings {
    private DebugSettings() {
    }

    public static String getSavedValue() {
        return MmkvStorage.getString(StringDecoder.decode(""), "");
    }
}
