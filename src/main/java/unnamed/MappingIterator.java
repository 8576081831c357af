package unnamed;

public class MappingIterator<R> extends AbstractComputingIterator<R> {
    private final PrimitiveIterators.IntIterator source;
    private final MapFunction<? extends R> mapper;

    public MappingIterator(PrimitiveIterators.IntIterator it, MapFunction<? extends R> mapFunction) {
        this.source = it;
        this.mapper = mapFunction;
    }

    @Override
    public boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public R computeNext() {
        return this.mapper.apply(this.source.nextInt());
    }
}
