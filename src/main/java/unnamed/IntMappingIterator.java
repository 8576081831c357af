package unnamed;

public class IntMappingIterator extends PrimitiveIterators.IntIterator {
	private final IteratorWrappers.IndexedIntIterator source;
	private final Combiner mapper;

	public IntMappingIterator(IteratorWrappers.IndexedIntIterator source, Combiner mapper) {
		this.source = source;
		this.mapper = mapper;
	}

	@Override
	public boolean hasNext() {
		return source.hasNext();
	}

	@Override
	public int nextInt() {
		return mapper.combine(source.getCount(), source.next());
	}
}
