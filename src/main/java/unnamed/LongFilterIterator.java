package unnamed;

public class LongFilterIterator
        extends ExtIterators.AbstractLongIterator {

    private final PrimitiveIterators.LongIterator iterator;

    private final LongPredicate predicate;


    public LongFilterIterator(PrimitiveIterators.LongIterator longIterator,
                              LongPredicate longPredicate) {
        this.iterator = longIterator;
        this.predicate = longPredicate;
    }


    @Override
    public void computeNext() {

        // until done, skip the leading elements that match the predicate
        if (!done) {

            while ((peekedHasNext = iterator.hasNext())) {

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
