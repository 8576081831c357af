package unnamed;

/**
 * A class to wrap a primitive int stream iterator and limit the total number of items supplied from it.
 */
public class LimitedIntIterator extends NumberIterators.IntIterator
{
    private final NumberIterators.IntIterator other;
    private final long limit;
    private long count;

    public LimitedIntIterator( NumberIterators.IntIterator iterator, long limit )
    {
        this.other = iterator;
        this.limit = limit;
        this.count = 0L;
    }

    @Override
    public boolean hasNext()
    {
        return this.count < this.limit && this.other.hasNext();
    }

    @Override
    public int nextInt()
    {
        ++(this.count);
        return this.other.nextInt();
    }
}
