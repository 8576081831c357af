package unnamed;

import java.util.function.LongUnaryOperator;

public interface IntLongToLongFunction {

    /**
     * Applies this function to the given arguments.
     *
     * @param index the integer function argument
     * @param value the long function argument
     * @return the function result
     */
    long apply(int index, long value);

    class IntLongToLongFunctions {

        private IntLongToLongFunctions() {}

        // the index argument is ignored
        public static IntLongToLongFunction fromLongUnary(final LongUnaryOperator function) {
            Preconditions.requireNonNull(function);
            return new IntLongToLongFunction() {
                @Override
                public long apply(int index, long value) {
                    return function.applyAsLong(value);
                }
            };
        }

    }

}
