/*
 * Flattens doubles: each source value is mapped to a DoubleSequence, and that sequence's values
 * are yielded in turn. Null and empty sequences are skipped, and each sequence is closed once it
 * is replaced or the source runs out.
 */
package unnamed;

import java.util.NoSuchElementException;

public class FlatMapDoubleIterator extends PrimitiveIterators.OfDouble {
    private final PrimitiveIterators.OfDouble source;
    private final DoubleMapper<? extends DoubleSequence> mapper;

    /**
     * The sequence being drained, kept so it can be closed before the next one is opened.
     */
    private DoubleSequence currentStream;
    private PrimitiveIterators.OfDouble currentIterator;

    public FlatMapDoubleIterator(final PrimitiveIterators.OfDouble values, final DoubleMapper<? extends DoubleSequence> mapper) {
        this.source = values;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        // Loops until an inner iterator has values or the source is exhausted. For example, with
        // source 1, 2, where 1 maps to an empty sequence and 2 maps to [5, 6], the iterator yields
        // 5 and then 6.
        while (currentIterator == null || !currentIterator.hasNext()) {
            if (source.hasNext()) {
                if (currentStream != null) {
                    currentStream.close();
                    currentStream = null;
                }

                final DoubleSequence stream = mapper.apply(source.nextDouble());

                if (stream == null) {
                    continue;
                }

                currentStream = stream;
                // iterator() is called twice, once to test for values and once to keep as the
                // current iterator.
                if (currentStream.iterator().hasNext()) {
                    currentIterator = currentStream.iterator();
                    return true;
                }
            } else {
                if (currentStream != null) {
                    currentStream.close();
                    currentStream = null;
                }
                return false;
            }
        }

        return true;
    }

    @Override
    public double nextDouble() {
        // Throws until a hasNext call has found values; after that, running out is left to the
        // inner iterator.
        if (currentIterator == null) {
            throw new NoSuchElementException();
        }
        return currentIterator.nextDouble();
    }
}
