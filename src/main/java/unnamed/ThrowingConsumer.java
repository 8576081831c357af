package unnamed;

/**
 * Represents an operation that accepts a single input argument and possibly
 * throws an exception. It's like {@link java.util.function.Consumer}, additionally
 * throwing exceptions.
 */
public interface ThrowingConsumer<T, E extends Throwable> {

	/**
	 * Performs this operation on the given argument.
	 *
	 * @param t the input argument
	 * @throws E an exception (might be checked)
	 */
	void accept(T t) throws E;
}
