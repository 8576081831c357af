package unnamed;

import java.util.NoSuchElementException;

public class FilteredLongIterator extends PrimitiveIterators.LongIterator {
	private final IteratorWrappers.IndexedLongIterator source;
	private final IntLongPredicate predicate;
	private boolean computed;
	private long nextValue;
	private boolean hasNextValue;

	public FilteredLongIterator(IteratorWrappers.IndexedLongIterator source, IntLongPredicate predicate) {
		this.source = source;
		this.predicate = predicate;
	}

	private void advance() {
		while (source.hasNext()) {
			int index = source.getCount();
			long value = nextValue = source.next();
			if (predicate.test(index, value)) {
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

	public long nextLong() {
		if (!computed) {
			hasNextValue = hasNext();
		}
		if (!hasNextValue) {
			throw new NoSuchElementException();
		}
		computed = false;
		return nextValue;
	}
}
