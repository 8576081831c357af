package unnamed;

import java.util.Collection;

public final class MultimapValuesKt {
   public static final Collection values(MultimapView $this$values) {
      return $this$values.values();
   }
}
