/*
 * Base iterator whose next checks hasNext and throws NoSuchElementException when no element
 * remains; otherwise it returns the subclass's computeNext. Removal always throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class ComputingIterator<T> implements Iterator<T> {
    @Override
    public final T next() {
        if(!hasNext()) {
            throw new NoSuchElementException();
        } else {
            return this.computeNext();
        }
    }

    public abstract T computeNext();

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }
}
