package unnamed;

import java.util.Map;

public interface KeyValueStore2 {

    String get(String key);

    void put(String key, String value);

    void remove(String key);

    Map<String, String> getAll();

    void putAll(Map<String, String> entries);

    void clear();
}
