package unnamed;

/**
 * A class to wrap a primitive long stream iterator and convert the values using a conversion function.
 */
public class DoubleMappedIterator extends NumberIterators.DoubleIterator
{
    private final NumberIterators.LongIterator source;
    private final ValueConverter converter;

    public DoubleMappedIterator( NumberIterators.LongIterator source, ValueConverter converter )
    {
        this.source = source;
        this.converter = converter;
    }

    @Override
    public boolean hasNext()
    {
        return this.source.hasNext();
    }

    @Override
    public double nextDouble(){
        return converter.applyAsDouble(source.nextLong());
    }

}
