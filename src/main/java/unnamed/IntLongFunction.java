package unnamed;

public interface IntLongFunction<R> {

    R apply(int i, long input);

    /** Adapts {@link LongMapper} to the {@link IntLongFunction} */
    class IntLongFunctions {

        private IntLongFunctions() {}

        public static <R> IntLongFunction<R> adapt(final LongMapper<? extends R> function) {
            Preconditions.requireNonNull(function);
            return new IntLongFunction<R>() {
                @Override
                public R apply(final int i, final long input) {
                    return function.apply(input);
                }
            };
        }
    }
}
