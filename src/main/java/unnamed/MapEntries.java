package unnamed;

import java.util.function.BiConsumer;

public final class MapEntries {

  public static void forEachEntry(EntryContainer entryContainer, BiConsumer action) {
    Preconditions2.checkNotNull(action);
    entryContainer.entries().forEach(entry -> action.accept(entry.getKey(), entry.getValue()));
  }
}
