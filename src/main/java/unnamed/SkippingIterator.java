package unnamed;

public class SkippingIterator extends PrimitiveIterators.IntIterator {
    private final PrimitiveIterators.IntIterator source;
    private final long skip;
    private long count;

    public SkippingIterator(PrimitiveIterators.IntIterator source, long skip) {
        this.source = source;
        this.skip = skip;
        count = 0;
    }

    @Override
    public boolean hasNext() {
        while (source.hasNext() && count != skip) {
            source.nextInt();
            count++;
        }
        return source.hasNext();
    }

    @Override
    public int nextInt() {
        return source.nextInt();
    }
}
