package unnamed;

/** A one-argument predicate (ValueOptional.filter, FilteredIterator3, IndexedPredicate). */
public interface ItemPredicate<T> {
    boolean test(T value);

    class Predicates2 {
        private Predicates2() {
        }

        public static <T> ItemPredicate<T> negate(final ItemPredicate<? super T> predicate) {
            return value -> !predicate.test(value);
        }
    }
}
