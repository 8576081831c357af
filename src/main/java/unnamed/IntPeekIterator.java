/*
 * Wraps an int iterator and passes each value it returns to a consumer before handing it to the
 * caller. The side effect runs lazily, once per nextInt call.
 */
package unnamed;

import java.util.function.IntConsumer;

public class IntPeekIterator extends PrimitiveIterators.IntIterator {

    private final PrimitiveIterators.IntIterator iterator;
    private final IntConsumer consumer;

    public IntPeekIterator(PrimitiveIterators.IntIterator iterator, IntConsumer consumer) {
        this.iterator = iterator;
        this.consumer = consumer;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public int nextInt() {
        int value = iterator.nextInt();
        // The consumer runs before the value is returned; if it throws, the value is lost to the
        // caller.
        consumer.accept(value);
        return value;
    }
}
