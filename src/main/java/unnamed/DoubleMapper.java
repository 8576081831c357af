package unnamed;

public interface DoubleMapper<R> {
    R apply(double d);
    class DoubleFunctions {

        private DoubleFunctions() {
        }

        public static <R> DoubleMapper<R> withFallback(ThrowingDoubleFunction<? extends R, Throwable> throwingDoubleFunction, final R fallback) {
            return new DoubleMapper<R>() {
                @Override
                public R apply(double d) {
                    try {
                        return throwingDoubleFunction.apply(d);
                    } catch (Throwable unused) {
                        return fallback;
                    }
                }
            };
        }

        public static <R> DoubleMapper<R> from(ThrowingDoubleFunction<? extends R, Throwable> throwingDoubleFunction) {
            return withFallback(throwingDoubleFunction, null);
        }
    }
}
