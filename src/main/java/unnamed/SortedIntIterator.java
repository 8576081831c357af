/*
 * Yields the ints of a source iterator in ascending order: it sorts them all on the first advance
 * and then hands them out one by one by position.
 */
package unnamed;

import java.util.Arrays;

public class SortedIntIterator extends PrimitiveAbstractIterators.OfInt {

    private final PrimitiveIterators.IntIterator source;
    private int position;
    private int[] values;

    public SortedIntIterator(PrimitiveIterators.IntIterator source) {
        super();
        this.source = source;
        this.position = 0;
    }

    @Override
    public void advance() {
        // The whole source is drained here, so the source must be finite.
        if (!initialized) {
            values = IteratorUtils.toIntArray(source);
            Arrays.sort(values);
        }

        // The assignment sets hasMore; nextValue changes only while values remain.
        if (hasMore = position < values.length) {
            nextValue = values[position++];
        }
    }

}
