package unnamed;

public interface ValueProvider2 {

    /**
     * Evaluate the value.
     *
     * @return The evaluated value.
     */
    double evaluate();

    class ValueFallbacks {

        private ValueFallbacks() {
        }

        /**
         * Generates a {@link ValueProvider2} that provides a real value if the underlying
         * throwing supplier does not throw and the given fallback value otherwise.
         *
         * @param underlying
         *         The underlying value supplier that might throw.
         * @param fallback
         *         The fallback value to use if the underlying supplier throws.
         * @return The ValueProvider2 that will always return a value.
         */
        public static ValueProvider2 withFallback(ThrowingDoubleSupplier<Throwable> underlying, double fallback) {
            return new ValueProvider2() {

                @Override
                public double evaluate() {
                    try {
                        return underlying.getAsDouble();
                    } catch (Throwable t) {
                        return fallback;
                    }
                }
            };
        }

        /**
         * Generates a {@link ValueProvider2} that provides a real value if the underlying
         * throwing supplier does not throw and 0 otherwise.
         *
         * @param underlying The underlying value supplier that might throw.
         * @return The ValueProvider2 that will always return a value.
         * @see #withFallback(ThrowingDoubleSupplier, double)
         */
        public static ValueProvider2 withZeroFallback(ThrowingDoubleSupplier<Throwable> underlying) {
            return withFallback(underlying, 0);
        }
    }
}
