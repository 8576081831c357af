package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.common.collect.ListMultimap;

import java.util.Collection;

public final class MultimapsKt {
   @CanIgnoreReturnValue
   public static final Collection removeAll(ListMultimap $this$removeAll, Object key) {
      return $this$removeAll.removeAll(key);
   }

   public static final Collection get(ListMultimap $this$get, Object key) {
      return $this$get.get(key);
   }

   @CanIgnoreReturnValue
   public static final Collection replaceValues(ListMultimap $this$replaceValues, Object key, Iterable values) {
      return $this$replaceValues.replaceValues(key, values);
   }
}
