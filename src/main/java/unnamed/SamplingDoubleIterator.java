package unnamed;

/**
 * 对DoubleIterator进行跳流操作.
 *
 * @see PrimitiveIterators
 */
public class SamplingDoubleIterator extends PrimitiveIterators.DoubleIterator {

    private final PrimitiveIterators.DoubleIterator source;
    private final int skipCount;

    public SamplingDoubleIterator(PrimitiveIterators.DoubleIterator source, int skipCount) {
        this.source = source;
        this.skipCount = skipCount;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public double nextDouble() {
        double next = source.nextDouble();
        // passes over the following skipCount - 1 values
        for (int i = 1; i < skipCount && source.hasNext(); i++) {
            source.nextDouble();
        }
        return next;
    }

}
