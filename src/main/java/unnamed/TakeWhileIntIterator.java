package unnamed;

public class TakeWhileIntIterator extends PrimitiveIterators2.AbstractIntIterator {
    private final IntPredicate predicate;
    private final PrimitiveIterators.IntIterator source;

    /**
     * Yields elements of the source as long as the predicate holds for them.
     */
    public TakeWhileIntIterator(PrimitiveIterators.IntIterator source, IntPredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void computeNext() {
        this.nextAvailable = this.source.hasNext() && predicate.test((this.value = this.source.next()));
    }
}
