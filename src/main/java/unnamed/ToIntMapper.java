package unnamed;

/**
 * A function that produces an int-valued result from a value.
 */
public interface ToIntMapper<T> {

    int applyAsInt(T value);
}
