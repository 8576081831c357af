/*
 * Keeps a few values in one named MMKV store: a string value stamped with the time it was saved, a
 * long number and a text string. The getters fall back to an empty string or 0 when a key was
 * never written.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class CacheStore {

    private static final String storeName = StringCipher.decrypt("");

    private static final String valueKey = StringCipher.decrypt("");

    private static final String timeKey = StringCipher.decrypt("");

    private static final String numberKey = StringCipher.decrypt("");

    private static final String textKey = StringCipher.decrypt("");

    public static String getValue() {
        return getStore().getString(valueKey, "");
    }

    public static long getNumber() {
        return getStore().getLong(numberKey, 0);
    }

    public static String getText() {
        return getStore().getString(textKey, "");
    }

    public static void setNumber(long number) {
        getStore().encode(numberKey, number);
    }

    /** The callers' name for {@link #setNumber}: the timeout ChannelReporter keeps. */
    public static void recordTimeout(long timeout) {
        setNumber(timeout);
    }

    public static void saveValue(String value) {
        getStore().encode(valueKey, value);
        // Written right after the value, so getSavedTime reports the wall-clock millis of the last
        // saveValue, and 0 means it was never called.
        getStore().encode(timeKey, System.currentTimeMillis());
    }

    /**
     * Looked up by name on every call rather than held in a field.
     */
    public static MMKV getStore() {
        return KeyValueStore.getMmkv(storeName);
    }

    public static long getSavedTime() {
        return getStore().getLong(timeKey, 0);
    }

    public static void setText(String text) {
        getStore().encode(textKey, text);
    }
}
