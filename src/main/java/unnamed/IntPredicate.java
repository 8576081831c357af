package unnamed;

public interface IntPredicate {
    boolean test(int i);

    class IntPredicates {
        private IntPredicates() {
        }

        public static IntPredicate and(final IntPredicate first, final IntPredicate second) {
            return new IntPredicate() {
                @Override
                public boolean test(int i) {
                    return first.test(i) && second.test(i);
                }
            };
        }

        public static IntPredicate or(final IntPredicate first, final IntPredicate second) {
            return new IntPredicate() {
                @Override
                public boolean test(int i) {
                    return first.test(i) || second.test(i);
                }
            };
        }

        public static IntPredicate negate(final IntPredicate intPredicate) {
            return new IntPredicate() {
                @Override
                public boolean test(int i) {
                    return !intPredicate.test(i);
                }
            };
        }

        public static IntPredicate xor(final IntPredicate first, final IntPredicate second) {
            return new IntPredicate() {
                @Override
                public boolean test(int i) {
                    return first.test(i) ^ second.test(i);
                }
            };
        }

        public static IntPredicate orDefault(final ThrowingIntPredicate<Throwable> throwingIntPredicate, final boolean defaultValue) {
            return new IntPredicate() {
                @Override
                public boolean test(int i) {
                    try {
                        return throwingIntPredicate.test(i);
                    } catch (Throwable unused) {
                        return defaultValue;
                    }
                }
            };
        }

        public static IntPredicate orFalse(ThrowingIntPredicate<Throwable> throwingIntPredicate) {
            return orDefault(throwingIntPredicate, false);
        }
    }
}
