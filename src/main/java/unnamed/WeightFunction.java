/*
 * Computes an integer weight for a key and value pair.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@FunctionalInterface
@GwtCompatible
public interface WeightFunction<K, V> {
    int weigh(K k, V v);
}
