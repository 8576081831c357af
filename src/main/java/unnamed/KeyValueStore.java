package unnamed;

import com.tencent.mmkv.MMKV;

/** The ad engine's named key-value stores: one MMKV store per id. */
public final class KeyValueStore {
    private KeyValueStore() {
    }

    public static MMKV open(String id) {
        return MMKV.mmkvWithID(id);
    }

    public static MMKV getMmkv(String id) {
        return open(id);
    }

    public static MMKV getPreferences(String id) {
        return open(id);
    }
}
