/*
 * Turns a primitive int iterator into an object iterator, mapping each int through an IntFunction.
 */
package unnamed;

import java.util.function.IntFunction;

public class MappingIterator<R> extends ComputingIterator<R> {
    private final PrimitiveIterators.IntIterator source;
    private final IntFunction<? extends R> mapper;

    public MappingIterator(PrimitiveIterators.IntIterator it, IntFunction<? extends R> mapFunction) {
        this.source = it;
        this.mapper = mapFunction;
    }

    @Override
    public boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public R computeNext() {
        // Pulls one int per call, so the output has exactly as many elements as the source.
        return this.mapper.apply(this.source.nextInt());
    }
}
