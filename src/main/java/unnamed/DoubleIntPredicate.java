package unnamed;

import java.util.function.DoublePredicate;

/**
 * Represents a predicate (boolean-valued function) of a
 * {@code int, double} function arguments (this predicate accepts
 * two arguments).
 */
public interface DoubleIntPredicate {

    /**
     * Evaluates this predicate on the given arguments.
     *
     * @param value the first input argument
     * @param value2 the second input argument
     * @return {@code true} if the input arguments match the predicate,
     * otherwise {@code false}
     */
    boolean test(int value, double value2);

    class Factory {

        private Factory() {
        }

        public static DoubleIntPredicate of(DoublePredicate filter) {

            Preconditions.requireNonNull(filter);

            return new DoubleIntPredicate() {
                @Override
                public boolean test(int value, double value2) {
                    return filter.test(value2);
                }
            };
        }


    }
}
