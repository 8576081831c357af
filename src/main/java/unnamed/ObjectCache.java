/*
 * Contract for a cache whose lookups take an int size and a Class.
 */
package unnamed;

public interface ObjectCache {
    /**
     * 64 * 1024, that is 65536.
     */
    int MAX_BYTES = 64 * 1024;
    <T> T fetch(int size, Class<T> type);
    @Deprecated
    <T> void putWithType(T item, Class<T> type);
    <T> void put(T item);
    void remove(int size);
    <T> T getItem(int size, Class<T> type);
    void clear();
}
