package unnamed;

import java.util.NoSuchElementException;

public class FlatMapIterator2 extends PrimitiveIterators.IntIterator {
    private final PrimitiveIterators.IntIterator sourceIterator;
    private final MapFunction<? extends IntResult> mapper;
    private IntResult currentResult;
    private PrimitiveIterators.IntIterator currentIterator;

    public FlatMapIterator2(PrimitiveIterators.IntIterator sourceIterator, MapFunction<? extends IntResult> mapper) {
        this.sourceIterator = sourceIterator;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        if (this.currentIterator != null && this.currentIterator.hasNext()) return true;
        while (this.sourceIterator.hasNext()) {
            if (this.currentResult != null) {
                this.currentResult.close();
                this.currentResult = null;
            }
            int columnValue = this.sourceIterator.nextInt();
            IntResult result = this.mapper.apply(columnValue);
            if (result == null) continue;
            this.currentResult = result;
            if (!result.iterator().hasNext()) continue;
            this.currentIterator = result.iterator();
            return true;
        }
        if (this.currentResult != null) {
            this.currentResult.close();
            this.currentResult = null;
            return false;
        }
        return false;
    }

    @Override
    public int nextInt() {
        if (this.currentIterator == null) {
            throw new NoSuchElementException();
        }
        return this.currentIterator.nextInt();
    }
}
