package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.cache.LongAddables;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutionException;

/**
 * Skeletal implementation of the {@code KeyValueCache} interface.
 * 
 * <p>Subclasses provide {@code getIfPresent}; the bulk operations delegate to the single-entry
 * ones, and the remaining operations throw {@link UnsupportedOperationException} unless
 * overridden. {@link #cleanUp} does nothing by default.
 */
@GwtCompatible
public abstract class AbstractCache<K, V> implements KeyValueCache<K, V> {

  @Override
  public ConcurrentMap<K, V> asMap() {
    throw new UnsupportedOperationException();
  }

  @Override
  public V get(K key, Callable<? extends V> loader) throws ExecutionException {
    throw new UnsupportedOperationException();
  }

  @Override
  public ImmutableMap<K, V> getAllPresent(Iterable<?> keys) {
    // Copies the present cache entries one by one.
    Map<K, V> result = Maps.oooOoOOo();
    for (Object key : keys) {
      if (!result.containsKey(key)) {
        @SuppressWarnings("unchecked") // unsafe, we can only hope that clients are behaving
        K castKey = (K) key;
        V value = getIfPresent(key);
        if (value != null) {
          result.put(castKey, value);
        }
      }
    }
    return ImmutableMap.copyOf(result);
  }

  @Override
  public void invalidate(Object key) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void invalidateAll(Iterable<?> keys) {
    for (Object key : keys) {
      invalidate(key);
    }
  }

  @Override
  public void invalidateAll() {
    throw new UnsupportedOperationException();
  }

  @Override
  public void put(K key, V value) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void putAll(Map<? extends K, ? extends V> m) {
    for (Map.Entry<? extends K, ? extends V> entry : m.entrySet()) {
      put(entry.getKey(), entry.getValue());
    }
  }

  @Override
  public long size() {
    throw new UnsupportedOperationException();
  }

  @Override
  public CacheStats stats() {
    throw new UnsupportedOperationException();
  }

  @Override
  public void cleanUp() {}

  /**
   * Statistics counter using {@link LongAccumulator} primitives.
   */
  public static final class SimpleStatsCounter implements StatsRecorder {
    private final LongAccumulator hitCount = LongAddables.create();
    private final LongAccumulator missCount = LongAddables.create();
    private final LongAccumulator loadSuccessCount = LongAddables.create();
    private final LongAccumulator loadExceptionCount = LongAddables.create();
    private final LongAccumulator totalLoadTime = LongAddables.create();
    private final LongAccumulator evictionCount = LongAddables.create();

    /**
     * Constructs an instance with all counts initialized to zero.
     */
    public SimpleStatsCounter() {}

    @Override
    public void recordHits(int count) {
      hitCount.add(count);
    }

    @Override
    public void recordMisses(int count) {
      missCount.add(count);
    }

    @Override
    public void recordLoadSuccess(long loadTime) {
      loadSuccessCount.increment();
      totalLoadTime.add(loadTime);
    }

    @Override
    public void recordLoadException(long loadTime) {
      loadExceptionCount.increment();
      totalLoadTime.add(loadTime);
    }

    @Override
    public void recordEvictions() {
      evictionCount.increment();
    }

    /**
     * Returns a snapshot of this counter's values. Note that this may be an inconsistent view, as it
     * may be interleaved with update operations.
     */
    @Override
    public CacheStats snapshot() {
      return new CacheStats(
          hitCount.sum(),
          missCount.sum(),
          loadSuccessCount.sum(),
          loadExceptionCount.sum(),
          totalLoadTime.sum(),
          evictionCount.sum());
    }

    /**
     * Increments all counters by the values in {@code other}.
     */
    public void incrementBy(StatsRecorder other) {
      CacheStats otherStats = other.snapshot();
      hitCount.add(otherStats.getHitCount());
      missCount.add(otherStats.getMissCount());
      loadSuccessCount.add(otherStats.getLoadSuccessCount());
      loadExceptionCount.add(otherStats.getLoadExceptionCount());
      totalLoadTime.add(otherStats.getTotalLoadTime());
      evictionCount.add(otherStats.getEvictionCount());
    }
  }

  public interface StatsRecorder {

    /**
     * Records cache hits.
     * 
     * @param count the number of hits to record
     */
    void recordHits(int count);

    /**
     * Records cache misses.
     * 
     * @param count the number of misses to record
     */
    void recordMisses(int count);

    /**
     * Records the successful load of a new entry.
     * 
     * @param loadTime the time spent loading the new value
     */
    void recordLoadSuccess(long loadTime);

    /**
     * Records the failed load of a new entry.
     * 
     * @param loadTime the time spent loading before the failure
     */
    void recordLoadException(long loadTime);

    /**
     * Records the eviction of an entry from the cache.
     */
    void recordEvictions();

    /**
     * Returns a snapshot of this counter's values.
     * 
     * @return a snapshot of this counter's values
     */
    CacheStats snapshot();
  }
}
