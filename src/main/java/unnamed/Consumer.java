package unnamed;

/**
 * 消费者.根据输入参数消费
 *
 * @param <T> 泛型
 */
public interface Consumer<T> {

    /**
     * 消费数据
     *
     * @param t 泛型
     */
    void accept(T t);

    /**
     * 消费者辅助类
     */
    class Consumers {

        /**
         * Private constructor to prevent instantiation.
         */
        private Consumers() {
        }

        /**
         * 添加异常处理
         *
         * @param consumer 消费者
         * @param <T>      泛型
         * @return 消费者
         */
        public static <T> Consumer<T> onErrorOnly(ThrowingConsumer<? super T, Throwable> consumer) {
            return catchErrors(consumer, null);
        }

        /**
         * 组合消费者
         *
         * @param before 之前的消费者
         * @param after  之后的消费者
         * @param <T>    泛型
         * @return 复合消费者
         */
        public static <T> Consumer<T> andThen(Consumer<? super T> before, Consumer<? super T> after) {
            return new Consumer<T>() {
                @Override
                public void accept(T t) {
                    before.accept(t);
                    after.accept(t);
                }
            };
        }

        /**
         * 捕获异常
         *
         * @param consumer    消费者
         * @param catchAction 捕获异常后的行为
         * @param <T>         泛型
         * @return 捕获异常消费者
         */
        public static <T> Consumer<T> catchErrors(ThrowingConsumer<? super T, Throwable> consumer, Consumer<? super T> catchAction) {
            return new Consumer<T>() {
                @Override
                public void accept(T t) {
                    Preconditions.requireNonNull(consumer);
                    try {
                        consumer.accept(t);
                    } catch (Throwable e) {
                        if (catchAction != null) {
                            catchAction.accept(t);
                        }
                    }
                }
            };
        }

    }
}
