package unnamed;

public class DecayingDoubleIterator extends PrimitiveIterators.DoubleIterator {
    private double currentValue;
    private final DoubleMapper2 decayRule;

    public DecayingDoubleIterator(double startValue, DoubleMapper2 decayRule) {
        this.decayRule = decayRule;
        this.currentValue = startValue;
    }

    @Override
    public double nextDouble() {
        double currentValue = this.currentValue;
        this.currentValue = decayRule.apply(currentValue);
        return currentValue;
    }

    @Override
    public boolean hasNext() {
        return true;
    }
}
