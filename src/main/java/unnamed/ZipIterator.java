package unnamed;

import java.util.Iterator;
import java.util.function.BiFunction;

public class ZipIterator<F, S, R>
        extends ComputingIterator<R> {

    private final Iterator<? extends F> first;

    private final Iterator<? extends S> second;

    private final BiFunction<? super F, ? super S, ? extends R> function;


    public ZipIterator(Iterator<? extends F> firstIterator,
                       Iterator<? extends S> secondIterator,
                       BiFunction<? super F, ? super S, ? extends R> biFunction) {
        this.first = firstIterator;
        this.second = secondIterator;
        this.function = biFunction;
    }


    @Override
    public boolean hasNext() {
        return first.hasNext() && second.hasNext();
    }


    @Override
    public R computeNext() {
        return function.apply(first.next(), second.next());
    }
}
