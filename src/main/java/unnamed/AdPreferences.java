package unnamed;

/**
 * Reads and writes a boolean flag in a preferences store.
 */
public class AdPreferences {
    private final PrefsStore prefs = new PrefsStore(SdkFacade.getApp(), StringDecoder.decrypt(""));


    /**
     * Returns the stored flag, true if it was never set.
     *
     * @return boolean
     */
    public boolean isEnabled() {
        return prefs.getBoolean(StringDecoder.decrypt(""), true);
    }

    /**
     * Stores the flag.
     *
     * @param value boolean
     */
    public void setEnabled(boolean value) {
        prefs.putBoolean(StringDecoder.decrypt(""), value);
    }
}
