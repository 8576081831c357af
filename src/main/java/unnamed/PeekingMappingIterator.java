package unnamed;

public class PeekingMappingIterator<T, R> extends ComputingIterator<R> {
    
    private final BiMapper<? super T, ? extends R> mapper;
    
    private final CountingIterator<? extends T> iterator;

    /**
     * Constructor to create an iterator of the form {@code (Iterator i) -> {mapper.apply(i.getPosition(),i.next())}}
     *
     * @param iterator iterator
     * @param mapper   mapper
     */
    public PeekingMappingIterator(CountingIterator<? extends T> iterator, BiMapper<? super T, ? extends R> mapper) {
        this.iterator = iterator;
        this.mapper = mapper;
    }

    
    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    
    @Override
    public R computeNext() {
        return mapper.apply(iterator.getPosition(), iterator.next());
    }
}
