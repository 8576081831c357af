package unnamed;

import java.util.NoSuchElementException;

public class FilteredDoubleIterator extends PrimitiveIterators.DoubleIterator {

    private final IteratorWrappers.IndexedDoubleIterator source;
    private final DoubleIntPredicate predicate;
    private double nextValue;
    private boolean hasNextValue;
    private boolean peeked;

    public FilteredDoubleIterator(IteratorWrappers.IndexedDoubleIterator source, DoubleIntPredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    private void advance() {
        while (source.hasNext()) {
            int index = source.getCount();
            double value = source.next();
            nextValue = value;
            if (predicate.test(index, value)) {
                hasNextValue = true;
                return;
            }
        }
        hasNextValue = false;
    }

    @Override
    public boolean hasNext() {
        if (!peeked) {
            advance();
            peeked = true;
        }
        return hasNextValue;
    }

    @Override
    public double nextDouble() {
        if (!peeked) hasNextValue = hasNext();
        if (!hasNextValue) throw new NoSuchElementException();
        peeked = false;
        return nextValue;
    }
}
