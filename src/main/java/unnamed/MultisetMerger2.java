package unnamed;

import com.google.common.collect.ImmutableSortedMultiset;

import java.util.function.BinaryOperator;

public final class MultisetMerger2 implements BinaryOperator {
   public static final MultisetMerger2 INSTANCE = new MultisetMerger2();

   @Override
   public final Object apply(Object lhs, Object rhs) {
      CountedSet merged = (CountedSet) lhs;
      ImmutableSortedMultiset.oO00OO0O(merged, (CountedSet) rhs);
      return merged;
   }
}
