package unnamed;

public class MappedLongIterator1 extends PrimitiveIterators.LongIterator {
 private final PrimitiveIterators.DoubleIterator source;
 private final DoubleToLongMapper mapper;

 public MappedLongIterator1(PrimitiveIterators.DoubleIterator source, DoubleToLongMapper mapper) {
  this.source = source;
  this.mapper = mapper;
 }

 public boolean hasNext() {
  return this.source.hasNext();
 }

 public long nextLong() {
  return this.mapper.convert(this.source.nextDouble());
 }
}
