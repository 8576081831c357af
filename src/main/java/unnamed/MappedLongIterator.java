package unnamed;

public class MappedLongIterator extends PrimitiveIterators.LongIterator {
   private final PrimitiveIterators.LongIterator source;
   private final java.util.function.LongUnaryOperator mapper;

   public MappedLongIterator(PrimitiveIterators.LongIterator source, java.util.function.LongUnaryOperator mapper) {
      this.source = source;
      this.mapper = mapper;
   }

   @Override
   public boolean hasNext() {
      return this.source.hasNext();
   }

   @Override
   public long nextLong() {
      return this.mapper.applyAsLong(this.source.nextLong());
   }
}
