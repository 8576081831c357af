package unnamed;

/**
 * Represents a function that accepts a double-valued argument and produces a
 * {@code long}-valued result.
 *
 * <p>This is a functional interface
 * whose functional method is {@link #convert(double)}.
 */
public interface DoubleToLongMapper {

    /**
     * Applies this function to the given argument.
     *
     * @param value the function argument
     * @return the function result
     */
    long convert(final double value);
}
