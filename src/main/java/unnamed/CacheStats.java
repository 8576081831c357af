/*
 * Immutable snapshot of cache counters: hits, misses, successful and failed loads, total load time
 * and evictions. Request count, rates and average load time are derived from the stored counts on
 * each call. plus and minus combine two snapshots into a new one. equals, hashCode and toString
 * cover all six counters.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.MoreObjects;

@GwtCompatible
public final class CacheStats {

  private final long hitCount;
  private final long missCount;
  private final long loadSuccessCount;
  private final long loadExceptionCount;
  private final long totalLoadTime;
  private final long evictionCount;

  public CacheStats(long hitCount, long missCount, long loadSuccessCount, long loadExceptionCount, long totalLoadTime, long evictionCount) {
    // Every counter must be non-negative, and the checks run before any field is assigned.
    Preconditions2.checkArgument(hitCount >= 0);
    Preconditions2.checkArgument(missCount >= 0);
    Preconditions2.checkArgument(loadSuccessCount >= 0);
    Preconditions2.checkArgument(loadExceptionCount >= 0);
    Preconditions2.checkArgument(totalLoadTime >= 0);
    Preconditions2.checkArgument(evictionCount >= 0);

    this.hitCount = hitCount;
    this.missCount = missCount;
    this.loadSuccessCount = loadSuccessCount;
    this.loadExceptionCount = loadExceptionCount;
    this.totalLoadTime = totalLoadTime;
    this.evictionCount = evictionCount;
  }

  public long requestCount() {
    return hitCount + missCount;
  }

  public long getHitCount() {
    return hitCount;
  }

  public double getHitRate() {
    long requestCount = requestCount();
    // With no requests the hit rate is defined as 1.0 and the miss rate as 0.0, which avoids
    // dividing by zero; 3 hits and 1 miss give 0.75.
    return (requestCount == 0) ? 1.0 : (double) hitCount / requestCount;
  }

  public long getMissCount() {
    return missCount;
  }

  public double getMissRate() {
    long requestCount = requestCount();
    return (requestCount == 0) ? 0.0 : (double) missCount / requestCount;
  }

  public long loadCount() {
    // Failed loads count as loads; loadExceptionRate and averageLoadPenalty repeat this sum
    // inline.
    return loadSuccessCount + loadExceptionCount;
  }

  public long getLoadSuccessCount() {
    return loadSuccessCount;
  }

  public long getLoadExceptionCount() {
    return loadExceptionCount;
  }

  public double loadExceptionRate() {
    long totalLoadCount = loadSuccessCount + loadExceptionCount;
    return (totalLoadCount == 0)
        ? 0.0 : (double) loadExceptionCount / totalLoadCount;
  }

  public long getTotalLoadTime() {
    return totalLoadTime;
  }

  /**
   * Divides total load time by all loads, failed ones included: 1000 time units over 3 successes
   * and 1 exception gives 250.0, and zero loads give 0.0.
   */
  public double averageLoadPenalty() {
    long totalLoadCount = loadSuccessCount + loadExceptionCount;
    return (totalLoadCount == 0)
        ? 0.0 : (double) totalLoadTime / totalLoadCount;
  }

  public long getEvictionCount() {
    return evictionCount;
  }

  /**
   * Each difference is clamped at zero, so subtracting a snapshot with 8 hits from one with 5
   * yields 0 hits rather than -3, which would fail the constructor's non-negative checks.
   */
  public CacheStats minus(CacheStats other) {
    return new CacheStats(
        Math.max(0, hitCount - other.hitCount),
        Math.max(0, missCount - other.missCount),
        Math.max(0, loadSuccessCount - other.loadSuccessCount),
        Math.max(0, loadExceptionCount - other.loadExceptionCount),
        Math.max(0, totalLoadTime - other.totalLoadTime),
        Math.max(0, evictionCount - other.evictionCount));
  }

  /**
   * Sums are not clamped; a long overflow would produce a negative value that then meets the
   * constructor's non-negative checks.
   */
  public CacheStats plus(CacheStats other) {
    return new CacheStats(
        hitCount + other.hitCount,
        missCount + other.missCount,
        loadSuccessCount + other.loadSuccessCount,
        loadExceptionCount + other.loadExceptionCount,
        totalLoadTime + other.totalLoadTime,
        evictionCount + other.evictionCount);
  }

  @Override
  public int hashCode() {
    return ObjectHelper.hash(
            hitCount, missCount, loadSuccessCount, loadExceptionCount, totalLoadTime, evictionCount);
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof CacheStats) {
      CacheStats other = (CacheStats) object;
      return hitCount == other.hitCount
          && missCount == other.missCount
          && loadSuccessCount == other.loadSuccessCount
          && loadExceptionCount == other.loadExceptionCount
          && totalLoadTime == other.totalLoadTime
          && evictionCount == other.evictionCount;
    }
    return false;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this)
        .add("hitCount", hitCount)
        .add("missCount", missCount)
        .add("loadSuccessCount", loadSuccessCount)
        .add("loadExceptionCount", loadExceptionCount)
        .add("totalLoadTime", totalLoadTime)
        .add("evictionCount", evictionCount)
        .toString();
  }
}
