package unnamed;

/**
 * A function that maps an integer-valued input to a
 * long-valued result.
 *
 */
public interface IntToLongFunction {

    /**
     * Performs the mapping of an integer-valued input
     * to a long-valued result.
     *
     * @param value the input value
     * @return the mapped the long-valued result
     */
    long applyAsLong(int value);
}
