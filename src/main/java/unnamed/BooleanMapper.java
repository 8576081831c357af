package unnamed;

/** A function that produces a boolean result from a value (ValueOptional.mapToBoolean). */
public interface BooleanMapper<T> {
    boolean applyAsBoolean(T value);
}
