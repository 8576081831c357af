/*
 * Function of two ints. adapt wraps a single-argument MapFunction that receives only the second
 * int.
 */
package unnamed;

import java.util.function.IntFunction;

public interface IntIntMapper<R> {

    R apply(int t, int u);

    class Adapters {
        private Adapters() {
        }

        public static <R> IntIntMapper<R> adapt(final IntFunction<? extends R> f) {
            Preconditions.requireNonNull(f);

            return new IntIntMapper<R>() {
                @Override
                public R apply(int t, int u) {
                    // The first argument is ignored.
                    return f.apply(u);
                }
            };
        }

    }

}
