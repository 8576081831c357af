package unnamed;

public interface IntCallback2 {

    void accept(int i);

    public static class IntCallbacks {
        public static IntCallback2 ignoringErrors(final ThrowingConsumer2<Throwable> consumer) {
            return withFallback(consumer, null);
        }

        public static IntCallback2 andThen(final IntCallback2 first,
                                                final IntCallback2 second) {
            return new IntCallback2() {
                @Override
                public void accept(int s) {
                    first.accept(s);
                    second.accept(s);
                }
            };
        }

        public static IntCallback2 withFallback(
                final ThrowingConsumer2<Throwable> consumer, final IntCallback2 fallback) {
            return new IntCallback2() {
                @Override
                public void accept(int s) {
                    try {
                        consumer.accept(s);
                    } catch (Throwable t) {
                        if (fallback != null) {
                            fallback.accept(s);
                        }
                    }
                }
            };
        }

        private IntCallbacks() {
        }
    }
}
