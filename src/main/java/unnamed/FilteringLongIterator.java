/*
 * Lazily yields only those longs from a source iterator that satisfy a LongPredicate, pulling from
 * the source just far enough to find the next match.
 */
package unnamed;

import java.util.NoSuchElementException;
import java.util.function.LongPredicate;

public  class FilteringLongIterator extends PrimitiveIterators.LongIterator {

  private final PrimitiveIterators.LongIterator source;
  private final LongPredicate predicate;
  private long nextValue;
  private boolean hasNextValue;
  private boolean nextChecked;

  public FilteringLongIterator(PrimitiveIterators.LongIterator source, LongPredicate predicate) {
    this.source = source;
    this.predicate = predicate;
  }

  /**
   * Leaves nextValue on the matching element, and consumes and discards every rejected one.
   */
  private void advance() {
    while (source.hasNext()) {
      nextValue = source.nextLong();
      if (predicate.test(nextValue)) {
        hasNextValue = true;
        return;
      }
    }
    hasNextValue = false;
  }

  @Override
  public boolean hasNext() {
    if (!nextChecked) {
      advance();
      nextChecked = true;
    }
    return hasNextValue;
  }

  @Override
  public long nextLong() {
    if (!nextChecked) {
      hasNextValue = hasNext();
    }
    if (!hasNextValue) {
      throw new NoSuchElementException();
    }
    // Clearing nextChecked makes the next hasNext call search again.
    nextChecked = false;
    return nextValue;
  }
}
