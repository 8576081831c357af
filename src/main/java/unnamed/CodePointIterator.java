/*
 * Walks a CharSequence one Unicode code point at a time. A high surrogate followed by a low
 * surrogate becomes one value, and any unpaired surrogate is returned as its own char value.
 */
package unnamed;

import java.util.NoSuchElementException;

public class CodePointIterator extends PrimitiveIterators.IntIterator {

  private final CharSequence sequence;
  private final boolean isString;
  private int length;
  private int index;

  public CodePointIterator(CharSequence sequence) {
    this.sequence = sequence;
    this.isString = sequence instanceof String;
    index = 0;
    length = -1;
  }

  // Strings are immutable, so their length is cached after the first lookup.
  private int length() {
    if (isString) {
      if (length == -1) {
        length = sequence.length();
      }
      return length;
    }
    // Other sequences may change, so their length is read on every call.
    return sequence.length();
  }

  @Override
  public boolean hasNext() {
    return index < length();
  }

  @Override
  public int nextInt() {
    final int length = length();
    if (index >= length) {
      throw new NoSuchElementException();
    }
    char left = sequence.charAt(index++);
    // The index check stops a high surrogate in the last position from reading past the end; that
    // surrogate is then returned alone.
    if (Character.isHighSurrogate(left) && index < length) {
      char right = sequence.charAt(index);
      if (Character.isLowSurrogate(right)) {
        index++;
        return Character.toCodePoint(left, right);
      }
    }
    return left;
  }
}
