/*
 * Adapts an object iterator into a primitive int iterator, lazily applying the mapper to each
 * element as it is read.
 */
package unnamed;

import java.util.Iterator;

public class MappingIntIterator<T> extends PrimitiveIterators.IntIterator {
    private final Iterator<? extends T> source;
    private final ToIntMapper<? super T> mapper;

    public MappingIntIterator(Iterator<? extends T> it, ToIntMapper<? super T> mapper) {
        this.source = it;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public int nextInt() {
        // Each call consumes exactly one source element, so hasNext and nextInt stay in step with
        // the source.
        return this.mapper.applyAsInt(this.source.next());
    }
}
