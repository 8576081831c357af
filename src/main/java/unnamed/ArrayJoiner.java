package unnamed;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.Iterator;

public class ArrayJoiner {

  public static final String NULL_STRING = null;
  public static <T> String joinVarargs(final T... array) {
    return joinObjectsString(array, null);
  }

  public static String joinDoubleRange(final double[] array, final char separator,
                                       final int startIndex, final int endIndex) {
    if (array == null)
      return null;
    else {
      final int noOfItems = endIndex - startIndex;
      if (noOfItems <= 0)
        return "";
      else {
        final StringBuilder buf = new StringBuilder(noOfItems * 16);
        for (int i = startIndex; i < endIndex; i++) {
          if (i > startIndex)
            buf.append(separator);
          buf.append(array[i]);
        }
        return buf.toString();
      }
    }
  }

  public static String joinObjectsRange(final Object[] array, final String separator,
                                        final int startIndex, final int endIndex) {
    if (array == null)
      return null;
    else {
      String sep = separator;
      if (sep == null)
        sep = "";
      final int noOfItems = endIndex - startIndex;
      if (noOfItems <= 0)
        return "";
      else {
        final StringBuilder buf = new StringBuilder(noOfItems * 16);
        for (int i = startIndex; i < endIndex; i++) {
          if (i > startIndex)
            buf.append(sep);
          if (array[i] != null)
            buf.append(array[i]);
        }
        return buf.toString();
      }
    }
  }

  public static String joinFloats(final float[] array, final char separator) {
    if (array == null)
      return null;
    else
      return joinFloatRange(array, separator, 0, array.length);
  }

  public static String joinLongs(final long[] array, final char separator) {
    if (array == null)
      return null;
    else
      return joinLongRange(array, separator, 0, array.length);
  }

  public static String joinIntRange(final int[] array, final char separator,
                                    final int startIndex, final int endIndex) {
    if (array == null)
      return null;
    else {
      final int noOfItems = endIndex - startIndex;
      if (noOfItems <= 0)
        return "";
      else {
        final StringBuilder buf = new StringBuilder(noOfItems * 16);
        for (int i = startIndex; i < endIndex; i++) {
          if (i > startIndex)
            buf.append(separator);
          buf.append(array[i]);
        }
        return buf.toString();
      }
    }
  }

  public static String joinChars(final char[] array, final char separator) {
    if (array == null)
      return null;
    else
      return joinCharRange(array, separator, 0, array.length);
  }

  public static String joinBytes(final byte[] array, final char separator) {
    if (array == null)
      return null;
    else
      return joinByteRange(array, separator, 0, array.length);
  }

  public static String joinIterator(final Iterator<?> iterator,
                                    final String separator) {
    if (iterator == null)
      return null;
    else
      if (!iterator.hasNext())
        return "";
    else {
      final Object first = iterator.next();
      if (!iterator.hasNext())
        return ObjectUtils.toString(first);
      else {
        final StringBuilder buf = new StringBuilder(256);
        if (first != null)
          buf.append(first);
        while (iterator.hasNext()) {
          if (separator != null)
            buf.append(separator);
          final Object obj = iterator.next();
          if (obj != null)
            buf.append(obj);
        }
        return buf.toString();
      }
    }
  }

  public static String joinObjectsChar(final Object[] array, final char separator) {
    if (array == null)
      return null;
    else
      return joinObjectsCharRange(array, separator, 0, array.length);
  }

  public static String joinIteratorChar(final Iterator<?> iterator,
                                        final char separator) {
    if (iterator == null)
      return null;
    else
      if (!iterator.hasNext())
        return "";
    else {
      final Object first = iterator.next();
      if (!iterator.hasNext())
        return ObjectUtils.toString(first);
      else {
        final StringBuilder buf = new StringBuilder(256);
        if (first != null)
          buf.append(first);
        while (iterator.hasNext()) {
          buf.append(separator);
          final Object obj = iterator.next();
          if (obj != null)
            buf.append(obj);
        }
        return buf.toString();
      }
    }
  }

