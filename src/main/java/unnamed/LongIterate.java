/*
 * Produces an endless sequence of longs that starts at the seed, with each next value computed by
 * applying the stepper to the previous one.
 */
package unnamed;

import java.util.function.LongUnaryOperator;

public class LongIterate extends PrimitiveIterators.LongIterator {
   private final LongUnaryOperator stepper;
   private long current;

   public LongIterate(long seed, LongUnaryOperator stepper) {
      this.stepper = stepper;
      this.current = seed;
   }

   @Override
   public long nextLong() {
      // Returns the value before stepping, so the seed comes first: seed 1 with x -> x * 2 yields
      // 1, 2, 4.
      long value = this.current;
      this.current = this.stepper.applyAsLong(value);
      return value;
   }

   @Override
   public boolean hasNext() {
      // The sequence never runs out, so callers must limit how many values they take.
      return true;
   }
}
