package unnamed;

public class ScanIterator extends PrimitiveIterators2.AbstractIntIterator {

    private final PrimitiveIterators.IntIterator source;
    private final int seed;
    private final Combiner scanFunction;

    public ScanIterator(PrimitiveIterators.IntIterator source,
                           int seed,
                           Combiner scanFunction) {
        this.source = source;
        this.seed = seed;
        this.scanFunction = scanFunction;
    }

    @Override
    public void computeNext() {
        // the seed is the first value, every further one combines the previous value with the next source value
        if (!computed) {
            nextAvailable = true;
            value = seed;
        } else {
            nextAvailable = source.hasNext();
            if (nextAvailable) {
                int i = source.next();
                value = scanFunction.combine(value, i);
            }
        }
    }
}
