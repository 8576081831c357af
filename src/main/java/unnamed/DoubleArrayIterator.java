package unnamed;

public class DoubleArrayIterator extends PrimitiveIterators.DoubleIterator {
    private final double[] array;
    private int index;

    public DoubleArrayIterator(double[] array) {
        this.array = array;
        this.index = 0;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public double nextDouble() {
        double[] values = this.array;
        int current = this.index;
        this.index = current + 1;
        return values[current];
    }
}
