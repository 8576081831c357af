/*
 * Lookahead long iterator whose values are running accumulations of a source iterator. Each
 * advance reads one source item and either seeds the total with it or combines it into the total.
 */
package unnamed;

public class LongReduceIterator extends LookaheadIterators.AbstractLongIterator {
    private final PrimitiveIterators.LongIterator source;
    private final LongBinaryFunction accumulator;

    public LongReduceIterator(PrimitiveIterators.LongIterator source, LongBinaryFunction accumulator) {
        this.source = source;
        this.accumulator = accumulator;
    }

    @Override
    public void advance() {
        // When the source is exhausted, accumulated keeps its last value and only the flag
        // changes.
        hasNextValue = source.hasNext();
        if (hasNextValue) {
            long item = source.nextLong();
            if (started) {
                // With addition, an accumulated 3 and an item 4 give 7.
                this.accumulated = accumulator.applyAsLong(accumulated, item);
            } else {
                accumulated = item;
            }
        }
    }
}
