package unnamed;

/** A supplier whose get may throw (wrapped by {@link ThrowingSupplier.ThrowingSuppliers}). */
public interface ThrowingSupplier2<T, E extends Throwable> {
    T get() throws E;
}
