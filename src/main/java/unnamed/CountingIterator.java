package unnamed;

import java.util.Iterator;

/**
 * @param <T> The type of elements returned by this iterator.
 */
public class CountingIterator<T> implements Iterator<T> {
    private final Iterator<? extends T> delegate;
    private final int step;
    private int position;

    public CountingIterator(Iterator<? extends T> delegate) {
        this(0, 1, delegate);
    }
    

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public T next() {
        T element = delegate.next();
        position += step;
        return element;
    }

    @Override
    public void remove() {
        delegate.remove();
    }

    public int getPosition() {
        return this.position;
    }
    
    public CountingIterator(int initialPosition, int step, Iterator<? extends T> delegate) {
        this.delegate = delegate;
        this.step = step;
        this.position = initialPosition;
    }
}
