package unnamed;

/** Whether the user hid the top card of the home list (stored in the key-value store; not hidden by default). */
public final class TopCardState {
    private TopCardState() {
    }

    public static boolean isHidden() {
        return MmkvStorage.getBoolean(StringDecoder.decode(""), false);
    }
}
