package unnamed;

import java.util.function.LongPredicate;

public class FilterIterator4 extends PrimitiveIterators2.AbstractLongIterator {

    private final PrimitiveIterators.LongIterator source;
    private final LongPredicate predicate;

    public FilterIterator4(PrimitiveIterators.LongIterator source, LongPredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void computeNext() {
        this.nextAvailable = source.hasNext() && this.predicate.test(value = source.next());
    }
}
