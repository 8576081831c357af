package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class AbstractIterator<T> implements Iterator<T> {
	public boolean computed = false;
	public T nextValue;
	public boolean hasValue = false;

	public AbstractIterator() {}

	// Fills nextValue and hasValue for the following element.
	public abstract void computeNext();

	@Override
	public boolean hasNext() {
		if (!computed) {
			computeNext();
			computed = true;
		}
		return hasValue;
	}

	@Override
	public T next() {
		if (!computed) {
			hasNext();
		}
		if (!hasValue) {
			throw new NoSuchElementException();
		}
		T result = nextValue;
		computeNext();
		if (!hasValue) {
			nextValue = null;
		}
		return result;
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException("remove not supported");
	}
}
