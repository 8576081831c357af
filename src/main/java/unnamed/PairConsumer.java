/*
 * Two-argument consumer. andThen runs first and then second with the same pair of arguments.
 */
package unnamed;

public interface PairConsumer<T, U> {

    void accept(T t, U u);

    class Consumers {

        private Consumers() {
        }

        public static <T, U> PairConsumer<T, U> andThen(PairConsumer<? super T, ? super U> first, final PairConsumer<? super T, ? super U> second) {
            return new PairConsumer<T, U>() {
                @Override
                public void accept(T t, U u) {
                    // If first throws, second does not run.
                    first.accept(t, u);
                    second.accept(t, u);
                }
            };
        }

    }
}
