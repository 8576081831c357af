package unnamed;

public class LimitedLongIterator extends PrimitiveIterators.LongIterator {
    private final PrimitiveIterators.LongIterator source;
    private final long limit;
    private long count;

    public LimitedLongIterator(PrimitiveIterators.LongIterator source, long limit) {
        this.source = source;
        this.limit = limit;
        this.count = 0L;
    }

    @Override
    public boolean hasNext() {
        return this.count < this.limit && this.source.hasNext();
    }

    @Override
    public long nextLong() {
        ++this.count;
        return this.source.nextLong();
    }
}
