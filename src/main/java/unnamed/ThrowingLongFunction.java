package unnamed;

/**
 * A functional interface that computes an output based on a long input which may throw.
 *
 */
public interface ThrowingLongFunction<R, E extends Throwable> {
    R apply(long p1) throws E;
}
