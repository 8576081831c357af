package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class IndexedFilterIterator2<T> implements Iterator<T> {
  private final CountingIterator<? extends T> source;
  private final IndexedPredicate<? super T> predicate;

  private T nextValue;
  private boolean hasNextValue;
  private boolean hasPeeked;

  public IndexedFilterIterator2(CountingIterator<? extends T> source,
                                IndexedPredicate<? super T> predicate) {
    this.source = source;
    this.predicate = predicate;
  }


  private void advanceToMatch() {
    while (source.hasNext()) {
      int position = source.getPosition();
      nextValue = source.next();
      if (predicate.testWithIndex(position, nextValue)) {
        hasNextValue = true;
        return;
      }
    }
    hasNextValue = false;
  }

  @Override
  public boolean hasNext() {
    if (!hasPeeked) {
      advanceToMatch();
      hasPeeked = true;
    }
    return hasNextValue;
  }

  @Override
  public T next() {
    if (!hasPeeked) {
      hasNextValue = hasNext();
    }

    if (!hasNextValue) {
      throw new NoSuchElementException();
    }

    hasPeeked = false;

    return nextValue;
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException("remove not supported");
  }

}
