package unnamed;

/**
 * Represents a predicate (boolean-valued function) of one {@code long}-valued argument.
 *
 * <p>This is a functional interface
 * whose functional method is {@link #test(long)}.
 *
 */
public interface ThrowingLongPredicate<E extends Throwable> {

    /**
     * Evaluates this predicate on the given argument.
     *
     * @param value the input argument
     * @return {@code true} if the input argument matches the predicate,
     *         otherwise {@code false}
     */
    boolean test(final long value) throws E;
}
