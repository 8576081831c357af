package unnamed;

import java.util.Arrays;

/**
 * Iterates over the elements of the source iterator in ascending order.
 */
public class SortedDoubleIterator extends PrimitiveIterators2.AbstractDoubleIterator {
    private double[] sortedValues;
    private final PrimitiveIterators.DoubleIterator source;
    private int index;

    /**
     * The source elements are collected and sorted when iteration starts.
     */
    public SortedDoubleIterator(PrimitiveIterators.DoubleIterator source) {
        this.source = source;
        this.index = 0;
    }

    @Override
    public void computeNext() {
        if (!this.computed) {
            this.sortedValues = IteratorUtils.toDoubleArray(this.source);
            Arrays.sort(this.sortedValues);
        }

        this.nextAvailable = this.index < this.sortedValues.length;
        if (this.nextAvailable) {
            this.value = this.sortedValues[this.index];
            this.index++;
        }

    }
}
