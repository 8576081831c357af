package unnamed;

public class PairwiseDoubleIterator extends PrimitiveIterators.DoubleIterator {
    private final IteratorWrappers.IndexedDoubleIterator iterator;
    private final IntDoubleCombiner combiner;

    public PairwiseDoubleIterator(IteratorWrappers.IndexedDoubleIterator iterator, IntDoubleCombiner combiner) {
        this.iterator = iterator;
        this.combiner = combiner;
    }

    @Override
    public double nextDouble() {
        // The index is read before advancing the iterator
        int count = iterator.getCount();
        double next = iterator.next();

        return combiner.combine(count, next);
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }
}
