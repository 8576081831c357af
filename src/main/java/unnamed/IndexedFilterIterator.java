/*
 * Drops leading elements of a position-tracking iterator while an index-aware predicate accepts
 * them, then yields the first rejected element and everything after it.
 */
package unnamed;

public class IndexedFilterIterator<T> extends AbstractIterator<T> {

  private final CountingIterator<? extends T> delegate;
  private final IndexedPredicate<? super T> predicate;

  public IndexedFilterIterator(CountingIterator<? extends T> delegate, IndexedPredicate<? super T> predicate) {
    this.delegate = delegate;
    this.predicate = predicate;
  }

  // On the first call, skips elements while the predicate holds; afterwards passes elements through.
  @Override
  public void computeNext() {
    if (!computed) {
      while (hasValue = delegate.hasNext()) {
        // The position is read before next(), so the index passed to the predicate belongs to the
        // element just fetched.
        int index = delegate.getPosition();
        nextValue = delegate.next();
        if (!predicate.testWithIndex(index, nextValue)) {
          return;
        }
      }
    }
    hasValue = hasValue && (hasValue = delegate.hasNext());
    if (!hasValue) {
      return;
    }
    nextValue = delegate.next();
  }
}
