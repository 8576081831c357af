package unnamed;

public interface BoolPredicate {
    /**
     * Evaluates this predicate on the given argument.
     *
     * @param value the input argument
     * @return {@code true} if the input argument matches the predicate,
     * otherwise {@code false}
     */
    boolean test(boolean value);

    /**
     * Factory methods for {@link BoolPredicate}.
     */
    class BoolPredicates {

        private BoolPredicates() {}

        public static BoolPredicate identity() {
            return new BoolPredicate() {
                @Override
                public boolean test(boolean value) {
                    return value;
                }
            };
        }

        public static BoolPredicate or(final BoolPredicate predicate1, final BoolPredicate predicate2) {
            return new BoolPredicate() {
                @Override
                public boolean test(boolean value) {
                    return predicate1.test(value) || predicate2.test(value);
                }
            };
        }

        /**
         * AND predicate.
         *
         * @param predicate1 predicate 1
         * @param predicate2 predicate 2
         * @return AND Predicate
         */
        public static BoolPredicate and(final BoolPredicate predicate1, final BoolPredicate predicate2) {
            return new BoolPredicate() {
                @Override
                public boolean test(boolean value) {
                    return predicate1.test(value) && predicate2.test(value);
                }
            };
        }

        /*
         *   Logical table:
         *   predicate1  predicate2  predicate1 ^ predicate2
         *      true         true              false
         *      true         false             true
         *      false        true              true
         *      false        false             false
         */
        public static BoolPredicate xor(final BoolPredicate predicate1, final BoolPredicate predicate2) {
            return new BoolPredicate() {
                @Override
                public boolean test(boolean value) {
                    return predicate1.test(value) ^ predicate2.test(value);
                }
            };
        }

        /**
         * Negation predicate.
         *
         * @param predicate predicate to be negated
         * @return Negated predicate
         */
        public static BoolPredicate negate(final BoolPredicate predicate) {
            return new BoolPredicate() {
                @Override
                public boolean test(boolean value) {
                    return !predicate.test(value);
                }
            };
        }
    }
}
