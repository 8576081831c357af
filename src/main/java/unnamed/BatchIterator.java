package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;

public class BatchIterator<T> extends ComputingIterator<List<T>> {

    private final Iterator<? extends T> source;
    private final int offset, batchSize;

    private final Queue<T> buffer = SizeChecks.newQueue();

    public BatchIterator(Iterator<? extends T> source, int offset, int batchSize) {
        this.source = source;
        this.offset = offset;
        this.batchSize = batchSize;
    }

    /**
     * Whether this iterator has any more elements.
     *
     * @return true if this iterator returns more elements, otherwise false
     */
    @Override
    public boolean hasNext() {
        // We will return one element per batch, so we have 'next' as long as the source has more elements.
        return this.source.hasNext();
    }

    /**
     * Get the next batch of this iterator.
     *
     * @return the next batch of elements
     */
    @Override
    public List<T> computeNext() {

        for (int i = this.buffer.size(); i < this.offset && this.source.hasNext(); i++) {
            this.buffer.offer(this.source.next());
        }

        List<T> result = new ArrayList<>(this.buffer);

        // Drop up to batchSize elements from the front of the buffer
        int numToTrim = Math.min(this.buffer.size(), this.batchSize);
        for (int i = 0; i < numToTrim; i++) {
            this.buffer.poll();
        }

        // Skip the source elements between offset and batchSize
        for (int i = this.offset; i < this.batchSize && this.source.hasNext(); i++) {
            this.source.next();
        }

        return result;
    }
}
