package unnamed;

import java.util.Collection;

public final class MultimapValuesKt {
   public static final Collection values(com.google.common.collect.Multimap $this$values) {
      return $this$values.values();
   }
}
