package unnamed;

public interface LongValueSupplier {

    class LongValueSuppliers {

        private LongValueSuppliers() {

        }

        public static LongValueSupplier withDefault(
                ThrowingLongSupplier<Throwable> supplier, long fallback) {
            return new LongValueSupplier() {
                @Override
                public long getValue() {
                    try {
                        return supplier.getAsLong();
                    } catch (Throwable e) {
                        return fallback;
                    }
                }
            };
        }

        public static LongValueSupplier withZeroDefault(ThrowingLongSupplier<Throwable> supplier) {
            return withDefault(supplier, 0);
        }

    }

    long getValue();

}
