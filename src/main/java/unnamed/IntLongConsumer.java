package unnamed;

import java.util.function.LongConsumer;

public interface IntLongConsumer {
    void accept(int value, long value2);

    class IntLongConsumers {
        private IntLongConsumers() {
        }

        public static IntLongConsumer andThen(final IntLongConsumer intLongConsumer1, final IntLongConsumer intLongConsumer2) {
            return new IntLongConsumer() {
                @Override
                public void accept(int v0, long v1) {
                    intLongConsumer1.accept(v0, v1);
                    intLongConsumer2.accept(v0, v1);
                }
            };
        }

        public static IntLongConsumer fromIntAndLong(final IntCallback2 intCallback, final LongConsumer longSink) {
            return new IntLongConsumer() {
                @Override
                public void accept(int v0, long v1) {
                    if(intCallback != null) {
                        intCallback.accept(v0);
                    }
                    if(longSink != null) {
                        longSink.accept(v1);
                    }
                }
            };
        }
    }

}
