package unnamed;

public class ConcatIntIterator extends PrimitiveIterators.IntIterator {
	private final PrimitiveIterators.IntIterator first;
	private final PrimitiveIterators.IntIterator second;
	private boolean onFirst;

	public ConcatIntIterator(PrimitiveIterators.IntIterator i1, PrimitiveIterators.IntIterator i2) {
		first = i1;
		second = i2;
		onFirst = true;
	}

	public boolean hasNext() {
		if (onFirst) {
			if (first.hasNext()) return true;
			onFirst = false;
		}
		return second.hasNext();
	}

	public int nextInt() {
		return (onFirst ? first : second).nextInt();
	}
}
