/*
 * Chains two iterators. computeNext fills the inherited nextValue and hasNextValue from the first
 * iterator until it runs out, then from the second, and reports the end once both are drained.
 */
package unnamed;

import java.util.Iterator;

public class ConcatIterator<T> extends AbstractIterator<T> {
    private final Iterator<? extends T> first;
    private final Iterator<? extends T> second;
    private boolean useFirst;

    public ConcatIterator(Iterator<? extends T> iterator, Iterator<? extends T> second) {
        this.first = iterator;
        this.second = second;
        this.useFirst = true;
    }

    @Override
    public void computeNext() {
        if (useFirst) {
            if (first.hasNext()) {
                nextValue = first.next();
                hasNextValue = true;
                return;
            }
            // Once the flag is cleared, the first iterator is never asked again.
            useFirst = false;
        }
        if (second.hasNext()) {
            nextValue = second.next();
            hasNextValue = true;
            return;
        }
        hasNextValue = false;
    }
}
