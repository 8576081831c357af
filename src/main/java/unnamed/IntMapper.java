package unnamed;

/**
 * Represents a function that accepts an int-valued argument and produces an
 * int-valued result.
 *
 * <p>This is a functional interface
 * whose functional method is {@link #apply(int)}.
 */
public interface IntMapper {

    /**
     * Applies this function to the given argument.
     *
     * @param value the function argument
     * @return the function result
     */
    int apply(final int value);

    static class Identity {
        private Identity() {
        }

        /**
         * Returns a function that always returns its input argument.
         *
         * @return a function that always returns its input argument
         */
        public static IntMapper identity() {
            return new IntMapper() {
                @Override
                public int apply(final int value) {
                    return value;
                }
            };
        }
    }
}
