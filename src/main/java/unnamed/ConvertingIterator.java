package unnamed;

public class ConvertingIterator<R> extends ComputingIterator<R> {
	private final PrimitiveIterators.LongIterator source;
	private final LongMapper<? extends R> converter;

	public ConvertingIterator(PrimitiveIterators.LongIterator source, LongMapper<? extends R> converter) {
		this.source = source;
		this.converter = converter;
	}

	@Override
	public boolean hasNext() {
		return source.hasNext();
	}
	
	@Override
	public R computeNext() {
		return converter.apply(source.nextLong());
	}
}
