package unnamed;

public class DoubleReducer extends PrimitiveIterators2.AbstractDoubleIterator {

    private final PrimitiveIterators.DoubleIterator source;
    private final DoubleCombiner reducer;

    public DoubleReducer(PrimitiveIterators.DoubleIterator source, DoubleCombiner reducer) {
        this.source = source;
        this.reducer = reducer;
    }

    @Override
    public void computeNext() {
        this.nextAvailable = source.hasNext();
        if (this.nextAvailable) {
            double nextLocal = source.nextDouble();
            value = this.computed ? this.reducer.combine(value, nextLocal) : nextLocal;
        }
    }
}
