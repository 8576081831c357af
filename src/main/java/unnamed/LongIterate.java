package unnamed;

public class LongIterate extends LongIterator {
   private final LongOperator stepper;
   private long current;

   public LongIterate(long seed, LongOperator stepper) {
      this.stepper = stepper;
      this.current = seed;
   }

   @Override
   public long nextLong() {
      long value = this.current;
      this.current = this.stepper.applyAsLong(value);
      return value;
   }

   @Override
   public boolean hasNext() {
      return true;
   }
}
