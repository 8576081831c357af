package unnamed;

/**
 * A function that converts a double into an integer.
 *
 */
public interface DoubleToIntFunction {

    /**
     * Converts the input into an integer.
     * @param d the input value
     * @return the resulting integer
     */
    int applyAsInt(double d);
}
