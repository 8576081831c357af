/*
 * Passes each key-value pair of a Guava Multimap to a BiConsumer, repeating a key once per value.
 */
package unnamed;

import java.util.function.BiConsumer;

public final class MapEntries {

  public static void forEachEntry(com.google.common.collect.Multimap<?, ?> entryContainer, BiConsumer action) {
    Preconditions.requireNonNull(action);
    entryContainer.entries().forEach(entry -> action.accept(entry.getKey(), entry.getValue()));
  }
}
