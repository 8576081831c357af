package unnamed;

import java.util.function.LongConsumer;

public class ConsumingLongIterator extends PrimitiveIterators.LongIterator {
    
    private final PrimitiveIterators.LongIterator iterator;
    
    private final LongConsumer consumer;

    /**
     * Creates an iterator of the form {@code (Iterator i) -> {long k = i.nextLong(); consumer.accept(k); return
     * k;}}
     *
     * @param iterator iterator
     * @param consumer consumer
     */
    public ConsumingLongIterator(PrimitiveIterators.LongIterator iterator, LongConsumer consumer) {
        this.iterator = iterator;
        this.consumer = consumer;
    }

    
    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    
    @Override
    public long nextLong() {
        long k = iterator.nextLong();
        consumer.accept(k);
        return k;
    }
}
