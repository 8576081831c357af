/*
 * Yields a source iterator's elements ordered by the given comparator. The first advance copies
 * the source into a list and sorts it, and later advances step through that list. Collections.sort
 * is stable, so equal elements keep their source order.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class SortedIterator<T> extends AbstractIterator<T> {

    private final Iterator<? extends T> source;
    private final Comparator<? super T> comparator;
    private Iterator<T> sorted;

    public SortedIterator(Iterator<? extends T> source, Comparator<? super T> comparator) {
        super();
        this.source = source;
        this.comparator = comparator;
    }

    @Override
    public void advance() {
        if (!initialized) {
            List<T> list = IteratorUtils.toList(source);
            Collections.sort(list, comparator);
            sorted = list.iterator();
        }

        // The assignment sets hasMore, and nextValue changes only when an element remains.
        if (hasMore = sorted.hasNext()) {
            nextValue = sorted.next();
        }
    }

}
