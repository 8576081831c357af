package unnamed;

import java.util.Iterator;

public class DropIterator<T> extends ComputingIterator<T> {

    private final Iterator<? extends T> source;
    private final long dropCount;
    private long dropped;

    public DropIterator(Iterator<? extends T> source, long dropCount) {
        this.source = source;
        this.dropCount = dropCount;
        this.dropped = 0;
    }

    @Override
    public boolean hasNext() {
        while (dropped < dropCount) {
            if (!source.hasNext()) {
                return false;
            }
            source.next();
            dropped += 1;
        }
        return source.hasNext();
    }

    @Override
    public T computeNext() {
        return source.next();
    }
}
