package unnamed;

import org.json.JSONObject;

/** The user-profile properties of the SDK's analytics (AnalyticsTracker2), kept in a key-value store. */
public class ProfileStore {
    private static final String STORE_ID = StringDecoder.decode("");
    private static final String KEY = StringDecoder.decode("");

    public JSONObject getProperties() {
        try {
            String json = KeyValueStore.open(STORE_ID).decodeString(KEY, null);
            if (json != null) {
                return new JSONObject(json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    public void saveProperties(JSONObject properties) {
        KeyValueStore.open(STORE_ID).encode(KEY, properties.toString());
    }
}
