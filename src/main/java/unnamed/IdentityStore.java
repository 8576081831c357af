package unnamed;

/**
 * The install identity of the SDK's analytics (AnalyticsTracker2): the date of the first day, as stored
 * in a key-value store (none stored: every event counts as the first day's).
 */
public class IdentityStore {
    private static final String STORE_ID = StringDecoder.decode("");
    private static final String DATE_KEY = StringDecoder.decode("");

    public String getDate() {
        return KeyValueStore.open(STORE_ID).decodeString(DATE_KEY, null);
    }
}
