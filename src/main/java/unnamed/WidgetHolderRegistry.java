package unnamed;

import com.calderio.zenlerex.widget.widgets.WidgetViewHolder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Process-wide lookup of widget view holders keyed by file path, reached through INSTANCE.
 */
public final class WidgetHolderRegistry {

  public static final WidgetHolderRegistry INSTANCE = new WidgetHolderRegistry();

  /**
   * Static LinkedHashMap, so entries keep insertion order and are shared by every caller.
   */
  private static Map<String, WidgetViewHolder> holders = new LinkedHashMap<>();

  private WidgetHolderRegistry() {
  }

  public final void register(String filePath, WidgetViewHolder holder) {
    // A null holder is ignored, and any existing entry for that path stays in place.
    if (holder == null) {
      return;
    }

    // Registering a path again replaces the earlier holder.
    holders.put(filePath, holder);
  }

  public final void unregister(String filePath) {
    holders.remove(filePath);
  }

  public final WidgetViewHolder get(String filePath) {
    // Returns null for a path that was never registered or was removed.
    return holders.get(filePath);
  }
}
