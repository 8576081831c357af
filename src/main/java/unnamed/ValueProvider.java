/*
 * Supplies a value of type T, with no arguments, on each invoke call.
 */
package unnamed;

public interface ValueProvider<T> {
	T invoke();
}
