/*
 * Yields the values of an int key-value iterator whose key and value pairs pass a two-argument
 * predicate, looking ahead one pair at a time.
 */
package unnamed;

import java.util.NoSuchElementException;

public class FilteredIterator2 extends IntIterator {
    private final IntPairIterator source;
    private final IntBiPredicate predicate;
    /**
     * True when advance has already run for the next element; nextInt clears it so that the
     * following call advances again.
     */
    private boolean hasPeeked;
    private int nextValue;
    private boolean hasNextValue;

    public FilteredIterator2(IntPairIterator source, IntBiPredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    /**
     * Reads each key before its value. For example, pairs (1,10) and (2,20) with the predicate key
     * > 1 skip 10 and stop at 20.
     */
    private void advance() {
        while (this.source.hasNext()) {
            int key = this.source.nextKey();
            this.nextValue = this.source.next();
            if (this.predicate.test(key, this.nextValue)) {
                this.hasNextValue = true;
                return;
            }
        }

        this.hasNextValue = false;
    }

    @Override
    public boolean hasNext() {
        if (!this.hasPeeked) {
            this.advance();
            this.hasPeeked = true;
        }

        return this.hasNextValue;
    }

    @Override
    public int nextInt() {
        if (!this.hasPeeked) {
            this.hasNextValue = this.hasNext();
        }

        if (!this.hasNextValue) {
            throw new NoSuchElementException();
        } else {
            this.hasPeeked = false;
            return this.nextValue;
        }
    }
}
