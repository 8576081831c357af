package unnamed;

public interface ThrowingSupplier<T> {

    T get();

    class ThrowingSuppliers {
        private ThrowingSuppliers() {
        }

        public static <T> ThrowingSupplier<T> getSafely(final ThrowingSupplier2<? extends T, Throwable> supplier) {
            return getOrDefault(supplier, null);
        }

        public static <T> ThrowingSupplier<T> getOrDefault(final ThrowingSupplier2<? extends T, Throwable> supplier, final T value) {
            return new ThrowingSupplier<T>() {
                @Override
                public T get() {
                    try {
                        return supplier.get();
                    } catch (Throwable throwable) {
                        return value;
                    }
                }
            };
        }
    }
}
