package unnamed;

public interface BiFunction<T, U, R> {

    class BiFunctions {
        private BiFunctions() {
        }

        public static <T, U, R> BiFunction<U, T, R> reverse(BiFunction<? super T, ? super U, ? extends R> function) {
            Preconditions.requireNonNull(function);
            return new BiFunction<U, T, R>() {
                @Override
                public R apply(U u, T t) {
                    return function.apply(t, u);
                }
            };
        }

        public static <T, U, R, V> BiFunction<T, U, V> andThen(BiFunction<? super T, ? super U, ? extends R> function1, final Function4<? super R, ? extends V> function2) {
            return new BiFunction<T, U, V>() {
                @Override
                public V apply(T t, U u) {
                    return function2.apply(function1.apply(t, u));
                }
            };
        }
    }

    R apply(T t, U u);
}
