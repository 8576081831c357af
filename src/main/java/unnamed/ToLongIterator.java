/*
 * Adapts an object iterator to a long iterator by mapping each element through the mapper only
 * when it is requested.
 */
package unnamed;

import java.util.Iterator;

public class ToLongIterator<T> extends PrimitiveIterators.LongIterator {

    private final Iterator<? extends T> iterator;
    private final ToLongMapper<? super T> mapper;

    public ToLongIterator(Iterator<? extends T> iterator, ToLongMapper<? super T> mapper) {
        this.iterator = iterator;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public long nextLong() {
        // Nothing is cached: each call consumes one source element, and the source's exception at
        // the end passes through.
        return mapper.applyAsLong(iterator.next());
    }
}
