/*
 * A multimap contract in which each key maps to a set of values. The overridden members keep their
 * raw Collection return types, and the AsSet methods expose the same results as typed Set values.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

@GwtCompatible
public interface SetMultimap<K, V> extends EntryContainer<K, V> {
   @Override
   Map<K, Collection<V>> asMap();

   @Override
   Collection get(Object key);

   @Override
   @CanIgnoreReturnValue
   Collection removeAll(Object key);

   @Override
   @CanIgnoreReturnValue
   Collection replaceValues(Object key, Iterable values);

   @Override
   Collection entries();

   Set<V> getAsSet(K key);

   @CanIgnoreReturnValue
   Set<V> removeAllAsSet(Object key);

   @CanIgnoreReturnValue
   Set<V> replaceValuesAsSet(K key, Iterable<? extends V> values);

   Set<Map.Entry<K, V>> entriesAsSet();

   @Override
   boolean equals(Object other);
}
