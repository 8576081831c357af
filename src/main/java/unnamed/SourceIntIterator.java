package unnamed;

import java.util.function.IntSupplier;

public class SourceIntIterator extends PrimitiveIterators.IntIterator {
   private final IntSupplier source;

   public SourceIntIterator(IntSupplier source) {
      this.source = source;
   }

   @Override
   public int nextInt() {
      return this.source.getAsInt();
   }

   @Override
   public boolean hasNext() {
      return true;
   }
}
