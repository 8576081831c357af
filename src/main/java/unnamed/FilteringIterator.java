/*
 * Iterator over a peekable source that keeps taking items until the predicate, given the upcoming
 * item and the last item taken, returns true.
 */
package unnamed;

public class FilteringIterator<T> extends AbstractIterator<T> {
    private final EntryIterator<? extends T> source;
    private final IndexedPredicate<? super T> predicate;

    public FilteringIterator(EntryIterator<? extends T> source, IndexedPredicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void computeNext() {
        // Before any item is taken, the predicate is skipped; afterwards it is asked about the
        // peeked item, and a true answer ends the iteration without consuming that item.
        hasNextItem = source.hasNext() && (!hasCurrent || !predicate.testWithIndex(source.peek(), current));
        if (hasNextItem) {
            current = source.next();
        }
    }
}
