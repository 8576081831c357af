/*
 * Cache that stores nothing: every get returns null, and put and release do nothing.
 */
package unnamed;

public class EmptyStringStore implements Cache {
    @Override
    public CacheEntry get(String key) {
        return null;
    }

    @Override
    public void put(String key, CacheEntry entry) {

    }

    @Override
    public void release() {

    }
}
