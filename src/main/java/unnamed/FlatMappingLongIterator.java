package unnamed;

import java.util.NoSuchElementException;

/**
 * A {@link PrimitiveIterators.LongIterator} which iterates over the values of a
 * {@link PrimitiveIterators.LongIterator}, transforms each into a {@link ResultStream}, sequentially retrieves the
 * values from those {@link ResultStream} iterating to the next {@link ResultStream} after the previous is emptied.
 */
public class FlatMappingLongIterator extends PrimitiveIterators.LongIterator {

    private final PrimitiveIterators.LongIterator sourceIterator;

    private final LongMapper<? extends ResultStream> mapper;

    private PrimitiveIterators.LongIterator currentIterator;

    private ResultStream currentSource;

    public FlatMappingLongIterator(PrimitiveIterators.LongIterator sourceIterator, LongMapper<? extends ResultStream> mapper) {
        this.sourceIterator = sourceIterator;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        if (currentIterator != null) {
            if (currentIterator.hasNext()) {
                return true;
            }
        }

        while (sourceIterator.hasNext()) {
            if (currentSource != null) {
                currentSource.close();
                currentSource = null;
            }

            long sourceValue = sourceIterator.nextLong();

            ResultStream nextSource = mapper.apply(sourceValue);
            if (nextSource == null) {
                continue;
            }

            currentSource = nextSource;

            if (nextSource.iterator().hasNext()) {
                currentIterator = nextSource.iterator();
                return true;
            }
        }

        if (currentSource != null) {
            currentSource.close();
            currentSource = null;
        }

        return false;
    }

    @Override
    public long nextLong() {
        if (currentIterator == null) {
            throw new NoSuchElementException();
        }

        return currentIterator.nextLong();
    }

}
