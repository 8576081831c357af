package unnamed;

import java.util.NoSuchElementException;
import java.util.function.DoublePredicate;

public class FilteringDoubleIterator extends PrimitiveIterators.DoubleIterator {
   private final PrimitiveIterators.DoubleIterator source;
   private final DoublePredicate predicate;
   private boolean fetched;
   private boolean hasNextValue;
   private double nextValue;

   public FilteringDoubleIterator(PrimitiveIterators.DoubleIterator source, DoublePredicate predicate) {
      this.source = source;
      this.predicate = predicate;
   }

   private void advance() {
      while(this.source.hasNext()) {
         double v = this.source.nextDouble();
         this.nextValue = v;
         if (this.predicate.test(v)) {
            this.hasNextValue = true;
            return;
         }
      }

      this.hasNextValue = false;
   }

   @Override
   public boolean hasNext() {
      if (!this.fetched) {
         this.advance();
         this.fetched = true;
      }

      return this.hasNextValue;
   }

   @Override
   public double nextDouble() {
      if (!this.fetched) {
         this.hasNextValue = this.hasNext();
      }

      if (!this.hasNextValue) {
         throw new NoSuchElementException();
      } else {
         this.fetched = false;
         return this.nextValue;
      }
   }
}
