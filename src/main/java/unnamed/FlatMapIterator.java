/*
 * Flattens an iterator by mapping each outer element to a ValueSource and yielding the values of
 * each source's iterator in turn. Each computeNext call fills the inherited nextValue and
 * hasNextValue.
 */
package unnamed;

import java.util.Iterator;

public class FlatMapIterator<T> extends AbstractIterator {

    private final Iterator<? extends T> outer;
    private final Function4<? super T, ? extends ValueSource> mapper;
    private ValueIterator currentInner;

    public FlatMapIterator(Iterator<? extends T> outer, Function4<? super T, ? extends ValueSource> mapper) {
        this.outer = outer;
        this.mapper = mapper;
    }

    @Override
    public void computeNext() {
        if (this.currentInner != null && this.currentInner.hasNext()) {
            this.nextValue = this.currentInner.next();
            this.hasNextValue = true;
            return;
        }

        while (this.outer.hasNext()) {
            // Only move on to the next outer element once the current inner iterator is used up.
            if (this.currentInner == null || !this.currentInner.hasNext()) {
                T current = this.outer.next();
                ValueSource source = this.mapper.apply(current);
                // A null source leaves the used-up inner iterator in place, so the loop moves on
                // to the next outer element. For example, a→[1,2], b→null and c→[3] yield 1, 2, 3,
                // and empty sources are skipped the same way.
                if (source != null) {
                    this.currentInner = source.iterator();
                }
            }

            if (this.currentInner != null && this.currentInner.hasNext()) {
                this.nextValue = this.currentInner.next();
                this.hasNextValue = true;
                return;
            }
        }

        this.hasNextValue = false;
    }
}
