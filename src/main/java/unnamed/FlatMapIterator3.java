package unnamed;

import java.util.Iterator;

public class FlatMapIterator3<T> extends PrimitiveIterators2.AbstractLongIterator {
    private final Iterator<? extends T> source;
    private final Function4<? super T, ? extends ResultStream> mapper;
    private PrimitiveIterators.LongIterator inner;

    public FlatMapIterator3(Iterator<? extends T> source, Function4<? super T, ? extends ResultStream> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void computeNext() {
        Iterator i = this.inner;
        if (i != null && this.inner.hasNext()) {
            this.value = this.inner.next();
            this.nextAvailable = true;
        } else {
            // Pull source elements until one maps to a non-empty inner iterator.
            while(this.source.hasNext()) {
                i = this.inner;
                if (i == null || !this.inner.hasNext()) {
                    T next = this.source.next();
                    ResultStream result = this.mapper.apply(next);
                    if (result != null) {
                        this.inner = result.iterator();
                    }
                }

                i = this.inner;
                if (i != null && this.inner.hasNext()) {
                    this.value = this.inner.next();
                    this.nextAvailable = true;
                    return;
                }
            }

            this.nextAvailable = false;
        }
    }
}
