package unnamed;

/**
 * Interface for combining two ints into one.
 */
public interface Combiner {

    /**
     * Combine two ints into one.
     *
     * @param value the first int
     * @param i     the second int
     * @return the combined value
     */
    int combine(int value, int i);
}
