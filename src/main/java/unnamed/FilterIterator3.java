package unnamed;

import java.util.function.LongPredicate;

public class FilterIterator3 extends PrimitiveIterators2.AbstractLongIterator {

    private final PrimitiveIterators.LongIterator source;
    private final LongPredicate predicate;

    public FilterIterator3(PrimitiveIterators.LongIterator source, LongPredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void computeNext() {
        // stops after the first value that matches the predicate
        nextAvailable = source.hasNext() && !(computed && predicate.test(value));
        if (nextAvailable) {
            value = source.next();
        }
    }
}
