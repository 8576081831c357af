/*
 * Returns every count-th value of a wrapped long iterator, discarding the values between.
 */
package unnamed;

public class SamplingLongIterator extends PrimitiveIterators.LongIterator {
    private final int count;
    private final PrimitiveIterators.LongIterator source;

    public SamplingLongIterator(PrimitiveIterators.LongIterator it, int n) {
        this.source = it;
        this.count = n;
    }

    @Override
    public boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public long nextLong() {
        long j = this.source.nextLong();
        // With count 3 over 1..7, calls yield 1, 4, 7; a count of one or less skips nothing.
        for (int i = 1; i < this.count && this.source.hasNext(); i++) {
            this.source.nextLong();
        }
        return j;
    }
}
