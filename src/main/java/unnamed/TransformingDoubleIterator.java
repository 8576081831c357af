package unnamed;

public class TransformingDoubleIterator extends PrimitiveIterators.DoubleIterator {
    
    private final IntToDoubleFunction mapper;
    
    private final PrimitiveIterators.IntIterator iterator;

    /**
     * Creates an iterator of the form
     * {@code (IntIterator i) -> {mapper.valueAt(i.nextInt())}}
     *
     * @param iterator iterator to wrap
     * @param mapper   int to double function
     */
    public TransformingDoubleIterator(PrimitiveIterators.IntIterator iterator, IntToDoubleFunction mapper) {
        this.iterator = iterator;
        this.mapper = mapper;
    }

    
    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    
    @Override
    public double nextDouble() {
        return mapper.valueAt(iterator.nextInt());
    }
}