  public static String joinFloatRange(final float[] array, final char separator,
                                      final int startIndex, final int endIndex) {
    if (array == null)
      return null;
    else {
      final int noOfItems = endIndex - startIndex;
      if (noOfItems <= 0)
        return "";
      else {
        final StringBuilder buf = new StringBuilder(noOfItems * 16);
        for (int i = startIndex; i < endIndex; i++) {
          if (i > startIndex)
            buf.append(separator);
          buf.append(array[i]);
        }
        return buf.toString();
      }
    }
  }

  public static String joinIterable(final Iterable<?> iterable,
                                    final String separator) {
    if (iterable == null)
      return null;
    else
      return joinIterator(iterable.iterator(), separator);
  }

  public static String joinIterableChar(final Iterable<?> iterable,
                                        final char separator) {
    if (iterable == null)
      return null;
    else
      return joinIteratorChar(iterable.iterator(), separator);
  }

  public static String joinLongRange(final long[] array, final char separator,
                                     final int startIndex, final int endIndex) {
    if (array == null)
      return null;
    else {
      final int noOfItems = endIndex - startIndex;
      if (noOfItems <= 0)
        return "";
      else {
        final StringBuilder buf = new StringBuilder(noOfItems * 16);
        for (int i = startIndex; i < endIndex; i++) {
          if (i > startIndex)
            buf.append(separator);
          buf.append(array[i]);
        }
        return buf.toString();
      }
    }
  }

  public static String joinByteRange(final byte[] array, final char separator,
                                     final int startIndex, final int endIndex) {
    if (array == null)
      return null;
    else {
      final int noOfItems = endIndex - startIndex;
      if (noOfItems <= 0)
        return "";
      else {
        final StringBuilder buf = new StringBuilder(noOfItems * 16);
        for (int i = startIndex; i < endIndex; i++) {
          if (i > startIndex)
            buf.append(separator);
          buf.append(array[i]);
        }
        return buf.toString();
      }
    }
  }

  public static String joinInts(final int[] array, final char separator) {
    if (array == null)
      return null;
    else
      return joinIntRange(array, separator, 0, array.length);
  }

  public static String joinShortRange(final short[] array, final char separator,
                                      final int startIndex, final int endIndex) {
    if (array == null)
      return null;
    else {
      final int noOfItems = endIndex - startIndex;
      if (noOfItems <= 0)
        return "";
      else {
        final StringBuilder buf = new StringBuilder(noOfItems * 16);
        for (int i = startIndex; i < endIndex; i++) {
          if (i > startIndex)
            buf.append(separator);
          buf.append(array[i]);
        }
        return buf.toString();
      }
    }
  }

  public static String joinObjectsCharRange(final Object[] array,
                                            final char separator, final int startIndex, final int endIndex) {
    if (array == null)
      return null;
    else {
      final int noOfItems = endIndex - startIndex;
      if (noOfItems <= 0)
        return "";
      else {
        final StringBuilder buf = new StringBuilder(noOfItems * 16);
        for (int i = startIndex; i < endIndex; i++) {
          if (i > startIndex)
            buf.append(separator);
          if (array[i] != null)
            buf.append(array[i]);
        }
        return buf.toString();
      }
    }
  }

  public static String joinDoubles(final double[] array, final char separator) {
    if (array == null)
      return null;
    else
      return joinDoubleRange(array, separator, 0, array.length);
  }

  public static String joinShorts(final short[] array, final char separator) {
    if (array == null)
      return null;
    else
      return joinShortRange(array, separator, 0, array.length);
  }

  public static String joinCharRange(final char[] array, final char separator,
                                     final int startIndex, final int endIndex) {
    if (array == null)
      return null;
    else {
      final int noOfItems = endIndex - startIndex;
      if (noOfItems <= 0)
        return "";
      else {
        final StringBuilder buf = new StringBuilder(noOfItems * 16);
        for (int i = startIndex; i < endIndex; i++) {
          if (i > startIndex)
            buf.append(separator);
          buf.append(array[i]);
        }
        return buf.toString();
      }
    }
  }

  public static String joinObjectsString(final Object[] array, final String separator) {
    if (array == null)
      return null;
    else
      return joinObjectsRange(array, separator, 0, array.length);
  }

}
