/*
 * Supplies a double value and may throw the declared exception type E.
 */
package unnamed;

public interface ThrowingDoubleSupplier<E extends Throwable> {
    double getAsDouble() throws E;
}
