package unnamed;

/**
 * Accepts an object and a {@code long} value and returns no result.
 *
 * @param <T> the type of the object argument
 */
public interface ObjLongConsumer<T> {

    /**
     * Performs this operation on the given arguments.
     *
     * @param t the first input argument
     * @param value the second input argument
     */
    void accept(T t, long value);
}
