package unnamed;

public interface IndexedPredicate<T> {
    /**
     * Evaluates this predicate with the given arguments.
     *
     * @param argument the first input argument
     * @param defaultVal the second input argument
     * @return {@code true} if the input arguments match the predicate, otherwise {@code false}
     */
    boolean testWithIndex(int argument, T defaultVal);

    class Factory {
        private Factory() {
            //prevent instantiation
        }

        public static <T> IndexedPredicate<T> fromPredicate(ItemPredicate<? super T> predicate) {
            Preconditions.requireNonNull(predicate);
            return new IndexedPredicate<T>() {
                @Override
                public boolean testWithIndex(int index, T defaultVal) {
                    return predicate.test(defaultVal);
                }
            };
        }
    }
}
