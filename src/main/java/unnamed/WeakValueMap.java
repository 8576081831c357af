/*
 * A Map whose keys are held weakly by a WeakHashMap and whose values are wrapped in WeakReference,
 * so an entry's value can vanish once nothing else holds it. Only key-based operations work;
 * containsValue, entrySet, values and putAll throw UnsupportedOperationException.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class WeakValueMap<K, V> implements Map<K, V> {

  private final WeakHashMap<K, WeakReference<V>> weakMap = new WeakHashMap<>();

  @Override
  public void clear() {
    weakMap.clear();
  }

  @Override
  public boolean containsKey(Object key) {
    return weakMap.containsKey(key);
  }

  @Override
  public boolean containsValue(Object value) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Set<Entry<K, V>> entrySet() {
    return entries();
  }

  @Override
  public V get(Object key) {
    V v;
    // A cleared value makes get remove that entry and return null, which is the same result as for
    // an absent key.
    WeakReference<V> wv = weakMap.get(key);
    if (wv != null) {
      v = wv.get();
      if (v == null) {
        weakMap.remove(key);
      }
    } else {
      v = null;
    }
    return v;
  }

  @Override
  public boolean isEmpty() {
    return weakMap.isEmpty();
  }

  @Override
  public final Set<K> keySet() {
    // This is the live key view of the WeakHashMap, so it can include keys whose values are
    // already cleared.
    return backingKeySet();
  }

  public Set<K> backingKeySet() {
    return weakMap.keySet();
  }

  public Set<Entry<K, V>> entries() {
    throw new UnsupportedOperationException();
  }

  public int mapSize() {
    return weakMap.size();
  }

  public Collection<V> backingValues() {
    throw new UnsupportedOperationException();
  }

  @Override
  public V put(K key, V value) {
    WeakReference<V> prev = weakMap.put(key, new WeakReference<>(value));
    // The previous value is returned only while it is still reachable; otherwise null.
    return prev == null ? null : prev.get();
  }

  @Override
  public void putAll(Map<? extends K, ? extends V> map) {
    throw new UnsupportedOperationException();
  }

  @Override
  public V remove(Object key) {
    WeakReference<V> prev = weakMap.remove(key);
    return prev == null ? null : prev.get();
  }

  @Override
  public final int size() {
    // The count includes entries whose values are cleared but not yet removed.
    return mapSize();
  }

  @Override
  public final Collection<V> values() {
    return backingValues();
  }
}
