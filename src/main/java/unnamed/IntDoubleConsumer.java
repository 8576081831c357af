package unnamed;

import java.util.function.DoubleConsumer;

public interface IntDoubleConsumer {
    /**
     * Performs this operation on the given arguments.
     *
     * @param value1 the first input argument
     * @param value2 the second input argument
     */
    void accept(int value1, double value2);

    class IntDoubleConsumers {

        private IntDoubleConsumers() {
        }

        /**
         * Returns a consumer that passes each pair of values first to
         * {@code intDoubleConsumer1} and then to {@code intDoubleConsumer2}.
         * If the first consumer throws, the second is not called.
         */
        public static IntDoubleConsumer andThen(IntDoubleConsumer intDoubleConsumer1, IntDoubleConsumer intDoubleConsumer2) {
            return new IntDoubleConsumer() {
                @Override
                public void accept(int value1, double value2) {
                    intDoubleConsumer1.accept(value1, value2);
                    intDoubleConsumer2.accept(value1, value2);
                }
            };
        }

        public static IntDoubleConsumer of(IntCallback2 callback2, DoubleConsumer doubleSink) {
            return new IntDoubleConsumer() {


                @Override
                public void accept(int value1, double value2) {

                    if (callback2 != null) {
                        callback2.accept(value1);
                    }

                    if (doubleSink != null) {
                        doubleSink.accept(value2);
                    }
                }
            };

        }
    }

}
