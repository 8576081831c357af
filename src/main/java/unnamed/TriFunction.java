/*
 * Function of an int index and two values. The factory adapts a BiFunction by ignoring the index
 * and passing the other two arguments through.
 */
package unnamed;

public interface TriFunction<T, U, R> {
    R apply(int index, T t, U u);

    static class TriFunctionFactory {
        private TriFunctionFactory() {
        }

        public static <T, U, R> TriFunction<T, U, R> of(final BiFunction<? super T, ? super U, ? extends R> function) {
            Preconditions.requireNonNull(function);
            return new TriFunction<T, U, R>() {
                @Override
                public R apply(int index, T t, U u) {
                    return function.apply(t, u);
                }
            };
        }
    }
}
