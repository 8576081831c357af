/*
 * Tests a double value and may throw an exception of type E.
 */
package unnamed;

public interface ThrowingDoublePredicate<E extends Throwable> {
    boolean testDouble(double value) throws E;
}
