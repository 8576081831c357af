package unnamed;

import java.util.function.DoublePredicate;

public class DropWhileDoubleIterator extends PrimitiveIterators2.AbstractDoubleIterator {
    private final PrimitiveIterators.DoubleIterator source;
    private final DoublePredicate predicate;

    public DropWhileDoubleIterator(PrimitiveIterators.DoubleIterator source, DoublePredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void computeNext() {
        if (!this.computed) {
            while (this.nextAvailable = this.source.hasNext()) {
                double val = this.source.next();
                this.value = val;
                if (!this.predicate.test(val)) {
                    return;
                }
            }
        }
        boolean nextIsAvailable = (this.nextAvailable && this.source.hasNext());
        this.nextAvailable = nextIsAvailable;
        if (!nextIsAvailable) {
            return;
        }
        double nextLong = this.source.next();
        this.value = nextLong;
    }
}
