package unnamed;

import java.util.Iterator;

public class FilterIterator2<T>
        extends AbstractIterator<T> {

    private final Iterator<? extends T> iterator;

    private final Predicate<? super T> predicate;

    public FilterIterator2(Iterator<? extends T> iterator,
                           Predicate<? super T> predicate) {
        this.iterator = iterator;
        this.predicate = predicate;
    }


    @Override
    public void computeNext() {

        // until done, skip the leading elements that match the predicate
        if (!done) {

            while (peekedHasNext = iterator.hasNext()) {

                nextValue = iterator.next();

                if (!predicate.test(nextValue))
                    return;
            }
        }

        peekedHasNext = peekedHasNext && iterator.hasNext();

        if (!peekedHasNext)
            return;

        nextValue = iterator.next();
    }
}
