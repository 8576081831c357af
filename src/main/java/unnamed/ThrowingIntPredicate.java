package unnamed;

/** An int predicate that may throw, as IntPredicate's factory methods wrap it. */
public interface ThrowingIntPredicate<E extends Throwable> {
    boolean test(int value) throws E;
}
