/*
 * Contract for a keyed string store that supports put, get, removal, key listing and size.
 */
package unnamed;

import java.util.List;

public interface StringStore {
    void putValue(String key, String text);

    String getValue(String key);

    List<String> keys();

    void removeKey(String key);

    int size();
}
