package unnamed;

/** A long supplier that may throw, as LongValueSupplier's factory methods wrap it. */
public interface ThrowingLongSupplier<E extends Throwable> {
    long getAsLong() throws E;
}
