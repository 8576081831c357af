package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class FilteredIterator3<T> implements Iterator<T> {
	private final Iterator<? extends T> source;
	private final ItemPredicate<? super T> predicate;
	private boolean computed;
	private T nextValue;
	private boolean hasNextValue;

	public FilteredIterator3(Iterator<? extends T> source, ItemPredicate<? super T> predicate) {
		this.source = source;
		this.predicate = predicate;
	}

	private void advance() {
		while (source.hasNext()) {
			T value = nextValue = source.next();
			if (predicate.test(value)) {
				hasNextValue = true;
				return;
			}
		}
		hasNextValue = false;
	}

	public boolean hasNext() {
		if (!computed) {
			advance();
			computed = true;
		}
		return hasNextValue;
	}

	@Override
	public T next() {
		if (!computed) {
			hasNextValue = hasNext();
		}
		if (!hasNextValue) {
			throw new NoSuchElementException();
		}
		computed = false;
		return nextValue;
	}

	public void remove() {
		throw new UnsupportedOperationException("remove not supported");
	}
}
