/*
 * Function from a primitive long to an object, with a factory that wraps throwing functions and a
 * nested long-to-int variant.
 */
package unnamed;

public interface LongMapper<R> {
    R apply(long value);

    static class LongMapperFactory {
        private LongMapperFactory() {
        }

        public static <R> LongMapper<R> of(ThrowingLongFunction<? extends R, Throwable> function) {
            // Any Throwable raised by the function becomes a null result.
            return orDefault(function, null);
        }

        public static <R> LongMapper<R> orDefault(final ThrowingLongFunction<? extends R, Throwable> function, final R defaultValue) {
            return new LongMapper<R>() {
                @Override
                public R apply(long index) {
                    try {
                        return function.apply(index);
                    } catch (Throwable throwable) {
                        return defaultValue;
                    }
                }
            };
        }
    }

    // from LongMapper.2.java (a second interface of the same name, here nested)
    interface ToInt {
        int map(long value);
    }
}
