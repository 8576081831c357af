package unnamed;

public interface IntBiPredicate {

    class BiIntPredicates {
        private BiIntPredicates() {
        }

        public static IntBiPredicate ignoringFirst(final IntPredicate predicate) {
            Preconditions.requireNonNull(predicate);
            return new IntBiPredicate() {
                @Override
                public boolean test(int i, int i2) {
                    return predicate.test(i2);
                }
            };
        }
    }

    boolean test(int i, int i2);
}
