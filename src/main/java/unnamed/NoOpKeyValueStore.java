/*
 * Implements KeyValueStore2 by discarding every write and returning null from get and getAll, so
 * callers must handle null.
 */
package unnamed;

import java.util.Map;

/**
 * 键值存储的空操作实现。
 */
public class NoOpKeyValueStore implements KeyValueStore2 {

    @Override
    public void put(String key, String value) {

    }

    @Override
    public void putAll(Map<String, String> keyValues) {

    }

    @Override
    public String get(String key) {
        return null;
    }

    @Override
    public Map<String, String> getAll() {
        return null;
    }

    @Override
    public void remove(String key) {

    }

    @Override
    public void clear() {

    }
}
