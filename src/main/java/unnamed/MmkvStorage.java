/*
 * Wraps a single named MMKV instance, opened in multi-process mode when the class loads, behind
 * static typed get and put helpers. Each one-argument getter delegates to its two-argument form
 * with a fixed default: false, 0, 0.0, 0.0F, an empty string or 0L. put and putInt are aliases
 * that route through putString and putInteger.
 */
package unnamed;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

public class MmkvStorage {

    /**
     * Shared by every method; multi-process mode lets other processes of the app read and write
     * the same store.
     */
    private static MMKV store = MMKV.mmkvWithID(XPathConstants.decrypt(""), MMKV.MULTI_PROCESS_MODE);

    public static void removeKeys(String[] keys) {
        store.removeValuesForKeys(keys);
    }

    /**
     * MMKV uses clazz to rebuild the stored Parcelable, so it must match the type written by
     * putParcelable.
     */
    public static <T extends Parcelable> T getParcelable(String key, Class<T> clazz) {
        return store.decodeParcelable(key, clazz);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static double getDouble(String key) {
        return getDouble(key, 0.0);
    }

    public static void putParcelable(String key, Parcelable parcelable) {
        store.encode(key, parcelable);
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static float getFloat(String key) {
        return getFloat(key, 0.0F);
    }

    /**
     * Returns an empty string, not null, when the key is missing.
     */
    public static String getString(String key) {
        return getString(key, "");
    }

    /**
     * Unboxes the argument, so a null Integer throws NullPointerException before anything is
     * stored.
     */
    public static void putInteger(String key, Integer integer) {
        store.encode(key, integer.intValue());
    }

    public static void putString(String key, String value) {
        store.encode(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        store.encode(key, value);
    }

    /**
     * Erases every key in this store, and other processes that share it see the change.
     */
    public static void clearAll() {
        store.clearAll();
    }

    public static void putFloat(String key, float value) {
        store.encode(key, value);
    }

    public static void putDouble(String key, double value) {
        store.encode(key, value);
    }

    public static long getLong(String key) {
        return getLong(key, 0L);
    }

    public static void remove(String key) {
        store.remove(key);
    }

    public static String getString(String key, String defValue) {
        return store.decodeString(key, defValue);
    }

    public static float getFloat(String key, float defValue) {
        return store.decodeFloat(key, defValue);
    }

    public static double getDouble(String key, double defValue) {
        return store.decodeDouble(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return store.decodeBool(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return store.decodeInt(key, defValue);
    }

    public static void removeKey(String key) {
        store.removeValueForKey(key);
    }

    public static void putLong(String key, long value) {
        store.encode(key, value);
    }

    public static long getLong(String key, long defValue) {
        return store.decodeLong(key, defValue);
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    /**
     * Boxes the value and routes it through putInteger, so both methods write the same int
     * encoding.
     */
    public static void putInt(String key, int value) {
        putInteger(key, value);
    }
}
